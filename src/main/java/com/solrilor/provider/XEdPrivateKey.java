package com.solrilor.provider;

import java.security.PrivateKey;

/**
 * Represents a KM Curve 25519 private key.
 *
 */
public interface XEdPrivateKey extends XEdKey, PrivateKey {

}
