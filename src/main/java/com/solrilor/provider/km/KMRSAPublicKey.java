package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

/**
 * This class may be used to access RSA public keys stored on an solriLor Hardware Security Module
 */
public class KMRSAPublicKey
	extends KMKey
	implements RSAPublicKey {
    private static final long serialVersionUID = 440413682879429228L;

	/**
	 * Create a KMRSAPublicKey key object.
	 */
	public KMRSAPublicKey() {
		super();
		int df = Utils.getDebug().debugFunc(this, "KMRSAPublicKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a KMRSAPublicKey from a hardware key
	 * @param k the hardware key required
	 */
	public KMRSAPublicKey(Key k) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMRSAPublicKey", k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	// Always "RSA"
    public String getAlgorithm() {
    	int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        String result = "RSA";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
    }

	/**
	 * Cached after the first successful fetch. On failure it stays null, so the next call fetches
	 * again.
	 */
	private BigInteger exponent;
    /**
     * Return the public exponent for this key by accessing the HSM (if allowed).
	 * @return the public key exponent
     */
    public BigInteger getPublicExponent() {
    	int df = Utils.getDebug().debugFunc(this, "getPublicExponent");
        try {
        	// Unlike the private key's modulus, both getters here read through this key's own ID.
        	if (exponent == null)
        		exponent = Utils.getExponent(this.getKeyID());
        } catch(nCSecurityException e) {
	       	nCSecurityException f = new nCSecurityException("The private key material is not exportable outside of the HSM");
	       	Utils.getDebug().debugFuncException(df, f);
			throw f;
       	}
   		Utils.getDebug().debugFuncEnd(df, this, exponent);
		return exponent;
    }

	private BigInteger modulus;
    /**
     * Return the modulus for this key by accessing the HSM (if allowed).
	 * @return the modulus
     */
    public BigInteger getModulus() {
    	int df = Utils.getDebug().debugFunc(this, "getModulus");
        try {
        	// The first call returns inside the try after fetching. Later calls skip the fetch and
        	// return the cached value below.
        	if (modulus == null) {
        		modulus = Utils.getModulus(this.getKeyID());
	    		Utils.getDebug().debugFuncEnd(df, this, modulus);
        		return modulus;
	        }
        } catch(nCSecurityException e) {
	       	nCSecurityException f = new nCSecurityException("The key material is not exportable outside of the HSM");
	       	Utils.getDebug().debugFuncException(df, f);
			throw f;
       	}
       	Utils.getDebug().debugFuncEnd(df, this, modulus);
	   	return modulus;
    }
}
