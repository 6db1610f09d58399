package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_RSAPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_RSAPublic;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * This KeyFactorySpi implementation provides operations on RSA keys, both public
 * and private (including CRT format).  Private keys can only be imported from
 * RSAPrivateCrtKeySpec or PKCS#8-encoded data.  This implementation does not
 * support all possible Key and KeySpec classes.  Consult the documentation for
 * the various methods for details.
 *
 */
public class nCRSAKeyFactory extends KeyFactorySpi {

    /**
     * Generates a PrivateKey using the specified KeySpec.  The KeySpec argument
     * must be an instance of RSAPrivateCrtKeySpec or PKCS8EncodedKeySpec.
     *
     * @param kspec An instance of RSAPrivateCrtKeySpec or PKCS8EncodedKeySpec
     * @return The imported private key.
     * @exception InvalidKeySpecException If kspec is of another type or the
     *         key cannot be imported.
     */
    @Override
    protected PrivateKey engineGeneratePrivate(KeySpec kspec) throws InvalidKeySpecException {
    	// Only CRT private keys can be imported; a plain RSAPrivateKeySpec is rejected. PKCS#8
    	// input is first converted to a CRT spec and then follows the same import path.
    	int debugId = Utils.getDebug().debugFunc(this, "engineGeneratePrivate", kspec);
    	
        CoreRSAPrivateKey key = null;
        try {
            if (kspec instanceof RSAPrivateCrtKeySpec) {
                key = importPrivKey((RSAPrivateCrtKeySpec)kspec);
            } else if (kspec instanceof PKCS8EncodedKeySpec) {
                RSAPrivateCrtKeySpec RSAKSpec = PKCS8Conv.toRSAPrivate( (PKCS8EncodedKeySpec) kspec );
                key = importPrivKey(RSAKSpec);
            } else {
            	InvalidKeySpecException e = new InvalidKeySpecException("RSAPrivateCrtKeySpec or PKCS8EncodedKeySpec required to genereate an RSA private half");
            	Utils.getDebug().debugFuncException(debugId, e);
                throw e;
            }
        } catch (InvalidKeyException e) {
            // Import failures come back as InvalidKeySpecException with the original exception as
            // the cause, as the KeyFactorySpi signature requires.
            InvalidKeySpecException wrapped = new InvalidKeySpecException(e.getMessage());
            wrapped.initCause(e);
            Utils.getDebug().debugFuncException(debugId, wrapped);
            throw wrapped;
        }
        
        Utils.getDebug().debugFuncEnd(debugId, this, key);
        return key;
    }

    /**
     * Generates a PublicKey using the specified KeySpec.  The work is delegated
     * to the RSA KeyFactory of another provider, so the returned key is a normal
     * Java key (not stored on the solriLor hardware).
     *
     * @param kspec A KeySpec accepted by the other provider's RSA KeyFactory.
     * @return A public key that is a normal Java key (not protected by the
     *         solriLor hardware).
     * @exception InvalidKeySpecException If the other provider cannot be found
     *         or rejects kspec.
     */
    @Override
    protected PublicKey engineGeneratePublic( KeySpec kspec ) throws InvalidKeySpecException {
        int debugId = Utils.getDebug().debugFunc(this, "engineGeneratePublic", kspec);
        
        PublicKey key = null;
        try {
            // Public keys are never imported to hardware; another provider's RSA KeyFactory builds
            // an ordinary software key. Which specs it accepts is up to that provider.
            KeyFactory fac = KeyFactory.getInstance("RSA", Utils.getOtherProvider("KeyFactory.RSA"));
            key = fac.generatePublic( kspec );
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm or provider is reported as InvalidKeySpecException, keeping the
            // cause.
            InvalidKeySpecException wrapped = new InvalidKeySpecException(e.getMessage());
            wrapped.initCause(e);
            Utils.getDebug().debugFuncException(debugId, wrapped);
            throw wrapped;
        } catch (NoSuchProviderException e) {
            InvalidKeySpecException wrapped =  new InvalidKeySpecException(e.getMessage());
            wrapped.initCause(e);
            Utils.getDebug().debugFuncException(debugId, wrapped);
            throw wrapped;
        }
        Utils.getDebug().debugFuncEnd(debugId, this, key);
        return key;
    }

