/*
 * Ed25519 private key wrapping a key-management Key, built with an XEdParameterSpec named
 * "Ed25519". That is the name nCXEdNamedCurve registers, so a case-insensitive lookup of the spec
 * finds that curve.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.XEdParameterSpec;

public class KMEd25519PrivateKey extends KMXEdPrivateKey {

  private static final long serialVersionUID = 4810460744944100167L;


  public KMEd25519PrivateKey() {
    super(new XEdParameterSpec("Ed25519"));

    final int df = Utils.getDebug().debugFunc(this, "KMEd25519PrivateKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMEd25519PrivateKey(Key key) {
    super(key, new XEdParameterSpec("Ed25519"));

    final int df = Utils.getDebug().debugFunc(this, "KMEd25519PrivateKey", key);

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
