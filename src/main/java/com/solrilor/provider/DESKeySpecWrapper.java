package com.solrilor.provider;

import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Presents a DESKeySpec as a "DES" software key (the first 8 bytes of the spec) so that it can be
 * imported into the module.
 */
final class DESKeySpecWrapper extends SecretKeySpec {

    private static final long serialVersionUID = 2291430436870575637L;

    DESKeySpecWrapper(DESKeySpec spec) {
        // DES_KEY_LEN is 8, so exactly eight bytes are taken from offset 0.
        super(spec.getKey(), 0, DESKeySpec.DES_KEY_LEN, "DES");
    }
}
