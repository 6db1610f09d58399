package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

/**
 * This KeyGenerator is used to generate Rijndael keys.
 */
public class KMRijndaelKeyGenerator 
	extends KMKeyGenerator {
	/**
	 * The default is set after super() so it replaces whatever the superclass constructor stored.
	 */
	public KMRijndaelKeyGenerator() {
		super();
		int df = Utils.getDebug().debugFunc(this, "KMRijndaelKeyGenerator");
		// Use the strongest key by default
		keysize = 32 * 8;
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Checks to see if the Rijndael key size is legal.
	 *
	 * @param size Key size in bits (128, 192 or 256)
	 * @return true if the key size is 128, 192 or 256
	 */
	public boolean isValidKeySize(int size) {
		// Accepts exactly three sizes; 255 or 512 return false.
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", Integer.valueOf(size));
		// Key size must be 128, 192 or 256 to conform to correct algorithm
		boolean result = ((size == 128) || (size == 192) || (size == 256));
		Utils.getDebug().debugFuncEnd(df,this,Boolean.valueOf(result));
		return result;
	}

	/**
	 * Generates a Rijndael key.
	 * @return the newly-generated SecretKey
	 */
	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams params = new M_KeyGenParams();
		params.type = M_KeyType.Rijndael;
		M_KeyType_GenParams_Random randomParams = new M_KeyType_GenParams_Random();
		// lenbytes is keysize/8: the default 256 gives 32, while 128 and 192 give 16 and 24.
		params.params = randomParams;
		// Keysize is in bits so we need bytes
		randomParams.lenbytes = new M_Word(keysize/8);
		KMRijndaelKey key = new KMRijndaelKey(solriLorKM.generateKey(params, null, null));
		Utils.getDebug().debugFuncEnd(df,this,key);
		return key;
	}
}
