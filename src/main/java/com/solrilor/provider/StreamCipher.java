/*
 * Provides the base for JCE stream ciphers, running each operation through a Channel. engineInit
 * checks the opmode, the secret key's algorithm against fJCEAliases and the absence of parameters,
 * then opens the channel through initialise. Update and doFinal copy the input slice and submit it
 * to the channel, and doFinal reopens the channel so the next message starts fresh. Mode and
 * padding selection are rejected, the block size is 1, and the output size equals the input size.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ChannelMode;
import com.solrilor.nfast.marshall.M_Mech;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;

public abstract class StreamCipher extends CipherType {

	protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
		throw new NoSuchAlgorithmException("Stream cipher does not support cipher mode selection");
	}


	protected void engineSetPadding(String padding) throws NoSuchPaddingException {
		throw new NoSuchPaddingException("Stream cipher does not support padding type selection");
	}
	protected int engineGetBlockSize() {
		return 1;
	}

	protected byte[] engineGetIV() {
		return null;
	}

	protected AlgorithmParameters engineGetParameters() {
		return null;
	}

	/**
	 * Matches the one-byte block size: each input byte yields one output byte.
	 */
	protected int engineGetOutputSize(int inputLen) {
		return inputLen;
	}

	/**
	 * Rethrows a parameter failure as InvalidKeyException, since this overload may only declare
	 * that exception.
	 */
	protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		try {
			engineInit(opmode, key, (AlgorithmParameterSpec)null, null);
		}
		catch(InvalidAlgorithmParameterException e) {
			throw new InvalidKeyException(e.getMessage());
		}
	}

	/**
	 * Discards params and random, so parameters given this way are never rejected.
	 */
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
		engineInit(opmode, key, (AlgorithmParameterSpec)null, null);
	}

	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
		if ( (opmode != Cipher.ENCRYPT_MODE) && (opmode != Cipher.DECRYPT_MODE) && (opmode != Cipher.WRAP_MODE) && (opmode != Cipher.UNWRAP_MODE) ) {
			throw new InvalidAlgorithmParameterException("Operation mode must be Cipher.ENCRYPT_MODE, Cipher.DECRYPT_MODE, Cipher.WRAP_MODE or Cipher.UNWRAP_MODE");
		}
		// fOpMode and fKey are replaced before the key type and algorithm checks, so a rejected
		// key still leaves them changed.
		fOpMode = opmode;
		if (key instanceof nCKey) {
			fKey = (nCKey)key;
		} else {
			fKey = new nCImportedKey(key);
		}
		if (key instanceof SecretKey) {
			String keyAlgorithm = key.getAlgorithm();
			boolean matched = false;
			// The key algorithm matches if it equals any alias, ignoring case.
			for (int i = 0; i < fJCEAliases.length; i++) {
				if (keyAlgorithm.equalsIgnoreCase(fJCEAliases[i])) {
					matched = true;
				}
			}
			if (!matched) {
				throw new InvalidKeyException("Key algorithm does not match Cipher algorithm");
			}
		} else {
			throw new InvalidKeyException("Key type must be Key.SECRET_KEY");
		}
		
		if (params != null) {
			throw new InvalidAlgorithmParameterException("Stream cipher does not support parameters");
		}
		// One Channel is created per cipher and reused; initialise closes and reopens it on every
		// init and doFinal.
		if (fChannel == null) {
			fChannel = new Channel();
		}
		initialise();
	}

	protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		if (input == null) {
			input = new byte[0];
		}
		// Copies the slice into an exact-length array because the channel takes a whole array;
		// null input with a nonzero inputLen throws ArrayIndexOutOfBoundsException.
		byte[] realInput = new byte[inputLen];
		for (int i = 0; i < inputLen; i++) {
			realInput[i] = input[inputOffset + i];
		}
		byte[] result = submitUpdateToChannel(realInput);
		return result;
	}

	protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
		if (inputOffset < 0 || outputOffset < 0) {
			throw new ShortBufferException("Encountered negative offset argument");
		}
		if (inputLen < 0) {
			throw new ShortBufferException("Encountered negative input length argument");
		}
		// Output space is checked against inputLen, which matches engineGetOutputSize.
		if (outputOffset + inputLen > output.length) {
			throw new ShortBufferException("Insufficient output space for input");
		}
		if (inputOffset + inputLen > input.length) {
			throw new ShortBufferException("Insufficient input for input length");
		}
		byte[] result = engineUpdate(input, inputOffset, inputLen);
		for (int i = 0; i < result.length; i++) {
			output[outputOffset + i] = result[i];
		}
		return result.length;
	}

	protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
		if (input == null) {
			input = new byte[0];
		}
		byte[] realInput = new byte[inputLen];
		for (int i = 0; i < inputLen; i++) {
			realInput[i] = input[inputOffset + i];
		}
		byte[] result = submitFinalToChannel(realInput);
		// Reopens the channel so the next operation starts fresh; if submitFinalToChannel throws,
		// this is skipped.
		initialise();
		return result;
	}

	protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
		if (inputOffset < 0 || outputOffset < 0) {
			throw new ShortBufferException("Encountered negative offset argument");
		}
		if (inputLen < 0) {
			throw new ShortBufferException("Encountered negative input length argument");
		}
		if (outputOffset + inputLen > output.length) {
			throw new ShortBufferException("Insufficient output space for input");
		}
		if (inputOffset + inputLen > input.length) {
			throw new ShortBufferException("Insufficient input for input length");
		}
		byte[] result = engineDoFinal(input, inputOffset, inputLen);
		for (int i = 0; i < result.length; i++) {
			output[outputOffset + i] = result[i];
		}
		return result.length;
	}

	

	/**
	 * Closes the current channel and reopens it with the same opmode, key and algorithm; fChannel
	 * must already exist, which engineInit ensures before the first call.
	 */
	private void initialise() {
		fChannel.close();
		// channel operation: 1 encrypts, 2 decrypts
		int channelMode;
		if ( (fOpMode == Cipher.ENCRYPT_MODE) || (fOpMode == Cipher.WRAP_MODE) ) {
			channelMode = M_ChannelMode.Encrypt;
		} else {
			channelMode = M_ChannelMode.Decrypt;
		}
		// No IV is sent, so any IV returned is treated as an error.
		byte[] newIV = fChannel.open(M_Mech.toInt(fNFJavaAlgorithm), channelMode, fKey.getKeyID(), null);
		if (newIV != null) {
			throw new RuntimeException("Received IV from channelOpen when submitted no IV");
		}
	}
}
