package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.marshall.M_KeyType;

import java.security.KeyPair;

/**
 * ECDSA key pair generator: the EC generator with the ECDSA key type and key classes.
 */
public final class KMECDSAKeyPairGenerator extends KMECKeyPairGenerator {

	/** The module key type of the private half: 47 (ECDSAPrivate). */
	@Override
	long getPrivateKeyType() {
		return M_KeyType.ECDSAPrivate;
	}

	@Override
	KeyPair createKeyPair(Key k) {
		// Both halves are built from the same module key k, the generated pair.
		return new KeyPair(new KMECDSAPublicKey(k), new KMECDSAPrivateKey(k));
	}
}
