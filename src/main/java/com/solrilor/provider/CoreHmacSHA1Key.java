package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * CoreHmacSHA1 keys protected within a Security World.
 *
 * <p>Instances of these objects provide access to the key blobs protected
 * within a Security World. They have associated Security World administration
 * permissions, SEE machine key blob, HMAC and/or AEAD signing information. They
 * also have associated free-form names which enable categorisation and
 * searching of key objects. If required, the key blob is protected to a
 * specific hardware security module within the Security World, enabling access
 * to it to be controlled by an SEE Machine.</p>
 *
 * 
 */


public class CoreHmacSHA1Key extends CoreKey implements SecretKey {

    /*----------------------------------------------------------------------
     * Variables.
     *--------------------------------------------------------------------*/
    
    /** Serial Version UID */
    private static final long serialVersionUID = -1398026334440348408L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The HMACSHA1 key length.
     *  @param signer Signing information.
     */
    protected CoreHmacSHA1Key(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 27; the key material stays in the module.
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "HmacSHA1";
    }


}
