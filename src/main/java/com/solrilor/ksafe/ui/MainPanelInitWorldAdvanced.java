package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.SWInitialiseParams;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The recovery and key options of a new Security World: key recovery, passphrase recovery and the
 * real-time clock, NVRAM and foreign token open keys, each with the number of administrator cards
 * that authorise it. OK writes them into the initialisation parameters of MainPanelInitWorld.
 */
public class MainPanelInitWorldAdvanced extends ParentPanel {

	/**
	 * Changed in place only by OK, and only after every threshold has passed the check.
	 */
	private final SWInitialiseParams mParams;
	/** The K field of MainPanelInitWorld, which bounds the thresholds. */
	private final NumberField mKField;
	private final ParentPanel mBack;

	private final Option mKeyRecovery = new Option("KeyRecoveryDescription");
	private final Option mPPRecovery = new Option("PPRecoveryDescription");
	private final Option mRTCKey = new Option("RTCKeyDescription");
	private final Option mNVRamKey = new Option("NVRAMKeyDescription");
	private final Option mFTOKey = new Option("FTOKeyDescription");
	/**
	 * Layout order and check order; every option must be listed here, or OK will not check it
	 * before writing.
	 */
	private final Option[] mOptions = { mKeyRecovery, mPPRecovery, mRTCKey, mNVRamKey, mFTOKey };

	private JButton mBackButt = new JButton(Keysafe.getString("MainPanelInitWorldAdvanced_BackButton"));
	private JButton mOKButt = new JButton(Keysafe.getString("MainPanelInitWorldAdvanced_OKButton"));

	/**
	 * @param params the parameters of the world to create, changed in place by OK.
	 * @param kField the K field of the screen that opened this one.
	 * @param back the screen that opened this one.
	 */
	public MainPanelInitWorldAdvanced(SWInitialiseParams params, NumberField kField, ParentPanel back) {
		// The base class keeps no reference to back, so mBack is what both buttons return to.
		super(back);
		mParams = params;
		mKField = kField;
		mBack = back;

		GridBagConstraints labelConstraints = new GridBagConstraints();
		labelConstraints.gridwidth = 2;
		labelConstraints.insets = new Insets(3, 10, 3, 10);
		labelConstraints.anchor = GridBagConstraints.WEST;
		labelConstraints.fill = GridBagConstraints.NONE;

		GridBagConstraints fieldConstraints = new GridBagConstraints();
		// REMAINDER ends the row, so each label and its field share one row.
		fieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
		fieldConstraints.insets = new Insets(3, 10, 3, 10);
		fieldConstraints.anchor = GridBagConstraints.WEST;
		fieldConstraints.fill = GridBagConstraints.NONE;

		JPanel panel = Utilities.createDefaultPanel(Keysafe.getString("MainPanelInitWorldAdvanced_Title"),
													Keysafe.getString("MainPanelInitWorldAdvanced_Introduction"));
		// Each option adds two rows: its description with Yes and No, then the threshold label
		// with its field.
		for (int i = 0; i < mOptions.length; i++) {
			mOptions[i].addTo(panel, labelConstraints, fieldConstraints);
		}

		// Back at the bottom left, OK at the bottom right
		labelConstraints.weighty = 1.0;
		// The weighty set on this last row gives it all the spare height, so the buttons sit at
		// the bottom.
		labelConstraints.anchor = GridBagConstraints.SOUTHWEST;
		panel.add(mBackButt, labelConstraints);
		fieldConstraints.weighty = 1.0;
		fieldConstraints.anchor = GridBagConstraints.SOUTHEAST;
		panel.add(mOKButt, fieldConstraints);

		setViewportView(panel);
		setFirstPanelTabComponent(mKeyRecovery.mYesButt);

		// One listener class serves both buttons and tells them apart by the event source.
		mBackButt.addActionListener(new MyButtonListener());
		mOKButt.addActionListener(new MyButtonListener());
	}

	/**
	 * Shows the options as the parameters hold them now; Back leaves them so.
	 */
	public void activate() {
		mKeyRecovery.show(mParams.getKeyRecovery(), mParams.getKeyRecoveryThreshold());
		mPPRecovery.show(mParams.getPPRecovery(), mParams.getPPRecoveryThreshold());
		mRTCKey.show(mParams.getRTCKey(), mParams.getRTCKeyThreshold());
		mNVRamKey.show(mParams.getNVRamKey(), mParams.getNVRAMKeyThreshold());
		mFTOKey.show(mParams.getFTOKey(), mParams.getFTOKeyThreshold());
		// Called last, so the screen appears with its fields already filled.
		super.activate();
	}

