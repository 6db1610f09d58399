/*
 * Builds an ImportedSecretKey from a DESKeySpec wrapped in a DESKeySpecWrapper. Any other KeySpec
 * type, including null, fails with InvalidKeySpecException.
 */
package com.solrilor.provider;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.DESKeySpec;

/**
 * The implementation of javax.crypto.SecretKeyFactory for 
 * DES.
 * 
 *
 */
public class DESSecretKeyFactoryImpl extends SecretKeyFactoryImpl {

	/**
	 * Converts an KeySpec to a SecretKey.
	 * 
	 */
	protected SecretKey engineGenerateSecret(KeySpec keySpec) 
	throws InvalidKeySpecException {
		if (keySpec instanceof DESKeySpec) {
			try {
			return new ImportedSecretKey(new DESKeySpecWrapper((DESKeySpec)keySpec));
			} catch (InvalidKeyException ike) {
				// Converts an InvalidKeyException from wrapping or key construction into the
				// InvalidKeySpecException this engine method declares, and chains the original as
				// its cause.
				InvalidKeySpecException ikse = new InvalidKeySpecException("Cannot generate a SecretKey from KeySpec");
				ikse.initCause(ike);
				throw ikse;
			}
		}
		
		throw new InvalidKeySpecException(
		"Only javax.crypto.spec.DESKeySpec is supported."); 
	}
}
