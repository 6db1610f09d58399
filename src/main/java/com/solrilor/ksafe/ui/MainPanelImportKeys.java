package com.solrilor.ksafe.ui;

/**
 * The screen that imports a key of an application into the world, on the module selected in the
 * tree.
 */
public class MainPanelImportKeys extends AbstractMainKeyPanel {

	public MainPanelImportKeys(ParentPanelInterface priorScreen) {
		super(priorScreen);
	}

	String[] getAppList() {
		return KeyTypes.getImpAppList();
	}

	AbstractKeyDetailPanel createDetailPanel(int index) {
		// index is a position in getImpAppList, passed to the detail panel as its type.
		return new ImportKeyDetailDynamicPanel(this, index);
	}

	String getString(String stringName) {
		// Called while the base class is constructed, and it uses no field of its own.
		// getString("Title") reads "MainPanelImportKeys_Title".
		return Keysafe.getString("MainPanelImportKeys_" + stringName);
	}
}