	/**
	 * An option: Yes or No, and the threshold, whose field and label follow the Yes button. An
	 * empty field keeps the default threshold (0).
	 */
	private class Option {
		private JLabel mLabel;
		private JRadioButton mYesButt = new JRadioButton(Keysafe.getString("MainPanelInitWorldAdvanced_Yes"));
		private JRadioButton mNoButt = new JRadioButton(Keysafe.getString("MainPanelInitWorldAdvanced_No"));
		private JLabel mThresholdLabel = new JLabel(Keysafe.getString("MainPanelInitWorldAdvanced_ThresholdDescription"));
		/**
		 * Starts empty and is enabled only while Yes is selected.
		 */
		private NumberField mThresholdField = new NumberField(2, mThresholdLabel, mYesButt, "");

		Option(String description) {
			mLabel = new JLabel(Keysafe.getString("MainPanelInitWorldAdvanced_" + description));
			// Keeps the narrow field at full width when the panel is smaller than its preferred
			// size.
			mThresholdField.setMinimumSize(mThresholdField.getPreferredSize());
		}

		void addTo(JPanel panel, GridBagConstraints labelConstraints, GridBagConstraints fieldConstraints) {
			panel.add(mLabel, labelConstraints);
			panel.add(Utilities.createButtonPanel(new JRadioButton[] { mYesButt, mNoButt }), fieldConstraints);
			panel.add(mThresholdLabel, labelConstraints);
			panel.add(mThresholdField, fieldConstraints);
		}

		void show(boolean on, int threshold) {
			mYesButt.setSelected(on);
			mNoButt.setSelected(!on);
			// 0 shows as an empty field, which getThreshold reads back as 0.
			mThresholdField.setText(threshold == 0 ? "" : Integer.toString(threshold));
		}

		boolean isOn() {
			return mYesButt.isSelected();
		}

		/**
		 * @return the threshold, 0 for the default or when the option is off, -1 when it is not
		 *         from 1 to k.
		 */
		int getThreshold(int k) {
			// An option set to No gives 0 whatever its field holds, so leftover text never blocks
			// OK.
			if (!isOn() || mThresholdField.getText().length() == 0) return 0;
			int t;
			try {
				t = Integer.parseInt(mThresholdField.getText());
			} catch (NumberFormatException ex) {
				return -1;
			}
			// With k = 3: "2" gives 2, "0" and "4" give -1, and digits too long for an int give -1
			// from the catch.
			return (t < 1 || t > k) ? -1 : t;
		}
	}

	class MyButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == mOKButt) {
				int k;
				try {
					// An empty or too long K gives k = 0: any filled threshold then fails, and
					// empty ones still pass.
					k = Integer.parseInt(mKField.getText());
				} catch (NumberFormatException ex) {
					k = 0;
				}
				// Every option is checked before any is written, so one bad threshold leaves the
				// parameters unchanged.
				for (int i = 0; i < mOptions.length; i++) {
					if (mOptions[i].getThreshold(k) < 0) {
						Utilities.showErrorMessage(Keysafe.getString("MainPanelInitWorldAdvanced_Dialog_BadThresholdBody") + " " + k + ".",
												   Keysafe.getString("MainPanelInitWorldAdvanced_Dialog_BadThresholdTitle"));
						return;
					}
				}
				// This repeats the validated call, so the result cannot be -1 here.
				mParams.allowKeyRecovery(mKeyRecovery.isOn(), mKeyRecovery.getThreshold(k));
				mParams.allowPPRecovery(mPPRecovery.isOn(), mPPRecovery.getThreshold(k));
				mParams.createRTCKey(mRTCKey.isOn(), mRTCKey.getThreshold(k));
				mParams.createNVRamKey(mNVRamKey.isOn(), mNVRamKey.getThreshold(k));
				mParams.createFTOKey(mFTOKey.isOn(), mFTOKey.getThreshold(k));
			}
			// Reached by Back, and by OK once the checks pass; an error returns early and stays on
			// this screen.
			mBack.activate();
		}
	}
}
