package com.solrilor.provider;

import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Presents a DESedeKeySpec as a "DESede" software key (the first 24 bytes of the spec) so that it
 * can be imported into the module.
 */
final class DESedeKeySpecWrapper extends SecretKeySpec {

    private static final long serialVersionUID = 8545963916294346154L;

    DESedeKeySpecWrapper(DESedeKeySpec spec) {
        // DES_EDE_KEY_LEN is 24: all three 8-byte keys, K1 K2 K3, from offset 0.
        super(spec.getKey(), 0, DESedeKeySpec.DES_EDE_KEY_LEN, "DESede");
    }
}
