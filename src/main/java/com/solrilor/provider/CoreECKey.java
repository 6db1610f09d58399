package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyHashAndMech;
import com.solrilor.nfast.marshall.M_KeyID;

import java.security.spec.ECParameterSpec;
import java.util.Arrays;

/**
 * This is the base abstract class for either a public or private EC key.
 *
 * These objects indicate the key they contain within the Security World. They
 * provide access to the key material, and the parameters: the W value (for public)
 * and S value (for private).
 * 
 * <p><em>
 * This class is for solriLor internal use only and is subject to change.
 * </em></p>
 */

public abstract class CoreECKey extends CoreKey {

	/**
	 * The serial version UID for serialization */
	private static final long serialVersionUID = -3477819337577703513L;

	/** 
	 *  Constructor for EC key
	 *  @param aKeyID - the key value in the key management system.
	 *  @param aKeySize - the size of the key in bits
	 *  @param aSigner - signer information (may be null).
	 */
    @SuppressWarnings("all")
	protected CoreECKey(M_KeyID aKeyID, int aKeySize, M_KeyHashAndMech aSigner) {
        super(aKeyID, aKeySize, aSigner);
		// The debug handle returned here must be passed to debugFuncEnd so entry and exit trace
		// records pair up.
		int df = Utils.getDebug().debugFunc(this, "CoreECKey", aKeyID);
		Utils.getDebug().debugFuncEnd(df, this);
    }
 
	/* The curve Params for paramspec of an EC key */
    private ECParameterSpec mParams = null;
    

	/**
	 * Gets the key parameters
	 *
	 * @return paramSpec a new ECParameterSpec object containing the key parameters
	 */
    public ECParameterSpec getParams() {
		int df = Utils.getDebug().debugFunc(this, "getParams");
		// If the parameters haven't already been loaded, grab them
		// from the HSM
        if (mParams == null) {
            try {
                // Parameters are fetched from the HSM only on first use and cached, so later calls
                // make no module round trip.
                mParams = (ECParameterSpec) Utils.getParams(getKeyID());            
			} catch (nCSecurityException nCse) {
				Utils.getDebug().debugFuncException(df, nCse);
				// The failure is logged against this call's debug handle and then rethrown
				// unchanged, leaving mParams null so the next call retries.
				throw nCse;
			}
        }

        /* Create an object identical in values to mParams
         * but with a different handle.  This prevents
         * breaking any references to the parameters.
         */
        ECParameterSpec ret = new ECParameterSpec(mParams.getCurve(),
                                                  mParams.getGenerator(),
                                                  mParams.getOrder(),
                                                  mParams.getCofactor());
		// Callers get a fresh ECParameterSpec built from the cached one, so the cached field
		// itself is never handed out.
		Utils.getDebug().debugFuncEnd(df, this, ret);
        return ret;
    }
    
	/** 
	 * Checks if two objects represent the same EC key
	 * @param aObj the object to be compared
	 * @return whether this is the same object
	 */
    public boolean equals(Object aObj) {
		int df = Utils.getDebug().debugFunc(this, "equals", aObj);
		Boolean ret = false;
        if (this == aObj) {
			Utils.getDebug().debugFuncEnd(df, this, true);
			return true;
		}
        // Exact class comparison means an ECDSA public key never equals a plain EC public key,
        // even for the same KeyID.
        if (aObj == null || getClass() != aObj.getClass()) {
			Utils.getDebug().debugFuncEnd(df, this, false);
			return false;
		}
        
		// Check if they have the same KeyID
		// If two keys have the same keyID, they represent the same key
		// as far as the CIL is concerned
        if (getKeyID().value == ((CoreECKey) aObj).getKeyID().value) {
			Utils.getDebug().debugFuncEnd(df, this, true);
			return true;
		}

        // Keys with different algorithm names are unequal even when their encodings would match.
        if (! getAlgorithm().equals(((CoreECKey) aObj).getAlgorithm())) {
			Utils.getDebug().debugFuncEnd(df, this, false);
			return false;
		}

        // Falls back to comparing encodings, so two distinct KeyIDs holding the same key material
        // compare equal.
        ret = Arrays.equals(getEncoded(), ((CoreKey) aObj).getEncoded());
		Utils.getDebug().debugFuncEnd(df, this, ret);
        return ret;

    } // equals()

	/**
	 * Returns a string representation of the key
	 * @return string keyID and class name
	 */
    public String toString()  {
    
        return "CoreECKey KeyId=" + getKeyID().value + " Class: " 
            + getClass().getName() + " Algorithm: " + getAlgorithm()
            + " Format: " + getFormat();
    
    } // toString()


	/**
	 * Hash code for this key
	 * @return hashCode
	 */
    public int hashCode() {
        // Derived from the encoding alone so keys that are equal by encoding share a hash;
        // each call exports the encoding again.
        return Arrays.hashCode(this.getEncoded());
    }

} // class CoreECKey
