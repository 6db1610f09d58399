package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_DiscreteLogGroup;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_DHPrivate;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.DHGenParameterSpec;
import javax.crypto.spec.DHParameterSpec;

// Implementation of KeyProvider DH Key Pair generator.
public class KMDHKeyPairGenerator extends KMKeyPairGenerator {

	/**
	 * Holds caller-supplied p and g. While it is null, the module is asked to generate the group
	 * itself.
	 */
	private M_DiscreteLogGroup dlg = null;
	private int fKeysize = 1024;
	/**
	 * This is the private exponent length in bits. It defaults to 160 and is replaced only by a
	 * positive L, or by the exponent size from a DHGenParameterSpec.
	 */
	private int xLength = 160;

	/**
	 *@exclude
	 */
	protected void setKeySize(int aKeySize) {
		int df = Utils.getDebug().debugFunc(this, "setKeySize", aKeySize); 
		fKeysize = aKeySize;
		Utils.getDebug().debugFuncEnd(df, this);
	}

	/**
	 *@exclude
	 */
	public KeyPair generateKeyPair() {
		int df = Utils.getDebug().debugFunc(this, "generateKeyPair"); 
		M_KeyGenParams params;
		M_KeyType_GenParams_DHPrivate DHparams;

		params = new M_KeyGenParams();
		DHparams = new M_KeyType_GenParams_DHPrivate();
		params.type = M_KeyType.DHPrivate;
		params.params = DHparams;
		
		// If we have params specified then we send a 'flags' value of 0x1.
		DHparams.flags = (dlg == null) ? M_KeyType_GenParams_DHPrivate.flags_SafePrimes : M_KeyType_GenParams_DHPrivate.flags_dlg;
		DHparams.plength = new M_Word(fKeysize);
		DHparams.xlength = new M_Word(xLength);
		DHparams.dlg = dlg;

		// One module key holds both halves. The private half takes its parameters from the public
		// half, so the two share the same group.
		Key k = solriLorKM.generateKey(params, null, null);
		KMDHPublicKey pubHalf = new KMDHPublicKey(k);
		KMDHPrivateKey privHalf = new KMDHPrivateKey(k, pubHalf.getParams());
		KeyPair result = new KeyPair(pubHalf, privHalf);
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	/**
	 * Initialize a DH key pair using a specified size (in bits)
	 * and a specified source of randomness.
	 */
	public void initialize(int keysize, SecureRandom random) {
		int df = Utils.getDebug().debugFunc(this, "initialize", keysize, random); 
		super.initialize(keysize, random);
		Utils.getDebug().debugFuncEnd(df, this);
	}

	/**
	 * Initialize a DH key pair using a specified set of DH parameters
	 * and a specified source of randomness.
	 */
	public void initialize(AlgorithmParameterSpec params,
					 SecureRandom secureRandom) throws InvalidAlgorithmParameterException {
		int df = Utils.getDebug().debugFunc(this, "initialize", params, secureRandom); 
		setParams(params);
		Utils.getDebug().debugFuncEnd(df, this);
	}

	private void setParams(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
		int df = Utils.getDebug().debugFunc(this, "setParams", params); 
		// With explicit parameters, the prime's bit length replaces any earlier key size. For
		// example, a 2048-bit p sets fKeysize to 2048.
		if (params instanceof DHParameterSpec) {
			DHParameterSpec dhp = (DHParameterSpec)params;				
			dlg = new M_DiscreteLogGroup();
			dlg.g =new M_Bignum(dhp.getG());
			dlg.p =new M_Bignum(dhp.getP());
			fKeysize = dhp.getP().bitLength();
			if (dhp.getL() > 0) {
				xLength = dhp.getL();
			}
		} else if (params instanceof DHGenParameterSpec) {
			xLength = ((DHGenParameterSpec)params).getExponentSize();
			fKeysize = ((DHGenParameterSpec)params).getPrimeSize();
		} else {
			InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException("Bad AlgorithmParameterSpec");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Utils.getDebug().debugFuncEnd(df, this);
	}

	/**
	 * Initialize a DH key pair using a specified set of DH parameters
	 * and a default source of randomness.
	 */
	public void initialize(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
		int df = Utils.getDebug().debugFunc(this, "initialize", params); 
		// The null randomness is ignored, because setParams never uses it.
		initialize(params, null);
		Utils.getDebug().debugFuncEnd(df, this);
	}
	
}
