/*
 * Ed25519 public key wrapping a key-management Key, built with an XEdParameterSpec named
 * "Ed25519". That is the name nCXEdNamedCurve registers, so a case-insensitive lookup of the spec
 * finds that curve.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.XEdParameterSpec;

public class KMEd25519PublicKey extends KMXEdPublicKey {

  private static final long serialVersionUID = 1036328619512549075L;


  public KMEd25519PublicKey() {
    super(new XEdParameterSpec("Ed25519"));

    final int df = Utils.getDebug().debugFunc(this, "KMEd25519PublicKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMEd25519PublicKey(Key key) {
    super(key, new XEdParameterSpec("Ed25519"));

    final int df = Utils.getDebug().debugFunc(this, "KMEd25519PublicKey", key);

    Utils.getDebug().debugFuncEnd(df, this);
  }


  /**
   * Returns the constant directly, without the debug tracing the constructors use.
   */
  @Override
  public String getAlgorithm() {
    return "Ed25519";
  }

}
