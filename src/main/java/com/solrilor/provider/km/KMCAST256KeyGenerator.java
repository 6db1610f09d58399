/*
 * Generates CAST-256 secret keys. The constructor defaults keysize to 256 bits and isValidKeySize
 * accepts only sizes in 32-bit steps. engineGenerateKey builds a random-key request of keysize/8
 * bytes for solriLorKM.generateKey and returns the key wrapped as a KMCAST256Key.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

// KeyProvider CAST-256 key generator implementation
public class KMCAST256KeyGenerator extends KMKeyGenerator {
	
	public KMCAST256KeyGenerator() {
		int df = Utils.getDebug().debugFunc(this, "KMCAST256KeyGenerator"); 
		// Default key size
		keysize = 256;
		Utils.getDebug().debugFuncEnd(df, this);
	}

	public boolean isValidKeySize(int size) {
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", size);
		// Key size must be a multiple of 32 bits between 128 and 256
		boolean result = ((size >= 128) && (size <= 256) && ((size % 32) == 0));
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams params;
		KMCAST256Key key;

		// Form cmdline to genReq a cast256 key.
		params = new M_KeyGenParams();
		params.type = M_KeyType.CAST256;
		params.params = new M_KeyType_GenParams_Random();
		((M_KeyType_GenParams_Random)params.params).lenbytes = new M_Word(keysize/8);

        key = new KMCAST256Key(solriLorKM.generateKey(params, null, null));

        Utils.getDebug().debugFuncEnd(df, this, key);
		return key;
    }
    
}
