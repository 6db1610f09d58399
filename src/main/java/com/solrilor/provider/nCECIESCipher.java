/*
 * Implements ECIES as a JCA cipher that only wraps and unwraps secret keys; encryption and
 * decryption throw UnsupportedOperationException. Initialization must come first: it checks the
 * mode and key and stores the IES parameters, key and mode in three fields that engineWrap and
 * engineUnwrap later read. Each wrap or unwrap imports the needed keys through Utils, turns the
 * stored parameters into a DeriveKey command, sends it with Utils.transact, and destroys every key
 * ID it created in a finally block. Wrapping returns the encoded wrapped key; unwrapping returns a
 * CoreKey around the derived key ID.
 */
package com.solrilor.provider;

import com.solrilor.nfast.NFUtils;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_DeriveKey;
import com.solrilor.nfast.marshall.M_Cmd_Reply_DeriveKey;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_DeriveMech;
import com.solrilor.nfast.marshall.M_DeriveMech_DKParams_ECIESKeyUnwrap;
import com.solrilor.nfast.marshall.M_DeriveMech_DKParams_ECIESKeyWrap;
import com.solrilor.nfast.marshall.M_IESCipherMode;
import com.solrilor.nfast.marshall.M_IESCipherMode_IESDetails_XORwithHMAC;
import com.solrilor.nfast.marshall.M_IESParams;
import com.solrilor.nfast.marshall.M_KAParams;
import com.solrilor.nfast.marshall.M_KAPrimitive_KADetails_ECDHdKDF2;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_Random;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.provider.km.solriLorKM;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;

/**
 * ECIES Cipher implementation.
 */
public final class nCECIESCipher extends CipherSpi {

    /**
     * Set by the last successful engineInit; stays null until then, and engineGetParameters
     * returns null while it is.
     */
    private IESParameterSpec iesParams = null;
    /**
     * Public key in wrap mode, private key in unwrap mode, as enforced by the spec-based
     * engineInit.
     */
    private Key key = null;
    private int opmode = -1;

    /**
     * Entry point when the caller supplies no parameters: builds defaults from aRng and delegates,
     * so aRng must be non-null.
     */
    @Override
    protected void engineInit (int opmode, Key aKey, SecureRandom aRng)
	throws InvalidKeyException {

		int df = Utils.getDebug().debugFunc (this, "engineInit", aKey, aRng);

		// The defaults carry freshly random shared info, which is fed to the KDF; unwrapping with
		// it could not reproduce the key derived at wrap time, so these modes need explicit
		// parameters.
		if ((opmode == Cipher.DECRYPT_MODE) || (opmode == Cipher.UNWRAP_MODE)) {
			InvalidKeyException e = new InvalidKeyException(
				"Must supply algorithm parameters for decrypt and unwrap operations");
			Utils.getDebug().debugFuncException (df, e);
			throw e;
		}

		// ENCRYPT_MODE also reaches this call and is rejected by the delegate's mode check,
		// surfacing here as an InvalidKeyException.
		IESParameterSpec params = generateDefaultIESParameters(aRng);
		try {
			engineInit(opmode, aKey, params, aRng);
		} catch (InvalidAlgorithmParameterException e) {
			InvalidKeyException exc =  new InvalidKeyException(
				"Failed to initialize parameters", e);
			Utils.getDebug().debugFuncException (df, e);
			throw exc;
		}

		Utils.getDebug().debugFuncEnd (df, this);
    }

    /**
     * Extracts an IESParameterSpec from the AlgorithmParameters and delegates; parameters of any
     * other kind become an InvalidAlgorithmParameterException.
     */
    @Override
    protected void engineInit (int opmode, Key aKey,
			       AlgorithmParameters aParams,
			       SecureRandom aRng)
	throws InvalidKeyException, InvalidAlgorithmParameterException {

		int df = Utils.getDebug().debugFunc (
			     this, "engineInit", aKey, aParams, aRng);

		try {
			IESParameterSpec iesSpec = aParams
				.getParameterSpec(IESParameterSpec.class);
			engineInit(opmode, aKey, iesSpec, aRng);
		} catch (InvalidParameterSpecException e) {
			InvalidAlgorithmParameterException exc =
				new InvalidAlgorithmParameterException(
					"Algorithm parameter does not contain an IESParameterSpec instance", e);
			Utils.getDebug().debugFuncException (df, e);
			throw exc;
		}

		Utils.getDebug().debugFuncEnd (df, this);
    }

