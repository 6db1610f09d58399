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
 * The SEE options of a new Security World: the SEE debugging key, with the number of
 * administrator cards that authorise it, and whether SEE debugging is always allowed. OK writes
 * them into the initialisation parameters of MainPanelInitWorld.
 */
public class MainPanelInitWorldSEE extends ParentPanel {

	/**
	 * Changed in place only by OK, and only after the threshold has passed the check.
	 */
	private final SWInitialiseParams mParams;
	/** The K field of MainPanelInitWorld, which bounds the threshold. */
	private final NumberField mKField;
	private final ParentPanel mBack;

	private JLabel mDebugKeyLabel = new JLabel(Keysafe.getString("MainPanelInitWorldSEE_DebugKeyDescription"));
	private JRadioButton mYesDebugKeyButt = new JRadioButton(Keysafe.getString("MainPanelInitWorldSEE_Yes"));
	private JRadioButton mNoDebugKeyButt = new JRadioButton(Keysafe.getString("MainPanelInitWorldSEE_No"));

	private JLabel mThresholdLabel = new JLabel(Keysafe.getString("MainPanelInitWorldSEE_ThresholdDescription"));
	/** Empty for the default threshold. The field and its label follow the Yes button. */
	private NumberField mThresholdField = new NumberField(2, mThresholdLabel, mYesDebugKeyButt, "");

	private JLabel mDebugAlwaysLabel = new JLabel(Keysafe.getString("MainPanelInitWorldSEE_DebugAlwaysDescription"));
	private JRadioButton mYesDebugAlwaysButt = new JRadioButton(Keysafe.getString("MainPanelInitWorldSEE_Yes"));
	private JRadioButton mNoDebugAlwaysButt = new JRadioButton(Keysafe.getString("MainPanelInitWorldSEE_No"));

	private JButton mBackButt = new JButton(Keysafe.getString("MainPanelInitWorldSEE_BackButton"));
	private JButton mOKButt = new JButton(Keysafe.getString("MainPanelInitWorldSEE_OKButton"));

	/**
	 * @param params the parameters of the world to create, changed in place by OK.
	 * @param kField the K field of the screen that opened this one.
	 * @param back the screen that opened this one.
	 */
	public MainPanelInitWorldSEE(SWInitialiseParams params, NumberField kField, ParentPanel back) {
		// The base class keeps no reference to back, so mBack is what both buttons return to.
		super(back);
		mParams = params;
		mKField = kField;
		mBack = back;

		// Keeps the narrow field at full width when the panel is smaller than its preferred size.
		mThresholdField.setMinimumSize(mThresholdField.getPreferredSize());

		GridBagConstraints labelConstraints = new GridBagConstraints();
		labelConstraints.gridwidth = 2;
		labelConstraints.insets = new Insets(3, 10, 3, 10);
		labelConstraints.anchor = GridBagConstraints.WEST;
		labelConstraints.fill = GridBagConstraints.NONE;

		GridBagConstraints fieldConstraints = new GridBagConstraints();
		fieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
		fieldConstraints.insets = new Insets(3, 10, 3, 10);
		fieldConstraints.anchor = GridBagConstraints.WEST;
		fieldConstraints.fill = GridBagConstraints.NONE;

		JPanel panel = Utilities.createDefaultPanel(Keysafe.getString("MainPanelInitWorldSEE_Title"),
													Keysafe.getString("MainPanelInitWorldSEE_Introduction"));
		// Three rows: the debug key choice, its threshold, then the always-allowed choice.
		panel.add(mDebugKeyLabel, labelConstraints);
		panel.add(Utilities.createButtonPanel(new JRadioButton[] { mYesDebugKeyButt, mNoDebugKeyButt }), fieldConstraints);
		panel.add(mThresholdLabel, labelConstraints);
		panel.add(mThresholdField, fieldConstraints);
		panel.add(mDebugAlwaysLabel, labelConstraints);
		panel.add(Utilities.createButtonPanel(new JRadioButton[] { mYesDebugAlwaysButt, mNoDebugAlwaysButt }), fieldConstraints);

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
		setFirstPanelTabComponent(mYesDebugKeyButt);

		// One listener class serves both buttons and tells them apart by the event source.
		mBackButt.addActionListener(new MyButtonListener());
		mOKButt.addActionListener(new MyButtonListener());
	}

	/**
	 * Shows the options as the parameters hold them now; Back leaves them so.
	 */
	public void activate() {
		mYesDebugKeyButt.setSelected(mParams.getCreateSeeDebugKey());
		mNoDebugKeyButt.setSelected(!mParams.getCreateSeeDebugKey());
		int t = mParams.getCreateSeeDebugKeyThreshold();
		// 0 shows as an empty field, which OK reads back as 0.
		mThresholdField.setText(t == 0 ? "" : Integer.toString(t));
		mYesDebugAlwaysButt.setSelected(mParams.getAllowSeeDebugAlways());
		mNoDebugAlwaysButt.setSelected(!mParams.getAllowSeeDebugAlways());
		super.activate();
	}

	class MyButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == mOKButt) {
				int k;
				try {
					// An empty or too long K gives k = 0: a filled threshold then always fails,
					// and an empty one still passes.
					k = Integer.parseInt(mKField.getText());
				} catch (NumberFormatException ex) {
					k = 0;
				}
				// An empty field keeps the default threshold (0); any other must be from 1 to K.
				int t = 0;
				// With No selected, t stays 0 and the field's text is ignored.
				if (mYesDebugKeyButt.isSelected() && mThresholdField.getText().length() > 0) {
					try {
						t = Integer.parseInt(mThresholdField.getText());
					} catch (NumberFormatException ex) {
						// -1 fails the range check below, so text too long for an int is reported
						// like any other out-of-range value.
						t = -1;
					}
					// With k = 2: "1" and "2" pass, "0" and "3" show the error.
					if (t < 1 || t > k) {
						Utilities.showErrorMessage(Keysafe.getString("MainPanelInitWorldSEE_Dialog_BadThresholdBody") + " " + k + ".",
												   Keysafe.getString("MainPanelInitWorldSEE_Dialog_BadThresholdTitle"));
						return;
					}
				}
				// Nothing is written until the check passes; debugging always is written whatever
				// the key choice.
				mParams.createSeeDebugKey(mYesDebugKeyButt.isSelected(), t);
				mParams.allowSeeDebugAlways(mYesDebugAlwaysButt.isSelected());
			}
			mBack.activate();
		}
	}
}
