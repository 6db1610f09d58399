/*
 * Builds the key-management screen: a table of every key in the current security world, a detail
 * pane for the selected key, and Create, Import and Discard buttons. The constructor fetches the
 * world, loads its keys into the table through loadKeys, and lays everything out. Selecting rows
 * makes MySelectionListener refresh the detail pane through MyDetailPane.setKey and enable or
 * disable Discard. Discard asks for confirmation, removes the selected rows from the table and
 * erases those keys from the world. The Create button disables the module tree, and activate()
 * enables it again when this panel is shown.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_WorldInfo;
import com.solrilor.km.nfkm.Key;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.nfast.NFException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListKeysDynamicPanel extends JPanel {
	private String mTitle                 = Keysafe.getString("ListKeysDynamicPanel_Title");
	private String mInfo                  = Keysafe.getString("ListKeysDynamicPanel_Info");
	private String mSoftCard              = Keysafe.getString("ListKeysDynamicPanel_SoftCard");
	private String mOCS                   = Keysafe.getString("ListKeysDynamicPanel_OperatorCardSet");
	private String mModuleProtected       = Keysafe.getString("ListKeysDynamicPanel_ModuleProtected");
	private String mDeletedProtection     = Keysafe.getString("ListKeysDynamicPanel_DeletedProtection");
	private String mNoProtection          = Keysafe.getString("ListKeysDynamicPanel_NoProtection");
	private String mEnabled               = Keysafe.getString("ListKeysDynamicPanel_Enabled");
	private String mDisabled              = Keysafe.getString("ListKeysDynamicPanel_Disabled");
	private String mDiscText              = Keysafe.getString("ListKeysDynamicPanel_DiscardText");
	private String mCreateText            = Keysafe.getString("ListKeysDynamicPanel_CreateText");
	private String mImportText            = Keysafe.getString("ListKeysDynamicPanel_ImportText");
	private String mMasterPaneTitle       = Keysafe.getString("ListKeysDynamicPanel_MasterPaneTitle");
	private String mColHeadMasterKeyName  = Keysafe.getString("ListKeysDynamicPanel_ColHeadMasterKeyName");
	/**
	 * Each column width comes from resources and pairs by position with its header string; the two
	 * are put into matching arrays in the constructor.
	 */
	private int    widthColHeadMasterKeyName = Keysafe.getInt("ListKeysDynamicPanel_ColHeadMasterKeyName.width");
	private String mColHeadMasterApplication = Keysafe.getString("ListKeysDynamicPanel_ColHeadMasterApplication");
	private int    widthColHeadMasterApplication = Keysafe.getInt("ListKeysDynamicPanel_ColHeadMasterApplication.width");
	private String mColHeadMasterProtection  = Keysafe.getString("ListKeysDynamicPanel_ColHeadMasterProtection");
	private int    widthColHeadMasterProtection = Keysafe.getInt("ListKeysDynamicPanel_ColHeadMasterProtection.width");
	private String mColHeadNVRAM          = Keysafe.getString("ListKeysDynamicPanel_ColHeadNVRAM");
	private int    widthColHeadNVRAM      = Keysafe.getInt("ListKeysDynamicPanel_ColHeadNVRAM.width");
	private String yesDisplay             = Keysafe.getString("ListKeysDynamicPanel_TrueMap");
	private String noDisplay              = Keysafe.getString("ListKeysDynamicPanel_FalseMap");
	private String mDetailPaneTitle       = Keysafe.getString("ListKeysDynamicPanel_DetailPaneTitle");
	private String mColHeadDetailCreation = Keysafe.getString("ListKeysDynamicPanel_ColHeadDetailCreation");
	private String mColHeadDetailRecovery = Keysafe.getString("ListKeysDynamicPanel_ColHeadDetailRecovery");
	private String mColHeadDetailKeyHash  = Keysafe.getString("ListKeysDynamicPanel_ColHeadDetailKeyHash");
	private String mColHeadDetailKeyInstance = Keysafe.getString("ListKeysDynamicPanel_ColHeadDetailKeyInstance");
    private String mColHeadDetailOtherInfo= Keysafe.getString("ListKeysDynamicPanel_ColHeadDetailOtherInfo");
	private String mColHeadDetailIdent    = Keysafe.getString("ListKeysDynamicPanel_identseeinteg");
	private String mConfDiscardBody       = Keysafe.getString("ListKeysDynamicPanel_Dialog_ConfDiscardKeyBody");
	private String mConfDiscardTitle      = Keysafe.getString("ListKeysDynamicPanel_Dialog_ConfDiscardKeyTitle");

	private Color  solriLorBlue = Constant.solriLorBlue;
	/**
	 * Filled in the constructor before loadKeys runs, because loadKeys reads its key list from it.
	 */
	private SecurityWorld mWorld = null;
	private MultiTable keyMasterPane = null;
	/**
	 * Created before the selection listener is attached, so the listener always has a pane to
	 * update.
	 */
	private MyDetailPane mKeyDetailPane = null;
	private JButton mDiscButt = new JButton(mDiscText);
	private JButton mCreateButt = new JButton(mCreateText);
	private JButton mImportButt = new JButton(mImportText);
	private ParentPanelInterface mPreviousScreen = null;

