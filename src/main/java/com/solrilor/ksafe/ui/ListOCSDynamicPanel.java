/*
 * Shows the card sets returned by the world as MultiTable rows, with buttons to examine, create,
 * replace and remove them. The constructor loads the rows, selects the first one, and lays out the
 * table above one row of five buttons. MyButtonListener tells the buttons apart by event source;
 * the other four open another main panel on mParent, create only when a module is active. Remove
 * counts the keys protected by the selected sets, asks for confirmation, then starts
 * EraseOCSWorkerThread, which erases nothing while any card of a selected set sits in a module
 * slot. The worker restores the hourglass and buttons on its in-slot, success and NFException
 * paths.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.Key;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListOCSDynamicPanel extends JPanel {
	
	private ParentPanelInterface mGrandParent = null;
	private ParentPanel mParent = null;

	private JButton mExamineButton = null;
	private JButton mCreateButton = null;
	private JButton mReplaceButton = null;
	private JButton mReplaceACSButton = null;
	private JButton mRemoveButton = null;
	private MultiTable listOCSPane = null;
	
	/**
	 * Text is looked up by resource key once, when the panel is constructed, and reused by the
	 * later dialogs.
	 */
	private String mTextTitle = Keysafe.getString("ListOCSDynamicPanel_Title");
	private String mTextInfo = Keysafe.getString("ListOCSDynamicPanel_Introduction");	
	private String mTextRemove = Keysafe.getString("ListOCSDynamicPanel_RemoveButton");
	
    // Dialog messages and titles for erasing card sets.

	private String mTextOkayBody     = Keysafe.getString("ListOCSDynamicPanel_Dialog_FinishedBody");
    private String mTextOkayTitle    = Keysafe.getString("ListOCSDynamicPanel_Dialog_FinishedTitle");

	private String mTextFailBody     = Keysafe.getString("ListOCSDynamicPanel_Dialog_BadEraseOCSBody");
    private String mTextFailTitle    = Keysafe.getString("ListOCSDynamicPanel_Dialog_BadEraseOCSTitle");                                                                                

	/**
	 * mTextCardBody starts the worker's in-slot message, and one line per slot found is appended
	 * to it.
	 */
	private String mTextCardBody      = Keysafe.getString("ListOCSDynamicPanel_Dialog_CardInSlotBody");
    private String mTextCardTitle     = Keysafe.getString("ListOCSDynamicPanel_Dialog_CardInSlotTitle");

    
    
	/**
	 *  Constructor.
	 */
	public ListOCSDynamicPanel(ParentPanelInterface grandParent, ParentPanel parent) {

		// The hourglass stays up for the whole build, including the card-set query in loadData,
		// and is cleared as the last step.
		Keysafe.getGUI().setHourGlass();
		
 		mGrandParent = grandParent;
		mParent = parent;
        mExamineButton = new JButton(Keysafe.getString("MainPanelCards_ExamineButton"));		
		mExamineButton.addActionListener(new MyButtonListener());

		mCreateButton = new JButton(Keysafe.getString("MainPanelCards_CreateOCSButton"));
		mCreateButton.addActionListener(new MyButtonListener());

		mReplaceButton = new JButton(Keysafe.getString("MainPanelCards_ReplaceOCSButton"));
		// Replace is enabled only when the non-updated world reports recovery enabled; any
		// exception from that query goes to ExceptionHandler.die.
		try {
			if (Keysafe.getNonUpdatedWorld().isRecoveryEnabled())
				mReplaceButton.setEnabled(true);
			else
				mReplaceButton.setEnabled(false);
		}
		catch (Exception e) {
			ExceptionHandler.die(e);
		}
		mReplaceButton.addActionListener(new MyButtonListener());

		mReplaceACSButton = new JButton(Keysafe.getString("MainPanelCards_ReplaceACSButton"));
		mReplaceACSButton.addActionListener(new MyButtonListener());

		mRemoveButton = new JButton(mTextRemove);
		// Remove starts disabled and is turned on below only if the table has a row, or later by
		// the selection listener.
		mRemoveButton.setEnabled(false);
		mRemoveButton.addActionListener(new MyButtonListener());

        String title   = Keysafe.getString("ListOCSPane_Title");

        // Each title key has a matching ".width" key; the two arrays built from these must list
        // the eight columns in the same order, name first.
        String nameColTitle         	= Keysafe.getString("ListOCSPane_Name");
        int    nameColWidth         	= Keysafe.getInt   ("ListOCSPane_Name.width");
        String kColTitle            	= Keysafe.getString("ListOCSPane_K");
        int    kColWidth            	= Keysafe.getInt   ("ListOCSPane_K.width");
        String nColTitle            	= Keysafe.getString("ListOCSPane_N");
        int    nColWidth            	= Keysafe.getInt   ("ListOCSPane_N.width");
        String persistentColTitle       = Keysafe.getString("ListOCSPane_Persistent");
        int    persistentColWidth      	= Keysafe.getInt   ("ListOCSPane_Persistent.width");
        String timeoutColTitle     		= Keysafe.getString("ListOCSPane_Timeout");
        int    timeoutColWidth	     	= Keysafe.getInt   ("ListOCSPane_Timeout.width");
        String recoverCountColTitle     = Keysafe.getString("ListOCSPane_Recoverable_Key_Count");
        int    recoverCountColWidth		= Keysafe.getInt   ("ListOCSPane_Recoverable_Key_Count.width");
        String unrecoverCountColTitle   = Keysafe.getString("ListOCSPane_Unrecoverable_Key_Count");
        int    unrecoverCountColWidth  	= Keysafe.getInt   ("ListOCSPane_Unrecoverable_Key_Count.width");
        String remoteColTitle			= Keysafe.getString("ListOCSPane_RemoteEnabled");
        int    remoteColWidth			= Keysafe.getInt   ("ListOCSPane_RemoteEnabled.width");
            
        
        // Define column titles.
        String[] columnTitles = { nameColTitle, kColTitle, nColTitle, persistentColTitle, timeoutColTitle, recoverCountColTitle, unrecoverCountColTitle, remoteColTitle };
        // Define column widths.
        int[] columnWidths  = { nameColWidth, kColWidth, nColWidth, persistentColWidth, timeoutColWidth, recoverCountColWidth, unrecoverCountColWidth, remoteColWidth };
        
        // Now define the MultiTable containing the appropriate data.
        listOCSPane = new MultiTable(columnTitles, columnWidths, loadData());
        // Select the first row if there is one, and enable the remove button for it.
        
        listOCSPane.addSelectionListener(new MySelectionListener());
        // Rows are selected with the two-element array {0, 0}, so a non-empty table opens with row
        // 0 selected and Remove usable, while an empty table leaves Remove disabled.
        if (listOCSPane.getRowCount() > 0) {
            listOCSPane.setSelectedRows(new int[] { 0, 0 });
            mRemoveButton.setEnabled(true);
        }

        // Title and introduction go in before the table and buttons, so they come first in the
        // panel.
        Utilities.createDefaultPanel(this, mTextTitle, mTextInfo);

		GridBagConstraints c = new GridBagConstraints();
		
		c.weightx = 1.0;
		// REMAINDER gives the table a row to itself, and with weighty 1.0 it takes all spare
		// height while the buttons keep theirs at 0.0.
		c.gridwidth = GridBagConstraints.REMAINDER;
	    c.insets = new Insets(5, 10, 5, 10);
	
		// The Table
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		add(listOCSPane, c);
		
		// The Buttons
		c.weighty = 0.0; 
		c.fill = GridBagConstraints.NONE;
		
		// The first four buttons each take one cell of the same row; Remove, with REMAINDER,
		// closes that row.
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.SOUTHWEST;
		add(mExamineButton,c);
		
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;
		add(mCreateButton, c);

		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;		
		add(mReplaceButton, c);
		
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;
		add(mReplaceACSButton, c);
        
		c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.SOUTHEAST;		
		add(mRemoveButton,c);

        // The Examine button is handed to the parent as the first component in tab order.
        mParent.setFirstPanelTabComponent(mExamineButton);
        
        Keysafe.getGUI().clearHourGlass();
	}

	
	 /**
     * Fill the table with elements.
     *
     * @return Vector  The elements for the table.
     */
    private Vector loadData() {
        // Builds one MultiTableOCS row per card set from getCardSets(null), in the order returned.
        // Any exception goes to ExceptionHandler.die; if that returns, the rows built so far are
        // kept.
        Vector v = new Vector();
        // Set data.
        try {
            CardSet[] cardSets = Keysafe.getWorld().getCardSets(null);
            // Populate vector.
            for (int loop = 0; loop < cardSets.length; loop++) {
                v.addElement(new MultiTableOCS(cardSets[loop]));
            }
        } catch (Exception e) {
            ExceptionHandler.die(e);
        }
        return (v);
    } // loadData()

	
    /**
     * Inner class which defines the selection listener.
     */
    private class MySelectionListener implements ListSelectionListener {
        /**
         * When the selection occurs, check as to which buttons should be
         * enabled/disabled.
         */
        public void valueChanged(ListSelectionEvent e) {
            // Only whether getSelectedObjects throws matters here; the rows it returns are not
            // read.
            try {
                // Get the array of rows selected.
                Object[] selected = listOCSPane.getSelectedObjects();
                // If this error is not thrown, it follows that rows are selected.
                mRemoveButton.setEnabled(true);
            } catch (IllegalArgumentException iae) {
                mRemoveButton.setEnabled(false);
            }
        } // valueChanged()
    } // class MySelectionListener

	
    /**
     * Inner class which defines the button listeners.
     */
    class MyButtonListener implements ActionListener {

        /**
         * Each button gets its own instance, but actionPerformed compares the source against all
         * five button fields, so any instance can handle any of them.
         */
        public MyButtonListener() {
            // default constructor
        }
        
        /**
         * This method prescribes our actions given keyboard and mouse events.
         *
         * @param evt the event.
         */
        public void actionPerformed(ActionEvent evt) {
            // Get the button in question.
            JButton b = (JButton) evt.getSource();
    
            // mExamineButton
            if (b == mExamineButton) {
            	// A new panel is built from mParent on every click and then activated; the same
            	// pattern serves both replace buttons.
            	MainPanelExamineCard main = new MainPanelExamineCard(mParent);
            	main.activate();
            }
            // mCreateButton
            else if (b == mCreateButton) {
        		Module m = null;
        		try {
        			// With no active module, or if the lookup fails and ExceptionHandler.die
        			// returns, m stays null and the click does nothing.
        			m = Keysafe.getGUI().getModuleTree().getActiveModule();
        		}
        		catch (Exception e) {
        			ExceptionHandler.die(e);
        		}
    			if (m==null)
    				return;
        		
        		// The module tree is disabled before the creation panel opens, and the chosen
        		// module is passed into it.
        		Keysafe.getGUI().disableModuleTree();
    			
            	MainPanelInitOCS main = new MainPanelInitOCS(mParent, m);
            	main.activate();
            }
            // mReplaceButton
            else if (b == mReplaceButton) {
            	MainPanelReplaceOCS main = new MainPanelReplaceOCS(mParent);
            	main.activate();
            }
            // mReplaceACSButton
            else if (b == mReplaceACSButton) {
            	MainPanelReplaceACS main = new MainPanelReplaceACS(mParent);
            	main.activate();
            }
            // mRemoveButton
            else if (b == mRemoveButton) {
				// count the keys protected by the selected cardsets.
                int numKeys = 0;
                try {
	            	// Every key from listKeys(null) is checked against every selected set,
	            	// counting keys whose card set equals that set. Example: sets X and Y
	            	// selected, keys A and B protected by X, C by Y and D not card-set protected
	            	// gives numKeys 3.
	            	Object[] erasedCS = listOCSPane.getSelectedObjects();
	                Key[] key = Keysafe.getWorld().listKeys(null);
	                
	                //get the number of protected keys
	                for (int i=0 ; i< erasedCS.length ; i++) { 
	                	try {
		                    CardSet cs = ((MultiTableOCS)erasedCS[i]).getOCS();
		                    for (int j=0; j<key.length; j++) {
		                        Key k = key[j];
		                        // Each key is refreshed before its protection is read, once per
		                        // selected set, so S selected sets and K keys cost S times K
		                        // updates.
		                        k.update();
		                        if (k.isCardSetProtected() && k.getCardSet().equals(cs)) {
		                            numKeys++;
		                        }
		                    }
	                	}
	                	catch (ClassCastException cce) {
	                		// A row that is not a MultiTableOCS ends the click with no dialog
	                		// shown.
	                		return;
	                	}
	                }
                }
                catch (NFException nfe) {  
                	// perhaps not as many problems as we think!
                } 
                catch (IllegalArgumentException iae) {
                	// There is no selection.
                	return;
                } 
                
                
                // After an NFException the count stops at the failing key; numKeys keeps what was
                // counted so far and the confirmation still appears.
                String okayTitle   = Keysafe.getString("ListOCSDynamicPanel_Dialog_ConfEraseOCSTitle");
                String okayBody    = Keysafe.getString("ListOCSDynamicPanel_Dialog_ConfEraseOCSBody");

                // provide a warning about protected keys
                if (numKeys > 0) {
                	// Example: with numKeys 3 the body becomes the pre text, " 3 ", the post text,
                	// then the usual confirmation body.
                	String warning = Keysafe.getString("ListOCSDynamicPanel_Dialog_ConfEraseOCSProtectingPre");
                	warning += " " + numKeys + " ";
                	warning += Keysafe.getString("ListOCSDynamicPanel_Dialog_ConfEraseOCSProtectingPost");
                	okayBody = warning + okayBody;
                }
                
                // The dialog is modal on the event thread; any answer but YES, including closing
                // it, leaves everything unchanged.
                int deleteIt = JOptionPane.showConfirmDialog(Keysafe.getGUI(), okayBody,
                        okayTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                if (deleteIt==JOptionPane.YES_OPTION) {

                    try {

                        // Hourglass and disabled buttons are set before the thread starts, and the
                        // worker must undo them; a failure to create or start it goes to
                        // ExceptionHandler.die.
                        EraseOCSWorkerThread tgt = new EraseOCSWorkerThread();
                        Keysafe.getGUI().setHourGlass();
                        Keysafe.getGUI().disableButtons();
                        new Thread(tgt).start();
                    }
                    catch (Exception e) {
                        ExceptionHandler.die(e);
                    }
				}
            }
        } // actionPerformed()
        
    } // class ButtonListener
    

    
    /**
     * Inner class which erases  
     * OCSes.
     */
    class EraseOCSWorkerThread implements Runnable {
    	
        /**
         * Check whether a card of the OCS is in a slot of any module.
         *
         * @return  String[]  String[0] if not in; otherwise, module and slot.
         */    	
    	private String[] checkIt(CardSet cs) {

    		// Walks every slot of every module and stops at the first slot in Operator state whose
    		// card set equals cs, returning its module and slot IDs as strings, such as {"1", "0"}
    		// for module 1 slot 0. No match gives an empty array; an NFException goes to
    		// ExceptionHandler.die and, if that returns, also ends with the empty array.
    		try {
    			Module[] modules = Keysafe.getWorld().getModules();
                for (int i=0; i<modules.length; i++) {
                	Module m = modules[i];
                	Slot[] slots = m.getSlots();
                    
                    for (int j=0; j<slots.length; j++) {
                    	Slot s = slots[j];
                        // Only a slot holding an operator card has its card set compared with cs.
                        if (s.getSlotState() == NFKM_SlotState.Operator && s.getCardSet().equals(cs)) {
	                    	String[] res = new String[2];
			                res[0] = String.valueOf(m.getID().value);
			                res[1] = slots[j].getID().value + "";
			                return(res);
                        }
                    }
    			}
    		}
    		catch (NFException nfe) {
    			ExceptionHandler.die(nfe);
    		}
    		
			return(new String[0]);
    	}
    	
        /**
         * Runs off the event thread and reads the current table selection again before touching
         * any card set.
         */
        public void run() {
            try {
          	
            	// check that cardsets are not in the reader or slot
                boolean inSlot  = false;

                // The message starts with the card-in-slot text and gains one "Module: m Slot: s"
                // line per selected set found, at most one per set since checkIt stops at its
                // first match. Example: two sets in module 1, slots 0 and 2, add "Module: 1 Slot:
                // 0" and "Module: 1 Slot: 2".
                String smessage = mTextCardBody;
        		Object[] erasedCS = listOCSPane.getSelectedObjects();
        		for (int i=0; i< erasedCS.length; i++) {
        			CardSet cs = ((MultiTableOCS)erasedCS[i]).getOCS();
        			String[] s = checkIt(cs);
        			if (s.length==2)  {
        			    inSlot = true;
		                smessage += "Module: " + s[0] + " Slot: " + s[1] + "\n";
        			}
               	}
    	

                // A card of a selected set is still in a slot, so nothing is erased.
                if (inSlot) {
                    // One card in a slot blocks the whole batch; the hourglass and buttons are
                    // restored before the error dialog appears.
                    Keysafe.getGUI().clearHourGlass();
                    Keysafe.getGUI().enableButtons();
                    Utilities.showErrorMessage(smessage, mTextCardTitle);
                }
                else {   // all is now well, erase the card sets.
                    try {
                		// Rows leave the table before any erase runs; an NFException from one
                		// erase skips the remaining sets and goes to the failure dialog below.
                		Object[] selectedObjs = listOCSPane.deleteSelectedObjects();
                		for (int i=0; i<selectedObjs.length; i++) {
                		    CardSet cs = ((MultiTableOCS)selectedObjs[i]).getOCS();
                		    cs.erase();
                		}
                    } catch (IllegalArgumentException iae) {
                        // We have already tested that we can remove the row!
                    }
                    Keysafe.getGUI().clearHourGlass();
                    Keysafe.getGUI().enableButtons();

                    // Remove is turned off once the last row has been erased.
                    if (listOCSPane.getRowCount() == 0) {
                    	mRemoveButton.setEnabled(false);
                    }
	                Utilities.showSuccessMessage(mTextOkayBody, mTextOkayTitle);
                }
            } catch (final NFException y) {
            	// The NFException is logged, then the UI is restored and its message appended to
            	// the failure body on the event thread through invokeLater.
            	Keysafe.log(y);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        Keysafe.getGUI().clearHourGlass();
                        Keysafe.getGUI().enableButtons();
                        Utilities.showErrorMessage(mTextFailBody + y.getMessage(), mTextFailTitle);
                    }
                });
            }
            catch (ClassCastException cce) {
            	return;
            }
        }
    } // class EraseOCSWorkerThread

	
}
