/*
 * Generates ArcFour secret keys through solriLorKM.generateKey. The constructor sets a 192-bit
 * default, isValidKeySize bounds the bit size, and engineGenerateKey turns the current keysize
 * into a random-key request and wraps the returned key as a KMArcFourKey.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

// KeyProvider ArcFour KeyGenerator implementation
public class KMArcFourKeyGenerator extends KMKeyGenerator {
	
	public KMArcFourKeyGenerator() {
		int df = Utils.getDebug().debugFunc(this, "KMArcFourKeyGenerator"); 
		// Default key size
		keysize = 192;
		Utils.getDebug().debugFuncEnd(df, this);
	}

	public boolean isValidKeySize(int size) {
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", size);
		// Key size must be a multiple of 8 bits between 8 and 2048
		boolean result = (size > 0) && (size <= 2048) && ((size % 8) == 0);
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams params;
		KMArcFourKey key;

		// Form cmdline to generate an arcfour key.
		params = new M_KeyGenParams();
		params.type = M_KeyType.ArcFour;
		params.params = new M_KeyType_GenParams_Random();
		((M_KeyType_GenParams_Random)params.params).lenbytes = new M_Word(keysize/8);

        key = new KMArcFourKey(solriLorKM.generateKey(params, null, null));
		Utils.getDebug().debugFuncEnd(df, this, key);
		return key;
    }
    
}