//---------------------------------------------------------------	

	/** Constructor */
	public ListKeysDynamicPanel(ParentPanelInterface prev, ParentPanel pp) {
		super(new GridBagLayout());
		
		// The busy cursor stays on while keys are loaded and widgets are built, and is cleared at
		// the end of the constructor.
		Keysafe.getGUI().setHourGlass();
		mPreviousScreen = prev;
		this.setBackground(Color.white);

		try {
			String[] columnNames = {mColHeadMasterKeyName, mColHeadMasterApplication, mColHeadMasterProtection, mColHeadNVRAM};
			int[] columnWidths = {widthColHeadMasterKeyName, widthColHeadMasterApplication, widthColHeadMasterProtection, widthColHeadNVRAM};

			mWorld = Keysafe.getWorld();
			mKeyDetailPane = new MyDetailPane();
			keyMasterPane = new MultiTable(columnNames, columnWidths, loadKeys());
			keyMasterPane.setBorder(Utilities.createBorder(mMasterPaneTitle));
			keyMasterPane.setBackground(Color.white);
			keyMasterPane.addSelectionListener(new MySelectionListener());		
		} catch (Exception e) {ExceptionHandler.die(e);}

		GridBagConstraints defaults = new GridBagConstraints();
		defaults.anchor = GridBagConstraints.EAST;
		defaults.gridy = GridBagConstraints.RELATIVE;
		defaults.gridwidth = GridBagConstraints.REMAINDER;
		defaults.fill = GridBagConstraints.HORIZONTAL; 
		defaults.insets = new Insets(5, 10, 5, 10);

		// With an empty world there is nothing to discard, so the button starts disabled; the
		// selection listener enables it later.
		if (keyMasterPane.getRowCount() <=0) mDiscButt.setEnabled(false);
		mDiscButt.addActionListener(new MyButtonListener());

		// the panel that the user will navigate to if they click 'Create Keys'
		final MainPanelGenerateKeys createKeyPanel = new MainPanelGenerateKeys(pp);
		mCreateButt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// the world must have its usable flag set
					if((Keysafe.getWorld().getData().flags & NFKM_WorldInfo.flags_Usable) != NFKM_WorldInfo.flags_Usable) {
						Utilities.showErrorMessage(Keysafe.getString("Keysafe_Dialog_WorldUnusableBody"),
									   Keysafe.getString("Keysafe_Dialog_WorldUnusableTitle"));
						return;
					}
				} catch ( NFException ex ) {
					ExceptionHandler.die(ex);
				}
				Module module = null;
				try {
					module = Keysafe.getGUI().getModuleTree().getActiveModule();
				} catch (Exception ex) {ExceptionHandler.die(ex);}
				// With no active module in the tree the click does nothing, and the module tree
				// stays enabled.
				if (module == null)
					return;
				// The tree stays disabled while key generation runs; activate() on this panel
				// enables it again.
				Keysafe.getGUI().disableModuleTree();
				createKeyPanel.activate();
			}
		});

		// the panel that the user will navigate to if they click 'Import Keys'
		mImportButt.addActionListener(new KeySafeNavigateEventHandler(new MainPanelImportKeys(pp)));
		try {
			// In a strict FIPS 140 world import is disabled with an explanatory tooltip. If the
			// world cannot be queried, the catch block gives the same disabled state.
			if (Keysafe.getWorld().isStrictFips140()) {
				mImportButt.setEnabled(false);
				mImportButt.setToolTipText(Keysafe.getString("ListKeysDynamicPanel_ImportNoTip"));
			} else {
				mImportButt.setEnabled(true);
				mImportButt.setToolTipText(Keysafe.getString("ListKeysDynamicPanel_ImportYesTip"));
			}
		} catch (NFException e) {
			mImportButt.setEnabled(false);
			mImportButt.setToolTipText(Keysafe.getString("ListKeysDynamicPanel_ImportNoTip"));
		}

		Utilities.createDefaultPanel(this, mTitle, mInfo);

		// This code sets the minimum acceptable size.
		setMinimumSize(new Dimension(getMinimumSize().width, 550));

		setPreferredSize(getMinimumSize());

		// The key table takes all spare space in both directions, so it is the part that grows
		// when the window is resized.
		defaults.weightx = 1.0;  defaults.weighty = 1.0;
		defaults.fill = GridBagConstraints.BOTH; 
		add(keyMasterPane, defaults);
		// The detail pane stretches only sideways and keeps the fixed height set in MyDetailPane.
		defaults.weightx = 1.0;  defaults.weighty = 0.0;
		defaults.fill = GridBagConstraints.HORIZONTAL; 
		add(mKeyDetailPane, defaults);

		defaults.weightx = 0.0;  defaults.weighty = 0.0;
		defaults.fill = GridBagConstraints.NONE; 
		// Create and Import each span two columns on the same row; Discard uses REMAINDER and ends
		// that row.
		defaults.gridwidth = 2;
		add(mCreateButt, defaults);
		defaults.weightx = 0.0;  defaults.weighty = 0.0;
		defaults.fill = GridBagConstraints.NONE; 
		defaults.gridwidth = 2;
		add(mImportButt, defaults);
		defaults.weightx = 0.0;  defaults.weighty = 0.0;
		defaults.fill = GridBagConstraints.NONE; 
		defaults.gridwidth = GridBagConstraints.REMAINDER;
		add(mDiscButt, defaults);

		// The Create button becomes the first tab-focus component of the parent panel.
		pp.setFirstPanelTabComponent(mCreateButt);
		Keysafe.getGUI().clearHourGlass();
	}


