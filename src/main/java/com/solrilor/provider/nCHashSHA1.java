package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * SHA-1 message digest, computed in a module channel (SHA1Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA1 extends nCHash {

    public nCHashSHA1() {
        // 20 bytes of output, that is 160 bits.
        super(M_Mech.SHA1Hash, 20);
    }

}
