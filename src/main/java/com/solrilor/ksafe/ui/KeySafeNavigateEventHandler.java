package com.solrilor.ksafe.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the given screen when its button or menu item is chosen.
 */
public class KeySafeNavigateEventHandler implements ActionListener {

	private ParentPanelInterface mTarget;

	public KeySafeNavigateEventHandler(ParentPanelInterface target) {
		mTarget = target;
	}

	public void actionPerformed(ActionEvent e) {
		// Only forwards the event; the target's activate decides what is shown.
		mTarget.activate();
	}
}