    @Override
    protected void engineInit (int opmode, Key aKey,
			       AlgorithmParameterSpec aParams,
			       SecureRandom aRng)
	throws InvalidKeyException, InvalidAlgorithmParameterException {

		int df = Utils.getDebug().debugFunc (
			     this, "engineInit", aKey, aParams, aRng);

		// Only WRAP_MODE and UNWRAP_MODE are accepted; the mode is checked before the parameter
		// type, so a bad mode is reported first.
		switch(opmode) {
			case Cipher.WRAP_MODE:
				if (!(aKey instanceof PublicKey)) {
					InvalidKeyException e = new InvalidKeyException(
						"Wrap mode requires a public key");
					Utils.getDebug().debugFuncException(df, e);
					throw e;
				}
				break;
			case Cipher.UNWRAP_MODE:
				if (!(aKey instanceof PrivateKey)) {
					InvalidKeyException e = new InvalidKeyException(
						"Unwrap mode requires a private key");
					Utils.getDebug().debugFuncException(df, e);
					throw e;
				}
				break;
			default: {
				InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException(
					"Operation mode not supported");
				Utils.getDebug().debugFuncException (df, e);
				throw e;
			}
		}

		if (!(aParams instanceof IESParameterSpec)) {
			InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException(
				"ECIES cipher must be initialized with IES parameters.");
			Utils.getDebug().debugFuncException (df, e);
			throw e;
		}

		// State is assigned only after every check passes, so a failed init leaves any earlier
		// state unchanged.
		this.iesParams = (IESParameterSpec) aParams;
		this.key = aKey;
		this.opmode = opmode;

		Utils.getDebug().debugFuncEnd (df, this);
	}

    @Override
    protected byte[] engineUpdate (byte[] input,
				   int inputOffset,
				   int inputLen)
	{
		throw new UnsupportedOperationException(
			"Generic encryption/decryption not implemented");
	}

    @Override
    protected int engineUpdate (byte[] input,
				int inputOffset,
				int inputLen,
				byte[] output,
				int outputOffset)
        throws ShortBufferException
	{
		throw new UnsupportedOperationException(
			"Generic encryption/decryption not implemented");
	}

    @Override
    protected byte[] engineDoFinal (byte[] input,
				    int inputOffset,
				    int inputLen)
        throws IllegalBlockSizeException,
	       BadPaddingException
	{
		throw new UnsupportedOperationException(
			"Generic encryption/decryption not implemented");
	}

    @Override
    protected int engineDoFinal (byte[] input,
				 int inputOffset,
				 int inputLen,
				 byte[] output,
				 int outputOffset)
        throws IllegalBlockSizeException,
	       BadPaddingException
	{
		throw new UnsupportedOperationException(
			"Generic encryption/decryption not implemented");
	}