    /**
     * Convert a java.security.Key instance into a java.security.spec.KeySpec of
     * the requested class.  RSAPublicKeySpec, RSAPrivateKeySpec,
     * RSAPrivateCrtKeySpec, X509EncodedKeySpec and PKCS8EncodedKeySpec are
     * supported, using the other make() methods in this class (these make()
     * methods themselves may not support all possibilities).
     *
     * @param key The key to convert to KeySpec format.
     * @param kspecClass The requested KeySpec class.
     * @return The key in KeySpec format.
     * @exception InvalidKeySpecException if the requested class is not supported.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> kspecClass)
    		throws InvalidKeySpecException {
        int debugId = Utils.getDebug().debugFunc(this, "engineGetKeySpec", key, kspecClass);
        
    	KeySpec kspec = null;
        // Each make method returns null when the key is of the wrong type, so this method can
        // return null instead of throwing for a mismatched key.
        if (kspecClass.equals(RSAPublicKeySpec.class)) {
            kspec = makeRSAPublicKeySpec( key );
        } else if (kspecClass.equals(RSAPrivateKeySpec.class)) {
            kspec = makeRSAPrivateKeySpec( key );
        } else if (kspecClass.equals(RSAPrivateCrtKeySpec.class)) {
            kspec = makeRSAPrivateCrtKeySpec( key );
        } else if (kspecClass.equals(X509EncodedKeySpec.class)) {
            kspec = makeX509EncodedKeySpec( key );
        } else if (kspecClass.equals(PKCS8EncodedKeySpec.class)) {
            kspec = makePKCS8EncodedKeySpec(key);
        } else {
        	// Any other KeySpec class is rejected, including subclasses of the supported ones,
        	// because the match is by exact class equality.
        	InvalidKeySpecException e = new InvalidKeySpecException("The requested KeySpec, " +
                                                      kspecClass.getName() +
                                                      ", is not supported by this KeyFactory.");
        	Utils.getDebug().debugFuncException(debugId, e);
        	throw e;
        }
        
        Utils.getDebug().debugFuncEnd(debugId, this, kspec);
        // Each branch produces an instance of exactly kspecClass (or null), which is what this
        // unchecked cast relies on.
        return (T) kspec;
    }

    /**
     * Generate an X509EncodedKeySpec.
     *
     * @param key An instanceof java.security.interfaces.RSAPublicKey
     * @return An X509EncodedKeySpec.  Returns null if you do not pass in a
     *         RSAPublicKey.
     */
    protected X509EncodedKeySpec makeX509EncodedKeySpec(Key key) {
    	int debugId = Utils.getDebug().debugFunc(this, "makeX509EncodedKeySpec", key);
    	
        X509EncodedKeySpec result = null;
        // Only RSAPublicKey is handled; any other key yields null.
        if (key instanceof RSAPublicKey) {
        	RSAPublicKey typedKey = (RSAPublicKey)key;
        	RSAPublicKeySpec pubSpec = new RSAPublicKeySpec(typedKey.getModulus(),
                                                typedKey.getPublicExponent());
            result = X509Conv.fromRSAPublic(pubSpec);
        }
        Utils.getDebug().debugFuncEnd(debugId, this, result);
        return result;
    }

    /**
     * Generate a RSAPrivateKeySpec.
     *
     * @param key An instanceof java.security.interfaces.RSAPrivateKey
     * @return A RSAPrivateKeySpec.  Returns null if you do not pass in a
     *          RSAPrivateKey.
     */
    protected RSAPrivateKeySpec makeRSAPrivateKeySpec(Key key) {
        int debugId = Utils.getDebug().debugFunc(this, "makeRSAPrivateKeySpec", key);
        
        RSAPrivateKeySpec result = null;

        // Any RSAPrivateKey qualifies here, including CRT keys; only the modulus and private
        // exponent are kept.
        if (key instanceof RSAPrivateKey) {
        	RSAPrivateKey typedKey = (RSAPrivateKey)key;
            result = new RSAPrivateKeySpec(typedKey.getModulus(),
                                                typedKey.getPrivateExponent());
        }
        Utils.getDebug().debugFuncEnd(debugId, this, result);
        return result;
    }

