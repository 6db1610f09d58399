/*
 * Produces HmacTiger secret keys. It fills a random-key generation request with a length of
 * keysize / 8 bytes, passes it to solriLorKM.generateKey with two null arguments, and wraps the
 * result in a KMHmacTigerKey. The size starts at 192 bits and changes only through the base-class
 * initialisers, which check it with isValidKeySize.
 */
package com.solrilor.provider.km;

import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.provider.Utils;

/** Symmetric key generator for the HMACTiger MAC operation */
public class KMHmacTigerKeyGenerator extends KMKeyGenerator
{
	public KMHmacTigerKeyGenerator()
	{
        int f = Utils.getDebug().debugFunc(this, "KMHmacTigerKeyGenerator");
		// 192 bits gives a 24-byte request if no size is set later.
		keysize = 192;
        Utils.getDebug().debugFuncEnd(f, this);
	}

	public boolean isValidKeySize(int keysize)
	{
	    int f = Utils.getDebug().debugFunc(this, "isValidKeySize", keysize);
	    // Multiples of 8 from 8 to 2048 pass; for example 196 fails because 196 % 8 is 4.
	    boolean rc = ((keysize > 0) && (keysize <= 2048) && ((keysize % 8) == 0));
	    Utils.getDebug().debugFuncEnd(f, this, rc);
		return rc;
	}

	protected javax.crypto.SecretKey engineGenerateKey()
	{
	    int f = Utils.getDebug().debugFunc(this, "engineGenerateKey");
		M_KeyGenParams kgp = new M_KeyGenParams();
		// HMAC-Tiger key type
		kgp.type = M_KeyType.HMACTiger;
		M_KeyType_GenParams_Random kp = new M_KeyType_GenParams_Random();
		kgp.params = kp;
		// Exact division, since accepted sizes are whole bytes.
		kp.lenbytes = new M_Word(keysize / 8);

		KMHmacTigerKey k = new KMHmacTigerKey(solriLorKM.generateKey(kgp, null, null));

        Utils.getDebug().debugFuncEnd(f, this, k);
		return k;
	}
}
