/*
 * Produces HmacSHA224 secret keys. It fills a random-key generation request with a length of
 * keysize / 8 bytes, sends it to solriLorKM.generateKey with two null arguments, and wraps the
 * resulting key in a KMHmacSHA224Key. The size starts at 224 bits and changes only through the
 * base-class initialisers, which check it with isValidKeySize.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

/** Symmetric key generator for the HMACSHA224 MAC operation */
public class KMHmacSHA224KeyGenerator extends KMKeyGenerator
{
    public KMHmacSHA224KeyGenerator()
	{
        int f = Utils.getDebug().debugFunc(this, "KMHmacSHA224KeyGenerator");
	    // 224 bits gives a 28-byte request when no other size is chosen.
	    keysize = 224;
        Utils.getDebug().debugFuncEnd(f, this);
	}

	public boolean isValidKeySize(int keysize)
	{
	    int f = Utils.getDebug().debugFunc(this, "isValidKeySize", keysize);
	    // Multiples of 8 from 8 to 2048 pass; for example 100 fails because 100 % 8 is 4.
	    boolean rc = ((keysize > 0) && (keysize <= 2048) && ((keysize % 8) == 0));
        Utils.getDebug().debugFuncEnd(f, this, rc);
	    return rc;
	}

	protected javax.crypto.SecretKey engineGenerateKey()
	{
	    int f = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams kgp = new M_KeyGenParams();
		// HMAC-SHA224 key type
		kgp.type = M_KeyType.HMACSHA224;
		M_KeyType_GenParams_Random kp = new M_KeyType_GenParams_Random();
		kgp.params = kp;
		// Exact division, since every accepted size is whole bytes.
		kp.lenbytes = new M_Word(keysize / 8);

		KMHmacSHA224Key k = new KMHmacSHA224Key(solriLorKM.generateKey(kgp, null, null));

	    Utils.getDebug().debugFuncEnd(f, this, k);
		return k;
	}
}