    /**
     * Wraps keyToWrap under the public key stored by init, returning the wrapped bytes produced by
     * the derive step.
     */
    @Override
    protected byte[] engineWrap (Key keyToWrap)
	throws IllegalBlockSizeException,
	       InvalidKeyException
	{
		int df = Utils.getDebug().debugFunc (this, "engineWrap");

		if (!(keyToWrap instanceof SecretKey)) {
			InvalidKeyException e = new InvalidKeyException(
				"Key to wrap must be a secret key.");
			Utils.getDebug().debugFuncException (df, e);
			throw e;
		}

		// Collects every key ID this call creates so the finally block can destroy it; a caller's
		// own nCKey ID is never added, so it survives.
		ArrayList<M_KeyID> keysToDestroy = new ArrayList<M_KeyID>();

		// The template key is imported before the try, and is listed right away so it is destroyed
		// even if a later step throws.
		M_KeyID templateKeyID = Utils.importKeyTemplate(4L, M_DeriveMech.ECIESKeyWrap);
		keysToDestroy.add(templateKeyID);
		byte[] derivedKeyBytes = null;
		try {
			// The stored public key is imported anew on every wrap, whatever its class.
			M_KeyData kd = Utils.getKeyData(this.key);
			M_KeyID wrappingKeyID = Utils.importKey(kd, 8320L, M_DeriveMech.ECIESKeyWrap, 2L);
			keysToDestroy.add(wrappingKeyID);

			// Use the provider's key directly where possible; otherwise
			// import the key to be wrapped.
			M_KeyID keyToWrapID = null;
			// An nCKey already has a key ID, so it is used as is; any other secret key is imported
			// and added to the cleanup list.
			if (keyToWrap instanceof nCKey) {
				nCKey hwKey = (nCKey)keyToWrap;
				keyToWrapID = hwKey.getKeyID();
			} else {
				M_KeyData keyToWrapKD = Utils.getKeyData(keyToWrap);
				keyToWrapID = Utils.importKey(keyToWrapKD, 8196L, M_DeriveMech.ECIESKeyWrap, 1L);
				keysToDestroy.add(keyToWrapID);
			}

			// Form and dispatch the derive command.
			long kaPrim = toKAParamPrim(iesParams.getKaPrimitive());
			// Converts the stored spec's names to mechanism codes; for example ECDHdKDF2 maps to 1
			// in toKAParamPrim, and the hash name is mapped by Conversions.
			long kdfHash = Conversions.toHashMech(iesParams.getKdfHashMech());
			M_ByteBlock sharedInfo = new M_ByteBlock(iesParams.getSharedInfo());
			M_KAParams kaparams = new M_KAParams(kaPrim, kdfHash,
				new M_KAPrimitive_KADetails_ECDHdKDF2(sharedInfo));

			// Form the IES parameters.
			long macMech = Conversions.toMacMech(iesParams.getMacMech());
			M_IESCipherMode_IESDetails_XORwithHMAC iesDetails = new
				M_IESCipherMode_IESDetails_XORwithHMAC(iesParams.getMacKeyLen(),
					iesParams.getMacTagLen(), macMech);
			M_IESParams iesparams = new M_IESParams(M_IESCipherMode.XORwithHMAC, iesDetails);

			M_Cmd_Args_DeriveKey args = new M_Cmd_Args_DeriveKey();
			args.flags = 0;
			// Key order: template first, the key being wrapped second, the EC wrapping key third;
			// engineUnwrap keeps the same layout with the wrapped blob second.
			args.keys = new M_KeyID[] {templateKeyID, keyToWrapID, wrappingKeyID};
			args.mech = M_DeriveMech.ECIESKeyWrap;
			args.params = new M_DeriveMech_DKParams_ECIESKeyWrap(kaparams,
				iesparams);

			M_Command cmd = new M_Command();
			cmd.cmd = M_Cmd.DeriveKey;
			cmd.args = args;
			M_Reply derive_reply = Utils.transact(cmd, true);

			// A nonzero status fails the wrap with the decoded error text; the finally block still
			// destroys the imported keys.
			if (derive_reply.status != 0L) {
				InvalidKeyException ex = new InvalidKeyException(
					"Error deriving key: " +
					NFUtils.errorString(derive_reply.status,
						derive_reply.errorinfo));
				Utils.getDebug().debugFuncException (df, ex);
				throw ex;
			}

			M_Cmd_Reply_DeriveKey derive_reply_args =
				(M_Cmd_Reply_DeriveKey)derive_reply.reply;

			// The derived key holds the wrapped result; it is added to the cleanup list because
			// only its encoded bytes are returned.
			M_KeyID derivedKeyID = derive_reply_args.key;
			keysToDestroy.add(derivedKeyID);

			derivedKeyBytes = Utils.getEncoded(derivedKeyID);
		} finally {
			// Clean up any key material created.
			for (M_KeyID key : keysToDestroy) {
				Utils.destroy(key);
			}
		}

		Utils.getDebug().debugFuncEnd (df, this);
		return derivedKeyBytes;
	}

