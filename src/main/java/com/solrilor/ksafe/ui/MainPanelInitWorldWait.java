package com.solrilor.ksafe.ui;

import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The screen shown while a Security World is being created. It has no buttons: the worker thread
 * takes it down when it finishes, and meanwhile asks for cards and passphrases.
 */
public class MainPanelInitWorldWait extends ParentPanel {

	/**
	 * The base class keeps no reference to current, and with no buttons this screen has no way
	 * back of its own.
	 */
	public MainPanelInitWorldWait(ParentPanelInterface current) {
		super(current);

		JPanel panel = Utilities.createDefaultPanel(Keysafe.getString("MainPanelInitWorldWait_Title"),
													Keysafe.getString("MainPanelInitWorldWait_Introduction"));
		// this pushes the text to the top of the panel
		GridBagConstraints gbcFiller = new GridBagConstraints();
		gbcFiller.gridwidth = GridBagConstraints.REMAINDER;
		gbcFiller.weighty = 1;
		panel.add(new JLabel(), gbcFiller);
		setViewportView(panel);
	}
}
