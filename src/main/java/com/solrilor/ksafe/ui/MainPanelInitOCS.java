package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.nfast.NFException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * Asks the user for a card set name
 */
public class MainPanelInitOCS extends ParentPanel {
	/**
	 * Title of the panel
	 */
	private String mTitle = Keysafe.getString("MainPanelInitOCS_Title");

	/**
	 * Instructions to the user
	 */
	private String mInfo = Keysafe.getString("MainPanelInitOCS_Introduction");

	/**
	 * Label that prompts the user for a ocs name
	 */
	private JLabel mNameLabel = new JLabel(Keysafe.getString("MainPanelInitOCS_NameDescription"));

	/**
	 * Field where user enters a OCS name
	 */
	private PopupTextField mNameField = new PopupTextField(25);

	/**
	 * Prompt the user as to whether they want to enable persistant OCS.
	 */
	private JLabel mPersistentButtLabel = new JLabel(Keysafe.getString("MainPanelInitOCS_PersistentDescription"));

	private JRadioButton mYesPersistentButt = new JRadioButton(
	    Keysafe.getString("MainPanelInitOCS_PersistentYes"), false);

	private JRadioButton mNoPersistentButt  = new JRadioButton(
	    Keysafe.getString("MainPanelInitOCS_PersistentNo"),  true);

	private JRadioButton [] mPersistentButtArray =
		{mYesPersistentButt,mNoPersistentButt};

	private JPanel mPersistentButtPanel = Utilities.createButtonPanel(
	    mPersistentButtArray);


	/**
	 * Prompt the user as to whether they want to have a timeout after an
	 * OCS state change.
	 */
	private JLabel mTimeoutButtLabel = new JLabel(
	    Keysafe.getString("MainPanelInitOCS_TimeoutDescription"));

	private JRadioButton mYesTimeoutButt = new JRadioButton(
	    Keysafe.getString("MainPanelInitOCS_TimeoutYes"), false);

	private JRadioButton mNoTimeoutButt  = new JRadioButton(
	    Keysafe.getString("MainPanelInitOCS_TimeoutNo"),  true);

	private JRadioButton [] mTimeoutButtArray =
		{mYesTimeoutButt,mNoTimeoutButt};

	private JPanel mTimeoutButtPanel = Utilities.createButtonPanel(
	    mTimeoutButtArray);

	/**
	 * Asks the user for the timeout length.
	 */
	private JLabel mTimeoutLabel = new JLabel(
	    Keysafe.getString("MainPanelInitOCS_TimeoutLabel"));

	/**
	 * The timeout field is tied to its label and the Yes timeout button, starting with the text
	 * "0".
	 */
	private NumberField mTimeoutField = new NumberField(25,mTimeoutLabel,
						      mYesTimeoutButt,"0");

	/**
	 * Prompt the user as to whether they want to have recovery enabled
	 */
	private JLabel mRecoveryLabel = new JLabel(
	    Keysafe.getString("MainPanelInitOCS_RecoveryDescription"));

	private JRadioButton mYesRecoveryButt = new JRadioButton(
	    Keysafe.getString("MainPanelInitOCS_RecoveryYes"), true);

	private JRadioButton mNoRecoveryButt  = new JRadioButton(
	    Keysafe.getString("MainPanelInitOCS_RecoveryNo"),  false);

	private JRadioButton [] mButtRecoveryArray =
		{mYesRecoveryButt,mNoRecoveryButt};

	private JPanel mButtRecoveryPanel = Utilities.createButtonPanel(
	    mButtRecoveryArray);

	/**
	 * Prompt the user as to whether they want to have allow use of the remote
	 * module.
	 */
	private JLabel mRemoteLabel = new JLabel(
	    Keysafe.getString("MainPanelInitOCS_RemoteOCSDescription"));

	private JRadioButton mYesRemoteButt = new JRadioButton(
	    Keysafe.getString("MainPanelInitOCS_RemoteOCSYes"), true);

	private JRadioButton mNoRemoteButt  = new JRadioButton(
	    Keysafe.getString("MainPanelInitOCS_RemoteOCSNo"),  false);

	private JRadioButton [] mButtRemoteArray =
		{mYesRemoteButt,mNoRemoteButt};

	private JPanel mButtRemotePanel = Utilities.createButtonPanel(
	    mButtRemoteArray);

	/**
	 * Label that prompts the user for n
	 */
	private JLabel mNLabel = new JLabel(
	    Keysafe.getString("MainPanelInitOCS_NDescription"));

	/**
	 * Field where user enters the n value for the ocs
	 */
	private NumberField mNField = new NumberField(2);

