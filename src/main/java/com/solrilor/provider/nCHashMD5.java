package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * MD5 message digest, computed in a module channel (MD5Hash).
 *
 * @see nCHash
 */
public final class nCHashMD5 extends nCHash {

    public nCHashMD5() {
        // 16 bytes of output, that is 128 bits.
        super(M_Mech.MD5Hash, 16);
    }

}
