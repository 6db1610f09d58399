/*
 * Lists the security world's softcards in a table and lets the user change or recover the
 * passphrase of the selected one, running each operation on a background thread. The constructor
 * fills the table from the world's softcards, lays out the table, a back button and two action
 * buttons, then calls updateActionButtons, which the table's selection listener also calls on each
 * selection change. Each worker reads the active module and the table selection off the event
 * thread and calls into the softcard or the world. It then posts back to the event thread with
 * invokeLater to clear the hourglass, re-enable the GUI buttons, refresh the action buttons and
 * report success or failure.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SoftCard;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ChangeSoftCardPassphraseDynamicPanel extends JPanel {

	/**
	 * Holds previousPanel, not activeParent; the back button, the success paths and the generic
	 * failure paths all activate this panel.
	 */
	private ParentPanel parentPanel;
	private MultiTable multiTableSoftCards;
	private JButton changeButton;
	private JButton recoverButton;
	
    // Table column headings and widths
    private static final String txtColName            =
        Keysafe.getString("ListSoftCardsPane_Name");
    private static final String txtColPINRecovery            =
        Keysafe.getString("ListSoftCardsPane_PINRecoveryEnabled");
    private static final String txtColRec            =
    	Keysafe.getString("ListSoftCardsPane_Recoverable_Key_Count");
    private static final String txtColUnrec            =
    	Keysafe.getString("ListSoftCardsPane_Unrecoverable_Key_Count");
    private static final int widthColName            =
    	Keysafe.getInt("ListSoftCardsPane_Name.width");
    private static final int widthColPINRecovery            =
    	Keysafe.getInt("ListSoftCardsPane_PINRecoveryEnabled.width");
    private static final int widthColRec          =
    	Keysafe.getInt("ListSoftCardsPane_Recoverable_Key_Count.width");
    private static final int widthColUnrec          =
    	Keysafe.getInt("ListSoftCardsPane_Unrecoverable_Key_Count.width");
    
    /**
     * headings and widths are passed to MultiTable together and paired by index, so both arrays
     * must keep the same length and column order.
     */
    private static final String[] headings = {
    	txtColName, txtColPINRecovery, txtColRec, txtColUnrec
    };

    // Column widths
    private static final int[] widths = {
    	widthColName, widthColPINRecovery, widthColRec, widthColUnrec
    };
    
    /**
     * Set once in the constructor and never refreshed, so a later change to the world's recovery
     * setting is seen only by a newly built panel. While false, both action buttons stay disabled
     * whatever is selected.
     */
    private boolean worldAllowsPassphraseChange;

	public ChangeSoftCardPassphraseDynamicPanel(ParentPanel previousPanel,
			ParentPanel activeParent) {
        try {
        	
        	// The matching clear is the last step of the constructor; if any earlier step throws,
        	// control goes to ExceptionHandler.die and that clear is skipped.
        	Keysafe.getGUI().setHourGlass();
        	
        	this.parentPanel = previousPanel;
        	           
	//Back button
            String backString = Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_BackButton");
            JButton backButton = new JButton(backString);
            backButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Only switches panels; the back button does not touch the hourglass or the GUI
		    // buttons.
		    parentPanel.activate();
		}
	    });
            
            //Change button
            String changeString = Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_ChangeButton");
            changeButton = new JButton(changeString);
            changeButton.addActionListener(new changeButtonListener());
            
            //Recover button
            String recoverString = Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_RecoverButton");
            recoverButton =new JButton(recoverString);
            recoverButton.addActionListener(new RecoverPassphraseButtonListener());
            
            JPanel actionButtonPanel = new JPanel(new FlowLayout());
            actionButtonPanel.setOpaque(false);
            actionButtonPanel.add(changeButton);
            actionButtonPanel.add(recoverButton);
            
            // Multi-table
            multiTableSoftCards = new MultiTable(headings, widths, loadData());

            // Registered before worldAllowsPassphraseChange is assigned, so a selection event
            // fired during construction sees false and leaves the buttons disabled.
            multiTableSoftCards.addSelectionListener(new SoftCardSelectionListener());

	//Header
            Utilities.createDefaultPanel(this,
				 Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_Title"),
				 Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_Introduction"));
	    
	

            // Let the list take up all remaining space
	    GridBagConstraints gc = new GridBagConstraints();
	    gc.weightx     = 1.0;
	    gc.gridwidth   = GridBagConstraints.REMAINDER;
	    gc.insets      = new Insets(5,10,5,10);
	    gc.weighty     = 1.0;
	    // These constraints are reused: the table takes the whole row and all spare height, and
	    // the fields below are then overwritten for the button row.
	    gc.fill        = GridBagConstraints.BOTH;

	// List softcards

	    add(multiTableSoftCards, gc);


            // Make sure buttons don't resize
	    gc.weighty=0;
	    gc.fill        = GridBagConstraints.NONE;
	    // RELATIVE places the back button in the next-to-last cell of a new row, and the REMAINDER
	    // below puts the action buttons in the last cell of that same row, in opposite corners.
	    gc.gridwidth = GridBagConstraints.RELATIVE;
	    gc.anchor = GridBagConstraints.SOUTHWEST;
	    add(backButton, gc);
	    
	    gc.gridwidth = GridBagConstraints.REMAINDER;
	    gc.anchor = GridBagConstraints.SOUTHEAST;
	    add(actionButtonPanel, gc);
	
	    // Both the active parent and the previous panel are given the back button as this panel's
	    // first tab-focus component.
	    activeParent.setFirstPanelTabComponent(backButton);
	    parentPanel.setFirstPanelTabComponent(backButton);


	    // Read from the non-updated world, whereas loadData takes its softcards from
	    // Keysafe.getWorld().
	    worldAllowsPassphraseChange = Keysafe.getNonUpdatedWorld().isPPRecoveryEnabled();
	    
	    // Must follow the flag assignment above so the initial button state reflects the real
	    // recovery setting.
	    updateActionButtons();
	    Keysafe.getGUI().clearHourGlass();
        } catch (Exception e) {
	    ExceptionHandler.die(e);
	}
	}
	
	private void updateActionButtons() {
		try {
			// Require a single softcard to be selected
			int[] selectedRows = multiTableSoftCards.getSelectedRows();
			// Passes only when getSelectedRows returns exactly two equal entries: {3,3} passes,
			// while {3,5}, {3} or an empty array disable both buttons.
			boolean programEnabled = (selectedRows.length==2 && selectedRows[0] == selectedRows[1]);
			
			// Also require this softcard to be PINRecoveryEnabled
			// But only check if we're allowed to get any further
			programEnabled = programEnabled && worldAllowsPassphraseChange;
			if (programEnabled) {
				// Reached only when both earlier conditions hold, so getSelectedObjects is not
				// called without that selection or with recovery disabled; the first selected
				// object is taken as the softcard.
				Object sscs[] = multiTableSoftCards.getSelectedObjects();
				SoftCard currentSoftCard = ((MultiTableSoftCard) sscs[0]).getSoftCard();			
				// The selected softcard must also report getPINRecoveryRequiredFlag as true; a
				// card with the flag false leaves both buttons disabled even when the world allows
				// recovery.
				programEnabled = programEnabled && currentSoftCard.getPINRecoveryRequiredFlag();
			}
			
			changeButton.setEnabled(programEnabled);
			recoverButton.setEnabled(programEnabled);
			
		} catch (IllegalArgumentException iae) {
			// A table not selected, and that's just fine.
			changeButton.setEnabled(false);
			recoverButton.setEnabled(false);
		}
	}
	
    /**
     * Builds one MultiTableSoftCard row per softcard, in the order getSoftCards returns them; an
     * empty array gives an empty table, and any exception reaches the constructor's
     * ExceptionHandler.die.
     */
    private Vector loadData() throws Exception {
        Vector result = new Vector();

        com.solrilor.km.nfkm.SoftCard[] softCards  = null;
        softCards = Keysafe.getWorld().getSoftCards();
        for(int i=0; i<softCards.length; i++){
            result.add(new MultiTableSoftCard(softCards[i]));
        }
        return result;
    }


	private class SoftCardSelectionListener implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {
			// Recomputes both buttons from the current selection on every selection event.
			updateActionButtons();
		}

	}

	private class changeButtonListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			try {
			    ChangePassphraseWorkerThread worker = new ChangePassphraseWorkerThread();
			    Keysafe.getGUI().setHourGlass();
			    Keysafe.getGUI().disableButtons();
			    // The hourglass and disabled GUI buttons set above are undone only inside the
			    // worker's invokeLater callbacks, so each path through the worker's run must post
			    // one of them.
			    new Thread(worker).start();

			}catch(Exception ex){
				ExceptionHandler.die(ex);
			}
		}



		private class ChangePassphraseWorkerThread implements Runnable {
		    public void run() {
			try{

			    Module mod = Keysafe.getGUI().getModuleTree().getActiveModule();

				// Read inside the worker, so the selection used is the table's state when the
				// thread runs, not at the click.
				Object[] mts = multiTableSoftCards.getSelectedObjects();
				// With no active module, nothing is changed and no message is shown (getActiveModule
				// has already shown any error).
				if (mod != null) {

				    ((MultiTableSoftCard) mts[0]).getSoftCard().changePassphrase(
					new SoftCardCommandCallback(),mod);

				}


			    // Posted whether or not a module was found; with no module, only the hourglass and
			    // buttons are restored and no dialog or panel switch follows.
			    SwingUtilities.invokeLater(new Runnable() {
				public void run() {
				    Keysafe.getGUI().clearHourGlass();

				    Keysafe.getGUI().enableButtons();

				    updateActionButtons();

				    //Message informing on success
				    if (mod != null) {
					Utilities.showSuccessMessage(Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_Dialog_FinishedBody"),
								 Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_Dialog_FinishedTitle"));
					parentPanel.activate();
				    }
				}
			    });
			}catch(IllegalArgumentException iae){
			    // This path shows the failure text with the exception message but, unlike the
			    // generic path below, stays on this panel instead of activating parentPanel.
			    SwingUtilities.invokeLater(new Runnable() {
				public void run() {
				    Keysafe.getGUI().clearHourGlass();
				    Keysafe.getGUI().enableButtons();
				    updateActionButtons();
				    Utilities.showErrorMessage(Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_Dialog_FailedBody")+" "+iae.getMessage(),
								 Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_Dialog_FailedTitle"));
				}
			    });
			}catch(Exception e){
			    SwingUtilities.invokeLater(new Runnable() {
				public void run() {
				    Keysafe.getGUI().clearHourGlass();
				    Keysafe.getGUI().enableButtons();

				    updateActionButtons();



				    //Error dialog to display failure

				    String dialog_body =  Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_Dialog_FailedBody")+" "+e.getMessage();
				    // A message ending in NFKM_checkpp replaces the whole body with the
				    // incorrect-passphrase text; a null message keeps the generic body, which then
				    // ends in the literal text null from string concatenation.
				    if (e.getMessage() != null && e.getMessage().endsWith("NFKM_checkpp")){
					dialog_body = Keysafe.getString("IncorrectPassphrasePleaseTryAgain");
				    }

				    Utilities.showErrorMessage(dialog_body,
								 Keysafe.getString("ChangeSoftCardPassphraseDynamicPanel_Dialog_FailedTitle"));

				    // After the error dialog, a generic failure returns to the previous panel.
				    parentPanel.activate();
				}
				});

			}
		    }
		}
	}

	private class RecoverPassphraseButtonListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
		    try {
			RecoverPassphraseWorkerThread worker = new RecoverPassphraseWorkerThread();
			Keysafe.getGUI().setHourGlass();
			Keysafe.getGUI().disableButtons();
			new Thread(worker).start();

		    }catch(Exception ex){
			ExceptionHandler.die(ex);
		    }
		}



		private class RecoverPassphraseWorkerThread implements Runnable {
		    public void run() {
			try{
			    Module mod = Keysafe.getGUI().getModuleTree().getActiveModule();

			    // Selection is read only when a module is active. Without one, nothing is recovered
			    // and no message is shown (getActiveModule has already shown any error).
			    if (mod != null) {
				// Unlike the change worker, the selection is read only when a module is active, so
				// no table access happens without one.
				Object[] mts = multiTableSoftCards.getSelectedObjects();
				SoftCard currentSoftCard = ((MultiTableSoftCard) mts[0]).getSoftCard();
				// Recovery goes through the world with both the module and the softcard, whereas a
				// change calls changePassphrase on the softcard itself.
				Keysafe.getWorld().recoverSoftCardPP(new RecoverSoftCardCommandCallback(),mod,currentSoftCard);

			    }

			    SwingUtilities.invokeLater(new Runnable() {
				public void run() {
				    Keysafe.getGUI().clearHourGlass();

				    Keysafe.getGUI().enableButtons();

				    updateActionButtons();

				    //Message informing on success
				    if (mod != null) {
					Utilities.showSuccessMessage(Keysafe.getString("RecoverSoftCardPassphraseDynamicPanel_Dialog_FinishedBody"),
								 Keysafe.getString("RecoverSoftCardPassphraseDynamicPanel_Dialog_FinishedTitle"));
					parentPanel.activate();
				    }
				}
			    });
			}catch(IllegalArgumentException iae){
			    SwingUtilities.invokeLater(new Runnable() {
				public void run() {
				    Keysafe.getGUI().clearHourGlass();
				    Keysafe.getGUI().enableButtons();
				    updateActionButtons();
				    // As in the change worker, this failure path shows the message but stays on
				    // the current panel.
				    Utilities.showErrorMessage(Keysafe.getString("RecoverSoftCardPassphraseDynamicPanel_Dialog_FailedBody")+" "+iae.getMessage(),
								 Keysafe.getString("RecoverSoftCardPassphraseDynamicPanel_Dialog_FailedTitle"));
				}
			    });
			}catch(Exception e){
			    SwingUtilities.invokeLater(new Runnable() {
				public void run() {
				    Keysafe.getGUI().clearHourGlass();
				    Keysafe.getGUI().enableButtons();

				    updateActionButtons();

				    //Error dialog to display failure
				    String dialog_body =  Keysafe.getString("RecoverSoftCardPassphraseDynamicPanel_Dialog_FailedBody")+" "+e.getMessage();
				    // Same NFKM_checkpp substitution as the change worker, with the
				    // recover-specific failure text used otherwise.
				    if (e.getMessage() != null && e.getMessage().endsWith("NFKM_checkpp")){
					dialog_body = Keysafe.getString("IncorrectPassphrasePleaseTryAgain");
				    }


				    Utilities.showErrorMessage(dialog_body,
								 Keysafe.getString("RecoverSoftCardPassphraseDynamicPanel_Dialog_FailedTitle"));

				    // A generic recovery failure, like a success, ends by activating the previous
				    // panel.
				    parentPanel.activate();
				}
				});

			}
		    }
		}
	}

}
