package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * CoreHmacRIPEMD160 keys protected within a Security World.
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

public class CoreHmacRIPEMD160Key extends CoreKey implements SecretKey {

    /*----------------------------------------------------------------------
     * Variables.
     *--------------------------------------------------------------------*/
    
    /** Serial Version UID */
    private static final long serialVersionUID = -6812515582922590927L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The HMACRIPEMD160 key length.
     *  @param signer Signing information.
     */
    protected CoreHmacRIPEMD160Key(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {

        // Created by getInstance for module key type 28; behaviour beyond the algorithm name comes
        // from CoreKey.
        super(keyID, keySize, signer);

    }

    public String getAlgorithm() {

        // This string is what JCA code sees as the algorithm name, so it must match the names the
        // provider registers.
        return "HmacRIPEMD160";
        
    }


}
