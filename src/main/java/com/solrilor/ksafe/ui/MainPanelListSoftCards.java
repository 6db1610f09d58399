package com.solrilor.ksafe.ui;

/**
 * Shows the softcards of the world (ListSoftCardsDynamicPanel). The list is built again each time
 * the screen is shown, so that it holds the softcards as they are now.
 */
public class MainPanelListSoftCards extends ParentPanel {

	/** The panel to navigate back to */
	private ParentPanelInterface mPriorScreen = null;

	/**
	 * Builds nothing yet: the screen is created with the module tree, before the main window
	 * exists.
	 */
	public MainPanelListSoftCards(ParentPanelInterface priorScreen) {
		super(priorScreen);
		mPriorScreen = priorScreen;
	}

	/**
	 * The module tree, disabled while a sub-screen is open, is enabled again here.
	 */
	public void activate() {
		// A new list panel on every activation, so changes made elsewhere show.
		setViewportView(new ListSoftCardsDynamicPanel(mPriorScreen, this));
		super.activate();
		// After super.activate, so the tree stays enabled once this screen is current.
		Keysafe.getGUI().enableModuleTree();
	}
}
