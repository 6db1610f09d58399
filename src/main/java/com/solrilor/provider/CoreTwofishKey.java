package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing
 * Twofish keys protected within a Security World.
 */
public class CoreTwofishKey extends CoreKey implements SecretKey {

    /** Serial Version UID */
    private static final long serialVersionUID = 5550002303837182850L;

    /** Constructor
     *
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The Twofish key length.
     *  @param signer Signing information.
     */
    protected CoreTwofishKey(M_KeyID keyID, int keySize,
                                   M_KeyHashAndMech signer) {
        // Created by getInstance for module key type 31; the key material stays in the module.
        super(keyID, keySize, signer);
    }

    /**
     * This class adds only the algorithm name, "Twofish". Everything else, including the key ID
     * held in the module, comes from CoreKey.
     */
    public String getAlgorithm() {
        return "Twofish";
    }

}
