package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * three-key triple DES keys protected within a Security World.
 */
public class CoreDES3Key extends CoreKey implements SecretKey {

    /** Serial Version UID */
    private static final long serialVersionUID = -6624625754411290495L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The three-key triple DES key length.
     *  @param signer Signing information.
     */
    protected CoreDES3Key(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 12; the key material stays in the module.
        super(keyID, keySize, signer);
    }

    /**
     * The standard JCA name for triple DES, so generic code that expects DESede keys accepts this
     * one; the two-key variant reports DES2 instead.
     */
    public String getAlgorithm() {
        return "DESede";
    }

}
