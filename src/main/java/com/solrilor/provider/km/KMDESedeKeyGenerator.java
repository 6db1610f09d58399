/*
 * Generates three-key triple-DES keys. isValidKeySize accepts 192 or 168 bits, and
 * engineGenerateKey sends a DES3 key-type request with no generation parameters to
 * solriLorKM.generateKey, returning the key as a KMDESedeKey.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.provider.Utils;

import javax.crypto.SecretKey;

// KeyProvider Triple-DES KeyGenerator implementation
public class KMDESedeKeyGenerator extends KMKeyGenerator {

	public boolean isValidKeySize(int size) {
		int df = Utils.getDebug().debugFunc(this, "isValidKeySize", size); 
		boolean result = (size == 192) || (size == 168);
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	protected SecretKey engineGenerateKey() {
		int df = Utils.getDebug().debugFunc(this, "engineGenerateKey"); 
		M_KeyGenParams params;
		KMDESedeKey key;

		// Form cmdline to genReq a Triple-DES key.
		params = new M_KeyGenParams();
		params.type = M_KeyType.DES3;
		// Without a length field, the size follows from the DES3 type, so either accepted bit
		// count produces the same request.
		params.params = null;

        key = new KMDESedeKey(solriLorKM.generateKey(params, null, null));

        Utils.getDebug().debugFuncEnd(df, this, key);
		return key;
    }
    
}
