/*
 * Holds public key bytes with their curve parameters; the key array is copied on construction and
 * on every read, so callers cannot alter the stored bytes.
 */
package com.solrilor.provider;

import java.security.spec.KeySpec;
import java.util.Objects;

public class XEdPublicKeySpec implements KeySpec {
    private final XEdParameterSpec params;
    private final byte[] key;
    
    public XEdPublicKeySpec(XEdParameterSpec params, byte[] key) {
        Objects.requireNonNull(params, "params must not be null");
        Objects.requireNonNull(key, "key must not be null");
        
        this.params = params;
        this.key = key.clone();
    }
    
    
    public XEdParameterSpec getParams() {
        return this.params;
    }
    
    public byte[] getKey() {
        return this.key.clone();
    }
}
