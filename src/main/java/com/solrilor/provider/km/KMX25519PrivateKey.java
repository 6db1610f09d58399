/*
 * X25519 private key: both constructors give the XEd private base an X25519 parameter spec. The
 * no-argument one leaves the nFKM key unset, so KMKey.getInstance can build the key reflectively
 * and call setKey afterwards.
 */
package com.solrilor.provider.km;

import com.solrilor.km.nfkm.Key;
import com.solrilor.provider.Utils;
import com.solrilor.provider.XEdParameterSpec;

/** KMX25519 private key class.
 *   
 */
public class KMX25519PrivateKey extends KMXEdPrivateKey {

	private static final long serialVersionUID = -42264046128436256L;

	public KMX25519PrivateKey() {
        super(new XEdParameterSpec("X25519"));
        int df = Utils.getDebug().debugFunc(this, "KMX25519PrivateKey");
        Utils.getDebug().debugFuncEnd(df, this);
    }

    public KMX25519PrivateKey(Key k) {
        super(k,new XEdParameterSpec("X25519"));
        // This debug entry is logged only after super has attached the key.
        int df = Utils.getDebug().debugFunc(this, "KMX25519PrivateKey",k);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    @Override
    public String getAlgorithm() {
        return "X25519";
    }
}
