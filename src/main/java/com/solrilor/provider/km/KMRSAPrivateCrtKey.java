/*
 * Presents an RSA private key held in the HSM as an RSAPrivateCrtKey by fetching each CRT value on
 * first request and caching it in its own field. A getter whose field is still null calls
 * Utils.getCrtParams with the key ID and keeps only the one value it needs, so reading all five
 * CRT values makes five separate fetches. The public exponent comes instead from Utils.getExponent
 * on the public key ID.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;

/**
 * This class extends KMRSAPrivateKey, adding the RSAPrivateCrtKey
 * methods, each of which fetches and caches the CRT parameters from the HSM.
 */
class KMRSAPrivateCrtKey extends KMRSAPrivateKey implements RSAPrivateCrtKey {
	private static final long serialVersionUID = 1235130227476453767L;

	/**
	 * Each cache stays null until its getter first runs and is reused afterwards.
	 */
	BigInteger coefficient = null;

	BigInteger p = null;
	BigInteger q = null;
	BigInteger pExpP = null;
	BigInteger pExpQ = null;
	BigInteger e = null;

	KMRSAPrivateCrtKey() { }

	public KMRSAPrivateCrtKey(Key k) {
		super(k);
	}
	
	public BigInteger getCrtCoefficient() {
		if (coefficient == null) {
			RSAPrivateCrtKeySpec crtKey = Utils.getCrtParams(getKeyID());
			coefficient = crtKey.getCrtCoefficient();
		}
		return coefficient;
	}
	
	public BigInteger getPrimeExponentP() {
        if (pExpP == null) {
			RSAPrivateCrtKeySpec crtKey = Utils.getCrtParams(getKeyID());
			pExpP = crtKey.getPrimeExponentP();
		}
		return pExpP;
	}
	
	public BigInteger getPrimeExponentQ() {
		if (pExpQ == null) {
			RSAPrivateCrtKeySpec crtKey = Utils.getCrtParams(getKeyID());
			pExpQ = crtKey.getPrimeExponentQ();
		}
		return pExpQ;
	}
	
	public BigInteger getPrimeP() {
		if (p == null) {
			RSAPrivateCrtKeySpec crtKey = Utils.getCrtParams(getKeyID());
			p = crtKey.getPrimeP();
		}
		return p;
	}
	
	public BigInteger getPrimeQ() {		
		if (q == null) {
			RSAPrivateCrtKeySpec crtKey = Utils.getCrtParams(getKeyID());
			q = crtKey.getPrimeQ();
		}
		return q;
	}
	
	public BigInteger getPublicExponent() {
		if (e == null) {
			// Uses the public key ID, unlike the CRT getters, which use getKeyID.
			e = Utils.getExponent(getPublicKid());
		}
		return e;
	}
}
