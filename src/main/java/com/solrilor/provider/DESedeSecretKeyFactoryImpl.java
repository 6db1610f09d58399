/*
 * Takes the same DESedeKeySpec input as the DES2 factory but wraps it in a DESedeKeySpecWrapper
 * before building an ImportedSecretKey. A null or foreign spec type falls through to the rejection
 * below.
 */
package com.solrilor.provider;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.DESedeKeySpec;

/**
 * The implementation of javax.crypto.SecretKeyFactory for 
 * DESede.
 * 
 *
 */
public class DESedeSecretKeyFactoryImpl extends SecretKeyFactoryImpl {

	/**
	 * Converts an KeySpec to a SecretKey.
	 * 
	 */
	protected SecretKey engineGenerateSecret(KeySpec keySpec) 
	throws InvalidKeySpecException {
		if (keySpec instanceof DESedeKeySpec) {
			try {
			return new ImportedSecretKey(new DESedeKeySpecWrapper((DESedeKeySpec)keySpec));
			} catch (InvalidKeyException ike) {
				// Wrapper or key failures surface as InvalidKeySpecException, and initCause keeps
				// the underlying InvalidKeyException for diagnosis.
				InvalidKeySpecException ikse = new InvalidKeySpecException("Cannot generate a SecretKey from KeySpec");
				ikse.initCause(ike);
				throw ikse;
			}
		}
		
		throw new InvalidKeySpecException(
		"Only javax.crypto.spec.DESedeKeySpec is supported."); 
	}
}
