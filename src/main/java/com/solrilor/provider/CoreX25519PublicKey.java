/*
 * X25519 public key held in the core; it inherits everything from CoreXEdPublicKey and only
 * reports "X25519" as its algorithm.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

final class CoreX25519PublicKey extends CoreXEdPublicKey {
    private static final long serialVersionUID = -5134897004078363526L;

    protected CoreX25519PublicKey(M_KeyID keyID, int keySize, M_KeyHashAndMech sigMech)
    {
        super(keyID, keySize, sigMech);
    }

    public String getAlgorithm() {
        return "X25519";
    }
}
