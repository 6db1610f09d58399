package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

/**
 * This KeyGenerator is used to generate Twofish keys in a hardware security module
 */
public class KMTwofishKeyGenerator 
	extends KMKeyGenerator {
        /**
         * Create a KeyGenerator for Twofish keys
         */
	public KMTwofishKeyGenerator() {
		// The default is set after super() so it replaces whatever the superclass constructor
		// stored.
		super();
		int df = Utils.getDebug().debugFunc(this, "KMTwofishKeyGenerator");
		// Use the strongest key by default
		keysize = 32 * 8;
		Utils.getDebug().debugFuncEnd(df,this);
	}

	/**
	 * Checks to see if the Twofish key size is legal.
	 *
	 * @param size Key size in bits (1 - 256)
	 * @return true if the key size is in the allowable range (1 - 256) and a multiple of 8
	 */
	public boolean isValidKeySize(int size) {
		// Because of the mask, 1 to 7 fail and the smallest accepted size is 8; 200 passes, 260
		// fails.
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", Integer.valueOf(size));
		// Key size must be between 1 and 256 inclusive and a multiple of 8
		boolean result = ((size >= 1) && (size <= 256) && ((size & 7) == 0));
		Utils.getDebug().debugFuncEnd(df, this, Boolean.valueOf(result));
		return result;
	}

	/**
	 * Generates a Twofish key in the hardware.
	 * @return the newly-generated SecretKey
	 */
	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams params = new M_KeyGenParams();
		params.type = M_KeyType.Twofish;
		
		// The byte count is keysize/8, e.g. 256 bits gives 32. The multiple-of-8 rule keeps this
		// division exact.
		params.params = new M_KeyType_GenParams_Random();
		((M_KeyType_GenParams_Random)params.params).lenbytes = new M_Word(keysize/8); // number of bytes.
		KMTwofishKey key = new KMTwofishKey(solriLorKM.generateKey(params, null, null));
		Utils.getDebug().debugFuncEnd(df, this, key);
		return key;
	}
}
