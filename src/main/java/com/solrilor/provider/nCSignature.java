/*
 * Implements JCA signature engines that send sign and verify requests to a hardware module as
 * marshalled commands. Each nested subclass only sets the hash and sign mechanisms, and sometimes
 * the buffer limit or fixed software digests. The init methods check the key type against the sign
 * mechanism, reset state and turn the key into an nCKey. Updates either fill a buffer or feed
 * message digests, and sign or verify build a plaintext through finishHash, send one command and
 * convert the reply. Calls must run init, then any number of updates, then sign or verify;
 * finishHash resets the shared buffer and digests so the instance can be reused.
 */
package com.solrilor.provider;

import com.solrilor.nfast.NFUtils;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Sign;
import com.solrilor.nfast.marshall.M_Cmd_Args_Verify;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Sign;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bytes;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Status;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

/**
 * Base engine: subclasses set fHashMech and fSignMech in their constructors, and every base method
 * chooses its branch from those two values. Per-operation data lives in fields, so updates for two
 * signatures must not interleave on one instance.
 */
@SuppressWarnings("WeakerAccess")
public class nCSignature extends SignatureSpi {

  /**
   * Bytes reserved for padding on a RawRSA message: the limit is getKeySize() minus 11, so if
   * getKeySize returns 256, at most 245 bytes can be buffered.
   */
  private static final int RSA_MIN_PADDING_SIZE = 11;
  /**
   * Subtracted from the raw size limit to give maxSignLen: 2048 becomes 1948 by default, and
   * Ed25519's 262144 becomes 262044.
   */
  private static final int MARSHALLING_OVERHEAD = 100;

  /**
   * The largest plaintext buffered for the module; beyond this the data is hashed in software
   */
  int maxSignLen = 2048 - MARSHALLING_OVERHEAD;

  /**
   * Hash mechanism applied before signing; 0, the default, means none. RawRSA, Ed25519 and
   * MD5andSHA1withRSA keep 0, and finishHash then passes 0 to Conversions.toPlainText.
   */
  long fHashMech;
  /**
   * Mechanism named in the Sign and Verify commands; its name prefix also decides which key
   * interfaces the init methods accept.
   */
  long fSignMech;
  /**
   * True only for MD5andSHA1withRSA: its two digests last for the instance's lifetime, reset()
   * clears them instead of dropping them, and finishHash concatenates their outputs.
   */
  boolean useSoftwareHash = false;
  /**
   * Set either by a subclass constructor in software-hash mode or by engineUpdate once the buffer
   * reaches maxSignLen; while it is set, updates go here instead of fBuffer.
   */
  MessageDigest fDigest1 = null;
  /**
   * Used only in software-hash mode; its output follows fDigest1's output in the plaintext.
   */
  MessageDigest fDigest2 = null;
  /**
   * Holds raw data while no digest is active; each effective reset replaces it with a new stream.
   */
  private ByteArrayOutputStream fBuffer;
  /**
   * Set by reset() and cleared by every update, so repeated resets with no data in between do no
   * work.
   */
  private boolean isReset = false;
  /**
   * Null until an init method runs; update, sign and verify throw IllegalStateException while it
   * is null.
   */
  private nCKey fKey;

  ByteArrayOutputStream getfBuffer() {
    return fBuffer;
  }

  void setfBuffer(final ByteArrayOutputStream fBuffer) {
    this.fBuffer = fBuffer;
  }

  boolean isReset() {
    return isReset;
  }

  /**
   * Setting this to true makes the next reset() skip clearing the buffer and digests.
   */
  void setIsReset(final boolean b) {
    isReset = b;
  }

  nCKey getfKey() {
    return fKey;
  }

  void setfKey(final nCKey key) {
    fKey = key;
  }

