/*
 * Shows the live state of the card in the first slot of the active module and offers erase,
 * change-passphrase and recover actions that suit that state. A Swing timer polls the slot every
 * 100 ms. A tick refreshes the display only when the slot's insertion count has changed or
 * activate has set the readSlot flag, and each refresh sets the two status labels and decides
 * which action buttons are enabled. Pressing an action button stops polling and hands this panel,
 * the world and the slot to a worker thread, while Back stops polling and activates the prior
 * panel. activate and deactivate start and stop the timer and disable and re-enable the module
 * tree, with the busy flag keeping the tree disabled on deactivate.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_Card;
import com.solrilor.km.marshall.NFKM_SlotInfo_flags;
import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.marshall.M_Word;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The constructor ends by calling activate, so polling starts as soon as the panel has been built.
 */
public class ExamineCardDynamicPanel extends ParentPanel {

    private Timer timer;
    private SecurityWorld world;
    private Module module;
    private Slot slot;
    /**
     * Set by activate to force the next timer tick to re-read the slot even when the insertion
     * count is unchanged; that tick clears it again.
     */
    private boolean readSlot; 

    /**
     * While true, deactivate leaves the module tree disabled; it is changed only through the set
     * and clear methods below.
     */
    private boolean busyExamineFlag = false;
    /**
     * Lets the inner listener classes pass this panel to the worker threads they start.
     */
    private final ExamineCardDynamicPanel examineCardDynamicPanel = this;

    private String mTxtUseModBody  = Keysafe.getString("ExamineCardDynamicPanel_Dialog_UnusableModuleSelectedBody");
    private String mTxtUseModTitle = Keysafe.getString("ExamineCardDynamicPanel_Dialog_UnusableModuleSelectedTitle");
    private String mTxtBack        = Keysafe.getString("ExamineCardDynamicPanel_BackButton");
    private String mTxtChange      = Keysafe.getString("ExamineCardDynamicPanel_ChangePassphraseButton");
    private String mTxtErase       = Keysafe.getString("ExamineCardDynamicPanel_EraseButton");
    private String mTxtRecover     = Keysafe.getString("ExamineCardDynamicPanel_RecoverButton");
    /**
     * Initial label texts, shown until the first timer tick fills in the real slot state.
     */
    private String mTxtDisp        = Keysafe.getString("ExamineCardDynamicPanel_SlotUnknown");
    private String mTxtDispRaw     = Keysafe.getString("ExamineCardDynamicPanel_SlotUnknownRaw");

    private JButton buttBack = new JButton(mTxtBack);
    private JButton buttChange = new JButton(mTxtChange);
    private JButton buttErase = new JButton(mTxtErase);
    private JButton buttRecover = new JButton(mTxtRecover);

    private JLabel labelDisp = new JLabel(mTxtDisp);
    private JLabel labelDispRaw = new JLabel(mTxtDispRaw);

    // for the ParentPanel switching
    ParentPanelInterface mPrior = null;
    ParentPanelInterface mainPanel = null;


