package com.solrilor.provider;

import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Presents a DESedeKeySpec as a "DES2" (two-key triple DES) software key: the first 16 bytes of
 * the spec, so that it can be imported into the module.
 */
final class DES2KeySpecWrapper extends SecretKeySpec {

    private static final long serialVersionUID = -6359738462412263245L;

    DES2KeySpecWrapper(DESedeKeySpec spec) {
        // Only K1 and K2, 16 bytes, are taken. Bytes 16 to 23, the third key, are left out.
        super(spec.getKey(), 0, 16, "DES2");
    }
}
