package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

/**
 * Block cipher.  Some methods are provided here; mechanism specific methods are
 * provided in derived classes.  <code>engineSetMode</code> and
 * <code>engineSetPadding</code> should be overridden to limit the modes and
 * paddings available for special cases.
 */

public abstract class BlockCipher extends CipherType {
  /**
   * physical block size
   */
  protected int fBlockSize;

  /**
   * user supplied initialisation vector
   */
  protected byte[] fIV;

  /**
   * padding type
   */
  protected PaddingType fPaddingType = new PKCS5Padding(fBlockSize);

  /**
   * cipher mode
   */
  protected Class cipherMode = BlockCipher.ecbCipherModeClass == (null)
      ? (BlockCipher.ecbCipherModeClass = BlockCipher.classForName("com.solrilor.provider.ECBCipherMode"))
      : (BlockCipher.ecbCipherModeClass);

  /**
   * cipher mode engine instance
   */
  protected CipherModeEngine cipherModeEngine;

  /**
   * Holds bytes between update calls so only whole blocks reach the mode engine; replaced with a
   * fresh buffer by initialise on every init and after every doFinal.
   */
  protected BlockBuffer fBlockBuffer;

  /**
   * Gets the block size of this Cipher object.
   * @return the block size of this Cipher object
   */

  protected int engineGetBlockSize() {
    return fBlockSize;
  }

  /**
   * Gets the initialisation vector used by this Cipher object.
   * @return the initialisation vector used by this Cipher object
   */

  protected byte[] engineGetIV() {
    // Returns the array itself, not a copy, so a caller that writes into it changes the IV this
    // instance holds.
    return fIV;
  }

  /**
   * Sets the cipher mode.
   * <pre>
   * This Cipher supports the following modes:
   * CBC
   * CFB
   * CTR
   * ECB
   * OFB
   * </pre>
   * @param modeName the name of the cipher mode
   * @throws NoSuchAlgorithmException on an unsupported mode
   */

  protected void engineSetMode(String modeName)
      throws NoSuchAlgorithmException {
    if (modeName.equalsIgnoreCase("CBC")) {
      cipherMode = BlockCipher.cbcCipherModeClass == (null)
          ? (BlockCipher.cbcCipherModeClass = BlockCipher.classForName("com.solrilor.provider.CBCCipherMode"))
          : (BlockCipher.cbcCipherModeClass);
    }
    else if (modeName.equalsIgnoreCase("CFB")) {
      cipherMode = BlockCipher.cfbCipherModeClass == (null)
          ? (BlockCipher.cfbCipherModeClass = BlockCipher.classForName("com.solrilor.provider.CFBCipherMode"))
          : (BlockCipher.cfbCipherModeClass);
    }
    else if (modeName.equalsIgnoreCase("CTR")) {
      cipherMode = BlockCipher.ctrCipherModeClass == (null)
          ? (BlockCipher.ctrCipherModeClass = BlockCipher.classForName("com.solrilor.provider.CTRCipherMode"))
          : (BlockCipher.ctrCipherModeClass);
    }
    else if (modeName.equalsIgnoreCase("ECB")) {
      cipherMode = BlockCipher.ecbCipherModeClass == (null)
          ? (BlockCipher.ecbCipherModeClass = BlockCipher.classForName("com.solrilor.provider.ECBCipherMode"))
          : (BlockCipher.ecbCipherModeClass);
    }
    else if (modeName.equalsIgnoreCase("OFB")) {
      cipherMode = BlockCipher.ofbCipherModeClass == (null)
          ? (BlockCipher.ofbCipherModeClass = BlockCipher.classForName("com.solrilor.provider.OFBCipherMode"))
          : (BlockCipher.ofbCipherModeClass);
    }
    else {
      throw new NoSuchAlgorithmException("solriLor Cipher does not support" + modeName + " mode");
    }
  }

  /**
   * Sets the padding scheme for this Cipher object.
   * <pre>
   * This Cipher supports the following padding modes:
   * ANSIX923
   * ISO10126
   * ISO7816
   * None
   * PKCS5
   * ZeroByte
   * </pre>
   * Default is PKCS5.
   * @param paddingName the name of the padding scheme
   * @throws NoSuchPaddingException on an unsupported padding mode
   */

