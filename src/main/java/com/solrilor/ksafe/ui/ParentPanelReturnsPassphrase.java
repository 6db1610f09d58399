package com.solrilor.ksafe.ui;

/**
 * A screen that asks the user for a passphrase. The passphrase stays null until the user gives
 * one; a cancelled screen sets the abort flag instead.
 */
public class ParentPanelReturnsPassphrase extends ParentPanel {

	/**
	 * null until the user gives a passphrase; a cancelled screen leaves it null.
	 */
	private String mUserPassphrase = null;
	/**
	 * The only sign of a cancel, since the passphrase stays null either way.
	 */
	private boolean mUserAbort = false;

	public ParentPanelReturnsPassphrase(ParentPanelInterface prior) {
		super(prior);
	}

	public void setUserPassphrase(String passphrase) {
		mUserPassphrase = passphrase;
	}

	public String getUserPassphrase() {
		return mUserPassphrase;
	}

	public void setUserAbort(boolean abort) {
		mUserAbort = abort;
	}

	public boolean getUserAbort() {
		return mUserAbort;
	}
}
