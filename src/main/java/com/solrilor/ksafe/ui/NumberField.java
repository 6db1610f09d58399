package com.solrilor.ksafe.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes digits only.
 */
public class NumberField extends JTextField {

	public NumberField(int columns) {
		super(columns);
	}

	/**
	 * A field that, with its label, is enabled only while the radio button is selected.
	 *
	 * @param text the text the field starts with.
	 */
	public NumberField(int columns, final JLabel label, final JRadioButton enabler, String text) {
		this(columns);
		// Goes through the digit filter below, so text with any non-digit leaves the field empty.
		setText(text);
		ItemListener follow = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				setEnabled(enabler.isSelected());
				label.setEnabled(enabler.isSelected());
			}
		};
		enabler.addItemListener(follow);
		// Run once now, so the field and label match the button's state from the start; the
		// listener never reads the event, so null is fine.
		follow.itemStateChanged(null);
	}

	protected Document createDefaultModel() {
		return new PlainDocument() {
			public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
				// Every insertion, typed or pasted, must be all digits or is dropped whole; the
				// number of digits is not limited, columns only sets the width.
				if (str != null && str.chars().allMatch(ch -> ch >= '0' && ch <= '9')) {
					super.insertString(offset, str, a);
				}
			}
		};
	}
}
