package com.solrilor.ksafe.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The base of the key screens. Its first step lists the applications whose keys the screen makes;
 * Next shows the form of the application chosen, an AbstractKeyDetailPanel, whose Next makes the
 * key.
 */
public abstract class AbstractMainKeyPanel extends ParentPanel {

	/** The panel to navigate back to */
	private ParentPanelInterface mPriorScreen = null;

	/**
	 * The labels come from the abstract getString, called while this class is constructed, before
	 * any subclass field is set.
	 */
	private JButton mBackButt = new JButton(getString("BackButton"));
	private JButton mNextButt = new JButton(getString("NextButton"));

	/** One button an application, in the order of the application list. */
	private JRadioButton[] mAppButts = new JRadioButton[0];

	/**
	 * @return the descriptions of the applications, in the order of their generators.
	 */
	abstract String[] getAppList();

	/**
	 * @return the form for the application at this index of the application list.
	 */
	abstract AbstractKeyDetailPanel createDetailPanel(int index);

	/**
	 * @return the text of the key made of the screen's prefix and this name. It is called while
	 *         this class is constructed, so it must not use fields of the subclass.
	 */
	abstract String getString(String stringName);

	/**
	 * Builds nothing of the list yet: the screen may be created with the module tree, before the
	 * main window exists.
	 */
	AbstractMainKeyPanel(ParentPanelInterface priorScreen) {
		super(priorScreen);
		mPriorScreen = priorScreen;

		mBackButt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mPriorScreen.activate();
			}
		});
		mNextButt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The index of the selected button is the index into the application list. With no
				// buttons there is nothing to select, and Next is off anyway.
				for (int i = 0; i < mAppButts.length; i++) {
					if (mAppButts[i].isSelected()) {
						showStep(createDetailPanel(i));
						return;
					}
				}
			}
		});
	}

	/**
	 * Shows the first step, the list of applications, read again for the module selected now.
	 */
	public void activate() {
		Keysafe.getGUI().setHourGlass();
		// The world is reloaded first, so the list reflects the module selected now.
		KeyTypes.reloadWorld();
		String[] apps = getAppList();

		JPanel panel = Utilities.createDefaultPanel(getString("Title"), getString("Introduction"));
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2, 10, 2, 10);

		ButtonGroup group = new ButtonGroup();
		// Each activation replaces the buttons; the Next listener reads this field, so it always
		// sees the current set.
		mAppButts = new JRadioButton[apps.length];
		for (int i = 0; i < apps.length; i++) {
			// The first application is chosen to start with.
			mAppButts[i] = new JRadioButton(apps[i], i == 0);
			mAppButts[i].setBackground(Color.white);
			group.add(mAppButts[i]);
			panel.add(mAppButts[i], c);
		}
		// With an empty list Next stays off, so createDetailPanel is never asked for an index that
		// does not exist.
		mNextButt.setEnabled(apps.length > 0);

		// Back at the bottom left, Next at the bottom right
		c.insets = new Insets(10, 10, 10, 10);
		c.weighty = 1.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
		c.anchor = GridBagConstraints.SOUTHWEST;
		panel.add(mBackButt, c);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.SOUTHEAST;
		panel.add(mNextButt, c);

		// Focus starts on the first application, or on Back when there are none.
		setFirstPanelTabComponent(apps.length > 0 ? mAppButts[0] : mBackButt);
		showStep(panel);
		Keysafe.getGUI().clearHourGlass();
	}

	private void showStep(JPanel step) {
		setViewportView(step);
		super.activate();
	}

	/**
	 * The form's Back: the list of applications again.
	 */
	void backRequest(AbstractKeyDetailPanel panel) {
		activate();
	}

	/**
	 * The key is made: back to the screen this one came from.
	 */
	void keyCreationSucceded() {
		mPriorScreen.activate();
	}

	/**
	 * No key was made (or FIPS authorisation was loaded first): the form is shown again, with its
	 * values, for another Next.
	 */
	void keyCreationFailed() {
		// This calls the ParentPanel activate rather than this class's activate. The viewport
		// keeps the form and its values, and the list is not rebuilt.
		super.activate();
	}
}
