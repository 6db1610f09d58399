package com.solrilor.provider;

/**
 * HMAC-Tiger MAC, computed in a module channel (HMACTiger).
 *
 * @see nCMac
 */
public final class nCHmacTiger extends nCMac {

    public nCHmacTiger() {
        mech = 100L; // HMACTiger
        algname = new String[] { "HmacTiger" };
        macLen = 24;
    }

}
