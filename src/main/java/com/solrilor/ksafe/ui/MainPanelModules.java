/*
 * Shows the module-management screen, where each of the initialise, reprogram and erase buttons
 * sits on a row with its description, and sends a click to the next screen for the module active
 * in the module tree. activate enables the module tree and enables reprogram only when the world
 * reports itself initialised. A click first disables the module tree and then opens the follow-on
 * screen, passing this panel as the one to return to.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Module;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MainPanelModules extends ParentPanel {
	/**
	 * The texts are static, so they are looked up once when the class loads and shared by every
	 * instance.
	 */
	private static String txtTitle = Keysafe.getString("MainPanelModules_Title");
	private static String txtInfo = Keysafe.getString("MainPanelModules_Introduction");
	private static String txtButtInit = Keysafe.getString("MainPanelModules_InitializeButton");
	private static String txtDescInit = Keysafe.getString("MainPanelModules_InitializeButtonDescription");
	private static String txtButtReprogram = Keysafe.getString("MainPanelModules_ReprogramButton");
	private static String txtDescReprogram = Keysafe.getString("MainPanelModules_ReprogramButtonDescription");
	private static String txtButtErase = Keysafe.getString("MainPanelModules_EraseButton");
	private static String txtDescErase = Keysafe.getString("MainPanelModules_EraseButtonDescription");

	
	private JButton mButtInit = new JButton(txtButtInit);
	private JButton mButtReprogram = new JButton(txtButtReprogram);
    private JButton mButtErase = new JButton(txtButtErase);

	@Override
	public void activate() {
		super.activate();
		
		// enable the Module Tree
		Keysafe.getGUI().enableModuleTree();

		try {
			// This runs on every activation, so coming back from another screen recomputes whether
			// reprogram is allowed.
			if (Keysafe.getNonUpdatedWorld().isInitialised()) mButtReprogram.setEnabled(true);	
			else mButtReprogram.setEnabled(false);
		} catch (Exception x) {
			// Any failure while reading the world state is passed to ExceptionHandler.die rather
			// than leaving the button in a stale state.
			ExceptionHandler.die(x);
		}

	}

	public MainPanelModules(ParentPanelInterface parent) {
		super(parent);
		GridBagConstraints gbcFiller = new GridBagConstraints();
		gbcFiller.fill = GridBagConstraints.NONE;
		gbcFiller.gridwidth = GridBagConstraints.REMAINDER;
		gbcFiller.weighty = 1;
		GridBagConstraints gbcText = new GridBagConstraints();
		gbcText.fill = GridBagConstraints.NONE;
		gbcText.gridwidth = GridBagConstraints.REMAINDER;
		gbcText.insets = new java.awt.Insets(1,10,1,0);
		gbcText.anchor = GridBagConstraints.WEST;
		GridBagConstraints gbcButton = new GridBagConstraints();
		gbcButton.fill = GridBagConstraints.HORIZONTAL;
		// RELATIVE makes each button the next-to-last cell of its row, and the REMAINDER label
		// that follows closes the row, giving one button-and-description pair per row.
		gbcButton.gridwidth = GridBagConstraints.RELATIVE;
		gbcButton.insets = new java.awt.Insets(1,10,1,0);

		JPanel outerpnl = Utilities.createDefaultPanel(txtTitle, txtInfo);

		MyButtonListener listener = new MyButtonListener();
		mButtInit.addActionListener(listener);
		mButtReprogram.addActionListener(listener);
		mButtErase.addActionListener(listener);

		this.setViewportView(outerpnl);

		outerpnl.add(mButtInit, gbcButton);
		outerpnl.add(new JLabel(txtDescInit), gbcText);
		outerpnl.add(mButtReprogram, gbcButton);
		outerpnl.add(new JLabel(txtDescReprogram), gbcText);
		outerpnl.add(mButtErase, gbcButton);
		outerpnl.add(new JLabel(txtDescErase), gbcText);
		
		this.setFirstPanelTabComponent(mButtInit);
		
		// this pushes all the text and buttons to the top of the panel
		outerpnl.add(new JLabel(), gbcFiller);
	}

	class MyButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try{
			// Only do something if there is an active module.
			Module module;
			module = Keysafe.getGUI().getModuleTree().getActiveModule();
			// With no active module the click is ignored and the tree stays enabled, because this
			// return comes before disableModuleTree.
			if (module == null) return;
	
			// disable the Module Tree - it won't be enabled again until
			// all changes on this screen are finished
			Keysafe.getGUI().disableModuleTree();
			
			// show the screen for the new state
			JButton butt = (JButton) e.getSource();
			if (butt == mButtInit) {
				try {
					// Unlike activate, this check uses getWorld. An existing world sends the user
					// to the erase screen first, and that screen's erase button then opens
					// MainPanelInitWorld with the same module.
					if (Keysafe.getWorld().isInitialised()) {
						// MainPanelModules.this becomes the prior panel, so Back on the next
						// screen calls this activate, which enables the module tree again.
						MainPanelInitWorldErase next = new MainPanelInitWorldErase(MainPanelModules.this, module);
						next.activate();
					}
					else {
						MainPanelInitWorld next = new MainPanelInitWorld(MainPanelModules.this, module);
						next.activate();
					}
				} catch (Exception x) {
					ExceptionHandler.die(x);
				}
			} else if (butt == mButtReprogram) {
				MainPanelModuleReprogram next = new MainPanelModuleReprogram(MainPanelModules.this, module);
				next.activate();
			} else if (butt == mButtErase) {
				MainPanelModuleErase next = new MainPanelModuleErase(MainPanelModules.this, module);
				next.activate();
			}
			}catch(Exception x){ExceptionHandler.die(x);}
		}
	}// MyButtonListener
}// MainPanelModules
