package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

/**
 * This class may be used to access Diffie-Hellman public keys stored on an solriLor Hardware
 * Security Module
 */
public class KMDHPublicKey
	extends KMKey
	implements DHPublicKey {
    private static final long serialVersionUID = -5400451730436937616L;

	/**
	 * Create a KMDHPublicKey key object.
	 */
	KMDHPublicKey() {
		// Both y and params stay null here. Their getters fetch them from the module on first use.
		super();
		int df = Utils.getDebug().debugFunc(this, "KMDHPublicKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a KMDHPublicKey from a hardware key
	 * @param k the hardware key required
	 */
	public KMDHPublicKey(Key k) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMDHPublicKey", k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	// Always "DH"
    public String getAlgorithm() {
    	int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
        String result = "DH";
        Utils.getDebug().debugFuncEnd(df, this, result);
        return result;
    }

	/**
	 * Cached after the first successful fetch. A failed fetch leaves it null, so each later call
	 * asks the module again.
	 */
	private BigInteger y;
    /**
     * Return the public value Y of this key by accessing the HSM.
	 * @return Y
     */
    public BigInteger getY() {
    	int df = Utils.getDebug().debugFunc(this, "getY");
        try {
        	if (y == null)
        		y = Utils.getY(this.getKeyID());
        } catch(nCSecurityException e) {
	       	// Every nCSecurityException from the fetch is reported with this fixed message in its
	       	// place.
	       	nCSecurityException f = new nCSecurityException("The key material is not exportable outside of the HSM");
	       	Utils.getDebug().debugFuncException(df, f);
			throw f;
       	}
   		Utils.getDebug().debugFuncEnd(df, this, y);
		return y;
    }

	private DHParameterSpec params;
    /**
     * Return the group of this key, read from the public key on first use.
	 * @return the DH parameters
     */
    public DHParameterSpec getParams() {
    	int df = Utils.getDebug().debugFunc(this, "getParams");
        try {
        	// The group is read through getPublicKid, the public half of the pair.
        	if (params == null)
        		params = (DHParameterSpec) Utils.getParams(getPublicKid());
        } catch(nCSecurityException e) {
	       	Utils.getDebug().debugFuncException(df, e);
			throw e;
       	}
   		Utils.getDebug().debugFuncEnd(df, this, params);
		return params;
    }
}
