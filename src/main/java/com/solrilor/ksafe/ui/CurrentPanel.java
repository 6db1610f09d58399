package com.solrilor.ksafe.ui;

import java.util.Stack;

/**
 * The screens shown since the main window last showed its home state, the current one on top.
 * Each screen is held once: activating it again moves it to the top.
 */
public class CurrentPanel {

	private static final Stack<ParentPanel> mPanels = new Stack<ParentPanel>();

	private CurrentPanel() {
	}

	static synchronized void setCurrentPanel(ParentPanel panel) {
		// Removing first keeps each screen on the stack once, so activating an earlier screen
		// moves it up rather than adding it twice.
		mPanels.remove(panel);
		mPanels.push(panel);
	}

	/**
	 * @return the screen shown now, or null in the home state.
	 */
	public static synchronized ParentPanel getCurrentPanel() {
		return mPanels.isEmpty() ? null : mPanels.peek();
	}

	/**
	 * Drops the current screen, so that the one shown before it is current again.
	 *
	 * @return the screen dropped, or null if there was none.
	 */
	public static synchronized ParentPanel popCurrentPanel() {
		// An empty stack gives null instead of EmptyStackException.
		return mPanels.isEmpty() ? null : mPanels.pop();
	}

	static synchronized void clear() {
		mPanels.clear();
	}
}