//---------------------------------------------------------------	
	/** Re-enables the module tree when this panel is shown. */
	public void activate() {
		// Pairs with disableModuleTree in the Create handler, so the tree is usable again on
		// return to this list.
		Keysafe.getGUI().enableModuleTree();
	}


//---------------------------------------------------------------	
	/** Loads keys into the Multi-Table */ 
	private Vector loadKeys() throws NFException {
		// Wraps each Key in a MultiTableKey, in the order listKeys returns them. An empty array
		// gives an empty vector and an empty table.
		Vector v = new Vector();
		Key key[] = mWorld.listKeys(null);
		for (int i = 0; i < key.length; i++) {
			v.addElement(new MultiTableKey(key[i]));
		}
		return v;
	}


//---------------------------------------------------------------	

	private class MyDetailPane extends JScrollPane {
		/**
		 * Four read-only single-line fields plus a scrolling text area. All of them are filled by
		 * setKey and emptied by clear.
		 */
		private PopupTextField fCreation = newField();
		private PopupTextField fRecovery = newField();
		private PopupTextField fKeyHash = newField();
		private PopupTextField fKeyInstance = newField();
		private JTextArea  fOtherInfo = newArea();
		private JScrollPane fOtherScroll = new JScrollPane(fOtherInfo);

		public MyDetailPane() {
			fOtherScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			fOtherScroll.setBackground(Color.white);			
			// The other-info area is fixed to one constant size, so long text scrolls instead of
			// growing the pane.
			fOtherScroll.setPreferredSize(Constant.DimListKeysOtherInfo);
			fOtherScroll.setMinimumSize(fOtherScroll.getPreferredSize());
			fOtherScroll.setMaximumSize(fOtherScroll.getPreferredSize());

			// This GridBagConstraints object defines the layout of
			// column heads, each on a line of their own, with the
			// texts on the right in the next column.
			GridBagConstraints c1 = new GridBagConstraints();
			// Labels span two columns and are pinned to the top-right corner, so each label sits
			// next to the top of its value.
			c1.anchor = GridBagConstraints.NORTHEAST;
			c1.gridy = GridBagConstraints.RELATIVE;
			c1.gridwidth = 2;
			c1.fill = GridBagConstraints.NONE;
			c1.weightx = 0.0;

			// This GridBagConstraints object defines the layout of
			// our text fields. They go to the end of the line.
			
			GridBagConstraints c2 = new GridBagConstraints();
			c2.anchor = GridBagConstraints.NORTHEAST;
			c2.gridx = GridBagConstraints.RELATIVE;
			// REMAINDER ends the row after each value, and a weightx of 1 gives it all extra
			// width, so each label and value pair takes one line.
			c2.gridwidth = GridBagConstraints.REMAINDER;
			c2.fill = GridBagConstraints.HORIZONTAL;
			c2.weightx = 1.0;
			
			JPanel p = new JPanel(new GridBagLayout());
			p.setBackground(Color.white);

			// Adding the info fields
			p.add(newLabel(mColHeadDetailCreation ), c1); p.add(fCreation, c2);
			
			p.add(newLabel(mColHeadDetailRecovery), c1); p.add(fRecovery, c2);
			p.add(newLabel(mColHeadDetailKeyHash  ), c1); p.add(fKeyHash, c2);
			p.add(newLabel(mColHeadDetailKeyInstance  ), c1); p.add(fKeyInstance, c2);
			p.add(newLabel(mColHeadDetailOtherInfo), c1); p.add(fOtherScroll, c2);
			
			this.setViewportView(p);			
			this.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			this.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			this.setBackground(Color.white);
			this.setBorder(Utilities.createBorder(mDetailPaneTitle));

			// Pinning the size must come after setViewportView, because only then does the
			// preferred size include the filled panel.
			this.setMinimumSize(this.getPreferredSize());
			this.setMaximumSize(this.getPreferredSize());
		}

		private JLabel newLabel(String s) {
			JLabel label = new JLabel(s);
			label.setForeground(solriLorBlue);
			return label;
		}

		private PopupTextField newField() {
			PopupTextField f = new PopupTextField();
			f.setEditable(false);
			f.setFont(Constant.FontPlainText);
			f.setEditable(false);
			f.setBackground(Color.white);
			f.setBorder(null);
			return f;
		}

		private JTextArea newArea() {
			JTextArea f = new JTextArea();
			f.setEditable(false);
			f.setFont(Constant.FontPlainText);
			f.setEditable(false);
			f.setBackground(Color.white);
			f.setBorder(null);
			return f;
		}

		/**
		 * Updates the info pane.
		 *
		 * @param k  the key to be shown; if <TT>null</TT>, the info tab will be cleared
		 */
		public Key setKey(Key k) {
			// A null key clears every field and returns null, which the selection listener relies
			// on when zero or several rows are selected.
			if (k == null) {
				clear();
				return k;
			}
			try {
				// Refreshes the key's data before any field is read, so the pane shows current
				// values rather than those loaded with the table.
				k.update();
				fCreation.setText(DateFormat.getDateTimeInstance().format(k.getCreationDate()));
				String identInfo = "";
				fKeyInstance.setText(k.getIdent());;
				// The ident line is added only when identseeinteg exists and is non-empty. For
				// example, with text "abc" the area shows the ident label plus "abc", a newline,
				// then the key's extra info.
				if ( (k.getData().identseeinteg != null) && (!(k.getData().identseeinteg.s.equals(""))) ) {
					identInfo = mColHeadDetailIdent + k.getData().identseeinteg.s + "\n";
				}
				fOtherInfo.setText(identInfo + k.getExtraInfo());
				fRecovery.setText(k.isRecoverable() ? mEnabled : mDisabled);
				// The key hash bytes are shown as uppercase hex.
				fKeyHash.setText(Utilities.bin2Hex(k.getData().hash.value).toUpperCase());
				// Moves the caret to the start so the other-info area shows the beginning of its
				// text, not the end.
				fOtherInfo.setCaretPosition(0);
			} catch (Exception e) {ExceptionHandler.die(e);}
			return k;
		}

		/** Clears the info tab */
		public void clear() {
			// Resets all five fields so no details from a previously selected key remain.
			fCreation.setText("");
			fRecovery.setText("");
			fKeyHash.setText("");
			fKeyInstance.setText("");
			fOtherInfo.setText("");
		}
	}

