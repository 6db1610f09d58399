package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.marshall.M_KeyType;

import java.security.KeyPair;

/**
 * ECDH key pair generator: the EC generator with the ECDH key type and key classes.
 */
public final class KMECDHKeyPairGenerator extends KMECKeyPairGenerator {

	/** The module key type of the private half: 48 (ECDHPrivate). */
	@Override
	long getPrivateKeyType() {
		return M_KeyType.ECDHPrivate;
	}

	@Override
	KeyPair createKeyPair(Key k) {
		// Both halves are built from the same module key k, the generated pair.
		return new KeyPair(new KMECDHPublicKey(k), new KMECDHPrivateKey(k));
	}
}
