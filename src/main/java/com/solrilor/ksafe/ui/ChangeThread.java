package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;

import javax.swing.SwingUtilities;

/**
 * Thread used to change the passphrase of the card in the slot, an operator or an administrator
 * card
 */

class ChangeThread implements Runnable {
	private ExamineCardDynamicPanel examineCardDynamicPanel;
	private SecurityWorld world;
	private Slot slot;

	ChangeThread(ExamineCardDynamicPanel panel, SecurityWorld world, Slot slot) {
		this.examineCardDynamicPanel = panel;
		this.world   = world;
		this.slot    = slot;
	}

	/**
	 * The Swing updates after changePP go through invokeLater, so they run on the event thread
	 * whichever thread runs this.
	 */
	public void run() {
		try {
			// The new passphrase is asked on a screen of its own, which replaces the examine panel;
			// the busy flag keeps the module tree disabled meanwhile.
			examineCardDynamicPanel.setBusyExamineFlag();
			world.changePP(slot);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Keysafe.getGUI().clearHourGlass();
					Keysafe.getGUI().enableButtons();
					// The tree stays off while the examine panel is shown again.
					Keysafe.getGUI().disableModuleTree();

					//Informational message on change
					Utilities.showSuccessMessage(Keysafe.getString("ExamineCardDynamicPanel_Dialog_ChangeFinishedBody"),
												 Keysafe.getString("ExamineCardDynamicPanel_Dialog_ChangeFinishedTitle"));
					// The busy flag is cleared on success and after an NFException alike, before
					// reactivate.
					examineCardDynamicPanel.clearBusyExamineFlag();
					examineCardDynamicPanel.reactivate();
				}
			});
		}
		catch (NFException ex) {
			// Every NFException is logged, even an NFUserException, which gets no dialog.
			Keysafe.log(ex);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Keysafe.getGUI().clearHourGlass();
					Keysafe.getGUI().enableButtons();
					Keysafe.getGUI().disableModuleTree();

					//User errors are not reported
					if (!(ex instanceof NFUserException)) {
						Utilities.showErrorMessage(Keysafe.getString("ExamineCardDynamicPanel_Dialog_BadChangeCardBody") +
												   ex.getMessage(),
												   Keysafe.getString("ExamineCardDynamicPanel_Dialog_BadChangeCardTitle"));
					}
					examineCardDynamicPanel.clearBusyExamineFlag();
					examineCardDynamicPanel.reactivate();
				}
			});
		}
	}
}
