package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.nfast.marshall.M_ECName;
import com.solrilor.nfast.marshall.M_EllipticCurve;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_ECPrivate;
import com.solrilor.provider.Conversions;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCECNamedCurve;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * EC key pair generator. The curve is a NIST P curve chosen by key size, a named curve chosen by
 * name or OID (ECGenParameterSpec), or given by its parameters (ECParameterSpec); the default is
 * NIST P-256. The ECDSA and ECDH generators differ only in the key type and the key classes.
 */
public class KMECKeyPairGenerator extends KMKeyPairGenerator {

	/**
	 * The curve sent to the module: a named curve id, or the custom curve built from an
	 * ECParameterSpec that matches no named curve.
	 */
	private M_EllipticCurve fCurve = new M_EllipticCurve(M_ECName.NISTP256, null);

	/**
	 * Selects the NIST P curve of the given size (192, 224, 256, 384 or 521 bits).
	 */
	protected void setKeySize(int aKeySize) throws InvalidParameterException {
		int df = Utils.getDebug().debugFunc(this, "setKeySize", aKeySize);
		long name;
		switch (aKeySize) {
			case 192: name = M_ECName.NISTP192; break;
			case 224: name = M_ECName.NISTP224; break;
			case 256: name = M_ECName.NISTP256; break;
			case 384: name = M_ECName.NISTP384; break;
			case 521: name = M_ECName.NISTP521; break;
			// Any other size throws before fCurve is assigned, so the curve chosen earlier stays
			// selected.
			default:
				InvalidParameterException e = new InvalidParameterException("No named curve of key size " + aKeySize);
				Utils.getDebug().debugFuncException(df, e);
				throw e;
		}
		// The second argument carries custom curve parameters, which a named curve does not need,
		// as with the P-256 default.
		fCurve = new M_EllipticCurve(name, null);
		Utils.getDebug().debugFuncEnd(df, this);
	}

	/**
	 * Initialize with an ECGenParameterSpec (curve name or OID) or an ECParameterSpec. The random
	 * source is ignored.
	 */
	public void initialize(AlgorithmParameterSpec params, SecureRandom random)
	throws InvalidAlgorithmParameterException {
		int df = Utils.getDebug().debugFunc(this, "initialize", params, random);
		ECParameterSpec spec;
		if (params instanceof ECGenParameterSpec) {
			// This accepts an OID or any registered name or alias, ignoring case and surrounding
			// spaces.
			spec = nCECNamedCurve.getNamedCurve(((ECGenParameterSpec) params).getName());
			if (spec == null) {
				InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException("Unsupported curve: " + ((ECGenParameterSpec) params).getName());
				Utils.getDebug().debugFuncException(df, e);
				throw e;
			}
		} else if (params instanceof ECParameterSpec) {
			spec = (ECParameterSpec) params;
		} else {
			InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException("Bad AlgorithmParameterSpec");
			Utils.getDebug().debugFuncException(df, e);
			throw e;
		}
		try {
			// Named and explicit specs go through the same conversion, because a registry curve is
			// itself an ECParameterSpec.
			fCurve = Conversions.fromECParameterSpec(spec);
		} catch (InvalidKeyException e) {
			// This method may throw only InvalidAlgorithmParameterException, so the conversion's
			// InvalidKeyException is wrapped, keeping its message and cause.
			InvalidAlgorithmParameterException f = new InvalidAlgorithmParameterException(e.getMessage(), e);
			Utils.getDebug().debugFuncException(df, f);
			throw f;
		}
		Utils.getDebug().debugFuncEnd(df, this);
	}

	public KeyPair generateKeyPair() {
		int df = Utils.getDebug().debugFunc(this, "generateKeyPair");
		M_KeyGenParams params = new M_KeyGenParams();
		// Subclasses change getPrivateKeyType and createKeyPair. The generation steps here are
		// shared.
		params.type = getPrivateKeyType();
		params.params = new M_KeyType_GenParams_ECPrivate(fCurve);
		// Both halves of the returned pair share this single nFKM key.
		Key k = solriLorKM.generateKey(params, null, null);
		KeyPair result = createKeyPair(k);
		Utils.getDebug().debugFuncEnd(df, this, result);
		return result;
	}

	/** The module key type of the private half: 45 (ECPrivate). */
	long getPrivateKeyType() {
		return M_KeyType.ECPrivate;
	}

	/**
	 * Both key objects wrap the same k. The public one reads W through its public key id.
	 */
	KeyPair createKeyPair(Key k) {
		return new KeyPair(new KMECPublicKey(k), new KMECPrivateKey(k));
	}
}
