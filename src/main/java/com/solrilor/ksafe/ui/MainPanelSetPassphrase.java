package com.solrilor.ksafe.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;

/**
 * Panel that asks whether to protect with a passphrase and, if so, reads it twice. Completion (OK
 * with valid input, "No", or Cancel) is signalled by notify() on the waiting object, so a thread
 * blocked in wait() on it can resume.
 */
public class MainPanelSetPassphrase
extends ParentPanelReturnsPassphrase
{
	///////////////////////////////////////////////////////////
	// Private Variables
	///////////////////////////////////////////////////////////	
	JLabel			lPass1;
	JLabel			lPass2;
	
	private JPasswordField mPass1		= new JPasswordField( 30 );

	private JPasswordField mPass2		= new JPasswordField( 30 );
	
	// Button labels
	private final String mTxtYes = Keysafe.getString("MainPanelSetPassphrase_PassphraseYes");
	private final String mTxtNo = Keysafe.getString("MainPanelSetPassphrase_PassphraseNo");
	private final String mTxtCancel = Keysafe.getString("MainPanelSetPassphrase_CancelButton");
	private final String mTxtOkay = Keysafe.getString("MainPanelSetPassphrase_OKButton");
	
	// Buttons.	
	private final JRadioButton mButtYes = new JRadioButton(mTxtYes, true);
	
	
	// A reference to an Object that is waiting for this panel. When
	// user complete/cancel this panel, this Object must be notified.
	private Object 	mWaitingObject 	= null;
	


	///////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////
    /***********************************************************
    * Constructor.
    *
    * @param default_panel_interface Reference to the panel that instantiates
    *                                this one. Important for methods of
    *								 ButtonListeners.
    * @param o Object to be notified when this panel is done.	
    */
	MainPanelSetPassphrase( ParentPanelInterface default_panel_interface,
							 Object o )
	{
		// call the parent constructor
		super( default_panel_interface );
		
		// Must not be null: every completion path synchronizes on this object, and a null would
		// throw when a button is pressed.
		mWaitingObject = o;
		
		// Do a bit of fiddling on the JPanels to prevent them stretching too much.
		mPass1.setMinimumSize ( mPass1.getPreferredSize() );
		// Fixing the minimum size to the preferred size stops GridBagLayout collapsing the fields
		// to zero width when space is short.
		mPass2.setMinimumSize ( mPass2.getPreferredSize() );
		
		// set the return key event to trigger the okay button
		mPass2.addActionListener( new MyOkayButtonListener() );
		
		// create some GridConstraint objects with values in them              
		// how to place the elements in the panel
		GridBagConstraints default_gridbag_constraints = 
			new GridBagConstraints();
		default_gridbag_constraints.gridx		= 0;
		default_gridbag_constraints.weightx		= 1.0;
		default_gridbag_constraints.weighty		= 0;
		default_gridbag_constraints.anchor		= 
			GridBagConstraints.NORTHWEST;
		// Each element added with these constraints ends its row.
		default_gridbag_constraints.gridwidth	= GridBagConstraints.REMAINDER;
		default_gridbag_constraints.fill		=
			GridBagConstraints.HORIZONTAL;
			
		// how to place the labels in the panel
		GridBagConstraints txt_label_gridbag_constraints = 
			new GridBagConstraints();
		txt_label_gridbag_constraints.insets			=
			new Insets(5,10,5,10);
		txt_label_gridbag_constraints.weightx			= 1.0;
		txt_label_gridbag_constraints.weighty			= 0;
		txt_label_gridbag_constraints.anchor			=
			GridBagConstraints.WEST;
		// Labels take two cells and the input fields (gridwidth REMAINDER) finish the row,
		// so each label sits to the left of its field.
		txt_label_gridbag_constraints.gridwidth			= 2;
		txt_label_gridbag_constraints.fill				=
			GridBagConstraints.NONE;

		// how to place the input fields in the panel
		GridBagConstraints input_field_gridbag_constraints = 
			new GridBagConstraints();
		input_field_gridbag_constraints.insets			=
			new Insets(5,10,5,10);
		input_field_gridbag_constraints.weightx 		= 1.0;
		input_field_gridbag_constraints.weighty 		= 0;
		input_field_gridbag_constraints.anchor 			= 
			GridBagConstraints.WEST;
		input_field_gridbag_constraints.gridwidth 		= GridBagConstraints.REMAINDER;
		input_field_gridbag_constraints.fill 			= 
			GridBagConstraints.NONE;

		// create some Strings with contents
		String panel_title_text = Keysafe.getString("MainPanelSetPassphrase_Title");
		String intro = Keysafe.getString("MainPanelSetPassphrase_Introduction");
		JLabel passphrase_desc = new JLabel(Keysafe.getString("MainPanelSetPassphrase_PassphraseDescription"));
		lPass1 = new JLabel(Keysafe.getString("MainPanelSetPassphrase_PassphrasePrompt1"));
		lPass2 = new JLabel(Keysafe.getString("MainPanelSetPassphrase_PassphrasePrompt2"));
		
		// create the cancel button and register a listener with it
		JButton cancel_button = new JButton(mTxtCancel);
		cancel_button.addActionListener(new MyCancelButtonListener());
		
		// create the okay button and register a listener with it
		JButton okay_button = new JButton(mTxtOkay);
		okay_button.addActionListener(new MyOkayButtonListener());
		
		// Set up the two radio buttons and put them in a button panel.
		mButtYes.addActionListener(new MyYesButtonListener());
		JRadioButton buttNo		= new JRadioButton(mTxtNo, false);
		buttNo.addActionListener(new MyNoButtonListener());
		
		// The two radio buttons are passed together; the exclusive Yes/No behaviour relies on the
		// helper grouping them.
		JPanel yes_no_area = Utilities.createButtonPanel(new JRadioButton[] {mButtYes,buttNo});
		
		// create a new DefaultPanel and add the labels and fields to it
		JPanel help_panel = Utilities.createDefaultPanel(panel_title_text,intro);
		help_panel.add(passphrase_desc,txt_label_gridbag_constraints);
		help_panel.add(yes_no_area, input_field_gridbag_constraints);
		help_panel.add(lPass1,
												txt_label_gridbag_constraints);
		help_panel.add(mPass1,
												input_field_gridbag_constraints);
		help_panel.add(lPass2,
												txt_label_gridbag_constraints);
		help_panel.add(mPass2, 
												input_field_gridbag_constraints);
		
		// create a new JPanel to hold the buttons
		GridBagConstraints button_gridbag_constraints = 
			new GridBagConstraints();
		
		button_gridbag_constraints.anchor		= GridBagConstraints.CENTER;
		button_gridbag_constraints.gridwidth	= GridBagConstraints.REMAINDER;
		button_gridbag_constraints.fill			= GridBagConstraints.HORIZONTAL;
		button_gridbag_constraints.weightx		= 1.0;
		// weighty 1.0 gives the button row all spare vertical space, keeping the fields packed at
		// the top.
		button_gridbag_constraints.weighty		= 1.0;
		
		JPanel button_area = new JPanel(new GridBagLayout());
		button_area.setBackground(Color.white);
		// The button area is added before its buttons; the constraints object is changed
		// afterwards, which does not affect this add because GridBagLayout copies constraints when
		// a component is added.
		help_panel.add(button_area, button_gridbag_constraints );
		
		// Cancel takes two cells and OK ends the row, so they sit side by side centred.
		button_gridbag_constraints.fill					= 
			GridBagConstraints.NONE;
		button_gridbag_constraints.gridwidth			= 2;
		button_area.add(cancel_button,button_gridbag_constraints);
		button_gridbag_constraints.gridwidth			= 
			GridBagConstraints.REMAINDER;
		button_area.add(okay_button, button_gridbag_constraints);
		
		setViewportView(help_panel);
		
		// make the YES radio button the first tab component of this panel
		setFirstPanelTabComponent( mButtYes );
	}
	
	/**
	 * Choosing Yes clears both fields and enables them and their labels for entry.
	 */
	private class MyYesButtonListener implements ActionListener
	{
		public void actionPerformed( ActionEvent ae )
		{
			mPass1.setText( null );
			mPass2.setText( null );
			mPass1.setEnabled( true );
			mPass2.setEnabled( true );
			lPass1.setEnabled( true );
			lPass2.setEnabled( true );
		}
	}
	
	/**
	 * Choosing No clears any typed text and disables the fields, so nothing typed is kept or
	 * submitted.
	 */
	private class MyNoButtonListener implements ActionListener
	{
		public void actionPerformed( ActionEvent ae )
		{
			mPass1.setText( null );
			mPass2.setText( null );
			mPass1.setEnabled( false );
			mPass2.setEnabled( false );
			lPass1.setEnabled( false );
			lPass2.setEnabled( false );
		}
	}

	// listens to the okay button
	private class MyOkayButtonListener implements ActionListener
	{
		/**
		 * Checks run in order: fields match, then printable ASCII, then non-empty; the first
		 * failure shows a dialog and leaves the panel waiting. Also triggered by Enter in the
		 * second field.
		 */
		public void actionPerformed( ActionEvent ae )
		{
			String badcharacter_error_text =
				Keysafe.getString("MainPanelSetPassphrase_Dialog_BadCharBody");
			String badcharacter_error_title =
				Keysafe.getString("MainPanelSetPassphrase_Dialog_BadCharTitle");
			
			String pass_too_short_error_text =
				Keysafe.getString("MainPanelSetPassphrase_Dialog_TooShortBody");
			String pass_too_short_error_title =
				Keysafe.getString("MainPanelSetPassphrase_Dialog_TooShortTitle");
			
			String nomatch_error_text =
				Keysafe.getString("MainPanelSetPassphrase_Dialog_NoMatchBody");
			String nomatch_error_title =
				Keysafe.getString("MainPanelSetPassphrase_Dialog_NoMatchTitle");
				
			// When "No" is selected the fields are ignored and an empty passphrase is recorded.
			if ( mButtYes.isSelected() )
			{
				// Check the two passphrases - maybe throw up a dialog
				if ( mPass1.getPassword() == null	||
					 !(
					 		Arrays.equals(
								mPass1.getPassword(), 
								mPass2.getPassword() 
							)
					  	) 
					){
					Utilities.showErrorMessage(
							nomatch_error_text,
								// string of error text if pass are no match
							nomatch_error_title );
						// title
				} 
				else {
					// check all the characters are in bounds
					char[] c = mPass1.getPassword();
					for(int i=0;i<c.length;i++)
					{
						// Only characters from space (0x20) to '~' (0x7E) are allowed, i.e.
						// printable ASCII; tabs, newlines and any non-ASCII character are
						// rejected.
						if ( c[i] < ' ' || c[i] > '~' )
						{
							Utilities.showErrorMessage(
									badcharacter_error_text,
										// text to display for error
									badcharacter_error_title );
								// text to display for error title
							return;
						}
					}
					
					// check the length
					if ( mPass1.getPassword().length < 1 ) {
						// Reached when both fields are empty: they match and have no bad
						// characters, so length is the remaining check.
						Utilities.showErrorMessage(
								pass_too_short_error_text,
									// text to display for error
								pass_too_short_error_title );
									// title
							return;
					}
					// save the passphrase
					setUserPassphrase(new String( mPass1.getPassword() ));
					// The passphrase is stored before notifying, so the woken thread can read it;
					// notify() needs the monitor held, hence synchronized.
					synchronized( mWaitingObject ) {
						Keysafe.getGUI().setHourGlass();
						mWaitingObject.notify();
					}
				}
			}
			else
			{
				// If the user didn't want a passphrase, then just set the
				// passphrase to ""
				setUserPassphrase("");
				synchronized( mWaitingObject ) {
					Keysafe.getGUI().setHourGlass();
					mWaitingObject.notify();
				}
			}
		}
	}
		
	// this class listens to the cancel button on this panel
	private class MyCancelButtonListener implements ActionListener
	{
		public void actionPerformed( ActionEvent ae )
		{
			// Abort is flagged before notifying so the waiting thread sees it on wake-up.
			setUserAbort(true);
			synchronized( mWaitingObject ) {
				Keysafe.getGUI().setHourGlass();
				mWaitingObject.notify();
			}
		}
	}
}
