/*
 * Converts between standard EC key specs and this provider's EC key objects in both directions.
 * The generate methods turn PKCS#8 or X.509 bytes into ECPrivateKeySpec or ECPublicKeySpec. They
 * build M_KeyData with the key type from a getter, pass it to Utils.importKey with the matching
 * permission value, and wrap the result with CoreKey.getInstance. engineGetKeySpec runs the other
 * way: keys that are not CoreECKey go through engineTranslateKey first, and the spec is then built
 * from the provider key. The protected getters supply the algorithm name, OID, key types and
 * permissions, and are not final. createFactory picks this class or the ECDSA or ECDH factory by
 * name.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyType;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class nCECKeyFactory extends KeyFactorySpi
{
	protected CoreECPrivateKey engineGeneratePrivate(KeySpec keySpec) throws java.security.spec.InvalidKeySpecException
	{
		// The handle df is handed to debugFuncException or debugFuncEnd on each exit that throws
		// InvalidKeySpecException or returns, so each traced entry has a matching exit.
		int df = Utils.getDebug().debugFunc(this, "engineGeneratePrivate", keySpec);
		
		CoreECPrivateKey ret = null;
		if(keySpec == null)
		{
			InvalidKeySpecException e = new InvalidKeySpecException("Unexpected: null key spec");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		try
		{
			KeySpec ks = keySpec;
			// PKCS8Conv decodes the bytes into an EC private spec. Any other spec type passes
			// through unchanged and is used only if it is already an ECPrivateKeySpec.
			if(keySpec instanceof PKCS8EncodedKeySpec)
				ks = PKCS8Conv.toECPrivate(((PKCS8EncodedKeySpec) keySpec).getEncoded());

			if(ks instanceof ECPrivateKeySpec)
			{
				M_KeyData data = Conversions.fromECPrivate((ECPrivateKeySpec) ks, getPrivateKeyType());
				// The import uses the private permission value from getPrivateKeyPerms. The
				// wrapped key is cast to CoreECPrivateKey to match this method's declared return
				// type.
				ret = (CoreECPrivateKey) CoreKey.getInstance(Utils.importKey(data, getPrivateKeyPerms()));
			}
		}
		catch(InvalidKeySpecException e)
		{
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		catch(InvalidKeyException e)
		{
			// The engine method may only throw InvalidKeySpecException, so an InvalidKeyException
			// from conversion or import is rewrapped. Only its message is carried over.
			String err = "Couldn't generate private key. Reason: " + e.getMessage();
			InvalidKeySpecException ex = new InvalidKeySpecException(err);
			Utils.getDebug().debugFuncException(df, ex);
			throw ex;
		}
		// ret is still null when the spec was neither PKCS8EncodedKeySpec nor ECPrivateKeySpec,
		// for example an X509EncodedKeySpec.
		if(ret == null)
		{
			InvalidKeySpecException e = new InvalidKeySpecException("Invalid ECPrivateKeySpec");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Utils.getDebug().debugFuncEnd(df, this, ret);
		return ret;
	}

	protected CoreECPublicKey engineGeneratePublic(KeySpec keySpec) throws java.security.spec.InvalidKeySpecException
	{
		int df = Utils.getDebug().debugFunc(this, "engineGeneratePublic", keySpec);
		
		CoreECPublicKey ret = null;
		if(keySpec == null)
		{
			InvalidKeySpecException e = new InvalidKeySpecException("Unexpected: null key spec");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		try
		{
			KeySpec ks = keySpec;
			// X.509 decoding is given getOID, so a subclass that returns a different OID changes
			// which encodings are accepted here.
			if(keySpec instanceof X509EncodedKeySpec)
				ks = X509Conv.toECPublic(((X509EncodedKeySpec) keySpec).getEncoded(), getOID());

			if(ks instanceof ECPublicKeySpec)
			{
				// Public keys are imported with getPublicKeyType and getPublicKeyPerms, which
				// mirrors the private path.
				M_KeyData data = Conversions.fromECPublic((ECPublicKeySpec) ks, getPublicKeyType());
				ret = (CoreECPublicKey) CoreKey.getInstance(Utils.importKey(data, getPublicKeyPerms()));
			}
		}
		catch(InvalidKeySpecException e)
		{
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		catch(InvalidKeyException e)
		{
			String err = "Couldn't generate public key. Reason: " + e.getMessage();
			InvalidKeySpecException ex = new InvalidKeySpecException(err);
			Utils.getDebug().debugFuncException(df, ex);
			throw ex;
		}
		if(ret == null)
		{
			InvalidKeySpecException e = new InvalidKeySpecException("Error generating public key");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Utils.getDebug().debugFuncEnd(df, this, ret);
		return ret;
	}

	protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException
	{
		int df = Utils.getDebug().debugFunc(this, "engineGetKeySpec", key, keySpec);
		
		if(key == null)
		{
			InvalidKeySpecException e = new InvalidKeySpecException("Unexpected: null key.");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		if(keySpec == null)
		{
			InvalidKeySpecException e = new InvalidKeySpecException("Unexpected: null key spec.");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Key trKey = key;
		// A key that is not CoreECKey is translated first. A translation failure is wrapped as
		// InvalidKeySpecException with the original exception as its cause.
		if(!(key instanceof CoreECKey))
		{
			try
			{
				trKey = engineTranslateKey(key);
			}
			catch(InvalidKeyException ex)
			{
				InvalidKeySpecException e = new InvalidKeySpecException(ex);
				Utils.getDebug().debugFuncException(df, e);
				throw e;
			}
		}
		// Only provider keys (nCKey) are exported. A provider key that is neither ECPublicKey nor
		// ECPrivateKey falls through to the "Unexpected key spec" error at the end.
		if(trKey instanceof nCKey)
		{
			if(trKey instanceof ECPublicKey)
			{
				ECPublicKey ecKey = (ECPublicKey) trKey;
				// isAssignableFrom is true when the requested class is ECPublicKeySpec itself or a
				// subclass of it. Asking for KeySpec.class matches neither branch and ends in the
				// error below.
				if(ECPublicKeySpec.class.isAssignableFrom(keySpec))
					return (T) new ECPublicKeySpec(ecKey.getW(), ecKey.getParams());
				else if(X509EncodedKeySpec.class.isAssignableFrom(keySpec))
				{
					ECPublicKeySpec pbSpec = new ECPublicKeySpec(ecKey.getW(), ecKey.getParams());
					// The X.509 form is built from the point W and the curve parameters, tagged
					// with this factory's OID.
					return (T) X509Conv.fromECPublic(pbSpec, getOID());
				}
				else
				{
					String err = "KeySpec must be ECPublicKeySpec or X509EncodedKeySpec for EC public keys";
					InvalidKeySpecException e = new InvalidKeySpecException(err);
					Utils.getDebug().debugFuncException(df, e);
					throw e;
				}
			}
			if(trKey instanceof ECPrivateKey)
			{
				ECPrivateKey ecKey = (ECPrivateKey) trKey;
				if(PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
				{
					// The PKCS#8 encoding is made from the private scalar S and the curve
					// parameters.
					ECPrivateKeySpec pvSpec = new ECPrivateKeySpec(ecKey.getS(), ecKey.getParams());
					return (T) PKCS8Conv.fromECPrivate(pvSpec);
				}
				else if(ECPrivateKeySpec.class.isAssignableFrom(keySpec))
					return (T) new ECPrivateKeySpec(ecKey.getS(), ecKey.getParams());
				else
				{
					String err = "KeySpec must be ECPrivateKeySpec or PKCS8EncodedKeySpec for EC private keys";
					InvalidKeySpecException e = new InvalidKeySpecException(err);
					Utils.getDebug().debugFuncException(df, e);
					throw e;
				}
			}
		}
		InvalidKeySpecException e = new InvalidKeySpecException("Unexpected key spec");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	}

	protected Key engineTranslateKey(Key key) throws InvalidKeyException
	{
		int df = Utils.getDebug().debugFunc(this, "engineTranslateKey", key);
		
		if(key == null)
		{
			InvalidKeyException e = new InvalidKeyException("Invalid Key argument");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}

		// ret stays null unless one of the branches below accepts the key.
		Key ret = null;

		// Keys already held by this provider need no translation.
		if(key instanceof nCKey)
			ret = key;
		else if(key.getAlgorithm().equals("EC") || key.getAlgorithm().equals(getAlgorithm()))
		{
			// The interface checks come before the format checks. A key that implements
			// ECPublicKey is rebuilt from its fields even if it also reports X.509 encoding, so
			// the format branches only handle EC-named keys that implement neither interface.
			if(key instanceof ECPublicKey)
				ret = CoreECPublicKey.create((ECPublicKey) key, getPublicKeyType(), getPublicKeyPerms());
			else if(key instanceof ECPrivateKey)
				ret = CoreECPrivateKey.create((ECPrivateKey) key, getPrivateKeyType(), getPrivateKeyPerms());
			else if("X.509".equals(key.getFormat()))
				ret = CoreECPublicKey.create(key.getEncoded(), getOID(), getPublicKeyType(), getPublicKeyPerms());
			else if("PKCS#8".equals(key.getFormat()))
				ret = CoreECPrivateKey.create(key.getEncoded(), getPrivateKeyType(), getPrivateKeyPerms());
		}

		// Reached for any key whose algorithm is neither "EC" nor getAlgorithm(), such as an "RSA"
		// key. It is also reached for an EC-named key in an unknown format.
		if(ret == null)
		{
			String str = "The keys must be an instance of of ECPublicKey, ECPrivateKey or have X.509 or PKCS#8 encoding";
			InvalidKeyException e = new InvalidKeyException(str);
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Utils.getDebug().debugFuncEnd(df, this, ret);
		return ret;
	}

	/**
	 * engineTranslateKey accepts this name as well as "EC". A subclass returning another name
	 * widens which keys it translates.
	 */
	protected String getAlgorithm()
	{
		return "EC";
	}

	protected String getOID()
	{
		// Passed to X509Conv when decoding or encoding public keys and to CoreECPublicKey.create
		// for X.509-format keys.
		return "1.2.840.10045.2.1";
	}

	/**
	 * The permission values here and in getPrivateKeyPerms are passed to Utils.importKey and to
	 * the Core key create methods.
	 */
	protected long getPublicKeyPerms()
	{
		return Utils.ECPUB_PERMS;
	}

	protected int getPrivateKeyType()
	{
		return M_KeyType.ECPrivate;
	}

	protected long getPrivateKeyPerms()
	{
		return Utils.ECPRIV_PERMS;
	}

	protected int getPublicKeyType()
	{
		return M_KeyType.ECPublic;
	}
	
	/**
	 * Names are compared case-sensitively. Any name other than "EC", "ECDSA" or "ECDH" (for
	 * example "ecdsa") returns null, and a null name throws NullPointerException at the first
	 * equals call.
	 */
	static nCECKeyFactory createFactory(String algorithm)
	{
		int df = Utils.getDebug().debugFunc(nCECKeyFactory.class, "createFactory", algorithm);
		
		nCECKeyFactory ret = null;
		if(algorithm.equals("EC"))
			ret = new nCECKeyFactory();
		else if(algorithm.equals("ECDSA"))
			ret = new nCECDSAKeyFactory();
		else if(algorithm.equals("ECDH"))
			ret = new nCECDHKeyFactory();
		
		Utils.getDebug().debugFuncEnd(df, nCECKeyFactory.class, ret);
		return ret;
	}
}
