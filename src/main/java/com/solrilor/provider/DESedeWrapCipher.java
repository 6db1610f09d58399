package com.solrilor.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
The solriLor DESedeWrap cipher as per the CMSTripleDESWrap specification.
*/

public class DESedeWrapCipher extends WrapCipher
{

	/**
	 * Key algorithm names accepted by engineInit, compared ignoring case; any other algorithm name
	 * is rejected with InvalidKeyException.
	 */
	private String fJCEAliases[] = { "DESede", "TripleDES", "Triple-DES", "DES3" };

	private Key fKey;
	private DESedeCipher fCipher;

	/**
	 * Fixed IV for the outer encryption pass in both wrap and unwrap; it must be identical on both
	 * sides or unwrapped keys fail the checksum.
	 */
	private byte [] fIV = new byte [] { (byte) 0x4A, (byte) 0xDD, (byte) 0xA2, (byte) 0x2C, (byte) 0x79, (byte) 0xE8, (byte) 0x21, (byte) 0x05 };
	
	public DESedeWrapCipher()
	{ 
		super();

		// Triple DES works on 8-byte blocks, so wrapped and unwrapped lengths are always multiples
		// of 8.
		fBlockSize = 8;
	}

/**
Set the cipher mode for the DESedeWrapCipher. Only CBC is accepted.
@param mode				The cipher mode for the DESedeWrapCipher
*/
	protected void engineSetMode(String mode) 
		throws NoSuchAlgorithmException
	{
		if (!mode.equalsIgnoreCase("CBC")) throw new NoSuchAlgorithmException("solriLor DESedeWrapCipher does not support " + mode + " cipher mode");
	}

/**
Initialize the DESedeWrapCipher to a particular mode
{@link javax.crypto.Cipher#WRAP_MODE Cipher.WRAP_MODE}
{@link javax.crypto.Cipher#UNWRAP_MODE Cipher.UNWRAP_MODE}
@param opmode			The mode of operation for the DESedeWrapCipher
@param key				The key to use in the wrap or unwrap operation.
@param params			The parameter specification for the cipher.  Will be ignored (fixed IV of  4ADDA22C79E82105 hex).  null should be passed.
@param random			Not used.
*/
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
		throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		// Only key wrapping is offered; plain ENCRYPT or DECRYPT use is refused here, before any
		// state changes.
		if (opmode != Cipher.WRAP_MODE && opmode != Cipher.UNWRAP_MODE) 
			throw new InvalidAlgorithmParameterException("Operation mode must be Cipher.WRAP_MODE or Cipher.UNWRAP_MODE");

		fOpMode = opmode;

		if (!(key instanceof SecretKey)) throw new InvalidKeyException("Key type must be Key.SECRET_KEY");

		fKey = key;
		String keyAlgorithm = key.getAlgorithm();

		boolean matched = false;

		for (int i = 0; i < fJCEAliases.length; i++)
		{
			if (keyAlgorithm.equalsIgnoreCase(fJCEAliases[i])) matched = true;
		}

		if (!matched) throw new InvalidKeyException("Key algorithm does not match Cipher algorithm");

		try 
		{
			// The inner cipher is unpadded CBC because every input handed to it is already a
			// multiple of 8 bytes. A fresh instance is made on each init and re-initialised with a
			// new IV for each pass.
			fCipher = new DESedeCipher();
			fCipher.engineSetMode("CBC");
			fCipher.engineSetPadding("None");
		}
		catch (NoSuchAlgorithmException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }
		catch (NoSuchPaddingException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }
	}

/**
Get the estimated length of a wrapped or unwrapped key after it's output from the wrap or unwrap operation.
@param inputLen			The input length.
@return					The estimated length based on the input length and operating mode.
*/
	protected int engineGetOutputSize(int inputLen)
	{
		int result;

		// Wrapping adds an 8-byte checksum and an 8-byte IV, and unwrapping removes them. For
		// example, a 24-byte key wraps to 40 bytes.
		if (fOpMode == Cipher.WRAP_MODE) result = inputLen + 16; else result = inputLen - 16;

		if (result < 0) return 0;

		return result;
	}

