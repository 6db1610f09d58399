/*
 * Implements AES key wrapping and unwrapping in the style of RFC 3394, on top of a RijndaelCipher
 * run in ECB mode without padding. engineInit checks the operation mode and key, stores them, and
 * builds the inner cipher. engineWrap and engineUnwrap each refuse to run unless the stored mode
 * matches them. Wrapping splits the encoded key into 8-byte blocks and runs six rounds of
 * encrypt-and-mix over them, with an 8-byte integrity register that starts at fIV. Unwrapping runs
 * the same rounds backwards and rejects the result unless the register returns to fIV.
 */
package com.solrilor.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESWrapCipher extends WrapCipher {
  /**
   * Key algorithm names accepted by engineInit, compared case-insensitively.
   */
  private String[] fJCEAliases = { "Rijndael", "AES" };

  private RijndaelCipher fCipher;
  private Key fKey;

  /**
   * Starting value of the 8-byte integrity register: it seeds the register on wrap and is the
   * value the register must equal after unwrap.
   */
  private byte[] fIV = { (byte)0xA6,
                         (byte)0xA6,
                         (byte)0xA6,
                         (byte)0xA6,
                         (byte)0xA6,
                         (byte)0xA6,
                         (byte)0xA6,
                         (byte)0xA6,
                       };

  /**
   * 16 bytes is one AES block, which is also the size of every input that enc and dec receive.
   */
  public AESWrapCipher() {
    fBlockSize = 16;
  }

  protected void engineSetMode( String mode )
    throws NoSuchAlgorithmException
  {
    // Accepts "ecb" in any case and rejects any other mode name, since wrapping only ever encrypts
    // single independent blocks.
    if(!mode.equalsIgnoreCase("ECB")) {
      throw new NoSuchAlgorithmException(
        "solriLor AESWrapCipher does not support " + mode + " cipher mode" );
    }
  }

  // FIXME - need to calculate output sizes..
  protected int engineGetOutputSize(int inputLen)
  {
    return 0;
  }

  // FIXME - not yet checking use of algorithm parameter spec
  protected void engineInit( int opmode, java.security.Key key, AlgorithmParameterSpec params, java.security.SecureRandom random )
    throws java.security.InvalidKeyException, InvalidAlgorithmParameterException
  {
    // Plain ENCRYPT_MODE or DECRYPT_MODE is rejected here, so only the wrap and unwrap entry
    // points are served.
    if( (opmode != Cipher.WRAP_MODE) && (opmode != Cipher.UNWRAP_MODE) ) {
      throw new InvalidAlgorithmParameterException("Operation mode must be Cipher.WRAP_MODE or Cipher.UNWRAP_MODE");
    }
    // Stored so that engineWrap and engineUnwrap can each refuse to run in the other mode.
    fOpMode = opmode;

    // check the key is a SecretKey
    if( !(key instanceof SecretKey) ) {
      throw new InvalidKeyException("Key type must be Key.SECRET_KEY");
    } else {
      fKey = key;
    }

    // check key algorithm is supported for this Cipher
    String keyAlgorithm = key.getAlgorithm();
    boolean _match = false;
    // Checks every alias; a key that reports any other algorithm, such as "DES", is refused.
    for(int i=0; i<fJCEAliases.length; i++ ) {
      if( keyAlgorithm.equalsIgnoreCase( fJCEAliases[i] ) ) {
        _match = true;
      }
    }
    if(!_match) {
      throw new InvalidKeyException("Key algorithm does not match Cipher algorithm");
    }

    try {
      // A fresh inner cipher is built on each init and set to ECB with no padding, so each enc or
      // dec call takes exactly 16 bytes; failures here become unchecked exceptions.
      fCipher = new RijndaelCipher();
      fCipher.engineSetMode( "ECB" );
      fCipher.engineSetPadding( "None" );
    } catch(NoSuchAlgorithmException nsae) {
      throw new UnsupportedOperationException(
        "solriLor Cipher.AES mechanism is unavailable" );
    } catch(NoSuchPaddingException nspe) {
      throw new UnsupportedOperationException(
        "solriLor Cipher.AES mechanism is unavailable" );
    }

  }

  /**
   * Returns (n+1)*8 bytes for an n-block key: the final integrity register followed by the n
   * transformed key blocks, so a 16-byte key gives 24 bytes.
   */
  protected byte[] engineWrap( Key key )
    throws IllegalBlockSizeException, InvalidKeyException
  {
    // check we're in wrap mode
    if( fOpMode != Cipher.WRAP_MODE ) {
      throw new UnsupportedOperationException(
        "Key wrapping is only supported in Cipher.WRAP_MODE" );
    }

    // RFC 3394 sec 2.2.1 Step 1:
    byte[] kM = key.getEncoded();
    // A key that cannot export its raw bytes cannot be wrapped.
    if( kM == null ) {
      throw new InvalidKeyException("Key material encoding unavailable for wrapping by AESWrapCipher");
    }

    int kMLen = kM.length;
    int n = kMLen/8;

    // Integer division drops any remainder, so a 20-byte key gives n = 2, and since 16 != 20 it is
    // rejected.
    if( (n*8) != kMLen ) {
      throw new UnsupportedOperationException(
        "Key wrapping is only supported for key lengths that are multiples of 64 bits" );
    }

    // RFC 3394 sec 2.2.1 Step 2:
    byte[][] r = new byte[n+1][];
    // Index 0 is left empty so that r[1..n] line up with the block numbering used by the rounds.
    for( int i=1; i<=n; i++ ) {
      byte[] part = new byte[8];
      System.arraycopy( kM, (i-1)*8, part, 0, 8 );
      r[i] = part;
    }

    // RFC 3394 sec 2.2.1 Step 3:
    byte[][] c = new byte[n+1][];
    // An empty encoding reaches this point with n = 0 and is refused.
    if( n < 1 ) {
      throw new InvalidKeyException("Key material encoding unavailable for wrapping by AESWrapCipher");
    } else if( n == 1 ) {
      // RFC 3394 sec 2.2.1 Step 3: Special case for only one 8 byte block
      byte[] t = concat(fIV, r[1]);
      // A single block is wrapped by one encryption of fIV followed by the key block; the 16-byte
      // result is split into the register and the one output block.
      byte[] b = enc( t );
      c = new byte[2][];
      c[0] = MSB(b);
      c[1] = LSB(b);
    } else {
      // RFC 3394 sec 2.2.1 Step 3: intermediate result arrays
      byte[][] _r = new byte[n+1][];

      // RFC 3394 sec 2.2.1 Step 1:
      byte[] a = fIV;

      // The working array _r starts with the same block references as r; the rounds replace its
      // entries rather than altering those arrays.
      for( int i=1; i<=n; i++ ) {
        _r[i] = r[i];
      }

      // RFC 3394 sec 2.2.1 Step 2:
      for( int j=0; j<=5; j++ ) {
        // Six passes over all n blocks make 6n encryptions in total, and each one feeds the
        // register plus one block through AES.
        for( int i=1; i<=n; i++ ) {
          // sumJI = j*n+i
          int sumJI = i + j*n;
          byte[] arg = concat( a, _r[i] );
          byte[] B = enc(arg);
          // The counter j*n+i runs from 1 up to 6n, so every step mixes a distinct value into the
          // new register; for example, n = 2, j = 5 and i = 2 give 12.
          a = XOR( sumJI, MSB(B) );
          _r[i] = LSB(B);
        }
      }

      // The final register becomes the first output block, followed by the key blocks in their
      // original order.
      c[0] = a;
      for( int i=1; i<=n; i++ ) {
        c[i] = _r[i];
      }
    }

    // ByteArrayOutputStream writes to memory, so the IOException catch only satisfies the checked
    // signature of write.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    for( int i=0; i<c.length; i++ ) {
      try {
        baos.write( c[i] );
      } catch (IOException ioe) {
      }
    }

    return baos.toByteArray();
  }

  /**
   * Reverses engineWrap: wrappedKey must be 8 bytes plus a whole number of 8-byte blocks, and the
   * recovered bytes become a SecretKeySpec under wrappedKeyAlgorithm; wrappedKeyType is not
   * consulted.
   */
  protected java.security.Key engineUnwrap( byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType )
    throws InvalidKeyException, NoSuchAlgorithmException
  {
    // check we use the correct method
    if( fOpMode != Cipher.UNWRAP_MODE ) {
      throw new UnsupportedOperationException(
        "Key unwrapping is only supported in Cipher.UNWRAP_MODE" );
    }

    // RFC 3394 sec 2.2.2 Step 1:
    if( wrappedKey == null ) {
      throw new InvalidKeyException("Key material encoding unavailable for unwrapping by AESWrapCipher");
    }

    int cLen = wrappedKey.length;

    // n counts the key blocks after the 8-byte register, so 24 bytes give n = 2.
    int n = (cLen-8)/8;

    // Lengths not of the form 8 + 8n are refused; for example, 20 bytes give n = 1, and 8 != 12.
    if( (n*8) != (cLen-8) ) {
      throw new UnsupportedOperationException(
        "Key unwrapping is only supported for wrapped key material with length a multiple of 64 bits" );
    }

    // RFC 3394 sec 2.2.2 Step 2:
    byte[][] c = new byte[n+1][];
    // Block 0 is the wrapped register, and blocks 1..n are the wrapped key blocks.
    for( int i=0; i<(n+1); i++ ) {
      byte[] part = new byte[8];
      System.arraycopy( wrappedKey, i*8, part, 0, 8 );
      c[i] = part;
    }

    byte[][] r = new byte[n+1][];
    // At least one key block is required here; the single-block wrap output of 16 bytes
    // is reversed by one AES decryption.
    if( n < 1 ) {
      // An 8-byte input reaches this point with n = 0, leaving no key block to recover.
      throw new InvalidKeyException("Key material encoding must be at least 128 bits for AESWrapCipher");
    }
      // RFC 3394 sec 2.2.2 Step 1:
      byte[] a = c[0];

      // RFC 3394 sec 2.2.2 Step 2:
      for( int i=1; i<=n; i++ ) {
        r[i] = c[i];
      }

      // Mirrors the single-block branch of engineWrap: one decryption recovers both the register
      // and the key block.
      if( n == 1 ) {
        // Special case for only one 8 byte block, matching engineWrap
        byte[] B = dec( concat( a, r[1] ) );
        a = MSB(B);
        r[1] = LSB(B);
      } else
      // RFC 3394 sec 2.2.2 Step 3:
      for( int j=5; j>=0; j-- ) {
        // Walks j and i downward so that each step undoes the matching wrap step in reverse order;
        // the counter is XORed back into the register before decryption, the inverse of the mix
        // done after encryption in engineWrap.
        for( int i=n; i>=1; i-- ) {
          // sumJI = j*n+i
          int sumJI = i + j*n;
          byte[] arg = concat( XOR(sumJI,a), r[i] );
          byte[] B = dec(arg);
          a = MSB(B);
          r[i] = LSB(B);
        }
      }

      // RFC 3394 sec 2.2.2 Step 3:
      if( !Arrays.equals( a, fIV ) ) {
        // The register must come back to fIV; a wrong key or altered input almost surely makes it
        // differ, and then no key is returned.
        throw new InvalidKeyException("Integrity check failure encountered for unwrapped key material in AESWrapCipher");
      }

    // Joins r[1..n] into the raw key bytes, skipping the empty slot 0.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    for( int i=1; i<r.length; i++ ) {
      try {
        baos.write( r[i] );
      } catch (IOException ioe) {
      }
    }

    SecretKey _key = new SecretKeySpec( baos.toByteArray(), wrappedKeyAlgorithm );

    return _key;
  }

  /**
   * Re-initialises the shared inner cipher for encryption on every call, so enc and dec can be
   * interleaved; data must be exactly 16 bytes because padding is off, and checked failures are
   * rethrown unchecked.
   */
  private byte[] enc( byte[] data )
  {
    try {
      fCipher.engineInit( Cipher.ENCRYPT_MODE, fKey, null );
      byte[] out= fCipher.engineDoFinal( data, 0, data.length );
      return out;
    } catch(BadPaddingException bpe) {
      throw new UnsupportedOperationException(
        "solriLor Cipher.RijndaelCipher mechanism is unavailable" );
    } catch(IllegalBlockSizeException ibse) {
      throw new UnsupportedOperationException(
        "solriLor Cipher.RijndaelCipher mechanism is unavailable" );
    } catch(InvalidKeyException ike) {
      throw new UnsupportedOperationException(
        "solriLor Cipher.RijndaelCipher mechanism is unavailable" );
    }
  }

  /**
   * Same as enc, but the inner cipher is set to decrypt mode.
   */
  private byte[] dec( byte[] data )
  {
    try {
      fCipher.engineInit( Cipher.DECRYPT_MODE, fKey, null );
      byte[] out= fCipher.engineDoFinal( data, 0, data.length );
      return out;
    } catch(BadPaddingException bpe) {
      throw new UnsupportedOperationException(
        "solriLor Cipher.RijndaelCipher mechanism is unavailable" );
    } catch(IllegalBlockSizeException ibse) {
      throw new UnsupportedOperationException(
        "solriLor Cipher.RijndaelCipher mechanism is unavailable" );
    } catch(InvalidKeyException ike) {
      throw new UnsupportedOperationException(
        "solriLor Cipher.RijndaelCipher mechanism is unavailable" );
    }
  }

  /**
   * Bytewise XOR sized by array1, so array2 must be at least as long.
   */
  private byte[] XOR( byte[] array1, byte[] array2 )
  {
    byte[] out = new byte[array1.length];
    for( int i=0; i<array1.length; i++ ) {
      out[i] = (byte) (array1[i] ^ array2[i]);
    }
    return out;
  }

  // XOR a byte[]. First, convert the int into an equivalent-integer-value byte[].
  private byte[] XOR( int t, byte[] block )
  {
    // Turns the round counter into a big-endian byte array through its decimal string; BigInteger
    // may add a leading zero sign byte, so 200 gives 00 C8 while 5 gives 05.
    Integer sumIJ = new Integer( t );
    BigInteger sumIJAsBigInt = new BigInteger( sumIJ.toString() );
    byte[] asByteArray = sumIJAsBigInt.toByteArray();

    // right-align the big-endian value in a block-sized array
    byte[] temp = new byte[block.length];
    // Right-aligns the value in a zero-filled 8-byte block, so 12 becomes 00 00 00 00 00 00 00 0C
    // and only the low-order bytes of the register change.
    System.arraycopy( asByteArray, 0, temp, temp.length - asByteArray.length, asByteArray.length );

    return XOR( temp, block );
  }

  /**
   * Returns array1 followed by array2, and is used to build each 16-byte AES input from the
   * register and one block.
   */
  private byte[] concat( byte[] array1, byte[] array2 )
  {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      baos.write( array1 );
      baos.write( array2 );
      return baos.toByteArray();
    } catch(IOException ioe) {
      return null;
    }
  }

  /**
   * Last 8 bytes of the array, which is the lower half of a 16-byte AES output.
   */
  private byte[] LSB( byte[] array )
  {
    byte[] LSB = new byte[8];
    System.arraycopy( array, array.length-LSB.length, LSB, 0, LSB.length );
    return LSB;
  }

  /**
   * First 8 bytes of the array, which is the upper half that becomes the next register value.
   */
  private byte[] MSB( byte[] array )
  {
    byte[] MSB = new byte[8];
    System.arraycopy( array, 0, MSB, 0, MSB.length );
    return MSB;
  }

}