	/**
	 * Label that prompts the user for k
	 */
	private JLabel mKLabel = new JLabel(
	    Keysafe.getString("MainPanelInitOCS_KDescription"));

	/**
	 * Field where user enters the k value for the ocs
	 */
	private NumberField mKField = new NumberField(2);

	/**
	 * Button that takes us to the next screen
	 */
	private JButton mNextButt = new JButton(
	    Keysafe.getString("MainPanelInitOCS_CreateButton"));

	/**
	 * Button that takes us to the previous screen
	 */
	private JButton mBackButt = new JButton(
	    Keysafe.getString("MainPanelInitOCS_BackButton"));

	/**
	 * The prior panel
	 */
	private ParentPanelInterface mPriorScreen = null;

	/**
	 * For use in anonymous inner class
	 */
	private MainPanelInitOCS mThisPanel = this;

	/**
	 * The module the card set is created on; its world settings and share ACL set which options
	 * are enabled.
	 */
	Module module;

	/**
	 * Constructs a new MainPanelInitOCS object
	 *
	 * @param priorPanel the panel we came from.
	 *
	 * @param myModule    The passed module.
	 */
	public MainPanelInitOCS(ParentPanelInterface priorPanel, Module myModule) {
		// Ensure that we have our previous panel as our prev_screen object
		super(priorPanel);
		mPriorScreen = priorPanel;

		module = myModule;

		// Resize the panels so they all look pretty
		mNameField.setMinimumSize(mNameField.getPreferredSize());
		mTimeoutField.setMinimumSize(mTimeoutField.getPreferredSize());
		mNField.setMinimumSize(mNField.getPreferredSize());
		mKField.setMinimumSize(mKField.getPreferredSize());

		mBackButt.addActionListener(new MyButtonListener());
		mNextButt.addActionListener(new MyButtonListener());

		// Constraint set for components that use the full width
		GridBagConstraints width_constr = new GridBagConstraints();
		width_constr.gridx      = 0;
		width_constr.weightx    = 1.0;
		width_constr.gridwidth  = GridBagConstraints.REMAINDER;
		width_constr.fill       = GridBagConstraints.HORIZONTAL;

		// Describing label for fields
		GridBagConstraints label_constr = new GridBagConstraints();
		label_constr.weightx    = 0.0d;
		label_constr.gridwidth  = 2;
		label_constr.insets     = new Insets(2,10,3,10);
		label_constr.anchor     = GridBagConstraints.WEST;
		label_constr.fill       = GridBagConstraints.NONE;

		// Description field
		GridBagConstraints field_constr = new GridBagConstraints();
		field_constr.weightx    = 0.0d;
		field_constr.gridwidth  = GridBagConstraints.REMAINDER;
		field_constr.insets     = new Insets(2,10,3,10);
		field_constr.anchor     = GridBagConstraints.WEST;
		field_constr.fill       = GridBagConstraints.NONE;

		// Initialise the panel
		JPanel top_area = Utilities.createDefaultPanel(mTitle,mInfo);


		// Place field in the top-most area
		top_area.add(mNameLabel, label_constr);
		top_area.add(mNameField, field_constr);

		top_area.add(mRecoveryLabel, label_constr);
		top_area.add(mButtRecoveryPanel, field_constr);

		top_area.add(mRemoteLabel, label_constr);
		top_area.add(mButtRemotePanel,field_constr);

		top_area.add(mPersistentButtLabel, label_constr);
		top_area.add(mPersistentButtPanel, field_constr);

		top_area.add(mTimeoutButtLabel, label_constr);
		top_area.add(mTimeoutButtPanel, field_constr);

		top_area.add(mTimeoutLabel, label_constr);
		top_area.add(mTimeoutField, field_constr);

		top_area.add(mNLabel, label_constr);
		top_area.add(mNField, field_constr);

		top_area.add(mKLabel, label_constr);
		top_area.add(mKField, field_constr);

//		Disable recovery if the world doesn't allow it,
//		and the remote options if the module has no share ACL
		try {
		    // When pass-phrase recovery is off in the world, recovery is forced to No and the
		    // controls are greyed out, so the value passed on matches what the world allows.
		    if (!module.getSecurityWorld().isPPRecoveryEnabled()){
			mYesRecoveryButt.setSelected(false);
			mNoRecoveryButt.setSelected(true);
			mRecoveryLabel.setEnabled(false);
			mButtRecoveryArray[0].setEnabled(false);
			mButtRecoveryArray[1].setEnabled(false);
		    }
		} catch (Exception e) {
		    // A failure reading the world terminates through the exception handler rather than
		    // showing a panel in an unknown state.
		    ExceptionHandler.die(e);
		}

		// Without a share ACL the remote choice is forced to No and greyed out, so the value
		// passed on matches what the module supports.
		if (!module.hasShareACL()){
		    mYesRemoteButt.setSelected(false);
		    mNoRemoteButt.setSelected(true);
		    mRemoteLabel.setEnabled(false);
		    mButtRemoteArray[0].setEnabled(false);
		    mButtRemoteArray[1].setEnabled(false);
		}

		setViewportView(top_area);
		setFirstPanelTabComponent(mNameField);

		// Place Back Button on Bottom Left
		label_constr.weighty = 1.0d;
		label_constr.anchor  = GridBagConstraints.SOUTHWEST;
		top_area.add(mBackButt,label_constr);

		// Place Next Button on Bottom Right
		field_constr.weighty = 1.0d;
		field_constr.anchor  = GridBagConstraints.SOUTHEAST;
		top_area.add(mNextButt,field_constr);

	}