  /**
   * Rejects a key whose interface doesn't match the family of fSignMech, such as a DSAPublicKey
   * for an RSA mechanism. It then resets state and makes the key an nCKey: used as is if it
   * already is one, translated by the EC key factory for other EC keys, and wrapped otherwise. A
   * rejected key leaves the earlier state and key untouched.
   */
  protected void engineInitVerify(final PublicKey publicKey) throws InvalidKeyException {
    final int df = Utils.getDebug().debugFunc(this, "engineInitVerify", publicKey);
    try {
      if ((isRSA() && !(publicKey instanceof RSAPublicKey))
          || (isDSA() && !(publicKey instanceof DSAPublicKey))
          || (isECDSA() && !(publicKey instanceof ECPublicKey))
          || (isEdDSA() && !(publicKey instanceof XEdPublicKey))) {
        throw new InvalidKeyException(
            "This class can't be initialised with a " + publicKey.getClass().getName());
      }

      // The reset comes before the key changes, so data buffered under an earlier key never
      // reaches this operation.
      reset();
      if (publicKey instanceof nCKey) {
        fKey = (nCKey) publicKey;
      } else if (publicKey instanceof ECKey) {
        // The factory is picked by the key's algorithm name, and the translated key must be a
        // CoreECKey or it is refused.
        final nCECKeyFactory kf = nCECKeyFactory.createFactory(publicKey.getAlgorithm());
        fKey = (nCKey) kf.engineTranslateKey(publicKey);
        if (!(fKey instanceof CoreECKey)) {
          throw new InvalidKeyException(
              "Cannot convert to EC key the class" + publicKey.getClass().getName());
        }
      }
      // cases for classes we can import
      else {
        fKey = new nCImportedKey(publicKey);
      }
    } catch (final RuntimeException | InvalidKeyException e) {
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }
    Utils.getDebug().debugFuncEnd(df, this);
  }

  /**
   * Same type checks and key conversion as engineInitVerify, applied to the private-key
   * interfaces.
   */
  protected void engineInitSign(final PrivateKey privateKey) throws InvalidKeyException {
    final int df = Utils.getDebug().debugFunc(this, "engineInitSign", privateKey);
    try {
      if ((isRSA() && !(privateKey instanceof RSAPrivateKey))
          || (isDSA() && !(privateKey instanceof DSAPrivateKey))
          || (isECDSA() && !(privateKey instanceof ECPrivateKey))
          || (isEdDSA() && !(privateKey instanceof XEdPrivateKey))) {
        throw new InvalidKeyException(
            "This class can't be initialised with a " + privateKey.getClass().getName());
      }

      reset();
      if (privateKey instanceof nCKey) {
        fKey = (nCKey) privateKey;
      } else if (privateKey instanceof ECKey) {
        final nCECKeyFactory kf = nCECKeyFactory.createFactory(privateKey.getAlgorithm());
        fKey = (nCKey) kf.engineTranslateKey(privateKey);
        if (!(fKey instanceof CoreECKey)) {
          throw new InvalidKeyException(
              "Cannot convert to EC key the class" + privateKey.getClass().getName());
        }
      }
      // cases for classes we can import
      else {
        fKey = new nCImportedKey(privateKey);
      }
    } catch (final RuntimeException | InvalidKeyException e) {
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }
    Utils.getDebug().debugFuncEnd(df, this);
  }

  protected void engineUpdate(final byte b) throws SignatureException {
    // A single byte goes through the array overload so the same routing and limit checks apply.
    engineUpdate(new byte[] {b}, 0, 1);
  }

