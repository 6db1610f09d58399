package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import javax.crypto.SecretKey;

/**
 * Java class file for a CA CIL concrete Key object representing HMAC-MD5 keys
 * protected within a Security World.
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

public class CoreHmacMD5Key extends CoreKey implements SecretKey {

	/**
	 * Serial UID for this key */
	private static final long serialVersionUID = -7855613209143805801L;


	/** Constructor for a HMAC MD5 key
     *  @param keyID Key protected in the hardware via the KM.
     *  @param keySize The HMAC MD5 key length.
     *  @param signer Signing information.
     */
    protected CoreHmacMD5Key(M_KeyID keyID, int keySize, M_KeyHashAndMech signer) {

        // Only names the algorithm; all key handling lives in CoreKey. getInstance creates this
        // class for module key type 26.
        super(keyID, keySize, signer);

    }
    
	/** 
	 * Gets the algorithm name
	 * @return the algorithm
	 */
    public String getAlgorithm() {
        return "HmacMD5";
    }

}
