/*
 * Ed25519 private key held in the core; it adds nothing to CoreXEdPrivateKey beyond reporting
 * "Ed25519" as its algorithm name.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

final class CoreEd25519PrivateKey extends CoreXEdPrivateKey {
    private static final long serialVersionUID = -297645800448415208L;

    protected CoreEd25519PrivateKey(M_KeyID keyID, int keySize, M_KeyHashAndMech signMech)
    {
        super(keyID, keySize, signMech);
    }

    public String getAlgorithm() {
        return "Ed25519";
    }
}
