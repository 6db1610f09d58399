package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

/**
 * This class may be used to access ECDH private keys stored on an solriLor Hardware Security
 * Module; it is a KMECPrivateKey with the algorithm name "ECDH".
 */
public class KMECDHPrivateKey extends KMECPrivateKey {

  private static final long serialVersionUID = 4459092377460180577L;

  public KMECDHPrivateKey() {
    super();
    final int df = Utils.getDebug().debugFunc(this, "KMECDHPrivateKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMECDHPrivateKey(Key mKey) {
    super(mKey);
    final int df = Utils.getDebug().debugFunc(this, "KMECDHPrivateKey", mKey);

    Utils.getDebug().debugFuncEnd(df, this);
  }


  /**
   * Reports "ECDH" in place of the inherited name. Code that matches keys by algorithm name sees
   * this value, not that of KMECPrivateKey.
   */
  public String getAlgorithm() {
    final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
    final String result = "ECDH";
    Utils.getDebug().debugFuncEnd(df, this, result);
    return result;
  }

}
