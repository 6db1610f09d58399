package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * SHA-256 message digest, computed in a module channel (SHA256Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA256 extends nCHash {

    public nCHashSHA256() {
        // 32 bytes of output, that is 256 bits.
        super(M_Mech.SHA256Hash, 32);
    }

}
