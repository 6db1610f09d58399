/*
 * Base for EC keys that fetches the curve parameters from the key's public part through
 * Utils.getParams on first request. It keeps them in mParams for later calls.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.nCSecurityException;

import java.security.spec.ECParameterSpec;

public abstract class KMECKey extends KMKey {

  public KMECKey() {
    super();
    final int df = Utils.getDebug().debugFunc(this, "KMECKey");

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public KMECKey(Key mKey) {
    super(mKey);
    final int df = Utils.getDebug().debugFunc(this, "KMECKey", mKey);

    Utils.getDebug().debugFuncEnd(df, this);
  }


  public ECParameterSpec getParams() {
    final int df = Utils.getDebug().debugFunc(this, "getParams");

    // Nothing is stored when the lookup throws, so the next call tries again. A subclass that sets
    // mParams beforehand skips the lookup entirely.
    if(mParams == null) {
      try {
        mParams = (ECParameterSpec) Utils.getParams(getPublicKid());
      }
      catch (final nCSecurityException e) {
        Utils.getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    Utils.getDebug().debugFuncEnd(df, this, mParams);

    return mParams;
  }


  protected java.security.spec.ECParameterSpec mParams = null;

}