  protected void engineSetPadding(String paddingName)
      throws NoSuchPaddingException {
    if (paddingName.equalsIgnoreCase("ANSIX923") || paddingName.equalsIgnoreCase("ANSIX923Padding") ||
        paddingName.equalsIgnoreCase("X9.23") || paddingName.equalsIgnoreCase("X9.23Padding") ||
        paddingName.equalsIgnoreCase("X923") || paddingName.equalsIgnoreCase("X923Padding")) {
      // Each padding object captures fBlockSize when it is built, so fBlockSize must be set before
      // this method is called.
      fPaddingType = new ANSIX923Padding(fBlockSize);
    }
    else if (paddingName.equalsIgnoreCase("ISO10126") || paddingName.equalsIgnoreCase("ISO10126Padding") ||
             paddingName.equalsIgnoreCase("ISO10126-2") || paddingName.equalsIgnoreCase("ISO10126-2Padding")) {
      fPaddingType = new ISO10126Padding(fBlockSize);
    }
    else if (paddingName.equalsIgnoreCase("ISO7816") || paddingName.equalsIgnoreCase("ISO7816Padding") ||
             paddingName.equalsIgnoreCase("ISO7816-4") || paddingName.equalsIgnoreCase("ISO7816-4Padding")) {
      fPaddingType = new ISO7816Padding(fBlockSize);
    }
    else if (paddingName.equalsIgnoreCase("None") || paddingName.equalsIgnoreCase("NoPadding")) {
      fPaddingType = new NoPadding(fBlockSize);
    }
    else if (paddingName.equalsIgnoreCase("PKCS5") || paddingName.equalsIgnoreCase("PKCS#5") ||
             paddingName.equalsIgnoreCase("PKCS5Padding") ||
             paddingName.equalsIgnoreCase("PKCS7") || paddingName.equalsIgnoreCase("PKCS#7") ||
             paddingName.equalsIgnoreCase("PKCS7Padding")) {
      fPaddingType = new PKCS5Padding(fBlockSize);
    }
    else if (paddingName.equalsIgnoreCase("ZeroByte") || paddingName.equalsIgnoreCase("ZeroBytePadding")) {
      fPaddingType = new ZeroBytePadding(fBlockSize);
    }
    else {
      throw new NoSuchPaddingException("solriLor Cipher does not support " + paddingName + " padding");
    }
  }

  /**
   * Gets the Algorithm Parameters used by this Cipher object.
   * @return the Algorithm Parameters used by this Cipher object
   */

  protected AlgorithmParameters engineGetParameters() {
    if (fIV == (null)) {
      return (null);
    }
    else {
      try {
        // Any lookup or encoding failure yields null rather than an exception, the same result as
        // when no IV is set.
        AlgorithmParameters algorithmParameters = AlgorithmParameters.getInstance("IVParameters", "solriLorKM");
        algorithmParameters.init(fIV);
        return algorithmParameters;
      }
      catch (NoSuchAlgorithmException e) {
        return (null);
      }
      catch (NoSuchProviderException e) {
        return (null);
      }
      catch (IOException e) {
        return (null);
      }
    }
  }

  /**
   * Initialises this Cipher.
   * @param operationMode the operation to perform
   * @param key the key used in this operation
   * @param random a source of randomness
   * @throws InvalidKeyException if the key is invalid
   */

  protected void engineInit(int operationMode, Key key, SecureRandom random)
      throws InvalidKeyException {
    try {
      // The random argument is dropped and null parameters are passed, so only CBC encryption and
      // ECB can be initialised through this overload; other modes throw here, reported as
      // InvalidKeyException.
      engineInit(operationMode, key, (java.security.spec.AlgorithmParameterSpec) (null), null);
    }
    catch (InvalidAlgorithmParameterException e) {
      throw new InvalidKeyException(e.getMessage());
    }
  }

  /**
   * Initialises with a key and a set of algorithm parameters.
   * @param operationMode the operation to perform
   * @param key the key used in this operation
   * @param algParams the algorithm parameters
   * @param random a source of randomness
   * @throws InvalidKeyException if the key is invalid
   * @throws InvalidAlgorithmParameterException if the parameters are invalid
   */

