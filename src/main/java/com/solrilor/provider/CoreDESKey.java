package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * DES keys protected within a Security World.
 */
public class CoreDESKey extends CoreKey implements SecretKey {

    /** Serial Version UID */
    private static final long serialVersionUID = -7553507098585928485L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The DES key length.
     *  @param signer Signing information.
     */
    protected CoreDESKey(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 11; the key material stays in the module.
        super(keyID, keySize, signer);
    }

    /**
     * The standard JCA name for single DES; the triple DES variants report DESede and DES2, so
     * each of the three key types has its own name.
     */
    public String getAlgorithm() {
        return "DES";
    }

}
