package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * CAST keys protected within a Security World.
 */
public class CoreCASTKey extends CoreKey implements SecretKey {

    /** Serial Version UID */
    private static final long serialVersionUID = -6253438417090454437L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The CAST key length.
     *  @param signer Signing information.
     */
    protected CoreCASTKey(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 18; the key material stays in the module.
        super(keyID, keySize, signer);
    }

    /**
     * Same string as the first JCE alias in CASTCipher; keep the two in step if either is renamed,
     * since this is the name callers see on the key.
     */
    public String getAlgorithm() {
        return "CAST";
    }

}
