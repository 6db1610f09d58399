/*
 * Generates 2-key triple-DES keys by sending a DES2 key-type request with no generation parameters
 * to solriLorKM.generateKey, then wrapping the returned key as a KMDES2Key.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

//KeyProvider 2-key triple-DES key generator implementation
public class KMDES2KeyGenerator extends KMKeyGenerator {

	public boolean isValidKeySize(int size) {
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", size); 
		// Only 128 and 112 pass, the same key length counted with or without DES parity bits.
		boolean result = ((size == 128) || (size == 112));
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey"); 
		M_KeyGenParams params;
		KMDES2Key key;

		// Form cmdline to genReq a 2-key triple-DES key.
		params = new M_KeyGenParams();
		params.type = M_KeyType.DES2;
		// The request carries no length and keysize is not read here, so the key's size follows
		// from the DES2 type alone.
		params.params = null;

        key = new KMDES2Key(solriLorKM.generateKey(params, null, null));
 
		Utils.getDebug().debugFuncEnd(df, this, key);
		return key;
    }
    
}
