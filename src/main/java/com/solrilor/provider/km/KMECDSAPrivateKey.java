package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

/**
 * This class may be used to access ECDSA private keys stored on an solriLor Hardware Security
 * Module; it is a KMECPrivateKey with the algorithm name "ECDSA".
 */
public class KMECDSAPrivateKey extends KMECPrivateKey {

  private static final long serialVersionUID = -5874126006658624449L;

  public KMECDSAPrivateKey() {
    super();
    final int df = Utils.getDebug().debugFunc(this, "KMECDSAPrivateKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMECDSAPrivateKey(Key mKey) {
    super(mKey);
    final int df = Utils.getDebug().debugFunc(this, "KMECDSAPrivateKey", mKey);

    Utils.getDebug().debugFuncEnd(df, this);
  }


  /**
   * Reports "ECDSA" in place of the inherited name. Code that matches keys by algorithm name sees
   * this value, not that of KMECPrivateKey.
   */
  public String getAlgorithm() {
    final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
    final String result = "ECDSA";
    Utils.getDebug().debugFuncEnd(df, this, result);
    return result;
  }

}
