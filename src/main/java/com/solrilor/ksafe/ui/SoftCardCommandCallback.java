package com.solrilor.ksafe.ui;

import com.solrilor.nfast.NFException;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * The callback of softcard operations: it asks for the softcard's current passphrase, and for its
 * new one, which a softcard must have.
 */
public class SoftCardCommandCallback extends WorldCommandCallback {

	public SoftCardCommandCallback() {
	}

	/**
	 * Softcards take their new passphrase in a dialog here rather than on the passphrase screen;
	 * other actions ask for the existing one with the softcard texts.
	 */
	public String reqPPCallBack(String action) throws NFException {
		if (action.equals("create")) return newPassphrase();
		return askPassphrase(Keysafe.getString("SoftCardCommandCallback_Dialog_PassphraseBody"),
							 Keysafe.getString("SoftCardCommandCallback_Dialog_PassphraseTitle"));
	}

	/**
	 * Asks for the new passphrase twice, in a dialog, until both entries match and hold printable
	 * ASCII characters only, at least one.
	 */
	protected String newPassphrase() throws NFException {
		// The event-thread task hands its answer back through this slot; it stays null if the
		// dialog is cancelled or closed.
		final String[] passphrase = new String[1];
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				JPasswordField first = passwordField();
				JPasswordField second = new JPasswordField(30);
				// The same fields are shown again after each error, so the entries are kept for
				// correction. Only the first field takes the focus.
				Object[] message = { Keysafe.getString("SoftCardCommandCallback_PassphrasePrompt1"), first,
									 Keysafe.getString("SoftCardCommandCallback_PassphrasePrompt2"), second };
				while (JOptionPane.showConfirmDialog(Keysafe.getGUI(), message,
						Keysafe.getString("SoftCardCommandCallback_Dialog_NewPassphraseTitle"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION) {
					String entered = new String(first.getPassword());
					// The first failing check is the one reported. An empty entry passes the
					// character test, since allMatch over no characters is true, so it is caught
					// as TooShort.
					String problem = null;
					if (!entered.equals(new String(second.getPassword()))) {
						problem = "NoMatch";
					} else if (!entered.chars().allMatch(c -> c >= ' ' && c <= '~')) {
						problem = "BadChar";
					} else if (entered.length() < 1) {
						problem = "TooShort";
					}
					if (problem == null) {
						passphrase[0] = entered;
						return;
					}
					// The key is built from the problem name, for example
					// "MainPanelSetPassphrase_Dialog_NoMatchBody".
					Utilities.showErrorMessage(Keysafe.getString("MainPanelSetPassphrase_Dialog_" + problem + "Body"),
											   Keysafe.getString("MainPanelSetPassphrase_Dialog_" + problem + "Title"));
				}
			}
		});
		if (passphrase[0] == null) throw cancelled();
		return passphrase[0];
	}
}
