package com.solrilor.provider;

/**
 * HMAC-RIPEMD160 MAC, computed in a module channel (HMACRIPEMD160).
 *
 * @see nCMac
 */
public final class nCHmacRIPEMD160 extends nCMac {

    public nCHmacRIPEMD160() {
        mech = 56L; // HMACRIPEMD160
        algname = new String[] { "HmacRIPEMD160" };
        macLen = 20;
    }

}