    /**
     * Reverses engineWrap using the private key stored by init and must be given the same IES
     * parameters that were used to wrap.
     */
    @Override
    protected Key engineUnwrap (byte[] wrappedKeyBytes,
				String wrappedKeyAlgorithm,
				int keyType)
	throws InvalidKeyException,
	       NoSuchAlgorithmException
	{
		int df = Utils.getDebug().debugFunc (this, "engineUnwrap");

		ArrayList<M_KeyID> keysToDestroy = new ArrayList<M_KeyID>();

		// Only secret keys can be unwrapped; this check runs before anything is imported.
		if (keyType != Cipher.SECRET_KEY) {
			throw new InvalidKeyException("Wrapped key type must be a secret key");
		}

		// The requested algorithm name becomes a key type passed in the unwrap parameters, which
		// sets the type of the recovered key.
		long wrappedKeyType = Conversions.toKeyType(wrappedKeyAlgorithm);

		// Import the wrapped key bytes as raw key data.
		M_KeyType_Data_Random wrappedData = new M_KeyType_Data_Random(
			new M_ByteBlock(wrappedKeyBytes));
		// The caller's bytes are imported as a key of type Wrapped so they can serve as the derive
		// input.
		M_KeyData wrappedKD = new M_KeyData(M_KeyType.Wrapped, wrappedData);
		M_KeyID wrappedKeyID = Utils.importKey(wrappedKD, 8256L, M_DeriveMech.ECIESKeyUnwrap, 1L);
		keysToDestroy.add(wrappedKeyID);

		Key derivedKey = null;
		try {

			// Create template for the unwrapped key
			M_KeyID templateKeyID = Utils.importKeyTemplate(Utils.SYMKEY_PERMS, M_DeriveMech.ECIESKeyUnwrap);
			// Template for the recovered key, built from the symmetric-key permissions in Utils.
			keysToDestroy.add(templateKeyID);

			// Use the provider's key directly where possible.
			M_KeyID unwrapKeyID = null;
			// As in engineWrap, an nCKey is used by its ID and left alone; another private key is
			// imported with the ECDH private-key permissions and destroyed afterwards.
			if (this.key instanceof nCKey) {
				nCKey myKey = (nCKey)this.key;
				unwrapKeyID = myKey.getKeyID();
			} else {

				// Not produced by our provider. Try to import.
				M_KeyData unwrapKD = Utils.getKeyData(this.key);
				unwrapKeyID = Utils.importKey(unwrapKD, Utils.ECDHPRIV_PERMS, M_DeriveMech.ECIESKeyUnwrap, 2L);
				keysToDestroy.add(unwrapKeyID);
			}

			// Form and dispatch the derive command.
			long kaPrim = toKAParamPrim(iesParams.getKaPrimitive());
			long kdfHash = Conversions.toHashMech(iesParams.getKdfHashMech());
			M_ByteBlock sharedInfo = new M_ByteBlock(iesParams.getSharedInfo());
			M_KAParams kaparams = new M_KAParams(kaPrim, kdfHash,
				new M_KAPrimitive_KADetails_ECDHdKDF2(sharedInfo));

			// Form the IES parameters.
			long macMech = Conversions.toMacMech(iesParams.getMacMech());
			M_IESCipherMode_IESDetails_XORwithHMAC iesDetails = new
				M_IESCipherMode_IESDetails_XORwithHMAC(iesParams.getMacKeyLen(),
					iesParams.getMacTagLen(), macMech);
			M_IESParams iesparams = new M_IESParams(M_IESCipherMode.XORwithHMAC, iesDetails);

			M_Cmd_Args_DeriveKey args = new M_Cmd_Args_DeriveKey();
			args.flags = 0;
			args.keys = new M_KeyID[]
				{templateKeyID, wrappedKeyID, unwrapKeyID};
			args.mech = M_DeriveMech.ECIESKeyUnwrap;
			args.params = new M_DeriveMech_DKParams_ECIESKeyUnwrap(
				kaparams, iesparams, wrappedKeyType);

			M_Command cmd = new M_Command();
			cmd.cmd = M_Cmd.DeriveKey;
			cmd.args = args;
			M_Reply reply = Utils.transact(cmd, true);

			// On a nonzero status the call fails with the decoded error text, and the finally
			// block still removes the temporary keys.
			if (reply.status != 0L) {
				InvalidKeyException ex = new InvalidKeyException(
					"Error deriving key: " +
					NFUtils.errorString(reply.status,
						reply.errorinfo));
				Utils.getDebug().debugFuncException (df, ex);
				throw ex;
			}

			M_Cmd_Reply_DeriveKey reply_args = (M_Cmd_Reply_DeriveKey)reply.reply;
			M_KeyID derivedKeyID = reply_args.key;

			// The derived key ID is deliberately kept off the cleanup list: the returned CoreKey
			// takes it over.
			derivedKey = CoreKey.getInstance(derivedKeyID);

		} finally {

			// Clean up any key material created.
			for (M_KeyID key : keysToDestroy) {
				Utils.destroy(key);
			}
		}

		Utils.getDebug().debugFuncEnd (df, this);
		return derivedKey;
	}

