package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;

/**
 * This class may be used to access Diffie-Hellman private keys stored on an solriLor Hardware
 * Security Module
 */
public class KMDHPrivateKey
	extends KMKey
	implements DHPrivateKey {
    private static final long serialVersionUID = 4210836410367316871L;

	/**
	 * Create a KMDHPrivateKey key object; its parameters are read from the public key on first
	 * use.
	 */
	KMDHPrivateKey() {
		// The params field stays null here. getParams fills it from the public key on first use.
		super();
		int df = Utils.getDebug().debugFunc(this, "KMDHPrivateKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a KMDHPrivateKey from a hardware key
	 * @param k the hardware key required
	 * @param params the group of the key, as the public half reports it
	 */
	public KMDHPrivateKey(Key k, DHParameterSpec params) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMDHPrivateKey", k, params);
		// The group may be null. getParams then reads it from the public key.
		this.params = params;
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
	 * Cached after the first successful fetch. A refused export leaves it null, so each later call
	 * asks the module again.
	 */
	private BigInteger x;
    /**
     * Return the private value X of this key by accessing the HSM (if allowed).
	 * @return X
     */
    public BigInteger getX() {
    	int df = Utils.getDebug().debugFunc(this, "getX");
        try {
        	if (x == null)
        		x = Utils.getX(this.getKeyID());
        } catch(nCSecurityException e) {
	       	// Every nCSecurityException from the export is reported with this fixed message in its
	       	// place.
	       	nCSecurityException f = new nCSecurityException("The private key material is not exportable outside of the HSM");
	       	Utils.getDebug().debugFuncException(df, f);
			throw f;
       	}
   		Utils.getDebug().debugFuncEnd(df, this, x);
		return x;
    }

	private DHParameterSpec params;
    /**
     * Return the group of this key: as given to the constructor, or read from the public key.
	 * @return the DH parameters
     */
    public DHParameterSpec getParams() {
    	int df = Utils.getDebug().debugFunc(this, "getParams");
        try {
        	// The group is read through getPublicKid, not getKeyID: it comes from the public half
        	// of the pair.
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
