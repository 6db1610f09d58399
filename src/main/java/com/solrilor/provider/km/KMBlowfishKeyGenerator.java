/*
 * Generates Blowfish secret keys. The constructor sets a default of 448 bits and isValidKeySize
 * bounds requested sizes. engineGenerateKey sends a random-key request sized from keysize to
 * solriLorKM.generateKey and wraps the result as a KMBlowfishKey.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

// KeyProvider Blowfish KeyGenerator implementation
public class KMBlowfishKeyGenerator extends KMKeyGenerator {
	
	public KMBlowfishKeyGenerator() {
		int df = Utils.getDebug().debugFunc(this, "KMBlowfishKeyGenerator"); 
		// Default key size
		keysize = 448;
		Utils.getDebug().debugFuncEnd(df, this);
	}

	public boolean isValidKeySize(int size) {
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", size);
		// Key size must be a multiple of 8 bits between 32 and 448
		boolean result = ((size >= 32) && (size <= 448) && ((size % 8) == 0));
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams params;
		KMBlowfishKey key;

		// Form cmdline to genReq a blowfish key.
		params = new M_KeyGenParams();
		params.type = M_KeyType.Blowfish;
		params.params = new M_KeyType_GenParams_Random();
		((M_KeyType_GenParams_Random)params.params).lenbytes = new M_Word(keysize/8);

        key = new KMBlowfishKey(solriLorKM.generateKey(params, null, null));
 
		Utils.getDebug().debugFuncEnd(df, this, key);
		return key;
    }
    
}
