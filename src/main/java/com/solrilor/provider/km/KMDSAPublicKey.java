package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.math.BigInteger;
import java.security.interfaces.DSAPublicKey;

/**
 * This class may be used to access DSA public keys stored on an solriLor Hardware Security Module
 */
public class KMDSAPublicKey
	extends KMDSAKey
	implements DSAPublicKey {
    private static final long serialVersionUID = -2747102417618392740L;

	/**
	 * Create a KMDSAPublicKey key object.
	 */
	KMDSAPublicKey() {
		// The y field stays null here. getY fetches it from the module on first use.
		super();
		int df = Utils.getDebug().debugFunc(this, "KMDSAPublicKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a KMDSAPublicKey from a hardware key
	 * @param k the hardware key required
	 */
	public KMDSAPublicKey(Key k) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMDSAPublicKey", k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Cached after the first successful fetch.
	 */
	private BigInteger y;
    /**
     * Return the public value Y of this key by accessing the HSM.
	 * @return Y
     */
    public BigInteger getY() {
    	int df = Utils.getDebug().debugFunc(this, "getY");
        try {
        	// getKeyID is the merged public key ID for a public key.
        	if (y == null)
        		y = Utils.getY(this.getKeyID());
        } catch(nCSecurityException e) {
	       	// Every nCSecurityException from the fetch is reported with this fixed message in its
	       	// place, whatever the module's own reason was.
	       	nCSecurityException f = new nCSecurityException("The key material is not exportable outside of the HSM");
	       	Utils.getDebug().debugFuncException(df, f);
			throw f;
       	}
   		Utils.getDebug().debugFuncEnd(df, this, y);
		return y;
    }
}
