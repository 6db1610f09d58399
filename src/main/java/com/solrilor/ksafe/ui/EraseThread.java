package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;

import javax.swing.SwingUtilities;

/**
 * Thread used to erase a card or FIPS load a HSM
 */

class EraseThread implements Runnable {
	private ExamineCardDynamicPanel examineCardDynamicPanel;
	private SecurityWorld world;
	private Module module;
	private Slot slot;

	EraseThread(ExamineCardDynamicPanel panel, SecurityWorld world, Module module, Slot slot) {
		this.examineCardDynamicPanel = panel;
		this.world   = world;
		this.module  = module;
		this.slot    = slot;
	}

    public void run() {

		// Try to load the FIPS token from the slot if we don't already have it
		try {
			// This first pass tries a silent load, but only in the two slot states handled here.
			// Failing it is only logged, so the prompted load below still gets a chance.
			if (world.isStrictFips140() && (world.getFipsLT(module) == null)) {
				switch ((int) slot.getSlotState()) {
					case NFKM_SlotState.Admin:
					case NFKM_SlotState.Operator:
						world.loadFipsAuth(slot);
						break;
					default:
						break;
				}
			}
		}
		catch (NFException ex) {
			// Failed to load FIPS token on FIPS world but not considered to be a fatal error for this attempt
            Keysafe.log(ex);
		}

		// Load FIPS token in Strict FIPS 140 mode
		try {
			// This is re-checked after the silent attempt. If a FIPS token is still missing, this
			// run loads one and does not erase. The erase then needs a second run.
			if (world.isStrictFips140() && (world.getFipsLT(module) == null)) {

				// No FIPS token yet, so ask for one and load it
				examineCardDynamicPanel.setBusyExamineFlag();
				// The user is asked to present a card in this slot before the load is attempted.
				Keysafe.getWorldCommandCallback().reqCardCallBack("fips",
																  "load",
																  0,
																  1,
																  slot);
				world.loadFipsAuth(slot);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Keysafe.getGUI().clearHourGlass();
						Keysafe.getGUI().enableButtons();
						// After every outcome the module tree is kept disabled, while the other
						// buttons are re-enabled.
						Keysafe.getGUI().disableModuleTree();

						//Informational message on FIPS load
						Utilities.showSuccessMessage(Keysafe.getString("ExamineCardDynamicPanel_Dialog_FIPSLoadFinishedBody"),
													 Keysafe.getString("ExamineCardDynamicPanel_Dialog_FIPSLoadFinishedTitle"));
						examineCardDynamicPanel.clearBusyExamineFlag();
						examineCardDynamicPanel.reactivate();
					}
				});
			}
			else {
				examineCardDynamicPanel.setBusyExamineFlag();
				// The erase runs only when FIPS auth is not required or is already loaded for this
				// module.
				world.eraseCard(slot);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Keysafe.getGUI().clearHourGlass();
						Keysafe.getGUI().enableButtons();
						Keysafe.getGUI().disableModuleTree();

						//Informational message on erase
						Utilities.showSuccessMessage(Keysafe.getString("ExamineCardDynamicPanel_Dialog_EraseFinishedBody"),
													 Keysafe.getString("ExamineCardDynamicPanel_Dialog_EraseFinishedTitle"));
						examineCardDynamicPanel.clearBusyExamineFlag();
						examineCardDynamicPanel.reactivate();
					}
				});
			}
		}
		catch (NFException ex) {
			Keysafe.log(ex);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Keysafe.getGUI().clearHourGlass();
					Keysafe.getGUI().enableButtons();
					Keysafe.getGUI().disableModuleTree();

					//User errors are not reported

					if (!(ex instanceof NFUserException)) {
						//Error dialog to display erase failure
						Utilities.showErrorMessage(Keysafe.getString("ExamineCardDynamicPanel_Dialog_BadEraseCardBody") +
												   ex.getMessage(),
												   Keysafe.getString("ExamineCardDynamicPanel_Dialog_BadEraseCardTitle"));
					}
					examineCardDynamicPanel.clearBusyExamineFlag();
					examineCardDynamicPanel.reactivate();
				}
			});
		}
	}
}
