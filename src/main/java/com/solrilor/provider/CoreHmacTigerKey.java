package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * CoreHmacTiger keys protected within a Security World.
 *
 * <p>Instances of these objects provide access to the key blobs protected
 * within a Security World. They have associated Security World administration
 * permissions, SEE machine key blob, HMAC and/or AEAD signing information. They
 * also have associated free-form names which enable categorisation and
 * searching of key objects. If required, the key blob is protected to a
 * specific hardware security module within the Security World, enabling access
 * to it to be controlled by an SEE Machine.</p>
 *
 */


public class CoreHmacTigerKey extends CoreKey implements SecretKey {

    /*----------------------------------------------------------------------
     * Variables.
     *--------------------------------------------------------------------*/
    
    /** Serial Version UID */
    private static final long serialVersionUID = 80039438148777927L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The HMACTiger key length.
     *  @param signer Signing information.
     */
    protected CoreHmacTigerKey(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 37; the key material is never held in this
        // object.
        super(keyID, keySize, signer);
    }

    public String getAlgorithm() {
        return "HmacTiger";
    }


}