  /**
   * Sends data to the active digests if there are any; otherwise it appends to fBuffer and checks
   * a limit chosen by mechanism. RawRSA fails past the padding limit or maxSignLen, Ed25519 fails
   * past maxSignLen, and a hashed mechanism switches to software hashing once the buffer reaches
   * maxSignLen.
   */
  protected void engineUpdate(final byte[] b, final int off, final int len)
      throws SignatureException {
    final int df = Utils.getDebug().debugFunc(this, "engineUpdate", b, off, len);
    try {
      if (fKey == null) {
        throw new IllegalStateException(
            "This class needs to be initialised with a key before engineUpdate is called");
      }
      // Cleared before the null/empty test, so even an empty update makes the next reset() do its
      // work.
      isReset = false;
      // A null array or non-positive length is ignored rather than rejected.
      if ((b == null) || (len <= 0)) {
        // nothing to add
      } else if (fDigest1 != null) {
        fDigest1.update(b, off, len);

        if (fDigest2 != null) {
          fDigest2.update(b, off, len);
        }
      } else {
        fBuffer.write(b, off, len);
        if ((fHashMech == 0L) && (fSignMech == M_Mech.RSApPKCS1)) {
          // RawRSA
          final int limit = (fKey.getKeySize() - RSA_MIN_PADDING_SIZE);
          // Both limits apply: if getKeySize returns 256, the 245-byte limit is hit long before
          // the 1948-byte cap.
          if (fBuffer.size() > limit) {
            throw new SignatureException(
                "Cannot sign more than "
                    + limit
                    + " bytes using RawRSA and key size "
                    + fKey.getKeySize());
          } else if (fBuffer.size() > maxSignLen) {
            throw new SignatureException(
                "Due to underlying library limitations it is not possible to sign more than "
                    + maxSignLen
                    + " bytes using RawRSA");
          }
        } else if (fSignMech == M_Mech.Ed25519) {
          // Ed25519 signs the whole plaintext, which is capped at maxSignLen
          if (fBuffer.size() > maxSignLen) {
            // With Ed25519's maxSignLen of 262044, this throws once the total buffered reaches
            // 262045 bytes.
            throw new SignatureException(
                "Plaintext too large for Ed25519 (len "
                    + fBuffer.size()
                    + " bytes). Max plaintext length allowed = "
                    + maxSignLen
                    + " bytes");
          }
        } else {
          // We've got some normal hash mech; switch to hashing in software
          if (fBuffer.size() >= maxSignLen) {
            // The threshold is inclusive: with maxSignLen 1948, the update that brings the buffer
            // to 1948 bytes or more starts the switch. Everything buffered so far is fed to the
            // new digest, so no data is lost.
            String algorithm = null;
            // Maps fHashMech to a standard JCA digest name for the software fallback.
            if (fHashMech == M_Mech.SHA1Hash) {
              algorithm = "SHA1";
            } else if (fHashMech == M_Mech.SHA256Hash) {
              algorithm = "SHA-256";
            } else if (fHashMech == M_Mech.SHA512Hash) {
              algorithm = "SHA-512";
            } else if (fHashMech == M_Mech.SHA384Hash) {
              algorithm = "SHA-384";
            } else if (fHashMech == M_Mech.SHA224Hash) {
              algorithm = "SHA-224";
            } else if (fHashMech == M_Mech.RIPEMD160Hash) {
              algorithm = "RIPEMD160";
            } else if (fHashMech == M_Mech.MD5Hash) {
              algorithm = "MD5";
            }

            if (algorithm != null) {
              try {
                fDigest1 = getMessageDigest(algorithm);
                // fBuffer keeps its old content after this, but finishHash checks fDigest1 first,
                // so the buffer is ignored until the next reset.
                fDigest1.update(fBuffer.toByteArray());
              } catch (final NoSuchAlgorithmException e) {
                throw new SignatureException(
                    "Cannot get a MessageDigest for algorithm: " + algorithm);
              }
            } else {
              // A hash mechanism outside this table can't fall back, so the update that reaches
              // maxSignLen fails.
              throw new SignatureException("Unrecognised MessageDigest");
            }
          }
        }
      }
    } catch (final RuntimeException | SignatureException e) {
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }
    Utils.getDebug().debugFuncEnd(df, this);
  }

