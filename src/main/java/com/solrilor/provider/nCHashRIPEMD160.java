package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * RIPEMD-160 message digest, computed in a module channel (RIPEMD160Hash).
 *
 * @see nCHash
 */
public final class nCHashRIPEMD160 extends nCHash {

    public nCHashRIPEMD160() {
        // 20 bytes of output, that is 160 bits.
        super(M_Mech.RIPEMD160Hash, 20);
    }

}
