package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * SHA-224 message digest, computed in a module channel (SHA224Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA224 extends nCHash {

    public nCHashSHA224() {
        // 28 bytes of output, that is 224 bits.
        super(M_Mech.SHA224Hash, 28);
    }

}
