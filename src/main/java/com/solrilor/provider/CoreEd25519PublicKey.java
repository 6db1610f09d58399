/*
 * Ed25519 public key held in the core; the only behaviour it adds to CoreXEdPublicKey is returning
 * "Ed25519" from getAlgorithm.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

final class CoreEd25519PublicKey extends CoreXEdPublicKey {
    private static final long serialVersionUID = 9111399857009335065L;

    protected CoreEd25519PublicKey(M_KeyID keyID, int keySize, M_KeyHashAndMech sigMech)
    {
        super(keyID, keySize, sigMech);
    }

    public String getAlgorithm() {
        return "Ed25519";
    }
}
