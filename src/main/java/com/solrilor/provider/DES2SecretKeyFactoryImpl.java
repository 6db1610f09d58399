/*
 * Builds an ImportedSecretKey from a DESedeKeySpec wrapped in a DES2KeySpecWrapper. Any other
 * KeySpec type, including null, fails with InvalidKeySpecException.
 */
package com.solrilor.provider;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.DESedeKeySpec;

/**
 * The implementation of javax.crypto.SecretKeyFactory for 
 * DES2.
 * 
 *
 */
public class DES2SecretKeyFactoryImpl extends SecretKeyFactoryImpl {

	/**
	 * Converts an KeySpec to a SecretKey.
	 * 
	 */
	protected SecretKey engineGenerateSecret(KeySpec keySpec) 
	throws InvalidKeySpecException {
		if (keySpec instanceof DESedeKeySpec) {
			try {
			return new ImportedSecretKey(new DES2KeySpecWrapper((DESedeKeySpec)keySpec));
			} catch (InvalidKeyException ike) {
				// An InvalidKeyException from the wrapper or key constructor is rethrown as the
				// declared InvalidKeySpecException, with the original kept as its cause.
				InvalidKeySpecException ikse = new InvalidKeySpecException("Cannot generate a SecretKey from KeySpec");
				ikse.initCause(ike);
				throw ikse;
			}
		}
		
		throw new InvalidKeySpecException(
		"Only javax.crypto.spec.DESedeKeySpec is supported."); 
	}
}
