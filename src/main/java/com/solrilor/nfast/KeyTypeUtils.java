/*
 * Classifies keys by algorithm name and by Java key interface. Names are lowercased and matched
 * against fixed sets of secret-cipher and HMAC names, and the Key overloads also require a
 * SecretKey instance.
 */
package com.solrilor.nfast;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import javax.crypto.SecretKey;

public class KeyTypeUtils {
	private KeyTypeUtils() { }

	// Known secret key algorithms.
	private static final HashSet<String> secretKeyTypes = new HashSet<>(Arrays.asList(
		"aes", "rijndael", "arcfour", "rc4", "blowfish", "cast", "cast128", "cast256", "cast5", "cast6", "des", "des2", "des3", "desede", "triple-des", "tripledes", "serpent", "twofish"
	));
	private static final HashSet<String> hmacKeyTypes = new HashSet<>(Arrays.asList(
		"hmacsha1", "hmacmd5", "hmactiger", "hmacripemd160", "hmacsha224", "hmacsha256", "hmacsha384", "hmacsha512"
	));

	public static boolean isSecretKey(String algorithm) {
		// A null algorithm throws NullPointerException from toLowerCase.
		return secretKeyTypes.contains(algorithm.toLowerCase(Locale.forLanguageTag("UTF-8")));
	}

	/**
	 * A SecretKey whose algorithm is not in the set, such as an HMAC name, gives false.
	 */
	public static boolean isSecretKey(Key key) {
		return key instanceof SecretKey && isSecretKey(key.getAlgorithm());
	}

	public static boolean isHmacKey(String algorithm) {
		return hmacKeyTypes.contains(algorithm.toLowerCase(Locale.forLanguageTag("UTF-8")));
	}

	public static boolean isHmacKey(Key key) {
		return key instanceof SecretKey && isHmacKey(key.getAlgorithm());
	}

	/**
	 * The public and private checks ignore the algorithm name entirely.
	 */
	public static boolean isPublic(Key key) {
		return key instanceof PublicKey;
	}	

	public static boolean isPrivate(Key key) {
		return key instanceof PrivateKey;
	}	
}
