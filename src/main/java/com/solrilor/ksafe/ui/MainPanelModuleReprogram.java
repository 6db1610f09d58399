package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.MInitialiseParams;
import com.solrilor.km.nfkm.Module;
import com.solrilor.nfast.NFException;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/** Displays the 'Reprogram Module' screen.
 */
public class MainPanelModuleReprogram extends ParentPanel {
	private JButton mBackButton = new JButton(Keysafe.getString("MainPanelModuleReprogram_BackButton"));
	private JButton mNextButton = new JButton(Keysafe.getString("MainPanelModuleReprogram_ReprogramButton"));
	private JLabel mRemoteLabel = new JLabel(Keysafe.getString("MainPanelModuleReprogram_RemoteOCSDescription"));
	
	// .. remote OCS
	private JRadioButton mYesRemoteButt = new JRadioButton(Keysafe.getString("MainPanelModuleReprogram_RemoteOCSYes"), true);
	private JRadioButton mNoRemoteButt = new JRadioButton(Keysafe.getString("MainPanelModuleReprogram_RemoteOCSNo"), false);
	/**
	 * Both radio buttons are grouped through the shared button panel; Yes is selected by default.
	 */
	private JRadioButton mButtRemoteArray[] = {mYesRemoteButt, mNoRemoteButt};
	private JPanel mButtRemotePanel = Utilities.createButtonPanel(mButtRemoteArray);

	/** 
	 * the panel to navigate back to
	 */
	private ParentPanelInterface mPrior = null;

	/** A reference to this object. */
	private MainPanelModuleReprogram mThisPanel = this;
	private Module module;
	
	/** Constructor
	 * @param prior the panel to navigate back to
	 * @param module the module to reprogram
	 */	
	public MainPanelModuleReprogram(ParentPanelInterface prior, Module module) {
		super(prior);
		
		// initialise the fields
		mPrior = prior;
		this.module = module;

		// .. Title
		int i = Keysafe.getModuleIndex(module);
		JPanel outerpnl = Utilities.createDefaultPanel(Keysafe.getString("MainPanelModuleReprogram_Title")+": #"+(i+1), Keysafe.getString("MainPanelModuleReprogram_Introduction"));
		// gbc1 and gbc2 are reused below for the buttons, changing only weighty and anchor, so
		// insets, fill and widths match the option rows.
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.weighty = 0; gbc1.weightx = 0;
		gbc1.anchor = GridBagConstraints.WEST;
		// A width of 2 for the label and REMAINDER for the radio panel put them on one row.
		gbc1.gridwidth = 2;
		gbc1.fill = GridBagConstraints.NONE;
		gbc1.insets = new java.awt.Insets(3,10,3,10);

		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.weighty = 0; gbc2.weightx = 0;
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.gridwidth = GridBagConstraints.REMAINDER;
		gbc2.fill = GridBagConstraints.NONE;
		gbc2.insets = new java.awt.Insets(3,10,3,10);
		
		// .. add remote operator card set section
		outerpnl.add(mRemoteLabel, gbc1);
		outerpnl.add(mButtRemotePanel, gbc2);

		// add the Back button to the screen
		gbc1.weighty = 1;
		gbc1.anchor = GridBagConstraints.SOUTHWEST;
		outerpnl.add(mBackButton, gbc1);

		// add the Next button to the screen
		gbc2.weighty = 1;
		gbc2.anchor = GridBagConstraints.SOUTHEAST;
		outerpnl.add(mNextButton, gbc2);

		// Without a share ACL, remote operator cards cannot be offered, so the choice is greyed
		// out; Yes stays selected but disabled.
		if (!module.hasShareACL()) {	
			// remote toolkit operator card set not possible
			mRemoteLabel.setEnabled(false);
			mButtRemoteArray[0].setEnabled(false);
			mButtRemoteArray[1].setEnabled(false);
		}
   
		this.setViewportView(outerpnl);
		this.setFirstPanelTabComponent(mNextButton);
		// Listeners are attached after layout here, unlike the other screens; the order does not
		// affect behaviour.
		mNextButton.addActionListener(new MyButtonListener());
		mBackButton.addActionListener(new MyButtonListener());
	}

	/**
	 * Inner class that handles the actions for buttons on this screen.
	 */
	class MyButtonListener implements ActionListener {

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
				// is the module suitable to reprogram?
				if (!module.isInInitMode()) {
					Utilities.showErrorMessage(Keysafe.getString("MainPanelModuleReprogram_Dialog_BadModuleNotInitBody"), Keysafe.getString("MainPanelModuleReprogram_Dialog_BadModuleNotInitTitle"));
					return;
				}

				// get the parameters necessary to reprogram
				MInitialiseParams mInitParams = new MInitialiseParams();
				mInitParams.allowRemoteShares(mYesRemoteButt.isEnabled() && mYesRemoteButt.isSelected());
				
				// Do the reprogram
				ReprogramModuleWorkerThread runme;
				runme = new ReprogramModuleWorkerThread(module, mInitParams);
				Keysafe.getGUI().setHourGlass();
				// Only the worker's callbacks re-enable the GUI; an unchecked exception in the
				// worker leaves it disabled.
				Keysafe.getGUI().disableButtons();
				(new Thread(runme)).start();

			} catch (Exception x) {
				ExceptionHandler.die(x);
			}

		}
	}


	/**
	 * Initialises the module on a background worker thread.
	 */
	class ReprogramModuleWorkerThread implements Runnable {

		private Module module;
		private MInitialiseParams mInitParams;
		
		ReprogramModuleWorkerThread(Module module, MInitialiseParams mInitParams) {
			this.module = module;
			this.mInitParams = mInitParams;
		}
		
		/**
		 * Runs off the event thread; GUI changes are posted with invokeLater.
		 */
		public void run() {
			try {
				module.initialise(mInitParams);
				// notify swing
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Keysafe.getGUI().clearHourGlass();
						Keysafe.getGUI().enableButtons();
						Utilities.showSuccessMessage(Keysafe.getString("MainPanelModuleReprogram_Dialog_FinishedBody"), Keysafe.getString("MainPanelModuleReprogram_Dialog_FinishedTitle"));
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
						// A user cancel gives no error dialog, and every failure returns to this
						// panel.
						if (x instanceof NFUserException) {
							// if they clicked cancel, just go back to the reprogram panel
						} else {
							Utilities.showErrorMessage(Keysafe.getString("MainPanelModuleReprogram_Dialog_BadReprogramModuleBody")+x.getMessage(), Keysafe.getString("MainPanelModuleReprogram_Dialog_BadReprogramModuleTitle"));						
						}
						mThisPanel.activate();
					}
				});
			}
		}

	}// ReprogramModuleWorkerThread
}// MainPanelModuleReprogram
