package com.solrilor.ksafe.ui;

import com.solrilor.nfast.NFException;

/**
 * The callback of a softcard passphrase recovery: it asks for administrator cards and their
 * passphrases as the world's callback does, and for the softcard's new passphrase as the softcard
 * callback does.
 */
public class RecoverSoftCardCommandCallback extends WorldCommandCallback {

	/**
	 * Used only to ask for the new passphrase; the card prompts come from the base class.
	 */
	private final SoftCardCommandCallback mSoftCardCallback = new SoftCardCommandCallback();

	public RecoverSoftCardCommandCallback() {
	}

	/**
	 * Only this prompt differs from the world's callback.
	 */
	protected String newPassphrase() throws NFException {
		return mSoftCardCallback.newPassphrase();
	}
}
