package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ReplaceOCSDynamicPanel extends JPanel {

	private String mTextTitle = Keysafe.getString("ReplaceOCSDynamicPanel_Title");
	private String mTextInfo = Keysafe.getString("ReplaceOCSDynamicPanel_Introduction");
	private String mTextBack = Keysafe.getString("ReplaceOCSDynamicPanel_BackButton");
	private String mTextReplace = Keysafe.getString("ReplaceOCSDynamicPanel_ReplaceButton");
	
	private String mTextUnusableBody = Keysafe.getString("MainPanelReplaceOCS_Dialog_BadModuleNotUsableBody");
	private String mTextUnusableTitle = Keysafe.getString("MainPanelReplaceOCS_Dialog_BadModuleNotUsableTitle");
	private String mTextOkayBody = Keysafe.getString("MainPanelReplaceOCS_Dialog_FinishedBody");
	private String mTextOkayTitle = Keysafe.getString("MainPanelReplaceOCS_Dialog_FinishedTitle");
	private String mTextFailBody = Keysafe.getString("MainPanelReplaceOCS_Dialog_BadReplaceOCSBody");
	private String mTextFailTitle = Keysafe.getString("MainPanelReplaceOCS_Dialog_BadReplaceOCSTitle");
	
	private MainPanelReplaceOCS mPriorScreen = null;

	private MultiTable multiTableOCSs = null;

	private JButton mBackButton = null;
	private JButton mNextButton = null;
	
	public ReplaceOCSDynamicPanel(MainPanelReplaceOCS priorScreen) {
		mPriorScreen = priorScreen;
		
		// Create the buttons
		mBackButton = new JButton(mTextBack);
		mBackButton.addActionListener(new MyButtonListener());
		
		mNextButton = new JButton(mTextReplace);
		// The button starts disabled; setButtonState enables it once the selection allows a
		// replacement.
		mNextButton.setEnabled(false);
		mNextButton.addActionListener(new MyButtonListener());
		
		// Create constraints object
		GridBagConstraints c = new GridBagConstraints();
		// Add background colour
		setBackground(Color.white);
		// Set the layout manager for this panel
		setLayout(new GridBagLayout());
		
		try {
			// Get all the OCSs in the world
			CardSet[] ocss = Keysafe.getWorld().getCardSets(null);

			// There is one table row per card set, in the order getCardSets returns them; an empty
			// world gives an empty table.
			Vector v = new Vector(ocss.length);
			for (int i = 0; i < ocss.length; i++) {
				v.addElement(new MultiTableOCS(ocss[i]));
			}
			
			// Read the column names and widths
			String COLUMN_NAME_1 = Keysafe.getString("ListOCSPane_Name");
			String COLUMN_NAME_2 = Keysafe.getString("ListOCSPane_K");
			String COLUMN_NAME_3 = Keysafe.getString("ListOCSPane_N");
			String COLUMN_NAME_4 = Keysafe.getString("ListOCSPane_Persistent");
			String COLUMN_NAME_5 = Keysafe.getString("ListOCSPane_Timeout");
			String COLUMN_NAME_6 = Keysafe.getString("ListOCSPane_Recoverable_Key_Count");
			String COLUMN_NAME_7 = Keysafe.getString("ListOCSPane_Unrecoverable_Key_Count");
			int COLUMN_WIDTH_1 = Keysafe.getInt("ListOCSPane_Name.width");
			int COLUMN_WIDTH_2 = Keysafe.getInt("ListOCSPane_K.width");
			int COLUMN_WIDTH_3 = Keysafe.getInt("ListOCSPane_N.width");
			int COLUMN_WIDTH_4 = Keysafe.getInt("ListOCSPane_Persistent.width");
			int COLUMN_WIDTH_5 = Keysafe.getInt("ListOCSPane_Timeout.width");
			int COLUMN_WIDTH_6 = Keysafe.getInt("ListOCSPane_Recoverable_Key_Count.width");
			int COLUMN_WIDTH_7 = Keysafe.getInt("ListOCSPane_Unrecoverable_Key_Count.width");
			
			// These names must stay in the same order as the widths below, because MultiTable
			// pairs them by position.
			String[] columnNames = {	COLUMN_NAME_1,
										COLUMN_NAME_2,
										COLUMN_NAME_3,
										COLUMN_NAME_4,
										COLUMN_NAME_5,
										COLUMN_NAME_6,
										COLUMN_NAME_7};
			int[] columnWidths = {	COLUMN_WIDTH_1,
									COLUMN_WIDTH_2,
									COLUMN_WIDTH_3,
									COLUMN_WIDTH_4,
									COLUMN_WIDTH_5,
									COLUMN_WIDTH_6,
									COLUMN_WIDTH_7};
			
			multiTableOCSs = new MultiTable(columnNames, columnWidths, v);
			multiTableOCSs.addSelectionListener(new MySelectionListener());
			// This runs once after the listener is attached, so the initial button state matches
			// the initial selection.
			setButtonState();
			
		} catch (Exception x) {
			// Any failure while building the table ends through ExceptionHandler.die, so later
			// code assumes multiTableOCSs is set.
			ExceptionHandler.die(x);
		}
		
		// Create a default panel for this screen
		Utilities.createDefaultPanel(this, mTextTitle, mTextInfo);
		
		// Add the components to the panel
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		// Set top and bottom insets to 5, left and right insets to 10
		c.insets = new Insets(5, 10, 5, 10);
		// Set the vertical weight of this row to 1.0, as this is our one
		// variable size component
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = GridBagConstraints.RELATIVE;
		// The table is the only row with vertical weight, so it takes all extra height when the
		// panel is resized.
		add(multiTableOCSs, c);
		
		// Reset Component Sizes to be the default (minimum) ones
		c.weighty = 0.0;
	
		// Add the Buttons
		c.anchor = GridBagConstraints.SOUTHWEST;
		c.fill = GridBagConstraints.NONE;
		// The back button spans two cells, and the replace button then takes the rest of the same
		// row.
		c.gridwidth = 2;
		add(mBackButton, c);
		
		c.anchor = GridBagConstraints.SOUTHEAST;
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(mNextButton, c);

		// Set the previous page so the new buttons panel will be accessible
		priorScreen.setFirstPanelTabComponent(mBackButton); 
	}
	
	private void setButtonState() {
		int[] totalSelected = multiTableOCSs.getSelectedRows();
		// The replace button is enabled only when getSelectedRows returns exactly two entries
		// holding the same row index; any other count, including none, leaves it disabled.
		if (totalSelected.length == 2 && totalSelected[0] == totalSelected[1]) {
			mNextButton.setEnabled(true);
		} else {
			mNextButton.setEnabled(false);
		}
	}

	private class MySelectionListener implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {
			setButtonState();	
		}
	}
	
	private class MyButtonListener implements ActionListener {

		public MyButtonListener() {
			super();
		}

		public void actionPerformed(ActionEvent ae) {
			
			// Check which button was pressed
			JButton jb = (JButton)ae.getSource();
			// Both buttons share this listener, so any source other than the back button is
			// treated as replace.
			if (jb == mBackButton)	 {
				
				// Go back the last panel
				mPriorScreen.success();
			} else {
				try {
					// Get the active module
					Module module = Keysafe.getGUI().getModuleTree().getActiveModule();
					// With no active module the press does nothing, and no message is shown.
					if (null==module) {
						return;
					}
					// An unusable module stops here with an error dialog, before any cursor or
					// button state is changed.
					if (!module.isUsable()) {
						Utilities.showErrorMessage(mTextUnusableBody,
												   mTextUnusableTitle);
						return;
					}
					
					// The first slot of the active module is the only one used for the
					// replacement.
					Slot slot = module.getSlots()[0];
				
					// Create the worker
					ReplaceOCSWorkerThread wt = new ReplaceOCSWorkerThread(slot);
				
					// Now launch the worker
					Keysafe.getGUI().setHourGlass();
					// The buttons are disabled before the worker starts so that a second replace
					// cannot be launched while one runs; the worker's callbacks re-enable them.
					Keysafe.getGUI().disableButtons();
					new Thread(wt).start();
				
				} catch (Exception x) {
					ExceptionHandler.die(x);
				}
			}
		}
	}
	

	/***********************************************
	 *  Create the ReplaceOCSWorkerThread Class     *
	 ***********************************************/
	class ReplaceOCSWorkerThread implements Runnable {
		
		private Slot slot;
		
		ReplaceOCSWorkerThread(Slot s) {
			super();
			slot = s;// Set the slot reference
		}

		public void run() {
			try {					
				((MultiTableOCS)multiTableOCSs.getSelectedObjects()[0]).getOCS().replaceCardSet(slot);
				// Need to run some code when the event dispatch thread next gets control
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						
						// Clear the Hourglass cursor
						Keysafe.getGUI().clearHourGlass();
						Keysafe.getGUI().enableButtons();
						
						// Tell the user that everything was fine and go back a panel
						Utilities.showSuccessMessage(mTextOkayBody,
								 					 mTextOkayTitle);
						mPriorScreen.success();
					}
				});
			} catch (NFException x) {
				Keysafe.log(x);
				// The cursor and buttons are restored on failure too; otherwise the GUI would stay
				// disabled after the hourglass was set.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						
						// Clear the Hourglass cursor
						Keysafe.getGUI().clearHourGlass();
						Keysafe.getGUI().enableButtons();
							
						
						// An NFUserException gets no error dialog, but the screen still goes back
						// through failure().
						if (!(x instanceof NFUserException)) {
							// The user has not cancelled the operation, so must
							// have encountered a problem
							Utilities.showErrorMessage(mTextFailBody + x.getMessage(),
													   mTextFailTitle);
						}
						// Go back a screen either way
						mPriorScreen.failure();
					}
				});					
			} catch (IllegalArgumentException x) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						
						// Clear the Hourglass cursor
						Keysafe.getGUI().clearHourGlass();
						Keysafe.getGUI().enableButtons();
						
						Utilities.showErrorMessage(mTextFailBody + x.getMessage(),
												   mTextFailTitle);
						mPriorScreen.failure();
					}
				});
			} catch (ClassCastException x) {
				// This dialog is shown directly from the worker thread, not through invokeLater,
				// and the hourglass and disabled buttons set before the thread started are not
				// restored here.
				Utilities.showErrorMessage(x.getClass() + "\n" + x.getMessage(), "Error");
			}
		}	
	}
}
