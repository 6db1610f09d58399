package com.solrilor.provider;

/**
 * Tiger message digest, computed in a module channel (TigerHash).
 *
 * @see nCHash
 */
public final class nCHashTiger extends nCHash {

    public nCHashTiger() {
        super(96L, 24); // TigerHash
    }

}
