package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;

/**
 * This class may be used to access EC private keys stored on an solriLor Hardware Security Module.
 * The ECDSA and ECDH private keys differ from it only in the algorithm name.
 */
public class KMECPrivateKey extends KMECKey implements ECPrivateKey {

  private static final long serialVersionUID = -1326410937408398155L;

  public KMECPrivateKey() {
    super();
    final int df = Utils.getDebug().debugFunc(this, "KMECPrivateKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMECPrivateKey(Key mKey) {
    super(mKey);
    final int df = Utils.getDebug().debugFunc(this, "KMECPrivateKey", mKey);

    Utils.getDebug().debugFuncEnd(df, this);
  }


  /**
   * The ECDSA and ECDH subclasses return their own names. S and the module key access stay shared.
   */
  public String getAlgorithm() {
    final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
    final String result = "EC";
    Utils.getDebug().debugFuncEnd(df, this, result);
    return result;
  }


  /**
   * Returns the private value S by accessing the HSM (if allowed); cached after the first
   * successful fetch.
   */
  public BigInteger getS() {
    final int df = Utils.getDebug().debugFunc(this, "getS");

    // Only a successful fetch is cached. After a failure mS stays null, so the next call asks the
    // module again.
    if(mS == null) {
      try {
        mS = Utils.getS(getKeyID());
      }
      catch (final nCSecurityException e) {
        // Any nCSecurityException from the fetch leaves as this one, always with this fixed
        // message.
        final nCSecurityException f = new nCSecurityException("The private key material is not exportable outside of the HSM");
        Utils.getDebug().debugFuncException(df, f);
        throw f;
      }
    }

    Utils.getDebug().debugFuncEnd(df, this, mS);

    return mS;
  }


  private BigInteger mS = null;

}