	/**
	 * Inner class that deals with button presses
	 */
	class MyButtonListener implements ActionListener {

		/**
		 * Constructs a new MyButtonListener
		 */
		public MyButtonListener() {}

		/**
		 * Called when one of the buttons are pressed.
		 *
		 * @param event the button that was pressed
		 */
		public void actionPerformed(ActionEvent event) {

			// If the user presses this button, we're cancelling
			if (event.getSource() == mBackButt) {
				// Back cancels without any validation and re-enables the module tree before
				// returning to the prior panel.
				Keysafe.getGUI().enableModuleTree();
				mPriorScreen.activate();
				return;
			}

			String ks_string          = null;
			String curr_dialog_title  = null;
			String curr_dialog_body   = null;

			int n = 0;
			int k = 0;
			int timeout = 0;

			// Retrieve strings from resource bundle to
			// keep messages in one (the right!) place

			// Name bad
			ks_string   = "MainPanelInitOCS_Dialog_BadNameBody";
			curr_dialog_body = Keysafe.getString(ks_string);

			ks_string          = "MainPanelInitOCS_Dialog_BadNameTitle";
			curr_dialog_title  = Keysafe.getString(ks_string);

			// Name not unique
			ks_string   = "MainPanelInitOCS_Dialog_DuplicateNameBody";
			String dup_dialog_body= Keysafe.getString(ks_string);

			ks_string          = "MainPanelInitOCS_Dialog_DuplicateNameTitle";
			String dup_dialog_title  = Keysafe.getString(ks_string);

			// Bad Timeout
			ks_string   = "MainPanelInitOCS_Dialog_BadTimeoutTitle";
			String timeout_dialog_title  = Keysafe.getString(ks_string);

			ks_string          = "MainPanelInitOCS_Dialog_BadTimeoutBody";
			String timeout_dialog_body   = Keysafe.getString(ks_string);

			// Bad N
			ks_string   = "MainPanelInitOCS_Dialog_BadNBody";
			String n_dialog_body  = Keysafe.getString(ks_string);

			ks_string    = "MainPanelInitOCS_Dialog_BadNTitle";
			String n_dialog_title = Keysafe.getString(ks_string);

			// Bad K
			ks_string   = "MainPanelInitOCS_Dialog_BadKBody";
			String k_dialog_body  = Keysafe.getString(ks_string);

			ks_string    = "MainPanelInitOCS_Dialog_BadKTitle";
			String k_dialog_title = Keysafe.getString(ks_string);

			// K > N
			ks_string   = "MainPanelInitOCS_Dialog_BadKgreaterNBody";
			String k_gr_n_dialog_body  = Keysafe.getString(ks_string);

			ks_string    = "MainPanelInitOCS_Dialog_BadKgreaterNTitle";
			String k_gr_n_dialog_title = Keysafe.getString(ks_string);


			// K == N confirmation
			ks_string   = "MainPanelInitOCS_Dialog_ConfKEqualNTitle";
			String k_eq_n_conf_dialog_title =
			    Keysafe.getString(ks_string);

			ks_string   = "MainPanelInitOCS_Dialog_ConfKEqualNBody";
			String k_eq_n_conf_dialog_body  =
			    Keysafe.getString(ks_string);

			// Remote firmware warning
			ks_string = "MainPanelInitOCS_Dialog_RemoteFirmwareWarnTitle";
			String remote_f_w_warn_title =
			    Keysafe.getString(ks_string);

			ks_string   = "MainPanelInitOCS_Dialog_RemoteFirmwareWarnBody";
			String remote_f_w_warn_body  =
			    Keysafe.getString(ks_string);

			// Remote but not persistent
			ks_string = "MainPanelInitOCS_Dialog_RemoteNonPersistentWarnTitle";
			String remote_non_persistent_title =
			    Keysafe.getString(ks_string);

			ks_string   = "MainPanelInitOCS_Dialog_RemoteNonPersistentWarnBody";
			String remote_non_persistent_body  =
			    Keysafe.getString(ks_string);


			KeySafeInterface ks_ui = Keysafe.getGUI();

			/*----------------------------------------------------------*/
			if (mYesTimeoutButt.isSelected()) {
			    try {

				// The timeout is only read when the Yes option is selected; otherwise it stays 0
				// and is still passed on to the worker.
				timeout = Integer.parseInt(mTimeoutField.getText());

			    } catch (Exception parse_ex) {
				// Bad timeout, treat as err
				Keysafe.log(parse_ex);
				// Forcing -1 makes an unparsable or empty timeout fail the range check below
				// instead of silently passing as zero.
				timeout = -1;
			    }

			    // The accepted range is 0 to 31622400 inclusive, which is 366 days in seconds (366
			    // * 24 * 3600); the upper bound is appended to the error body so the message shows
			    // it.
			    if ((timeout < 0) ||
				(timeout > 31622400)){

				Utilities.showErrorMessage(
							   timeout_dialog_body + 31622400,
				    timeout_dialog_title);
				return;
			    }

			}

			try {

			    n = Integer.parseInt(mNField.getText());

			} catch (Exception parse_ex) {
			    // Bad N, treat as err
				Keysafe.log(parse_ex);
			    // Zero is outside the accepted 1..64 range, so a non-numeric N is reported by the
			    // N range check rather than here.
			    n = 0;
			}

			try {

			    k = Integer.parseInt(mKField.getText());

			} catch (Exception parse_ex) {
			    // Bad K, treat as err
				Keysafe.log(parse_ex);
			    // As with N, zero makes a non-numeric K fail the K range check.
			    k = 0;
			}

			// Parse the name field
			if (mNameField.getText().trim().equals("")) {
				Utilities.showErrorMessage(
				    curr_dialog_body, curr_dialog_title);
				return;
			}

			// OCS name must be unique
			try {
				// An NFException while listing card sets is swallowed, so the uniqueness check is
				// skipped and creation goes ahead.
				CardSet [] card_sets = Keysafe.getWorld().getCardSets( null);
				for (int i=0 ; i<card_sets.length ; i++){
					// The comparison is exact and case-sensitive, so names differing only in case
					// or surrounding spaces count as distinct.
					if (card_sets[i].getName().equals(mNameField.getText())) {
						Utilities.showErrorMessage(dup_dialog_body,dup_dialog_title);
						return;
					}
				}
			}
			catch (NFException nfe) { }

			// Parse the N value
			if (n < 1 || n > 64) {
				Utilities.showErrorMessage(n_dialog_body,n_dialog_title);
				return;
			}

			// Parse the K value
			if (k < 1 || k > 64) {
				Utilities.showErrorMessage(k_dialog_body + " " + n + ".",k_dialog_title);
				return;
			}

			// Confirmation for K==N
			if ((n == k) && (JOptionPane.showConfirmDialog(ks_ui, k_eq_n_conf_dialog_body,
								       k_eq_n_conf_dialog_title,
								       JOptionPane.YES_NO_OPTION,
								       JOptionPane.QUESTION_MESSAGE)) != JOptionPane.YES_OPTION) {
					return;
			}

			// K and N relationship
			if (k > n) {
			    Utilities.showErrorMessage(k_gr_n_dialog_body +
				    " " + n + ".",k_gr_n_dialog_title);
				return;
			}

			// Confirmation for remote but not persistent
			if ((mNoPersistentButt.isSelected()) &&
			    (mYesRemoteButt.isSelected()) &&
			    ((JOptionPane.showConfirmDialog(ks_ui, remote_non_persistent_body,
							    remote_non_persistent_title,
							    JOptionPane.YES_NO_OPTION,
							    JOptionPane.QUESTION_MESSAGE)) != JOptionPane.YES_OPTION)) {
				return;
			}

			// Confirmation for remote
			if ((mYesRemoteButt.isSelected()) &&
			    ((JOptionPane.showConfirmDialog(ks_ui, remote_f_w_warn_body,
							    remote_f_w_warn_title,
							    JOptionPane.YES_NO_OPTION,
							    JOptionPane.QUESTION_MESSAGE)) != JOptionPane.YES_OPTION)) {
				return;
			}

			// If we've got here, params are correct

				// Create the card set here
				try {
				    // Usability is checked only after all inputs are validated, just before the
				    // work is handed to the worker thread.
				    if (!module.isUsable()){
					Utilities.showErrorMessage(Keysafe.getString(
									    "MainPanelInitOCS_Dialog_BadModuleNotUsableBody"),
									Keysafe.getString(
									    "MainPanelInitOCS_Dialog_BadModuleNotUsableTitle"));
					return;
				    }
				    Slot[] slots = module.getSlots();
				    // The first slot of the module is always the one used, both for the FIPS card
				    // and for the new card set.
				    Slot slot = slots[0];

					InitOCSWorkerThread iot = new InitOCSWorkerThread(
							Keysafe.getWorld(),module,slot,k,n,
							    mYesPersistentButt.isSelected(),
							    timeout,mYesRecoveryButt.isSelected(),
							    mYesRemoteButt.isSelected(),
							    mNameField.getText());

					// The hourglass and disabled buttons stay in place until the worker posts its
					// success or failure handler, each of which restores them.
					ks_ui.setHourGlass();

					ks_ui.disableButtons();

					(new Thread(iot)).start();

				} catch (Exception e) {
				    ExceptionHandler.die(e);
				}
			}
        /**
         * Creates the card set (or loads the FIPS authorisation first)
         * off the event thread, then updates the panel in the AWT thread
         */

