package com.solrilor.ksafe.ui;

import com.solrilor.km.marshall.NFKM_CardSet;
import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.NFException;

/**
 * A row of an operator card set list: name, K, N, persistent, timeout, the counts of recoverable
 * and unrecoverable keys, and remote use. A table with fewer columns shows the first ones.
 */
public class MultiTableOCS implements MultiTable.Row {

	private static final String txtTrue = Keysafe.getString("MultiTable_TrueMap");
	private static final String txtFalse = Keysafe.getString("MultiTable_FalseMap");

	private final CardSet mOCS;
	private final Object[] mValues;

	public MultiTableOCS(CardSet ocs) throws NFException {
		mOCS = ocs;
		NFKM_CardSet data = ocs.getData();
		int recoverable = 0;
		// Keys are listed once here; the row does not follow later changes.
		Key[] keys = ocs.listKeys();
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].isRecoverable()) recoverable++;
		}
		// This order must match the column titles of every table using these rows; with 5 keys, 3
		// recoverable, the counts show 3 and 2.
		mValues = new Object[] { ocs.getName(), Long.valueOf(data.k.value), Long.valueOf(data.n.value),
								 (data.flags & NFKM_CardSet.flags_Persistent) != 0 ? txtTrue : txtFalse,
								 Long.valueOf(data.timeout.value),
								 Integer.valueOf(recoverable), Integer.valueOf(keys.length - recoverable),
								 (data.flags & NFKM_CardSet.flags_RemoteEnabled) != 0 ? txtTrue : txtFalse };
	}

	public CardSet getOCS() {
		return mOCS;
	}

	public Object getColumnValue(int column) {
		return mValues[column];
	}
}
