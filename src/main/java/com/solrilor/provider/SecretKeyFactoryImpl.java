package com.solrilor.provider;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base of the DES family secret key factories. Subclasses turn their key specs into keys; key
 * specs are made from the key's encoding and foreign keys are imported into the module here.
 */
public abstract class SecretKeyFactoryImpl extends SecretKeyFactorySpi {

	/**
	 * Makes a DESKeySpec, DESedeKeySpec or SecretKeySpec from the key's encoding. A two-key
	 * (16-byte) key gives the DESedeKeySpec K1 K2 K1.
	 */
	protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec)
	throws InvalidKeySpecException {
		int df = Utils.getDebug().debugFunc(this, "engineGetKeySpec", key, keySpec);
		KeySpec ret;
		try {
			// A null key and a key whose getEncoded returns null both end in the same error below.
			byte[] encoded = (key == null) ? null : key.getEncoded();
			if (encoded == null) {
				throw new InvalidKeySpecException("The key material is not available");
			}
			if (keySpec == null) {
				throw new InvalidKeySpecException("Unexpected: null key spec");
			}
			if (DESKeySpec.class.isAssignableFrom(keySpec)) {
				ret = new DESKeySpec(encoded);
			} else if (DESedeKeySpec.class.isAssignableFrom(keySpec)) {
				// Example: a two-key value K1 K2 of 16 bytes becomes 24 bytes K1 K2 K1. Bytes 0-15
				// are copied, then bytes 0-7 again at offset 16.
				if (encoded.length == 16) {
					byte[] k1k2k1 = new byte[DESedeKeySpec.DES_EDE_KEY_LEN];
					System.arraycopy(encoded, 0, k1k2k1, 0, 16);
					System.arraycopy(encoded, 0, k1k2k1, 16, 8);
					encoded = k1k2k1;
				}
				ret = new DESedeKeySpec(encoded);
			} else if (SecretKeySpec.class.isAssignableFrom(keySpec)) {
				// The algorithm name is taken from the key, not from this factory.
				ret = new SecretKeySpec(encoded, key.getAlgorithm());
			} else {
				throw new InvalidKeySpecException("The requested KeySpec, " + keySpec.getName()
						+ ", is not supported by this SecretKeyFactory.");
			}
		} catch (InvalidKeyException e) {
			// DESKeySpec and DESedeKeySpec throw InvalidKeyException on too short a key. It is
			// rethrown as InvalidKeySpecException, with the original as cause.
			InvalidKeySpecException f = new InvalidKeySpecException(e.getMessage());
			f.initCause(e);
			Utils.getDebug().debugFuncException(df, f);
			throw f;
		} catch (InvalidKeySpecException e) {
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Utils.getDebug().debugFuncEnd(df, this, ret);
		return ret;
	}

	/**
	 * Keys already held by the module are returned as they are; any other key is imported.
	 */
	protected SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
		int df = Utils.getDebug().debugFunc(this, "engineTranslateKey", key);
		SecretKey ret;
		try {
			// Null is refused before the instanceof test, which would otherwise send it to
			// ImportedSecretKey.
			if (key == null) {
				throw new InvalidKeyException("Unexpected: null key");
			}
			ret = (key instanceof nCKey) ? key : new ImportedSecretKey(key);
		} catch (InvalidKeyException e) {
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Utils.getDebug().debugFuncEnd(df, this, ret);
		return ret;
	}
}
