package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Key;
import com.solrilor.km.nfkm.nfkmNoDataException;
import com.solrilor.nfast.NFException;

/**
 * A row of the key list: name, application, protection and whether the key is in NVRAM.
 */
public class MultiTableKey implements MultiTable.Row {

	/**
	 * Looked up once, when the class loads.
	 */
	private static final String txtSoftCard = Keysafe.getString("ListKeysDynamicPanel_SoftCard");
	private static final String txtOCS = Keysafe.getString("ListKeysDynamicPanel_OperatorCardSet");
	private static final String txtModuleProtected = Keysafe.getString("ListKeysDynamicPanel_ModuleProtected");
	private static final String txtDeletedProtection = Keysafe.getString("ListKeysDynamicPanel_DeletedProtection");
	private static final String txtNoProtection = Keysafe.getString("ListKeysDynamicPanel_NoProtection");
	private static final String txtTrue = Keysafe.getString("ListKeysDynamicPanel_TrueMap");
	private static final String txtFalse = Keysafe.getString("ListKeysDynamicPanel_FalseMap");

	private final Key mKey;
	private final Object[] mValues;

	public MultiTableKey(Key key) throws NFException {
		mKey = key;
		// All values are read once, here; later changes to the key do not show in this row.
		mValues = new Object[] { key.getName(), key.getAppName(), protection(key),
								 key.isStoredInNVRAM() ? txtTrue : txtFalse };
	}

	/**
	 * The card set or softcard of a protected key is named; one that no longer exists in the world
	 * shows as deleted.
	 */
	private static String protection(Key key) throws NFException {
		try {
			// Checked in this order, so a key reporting more than one kind shows the first that
			// matches.
			if (key.isModuleProtected()) return txtModuleProtected;
			if (key.isCardSetProtected()) return txtOCS + " " + key.getCardSet().getName();
			if (key.isSoftCardProtected()) return txtSoftCard + " " + key.getSoftCard().getName();
			return txtNoProtection;
		} catch (nfkmNoDataException e) {
			return txtDeletedProtection;
		}
	}

	public Key getKey() {
		return mKey;
	}

	public Object getColumnValue(int column) {
		// column must be from 0 to 3.
		return mValues[column];
	}
}
