/*
 * A JTextField whose right-click menu cuts, copies, pastes or selects all through the field's own
 * text actions, and setComponentPopupMenu lets Swing open it on the platform's popup trigger.
 */
package com.solrilor.ksafe.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * A text field with a right-click menu to cut, copy, paste and select all.
 */
public class PopupTextField extends JTextField {

	public PopupTextField() {
		// Null text starts the field empty, and 0 columns leaves its width to the text and layout.
		this(null, 0);
	}

	public PopupTextField(int columns) {
		this(null, columns);
	}

	public PopupTextField(String text, int columns) {
		super(text, columns);
		JPopupMenu menu = new JPopupMenu();
		menu.add(item("PopupTextField_Cut", new ActionListener() {
			public void actionPerformed(ActionEvent e) { cut(); }
		}));
		menu.add(item("PopupTextField_Copy", new ActionListener() {
			public void actionPerformed(ActionEvent e) { copy(); }
		}));
		menu.add(item("PopupTextField_Paste", new ActionListener() {
			public void actionPerformed(ActionEvent e) { paste(); }
		}));
		menu.addSeparator();
		menu.add(item("PopupTextField_SelectAll", new ActionListener() {
			public void actionPerformed(ActionEvent e) { selectAll(); }
		}));
		setComponentPopupMenu(menu);
	}

	/**
	 * Labels the entry with the localised string of the key and attaches the action, which acts on
	 * the field that built the menu.
	 */
	private static JMenuItem item(String key, ActionListener action) {
		JMenuItem item = new JMenuItem(Keysafe.getString(key));
		item.addActionListener(action);
		return item;
	}
}
