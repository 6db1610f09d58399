package com.solrilor.ksafe.ui;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The base of every screen. A screen sets its content with setViewportView and is shown in the
 * content area of the main window by activate().
 */
public class ParentPanel extends JScrollPane implements ParentPanelInterface {

	/**
	 * The component that gets the focus when the screen is shown.
	 */
	private JComponent mFirstTabComponent = null;

	/**
	 * @param prior the screen this one goes back to; subclasses keep their own reference to it.
	 */
	public ParentPanel(ParentPanelInterface prior) {
		// prior is not kept; subclasses store their own.
		super();
		setBorder(null);
		getViewport().setBackground(Color.white);
	}

	/**
	 * Shows this screen in place of the one shown before, which is deactivated first, and records
	 * it as the current screen.
	 */
	public void activate() {
		Keysafe.getGUI().showPanel(this);
		CurrentPanel.setCurrentPanel(this);
		// Copied to a final local for the Runnable.
		final JComponent first = mFirstTabComponent;
		if (first != null) {
			// Queued so it runs after the panel is in the window; a component not yet showing
			// cannot take the focus.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					first.requestFocusInWindow();
				}
			});
		}
	}

	/**
	 * Called when another screen replaces this one.
	 */
	public void deactivate() {
	}

	public void setFirstPanelTabComponent(JComponent component) {
		mFirstTabComponent = component;
	}
}