  protected void engineInit(int operationMode, Key key, AlgorithmParameters algParams,
                            SecureRandom random)
      throws InvalidKeyException, InvalidAlgorithmParameterException {
    try {
      AlgorithmParameterSpec params = null;
      if (algParams == (null)) {
        engineInit(operationMode, key, params, null);
      }
      else {
        // Only an IvParameterSpec can be extracted; parameters of any other form fail here as
        // InvalidParameterSpecException.
        params = algParams.getParameterSpec(BlockCipher.ivParameterSpecClass == (null)
                                            ? (BlockCipher.ivParameterSpecClass = BlockCipher.classForName(
            "javax.crypto.spec.IvParameterSpec"))
                                            : (BlockCipher.ivParameterSpecClass));
        engineInit(operationMode, key, params, null);
      }
    }
    catch (InvalidParameterSpecException e) {
      throw new InvalidAlgorithmParameterException(e.getMessage());
    }
  }

  /**
   * Initialises with a key and a set of algorithm parameters.
   * @param operationMode the operation to perform
   * @param key the key used in this operation
   * @param algParams the algorithm parameters
   * @param random a source of randomness
   * @throws InvalidKeyException if the key is invalid
   * @throws InvalidAlgorithmParameterException if the parameters are invalid
   */

  protected void engineInit(int operationMode, Key key, AlgorithmParameterSpec algParams,
                            SecureRandom random)
      throws InvalidKeyException, InvalidAlgorithmParameterException {

    // Check and set the operation mode
    if ((operationMode == Cipher.ENCRYPT_MODE) || (operationMode == Cipher.DECRYPT_MODE) ||
        (operationMode == Cipher.WRAP_MODE) || (operationMode == Cipher.UNWRAP_MODE)) {
      // fOpMode is assigned before the key and parameter checks, so an init that fails later still
      // leaves the new mode recorded.
      fOpMode = operationMode;
    }
    else {
      throw new InvalidAlgorithmParameterException("Operation mode must be Cipher.ENCRYPT_MODE, Cipher.DECRYPT_MODE, Cipher.WRAP_MODE or Cipher.UNWRAP_MODE");
    }

    // Check and set the key
    if (key instanceof nCKey) {
      // fKey is replaced before the SecretKey and algorithm checks, so a rejected key still
      // overwrites the previous one.
      fKey = (nCKey)key;
    }
    else {
      fKey = new nCImportedKey(key);
    }

    if (!(key instanceof SecretKey)) {
      throw new InvalidKeyException("Key type must be Key.SECRET_KEY");
    }

    String keyAlgorithm = key.getAlgorithm();
    boolean validKeyAlgorithm = false;
    // The key algorithm name must equal one of fJCEAliases, ignoring case; the loop does not stop
    // at the first match.
    for (int i = 0; (i < fJCEAliases.length); i++) {
      if (keyAlgorithm.equalsIgnoreCase(fJCEAliases[i])) {
        validKeyAlgorithm = true;
      }
    }
    if (!validKeyAlgorithm) {
      throw new InvalidKeyException("Key algorithm does not match Cipher algorithm");
    }

    // ECB mode takes no parameters
    if (cipherMode.equals(BlockCipher.ecbCipherModeClass == (null)
                          ? (BlockCipher.ecbCipherModeClass = BlockCipher.classForName("com.solrilor.provider.ECBCipherMode"))
                          : (BlockCipher.ecbCipherModeClass))) {
      if (algParams != (null)) {
        throw new InvalidAlgorithmParameterException("No parameters supported in ECB mode");
      }
    }
    else if (cipherMode.equals(BlockCipher.cbcCipherModeClass == (null)
                               ? (BlockCipher.cbcCipherModeClass = BlockCipher.classForName(
        "com.solrilor.provider.CBCCipherMode"))
                               : (BlockCipher.cbcCipherModeClass)) &&
        (fOpMode == Cipher.ENCRYPT_MODE || fOpMode == Cipher.WRAP_MODE)) {
      // CBC encryption may go without parameters; the IV then comes from the channel
      if (algParams != (null)) {
        if (algParams instanceof IvParameterSpec) {
          // fIV is taken from the spec when one is passed; with none it is cleared so the channel
          // supplies a fresh one.
          fIV = ( (IvParameterSpec) algParams).getIV();
        }
        else {
          throw new InvalidAlgorithmParameterException("Only IVParameterSpec parameters are supported");
        }
      }
      else {
        fIV = null;
      }
    }
    else {
      if (algParams == (null)) {
        throw new InvalidAlgorithmParameterException("IVParameterSpec parameters must be provided in decrypt or unwrap mode");
      }
      else if (algParams instanceof IvParameterSpec) {
        fIV = ( (IvParameterSpec) algParams).getIV();
      }
      else {
        throw new InvalidAlgorithmParameterException("Only IVParameterSpec parameters are supported");
      }
    }

    // check IV to make sure it's the same length as block size
    if ( (fIV != (null)) && (fIV.length != fBlockSize)) {
      // A block-sized IV is required; the length check is skipped entirely when no IV is held.
      throw new InvalidAlgorithmParameterException("The IV must match the Cipher block size");
    }

    if (fPaddingType == (null)) {
      fPaddingType = new NoPadding(fBlockSize);
    }

    // A channel is created only when none exists, since initialise closes fChannel before reopening it.
    if (fChannel == (null)) {
      fChannel = new Channel();
    }
    initialise();

    return;
  }


