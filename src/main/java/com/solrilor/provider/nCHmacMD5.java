package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * HMAC-MD5 MAC, computed in a module channel (HMACMD5).
 *
 * @see nCMac
 */
public final class nCHmacMD5 extends nCMac {

    public nCHmacMD5() {
        mech = M_Mech.HMACMD5;
        algname = new String[] { "HmacMD5" };
        // 16 bytes, the full MD5 output of 128 bits.
        macLen = 16;
    }

}
