package com.solrilor.ksafe.ui;

/**
 * Opens the card examination screen. Each activation builds a new ExamineCardDynamicPanel, which
 * shows itself and reads the slot afresh; the panel comes back here through reactivate() once an
 * action on the card is done.
 */
public class MainPanelExamineCard implements ParentPanelInterface {

	/** The panel to navigate back to */
	private ParentPanelInterface mPriorScreen = null;

	public MainPanelExamineCard(ParentPanelInterface priorScreen) {
		mPriorScreen = priorScreen;
	}

	public void activate() {
		// The panel is not kept: building it shows it, with mPriorScreen for Back and this for
		// reactivate.
		new ExamineCardDynamicPanel(mPriorScreen, this);
	}
}
