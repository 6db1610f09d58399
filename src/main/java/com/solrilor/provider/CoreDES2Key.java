package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * two-key triple DES keys protected within a Security World.
 */
public class CoreDES2Key extends CoreKey implements SecretKey {

    /** Serial Version UID */
    private static final long serialVersionUID = 7459671235719589202L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The two-key triple DES key length.
     *  @param signer Signing information.
     */
    protected CoreDES2Key(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 41; the key material stays in the module.
        super(keyID, keySize, signer);
    }

    /**
     * Two-key triple DES is reported as DES2, not as the standard DESede that CoreDES3Key returns,
     * so code can tell the two key types apart by name.
     */
    public String getAlgorithm() {
        return "DES2";
    }

}
