package com.solrilor.fixup.provider;

import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_ModExp;
import com.solrilor.nfast.marshall.M_Cmd_Reply_ModExp;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.provider.Utils;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Supports RSA encryption with an RSA private key (and the matching decryption with the public key) by treating
 * private key encryption as a raw RSA signature and public key decryption as a ModExp command.
 * Ordinary public key encryption and private key decryption are delegated to a normal RSA cipher.
 */
public class nCRSACipherPrivateEncrypt extends CipherSpi {

	/**
	 * Delegate cipher used for ordinary RSA encrypt/decrypt
	 */
	protected  Cipher cipher;
	protected Signature signature;
	protected RSAPublicKey modExpKey;
	private ByteArrayOutputStream modExpBuffer = new ByteArrayOutputStream();

	public nCRSACipherPrivateEncrypt() {
	}

	/**
	 * Set the mode of the Cipher
	 * @param mode the mode of the cipher
	 */
	protected void engineSetMode(String mode)
	throws NoSuchAlgorithmException {
		if (!mode.equalsIgnoreCase("ECB"))
		{
			throw new NoSuchAlgorithmException("nCRSACipherPrivateEncrypt only supports ECB mode, not " + mode);
		}
	}

	/**
	 * Sets the padding mechanism of this cipher.
	 */
	protected void engineSetPadding(String padding)
	throws NoSuchPaddingException {
		if (!(padding.equalsIgnoreCase("PKCS#1") ||
				padding.equalsIgnoreCase("PKCS1") ||
				padding.equalsIgnoreCase("PKCS1Padding") ))
		{
			throw new NoSuchPaddingException("nCRSACipherPrivateEncrypt only supports PKCS1Padding, not " + padding);
		}
	}

	/**
	 * Returns the key size of the given key object.
	 */
	protected int engineGetKeySize(Key key)
	throws InvalidKeyException {
		if (key instanceof RSAPublicKey || key instanceof RSAPrivateKey)
		{
			return Utils.getKeySize(key);
		} else {
			throw new InvalidKeyException("nCRSACipherPrivateEncrypt only supports RSA keys, not " + key.getClass().getName());
		}
	}

	/**
	 * Returns the block size (in bytes).
	 */
	protected int engineGetBlockSize()
	{
		// Only the delegate cipher path can answer; the signature and ModExp paths throw.
		if (cipher != null)
		{
			return cipher.getBlockSize();
		} else {
			throw new RuntimeException("engineGetBlockSize called on Signature");
		}
	}

	/**
	 * Returns the length in bytes that an output buffer would need to be in order to hold the result of the next
	 * update or doFinal operation, given the input length inputLen (in bytes).
	 */
	protected int engineGetOutputSize(int inputLen)
	{
		if (cipher != null)
		{
			return cipher.getOutputSize(inputLen);
		} else {
			throw new RuntimeException("engineGetOutputSize called on Signature");
		}
	}

	/**
	 * Returns the initialization vector (IV).
	 */
	protected byte[] engineGetIV() {
		if (cipher != null)
		{
			return cipher.getIV();
		} else {
			throw new RuntimeException("engineGetIV called on Signature");
		}
	}

	/**
	 * Returns the parameters used with this cipher.
	 */
	protected AlgorithmParameters engineGetParameters() {
		if (cipher != null)
		{
			return cipher.getParameters();
		} else {
			throw new RuntimeException("engineGetParameters called on Signature");
		}
	}