    /**
     * prior is the panel that Back activates, and mainPanelIn is the one that reactivate
     * activates.
     */
    public ExamineCardDynamicPanel(ParentPanelInterface prior, ParentPanelInterface mainPanelIn)
    {    
        super( prior );

        mPrior = prior;
        mainPanel = mainPanelIn;
   
        try {
            // getWorld updates the world before returning it, so the usability check below sees
            // current module state.
            world = Keysafe.getWorld();   
            // The module active in the tree is the one examined; activate then disables the tree
            // so the selection cannot change while this panel is shown.
            module = Keysafe.getGUI().getModuleTree().getActiveModule();
            if(module == null) {
                return;
            }
            if(!module.isUsable()) {
                Utilities.showErrorMessage(mTxtUseModBody, mTxtUseModTitle );
                return;
            }
            // Only slot index 0 of the module is examined.
            slot = module.getSlots()[0];
            
        } catch(Exception e){
            ExceptionHandler.die(e);
        }
        
        // The introduction text is formatted with {0} as the module ID and {1} as the slot ID, for
        // example module 1 and slot 0.
        JPanel loadCardPanel = Utilities.createDefaultPanel(
                                       Keysafe.getString("ExamineCardDynamicPanel_Title"),
                                       MessageFormat.format(Keysafe.getString("ExamineCardDynamicPanel_Introduction"),
                                                                   new Object[] {Long.toString(slot.getModule().getID().value),
                                                                                 Long.toString(slot.getID().value)}));

        setViewportView( loadCardPanel );
        
	    // Labels
	    GridBagConstraints c = new GridBagConstraints();
	    c.gridx = 0;
	    c.insets = new Insets(10, 20, 10, 20);
        c.insets = new Insets(5, 10, 5, 10);
        c.insets = new Insets(0,0,0,0);
        c.fill = GridBagConstraints.NONE;
		// REMAINDER puts each label on its own row, with the raw state name above the readable
		// text.
		c.gridwidth = GridBagConstraints.REMAINDER;
	    
	    loadCardPanel.add(labelDispRaw, c);
	    loadCardPanel.add(labelDisp, c);
        // Nothing is enabled until a poll has read the card, and activate at the end of the
        // constructor forces that first read.
        buttErase.setEnabled(false);
        buttChange.setEnabled(false);
        buttRecover.setEnabled(false);

		// Actions
		buttChange.addActionListener( new MyButtonListener() );
		buttErase.addActionListener( new MyButtonListener() );
        buttBack.addActionListener( new MyButtonListener() );
		buttRecover.addActionListener( new MyButtonListener() );

        // Space to shove stuff to the bottom of the panel...
        JPanel mainButtonPanel = new JPanel( new GridBagLayout() );
		// Filling both ways with weight 1 makes the button panel take all the space left below the
		// labels.
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
        mainButtonPanel.setBackground(Color.white);
        loadCardPanel.add(mainButtonPanel, c);

		// Buttons panel
        GridBagConstraints cb = new GridBagConstraints();
        cb.insets = new Insets(5, 10, 5, 10);
		cb.fill = GridBagConstraints.NONE;
		cb.anchor = GridBagConstraints.NORTH;
		cb.gridwidth = GridBagConstraints.REMAINDER;
		cb.weightx = 1.0;

		// Put the back buton at the bottom
		GridBagConstraints cbBack = new GridBagConstraints();
        cbBack.insets = new Insets(5, 10, 5, 10);
		cbBack.fill = GridBagConstraints.NONE;
		cbBack.anchor = GridBagConstraints.SOUTH;
		cbBack.gridwidth = GridBagConstraints.REMAINDER;
		// A vertical weight of 1 with a SOUTH anchor lets the Back button's row absorb spare
		// height, so Back sits at the bottom.
		cbBack.weighty = 1.0;
		cbBack.weightx = 1.0;
	
        // The strut takes the first row and spaces the action buttons away from the labels.
        mainButtonPanel.add(Box.createVerticalStrut(20), cb );   
		// Width 2 keeps Erase and Change side by side on one row, and Recover, added with
		// REMAINDER, closes that row.
		cb.gridwidth = 2;
		mainButtonPanel.add(buttErase, cb);
		mainButtonPanel.add(buttChange, cb);		
		cb.gridwidth = GridBagConstraints.REMAINDER;
        // put recover button on the right
		mainButtonPanel.add(buttRecover, cb);
        mainButtonPanel.add(buttBack, cbBack);

        // Back button is the first tab component
        this.setFirstPanelTabComponent( buttBack );

        // Update display info every 100ms
        timer = new Timer(100, new CardWatcherTimerListener());

        // Starts polling, forces the first slot read and disables the module tree.
        activate();
    }

