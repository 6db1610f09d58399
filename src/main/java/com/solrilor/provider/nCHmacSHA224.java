package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * HMAC-SHA224 MAC, computed in a module channel (HMACSHA224).
 *
 * @see nCMac
 */
public final class nCHmacSHA224 extends nCMac {

    public nCHmacSHA224() {
        mech = M_Mech.HMACSHA224;
        algname = new String[] { "HmacSHA224" };
        // 28 bytes, the full SHA-224 output of 224 bits.
        macLen = 28;
    }

}
