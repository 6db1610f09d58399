/*
 * Produces HmacSHA512 secret keys. It builds a random-key generation request sized keysize / 8
 * bytes, sends it to solriLorKM.generateKey with two null arguments, and wraps the returned key in
 * a KMHmacSHA512Key. The size starts at 512 bits and is replaced only through the base-class
 * initialisers, which validate it with isValidKeySize.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

/** Symmetric key generator for the HMACSHA512 MAC operation */
public class KMHmacSHA512KeyGenerator extends KMKeyGenerator
{
    public KMHmacSHA512KeyGenerator()
	{
        int f = Utils.getDebug().debugFunc(this, "KMHmacSHA512KeyGenerator");
	    // 512 bits becomes a 64-byte request when no other size is chosen.
	    keysize = 512;
        Utils.getDebug().debugFuncEnd(f, this);
	}

	public boolean isValidKeySize(int keysize)
	{
	    int f = Utils.getDebug().debugFunc(this, "isValidKeySize", keysize);
	    // Only whole-byte sizes from 8 to 2048 bits pass; the largest, 2048, gives a 256-byte key.
	    boolean rc = ((keysize > 0) && (keysize <= 2048) && ((keysize % 8) == 0));
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}

	protected javax.crypto.SecretKey engineGenerateKey()
	{
	    int f = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams kgp = new M_KeyGenParams();
		// HMAC-SHA512 key type
		kgp.type = M_KeyType.HMACSHA512;
		M_KeyType_GenParams_Random kp = new M_KeyType_GenParams_Random();
		kgp.params = kp;
		// Exact division since accepted sizes are multiples of 8.
		kp.lenbytes = new M_Word(keysize / 8);

		KMHmacSHA512Key k = new KMHmacSHA512Key(solriLorKM.generateKey(kgp, null, null));

	    Utils.getDebug().debugFuncEnd(f, this, k);
		return k;
	}
}
