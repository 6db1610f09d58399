package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * HMAC-SHA256 MAC, computed in a module channel (HMACSHA256).
 *
 * @see nCMac
 */
public final class nCHmacSHA256 extends nCMac {

    public nCHmacSHA256() {
        mech = M_Mech.HMACSHA256;
        algname = new String[] { "HmacSHA256" };
        // 32 bytes, the full SHA-256 output of 256 bits.
        macLen = 32;
    }

}
