/*
 * Carries raw private key bytes, optionally with the matching public key bytes, plus curve
 * parameters; arrays are cloned on the way in and out, so the spec and its callers never share a
 * byte buffer.
 */
package com.solrilor.provider;

import java.security.spec.KeySpec;
import java.util.Objects;

public class XEdPrivateKeySpec implements KeySpec {
    private final XEdParameterSpec params;
    private final byte[] privateKey;
    private final byte[] publicKey;

    public XEdPrivateKeySpec(XEdParameterSpec params, byte[] privateKey) {

        Objects.requireNonNull(params, "params must not be null");
        Objects.requireNonNull(privateKey, "private key must not be null");

        this.params = params;
        this.privateKey = privateKey.clone();
        // Marks the public key as absent, which getAssociatedPublicKey reports as an empty array.
        this.publicKey = null;
    }

    public XEdPrivateKeySpec(XEdParameterSpec params, byte[] privateKey, byte[] publicKey) {

        Objects.requireNonNull(params, "params must not be null");
        Objects.requireNonNull(privateKey, "private key must not be null");
        Objects.requireNonNull(publicKey, "public key must not be null");

        this.params = params;
        this.privateKey = privateKey.clone();
        this.publicKey = publicKey.clone();
    }

    public XEdParameterSpec getParams() {
        return this.params;
    }

    public byte[] getKey() {
        return this.privateKey.clone();
    }

    public byte[] getAssociatedPublicKey() {
        if (this.publicKey != null)
            return this.publicKey.clone();

        // An absent public key yields a zero-length array rather than null, so callers check the
        // length.
        return new byte[0];
    }

}
