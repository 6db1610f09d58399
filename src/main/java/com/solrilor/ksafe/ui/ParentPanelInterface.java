package com.solrilor.ksafe.ui;

/**
 * Anything the user can be taken to, or back to: a screen or the main window.
 */
public interface ParentPanelInterface {
	/**
	 * Shows this screen in the main window.
	 */
	void activate();
}
