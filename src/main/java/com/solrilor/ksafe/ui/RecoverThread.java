package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;

import javax.swing.SwingUtilities;

/**
 * Thread used to recover the passphrase of the operator card in the slot, with the authority of
 * the administrator card set
 */

class RecoverThread implements Runnable {
	private ExamineCardDynamicPanel examineCardDynamicPanel;
	private SecurityWorld world;
	private Slot slot;

	RecoverThread(ExamineCardDynamicPanel panel, SecurityWorld world, Slot slot) {
		this.examineCardDynamicPanel = panel;
		this.world   = world;
		this.slot    = slot;
	}

	/**
	 * Runs off the event thread, since recoverPP blocks while cards and passphrases are asked for.
	 */
	public void run() {
		try {
			// The new passphrase is asked on a screen of its own, which replaces the examine panel;
			// the busy flag keeps the module tree disabled meanwhile.
			examineCardDynamicPanel.setBusyExamineFlag();
			world.recoverPP(slot);
			// All screen changes go through the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Keysafe.getGUI().clearHourGlass();
					Keysafe.getGUI().enableButtons();
					// The tree stays disabled, as the examine panel is shown again.
					Keysafe.getGUI().disableModuleTree();

					//Informational message on recovery
					Utilities.showSuccessMessage(Keysafe.getString("ExamineCardDynamicPanel_Dialog_RecoverFinishedBody"),
												 Keysafe.getString("ExamineCardDynamicPanel_Dialog_RecoverFinishedTitle"));
					// Cleared just before reactivate, in the same event-thread task.
					examineCardDynamicPanel.clearBusyExamineFlag();
					examineCardDynamicPanel.reactivate();
				}
			});
		}
		catch (NFException ex) {
			// Logged even when the user cancelled.
			Keysafe.log(ex);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Keysafe.getGUI().clearHourGlass();
					Keysafe.getGUI().enableButtons();
					// Both outcomes leave the window in the same state.
					Keysafe.getGUI().disableModuleTree();

					//User errors are not reported
					if (!(ex instanceof NFUserException)) {
						Utilities.showErrorMessage(Keysafe.getString("ExamineCardDynamicPanel_Dialog_BadRecoverCardBody") +
												   ex.getMessage(),
												   Keysafe.getString("ExamineCardDynamicPanel_Dialog_BadRecoverCardTitle"));
					}
					examineCardDynamicPanel.clearBusyExamineFlag();
					examineCardDynamicPanel.reactivate();
				}
			});
		}
	}
}
