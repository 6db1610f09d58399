package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Decrypt;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_ECPoint;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_Mech_Cipher_ECDHKeyExchange;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_ECPoint;
import com.solrilor.nfast.marshall.M_Reply;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.InvalidKeySpecException;

/**
 * This is the implementation of the standard elliptic curve Diffie-Hellman key
 * exchange algorithm.
 * 
 * @see nCKeyAgreement
 * @see javax.crypto.KeyAgreementSpi
 */
final public class nCECDHKeyAgreement
  extends nCKeyAgreement
{

  /**
   * Specifies the elliptic curve parameters to use in this agreement.
   */
  private ECParameterSpec mParams = null;

  /*
   * (non-Javadoc)
   * @see
   * javax.crypto.KeyAgreement#engineInit(java.security.Key,
   * java.security.SecureRandom)
   */
  protected void engineInit(Key aKey,
                            SecureRandom aRng) throws InvalidKeyException
  {
    // Establish Utils in super-class.
    int debugIdent = Utils.getDebug().debugFunc(this, "engineInit",
                                                aKey, aRng);

    // Cannot init the key agreement without key parameters.
    if ( !(aKey instanceof ECPrivateKey) )
    {
      InvalidKeyException e = new InvalidKeyException("The ECDH key "
                                                      + "agreement must be initialized with an ECDH "
                                                      + "private key.");

      Utils.getDebug().debugFuncException(debugIdent, e);

      throw e;
    }

    // The key is translated to a core key here, and the curve parameters taken from it are cached
    // for the compatibility check in implEngineDoPhase.
    this.setKey(aKey);

    Utils.getDebug().debugFuncEnd(debugIdent, this);
  }

  /*
   * (non-Javadoc)
   * @see
   * javax.crypto.KeyAgreement#engineInit(java.security.Key,
   * java.security.spec.AlgorithmParameterSpec, java.security.SecureRandom)
   */
  protected void engineInit(Key aKey,
                            AlgorithmParameterSpec aParams,
                            SecureRandom aRng) throws InvalidKeyException,
      InvalidAlgorithmParameterException
  {
    // Establish Utils in super-class.
    int debugIdent = Utils.getDebug().debugFunc(this, "engineInit",
                                                aKey, aParams, aRng);

    // We expect these to be ECDH parameters.
    if ( !(aParams instanceof ECParameterSpec) )
    {
      InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException(
                                                                                    "ECDH KeyAgreement "
                                                                                        + "can only be initialized "
                                                                                        + "with ECDH parameters.");
      Utils.getDebug().debugFuncException(debugIdent, e);

      throw e;
    }

    // The supplied parameter spec is only type-checked; the curve parameters actually used are
    // always taken from the key in setKey.
    this.setKey(aKey);

    Utils.getDebug().debugFuncEnd(debugIdent, this);
  }

  /*
   * (non-Javadoc)
   * @see
   * javax.crypto.KeyAgreementSpi#engineDoPhase(java.security.Key, boolean)
   */
  protected Key implEngineDoPhase(Key aKey,
                                  boolean aLastPhase) throws InvalidKeyException,
      IllegalStateException
  {
    // Establish Utils in super-class.
    int debugIdent = Utils.getDebug().debugFunc(this, "implEngineDoPhase",
                                                aKey, aLastPhase);

    // The only thing we operate over is an ECDH public key.
    if ( !(aKey instanceof ECPublicKey) )
    {
      InvalidKeyException e = new InvalidKeyException("The ECDH KeyAgreement"
                                                      + " only accepts an EC " + "public key in the doPhase.");

      Utils.getDebug().debugFuncException(debugIdent, e);

      throw e;
    }

    // We need a translated key.
    nCECDHKeyFactory factory = new nCECDHKeyFactory();
    // The peer key is translated before the curve check, so a failed translation is reported
    // before any parameter comparison.
    Key ret = factory.engineTranslateKey(aKey);

    // Make sure we have a core ECDH public key.
    if ( !(ret instanceof ECPublicKey && ret instanceof nCKey) )
    {
      InvalidKeyException e = new InvalidKeyException("The public "
                                                      + "key couldn't be translated to core ECDH key.");

      Utils.getDebug().debugFuncException(debugIdent, e);

      throw e;
    }

    // We can only be compatible if the keys are over the same curve.
    ECPublicKey pk = (ECPublicKey) ret;

    ECParameterSpec pkParams = pk.getParams();

    // All four curve components must match, or the module would combine points from different
    // groups; mParams was set by setKey, so doPhase must follow init.
    if ( null == pkParams
         || mParams.getCofactor() != pkParams.getCofactor()
         || !mParams.getOrder().equals(pkParams.getOrder())
         || !mParams.getGenerator().equals(pkParams.getGenerator())
         || !mParams.getCurve().equals(pkParams.getCurve()) )
    {
      InvalidKeyException e = new InvalidKeyException("The key supplied"
                                                      + " to KeyAgreement.doPhase has been initialised"
                                                      + " with different parameters.");

      Utils.getDebug().debugFuncException(debugIdent, e);

      throw e;
    }

    // The ECDH exchange is sent as a Decrypt command on the private key, with the peer point as
    // the ciphertext; the reply carries the shared point.
    M_Command mcom = new M_Command();
    M_Cmd_Args_Decrypt margs = new M_Cmd_Args_Decrypt();
    mcom.cmd = M_Cmd.Decrypt;
    mcom.args = margs;
    margs.key = mPrivateKey.getKeyID();
    margs.cipher = new M_CipherText();
    margs.cipher.mech = M_Mech.ECDHKeyExchange;
    margs.cipher.data = new M_Mech_Cipher_ECDHKeyExchange();
    ((M_Mech_Cipher_ECDHKeyExchange) margs.cipher.data).gd = Conversions.fromECPoint(pk.getW());
    margs.mech = M_Mech.ECDHKeyExchange;
    margs.reply_type = M_PlainTextType.ECPoint;
    M_Reply mrep = Utils.transact(mcom);

    // The reply is cast without a status check, so it is assumed to be a Decrypt reply carrying EC
    // point plaintext.
    M_PlainText mplain = ((M_Cmd_Reply_Decrypt) mrep.reply).plain;

    M_ECPoint mpoint = ((M_PlainTextType_Data_ECPoint) mplain.data).data;

    ret = null;
    ECPoint point = Conversions.toECPoint(mpoint);

    // Only the last phase yields a secret; earlier phases return the intermediate point as a key
    // that can be fed into the next doPhase.
    if (aLastPhase)
    {
      // Populate mSecret with the X coordinate of the shared point.
      try {
        // The encoded point is one format byte followed by X and Y of equal length, so half its
        // length is the size of one coordinate. For example, 65 bytes gives 32.
        byte[] encodedPoint = X509Conv.encodeEcPoint(point,
                mParams.getCurve());
        // Remove first byte.
        this.mSecret = new byte[encodedPoint.length / 2];
        // Copying from offset 1 skips the format byte and keeps only the X coordinate as the
        // shared secret.
        System.arraycopy(encodedPoint, 1, mSecret, 0, mSecret.length);
      } catch (InvalidKeySpecException ikse) {
        InvalidKeyException e = new InvalidKeyException(ikse);

        Utils.getDebug().debugFuncException(debugIdent, e);

        throw e;
      }

    }
    else
    {
      // Import the intermediate point as a public key for the next phase.
      M_KeyData mkdata = Conversions.fromECPublicKeyParams(point,mParams,M_KeyType.ECDHPublic);
      // The intermediate point is imported under the cached curve parameters, so the returned key
      // stays on the same curve for the next phase.
      ret = CoreKey.getInstance(Utils.importKey(mkdata, Utils.ECDHPUB_PERMS));
    }

    Utils.getDebug().debugFuncEnd(debugIdent, this, ret);

    return ret;
  }

  /*
   * (non-Javadoc)
   * @see com.solrilor.provider.nCKeyAgreement#setKey(java.security.Key)
   */
  protected void setKey(Key aKey) throws InvalidKeyException
  {
    // Established Utils in super-class.
    int debugIdent = Utils.getDebug().debugFunc(this, "setKey", aKey);

    // We need to translate the key to a core key.
    nCECDHKeyFactory factory = new nCECDHKeyFactory();
    // Translation into a core key is needed because doPhase passes the key ID of mPrivateKey to
    // the module.
    Key ret = factory.engineTranslateKey(aKey);

    // Make sure we have a core ECDH private key.
    if ( !(ret instanceof ECPrivateKey && ret instanceof nCKey)
         || !(ret.getAlgorithm().equalsIgnoreCase("ECDH")
              || ret.getAlgorithm().equalsIgnoreCase("EC")) )
    {
      InvalidKeyException e = new InvalidKeyException("We expect"
                                                       + " a translated valid ECDH core key");

      Utils.getDebug().debugFuncException(debugIdent, e);

      throw e;
    }

    // Take the params from the key, and cache them for use in doPhase.
    this.mParams = ((ECPrivateKey) ret).getParams();

    this.mPrivateKey = (nCKey) ret;

    Utils.getDebug().debugFuncEnd(debugIdent, this);
  }
}
