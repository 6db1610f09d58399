package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

/**
 * This class may be used to access ECDH public keys stored on an solriLor Hardware Security
 * Module; it is a KMECPublicKey with the algorithm name "ECDH".
 */
public class KMECDHPublicKey extends KMECPublicKey {

  private static final long serialVersionUID = -2036521848707993264L;

  public KMECDHPublicKey() {
    super();
    final int df = Utils.getDebug().debugFunc(this, "KMECDHPublicKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMECDHPublicKey(Key mKey) {
    super(mKey);
    final int df = Utils.getDebug().debugFunc(this, "KMECDHPublicKey", mKey);

    Utils.getDebug().debugFuncEnd(df, this);
  }


  /**
   * Reports "ECDH" in place of the inherited name. Code that matches keys by algorithm name sees
   * this value, not that of KMECPublicKey.
   */
  public String getAlgorithm() {
    final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
    final String result = "ECDH";
    Utils.getDebug().debugFuncEnd(df, this, result);
    return result;
  }

}
