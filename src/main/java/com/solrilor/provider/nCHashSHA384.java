package com.solrilor.provider;

/**
 * SHA-384 message digest, computed in a module channel (SHA384Hash).
 *
 * @see nCHash
 */
public final class nCHashSHA384 extends nCHash {

    public nCHashSHA384() {
        super(94L, 48); // SHA384Hash
    }

}
