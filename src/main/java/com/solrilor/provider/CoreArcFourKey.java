package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * ArcFour keys protected within a Security World.
 */
public class CoreArcFourKey extends CoreKey implements SecretKey {

    /** Serial Version UID */
    private static final long serialVersionUID = 158092847045414605L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The ArcFour key length.
     *  @param signer Signing information.
     */
    protected CoreArcFourKey(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 15; the key material stays in the module.
        super(keyID, keySize, signer);
    }

    /**
     * Same string as the first JCE alias in ArcFourCipher; keep the two in step if either is
     * renamed, since this is the name callers see on the key.
     */
    public String getAlgorithm() {
        return "ArcFour";
    }

}
