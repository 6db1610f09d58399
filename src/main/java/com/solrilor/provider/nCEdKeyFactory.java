/*
 * Abstract base for XEd key factories. PKCS#8 and X.509 input is decoded into XEdPrivateKeySpec or
 * XEdPublicKeySpec, and the spec's curve name is stored in namedCurve. The subclass's
 * validateAndSetCurve must then accept that name before the key type and permission getters are
 * used to convert and import the key through Utils.importKey and CoreKey.getInstance.
 * engineTranslateKey stores the key's algorithm name the same way, and engineGetKeySpec uses it
 * for keys that are not CoreXEdKey. Exported specs come straight from the provider key's
 * getEncoded bytes.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyData;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

abstract class nCEdKeyFactory extends KeyFactorySpi
{
	// cache the most recently encountered namedCurve
	private String namedCurve = null;

	protected CoreXEdPrivateKey engineGeneratePrivate(KeySpec keySpec) throws java.security.spec.InvalidKeySpecException
	{
		int df = Utils.getDebug().debugFunc(this, "engineGeneratePrivate", keySpec);
		CoreXEdPrivateKey ret = null;
		
		if(keySpec == null)
		{
			InvalidKeySpecException e = new InvalidKeySpecException("Unexpected: null key spec");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		try
		{
			KeySpec ks = keySpec;
			if(keySpec instanceof PKCS8EncodedKeySpec)
				ks = PKCS8Conv.toXEdPrivate(((PKCS8EncodedKeySpec) keySpec).getEncoded());

			if(ks instanceof XEdPrivateKeySpec)
			{
				// The curve comes from the spec's parameters. A curve that validateAndSetCurve
				// rejects raises InvalidKeySpecException, which the second catch logs and
				// rethrows.
				namedCurve = ((XEdPrivateKeySpec) ks).getParams().getCurveName();
				if(validateAndSetCurve())
				{
					// The key type is read only after validation, because subclasses may derive it
					// from the curve that validateAndSetCurve just selected.
					M_KeyData data = Conversions.fromXEdPrivateKeySpec((XEdPrivateKeySpec) ks, getPrivateKeyType());
					ret = (CoreXEdPrivateKey) CoreKey.getInstance(Utils.importKey(data, getPrivateKeyPerms()));
				}
				else throw new InvalidKeySpecException("The curve name not matching the key type");
			}
		}
		catch(InvalidKeyException e)
		{
			// The engine signature allows only InvalidKeySpecException, so InvalidKeyException is
			// rewrapped with its message alone.
			String err = "Couldn't generate private key. Reason: " + e.getMessage();
			InvalidKeySpecException ex = new InvalidKeySpecException(err);
			Utils.getDebug().debugFuncException(df, ex);
			throw ex;
		}
		catch(InvalidKeySpecException exc)
		{
			Utils.getDebug().debugFuncException(df, exc);
			throw exc;
		}
		// ret is still null when the spec was neither PKCS8EncodedKeySpec nor XEdPrivateKeySpec.
		if(ret == null)
		{
			InvalidKeySpecException e = new InvalidKeySpecException("Invalid XEdPrivateKeySpec");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		Utils.getDebug().debugFuncEnd(df, this, ret);
		return ret;
	}

	protected CoreXEdPublicKey engineGeneratePublic(KeySpec keySpec) throws java.security.spec.InvalidKeySpecException
	{
		int df = Utils.getDebug().debugFunc(this, "engineGeneratePublic", keySpec);
		CoreXEdPublicKey ret = null;

		if(keySpec == null)
		{
			InvalidKeySpecException exc = new InvalidKeySpecException("Unexpected: null key spec");
			Utils.getDebug().debugFuncException(df, exc);
			throw exc;
		}
		try
		{
			KeySpec ks = keySpec;
			// Unlike the EC factory, no OID is passed to decode X.509 here.
			if(keySpec instanceof X509EncodedKeySpec)
				ks = X509Conv.toXEdPublic(((X509EncodedKeySpec) keySpec).getEncoded());

			if(ks instanceof XEdPublicKeySpec)
			{
				namedCurve = ((XEdPublicKeySpec)ks).getParams().getCurveName();
				if(validateAndSetCurve())
				{
					M_KeyData data = Conversions.fromXEdPublicKeySpec((XEdPublicKeySpec) ks, getPublicKeyType());
					ret = (CoreXEdPublicKey) CoreKey.getInstance(Utils.importKey(data, getPublicKeyPerms()));
				}
				else throw new InvalidKeySpecException("The curve name not matching the key type");
			}
		}
		catch(InvalidKeyException e)
		{
			String err = "Couldn't generate public key. Reason: " + e.getMessage();
			InvalidKeySpecException exc = new InvalidKeySpecException(err);
			Utils.getDebug().debugFuncException(df, exc);
			throw exc;
		}
		catch(UnsupportedOperationException exc)
		{
			// UnsupportedOperationException is unchecked, so it is logged and rethrown unchanged
			// despite the throws clause.
			Utils.getDebug().debugFuncException(df, exc);
			throw exc;
		}
		catch (InvalidKeySpecException exc) 
		{
			Utils.getDebug().debugFuncException(df, exc);
			throw exc;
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
		Key translatedKey = key;
		// Non-CoreXEdKey keys go through engineTranslateKey, which also sets namedCurve from the
		// key's algorithm name. Its failure is wrapped as InvalidKeySpecException with the cause
		// kept.
		if(!(key instanceof CoreXEdKey))
		{
			try
			{
				translatedKey = engineTranslateKey(key);
			}
			catch(InvalidKeyException ex)
			{
				InvalidKeySpecException e = new InvalidKeySpecException(ex);
				Utils.getDebug().debugFuncException(df, e);
				throw e;
			}
		}
		// Only provider keys are exported. Each kind supports just one encoded spec class (or a
		// subclass of it), filled directly from getEncoded.
		if(translatedKey instanceof nCKey)
		{
			if(translatedKey instanceof XEdPublicKey)
			{
				XEdPublicKey edKey = (XEdPublicKey) translatedKey;
				if(X509EncodedKeySpec.class.isAssignableFrom(keySpec))
					return (T) new X509EncodedKeySpec(edKey.getEncoded());
				else
				{
					String err = "KeySpec must be of type X509EncodedKeySpec for Ed public keys";
					InvalidKeySpecException e = new InvalidKeySpecException(err);
					Utils.getDebug().debugFuncException(df, e);
					throw e;
				}
			}
			if(translatedKey instanceof XEdPrivateKey)
			{
				XEdPrivateKey edKey = (XEdPrivateKey) translatedKey;
				if(PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
					return (T) new PKCS8EncodedKeySpec(edKey.getEncoded());
				else
				{
					String err = "KeySpec must be of type PKCS8EncodedKeySpec for Ed private keys";
					InvalidKeySpecException exc = new InvalidKeySpecException(err);
					Utils.getDebug().debugFuncException(df, exc);
					throw exc;
				}
			}
		}
		InvalidKeySpecException exc = new InvalidKeySpecException("Unexpected key spec");
		Utils.getDebug().debugFuncException(df, exc);
		throw exc;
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

		// The key's algorithm name is treated as the curve name and validated before anything
		// else. A provider key on a curve that validateAndSetCurve rejects therefore fails here
		// too, before the nCKey shortcut.
		namedCurve = key.getAlgorithm();
		if(!validateAndSetCurve())
			throw new InvalidKeyException("Cannot translate key type: "+namedCurve);

		// Keys already held by this provider need no translation.
		if(key instanceof nCKey)
			return key;
		// A public key must use X.509 and a private key PKCS#8. A public key reporting PKCS#8, for
		// instance, reaches the error below.
		if(key instanceof PublicKey && "X.509".equals(key.getFormat()))
			return CoreXEdPublicKey.create(key.getEncoded(), getPublicKeyType(), getPublicKeyPerms());
		if(key instanceof PrivateKey && "PKCS#8".equals(key.getFormat()))
			return CoreXEdPrivateKey.create(key.getEncoded(), getPrivateKeyType(), getPrivateKeyPerms());
		
		String str = "The keys must be of PrivateKey/PublicKey types and have X.509/PKCS#8 encoding";
		InvalidKeyException e = new InvalidKeyException(str);
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	}

	protected String getNamedCurve()
	{
		return namedCurve;
	}

	// This should be implemented for the cached namedCurve and return the validity of the namedCurve.
	protected abstract boolean validateAndSetCurve();

	/**
	 * Subclasses may derive these values from the curve chosen by validateAndSetCurve. The methods
	 * shown call them only after it has returned true.
	 */
	protected abstract String getAlgorithm();
	protected abstract String getOID();
	protected abstract long getPrivateKeyPerms();
	protected abstract int getPrivateKeyType();
	protected abstract long getPublicKeyPerms();
	protected abstract int getPublicKeyType();

	/**
	 * The name is matched case-insensitively, so "eddsa" also works. Any other name ends in
	 * nCRuntimeException rather than a null return, after the trace records a null result.
	 */
	static nCEdKeyFactory createFactory(String algorithm)
	{
		int df = Utils.getDebug().debugFunc(nCEdKeyFactory.class, "createFactory", algorithm);
		nCEdKeyFactory ret = null;
		if(algorithm.equalsIgnoreCase("EdDSA"))
		{
			ret = new nCEdDsaKeyFactory();
			Utils.getDebug().debugFuncEnd(df, nCEdKeyFactory.class, ret);
			return ret;
		}
		Utils.getDebug().debugFuncEnd(df, nCEdKeyFactory.class, ret);
		throw new nCRuntimeException("Unknown EdDSA factory algorithm");
	}
}
