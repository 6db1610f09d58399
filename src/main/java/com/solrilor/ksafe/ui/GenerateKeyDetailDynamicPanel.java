/*
 * Fills the shared key form with key generators and their application names from KeyTypes, looked
 * up by key type.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.AppKeyGenerator;

/**
 * The form of a key generator.
 */
class GenerateKeyDetailDynamicPanel extends AbstractKeyDetailPanel {

	GenerateKeyDetailDynamicPanel(AbstractMainKeyPanel parent, int keyType) {
		super(parent, keyType);
	}

	public AppKeyGenerator getGenerator(int type) {
		return KeyTypes.getGenerator(type);
	}

	public String getAppName(int type) {
		return KeyTypes.getGenAppName(type);
	}

	/**
	 * The prefix keeps this form's text keys apart from the importer's.
	 */
	public String getString(String stringName) {
		return Keysafe.getString("GenerateKeyDetailDynamicPanel_" + stringName);
	}
}
