package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * SHA-512 message digest, computed in a module channel (SHA512Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA512 extends nCHash {

    public nCHashSHA512() {
        // 64 bytes of output, that is 512 bits.
        super(M_Mech.SHA512Hash, 64);
    }

}
