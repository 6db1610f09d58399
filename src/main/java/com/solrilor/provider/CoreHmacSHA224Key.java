package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * SecretKey wrapper for HMAC-SHA224 keys held in the module, created by getInstance for key type
 * 50.
 */
public class CoreHmacSHA224Key extends CoreKey implements SecretKey {
    /** Serial Version UID */
    private static final long serialVersionUID = 1780379451949140899L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The HMACSHA224 key length.
     *  @param signer Signing information.
     */
    protected CoreHmacSHA224Key(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "HmacSHA224";
    }
}
