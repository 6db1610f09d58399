package com.solrilor.provider;

/**
 * SHA-512 message digest, computed in a module channel (SHA512Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA512 extends nCHash {

    public nCHashSHA512() {
        super(95L, 64); // SHA512Hash
    }

}
