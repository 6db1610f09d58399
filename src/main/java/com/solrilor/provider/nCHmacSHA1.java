package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * HMAC-SHA1 MAC, computed in a module channel (HMACSHA1).
 *
 * @see nCMac
 */
public final class nCHmacSHA1 extends nCMac {

    public nCHmacSHA1() {
        mech = M_Mech.HMACSHA1;
        algname = new String[] { "HmacSHA1" };
        // 20 bytes, the full SHA-1 output of 160 bits.
        macLen = 20;
    }

}
