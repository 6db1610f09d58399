package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * SHA-384 message digest, computed in a module channel (SHA384Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA384 extends nCHash {

    public nCHashSHA384() {
        // 48 bytes of output, that is 384 bits.
        super(M_Mech.SHA384Hash, 48);
    }

}