	/**
	 * Initializes this cipher.
	 */
	protected void engineInit(int opmode, Key key, SecureRandom random)
			throws InvalidKeyException
	{
		try {
			// The opmode and key type pick exactly one of three paths, and the other two fields
			// are cleared. Later calls choose their path by which field is non-null.
			if ((opmode == Cipher.ENCRYPT_MODE && key instanceof RSAPublicKey) ||
					(opmode == Cipher.DECRYPT_MODE && key instanceof RSAPrivateKey))
			{
				cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "solriLorKM");
				cipher.init(opmode, key, random);
				signature = null;
				modExpKey = null;
			} else if (opmode == Cipher.ENCRYPT_MODE && key instanceof RSAPrivateKey) {
				// Private key encryption is done as a raw RSA signature, so the data is padded and
				// signed rather than encrypted by the delegate cipher.
				signature = Signature.getInstance("RawRSA", "solriLorKM");
				signature.initSign((PrivateKey)key);
				cipher = null;
				modExpKey = null;
			} else if (opmode == Cipher.DECRYPT_MODE && key instanceof RSAPublicKey) {
				// Public key decryption keeps only the key; the ModExp runs in doFinal on the
				// data buffered by update together with the input of that call.
				modExpKey = (RSAPublicKey)key;
				modExpBuffer.reset();
				cipher = null;
				signature = null;
			} else {
				throw new InvalidKeyException("nCRSACipherPrivateEncrypt handles encrypt/decrypt with RSA keys");
			}
		} catch (GeneralSecurityException e)
		{
			// Only InvalidKeyException is part of this method's contract; provider or algorithm
			// lookup failures are wrapped unchecked.
			if (e instanceof InvalidKeyException)
			{
				throw (InvalidKeyException) e;
			} else {
				throw new RuntimeException(e);
			}
		}

	}

	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		// Any parameters are rejected, since none of the three paths takes them.
		if (params != null)
		{
			throw new InvalidAlgorithmParameterException("nCRSACipherPrivateEncrypt does not accept any AlgorithmParameters");
		} else {
			engineInit(opmode, key, random);
		}
	}

	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		if (params != null)
		{
			throw new InvalidAlgorithmParameterException("nCRSACipherPrivateEncrypt does not accept any AlgorithmParameters");
		} else {
			engineInit(opmode, key, random);
		}
	}

	/**
	 * Continues a multiple-part encryption or decryption operation.
	 */
	protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		if (cipher != null)
		{
			return cipher.update(input, inputOffset, inputLen);
		} else if (modExpKey != null) {
			// Public key decrypt data is buffered and nothing is returned until doFinal.
			modExpBuffer.write(input, inputOffset, inputLen);
			return null;
		} else {
			try {
				// Data is collected by the signature and nothing is returned until doFinal.
				signature.update(input, inputOffset, inputLen);
				return null;
			} catch (SignatureException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Continues a multiple-part encryption or decryption operation.
	 */
	protected int engineUpdate(byte[] input, int inputOffset, int inputLen,
			byte[] output, int outputOffset)
			throws ShortBufferException {
		if (cipher != null)
		{
			return cipher.update(input, inputOffset, inputLen, output, outputOffset);
		} else {
			throw new RuntimeException("engineUpdate called on Signature");
		}
	}

	/**
	 * Finishes a multiple-part encryption or decryption operation, depending on how this cipher was initialized.
	 */
	protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException
	{
		if (cipher != null) {
			return cipher.doFinal(input, inputOffset, inputLen);
		} else if (modExpKey != null) {
			if (input != null)
			{
				modExpBuffer.write(input, inputOffset, inputLen);
			}
			byte[] data = modExpBuffer.toByteArray();
			modExpBuffer.reset();
			byte[] out = modexp(data, 0, data.length);
			if (out == null)
			{
				throw new BadPaddingException("invalid PKCS#1 type 1 padding");
			}
			return out;
		} else {
			try {
				// A null input means only the data already passed to update is signed.
				if (input != null)
				{
					signature.update(input, inputOffset, inputLen);
				}
				return signature.sign();
			} catch (SignatureException e) {
				throw new RuntimeException(e);
			}
		}

	}

	/**
	 * Finishes a multiple-part encryption or decryption operation, depending on how this cipher was initialized.
	 */
	protected int engineDoFinal(byte[] input, int inputOffset, int inputLen,
			byte[] output, int outputOffset)
			throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {

		byte[] ret = engineDoFinal(input, inputOffset, inputLen);
		// The result is worked out in full before the space check, so a short buffer still uses up
		// the operation.
		if (ret.length > (output.length - outputOffset))
				{
			throw new ShortBufferException("output buffer to small, requires length " + ret.length);
				} else {
					System.arraycopy(ret, 0, output, outputOffset, ret.length);
					return ret.length;
				}
	}

	/**
	 * Wrap a key.
	 */
	protected byte[] engineWrap(Key key) throws IllegalBlockSizeException,
	InvalidKeyException {
		if (cipher != null)
		{
			return cipher.wrap(key);
		} else {
			throw new RuntimeException("engineUnwrap called on Signature");
		}
	}

	/**
	 * Unwrap a previously wrapped key.
	 */
	protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm,
			int wrappedKeyType) throws InvalidKeyException, NoSuchAlgorithmException {
		if (cipher != null)
		{
			return cipher.unwrap(wrappedKey, wrappedKeyAlgorithm, wrappedKeyType);
		} else {
			throw new RuntimeException("engineUnwrap called on Signature");
		}
	}


	/**
	 * Runs the input through a ModExp command with the public key and strips the PKCS#1 padding from the result.
	 */
	private byte[] modexp(byte[] input, int inputOffset, int inputLen) {
		byte[] bytes = new byte[inputLen];
		System.arraycopy(input, inputOffset, bytes, 0, inputLen);

		// The message is taken as unsigned, so input with its top bit set is not read as a
		// negative number.
		M_Bignum message = myToRSABignum(bytes); // byte -> nfast
		M_Bignum publicExponent = new M_Bignum(modExpKey.getPublicExponent()); // byte -> nfast
		M_Bignum modulus = new M_Bignum(modExpKey.getModulus()); // byte -> nfast
		M_Command cmd = new M_Command(M_Cmd.ModExp, 0L, new M_Cmd_Args_ModExp(message, publicExponent, modulus));
		M_Reply reply = Utils.transact(cmd);
		// The reply bignum is converted with BigInteger.toByteArray, so leading zero bytes of the
		// block are dropped before unpacking; the first zero found is then the separator after the
		// padding.
		return pkcs1Unpack(((M_Cmd_Reply_ModExp)reply.reply).r.value.toByteArray()); // nfast -> byte
	}

	/**
	 * Converts the bytes to a non-negative bignum, prepending a zero byte when the top bit is set.
	 */
	private static M_Bignum myToRSABignum(byte[] value) {
		byte[] res;
		// A zero byte is put in front only when the top bit is set; for example 0x80 0x01 becomes
		// 0x00 0x80 0x01, which is the positive value 32769. Empty input is passed through
		// unchanged.
		if((value.length > 0) && (value[0] & 0x80) == 0x80) {
			res = new byte[value.length + 1];
			res[0] = 0;
			System.arraycopy(value, 0, res, 1, value.length);
		} else
			res = value;

		return new M_Bignum(new BigInteger(res));
	}

	/** Return a copy of the data after the PKCS#1 type 1 padding, or null if the padding is not valid */
	private byte[] pkcs1Unpack(byte[] data)
	{
		// The leading zero byte of the block was dropped, so the block type comes first.
		if(data.length == 0 || data[0] != 1)
		{
			return null;
		}
		int pos;
		for(pos=1; pos < data.length; pos++)
		{
			if(data[pos] == 0)
			{
				// At least eight 0xFF padding bytes are required.
				if(pos < 9)
				{
					return null;
				}
				// Skips the zero separator itself, so a zero in the last byte gives an empty
				// array.
				pos++;
				byte[] unpack = new byte[data.length - pos];
				System.arraycopy(data, pos, unpack, 0, unpack.length);
				return unpack;
			}
			if(data[pos] != (byte)0xFF)
			{
				return null;
			}
		}

		// With no zero separator the padding is not valid.
		return null;
	}
}
