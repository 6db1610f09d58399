package com.solrilor.ksafe.ui;

import com.solrilor.nfast.NFException;

/**
 * Thrown when the user cancels a prompt. Screens report no error for it.
 */
public class NFUserException extends NFException {

	/**
	 * Callers tell it apart with instanceof and skip the error dialog.
	 */
	public NFUserException(String message) {
		super(message);
	}
}
