/*
 * Closable key handle that exposes its ID, signer and size, usable with try-with-resources.
 */
package com.solrilor.nfast;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

public interface KeyObject extends AutoCloseable {
	public M_KeyID getKeyID();

	public M_KeyHashAndMech getSigner();

	public int getKeySize();
}
