package com.solrilor.ksafe.ui;

/**
 * Shows the screen for changing or recovering a softcard passphrase
 * (ChangeSoftCardPassphraseDynamicPanel), built again each time the screen is shown.
 */
public class MainPanelChangeSoftCardPassphrase extends ParentPanel {

	/** The panel to navigate back to; the dynamic panel goes back to it itself. */
	private ParentPanel mPriorScreen = null;

	public MainPanelChangeSoftCardPassphrase(ParentPanel priorScreen) {
		super(priorScreen);
		mPriorScreen = priorScreen;
	}

	public void activate() {
		// A new dynamic panel each time, so nothing entered on an earlier visit remains.
		setViewportView(new ChangeSoftCardPassphraseDynamicPanel(mPriorScreen, this));
		super.activate();
	}
}