    /**
     * Builds AlgorithmParameters for the stored spec by asking a fresh instance of the imported
     * key-management provider for IESParameters; checked failures are rethrown as
     * nCRuntimeException.
     */
    @Override
    protected AlgorithmParameters engineGetParameters()
     {
		Utils.getDebug().debugFunc (this, "engineGetParameters");

		AlgorithmParameters params = null;
		if (iesParams != null) {
			try {
				// Algorithm parameter needs to be obtained via solriLorKM.
				Provider nc = new solriLorKM();
				params = AlgorithmParameters.getInstance("IESParameters",nc);

				if (params == null) {
					throw new nCRuntimeException(
						"Failed ton get AlgorithmParameters for IESParameters");
				}
				params.init(iesParams);
			} catch (NoSuchAlgorithmException e) {
				throw new nCRuntimeException(
					"Failed to instantiate IESParameters class");
			} catch (InvalidParameterSpecException e) {
				throw new nCRuntimeException(
					"Failed to initiate the AlgorithmParameters instance.");
			}
		}

		return params;
    }


    /* ------------------- "Other" Cipher methods ---------------------- */

    @Override
    protected byte[] engineGetIV()  {  return null; }

    /**
     * Only wrap and unwrap are supported, so no IV, output size or block size is reported.
     */
    @Override
    protected int engineGetOutputSize(int inputLen) { return -1; }

    @Override
    protected int engineGetBlockSize() { return 0; }


    /* ------------------- Methods to throw exceptions ----------------- */

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
    	// Mode and padding are fixed by the IES parameters, so both setters always throw.
    	throw new NoSuchAlgorithmException("ECIES Cipher do not support setting mode");
    }

    @Override
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
		throw new NoSuchPaddingException("ECIES Cipher do not support setting padding");
    }


    /* ------------------- Private Helper Methods ------------------------ */
    private long toKAParamPrim(IESParameterSpec.KaPrim kaPrim)
		throws InvalidKeyException
	{
		// Maps the spec's key-agreement choice to a command code: ECDHdKDF2 gives 1, ECDHCdKDF2
		// gives 2, and any other value throws InvalidKeyException.
		switch (kaPrim) {
			case ECDHdKDF2:
				return 1L;

			case ECDHCdKDF2:
				return 2L;

			default:
				throw new InvalidKeyException(
					"Unrecognized IESParameterSpec.KaPrim parameter: " + kaPrim);
			}
	}

    /**
     * Defaults: ECDHdKDF2 with XORwithHMAC, SHA-256 for the KDF, HmacSHA256 for the MAC, 20 random
     * bytes of shared info, and the fixed sizes 256, 256 and 128.
     */
    private IESParameterSpec generateDefaultIESParameters(SecureRandom rng) {
		// Default parameters used when none are supplied, with random shared info.
		byte[] sharedInfo = new byte[20];
		rng.nextBytes(sharedInfo);
		return new IESParameterSpec(IESParameterSpec.KaPrim.ECDHdKDF2,
			IESParameterSpec.CipherMode.XORwithHMAC, "SHA-256", 256, "HmacSHA256",
			sharedInfo, 256, 128);
	}
}
