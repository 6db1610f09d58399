package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;

import java.security.KeyPair;

/**
 * ECDH key pair generator: the EC generator with the ECDH key type and key classes.
 */
public final class KMECDHKeyPairGenerator extends KMECKeyPairGenerator {

	/** The module key type of the private half: 48 (ECDHPrivate). */
	@Override
	long getPrivateKeyType() {
		return 48L;
	}

	@Override
	KeyPair createKeyPair(Key k) {
		return new KeyPair(new KMECDHPublicKey(k), new KMECDHPrivateKey(k));
	}
}
