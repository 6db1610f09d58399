package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * HMAC-SHA512 MAC, computed in a module channel (HMACSHA512).
 *
 * @see nCMac
 */
public final class nCHmacSHA512 extends nCMac {

    public nCHmacSHA512() {
        mech = M_Mech.HMACSHA512;
        algname = new String[] { "HmacSHA512" };
        // 64 bytes, the full SHA-512 output of 512 bits.
        macLen = 64;
    }

}
