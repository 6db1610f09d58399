package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;

/**
 * This class may be used to access RSA private keys stored on an solriLor Hardware Security Module
 */
public class KMRSAPrivateKey
	extends KMKey
	implements RSAPrivateKey {
    private static final long serialVersionUID = 6268931518884055622L;

	/**
	 * Create a KMRSAPrivateKey key object.
	 */
	KMRSAPrivateKey() {
		super();
		int df = Utils.getDebug().debugFunc(this, "KMRSAPrivateKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a KMRSAPrivateKey from a hardware key
	 * @param k the hardware key required
	 */
	public KMRSAPrivateKey(Key k) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMRSAPrivateKey", k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	// Always "RSA"
    public String getAlgorithm() {
    	int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        String result = "RSA";
        Utils.getDebug().debugFuncEnd(df,this,result);
        return result;
    }

	/**
	 * Cached after the first successful fetch. A failed fetch leaves it null, so the next call
	 * tries again.
	 */
	private BigInteger exponent;
    /**
     * Return the private exponent for this key by accessing the HSM (if allowed).
	 * @return the private key exponent
     */
    public BigInteger getPrivateExponent() {
    	int df = Utils.getDebug().debugFunc(this, "getPrivateExponent");
        try {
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

	/**
	 * Cached like the exponent, but fetched through the public key ID rather than this key's own
	 * ID.
	 */
	private BigInteger modulus;
    /**
     * Return the modulus for this key by accessing the HSM (if allowed).
	 * @return the modulus
     */
    public BigInteger getModulus() {
    	int df = Utils.getDebug().debugFunc(this, "getModulus");
        try {
        	// Only the first call returns from inside the try. Later calls fall through to the
        	// cached return below, and each path logs the end once.
        	if (modulus == null) {
        		modulus = Utils.getModulus(this.getPublicKid());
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
