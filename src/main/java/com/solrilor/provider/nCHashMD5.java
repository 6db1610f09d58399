package com.solrilor.provider;

/**
 * MD5 message digest, computed in a module channel (MD5Hash).
 *
 * @see nCHash
 */
public final class nCHashMD5 extends nCHash {

    public nCHashMD5() {
        super(45L, 16); // MD5Hash
    }

}