    /**
     * A Swing Timer fires on the event dispatch thread, so this listener changes labels and
     * buttons directly.
     */
    private class CardWatcherTimerListener
        implements ActionListener
    {
        /**
         * Insertion count seen at the last refresh; a value from getIC that differs from it
         * triggers a new read.
         */
        private M_Word lastInsertCount = new M_Word();

        public void actionPerformed( ActionEvent evt ) {
            try {
                M_Word slotIC = slot.getIC();
                // Otherwise the tick changes nothing, so between card changes the labels and
                // buttons keep their last state.
                if( lastInsertCount.value != slotIC.value || readSlot ) {
                    readSlot = false;
                    lastInsertCount.value = slotIC.value;
                    // update re-reads the slot so that getSlotState, getData and getCardSet below
                    // describe the card now present.
                    slot.update();
            
                    long slotState = slot.getSlotState();
                    String slotStateTxt = "";
                    // Each case picks the status text and sets which action buttons are enabled
                    // for that state.
                    switch( (int) slotState ) {
                        case NFKM_SlotState.UnusedTableEntry: slotStateTxt = Keysafe.getString( "ExamineCardDynamicPanel_SlotUnused" ); 
                                                             buttErase.setEnabled(false);
                                                             buttChange.setEnabled(false);
                                                             buttRecover.setEnabled(false);
                                                             break;
                        // With the slot empty there is no card to act on, so every action is off.
                        case NFKM_SlotState.Empty:           slotStateTxt = Keysafe.getString( "ExamineCardDynamicPanel_SlotEmpty" );  
                                                             buttErase.setEnabled(false);
                                                             buttChange.setEnabled(false);
                                                             buttRecover.setEnabled(false);
                                                             break;
                        case NFKM_SlotState.Blank:
                        // Blank and Unformatted share one branch. Their text comes from the key
                        // ExamineCardDynamicPanel_Slot followed by the state name from
                        // NFKM_SlotState.toString, and all actions stay off.
                        case NFKM_SlotState.Unformatted:     slotStateTxt =   Keysafe.getString(   "ExamineCardDynamicPanel_Slot" +
                                                                                            NFKM_SlotState.toString(slot.getSlotState()));  
                                                             buttErase.setEnabled(false);
                                                             buttChange.setEnabled(false);
                                                             buttRecover.setEnabled(false);  
                                                             break;
                        // Admin cards allow only a passphrase change.
                        case NFKM_SlotState.Admin:           slotStateTxt = Keysafe.getString( "ExamineCardDynamicPanel_SlotAdmin" );  
                                                             // No erase option for Admin Cards
                                                             buttRecover.setEnabled(false);
                                                             buttErase.setEnabled(false);
                                                             buttChange.setEnabled(true);
                                                             break;
                        // Operator cards allow erase and change, and their status text names the
                        // share number and the card set.
                        case NFKM_SlotState.Operator:        buttErase.setEnabled(true);
                                                             buttChange.setEnabled(true);

                                                             // Only a recoverable card enables the "Recover" button.
                                                             if((slot.getData().card.flags & NFKM_Card.flags_RecoverablePIN) == NFKM_Card.flags_RecoverablePIN &&
                                                                (slot.getData().flags & NFKM_SlotInfo_flags.f_Passphrase) == NFKM_SlotInfo_flags.f_Passphrase) {

                                                                   // Both bits must be set, the card's RecoverablePIN
                                                                   // flag and the slot's Passphrase flag; a card with
                                                                   // RecoverablePIN alone still gets the plain operator
                                                                   // text.
                                                                   slotStateTxt =  Keysafe.getString( "ExamineCardDynamicPanel_SlotOperatorRecoverable" );
                                                                   buttRecover.setEnabled(true);

                                                             } else {
                                                                 slotStateTxt =  Keysafe.getString( "ExamineCardDynamicPanel_SlotOperator" );
                                                             }
        
                                                             // {0} is the card's share number and {1} its card
                                                             // set name, so share number 2 in a set named Alpha
                                                             // gives {0}=2 and {1}=Alpha.
                                                             slotStateTxt = MessageFormat.format(slotStateTxt,
                                                                                                 new Object[] {Long.toString(slot.getData().shareno.value),
                                                                                                 slot.getCardSet().getName()});
                                                             break;
                        // This state and Partial allow Erase only.
                        case NFKM_SlotState.Unidentified:    slotStateTxt = Keysafe.getString( "ExamineCardDynamicPanel_SlotUnidentified" );  
                                                             buttErase.setEnabled(true);
                                                             buttChange.setEnabled(false);
                                                             buttRecover.setEnabled(false);
                                                             break;
                        case NFKM_SlotState.Error:           slotStateTxt = Keysafe.getString( "ExamineCardDynamicPanel_SlotError" ); 
                                                             buttErase.setEnabled(false);
                                                             buttChange.setEnabled(false);
                                                             buttRecover.setEnabled(false);
                                                             break;
                        case NFKM_SlotState.Partial:         slotStateTxt = Keysafe.getString( "ExamineCardDynamicPanel_SlotPartial" ); 
                                                             buttErase.setEnabled(true);
                                                             buttChange.setEnabled(false);
                                                             buttRecover.setEnabled(false);
                                                             break;
                        // Any state not listed above shows generic text and disables every action.
                        default:                             slotStateTxt = Keysafe.getString( "ExamineCardDynamicPanel_SlotDefault" );  
                                                             buttErase.setEnabled(false);
                                                             buttChange.setEnabled(false);
                                                             buttRecover.setEnabled(false);
                    }

                    // Update display
                    labelDisp.setText( slotStateTxt );
                    // The raw label shows the state name from NFKM_SlotState.toString, independent
                    // of the message lookups used above.
                    labelDispRaw.setText( NFKM_SlotState.toString(slot.getSlotState()));
                }
            } catch( NFException nfe ) {
                // A failure while reading the slot during polling is passed to
                // ExceptionHandler.die.
                ExceptionHandler.die( nfe );
            }
        }
    }

