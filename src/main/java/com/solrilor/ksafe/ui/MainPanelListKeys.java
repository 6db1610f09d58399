package com.solrilor.ksafe.ui;

/**
 * Shows the keys of the world (ListKeysDynamicPanel). The list is built again each time the screen
 * is shown, so that a key just generated, imported or discarded shows as it is now.
 */
public class MainPanelListKeys extends ParentPanel {

	/** The panel to navigate back to */
	private ParentPanelInterface mPriorScreen = null;

	/**
	 * Builds nothing yet: the screen is created with the module tree, before the main window
	 * exists.
	 */
	public MainPanelListKeys(ParentPanelInterface priorScreen) {
		super(priorScreen);
		mPriorScreen = priorScreen;
	}

	/**
	 * The list panel's own activate enables the module tree again, which the key screens disable.
	 */
	public void activate() {
		// A new list panel on every activation; the previous one is dropped with its data.
		ListKeysDynamicPanel panel = new ListKeysDynamicPanel(mPriorScreen, this);
		setViewportView(panel);
		super.activate();
		// Runs after the screen is shown, so what the list panel changes is not undone by showing
		// it.
		panel.activate();
	}
}
