/*
 * Registers nCRSACipherPrivateEncrypt as this provider's "Cipher.RSA" implementation, so callers
 * that request RSA from this provider get a cipher that also accepts private-key encryption.
 */
package com.solrilor.fixup.provider;

import com.solrilor.provider.jcecspversion;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Provider;

public final class solriLorRSAPrivateEncrypt extends Provider {

	private static final long serialVersionUID = 3574359104252303526L;

	/**
	 * Construct a new JCE Provider
	 */
	public solriLorRSAPrivateEncrypt() {
		super("solriLorRSAPrivateEncrypt",
				jcecspversion.version(),
		"RSA private key encrypt handling provider");
		// Registration runs privileged so that the put calls still succeed when a security manager
		// restricts changes to Provider properties.
		AccessController.doPrivileged(new PrivilegedAction<Object>() {
			public Object run() {
				// Cipher Implementation
				put("Cipher.RSA", "com.solrilor.fixup.provider.nCRSACipherPrivateEncrypt");
				// Lets a lookup by this OID name resolve to the same RSA cipher class.
				put("Alg.Alias.Cipher.OID.1.2.840.113549.1.1.1", "RSA");

				return null;
			}
		});
	}
}
