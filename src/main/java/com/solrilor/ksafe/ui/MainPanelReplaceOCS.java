package com.solrilor.ksafe.ui;

/**
 * Shows the screen for replacing an operator card set (ReplaceOCSDynamicPanel), built again each
 * time the screen is shown.
 */
public class MainPanelReplaceOCS extends ParentPanel {

	/** The panel to navigate back to */
	private ParentPanelInterface mPriorScreen = null;

	public MainPanelReplaceOCS(ParentPanelInterface priorScreen) {
		super(priorScreen);
		mPriorScreen = priorScreen;
	}

	public void activate() {
		// A new panel each time; it gets this screen so it can call success or failure.
		setViewportView(new ReplaceOCSDynamicPanel(this));
		super.activate();
	}

	/**
	 * Called on Back and when the replacement is done: goes back to the card set list.
	 */
	public void success() {
		mPriorScreen.activate();
	}

	/**
	 * Called when the replacement failed or was cancelled: goes back as well.
	 */
	public void failure() {
		// No error is shown here; going back is all that happens.
		mPriorScreen.activate();
	}
}
