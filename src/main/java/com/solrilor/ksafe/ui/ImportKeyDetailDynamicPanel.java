/*
 * Fills the shared key form with key importers and their application names from KeyTypes, looked
 * up by key type.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.AppKeyGenerator;

/**
 * The form of a key importer.
 */
class ImportKeyDetailDynamicPanel extends AbstractKeyDetailPanel {

	ImportKeyDetailDynamicPanel(AbstractMainKeyPanel parent, int keyType) {
		super(parent, keyType);
	}

	public AppKeyGenerator getGenerator(int type) {
		return KeyTypes.getImporter(type);
	}

	public String getAppName(int type) {
		return KeyTypes.getImpAppName(type);
	}

	/**
	 * The prefix keeps this form's text keys apart from the generator's.
	 */
	public String getString(String stringName) {
		return Keysafe.getString("ImportKeyDetailDynamicPanel_" + stringName);
	}
}
