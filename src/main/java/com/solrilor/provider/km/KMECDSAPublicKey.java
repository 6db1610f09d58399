package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;

/**
 * This class may be used to access ECDSA public keys stored on an solriLor Hardware Security
 * Module; it is a KMECPublicKey with the algorithm name "ECDSA".
 */
public class KMECDSAPublicKey extends KMECPublicKey {

  /**
   * Fixed so that instances serialized from this class can still be read after the class is
   * edited.
   */
  private static final long serialVersionUID = 7313585102497934102L;

  public KMECDSAPublicKey() {
    super();
    final int df = Utils.getDebug().debugFunc(this, "KMECDSAPublicKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMECDSAPublicKey(Key mKey) {
    super(mKey);
    final int df = Utils.getDebug().debugFunc(this, "KMECDSAPublicKey", mKey);

    Utils.getDebug().debugFuncEnd(df, this);
  }


  /**
   * Only the algorithm name changes. W and module key access come unchanged from KMECPublicKey.
   */
  public String getAlgorithm() {
    final int df = Utils.getDebug().debugFunc(this, "getAlgorithm");
    final String result = "ECDSA";
    Utils.getDebug().debugFuncEnd(df, this, result);
    return result;
  }

}
