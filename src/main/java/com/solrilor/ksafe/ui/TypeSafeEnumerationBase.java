package com.solrilor.ksafe.ui;

/**
 * Base of the enumerations whose constants are compared by identity and shown by their display
 * text.
 */
public class TypeSafeEnumerationBase {

	private final String mDisplay;

	/**
	 * toString returns this text unchanged; constants compare by identity.
	 */
	protected TypeSafeEnumerationBase(String display) {
		mDisplay = display;
	}

	public String toString() {
		return mDisplay;
	}
}
