package com.solrilor.provider;

/**
 * RIPEMD-160 message digest, computed in a module channel (RIPEMD160Hash).
 *
 * @see nCHash
 */
public final class nCHashRIPEMD160 extends nCHash {

    public nCHashRIPEMD160() {
        super(52L, 20); // RIPEMD160Hash
    }

}