  /**
   * Returns the length of data that will be output for the given input length.
   * @param inputLength the input length
   * @return the length of data the next call to update or doFinal will output
   */

  protected int engineGetOutputSize(int inputLength) {
    int outputSize = 0;
    // Input that does not complete the current block yields one full block with padding and zero
    // without it.
    if (inputLength < fBlockBuffer.bytesLeftInCurrentBlock()) {
      return (fPaddingType instanceof NoPadding) ? 0 : fBlockSize;
    }
    else {
      int extraData = inputLength - fBlockBuffer.bytesLeftInCurrentBlock();
      int extraBlocks = extraData / fBlockSize;
      int extraPadding = (fPaddingType instanceof NoPadding) ? 0 : fBlockSize;
      int existingBlocks = fBlockBuffer.blocksAvailable();
      // Example, block size 8, 3 bytes buffered, 13 bytes in, with padding: the current block is
      // completed, extra 8 gives 1 block, so 8 + 8 + 8 = 24.
      outputSize = fBlockSize +
          extraPadding + ( (existingBlocks + extraBlocks) * fBlockSize);
    }
    return outputSize;
  }

  /**
   * Continues a cipher operation.
   * This method is intended for encrypting or decrypting further data.
   * @param input the input data buffer
   * @param inputOffset the offset in input where the input starts
   * @param inputLength the input data length
   * @param output the output buffer
   * @param outputOffset the offset in output where the result is stored
   * @return the number of bytes stored in output
   * @throws ShortBufferException if output is too short
   */


  protected int engineUpdate(byte[] input, int inputOffset, int inputLength,
                             byte[] output, int outputOffset)
      throws ShortBufferException {
    if (inputOffset < 0 || outputOffset < 0) {
      throw new ShortBufferException("Encountered negative offset argument");
    }
    else if ( (inputLength < 0)) {
      throw new ShortBufferException("Encountered negative input length argument");
    }
    else if (outputOffset + inputLength > output.length) {
      throw new ShortBufferException("Insufficient output space for input");
    }
    else if (inputOffset + inputLength > input.length) {
      throw new ShortBufferException("Insufficient input for input length");
    }
    // The result is produced and the buffer advanced before it is copied, so a short output array
    // shows up only as an index exception after the state has changed.
    byte[] result = engineUpdate(input, inputOffset, inputLength);
    for (int i = 0; i < result.length; i++) {
      output[outputOffset + i] = result[i];
    }
    return result.length;
  }

  /**
   * Continues a cipher operation.
   * This method is intended for encrypting or decrypting further data.
   * @param input the input data buffer
   * @param inputOffset the offset in input where the input starts
   * @param inputLength the input data length
   * @return the encrypted/decrypted result
   */


  protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLength) {
    if (input == (null)) {
      input = new byte[0];
    }

    //check if we're in encrypt or decrypt mode
    if (fOpMode == Cipher.ENCRYPT_MODE || fOpMode == Cipher.WRAP_MODE) {
      byte[] realInput = new byte[inputLength];
      for (int i = 0; i < inputLength; i++) {
        realInput[i] = input[inputOffset + i];
      }
      fBlockBuffer.append(realInput);
      ByteArrayOutputStream result = new ByteArrayOutputStream();
      // this method will not pad
      while (fBlockBuffer.moreBlocks()) {
        try {
          result.write(cipherModeUpdate(cipherModeEngine, fBlockBuffer.nextBlock()));
        }
        catch (IOException e) {
        }
      }
      return result.toByteArray();
    }
    else {
      byte[] realInput = new byte[inputLength];
      for (int i = 0; i < inputLength; i++) {
        realInput[i] = input[inputOffset + i];
      }
      fBlockBuffer.append(realInput);
      ByteArrayOutputStream result = new ByteArrayOutputStream();
      // this method will not unpad
      while (fBlockBuffer.moreThanOneBlock() ||
             (fBlockBuffer.moreBlocks() && (fPaddingType instanceof NoPadding))) {
        try {
          result.write(cipherModeUpdate(cipherModeEngine, fBlockBuffer.nextBlock()));
        }
        catch (IOException e) {
        }
      }
      return result.toByteArray();
    }
  }

  /**
   * Continues a cipher operation.
   * This method is intended for encrypting or decrypting the last data and finishing the operation.
   * @param input the input data buffer
   * @param inputOffset the offset in input where the input starts
   * @param inputLength the input data length
   * @return the encrypted/decrypted result
   * @throws IllegalBlockSizeException if the block is not a valid length
   * @throws BadPaddingException if padding is required and is not of the correct form
   */

  protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLength)
      throws IllegalBlockSizeException, BadPaddingException {
    if (input == (null)) {
      input = new byte[0];
    }

    //check if we're in encrypt or decrypt mode
    if (fOpMode == Cipher.ENCRYPT_MODE || fOpMode == Cipher.WRAP_MODE) {
      try {
        byte[] realInput = new byte[inputLength];
        for (int i = 0; i < inputLength; i++) {
          realInput[i] = input[inputOffset + i];
        }
        fBlockBuffer.append(realInput);
        // Padding length depends on the bytes still missing from the current block, so it is
        // computed after the final input is appended.
        byte[] padding = fPaddingType.getPadding(fBlockBuffer.bytesLeftInCurrentBlock());
        fBlockBuffer.append(padding);
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // All blocks but the last go through update; the last goes through final so the channel
        // can finish the operation.
        while (fBlockBuffer.moreThanOneBlock()) {
          result.write(cipherModeUpdate(cipherModeEngine, fBlockBuffer.nextBlock()));
        }
        if (fBlockBuffer.moreBlocks()) {
          byte[] nextBlock = fBlockBuffer.nextBlock();
          result.write(cipherModeFinal(cipherModeEngine, nextBlock));
        }
        else {
          // have no more blocks so just do final on no data
          result.write(cipherModeFinal(cipherModeEngine, new byte[0]));
        }
        // Re-initialise for next operation
        initialise();
        return result.toByteArray();
      }
      catch (IOException e) {
        throw new BadPaddingException("Stream error in engineDoFinal");
      }
    }
    else {
      // if we have decrypt with padding, we need to keep the bytes
      // since we don't know whether we have enough to unpad yet
      // when processing each block
      try {
        byte[] realInput = new byte[inputLength];
        for (int i = 0; i < inputLength; i++) {
          realInput[i] = input[inputOffset + i];
        }
        fBlockBuffer.append(realInput);
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        while (fBlockBuffer.moreThanOneBlock()) {
          result.write(cipherModeUpdate(cipherModeEngine, fBlockBuffer.nextBlock()));
        }
        if (fBlockBuffer.moreBlocks()) {
          // Unpad runs only on the final block; if no bytes remain, nothing is unpadded and no
          // error is raised.
          byte[] decrypted = cipherModeFinal(cipherModeEngine, fBlockBuffer.nextBlock());
          // unpad the last block
          result.write(fPaddingType.unpad(decrypted));
        }
        // Re-initialise for next operation
        initialise();
        return result.toByteArray();
      }
      catch (IOException e) {
        throw new BadPaddingException("Stream error in engineDoFinal");
      }
    }
  }

  /** Calls Cipher Mode Engine's update method
   * @param engine CipherModeEngine
   * @param clearText cleartext go in
   * @return result
   */
  private byte[] cipherModeUpdate(CipherModeEngine engine, byte[] clearText) {
    byte[] result = null;
    // Hardware modes send whole data to the channel; software modes feed the channel one block at
    // a time through the pre and post processing steps.
    if (engine instanceof HardwareCipherModeEngine) {
      result = submitUpdateToChannel(clearText);
    }
    else {
      // get whole blocks from the input, encrypt/decrypt
      ByteArrayOutputStream tempResult = new ByteArrayOutputStream();
      for (int i = 0; i < clearText.length; i += fBlockSize) {
        byte[] nextBlock = new byte[fBlockSize];
        try {
          // A short tail is caught here and leaves the partly copied block padded with zeros.
          System.arraycopy(clearText, i, nextBlock, 0, fBlockSize);
        }
        catch (ArrayIndexOutOfBoundsException e) {
        }
        nextBlock = engine.preProcess(nextBlock);
        byte[] nextBlockResult = submitUpdateToChannel(nextBlock);
        nextBlockResult = engine.postProcess(nextBlockResult);
        try {
          tempResult.write(nextBlockResult);
        }
        catch (IOException e) {
        }
      }
      result = tempResult.toByteArray();
    }
    return result;
  }

  /** Calls CipherModeEngine's final method
   * @param engine CipherModeEngine
   * @param clearText cleartext go in
   * @return result
   */

  private byte[] cipherModeFinal(CipherModeEngine engine, byte[] clearText) {
    byte[] result = null;
    if (engine instanceof HardwareCipherModeEngine) {
      result = submitFinalToChannel(clearText);
    }
    else {
      // get whole blocks from the input, encrypt/decrypt
      ByteArrayOutputStream tempResult = new ByteArrayOutputStream();
      for (int i = 0; i < clearText.length; i += fBlockSize) {
        byte[] nextBlock = new byte[fBlockSize];
        // Unlike the update path, a partial block here throws ArrayIndexOutOfBoundsException.
        System.arraycopy(clearText, i, nextBlock, 0, fBlockSize);
        nextBlock = engine.preProcess(nextBlock);
        byte[] nextBlockResult = null;
        // Only the block that ends the input is submitted as final; earlier blocks are submitted
        // as updates.
        if ( (i + fBlockSize) >= clearText.length) {
          nextBlockResult = submitFinalToChannel(nextBlock);
        }
        else {
          nextBlockResult = submitUpdateToChannel(nextBlock);
        }
        nextBlockResult = engine.postProcess(nextBlockResult);
        try {
          tempResult.write(nextBlockResult);
        }
        catch (IOException e) {
        }
      }
      result = tempResult.toByteArray();
    }
    return result;
  }


  /** A debugging method that prints the content of an array of bytes
   * @param array array of bytes
   */

  static void printArray(byte[] array) {
    if (array == (null)) {
      System.out.println("NULL");
      return;
    }
    System.out.println(array.length + ": ");
    System.out.print("[");
    for (int i = 0; i < array.length; i++) {
      System.out.print(array[i] + ", ");
    }
    System.out.print("]");
  }


  /**
   * Continues a cipher operation, in the same way as the other
   * engineDoFinal method plus an output array and offset.
   *
   * @param input the input data buffer
   * @param inputOffset the offset in input where the input starts
   * @param inputLength the input data length
   * @param output the output buffer
   * @param outputOffset the offset in output where the result is stored
   * @return the number of bytes stored in output
   * @throws ShortBufferException if output is too short
   */

  protected int engineDoFinal(byte[] input, int inputOffset, int inputLength,
                              byte[] output, int outputOffset)
      throws ShortBufferException, IllegalBlockSizeException,
      BadPaddingException {
    if (inputOffset < 0 || outputOffset < 0) {
      throw new ShortBufferException("Encountered negative offset argument");
    }
    else if ( (inputLength < 0)) {
      throw new ShortBufferException("Encountered negative input length argument");
    }
    else if (outputOffset + ((fOpMode == Cipher.ENCRYPT_MODE || fOpMode == Cipher.WRAP_MODE)
        ? Math.max(inputLength, engineGetOutputSize(inputLength))
        : inputLength + fBlockBuffer.blocksAvailable() * fBlockSize + fBlockSize - fBlockBuffer.bytesLeftInCurrentBlock())
        > output.length) {
      throw new ShortBufferException("Insufficient output space for input");
    }
    else if (inputOffset + inputLength > input.length) {
      throw new ShortBufferException("Insufficient input for input length");
    }
    byte[] result = engineDoFinal(input, inputOffset, inputLength);
    for (int i = 0; i < result.length; i++) {
      output[outputOffset + i] = result[i];
    }
    return result.length;
  }

  /** Initialize variables and create objects for next op engineUpdate or doFinal
   * e.g. Initialise the block buffer with correct fBlockSize
   *      Initialize the BlockCipherMode object.
   */

  private void initialise() {
    if (cipherMode == (BlockCipher.cbcCipherModeClass == (null)
                       ? (BlockCipher.cbcCipherModeClass = BlockCipher.classForName(
        "com.solrilor.provider.CBCCipherMode"))
                       : (BlockCipher.cbcCipherModeClass))) {
      cipherModeEngine = new CBCCipherMode(fOpMode);
    }
    else if (cipherMode == (BlockCipher.cfbCipherModeClass == (null)
                            ? (BlockCipher.cfbCipherModeClass = BlockCipher.classForName(
        "com.solrilor.provider.CFBCipherMode"))
                            : (BlockCipher.cfbCipherModeClass))) {
      cipherModeEngine = new CFBCipherMode(fOpMode, fIV);
    }
    else if (cipherMode == (BlockCipher.ctrCipherModeClass == (null)
                            ? (BlockCipher.ctrCipherModeClass = BlockCipher.classForName(
        "com.solrilor.provider.CTRCipherMode"))
                            : (BlockCipher.ctrCipherModeClass))) {
      cipherModeEngine = new CTRCipherMode(fOpMode, fIV, fBlockSize);
    }
    else if (cipherMode == (BlockCipher.ecbCipherModeClass == (null)
                            ? (BlockCipher.ecbCipherModeClass = BlockCipher.classForName(
        "com.solrilor.provider.ECBCipherMode"))
                            : (BlockCipher.ecbCipherModeClass))) {
      cipherModeEngine = new ECBCipherMode(fOpMode);
    }
    else if (cipherMode == (BlockCipher.ofbCipherModeClass == (null)
                            ? (BlockCipher.ofbCipherModeClass = BlockCipher.classForName(
        "com.solrilor.provider.OFBCipherMode"))
                            : (BlockCipher.ofbCipherModeClass))) {
      cipherModeEngine = new OFBCipherMode(fOpMode, fIV);
    }
    else {
      System.out.println("Unknown cipher mode!");
    }

    fBlockBuffer = new BlockBuffer(fBlockSize);

    // The previous channel is closed before a new one is opened for the mode now set.
    fChannel.close();
    String channelModeName = cipherModeEngine.getCipherModeNFMech();
    // The mechanism name is built from the algorithm, mode and padding parts and must match a name
    // M_Mech.toInt recognises.
    String channelMech = fNFJavaAlgorithm + channelModeName + fPaddingType.getPaddingNFMech();

    int channelMode;
    if ( (fOpMode == Cipher.ENCRYPT_MODE) || (fOpMode == Cipher.WRAP_MODE)) {
      channelMode = cipherModeEngine.getChannelModeEncryptNFMech();
    }
    else { // DECRYPT or UNWRAP
      channelMode = cipherModeEngine.getChannelModeDecryptNFMech();
    }

    // only CBC hands the IV to the channel
    byte[] newIV = fChannel.open(M_Mech.toInt(channelMech), channelMode, fKey.getKeyID(),
                                 (cipherMode == (BlockCipher.cbcCipherModeClass == (null)
                                                 ? (BlockCipher.cbcCipherModeClass = BlockCipher.classForName(
        "com.solrilor.provider.CBCCipherMode"))
                                                 : (BlockCipher.cbcCipherModeClass))) ? fIV : null);

    // If the channel produces an IV it becomes fIV, which is how CBC encryption without parameters
    // gets one; a channel IV returned while an IV was supplied is treated as a fault.
    if (newIV != (null)) {
      if (fIV != (null)) {
        throw new RuntimeException("Received IV from channelOpen when submitted an IV");
      }
      else {
        fIV = newIV;
      }
    }
  }

  static Class classForName(String className) {
    try {
      try {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
        // Missing classes surface as NoClassDefFoundError carrying the original cause.
        throw new NoClassDefFoundError().initCause(e);
      }
    }
    catch (Throwable t) {
      // Rethrows any throwable unchecked so callers need not declare checked exceptions.
      throw rethrow(t);
    }

  }

  /**
   * Caches filled lazily by the ternaries above; the mode comparisons in initialise work only
   * because each field is assigned once and then reused.
   */
  static Class ecbCipherModeClass;
  static Class cbcCipherModeClass;
  static Class cfbCipherModeClass;
  static Class ctrCipherModeClass;
  static Class ofbCipherModeClass;
  static Class ivParameterSpecClass;

  /* throws any throwable without having to declare it */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    /* cast will be optimized away and the erasure ensures we are throwing T */
    throw (T) t;
  }

}
