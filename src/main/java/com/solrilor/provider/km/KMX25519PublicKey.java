/*
 * X25519 public key: both constructors give the XEd public base an X25519 parameter spec. The
 * no-argument one leaves the nFKM key unset, so KMKey.getInstance can build the key reflectively
 * and call setKey afterwards.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.XEdParameterSpec;

/** KMX25519 public key class.
 *
 */
public class KMX25519PublicKey extends KMXEdPublicKey {

	private static final long serialVersionUID = -3394267552164163888L;

	public KMX25519PublicKey() {
        super(new XEdParameterSpec("X25519"));
        int df = Utils.getDebug().debugFunc(this, "KMX25519PublicKey");
        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KMX25519PublicKey(Key k) {
        super(k,new XEdParameterSpec("X25519"));
        // This debug entry is logged only after super has attached the key.
        int df = Utils.getDebug().debugFunc(this, "KMX25519PublicKey",k);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    @Override
    public String getAlgorithm() {
        return "X25519";
    }
}
