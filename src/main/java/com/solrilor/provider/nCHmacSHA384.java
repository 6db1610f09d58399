package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * HMAC-SHA384 MAC, computed in a module channel (HMACSHA384).
 *
 * @see nCMac
 */
public final class nCHmacSHA384 extends nCMac {

    public nCHmacSHA384() {
        mech = M_Mech.HMACSHA384;
        algname = new String[] { "HmacSHA384" };
        // 48 bytes, the full SHA-384 output of 384 bits.
        macLen = 48;
    }

}