/**
Wrap a Key based on the DESedeWrap implementation as per the CMSTripleDESWrap specification.
@param key				The key to be wrapped.
@return					A byte array which contains the wrapped key bits.
*/
	protected byte[] engineWrap(Key key)
		throws IllegalBlockSizeException, InvalidKeyException
	{
		if (fOpMode != Cipher.WRAP_MODE) throw new UnsupportedOperationException("Key wrapping is only supported in Cipher.WRAP_MODE");

		byte [] WK = key.getEncoded();
		if (WK == null) throw new InvalidKeyException("Key material encoding unavailable for wrapping by DESedeWrapCipher");

		// Every pass is unpadded, so the key must already fill whole blocks.
		if (WK.length % 8 != 0) throw new InvalidKeyException("DESedeWrapCipher only supports wrapping keys with length a multiple of 64 bits");

		
		nCHashSHA1 fDigester = new nCHashSHA1();
		fDigester.engineUpdate(WK, 0, WK.length);
		byte [] digest = fDigester.engineDigest();


		// The checksum is the first 8 bytes of the SHA-1 digest of the key bytes. engineUnwrap
		// recomputes it the same way.
		byte [] CKS = new byte [8];
		System.arraycopy(digest, 0, CKS, 0, CKS.length);

		ByteArrayOutputStream WKCKSStream = new ByteArrayOutputStream();

		try { WKCKSStream.write(WK); WKCKSStream.write(CKS); } catch (IOException e) {}	// Won't happen

		byte [] WKCKS = WKCKSStream.toByteArray();


		// A new random IV for every wrap, so wrapping the same key twice gives different output.
		// The IV is carried inside the wrapped result.
		nCHardwareRandom rng = new nCHardwareRandom();

		byte [] IV = new byte [8];
		rng.engineNextBytes(IV);

		byte [] TEMP1;

		try
		{
			// First pass: CBC under the random IV over key plus checksum. For a 24-byte key this
			// gives 32 bytes.
			fCipher.engineInit(fOpMode, fKey, new IvParameterSpec(IV), null);
			TEMP1 = fCipher.engineDoFinal(WKCKS, 0, WKCKS.length);
		}
		catch (BadPaddingException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }			// No padding so shouldn't happen
		catch (InvalidAlgorithmParameterException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }	// Shouldn't happen


		ByteArrayOutputStream TEMP2Stream = new ByteArrayOutputStream();

		// The IV goes in front of the first ciphertext (32 + 8 = 40 bytes here) so that unwrap can
		// recover it.
		try { TEMP2Stream.write(IV); TEMP2Stream.write(TEMP1); } catch (IOException e) {}	// Won't happen

		byte [] TEMP2 = TEMP2Stream.toByteArray();


		byte [] TEMP3 = new byte [TEMP2.length];

		// Full byte-order reversal between the two passes. engineUnwrap undoes it in the mirrored
		// position.
		for (int i = 0; i < TEMP3.length; i++)
		{
			TEMP3[i] = TEMP2[TEMP2.length - 1 - i];
		}

		try
		{
			// Second pass under the fixed IV. The output length equals the input length, key
			// length + 16.
			fCipher.engineInit(fOpMode, fKey, new IvParameterSpec(fIV), null);
			byte [] result = fCipher.engineDoFinal(TEMP3, 0, TEMP3.length);
			return result;
		}
		catch (BadPaddingException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }			// No padding so shouldn't happen
		catch (InvalidAlgorithmParameterException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }	// Shouldn't happen
	}

/**
Unwrap a wrapped Key based on the DESedeWrap implementation as per the CMSTripleDESWrap specification.
@param wrappedKey				A byte array which contains the wrapped key bits.
@param wrappedKeyAlgorithm		The algorithm of the wrapped key.
@param wrappedKeyType   		The type of the wrapped key (Cipher.SECRET_KEY).
@return							The unwrapped key object.
*/
	protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
		throws InvalidKeyException, NoSuchAlgorithmException
	{
		if (fOpMode != Cipher.UNWRAP_MODE) throw new UnsupportedOperationException("Key unwrapping is only supported in Cipher.UNWRAP_MODE");

		// At least 16 bytes are needed for the IV and the checksum. Exactly 16 bytes unwraps to an
		// empty key.
		if (wrappedKey == null || wrappedKey.length < 16) throw new InvalidKeyException("Invalid wrapped key material encountered in DESedeWrapCipher");
		if (wrappedKey.length % 8 != 0) throw new InvalidKeyException("DESedeWrapCipher only supports unwrapping keys with length a multiple of 64 bits");


		byte [] TEMP3;

		try
		{
			// Steps run in the reverse order of engineWrap: fixed-IV decrypt, reverse the bytes,
			// split off the IV, then decrypt with that IV.
			fCipher.engineInit(fOpMode, fKey, new IvParameterSpec(fIV), null);
			TEMP3 = fCipher.engineDoFinal(wrappedKey, 0, wrappedKey.length);
		}
		catch (BadPaddingException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }			// No padding so shouldn't happen
		catch (IllegalBlockSizeException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }		// Input message must be multiple of 8
		catch (InvalidAlgorithmParameterException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }	// Shouldn't happen

		byte [] TEMP2 = new byte [TEMP3.length];

		for (int i = 0; i < TEMP2.length; i++)
		{
			TEMP2[i] = TEMP3[TEMP3.length - 1 - i];
		}

		// After reversal, the first 8 bytes are the IV that was placed in front during wrapping.
		byte [] IV = new byte [8];
		System.arraycopy(TEMP2, 0, IV, 0, IV.length);

		byte [] TEMP1 = new byte [TEMP2.length - IV.length];
		System.arraycopy(TEMP2, IV.length, TEMP1, 0, TEMP1.length);


		byte [] WKCKS;

		try 
		{
			fCipher.engineInit(fOpMode, fKey, new IvParameterSpec(IV), null);
			WKCKS = fCipher.engineDoFinal(TEMP1, 0, TEMP1.length);
		}
		catch (BadPaddingException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }		// No padding so shouldn't happen
		catch (IllegalBlockSizeException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }	// Should not happen
		catch (InvalidAlgorithmParameterException e) { throw new UnsupportedOperationException("solriLor Cipher.DESede mechanism is unavailable"); }	// Shouldn't happen

		// The last 8 bytes are the checksum and the rest is the key. A wrong key or altered input
		// shows up only as a checksum mismatch below.
		byte [] CKS = new byte [8];
		System.arraycopy(WKCKS, WKCKS.length - CKS.length, CKS, 0, CKS.length);

		byte [] WK = new byte [WKCKS.length - CKS.length];
		System.arraycopy(WKCKS, 0, WK, 0, WKCKS.length - CKS.length);



		nCHashSHA1 fDigester = new nCHashSHA1();
		fDigester.engineUpdate(WK, 0, WK.length);
		byte [] digest = fDigester.engineDigest();


		byte [] CKS2 = new byte [8];
		System.arraycopy(digest, 0, CKS2, 0, CKS2.length);

		// Arrays.equals compares content, not identity.
		if (Arrays.equals(CKS,CKS2) == false) throw new InvalidKeyException("CMS key checksum of unwrapped key does not match recalculated value");

		// The algorithm name comes from the caller; it is not checked against the key length.
		Key key = new SecretKeySpec(WK, wrappedKeyAlgorithm);

		return key;
	}
}
