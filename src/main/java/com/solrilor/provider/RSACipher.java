/*
 * Implements RSA encryption and decryption for the JCE. Input is buffered, and each doFinal
 * performs one RSA operation by sending a marshalled Encrypt or Decrypt command through
 * Utils.transact. engineSetPadding picks channelMech. engineInit checks the opmode against the key
 * type, wraps the key and creates the data buffer, and engineUpdate only appends to that buffer.
 * engineDoFinal checks the buffered length against maxLen, calls encrypt for ENCRYPT_MODE or
 * WRAP_MODE and decrypt for the other modes, then starts a new buffer. engineInit must run before
 * any update or doFinal, because data is null until then.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Args_Encrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Encrypt;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_IV;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_Mech_Cipher_RSApPKCS1;
import com.solrilor.nfast.marshall.M_Mech_IV_RSApPKCS1OAEP;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bignum;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bytes;
import com.solrilor.nfast.marshall.M_Reply;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public class RSACipher extends CipherType {
   // mechanism number: 2 selects PKCS#1 padding, 61 selects OAEP
   private int channelMech = M_Mech.RSApPKCS1;
   /**
    * Collects every byte passed to update and doFinal since the last doFinal; it is created in
    * engineInit and replaced after each successful doFinal.
    */
   private ByteArrayOutputStream data;
   private final int OAEP_HASH_SIZE = 20;
   /**
    * Subtracted from the key's byte length in maxLen to give the largest PKCS#1 encryption input,
    * e.g. 128 - 11 = 117 bytes for a 1024-bit key.
    */
   private final int PKCS1_PADDING_SIZE = 11;

   /**
    * Accepts only "ECB" or "SSL", case-insensitively, and stores nothing, so the accepted mode has
    * no effect on the operation.
    */
   protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
      if (!mode.equalsIgnoreCase("ECB") && !mode.equalsIgnoreCase("SSL")) {
         throw new NoSuchAlgorithmException(new StringBuffer().append("RSACipher does not support ").append(mode).append(" mode").toString());
      }
   }

   /**
    * The three OAEP spellings select the OAEP mechanism and the three PKCS#1 spellings select
    * PKCS#1, all case-insensitively; any other name throws and leaves channelMech unchanged.
    */
   protected void engineSetPadding(String padding) throws NoSuchPaddingException {
      if (!padding.equalsIgnoreCase("OAEP") && !padding.equalsIgnoreCase("OAEPWithSHA1AndMGF1") && !padding.equalsIgnoreCase("OAEPWithSHA1AndMGF1Padding")) {
         if (!padding.equalsIgnoreCase("PKCS#1") && !padding.equalsIgnoreCase("PKCS1") && !padding.equalsIgnoreCase("PKCS1Padding")) {
            throw new NoSuchPaddingException(new StringBuffer().append("RSACipher does not support ").append(padding).append(" padding").toString());
         }
         this.channelMech = M_Mech.RSApPKCS1;
      } else {
         this.channelMech = M_Mech.RSApPKCS1OAEP;
      }
   }

   /**
    * Returns 0 because RSA here is not treated as a block cipher by the JCE.
    */
   protected int engineGetBlockSize() {
      return 0;
   }

   protected byte[] engineGetIV() {
      return null;
   }

   protected AlgorithmParameters engineGetParameters() {
      return null;
   }

   /**
    * Delegates with no parameters and rethrows a parameter failure as InvalidKeyException, since
    * this overload may only declare that exception.
    */
   protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
      try {
         this.engineInit(opmode, key, (AlgorithmParameterSpec) null, null);
      } catch (InvalidAlgorithmParameterException e) {
         throw new InvalidKeyException(e.getMessage());
      }
   }

   /**
    * Discards params and random, so this overload never fails on parameters.
    */
   protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
      this.engineInit(opmode, key, (AlgorithmParameterSpec) null, null);
   }

   protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
      if (opmode != Cipher.ENCRYPT_MODE && opmode != Cipher.DECRYPT_MODE && opmode != Cipher.WRAP_MODE && opmode != Cipher.UNWRAP_MODE) {
         throw new InvalidAlgorithmParameterException("Operation mode must be Cipher.ENCRYPT_MODE, Cipher.DECRYPT_MODE, Cipher.WRAP_MODE or Cipher.UNWRAP_MODE");
      } else {
         // fOpMode and later fKey are assigned before the key checks, so a call rejected for its
         // key or params still replaces them.
         this.fOpMode = opmode;
         if (key instanceof RSAPublicKey || key instanceof RSAPrivateKey) {
            // Encrypting or wrapping requires a public key; this test passes for any other mode or
            // for a public key.
            if (((opmode != Cipher.ENCRYPT_MODE) && (opmode != Cipher.WRAP_MODE) ) || (key instanceof RSAPublicKey)) {
               // Decrypting or unwrapping requires a private key.
               if (((opmode != Cipher.DECRYPT_MODE) && (opmode != Cipher.UNWRAP_MODE) ) || (key instanceof RSAPrivateKey)) {
                  if (key instanceof nCKey) {
                     this.fKey = (nCKey) key;
                  } else {
                     // A key that is not an nCKey is wrapped in nCImportedKey so encrypt and
                     // decrypt can ask it for a key ID and size.
                     this.fKey = new nCImportedKey(key);
                  }

                  if (params != null) {
                     throw new InvalidAlgorithmParameterException("RSACipher does not support algorithm parameters");
                  } else {
                     // A fresh buffer discards any bytes left from a previous init.
                     this.data = new ByteArrayOutputStream();
                  }
               } else {
                  throw new InvalidKeyException("RSACipher only supports Cipher.DECRYPT_MODE and Cipher.UNWRAP_MODE using an RSAPrivateKey");
               }
            } else {
               throw new InvalidKeyException("RSACipher only supports Cipher.ENCRYPT_MODE and Cipher.WRAP_MODE using an RSAPublicKey");
            }
         } else {
            throw new InvalidKeyException("Key must be a subclass of either RSAPublicKey or RSAPrivateKey");
         }
      }
   }

   /**
    * Rounds the key's bit length up to whole bytes, e.g. 1023 bits gives 127 + 1 = 128; this
    * returns 0 before a key is set, and inputLen is not used.
    */
   protected int engineGetOutputSize(int inputLen) {
      int resultSize = 0;
      if (this.fKey != null) {
         int keySize = this.fKey.getKeySize();
         resultSize = keySize / 8;
         if (keySize % 8 != 0) {
            ++resultSize;
         }
      }

      return resultSize;
   }

   protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
      if (inputOffset < 0 || outputOffset < 0) {
         throw new ShortBufferException("Encountered negative offset argument");
      } else if (inputLen < 0) {
         throw new ShortBufferException("Encountered negative input length argument");
      } else if (outputOffset + inputLen > output.length) {
         throw new ShortBufferException("Insufficient output space for input");
      } else if (inputOffset + inputLen > input.length) {
         throw new ShortBufferException("Insufficient input for input length");
      } else {
         byte[] result = this.engineUpdate(input, inputOffset, inputLen);

         for (int i = 0; i < result.length; ++i) {
            output[outputOffset + i] = result[i];
         }

         return result.length;
      }
   }

   protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
      if (inputOffset < 0 || outputOffset < 0) {
         throw new ShortBufferException("Encountered negative offset argument");
      } else if (inputLen < 0) {
         throw new ShortBufferException("Encountered negative input length argument");
      } else if (outputOffset + inputLen > output.length) {
         throw new ShortBufferException("Insufficient output space for input");
      } else if (inputOffset + inputLen > input.length) {
         throw new ShortBufferException("Insufficient input for input length");
      } else {
         // The checks mirror engineUpdate; the copy loop writes result.length bytes, which for
         // encryption is the key's byte length rather than inputLen.
         byte[] result = this.engineDoFinal(input, inputOffset, inputLen);

         for (int i = 0; i < result.length; ++i) {
            output[outputOffset + i] = result[i];
         }

         return result.length;
      }
   }

   /**
    * Only buffers the input and always returns an empty array, because RSA output is produced all
    * at once in doFinal; a null input becomes an empty array, so only offset 0 and length 0 write
    * nothing.
    */
   protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
      if (input == null) {
         input = new byte[0];
      }

      this.data.write(input, inputOffset, inputLen);
      return new byte[0];
   }

   protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
      if (input == null) {
         input = new byte[0];
      }

      // The limit covers the buffered bytes plus this call's input, e.g. 200 buffered plus 20 new
      // with OAEP and a 2048-bit key is 220 > 214, so it throws and nothing is written.
      if (this.data.size() + inputLen > this.maxLen()) {
         throw new IllegalBlockSizeException(new StringBuffer().append("Too much data passed to this cipher for current key length and padding. Maximum data size is: ").append(this.maxLen()).toString());
      } else {
         this.data.write(input, inputOffset, inputLen);
         byte[] result;
         if (this.fOpMode != Cipher.ENCRYPT_MODE && this.fOpMode != Cipher.WRAP_MODE) {
            result = this.decrypt(this.data);
         } else {
            result = this.encrypt(this.data);
         }

         // A new buffer lets the same initialised cipher handle the next message; if encrypt or
         // decrypt throws, this reset is skipped and the buffered bytes remain.
         this.data = new ByteArrayOutputStream();

         return result;
      }
   }

   /**
    * Sends the buffered bytes as Bytes plaintext with the key ID and channelMech, and converts the
    * returned big number to a byte array of the key's byte length.
    */
   private byte[] encrypt(ByteArrayOutputStream data) throws BadPaddingException {
      M_Command cmd = new M_Command();
      cmd.cmd = M_Cmd.Encrypt;
      M_PlainText plain = new M_PlainText();
      plain.type = M_PlainTextType.Bytes;
      M_PlainTextType_Data_Bytes ptb = new M_PlainTextType_Data_Bytes();
      ptb.data = new M_ByteBlock(data.toByteArray());
      plain.data = ptb;
      M_Cmd_Args_Encrypt args = new M_Cmd_Args_Encrypt();
      args.flags = 0L;
      args.key = this.fKey.getKeyID();
      args.mech = this.channelMech;
      args.plain = plain;
      cmd.args = args;
      // For OAEP an IV holding an empty byte block is attached to the arguments; PKCS#1 sends
      // none.
      if (this.channelMech == M_Mech.RSApPKCS1OAEP) {
         M_IV iv = new M_IV();
         iv.mech = M_Mech.RSApPKCS1OAEP;
         iv.iv = new M_Mech_IV_RSApPKCS1OAEP(new M_ByteBlock(new byte[0]));
         args.set_given_iv(iv);
      }

      M_Reply reply = Utils.transact(cmd, true);
      // A nonzero reply status is reported as BadPaddingException carrying the numeric status.
      if (reply.status != 0L) {
         throw new BadPaddingException(new StringBuffer().append("RSACipher failed to complete encryption operation in doFinal(): ").append(reply.status).toString());
      } else {
         M_Cmd_Reply_Encrypt resultReply = (M_Cmd_Reply_Encrypt) reply.reply;
         M_CipherText resultCipherText = resultReply.cipher;
         // The ciphertext body is read as M_Mech_Cipher_RSApPKCS1 for both padding mechanisms.
         M_Mech_Cipher_RSApPKCS1 rsaBigNum = (M_Mech_Cipher_RSApPKCS1) resultCipherText.data;
         byte[] result = Conversions.fromRSABignum(rsaBigNum.m, Conversions.getByteLength(this.fKey.getKeySize()));
         return result;
      }
   }

   /**
    * Converts the buffered ciphertext bytes to a big number, sends it with the key ID and
    * channelMech, asks for a Bytes reply, and returns the recovered plaintext.
    */
   private byte[] decrypt(ByteArrayOutputStream data) throws BadPaddingException {
      M_Command cmd = new M_Command();
      cmd.cmd = M_Cmd.Decrypt;
      M_Cmd_Args_Decrypt args = new M_Cmd_Args_Decrypt();
      args.flags = 0L;
      args.key = this.fKey.getKeyID();
      args.mech = this.channelMech;
      args.reply_type = M_PlainTextType.Bytes;
      M_CipherText cipherText = new M_CipherText();
      cipherText.mech = this.channelMech;
      // OAEP ciphertext carries the same empty-byte-block IV that encrypt attaches.
      if (this.channelMech == M_Mech.RSApPKCS1OAEP) {
         M_Mech_IV_RSApPKCS1OAEP mechIV = new M_Mech_IV_RSApPKCS1OAEP(new M_ByteBlock(new byte[0]));
         cipherText.iv = mechIV;
      }

      M_Mech_Cipher_RSApPKCS1 rsaCipherText = new M_Mech_Cipher_RSApPKCS1();
      cipherText.data = rsaCipherText;
      rsaCipherText.m = Conversions.toRSABignum(data.toByteArray());
      args.cipher = cipherText;
      cmd.args = args;
      M_Reply reply = Utils.transact(cmd, true);
      if (reply.status != 0L) {
         throw new BadPaddingException(new StringBuffer().append("RSACipher failed to complete decryption operation in doFinal(): ").append(reply.status).toString());
      } else {
         M_Cmd_Reply_Decrypt resultReply = (M_Cmd_Reply_Decrypt) reply.reply;
         // A Bytes reply is returned as is, and any other reply type is read as a big number
         // padded to the key's byte length.
         if (resultReply.plain.type == M_PlainTextType.Bytes) {
            M_PlainTextType_Data_Bytes pb = (M_PlainTextType_Data_Bytes) resultReply.plain.data;
            return pb.data.value;
         } else {
            M_PlainTextType_Data_Bignum pb = (M_PlainTextType_Data_Bignum) resultReply.plain.data;
            return Conversions.fromRSABignum(pb.m, Conversions.getByteLength(this.fKey.getKeySize()));
         }
      }
   }

   /**
    * Caps the input per doFinal: for decryption it is the key's byte length rounded up, e.g. (2047
    * - 1) / 8 + 1 = 256; for encryption it is floor(bits / 8) less padding overhead.
    */
   private int maxLen() {
      if (this.fOpMode != Cipher.ENCRYPT_MODE && this.fOpMode != Cipher.WRAP_MODE) {
         return (this.fKey.getKeySize() - 1) / 8 + 1;
      } else {
         int emLen = this.fKey.getKeySize() / 8;
         if (this.channelMech == M_Mech.RSApPKCS1OAEP) {
            // OAEP subtracts 42 bytes, e.g. 256 - 42 = 214 for a 2048-bit key.
            return emLen - 2 - 40;
         } else {
            // PKCS#1 gives 256 - 11 = 245 for a 2048-bit key; any other mechanism gives 0, which
            // rejects all input.
            return this.channelMech == M_Mech.RSApPKCS1 ? emLen - PKCS1_PADDING_SIZE : 0;
         }
      }
   }
}
