package com.solrilor.provider;

/**
 * SHA-256 message digest, computed in a module channel (SHA256Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA256 extends nCHash {

    public nCHashSHA256() {
        super(93L, 32); // SHA256Hash
    }

}
