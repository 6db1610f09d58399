package com.solrilor.provider;

import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.SecretKey;

/**
 * A software secret key imported into the module; see nCImportedKey.
 */
final class ImportedSecretKey extends nCImportedKey implements SecretKey {

    private static final long serialVersionUID = -4946406291350385417L;

    /**
     * Any InvalidKeyException comes from the nCImportedKey constructor, which receives the key
     * unchanged.
     */
    public ImportedSecretKey(Key key) throws InvalidKeyException {
        super(key);
    }
}