    /**
     * Generate a RSAPublicKeySpec.
     *
     * @param key An instanceof RSAPublicKey.
     * @return A RSAPublicKeySpec.  Returns null if you do not pass in a
     * RSAPublicKey.
     */
    protected RSAPublicKeySpec makeRSAPublicKeySpec(Key key) {
        int debugId = Utils.getDebug().debugFunc(this, "makeRSAPublicKeySpec", key);
        
        RSAPublicKeySpec result = null;

        if (key instanceof RSAPublicKey) {
        	RSAPublicKey typedKey = (RSAPublicKey)key;
            result = new RSAPublicKeySpec(typedKey.getModulus(),
                                                typedKey.getPublicExponent());
        }
        Utils.getDebug().debugFuncEnd(debugId, this, result);
        return result;
    }

    /**
     * Generate a RSAPrivateCrtKeySpec.
     *
     * @param key An instanceof RSAPrivateCrtKey.
     * @return A RSAPrivateCrtKeySpec.  Returns null if you do not pass in a
     * RSAPrivateCrtKey.
     */
    protected RSAPrivateCrtKeySpec makeRSAPrivateCrtKeySpec(Key key) {
    	int debugId = Utils.getDebug().debugFunc(this, "makeRSAPrivateCrtKeySpec", key);
    	
        RSAPrivateCrtKeySpec result = null;

        // Requires the CRT interface; a plain RSAPrivateKey yields null.
        if (key instanceof RSAPrivateCrtKey) {
        	RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey)key;
        	result = getCrtKSpec( crtKey );
        }
        Utils.getDebug().debugFuncEnd(debugId, this, result);  
        return result;
    }

    /**
     * Generate a RSAPrivateCrtKeySpec.  This code is shared by several of the
     * make() methods in this class.
     *
     * @param key An instanceof RSAPrivateCrtKey.
     * @return A RSAPrivateCrtKeySpec.
     */
    private RSAPrivateCrtKeySpec getCrtKSpec( RSAPrivateCrtKey key ) {
    	int debugId = Utils.getDebug().debugFunc(this, "getCrtKSpec", key);
    	
    	// Copies all eight CRT fields unchanged. Shared by makeRSAPrivateCrtKeySpec and
    	// makePKCS8EncodedKeySpec.
    	RSAPrivateCrtKeySpec ret = new RSAPrivateCrtKeySpec(key.getModulus(),
                key.getPublicExponent(),
                key.getPrivateExponent(),
                key.getPrimeP(),
                key.getPrimeQ(),
                key.getPrimeExponentP(),
                key.getPrimeExponentQ(),
                key.getCrtCoefficient());
    	
    	Utils.getDebug().debugFuncEnd(debugId, this, ret);
    	
    	return ret;
    }

    /**
     * Generate a PKCS8EncodedKeySpec.
     *
     * @param key An instanceof RSAPrivateCrtKey.
     * @return A PKCS8EncodedKeySpec.  Returns null if you do not pass in a
     *   RSAPrivateCrtKey.
     */
    protected PKCS8EncodedKeySpec makePKCS8EncodedKeySpec( Key key ) {
    	int debugId = Utils.getDebug().debugFunc(this, "makePKCS8EncodedKeySpec", key);
    	
        PKCS8EncodedKeySpec result = null;
        // PKCS#8 export needs the full CRT parameters, so a non-CRT private key yields null.
        if (key instanceof RSAPrivateCrtKey) {
        	RSAPrivateCrtKeySpec privSpec = getCrtKSpec((RSAPrivateCrtKey)key);
            result = PKCS8Conv.fromRSAPrivate(privSpec);
        }
        Utils.getDebug().debugFuncEnd(debugId, this, result);
        return result;
    }

    /**
     * Translate a key described by the Key interface into a key that this
     * KeyFactorySpi implementation can use.  If the provided key is neither an
     * RSAPrivateCrtKey nor an RSAPublicKey, an InvalidKeyException is thrown.
     * If the provided key is already an nCKey instance, it is simply returned.
     * Otherwise the key's RSA parameters are placed directly in an
     * M_KeyType_Data_RSAPrivate or M_KeyType_Data_RSAPublic, imported to the
     * hardware, and the resulting key is returned.
     *
     */
    @Override
    protected Key engineTranslateKey(Key key) throws InvalidKeyException {
    	int debugId = Utils.getDebug().debugFunc(this, "engineTranslateKey", key);
    	
        Key ret = key;
        if (key instanceof RSAPrivateCrtKey) {
            // A key that is already an nCKey is returned as is, without a second import.
            if (! (key instanceof nCKey)) {
            	RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey)key;
            	// The hardware private form is built from p, q, the CRT exponents, the coefficient
            	// and e. The modulus and private exponent are not passed.
            	M_KeyType_Data_RSAPrivate data = new M_KeyType_Data_RSAPrivate(
            		new M_Bignum(crtKey.getPrimeP()),
                    new M_Bignum(crtKey.getPrimeQ()),
                    new M_Bignum(crtKey.getPrimeExponentP()),
                    new M_Bignum(crtKey.getPrimeExponentQ()),
                    new M_Bignum(crtKey.getCrtCoefficient()),
                    new M_Bignum(crtKey.getPublicExponent())
            	);

            	// key type 2: RSA private
            	ret = CoreKey.getInstance( Utils.importKey(new M_KeyData(M_KeyType.RSAPrivate, data), Utils.RSAPRIV_PERMS) );
            }
        } else if (key instanceof RSAPublicKey) {
            if (! (key instanceof nCKey)) {
            	// The public form carries only e and the modulus. Unlike engineGeneratePublic,
            	// this path does import to the hardware.
            	RSAPublicKey pubkey = (RSAPublicKey)key;
            	M_KeyType_Data_RSAPublic data = new M_KeyType_Data_RSAPublic(
            		new M_Bignum(pubkey.getPublicExponent()),
                    new M_Bignum(pubkey.getModulus())
            	);
            	// key type 1: RSA public
            	ret = CoreKey.getInstance( Utils.importKey(new M_KeyData(M_KeyType.RSAPublic, data), Utils.RSAPUB_PERMS) );
            }
        } else {
        	// Plain RSAPrivateKey without CRT values and all non-RSA keys end up here.
        	InvalidKeyException e = new InvalidKeyException("This method only accepts keys of type RSAPrivateCrtKey and RSAPublicKey.");
        	Utils.getDebug().debugFuncException(debugId, e);
            throw e;
        }
        
        Utils.getDebug().debugFuncEnd(debugId, this, ret);
        return ret;
    }

    /**
     * Import the private key to the hardware and return it wrapped in a
     * CoreRSAPrivateKey.
     *
     */
    private CoreRSAPrivateKey importPrivKey( RSAPrivateCrtKeySpec kspec )
            throws InvalidKeyException {
        int debugId = Utils.getDebug().debugFunc(this, "importPrivKey", kspec);
    	
        // Fields are set one by one but match the constructor order used in engineTranslateKey;
        // the modulus and private exponent from kspec are not used.
        M_KeyType_Data_RSAPrivate rsaData = new M_KeyType_Data_RSAPrivate();
        rsaData.dmp1 = new M_Bignum( kspec.getPrimeExponentP() );
        rsaData.dmq1 = new M_Bignum( kspec.getPrimeExponentQ() );
        rsaData.e = new M_Bignum( kspec.getPublicExponent() );
        rsaData.iqmp = new M_Bignum( kspec.getCrtCoefficient() );
        rsaData.p = new M_Bignum( kspec.getPrimeP() );
        rsaData.q = new M_Bignum( kspec.getPrimeQ() );

        // key type 2: RSA private
        M_KeyData data = new M_KeyData(M_KeyType.RSAPrivate, rsaData);
     
        // The cast assumes CoreKey.getInstance yields a CoreRSAPrivateKey for key type 2; any
        // other result throws ClassCastException here.
        CoreRSAPrivateKey ret = (CoreRSAPrivateKey) CoreKey.getInstance( Utils.importKey( data, Utils.RSAPRIV_PERMS ) );
        
        Utils.getDebug().debugFuncEnd(debugId, this, ret);
        return ret;
    }
}
