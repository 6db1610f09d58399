package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Mech;

/**
 * HMAC-RIPEMD160 MAC, computed in a module channel (HMACRIPEMD160).
 *
 * @see nCMac
 */
public final class nCHmacRIPEMD160 extends nCMac {

    public nCHmacRIPEMD160() {
        mech = M_Mech.HMACRIPEMD160;
        algname = new String[] { "HmacRIPEMD160" };
        // 20 bytes, the full RIPEMD-160 output of 160 bits.
        macLen = 20;
    }

}
