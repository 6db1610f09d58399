package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Conversions;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

/**
 * This class may be used to access EC public keys stored on an solriLor Hardware Security Module.
 * The ECDSA and ECDH public keys differ from it only in the algorithm name.
 */
public class KMECPublicKey extends KMECKey implements ECPublicKey {

  private static final long serialVersionUID = 3898911745434431046L;

  public KMECPublicKey() {
    super();
    final int df = Utils.getDebug().debugFunc(this, "KMECPublicKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMECPublicKey(Key mKey) {
    super(mKey);
    final int df = Utils.getDebug().debugFunc(this, "KMECPublicKey", mKey);

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public String getAlgorithm() {
    final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
    final String result = "EC";
    Utils.getDebug().debugFuncEnd(df, this, result);
    return result;
  }


  /**
   * Returns the public point W, read from the public key on first use and cached.
   */
  public ECPoint getW() {
    final int df = Utils.getDebug().debugFunc(this, "getW");

    // Cached after the first successful read. A failure leaves mW null, so the next call reads
    // again.
    if(mW == null) {
      try {
        // Q is read through the public key id and converted to a JCA point.
        mW = Conversions.toECPoint(Utils.getQ(getPublicKid()));
      }
      catch (final nCSecurityException e) {
        // Logged, then rethrown as is.
        Utils.getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    Utils.getDebug().debugFuncEnd(df, this, mW);

    return mW;
  }


  private ECPoint mW = null;

}
