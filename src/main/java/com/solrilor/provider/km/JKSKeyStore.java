package com.solrilor.provider.km;

import com.solrilor.provider.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;

/**
 * Hybrid hardware/software implementation of the JKS KeyStore provider.
 * This KeyStore handles solriLor hardware and normal 'software' KeyStore functions.
 *
 */
public class JKSKeyStore extends KeyStoreSpi {

	/**
	 * Every engine method delegates to this instance; it is null until engineLoad has run, so
	 * calling any other method first throws NullPointerException.
	 */
	private KeyStore keystore;
    
    /**
     * Get certificates aliases of all the certificates in the keystore
     *
     */
    public Enumeration<String> engineAliases() { 
        try {
            // A KeyStoreException from the delegate is printed to standard error and swallowed, so
            // callers get null instead of an exception.
            return keystore.aliases();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Check if the alias exists
     *
     */
    public boolean engineContainsAlias(String alias) { 
        try {
            // A failure in the delegate reads as "alias absent" rather than surfacing as an error.
            return keystore.containsAlias(alias);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Delete key entry from the keystore
     *
     */
    public void engineDeleteEntry(String alias) 
        throws KeyStoreException { 
            // Unlike the query methods, this lets the delegate's KeyStoreException reach the
            // caller.
            keystore.deleteEntry(alias);
    }

    /**
     * Get a certificate with a given alias
     *
     */
    public Certificate engineGetCertificate(String alias) {
        try {
            return keystore.getCertificate(alias);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get the alias of a given certificate
     *
     */
    public String engineGetCertificateAlias(Certificate cert) {
        try {
            return keystore.getCertificateAlias(cert);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get the certificate chain of an entry in the keystore
     *
     */
    public Certificate[] engineGetCertificateChain(java.lang.String alias) {
        try {
            return keystore.getCertificateChain(alias);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get the creation date of an entry in the keystore
     *
     */
    public Date engineGetCreationDate(java.lang.String alias) {
        try {
            return keystore.getCreationDate(alias);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get Key from the keystore
     *
     */
    public Key engineGetKey(String alias, char[] password)
        throws NoSuchAlgorithmException, UnrecoverableKeyException {
        try {
            // Only KeyStoreException is swallowed here; NoSuchAlgorithmException and
            // UnrecoverableKeyException from the delegate still reach the caller.
            return keystore.getKey(alias, password);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks if it is a certificate entry
     *
     */
    public boolean engineIsCertificateEntry(String alias) {
        try {
            return keystore.isCertificateEntry(alias);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks if it is a key entry
     *
     */
    public boolean engineIsKeyEntry(String alias) {
        try {
            return keystore.isKeyEntry(alias);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Load the keystore from the given I/O stream and check its integrity using the provided password.
     * The keystore will either be a hybrid implementation that handles hardware based keys
     * or a 'normal' Java software keystore (with all the collection, protection, 
     * re-keying, and storage aspects implemented entirely in software).
     * If the stream argument (the first argument) in this routine is null, then a new
     * software KeyStore is created.  If the stream contents consist of exactly 40
     * characters from [0-9a-z], they are taken to be the index of a hardware keystore.
     * Otherwise, we deal with a software keystore.
     *
     */
    public void engineLoad(InputStream stream, char[] password)
    throws IOException, NoSuchAlgorithmException, CertificateException {
        String warning = "WARNING: solriLor provider was called for keystore mechanism 'JKS'.";
        // A null stream means a new, empty keystore, and that is always a software JKS keystore
        // from another provider.
        if (stream == null) {
            String postfix = "A new keystore was loaded, so a software keystore is being used.";
			System.err.println("\n" + warning + "\n" + postfix + "\n");
			// only support software if engineLoad is given null stream.
			try {
				keystore = KeyStore.getInstance("JKS", Utils.getOtherProvider("KeyStore.JKS"));
                    }
            catch (KeyStoreException e) {
				throw new NoSuchAlgorithmException ("Problem encountered using hardware KeyStore.JKS mechanism. "+e.getMessage());}
            catch (NoSuchProviderException e) {
				throw new NoSuchAlgorithmException ("No hardware KeyStore.JKS mechanism available. "+e.getMessage());}
            // Loading with a null stream initialises the delegate as empty, which KeyStore
            // requires before any other operation.
            keystore.load(null,password);
            return;
        } else {

			// The whole stream is read once, both to classify it and to keep the bytes, because an
			// InputStream cannot be rewound for the later load.
			StringBuffer indexcontents = new StringBuffer();
			int temp;
			boolean okDigits = true;     
			ByteArrayOutputStream rawdata = new ByteArrayOutputStream();
			while ((temp = stream.read ()) != -1) {
				rawdata.write(temp);
				// Only lowercase letters and digits count; any other byte, including a trailing
				// newline, marks the content as a software keystore.
				if (((temp>='0')&&(temp<='9'))||((temp>='a')&&(temp<='z'))) {
					indexcontents.append((char)temp);
				} else okDigits = false;
			}
			// Both tests are needed: exactly 40 accepted characters with no rejected byte at all.
			// For example, 40 such characters plus a newline is 41 bytes, so it goes to the
			// software path.
			if ((indexcontents.length() == 40)&&okDigits) {
               // probably a hardware keystore has been specified
				String postfix = "An existing hardware keystore is being used but you should specify 'solriLor.sworld' for hardware protected keystores.";
				System.err.println("\n" + warning + "\n" + postfix + "\n");
				try {
					// This asks the solriLorKM provider by name, so the hardware path fails with
					// NoSuchAlgorithmException if that provider is not registered.
					keystore = KeyStore.getInstance("solriLor.sworld", "solriLorKM");
            }
                catch (KeyStoreException e) {
					throw new NoSuchAlgorithmException ("Problem encountered using hardware KeyStore.JKS mechanism. "+e.getMessage());}
                catch (NoSuchProviderException e) {
					throw new NoSuchAlgorithmException ("No hardware KeyStore.JKS mechanism available. "+e.getMessage());}
		} else {
				String postfix = "An existing software keystore is being used, you should specify 'solriLor.sworld' for hardware protected keystores.";
				System.err.println("\n" + warning + "\n" + postfix + "\n");
				try{
					// The software JKS implementation comes from a provider other than this one,
					// so this class is not chosen again to handle the load.
					Provider softwareProvider = Utils.getOtherProvider("KeyStore.JKS");
					keystore = KeyStore.getInstance("JKS", softwareProvider);}
                catch (KeyStoreException e) {
					throw new NoSuchAlgorithmException ("Problem encountered using software KeyStore.JKS mechanism. "+e.getMessage());}
                catch (NoSuchProviderException e) {
					throw new NoSuchAlgorithmException ("No software KeyStore.JKS mechanism available. "+e.getMessage());}
            }
            // The buffered bytes are replayed to whichever delegate was chosen. The hardware path
            // receives the 40-character index itself as its stream.
            keystore.load(new ByteArrayInputStream(rawdata.toByteArray()),password);            
        }
    }

    /**
     * Store certificate in the keystore
     *
     */
    public void engineSetCertificateEntry(java.lang.String alias, Certificate cert)
        throws KeyStoreException {
        keystore.setCertificateEntry(alias, cert);
    }

    /**
     * Set key entry in the keystore
     *
     */
    public void engineSetKeyEntry(java.lang.String alias, byte[] key, java.security.cert.Certificate[] chain)
        throws KeyStoreException {
        keystore.setKeyEntry(alias, key, chain);
    }

    /**
     * Set key entry in the keystore
     *
     */
    public void engineSetKeyEntry(java.lang.String alias, java.security.Key key, char[] password,
                                  java.security.cert.Certificate[] chain) throws KeyStoreException {
        keystore.setKeyEntry(alias, key, password, chain);
    }

    /**
     * Get the number of entries in the keystore
     *
     */
    public int engineSize() {
        try {
            // A failure in the delegate reports a size of 0, which looks the same as an empty
            // keystore.
            return keystore.size();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Store the keystore to the given I/O stream, it is being protected with the provided password
     *
     */
    public void engineStore(OutputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
        try {
            // A KeyStoreException is printed and swallowed, so the caller cannot tell that nothing
            // was written.
            keystore.store(stream, password);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }
}
