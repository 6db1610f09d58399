package com.solrilor.provider;

/**
 * HMAC-SHA384 MAC, computed in a module channel (HMACSHA384).
 *
 * @see nCMac
 */
public final class nCHmacSHA384 extends nCMac {

    public nCHmacSHA384() {
        mech = 98L; // HMACSHA384
        algname = new String[] { "HmacSHA384" };
        macLen = 48;
    }

}
