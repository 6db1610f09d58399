/*
 * Generates RSA key pairs inside the hardware module and wraps the one resulting hardware key as
 * both the public and the private half. The key size and optional public exponent live in fields
 * set by setKeySize or the spec-based initialize, and generateKeyPair reads them when it builds
 * the request. Settings therefore have to be made before generateKeyPair to affect the generated
 * pair.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_RSAPrivate;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * An RSA keypair generator
 */
public class KMRSAKeyPairGenerator
	extends KMKeyPairGenerator {

	/**
	 * Lower bound in bits, checked only by the spec-based initialize.
	 */
	private final static int MIN_KEYSIZE = 512;

	// Set the default keysize
	private int fKeysize = 1024;
	
	/**
	 * Null means generateKeyPair sends no given exponent in the generation request.
	 */
	private BigInteger fPublicExponent = null;

	/**
	 * Set the size of the key that is to be generated
	 * @param aKeySize the size of the key to be generated
	 */
	protected void setKeySize(int aKeySize) {
		int df = Utils.getDebug().debugFunc(this, "setKeySize", Integer.valueOf(aKeySize));
		fKeysize = aKeySize;
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	* Initialize this KeyPairGenerator
	*/
	public void initialize(int keysize, SecureRandom random) {
		int df = Utils.getDebug().debugFunc(this, "initialize", Integer.valueOf(keysize), random);
		// Size handling here is delegated entirely to the superclass, so MIN_KEYSIZE is not
		// checked on this path.
		super.initialize(keysize, random);
		Utils.getDebug().debugFuncEnd(df, this);
	}
	
	public void initialize(AlgorithmParameterSpec params, SecureRandom random)
	throws InvalidAlgorithmParameterException {
		int df = Utils.getDebug().debugFunc(this,"engineInit", params, random);
		// A null spec also fails this instanceof test and is rejected with the same exception.
		if (!(params instanceof RSAKeyGenParameterSpec)) {
			InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException("solriLorKM: AlgorithmParameters are not of type RSAKeyGenParameterSpec");
			Utils.getDebug().debugFuncException(df, e);
			throw(e);
		}
		
		RSAKeyGenParameterSpec rsaParams = (RSAKeyGenParameterSpec)params;
		if (rsaParams.getKeysize() < MIN_KEYSIZE) {
			InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException("solriLorKM: RSA keysize cannot be less than "+MIN_KEYSIZE);
			Utils.getDebug().debugFuncException(df, e);
			throw(e);
		}
		
		// The public exponent must be odd and greater than one
		BigInteger pubExp = rsaParams.getPublicExponent();
		// Accepts odd values above one, for example 3 or 65537; rejects 1 and any even value such
		// as 4, since testBit(0) is false for even numbers.
		if ((pubExp.equals(BigInteger.ONE))||(!pubExp.testBit(0))) {
			InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException("solriLorKM: Invalid public exponent");
			Utils.getDebug().debugFuncException(df, e);
			throw(e);
		}
		
		// Both fields are assigned only after every check passes, so a rejected spec leaves the
		// earlier settings in place.
		fPublicExponent = pubExp;
		fKeysize = rsaParams.getKeysize();
		
		Utils.getDebug().debugFuncEnd(df, this);
	}

	/**
	* Generate a KeyPair for this KeyPairGenerator
	* @return the newly-generated KeyPair
	*/
	public KeyPair generateKeyPair() {
		int df = Utils.getDebug().debugFunc(this,"generateKeyPair");
		// Generate the key type parameters
		M_KeyGenParams			params		= new M_KeyGenParams();
		M_KeyType_GenParams_RSAPrivate	RSAparams	= new M_KeyType_GenParams_RSAPrivate();
		params.type = M_KeyType.RSAPrivate;
		params.params = RSAparams;
		RSAparams.flags = 0x0;
		// lenbits takes the size in bits, for example the default 1024.
		RSAparams.lenbits = new M_Word(fKeysize);
		// The exponent is only set when a spec supplied one.
		if (fPublicExponent != null)
			RSAparams.set_given_e(new M_Bignum(fPublicExponent));

		// Generate a new key!
		Key k = solriLorKM.generateKey(params, null, null);
		// Both wrappers share the same hardware Key k; the private half is the CRT variant.
		KeyPair result = new KeyPair(new KMRSAPublicKey(k), new KMRSAPrivateCrtKey(k));
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}
}
