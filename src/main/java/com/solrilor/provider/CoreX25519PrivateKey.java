/*
 * X25519 private key held in the core; apart from naming its algorithm "X25519", all behaviour
 * comes from CoreXEdPrivateKey.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

final class CoreX25519PrivateKey extends CoreXEdPrivateKey {
    private static final long serialVersionUID = 1903681831592022765L;

    protected CoreX25519PrivateKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signMech)
    {
        super(keyID, keySize, signMech);
    }

    public String getAlgorithm() {
        return "X25519";
    }
}
