package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.km.nfkm.DefaultCallBack;
import com.solrilor.km.nfkm.SoftCard;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;

import java.text.MessageFormat;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * The callback of the world's operations. It runs on the worker thread of an operation: each
 * prompt is shown on the event thread while the worker waits for the answer. A cancelled prompt
 * throws NFUserException. Errors from the command program abort the operation, as by default,
 * and the screen reports them.
 */
public class WorldCommandCallback extends DefaultCallBack {

	public WorldCommandCallback() {
	}

	/**
	 * A total of 0 leaves the count out of the prompt.
	 */
	public Slot reqCardCallBack(String type, String action, int cardsDone, Slot slot)
			throws NFException {
		return reqCardCallBack(type, action, cardsDone, 0, slot);
	}

	/**
	 * Asks for the card in the slot until the card there suits the request: a card of the type to
	 * load or to change, a blank card to write (or, once confirmed, one to overwrite), any card to
	 * erase.
	 */
	public Slot reqCardCallBack(String type, String action, int cardsDone, int cardsTotal, Slot slot)
			throws NFException {
		// Without a slot the command reports the missing slot itself.
		if (slot == null) return null;
		String slotID = Long.toString(slot.getID().value);
		// cardsDone counts from zero, so after 2 cards the prompt names card 3. With cardsTotal 5
		// it becomes CardOfTotal formatted with "3" and "5".
		String number = Integer.toString(cardsDone + 1);
		if (cardsTotal > 0) {
			number = MessageFormat.format(Keysafe.getString("WorldCommandCallback_CardOfTotal"),
										  number, Integer.toString(cardsTotal));
		}
		// Resource keys are built from type and action, so every type and action used needs its
		// own string.
		String body = MessageFormat.format(Keysafe.getString("WorldCommandCallback_Dialog_InsertCardBody"),
				Keysafe.getString("WorldCommandCallback_CardType_" + type), slotID,
				Long.toString(slot.getModule().getID().value),
				MessageFormat.format(Keysafe.getString("WorldCommandCallback_Action_" + action), number));
		// Loops until a suitable card is in the slot; only a cancel leaves it, by throwing.
		while (true) {
			if (ask(body, Keysafe.getString("WorldCommandCallback_Dialog_InsertCardTitle"),
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE) != JOptionPane.OK_OPTION) {
				throw cancelled();
			}
			// Erasing accepts any card without reading the slot state.
			if (action.equals("erase")) return slot;
			slot.update();
			// The state is read only after the user confirms, so it is that of the card present
			// then.
			long state = slot.getSlotState();
			String stateText = NFKM_SlotState.toString(state);
			if (action.equals("create")) {
				// Blank, partly written or unformatted cards are written at once.
				if (state == NFKM_SlotState.Blank || state == NFKM_SlotState.Partial || state == NFKM_SlotState.Unformatted) return slot;
				// This relies on the numeric order of the NFKM_SlotState constants: every state
				// from Admin to Unidentified needs confirmation before it is overwritten.
				if (state >= NFKM_SlotState.Admin && state <= NFKM_SlotState.Unidentified) {
					if (ask(MessageFormat.format(Keysafe.getString("WorldCommandCallback_Dialog_OverwriteBody"), slotID, stateText),
							Keysafe.getString("WorldCommandCallback_Dialog_OverwriteTitle"),
							JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {
						return slot;
					}
					// Answering No asks for another card without the wrong-card message.
					continue;
				}
			} else if ((state == NFKM_SlotState.Admin && !type.equals("oper")) || (state == NFKM_SlotState.Operator && !type.equals("admin"))) {
				// An administrator card or an operator card, as the type asks.
				return slot;
			}
			// Reached for a create whose state is in neither set above, or for a load or change of
			// any other card. Type "oper" rejects administrator cards and "admin" rejects operator
			// cards; other types take either.
			Utilities.showErrorMessage(
					MessageFormat.format(Keysafe.getString("WorldCommandCallback_Dialog_WrongCardBody"), slotID, stateText),
					Keysafe.getString("WorldCommandCallback_Dialog_WrongCardTitle"));
		}
	}

	public String reqCardNameCallBack() throws NFException {
		final String[] name = new String[1];
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				name[0] = JOptionPane.showInputDialog(Keysafe.getGUI(),
						Keysafe.getString("WorldCommandCallback_Dialog_CardNameBody"),
						Keysafe.getString("WorldCommandCallback_Dialog_CardNameTitle"),
						JOptionPane.QUESTION_MESSAGE);
			}
		});
		// A null name means cancel. An empty name is returned as "".
		if (name[0] == null) throw cancelled();
		return name[0];
	}

	/**
	 * A new passphrase ("create") is set on a passphrase screen; an existing one is asked for in a
	 * dialog.
	 */
	public String reqPPCallBack(String action) throws NFException {
		if (action.equals("create")) return newPassphrase();
		return askPassphrase(Keysafe.getString("WorldCommandCallback_Dialog_PassphraseBody"),
							 Keysafe.getString("WorldCommandCallback_Dialog_PassphraseTitle"));
	}

	/**
	 * Shows MainPanelSetPassphrase and waits until the user has answered it. The screen stays shown,
	 * with the hourglass, until the operation moves on.
	 *
	 * @return the passphrase, or "" for a card without one.
	 */
	protected String newPassphrase() throws NFException {
		// The screen is given this monitor to wake the worker when the user answers.
		final Object waiter = new Object();
		final MainPanelSetPassphrase[] panel = new MainPanelSetPassphrase[1];
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				Keysafe.getGUI().clearHourGlass();
				panel[0] = new MainPanelSetPassphrase(CurrentPanel.getCurrentPanel(), waiter);
				panel[0].activate();
			}
		});
		synchronized (waiter) {
			// The condition is rechecked after each wake-up, so a spurious one does not end the
			// wait.
			while (!panel[0].getUserAbort() && panel[0].getUserPassphrase() == null) {
				try {
					waiter.wait();
				} catch (InterruptedException e) {
					// An interrupt counts as a cancel; the interrupt flag is restored first.
					Thread.currentThread().interrupt();
					throw cancelled();
				}
			}
		}
		// An abort wins even if a passphrase was also set.
		if (panel[0].getUserAbort()) throw cancelled();
		return panel[0].getUserPassphrase();
	}

	/**
	 * Lets the user choose one of the world's softcards.
	 */
	public SoftCard getSoftCardCallback() throws NFException {
		// The names are collected on the calling thread; the event-thread task only reads the
		// array.
		SoftCard[] softCards = Keysafe.getWorld().getSoftCards();
		final String[] names = new String[softCards.length];
		for (int i = 0; i < softCards.length; i++) {
			names[i] = softCards[i].getName();
		}
		final Object[] chosen = new Object[1];
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				// With no softcards there is no initial selection.
				chosen[0] = JOptionPane.showInputDialog(Keysafe.getGUI(),
						Keysafe.getString("WorldCommandCallback_Dialog_SoftCardBody"),
						Keysafe.getString("WorldCommandCallback_Dialog_SoftCardTitle"),
						JOptionPane.QUESTION_MESSAGE, null, names, names.length > 0 ? names[0] : null);
			}
		});
		// The chosen object is matched by identity to find its softcard. A null answer from cancel
		// matches nothing and ends in cancelled().
		for (int i = 0; i < names.length; i++) {
			if (names[i] == chosen[0]) return softCards[i];
		}
		throw cancelled();
	}

	/**
	 * Shows a dialog on the event thread and waits for the answer.
	 *
	 * @return the JOptionPane answer.
	 */
	static int ask(final Object message, final String title, final int optionType,
				   final int messageType) {
		// CLOSED_OPTION is returned if the task never ran.
		final int[] answer = { JOptionPane.CLOSED_OPTION };
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				answer[0] = JOptionPane.showConfirmDialog(Keysafe.getGUI(), message, title,
														  optionType, messageType);
			}
		});
		return answer[0];
	}

	/**
	 * Asks for an existing passphrase in a dialog.
	 */
	static String askPassphrase(final String body, final String title) throws NFException {
		final String[] passphrase = new String[1];
		Utilities.runOnEventThread(new Runnable() {
			public void run() {
				JPasswordField field = passwordField();
				if (JOptionPane.showConfirmDialog(Keysafe.getGUI(), new Object[] { body, field }, title,
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION) {
					// An empty entry is returned as "" rather than treated as a cancel.
					passphrase[0] = new String(field.getPassword());
				}
			}
		});
		if (passphrase[0] == null) throw cancelled();
		return passphrase[0];
	}

	/**
	 * A password field that takes the focus when its dialog shows.
	 */
	static JPasswordField passwordField() {
		final JPasswordField field = new JPasswordField(30);
		// Focus is requested once the field is placed in its dialog, so typing goes to it without
		// a click.
		field.addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent e) {
				field.requestFocusInWindow();
			}

			public void ancestorRemoved(AncestorEvent e) {
			}

			public void ancestorMoved(AncestorEvent e) {
			}
		});
		return field;
	}

	/**
	 * Returns rather than throws, so callers write "throw cancelled()" and the compiler sees the
	 * branch end.
	 */
	static NFUserException cancelled() {
		return new NFUserException(Keysafe.getString("WorldCommandCallback_Cancelled"));
	}
}