  /**
   * Builds a Sign command with the key ID, fSignMech, the signer's certificates and the plaintext
   * from finishHash, then sends it through Utils.transact. The reply's signature is converted to
   * bytes for fSignMech and the key. finishHash has already reset the state, so the instance takes
   * new updates even if the transaction fails.
   */
  protected byte[] engineSign() throws SignatureException {
    final int df = Utils.getDebug().debugFunc(this, "engineSign");
    byte[] ret;
    try {
      if (fKey == null) {
        throw new IllegalStateException(
            "This class needs to be initialised with a key before engineSign is called");
      }

      final M_Command command = new M_Command();
      final M_Cmd_Args_Sign args = new M_Cmd_Args_Sign();
      command.cmd = M_Cmd.Sign;
      command.args = args;
      Utils.addCerts(command, fKey.getSigner());
      args.flags = 0;
      args.key = fKey.getKeyID();
      args.mech = fSignMech;
      args.plain = finishHash();

      final M_Reply reply = Utils.transact(command, true);
      // Any nonzero status becomes a SignatureException carrying the module's error text.
      if (reply.status != 0L) {
        throw new SignatureException(
            "Error making signature: " + NFUtils.errorString(reply.status, reply.errorinfo));
      }
      final M_Cmd_Reply_Sign res = (M_Cmd_Reply_Sign) reply.reply;
      ret = Conversions.fromCipherText(res.sig, fSignMech, fKey);
    } catch (final RuntimeException | SignatureException e) {
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }

  /**
   * Works like engineSign and also converts the caller's signature into the module form. Status 0
   * gives true and VerifyFailed gives false; any other status throws, so false only ever means the
   * module checked and rejected the signature.
   */
  protected boolean engineVerify(final byte[] bytes) throws SignatureException {
    final int df = Utils.getDebug().debugFunc(this, "engineVerify", bytes);
    boolean ret;
    try {
      if (fKey == null) {
        throw new IllegalStateException(
            "This class needs to be initialised with a key before engineVerify is called");
      }

      final M_Command command = new M_Command();
      final M_Cmd_Args_Verify args = new M_Cmd_Args_Verify();
      command.cmd = M_Cmd.Verify;
      command.args = args;
      Utils.addCerts(command, fKey.getSigner());
      args.flags = 0;
      args.key = fKey.getKeyID();
      args.mech = fSignMech;
      args.plain = finishHash();
      // This conversion runs after finishHash, so if it fails the data is already consumed and the
      // state reset.
      args.sig = Conversions.toCipherText(bytes, fSignMech);

      final M_Reply reply = Utils.transact(command, true);
      if (reply.status == 0L) {
        ret = true;
      } else if (reply.status == M_Status.VerifyFailed) {
        // verification failed
        ret = false;
      } else {
        throw new SignatureException(
            "Error in engineVerify.transact: " + NFUtils.errorString(reply.status, reply.errorinfo));
      }
    } catch (final RuntimeException | SignatureException e) {
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }

  /**
   * The deprecated string-keyed parameter API is refused with an unchecked exception, not
   * InvalidParameterException.
   */
  @Deprecated
  protected void engineSetParameter(final String paramString, final Object param)
      throws InvalidParameterException {
    throw new UnsupportedOperationException("engineSetParameter is not supported.");
  }

  @Deprecated
  protected Object engineGetParameter(final String param) throws InvalidParameterException {
    throw new UnsupportedOperationException("engineGetParameter is not supported.");
  }

  /**
   * No parameters are reported, even for RSAPSS after engineSetParameter.
   */
  protected AlgorithmParameters engineGetParameters() {
    return null;
  }

  /**
   * Base engines accept no parameter spec; RSAPSS overrides this.
   */
  protected void engineSetParameter(final AlgorithmParameterSpec params)
      throws InvalidAlgorithmParameterException {
    throw new UnsupportedOperationException(
        "This implementation of Signature does not have AlgorithmParameters");
  }

  /**
   * Cloning is refused, so Signature.clone throws and a partly fed signature can't be copied.
   */
  @Override
  @SuppressWarnings("CloneDoesntCallSuperClone")
  public Object clone() throws CloneNotSupportedException {
    throw new CloneNotSupportedException();
  }

  /**
   * Does nothing when the state is already reset. Otherwise it starts a new buffer, then resets
   * the fixed digests in software-hash mode or drops them in the other modes. Dropping them stops
   * a fallback digest from one large input from carrying into the next operation.
   */
  private void reset() {
    if (!isReset) {
      fBuffer = new ByteArrayOutputStream();
      if (useSoftwareHash) {
        if (fDigest1 != null) {
          fDigest1.reset();
        }
        if (fDigest2 != null) {
          fDigest2.reset();
        }
      } else {
        fDigest1 = null;
        fDigest2 = null;
      }
      isReset = true;
    }
  }

  /**
   * Picks the plaintext in this order: concatenated software digests, the fallback digest, raw
   * buffered bytes when fHashMech is 0, or otherwise the buffered bytes. Then it resets for the
   * next operation. For MD5andSHA1withRSA the array is 16 + 20 = 36 bytes, MD5 output first and
   * SHA-1 output after it.
   */
  private M_PlainText finishHash() throws SignatureException {
    M_PlainText ret;
    if (useSoftwareHash) {
      // Sized by getDigestLength so both outputs fit end to end.
      final byte[] data = new byte[getDigestLength()];

      try {
        // digest(...) also resets each MessageDigest, so the reset() below only has to replace the
        // buffer.
        fDigest1.digest(data, 0, fDigest1.getDigestLength());
        if (fDigest2 != null) {
          fDigest2.digest(data, fDigest1.getDigestLength(), fDigest2.getDigestLength());
        }
      } catch (final DigestException de) {
        final SignatureException se = new SignatureException("Error with underlying MessageDigest");
        se.initCause(de);
        throw se;
      }

      ret = Conversions.toPlainText(data, fHashMech);
    } else if (fDigest1 != null) {
      // The data was hashed in software once the buffer grew too large
      final byte hash[] = fDigest1.digest();
      ret = Conversions.toPlainText(hash, fHashMech);
    } else if (fHashMech == 0L) {
      // Used by RawRSA and Ed25519: the whole buffer is sent, within the limits engineUpdate
      // enforced.
      ret = Conversions.toPlainText(fBuffer.toByteArray(), fHashMech);
    } else {
      // Send a copy of the buffered data for the module to hash
      final byte[] buf = fBuffer.toByteArray();
      ret = new M_PlainText();
      ret.type = M_PlainTextType.Bytes;
      final M_PlainTextType_Data_Bytes ptbytes = new M_PlainTextType_Data_Bytes();
      ret.data = ptbytes;
      ptbytes.data = new M_ByteBlock(buf);
      System.arraycopy(buf, 0, ptbytes.data.value, 0, buf.length);
    }

    // The last update cleared isReset, so this reset takes effect; with no update since init, it
    // finds the buffer already empty.
    reset();
    return ret;
  }

  /**
   * Returns 0 when fDigest1 is null; fDigest2 counts only alongside fDigest1.
   */
  private int getDigestLength() {
    int length = 0;
    if (fDigest1 != null) {
      length += fDigest1.getDigestLength();
      if (fDigest2 != null) {
        length += fDigest2.getDigestLength();
      }
    }
    return length;
  }

  /**
   * The family checks compare the prefix of M_Mech.toString(fSignMech). A mechanism whose name
   * starts with none of the four prefixes passes every key-type check in the init methods.
   */
  private boolean isDSA() {
    return M_Mech.toString(fSignMech).startsWith("DSA");
  }

  private boolean isECDSA() {
    return M_Mech.toString(fSignMech).startsWith("ECDSA");
  }

  private boolean isEdDSA() {
    return M_Mech.toString(fSignMech).startsWith("Ed25519");
  }

  private boolean isRSA() {
    return M_Mech.toString(fSignMech).startsWith("RSA");
  }

  /** Prefers another registered provider for the digest, falling back to the default lookup */
  private static MessageDigest getMessageDigest(final String algorithm)
      throws NoSuchAlgorithmException {
    // When Utils.getOtherProvider throws NoSuchProviderException, the lookup falls back to the
    // default provider order. That fallback can still throw NoSuchAlgorithmException to the
    // caller.
    MessageDigest md = null;
    try {
      final Provider provider = Utils.getOtherProvider("MessageDigest." + algorithm);
      md = MessageDigest.getInstance(algorithm, provider);
    } catch (final NoSuchProviderException e) {
      Utils.getDebug()
          .reportDebugMessage(
              2, "getMessageDigest: No alternative provider for MessageDigest." + algorithm);
      md = MessageDigest.getInstance(algorithm);
    }
    return md;
  }

  //////////////////////////////////////////////////////////////////////////////
  // RSA subclasses
  //////////////////////////////////////////////////////////////////////////////

  /** RSA implementation of the RawRSA Signature engine */
  public static final class RawRSA extends nCSignature {
    /**
     * fHashMech stays 0, so engineUpdate applies the RawRSA size checks and finishHash sends the
     * raw buffer.
     */
    public RawRSA() {
      fSignMech = M_Mech.RSApPKCS1;
    }
  }

  /** RSA implementation of the MD5andSHA1withRSA Signature engine */
  public static final class MD5andSHA1withRSA extends nCSignature {
    /**
     * Both digests are fixed for the instance's lifetime, and the 36-byte concatenation is signed
     * with fHashMech 0. A failed digest lookup makes the constructor throw.
     */
    public MD5andSHA1withRSA() throws NoSuchAlgorithmException, NoSuchProviderException {
      fSignMech = M_Mech.RSApPKCS1;
      useSoftwareHash = true;
      fDigest1 = getMessageDigest("MD5");
      fDigest2 = getMessageDigest("SHA1");
    }
  }

  /** RSA implementation of the SHA1withRSA Signature engine */
  public static final class SHA1withRSA extends nCSignature {
    /**
     * Each constructor like this pairs a hash mechanism with its sign mechanism; the hash
     * mechanism also picks the software digest if the input reaches maxSignLen.
     */
    public SHA1withRSA() {
      fHashMech = M_Mech.SHA1Hash;
      fSignMech = M_Mech.RSAhSHA1pPKCS1;
    }
  }

  /** RSA implementation of the SHA224withRSA Signature engine */
  public static final class SHA224withRSA extends nCSignature {
    public SHA224withRSA() {
      fHashMech = M_Mech.SHA224Hash;
      fSignMech = M_Mech.RSAhSHA224pPKCS1;
    }
  }

  /** RSA implementation of the SHA256withRSA Signature engine */
  public static final class SHA256withRSA extends nCSignature {
    public SHA256withRSA() {
      fHashMech = M_Mech.SHA256Hash;
      fSignMech = M_Mech.RSAhSHA256pPKCS1;
    }
  }

  /** RSA implementation of the SHA384withRSA Signature engine */
  public static final class SHA384withRSA extends nCSignature {
    public SHA384withRSA() {
      fHashMech = M_Mech.SHA384Hash;
      fSignMech = M_Mech.RSAhSHA384pPKCS1;
    }
  }

  /** RSA implementation of the SHA512withRSA Signature engine */
  public static final class SHA512withRSA extends nCSignature {
    public SHA512withRSA() {
      fHashMech = M_Mech.SHA512Hash;
      fSignMech = M_Mech.RSAhSHA512pPKCS1;
    }
  }

  /** RSA implementation of the SHA1withRSAandMGF1 Signature engine */
  public static final class SHA1withRSAandMGF1 extends nCSignature {
    public SHA1withRSAandMGF1() {
      fHashMech = M_Mech.SHA1Hash;
      fSignMech = M_Mech.RSAhSHA1pPSS;
    }
  }

  /**
   * <code>RSAPSS</code> implements the <code>Signature</code> interface Specifically used for RSA
   * signature of messages using Probabilistic Signature Scheme
   */
  public static final class RSAPSS extends nCSignature {

    /**
     * Uses SHA-1 until engineSetParameter chooses another hash.
     */
    public RSAPSS() {
      fHashMech = M_Mech.SHA1Hash;
      fSignMech = M_Mech.RSAhSHA1pPSS;
    }

    /**
     * Accepts only MGF1, the same hash for PSS and MGF1, a salt equal to the digest length and
     * trailer field 1. For example, SHA-256 with MGF1/SHA-256 and salt 32 selects RSAhSHA256pPSS.
     * fSignMech and fHashMech are assigned before the salt and trailer checks, so a spec failing
     * those checks still changes the mechanism.
     */
    @Override
    protected void engineSetParameter(final AlgorithmParameterSpec algParams)
        throws InvalidAlgorithmParameterException {
      if (!(algParams instanceof PSSParameterSpec)) {
        throw new InvalidAlgorithmParameterException("RSASSA-PSS requires a PSSParameterSpec");
      }

      int hashBytes = 0;
      final PSSParameterSpec params = (PSSParameterSpec) algParams;
      int hashMech = 0;

      final String mgfName = params.getMGFAlgorithm();

      // Only MGF1 is accepted
      if (!mgfName.equalsIgnoreCase("MGF1")) {
        throw new InvalidAlgorithmParameterException(
            "Mask Generation Function " + mgfName + " is not recognised");
      }

      final String digestName = params.getDigestAlgorithm();
      // The MGF1 parameters are read as an MGF1ParameterSpec to get their digest name.
      final MGF1ParameterSpec mgf1Params = (MGF1ParameterSpec) params.getMGFParameters();

      /*
       * PSS and MGF1 must use the same hash, which selects the mech
       */
      hashMech = nCHash.getMechByName(digestName);
      // Both names are mapped to mechanism values and compared, so spelling variants that map to
      // the same mechanism are accepted.
      if (nCHash.getMechByName(mgf1Params.getDigestAlgorithm()) != hashMech) {
        throw new InvalidAlgorithmParameterException("nShield requires the same hash for PSS and MGF1");
      }

      switch (hashMech) {
        case M_Mech.SHA1Hash:
          fSignMech = M_Mech.RSAhSHA1pPSS;
          hashBytes = 20;
          break;
        case M_Mech.SHA256Hash:
          fSignMech = M_Mech.RSAhSHA256pPSS;
          hashBytes = 32;
          break;
        case M_Mech.SHA384Hash:
          fSignMech = M_Mech.RSAhSHA384pPSS;
          hashBytes = 48;
          break;
        case M_Mech.SHA512Hash:
          fSignMech = M_Mech.RSAhSHA512pPSS;
          hashBytes = 64;
          break;
        case M_Mech.SHA224Hash:
          fSignMech = M_Mech.RSAhSHA224pPSS;
          hashBytes = 28;
          break;
        default:
          throw new InvalidAlgorithmParameterException("digest name " + digestName + " not recognised");
      }
      fHashMech = hashMech;

      // The salt must equal hashBytes, so SHA-384 needs a 48-byte salt and SHA-1 a 20-byte one.
      if (params.getSaltLength() != hashBytes) {
        throw new InvalidAlgorithmParameterException(
            "nShield only allows a salt length equal to the digest length");
      }

      // TRAILER_FIELD_BC is 1, the standard trailer field.
      if (params.getTrailerField() != PSSParameterSpec.TRAILER_FIELD_BC) {
        throw new InvalidAlgorithmParameterException(
            "nShield only supports the default trailer field for RSASSA-PSS");
      }
    }
  }

  /** RSA implementation of the SHA224withRSAandMGF1 Signature engine */
  public static final class SHA224withRSAandMGF1 extends nCSignature {
    public SHA224withRSAandMGF1() {
      fHashMech = M_Mech.SHA224Hash;
      fSignMech = M_Mech.RSAhSHA224pPSS;
    }
  }

  /** RSA implementation of the SHA256withRSAandMGF1 Signature engine */
  public static final class SHA256withRSAandMGF1 extends nCSignature {
    public SHA256withRSAandMGF1() {
      fHashMech = M_Mech.SHA256Hash;
      fSignMech = M_Mech.RSAhSHA256pPSS;
    }
  }

  /** RSA implementation of the SHA384withRSAandMGF1 Signature engine */
  public static final class SHA384withRSAandMGF1 extends nCSignature {
    public SHA384withRSAandMGF1() {
      fHashMech = M_Mech.SHA384Hash;
      fSignMech = M_Mech.RSAhSHA384pPSS;
    }
  }

  /** RSA implementation of the SHA512withRSAandMGF1 Signature engine */
  public static final class SHA512withRSAandMGF1 extends nCSignature {
    public SHA512withRSAandMGF1() {
      fHashMech = M_Mech.SHA512Hash;
      fSignMech = M_Mech.RSAhSHA512pPSS;
    }
  }

  /** RSA implementation of the RIPEMD160withRSA Signature engine */
  public static final class RIPEMD160withRSA extends nCSignature {
    public RIPEMD160withRSA() {
      fHashMech = M_Mech.RIPEMD160Hash;
      fSignMech = M_Mech.RSAhRIPEMD160pPKCS1;
    }
  }

  /** RSA implementation of the RIPEMD160withRSAandMGF1 Signature engine */
  public static final class RIPEMD160withRSAandMGF1 extends nCSignature {
    public RIPEMD160withRSAandMGF1() {
      fHashMech = M_Mech.RIPEMD160Hash;
      fSignMech = M_Mech.RSAhRIPEMD160pPSS;
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  // DSA subclasses
  //////////////////////////////////////////////////////////////////////////////

  /** DSA implementation of the SHA1withDSA Signature engine */
  public static final class SHA1withDSA extends nCSignature {
    /**
     * SHA-1 DSA uses the plain DSA mechanism and the others use hash-specific ones; in every case
     * the data is hashed by the module or in software depending on its size.
     */
    public SHA1withDSA() {
      fHashMech = M_Mech.SHA1Hash;
      fSignMech = M_Mech.DSA;
    }
  }

  /** DSA implementation of the SHA224withDSA Signature engine */
  public static class SHA224withDSA extends nCSignature {
    public SHA224withDSA() {
      fHashMech = M_Mech.SHA224Hash;
      fSignMech = M_Mech.DSAhSHA224;
    }
  }

  /** DSA implementation of the SHA256withDSA Signature engine */
  public static final class SHA256withDSA extends nCSignature {
    public SHA256withDSA() {
      fHashMech = M_Mech.SHA256Hash;
      fSignMech = M_Mech.DSAhSHA256;
    }
  }

  /** DSA implementation of the SHA384withDSA Signature engine */
  public static final class SHA384withDSA extends nCSignature {
    public SHA384withDSA() {
      fHashMech = M_Mech.SHA384Hash;
      fSignMech = M_Mech.DSAhSHA384;
    }
  }

  /** DSA implementation of the SHA512withDSA Signature engine */
  public static final class SHA512withDSA extends nCSignature {
    public SHA512withDSA() {
      fHashMech = M_Mech.SHA512Hash;
      fSignMech = M_Mech.DSAhSHA512;
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  // ECDSA subclasses
  //////////////////////////////////////////////////////////////////////////////

  /** ECDSA implementation of the SHA1withECDSA Signature engine */
  public static final class SHA1withECDSA extends nCSignature {
    /**
     * As with DSA, SHA-1 maps to the plain ECDSA mechanism and each other hash to its own
     * mechanism.
     */
    public SHA1withECDSA() {
      fHashMech = M_Mech.SHA1Hash;
      fSignMech = M_Mech.ECDSA;
    }
  }

  /** ECDSA implementation of the SHA224withECDSA Signature engine */
  public static final class SHA224withECDSA extends nCSignature {
    public SHA224withECDSA() {
      fHashMech = M_Mech.SHA224Hash;
      fSignMech = M_Mech.ECDSAhSHA224;
    }
  }

  /** ECDSA implementation of the SHA256withECDSA Signature engine */
  public static final class SHA256withECDSA extends nCSignature {
    public SHA256withECDSA() {
      fHashMech = M_Mech.SHA256Hash;
      fSignMech = M_Mech.ECDSAhSHA256;
    }
  }

  /** ECDSA implementation of the SHA384withECDSA Signature engine */
  public static final class SHA384withECDSA extends nCSignature {
    public SHA384withECDSA() {
      fHashMech = M_Mech.SHA384Hash;
      fSignMech = M_Mech.ECDSAhSHA384;
    }
  }

  /** ECDSA implementation of the SHA512withECDSA Signature engine */
  public static final class SHA512withECDSA extends nCSignature {
    public SHA512withECDSA() {
      fHashMech = M_Mech.SHA512Hash;
      fSignMech = M_Mech.ECDSAhSHA512;
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  // EdDSA subclasses
  //////////////////////////////////////////////////////////////////////////////

  /** Implementation of the Ed25519 Signature engine */
  public static final class Ed25519 extends nCSignature {
    /**
     * Ed25519 sends the whole message unhashed, so its limit is 262144 - 100 = 262044 bytes. Past
     * that, engineUpdate throws instead of falling back to a digest.
     */
    public Ed25519() {
      maxSignLen = 262144 - MARSHALLING_OVERHEAD; // 256k - 100
      fSignMech = M_Mech.Ed25519;
    }
  }

  /** Implementation of the Ed25519ph Signature engines */
  public static final class Ed25519ph extends nCSignature {
    /**
     * With SHA512Hash as the hash mechanism, inputs that reach maxSignLen fall back to software
     * SHA-512 instead of failing as plain Ed25519 does.
     */
    public Ed25519ph() {
      fHashMech = M_Mech.SHA512Hash;
      fSignMech = M_Mech.Ed25519ph;
    }
  }

/**
 * Same pattern as the other PKCS#1 RSA engines; MD5 is in the fallback table, so large inputs are
 * hashed in software as "MD5".
 */
public static final class MD5withRSA extends nCSignature {
public MD5withRSA() {
super();
this.fHashMech = M_Mech.MD5Hash;
this.fSignMech = M_Mech.RSAhMD5pPKCS1;
}
}

}
