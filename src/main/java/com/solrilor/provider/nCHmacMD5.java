package com.solrilor.provider;

/**
 * HMAC-MD5 MAC, computed in a module channel (HMACMD5).
 *
 * @see nCMac
 */
public final class nCHmacMD5 extends nCMac {

    public nCHmacMD5() {
        mech = 54L; // HMACMD5
        algname = new String[] { "HmacMD5" };
        macLen = 16;
    }

}
