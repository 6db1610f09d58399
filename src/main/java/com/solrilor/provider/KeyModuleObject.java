/*
 * Wraps a module key object so that failures from the inherited transact call surface as
 * nCRuntimeException, and can hand out a fresh base-class object bound to the same connection and
 * key ID.
 */
package com.solrilor.provider;

import com.solrilor.nfast.NFKeyModuleObject;
import com.solrilor.nfast.NFRuntimeException;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_Reply;

public class KeyModuleObject extends NFKeyModuleObject implements nCKey {

	public KeyModuleObject(NFConnection connection, M_KeyID keyID) {
		super(connection, keyID);
	}

	public KeyModuleObject() {
	}

	@Override
	protected M_Reply transact(M_Command c, boolean canfail) {
		try {
			return super.transact(c, canfail);
		} catch (NFRuntimeException err) {
			// Keeps the module error as the cause, so callers catching the provider's runtime type
			// still reach it.
			throw new nCRuntimeException(err.getMessage(), err);
		}
		
	}

	public NFKeyModuleObject claimKey() {
		NFKeyModuleObject claimed = new NFKeyModuleObject();
		claimed.setKeyID(getConnection(), getKeyID());
		return claimed;
	}
}