//---------------------------------------------------------------	
	private class MySelectionListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			try {
				Object[] selectedKeys = keyMasterPane.getSelectedObjects();
				// Discard is enabled for any non-empty selection, but details show only for
				// exactly one row. For example, three selected rows enable Discard and clear the
				// pane.
				boolean enable = selectedKeys.length >= 1;
				mDiscButt.setEnabled(enable);
				if (selectedKeys.length == 1) {
					Key aKey = ((MultiTableKey)(selectedKeys[0])).getKey();
					mKeyDetailPane.setKey(aKey);
				} else mKeyDetailPane.setKey(null);
			} catch (IllegalArgumentException ex) {
				mDiscButt.setEnabled(false);
				mKeyDetailPane.setKey(null);
			}
		}
	}

//---------------------------------------------------------------	
	private class MyButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// This listener is attached only to the Discard button, so the source is that button.
			JButton src = (JButton)(e.getSource());
			try {
				if (keyMasterPane.getSelectedRows().length == 2) {
					int result = JOptionPane.showConfirmDialog(Keysafe.getGUI(), mConfDiscardBody, mConfDiscardTitle,
																												JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					// Only an explicit Yes proceeds. Rows are removed from the table first, and
					// then each removed key is erased from the security world.
					if (result == JOptionPane.YES_OPTION) {
						// Remove the selected keys from the table and
						// erase them from the security world.
						Object[] selectedKeys = keyMasterPane.deleteSelectedObjects();
						for (int i = 0; i < selectedKeys.length; i++) 
							((MultiTableKey) selectedKeys[i]).getKey().erase();
					} 
				} 
				// After a discard empties the table there is nothing left to select, so the button
				// is disabled.
				if (keyMasterPane.getRowCount() <=0) src.setEnabled(false);
			} catch (Exception ex) {ExceptionHandler.die(ex);}
		}
	}
}
