/*
 * Generates CAST5 secret keys. The constructor sets a 128-bit default and isValidKeySize bounds
 * requested sizes. engineGenerateKey asks solriLorKM.generateKey for a random key of keysize/8
 * bytes and returns it as a KMCASTKey.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

// KeyProvider CAST5 KeyGenerator implementation
public class KMCASTKeyGenerator extends KMKeyGenerator {
	
	public KMCASTKeyGenerator() {
		int df = Utils.getDebug().debugFunc(this, "KMCASTKeyGenerator"); 
		// Default key size
		keysize = 128;
		Utils.getDebug().debugFuncEnd(df, this);
	}

	public boolean isValidKeySize(int size) {
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", size);
		// Key size must be a multiple of 8 bits between 40 and 128
		boolean result = ((size >= 40) && (size <= 128) && ((size % 8) == 0));
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams params;
		KMCASTKey key;

		// Form cmdline to genReq a CAST5 key.
		params = new M_KeyGenParams();
		params.type = M_KeyType.CAST;
		params.params = new M_KeyType_GenParams_Random();
		((M_KeyType_GenParams_Random)params.params).lenbytes = new M_Word(keysize/8);

        key = new KMCASTKey(solriLorKM.generateKey(params, null, null));
 
		Utils.getDebug().debugFuncEnd(df, this, key);
		return key;
    }
    
}
