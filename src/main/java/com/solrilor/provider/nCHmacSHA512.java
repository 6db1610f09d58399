package com.solrilor.provider;

/**
 * HMAC-SHA512 MAC, computed in a module channel (HMACSHA512).
 *
 * @see nCMac
 */
public final class nCHmacSHA512 extends nCMac {

    public nCHmacSHA512() {
        mech = 99L; // HMACSHA512
        algname = new String[] { "HmacSHA512" };
        macLen = 64;
    }

}
