/*
 * Generates single DES keys. isValidKeySize accepts 64 or 56 bits, and engineGenerateKey sends a
 * DES key-type request without generation parameters to solriLorKM.generateKey, wrapping the
 * result as a KMDESKey.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

// KeyProvider DES key generator implementation
public class KMDESKeyGenerator extends KMKeyGenerator {

	public boolean isValidKeySize(int size) {
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", size); 
		boolean result = ((size == 64) || (size == 56));
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams params;
		KMDESKey key;

		// Form cmdline to genReq a DES key.
		params = new M_KeyGenParams();
		params.type = M_KeyType.DES;
		// No length is sent, so the key's size comes from the DES type and keysize is not
		// consulted.
		params.params = null;

        key = new KMDESKey(solriLorKM.generateKey(params, null, null));
 
		Utils.getDebug().debugFuncEnd(df, this, key);
		return key;
    }
    
}
