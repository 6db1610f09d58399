/*
 * Lists the soft cards returned by the world in a MultiTable, with buttons to create a soft card,
 * change a passphrase and remove the selected cards. Remove is enabled only through
 * updateActionButtons, which runs after layout, on each selection change and after an erase
 * succeeds or fails. Removing counts the keys the selected cards protect, asks for confirmation,
 * then erases on a new thread that reports back to the event thread with invokeLater. Any
 * exception while building the panel goes to ExceptionHandler.die.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Key;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SoftCard;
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

public class ListSoftCardsDynamicPanel extends JPanel {

	private ParentPanelInterface parentPanel = null;
	
	private MultiTable listSoftcardsPane;
	private JButton removeButton;
	/**
	 * The panel on which the create and change-passphrase panels are opened.
	 */
	private ParentPanel localParent;
	
	
	public ListSoftCardsDynamicPanel( ParentPanelInterface parentPanel, ParentPanel localParent ) {

		try {

			Keysafe.getGUI().setHourGlass();
			
			this.parentPanel = parentPanel;
			this.localParent = localParent;

			JButton createButton = new JButton( Keysafe.getString("MainPanelSoftCards_CreateButton") );
			createButton.addActionListener( new CreateButtonActionListener(localParent) );

			JButton changePassphraseButton = new JButton( Keysafe.getString("MainPanelSoftCards_ChangePassphraseButton") );
			changePassphraseButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Reads the field, which the constructor has already set to the same object as
					// the parameter.
					MainPanelChangeSoftCardPassphrase main = new MainPanelChangeSoftCardPassphrase( ListSoftCardsDynamicPanel.this.localParent );
					main.activate();
				}
			});
			// enable/disable this button, as it's useless if recovery is not enabled
			changePassphraseButton.setEnabled( Keysafe.getNonUpdatedWorld().isPPRecoveryEnabled() );

			String removeButtonTitle = Keysafe.getString( "ListSoftCardsDynamicPanel_RemoveButton" );
			removeButton = new JButton( removeButtonTitle );
			removeButton.addActionListener( new EraseButtonListener() );

			// Four columns; titles and widths must stay in the same order in the two arrays built
			// below.
			String colName = Keysafe.getString( "ListSoftCardsPane_Name" );
			String colPINrecovery = Keysafe.getString( "ListSoftCardsPane_PINRecoveryEnabled" );
			String colRecoverables = Keysafe.getString( "ListSoftCardsPane_Recoverable_Key_Count" );
			String colUnrecoverables = Keysafe.getString( "ListSoftCardsPane_Unrecoverable_Key_Count" );
			int colNameWidth = Keysafe.getInt( "ListSoftCardsPane_Name.width" );
			int colPINwidth = Keysafe.getInt( "ListSoftCardsPane_PINRecoveryEnabled.width" );
			int colRecWidth = Keysafe.getInt( "ListSoftCardsPane_Recoverable_Key_Count.width" );
			int colUnrecWidth = Keysafe.getInt( "ListSoftCardsPane_Unrecoverable_Key_Count.width" );

			// Define column titles.
			String [] columnTitles = { colName, colPINrecovery, colRecoverables, colUnrecoverables };
			// Define column widths.
			int [] columnWidths = { colNameWidth, colPINwidth, colRecWidth, colUnrecWidth };
			// Now define the MultiTable containing the appropriate data.
			listSoftcardsPane = new MultiTable( columnTitles, columnWidths, loadData() );
			// The listener keeps Remove in step with the selection from here on; row 0 is then
			// preselected when the table has rows.
			listSoftcardsPane.addSelectionListener( new SoftCardSelectionListener() );
			// Select the first row if there is one.
			if( listSoftcardsPane.getRowCount() > 0 )
				listSoftcardsPane.setSelectedRows(new int[]{0, 0});

			Utilities.createDefaultPanel(
					this,
					Keysafe.getString( "ListSoftCardsDynamicPanel_Title" ),
					Keysafe.getString( "ListSoftCardsDynamicPanel_Introduction" ) );

			GridBagConstraints c = new GridBagConstraints();
			c.anchor = GridBagConstraints.EAST;
			// RELATIVE and REMAINDER stack the table on its own row; its fill is then widened to
			// BOTH with weights 1.0, so it takes all spare space.
			c.gridy = GridBagConstraints.RELATIVE;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets( 5, 10, 5, 10 );

			c.weightx = 1.0; 
			c.weighty = 1.0;
			c.fill = GridBagConstraints.BOTH;
			add( listSoftcardsPane, c );

			c.weightx = 0.0; 
			c.weighty = 0.0;
			c.fill = GridBagConstraints.NONE;
			// Create and change-passphrase each span two cells, and Remove with REMAINDER closes
			// the button row.
			c.gridwidth = 2;
			add( createButton, c );

			c.weightx = 0.0; 
			c.weighty = 0.0;
			c.fill = GridBagConstraints.NONE;
			c.gridwidth = 2;
			add( changePassphraseButton, c );

			c.weightx = 0.0; 
			c.weighty = 0.0;
			c.fill = GridBagConstraints.NONE;
			c.gridwidth = GridBagConstraints.REMAINDER;
			add( removeButton, c );

			// Sets the initial Remove state from whatever selection exists once the table and
			// buttons are in place.
			updateActionButtons();

			Keysafe.getGUI().clearHourGlass();

		} catch (Exception e) {
			ExceptionHandler.die(e);
		}

	}

	private Vector loadData() {
		Vector v = new Vector();
		try {
			// On NFException the rows built so far are returned, none if getSoftCards itself
			// fails, so the panel opens with a shorter or empty table instead of stopping.
			SoftCard [] listSoftCards = Keysafe.getWorld().getSoftCards();
			for (int i = 0; i<listSoftCards.length; i++)
				v.add( new MultiTableSoftCard(listSoftCards[i]) );
		} catch (NFException nfe) {
			return v;
		}
		// Return the Vector.
		return(v);
	}

	private void updateActionButtons() {
		boolean b = true;

		// Remove is enabled only when getSelectedRows returns exactly two entries, the shape of
		// the {0, 0} selection set in the constructor; any other length disables it.
		if (listSoftcardsPane.getSelectedRows().length != 2)
			b = false;

		removeButton.setEnabled(b);
	}

	private class CreateButtonActionListener implements ActionListener {

		private ParentPanel parentPanel;

		public CreateButtonActionListener( ParentPanel pp ) {
			this.parentPanel = pp;
		}

		public void actionPerformed(ActionEvent ae ) {
			// get the module.
			try {
				// Without an active module the click does nothing; with one, the module tree is
				// disabled and the module is passed to the soft-card creation panel.
				Module m = Keysafe.getGUI().getModuleTree().getActiveModule();
				if (m != null) {
					Keysafe.getGUI().disableModuleTree();

					MainPanelInitSoftCard main = new MainPanelInitSoftCard( parentPanel, m );
					main.activate();
				}
			} catch (Exception e) {
				ExceptionHandler.die(e);
			}
		}

	}


	private class EraseButtonListener implements ActionListener {

		public EraseButtonListener() {
			// do nothing
		}

		public void actionPerformed(ActionEvent ae ) {

			// count the keys protected by the selected softcards
			int numKeys = 0;
			try {
				// Every key from listKeys(null) is refreshed and counted once for each selected
				// soft card that protects it. Example: cards P and Q selected, keys A and B on P
				// and C on Q gives numKeys 3.
				Object[] selectedSCs = listSoftcardsPane.getSelectedObjects();
				Key[] key = Keysafe.getWorld().listKeys( null );
				for (int i=0 ; i<selectedSCs.length ; i++) {
					SoftCard sc = ( (MultiTableSoftCard)selectedSCs[i] ).getSoftCard();
					for (int j=0 ; j<key.length ; j++) {
						Key k = key[j];
						k.update();
						SoftCard rsc = k.getSoftCard();
						if (k.isSoftCardProtected() && rsc.equals( sc ) )
							numKeys++;
					}
				}
			} catch (NFException nfe) {
				// perhaps not as many problems as we think!
			} catch (ClassCastException cce) {
				// shouldn't get here
			}

			// After an NFException or ClassCastException the count stops where it failed and the
			// dialog still appears, with a smaller number or no warning.
			String okayTitle   = Keysafe.getString("ListSoftCardsDynamicPanel_Dialog_ConfEraseSoftCardsTitle");
			String okayBody = Keysafe.getString("ListSoftCardsDynamicPanel_Dialog_ConfEraseSoftCardsBody");

			// provide a warning about protected keys
			if ( numKeys > 0 ) {
				// Example: with numKeys 2 the body becomes the pre text, " 2 ", the post text,
				// then the normal confirmation body.
				String warningBefore = Keysafe.getString("ListSoftCardsDynamicPanel_Dialog_ConfEraseSoftCardsProtectingPre");
				String warningAfter  = Keysafe.getString("ListSoftCardsDynamicPanel_Dialog_ConfEraseSoftCardsProtectingPost");
				String warningNum = String.valueOf( numKeys );
				String warning = warningBefore + " " + warningNum + " " + warningAfter;
				okayBody = warning + okayBody;
			}

			int deleteIt = JOptionPane.showConfirmDialog(
					Keysafe.getGUI(),
					okayBody,
					okayTitle,
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);			

			// Only YES starts the erase; the hourglass and disabled buttons set here are undone by
			// the worker's posted callbacks.
			if (deleteIt == JOptionPane.YES_OPTION) {
				try {
					EraseSoftCardsWorkerThread tgt = new EraseSoftCardsWorkerThread();
					Keysafe.getGUI().setHourGlass();
					Keysafe.getGUI().disableButtons();
					new Thread(tgt).start();
				} catch (Exception e ) {
					ExceptionHandler.die(e);
				}

			}

		}

		/**
		 * Inner class which erases the selected soft cards
		 * in another thread.
		 */
		private class EraseSoftCardsWorkerThread implements Runnable {

			public EraseSoftCardsWorkerThread() {
				// do nothing
			}

			public void run() {
				try {
					// Attempt to erase the selected soft cards.
					Object[] selectedObjs = listSoftcardsPane.deleteSelectedObjects();
					// Rows are removed from the table before the erases; an NFException from one
					// card skips the rest.
					for (int i=0; i<selectedObjs.length; i++) {
						SoftCard sc = ( (MultiTableSoftCard)selectedObjs[i]).getSoftCard();
						sc.erase();
					}
					// UI restore and the success message run on the event thread, where
					// updateActionButtons re-reads the now smaller selection.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							Keysafe.getGUI().clearHourGlass();
							Keysafe.getGUI().enableButtons();
							updateActionButtons();
							Utilities.showSuccessMessage(
									Keysafe.getString("ListSoftCardsDynamicPanel_Dialog_FinishedBody"), 
									Keysafe.getString("ListSoftCardsDynamicPanel_Dialog_FinishedTitle") );
						}
					});


				} catch (NFException | IllegalArgumentException ex) {
					// An empty selection makes deleteSelectedObjects throw
					// IllegalArgumentException, handled here like an NFException; ex is implicitly
					// final in a multi-catch, so the inner Runnable can read it.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							Keysafe.getGUI().clearHourGlass();
							Keysafe.getGUI().enableButtons();
							updateActionButtons();
							String errorBody = Keysafe.getString("ListSoftCardsDynamicPanel_Dialog_BadEraseSoftCardsBody");
							String errorTitle = Keysafe.getString("ListSoftCardsDynamicPanel_Dialog_BadEraseSoftCardsTitle");
							Utilities.showErrorMessage( errorBody + ex.getMessage(), errorTitle );
						}
					});
				} catch (ClassCastException cce) {
					// With a bad row type the thread ends without posting anything, leaving the
					// hourglass set and the buttons disabled.
					return;
				}
			}
		}

	}


	/**
	 * Inner class which defines the selection listener.
	 */
	private class SoftCardSelectionListener implements ListSelectionListener  {
		public SoftCardSelectionListener() {
			// do nothing
		}
		public void valueChanged(ListSelectionEvent e) {
			// Enable or disable the remove button to match the selection.
			updateActionButtons();
		} // valueChanged()
	} // class SelectionListener

	
}
