package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

/**
 * This class represents the public key of an ECDH key pair.
 * 
 * <p><em>
 * This class is for solriLor internal use only and is subject to change.
 * </em></p>
 */
final class CoreECDHPublicKey extends CoreECPublicKey {

	/**
	 * Serial version UID */
	private static final long serialVersionUID = -1150876519264416522L;

	/**
	 * Constructor
	 * @param aKeyID 8 byte long KM KeyID
	 * @param aKeySize keysize in bits
	 * @param aSigner signer info for the key
	 */
	protected CoreECDHPublicKey(M_KeyID aKeyID, int aKeySize, M_KeyHashAndMech aSigner) {
        // The key type is decided by CoreKey.getInstance from the type the module reports for the
        // KeyID, so callers do not choose this subclass directly.
        super(aKeyID, aKeySize, aSigner);
    }
    
	/* 
	 * Get the algorithm of the key 
	 */
    public String getAlgorithm() {
        // Overrides the "EC" name of the parent so JCA lookups see this key as an ECDH key.
        return "ECDH";
    }

}
