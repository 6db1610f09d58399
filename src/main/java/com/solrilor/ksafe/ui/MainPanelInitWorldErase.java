package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Module;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/** Displays the 'Erase Module' screen.
 */
public class MainPanelInitWorldErase extends ParentPanel {
	
	private JButton mBack = new JButton(Keysafe.getString("MainPanelInitWorldErase_BackButton"));
	private JButton mNext = new JButton(Keysafe.getString("MainPanelInitWorldErase_EraseButton"));

	private ParentPanelInterface mPrior = null;

	/**
	 * Kept so the inner listener can hand this panel to the next screen as the panel to return to.
	 */
	private MainPanelInitWorldErase mThisPanel = this;
	private Module module;
	
	/** Constructor
	 * @param prior the panel to navigate back to
	 * @param module the module the world is initialised on
	 */	
	public MainPanelInitWorldErase(ParentPanelInterface prior, Module module) {
		super(prior);
		
		// initialise the fields
		mPrior = prior;
		this.module = module;

		JPanel outerpnl = Utilities.createDefaultPanel(Keysafe.getString("MainPanelInitWorldErase_Title"), Keysafe.getString("MainPanelInitWorldErase_Introduction"));

		// add the Back button to the screen
		GridBagConstraints gbc = new GridBagConstraints();
		// RELATIVE puts Back next to last in the row, so the REMAINDER button after it shares the
		// same row.
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.weighty = 1;
		gbc.insets = new java.awt.Insets(5,10,5,10);
		mBack.addActionListener(new MyButtonListener());
		outerpnl.add(mBack, gbc);

		// add the Next button to the screen
        gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.SOUTHEAST;
		gbc.weighty = 1;
		gbc.insets = new java.awt.Insets(5,10,5,10);
		mNext.addActionListener(new MyButtonListener());
		outerpnl.add(mNext, gbc);
   
		// display the panel
		this.setViewportView(outerpnl);
		// The Erase button gets first tab focus, not Back.
		this.setFirstPanelTabComponent(mNext);
	}
		
	/**
	 * One listener serves both buttons; any source other than Back is treated as the Erase button.
	 */
	class MyButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			JButton butt = (JButton) e.getSource();
			if (butt == mBack) {
				mPrior.activate();
				return;
			}
			
			// next button on screen
			MainPanelInitWorld next = new MainPanelInitWorld(mThisPanel, module);
			next.activate();
		}
	}
}// MainPanelInitWorldErase
