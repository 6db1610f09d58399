package com.solrilor.provider;

/**
 * SHA-224 message digest, computed in a module channel (SHA224Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA224 extends nCHash {

    public nCHashSHA224() {
        super(167L, 28); // SHA224Hash
    }

}
