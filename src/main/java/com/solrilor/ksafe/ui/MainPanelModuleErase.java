package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Module;
import com.solrilor.nfast.NFException;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** Displays the 'Erase Module' screen.
 */
public class MainPanelModuleErase extends ParentPanel {
	
	private JButton mBackButton = new JButton(Keysafe.getString("MainPanelModuleErase_BackButton"));
	private JButton mNextButton = new JButton(Keysafe.getString("MainPanelModuleErase_EraseButton"));

	/** 
	 * the panel to navigate back to
	 */
	private ParentPanelInterface mPrior = null;

	/** A reference to this object. */
	private ParentPanelInterface mThisPanel = this;
	Module module;
	
	/** Constructor
	 * @param prior the panel to navigate back to
	 * @param module the module to erase
	 */	
	public MainPanelModuleErase(ParentPanelInterface prior, Module module) {
		super(prior);
		
		// initialise the fields
		mPrior = prior;
		this.module = module;

		// .. Title
		int i = Keysafe.getModuleIndex(module);
		// The module index is zero-based, so the title shows it one-based: index 0 appears as
		// "#1".
		JPanel outerpnl = Utilities.createDefaultPanel(Keysafe.getString("MainPanelModuleErase_Title")+": #"+(i+1), Keysafe.getString("MainPanelModuleErase_Introduction"));

		GridBagConstraints gbc;
		// add the Back button to the screen
		gbc = new GridBagConstraints();
		// RELATIVE and REMAINDER with equal weighty keep Back and Erase on one row at the bottom
		// corners.
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.weighty = 1;
		gbc.insets = new java.awt.Insets(5,10,5,10);
		mBackButton.addActionListener(new MyButtonListener());
		outerpnl.add(mBackButton, gbc);

		// add the Next button to the screen
		gbc = new GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.SOUTHEAST;
		gbc.weighty = 1;
		gbc.insets = new java.awt.Insets(5,10,5,10);
		mNextButton.addActionListener(new MyButtonListener());
		outerpnl.add(mNextButton, gbc);
   		
		// display the panel
		this.setViewportView(outerpnl);
		this.setFirstPanelTabComponent(mNextButton);
	}
		
	/**
	 * Inner class that handles the actions for buttons on this screen.
	 */
	class MyButtonListener implements ActionListener {
		/**
		 * Any source other than Back is taken as the Erase button.
		 */
		public void actionPerformed(ActionEvent e) {
			JButton butt = (JButton) e.getSource();
			if (butt == mBackButton) {
				mPrior.activate();
				return;
			}
			try {
				// Module state is refreshed before the init mode check so a mode change made since
				// this screen opened is seen.
				module.update();
				// is the module suitable to erase?
				if (!module.isInInitMode()) {
					Utilities.showErrorMessage(Keysafe.getString("MainPanelModuleErase_Dialog_BadModuleNotInitBody"), Keysafe.getString("MainPanelModuleErase_Dialog_BadModuleNotInitTitle"));
					return;
				}

				// Do the erase
				EraseModuleWorkerThread runme = new EraseModuleWorkerThread(module);
				// The GUI is disabled before the worker starts, and only the worker's invokeLater
				// callbacks restore it, on success or on NFException.
				Keysafe.getGUI().setHourGlass();
				Keysafe.getGUI().disableButtons();
				(new Thread(runme)).start();
				
			} catch (Exception x) {
				// A non-NFException thrown inside the worker is not caught there, so the hourglass
				// and disabled buttons would stay.
				ExceptionHandler.die(x);
			}
			
		}
		
	}// MyButtonListener


	/**
	 * Erases the module on a background worker thread.
	 */
	class EraseModuleWorkerThread implements Runnable {

		private Module module;
		
		EraseModuleWorkerThread(Module module) {
			this.module = module;
		}
		
		/**
		 * Runs off the event thread; all GUI updates go through invokeLater because Swing
		 * components must only be touched on the event thread.
		 */
		public void run() {
			try {
				module.erase();
				// notify swing
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Keysafe.getGUI().clearHourGlass();
						Keysafe.getGUI().enableButtons();
						Utilities.showSuccessMessage(Keysafe.getString("MainPanelModuleErase_Dialog_FinishedBody"), Keysafe.getString("MainPanelModuleErase_Dialog_FinishedTitle"));
						// On success the user returns to the prior screen; on failure they stay on
						// this panel to retry.
						mPrior.activate();
					}
				});
			} catch (NFException x) {
				Keysafe.log(x);
				// notify swing
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Keysafe.getGUI().clearHourGlass();
						Keysafe.getGUI().enableButtons();
						Utilities.showErrorMessage(Keysafe.getString("MainPanelModuleErase_Dialog_BadEraseModuleBody")+x.getMessage(), Keysafe.getString("MainPanelModuleErase_Dialog_BadEraseModuleTitle"));
						mThisPanel.activate();
					}
				});
			}
		}

	}// EraseModuleWorkerThread
}// MainPanelModuleErase
