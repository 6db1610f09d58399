package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.math.BigInteger;
import java.security.interfaces.DSAPrivateKey;

/**
 * This class may be used to access DSA private keys stored on an solriLor Hardware Security Module
 */
public class KMDSAPrivateKey
	extends KMDSAKey
	implements DSAPrivateKey {
    private static final long serialVersionUID = 2317516233405917063L;

	/**
	 * Create a KMDSAPrivateKey key object.
	 */
	KMDSAPrivateKey() {
		// The x field stays null here. getX fetches it from the module on first use.
		super();
		int df = Utils.getDebug().debugFunc(this, "KMDSAPrivateKey");
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Create a KMDSAPrivateKey from a hardware key
	 * @param k the hardware key required
	 */
	public KMDSAPrivateKey(Key k) {
		super(k);
		int df = Utils.getDebug().debugFunc(this, "KMDSAPrivateKey", k);
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Cached after the first successful fetch. A failed fetch leaves it null, so the next call
	 * tries again.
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
	       	// place. This holds whatever the module's own reason was.
	       	nCSecurityException f = new nCSecurityException("The private key material is not exportable outside of the HSM");
	       	Utils.getDebug().debugFuncException(df, f);
			throw f;
       	}
   		Utils.getDebug().debugFuncEnd(df, this, x);
		return x;
    }
}
