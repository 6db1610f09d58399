package com.solrilor.provider;

import java.security.PublicKey;

/**
 * Represents a KM Curve 25519 public key.
 *
 */
public interface XEdPublicKey extends XEdKey, PublicKey {
    
}
