/*
 * Builds one row of a softcard table when constructed: it counts the softcard's recoverable keys
 * and fixes the four column values, which getColumnValue then returns by index, so later changes
 * to the softcard show only in a newly built row.
 */
package com.solrilor.ksafe.ui;

import com.solrilor.km.nfkm.Key;
import com.solrilor.km.nfkm.SoftCard;
import com.solrilor.nfast.NFException;

/**
 * A row of a softcard list: name, passphrase recovery, and the counts of recoverable and
 * unrecoverable keys.
 */
public class MultiTableSoftCard implements MultiTable.Row {

	private static final String txtTrue = Keysafe.getString("MultiTable_TrueMap");
	private static final String txtFalse = Keysafe.getString("MultiTable_FalseMap");

	private final SoftCard mSoftCard;
	private final Object[] mValues;

	public MultiTableSoftCard(SoftCard softCard) throws NFException {
		mSoftCard = softCard;
		int recoverable = 0;
		Key[] keys = softCard.listKeys();
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].isRecoverable()) recoverable++;
		}
		// Unrecoverable is the key count minus the recoverable count; with 5 keys of which 2 are
		// recoverable, the last two columns show 2 and 3.
		mValues = new Object[] { softCard.getName(),
								 softCard.getPINRecoveryRequiredFlag() ? txtTrue : txtFalse,
								 Integer.valueOf(recoverable), Integer.valueOf(keys.length - recoverable) };
	}

	public SoftCard getSoftCard() {
		return mSoftCard;
	}

	public Object getColumnValue(int column) {
		return mValues[column];
	}
}
