package com.solrilor.provider;

/**
 * SHA-1 message digest, computed in a module channel (SHA1Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA1 extends nCHash {

    public nCHashSHA1() {
        super(44L, 20); // SHA1Hash
    }

}
