package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * Tiger message digest, computed in a module channel (TigerHash).
 *
 * @see nCHash
 */
public final class nCHashTiger extends nCHash {

    public nCHashTiger() {
        // 24 bytes of output, that is 192 bits.
        super(M_Mech.TigerHash, 24);
    }

}