    public void activate() {
        super.activate();
        // Forces a refresh even when the same card is still in the slot since the panel was last
        // shown.
        readSlot = true; // Will force refresh
        timer.start();
        // Keeps the examined module fixed while this panel is active.
        Keysafe.getGUI().disableModuleTree();
    }

    /**
     * Stops polling; the module tree is re-enabled only when the busy flag is clear.
     */
    public void deactivate() {
        timer.stop();
        if(!getBusyExamineFlag()) {
            Keysafe.getGUI().enableModuleTree();
        }
        super.deactivate();
    }

    /**
     * Returns to the main panel given at construction, not to the prior panel.
     */
    public void reactivate() {
        mainPanel.activate();
    }

    public void setBusyExamineFlag() {
        busyExamineFlag = true;
    }


    public void clearBusyExamineFlag() {
        busyExamineFlag = false;
    }

    public boolean getBusyExamineFlag() {
        return busyExamineFlag;
    }

    /**
     * One instance serves each button and dispatches on the event source; any source other than
     * Change, Erase or Recover is handled as Back.
     */
    class MyButtonListener implements ActionListener {
	    public void actionPerformed (ActionEvent e) {
            JButton source = (JButton)e.getSource();
            
            //Handle  buttons.
            if ( source == buttChange ) { // "Change Pass" button
		        // Polling stops first so the timer cannot change labels or buttons while the
		        // worker runs.
		        timer.stop();
		
		        // Start the change passphrase thread
			    Keysafe.getGUI().setHourGlass();
                // The hourglass and disabled buttons mark the UI as busy while ChangeThread runs
                // on its own thread, off the event thread.
                Keysafe.getGUI().disableButtons();
		
                ChangeThread d = new ChangeThread( examineCardDynamicPanel, world, slot);
                new Thread(d).start();
		    } else if ( source == buttErase) { // Erase Card button
		    	// Polling is paused while the confirmation dialog is open.
		    	timer.stop();
                String message = Keysafe.getString( "ExamineCardDynamicPanel_Dialog_EraseConfirmBody" );
                String title = Keysafe.getString( "ExamineCardDynamicPanel_Dialog_EraseConfirmTitle" );
                int r = JOptionPane.showConfirmDialog( Keysafe.getGUI(), message, title,
                                                       JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
                // Any other answer, including closing the dialog, resumes polling.
                if( r == JOptionPane.YES_OPTION ) {      
                    Keysafe.getGUI().setHourGlass();
                    Keysafe.getGUI().disableButtons();
                    // EraseThread also receives the module, unlike the change and recover threads.
                    EraseThread d = new EraseThread( examineCardDynamicPanel, world, module, slot);
                    new Thread(d).start();
                } else {
                    timer.start();
                }
            }
		    else if ( source == buttRecover) { // Recover Card button
				timer.stop();

				try {
					// When the world has passphrase recovery disabled, an error is shown, polling
					// resumes and no thread is started.
					if(!world.isPPRecoveryEnabled()) {
						String body = Keysafe.getString("ExamineCardDynamicPanel_Dialog_DisabledRecoverPassphraseBody");
						String title = Keysafe.getString("ExamineCardDynamicPanel_Dialog_DisabledRecoverPassphraseTitle");
						Utilities.showErrorMessage(body, title);
						timer.start();
						return;
					}
				} catch (NFException ex) {
					// A failure reading the recovery setting is only logged, and the recover
					// thread is still started.
					Keysafe.log(ex);
				}

			    Keysafe.getGUI().setHourGlass();
	            Keysafe.getGUI().disableButtons();
	
	            RecoverThread d = new RecoverThread(examineCardDynamicPanel, world, slot);
                (new Thread(d)).start();
            } else { // "Back" button
		        timer.stop();
                // The timer stays stopped and the prior panel is activated.
                mPrior.activate();
            }
        }
    }

}
