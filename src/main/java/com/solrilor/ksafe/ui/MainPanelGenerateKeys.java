package com.solrilor.ksafe.ui;

/**
 * The screen that generates a key for an application, on the module selected in the tree.
 */
public class MainPanelGenerateKeys extends AbstractMainKeyPanel {

	public MainPanelGenerateKeys(ParentPanelInterface priorScreen) {
		super(priorScreen);
	}

	String[] getAppList() {
		return KeyTypes.getGenAppList();
	}

	AbstractKeyDetailPanel createDetailPanel(int index) {
		// index is a position in getGenAppList, passed to the detail panel as its type.
		return new GenerateKeyDetailDynamicPanel(this, index);
	}

	String getString(String stringName) {
		// Called while the base class is constructed, and it uses no field of its own.
		// getString("Title") reads "MainPanelGenerateKeys_Title".
		return Keysafe.getString("MainPanelGenerateKeys_" + stringName);
	}
}