        class InitOCSWorkerThread implements Runnable {
			private SecurityWorld world;
			private Module module;
			private Slot slot;
			private int kValue;
			private int nValue;
			private boolean persistent;
			private int timeout;
			private boolean recovery;
			private boolean remote;
            private String name;

            InitOCSWorkerThread(SecurityWorld world, Module module, Slot slot,
            					int kValue, int nValue, boolean persistent,
            					int timeout, boolean recovery, boolean remote,
            					String name) {
                this.world = world;
                this.module = module;
                this.slot = slot;
                this.kValue = kValue;
                this.nValue = nValue;
                this.persistent = persistent;
                this.timeout = timeout;
                this.recovery = recovery;
                this.remote = remote;
                this.name = name;
            }
            public void run() {
                try {
					// In strict FIPS mode with no FIPS authorisation loaded for this module, only
					// the authorisation card is loaded on this pass and no card set is created;
					// the panel is reactivated so the user must press Create again.
					if (world.isStrictFips140() && world.getFipsLT(module) == null) {
						// Load the FIPS authorisation card
						Keysafe.getWorldCommandCallback().reqCardCallBack("fips", "load", 0, 1, slot);

						world.loadFipsAuth(slot);

						// Swing components must only be touched on the event dispatch thread, so
						// every GUI update from this worker is posted with invokeLater.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								Keysafe.getGUI().clearHourGlass();
								Keysafe.getGUI().enableButtons();
								Utilities.showSuccessMessage(Keysafe.getString("MainPanelInitOCS_Dialog_FIPSLoadFinishedBody"),
								                             Keysafe.getString("MainPanelInitOCS_Dialog_FIPSLoadFinishedTitle"));
								mThisPanel.activate();
							}
						});
					} else {
                            // This blocking call runs on the worker thread so the event thread
                            // stays free to repaint while the card set is created.
                            world.createCardSet(slot, kValue, nValue,
											persistent, timeout, recovery,
											remote, name);

                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                Keysafe.getGUI().clearHourGlass();
                                Keysafe.getGUI().enableButtons();
                                Utilities.showSuccessMessage(Keysafe.getString("MainPanelInitOCS_Dialog_FinishedBody"),
                                                             Keysafe.getString("MainPanelInitOCS_Dialog_FinishedTitle"));
                                // On success control returns to the prior screen; on failure or
                                // after the FIPS load this panel is shown again with its entries
                                // intact.
                                mPriorScreen.activate();
                            }
                        });
					}
                } catch (final NFException x) {
                    Keysafe.log(x);

                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            Keysafe.getGUI().clearHourGlass();
                            Keysafe.getGUI().enableButtons();

                            // NFUserException failures get no error dialog here, only the log
                            // entry above; the hourglass and buttons are still restored so the GUI
                            // is not left locked.
                            if (!(x instanceof NFUserException)) {
                                Utilities.showErrorMessage(Keysafe.getString("MainPanelInitOCS_Dialog_BadInitWorldBody")+x.getMessage(),
                                                           Keysafe.getString("MainPanelInitOCS_Dialog_BadInitWorldTitle"));
                            }

							mThisPanel.activate();
                        }
                    });
                }
            }
        }
	}
}
