package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * HMAC-Tiger MAC, computed in a module channel (HMACTiger).
 *
 * @see nCMac
 */
public final class nCHmacTiger extends nCMac {

    public nCHmacTiger() {
        mech = M_Mech.HMACTiger;
        algname = new String[] { "HmacTiger" };
        // 24 bytes, the full Tiger output of 192 bits.
        macLen = 24;
    }

}
