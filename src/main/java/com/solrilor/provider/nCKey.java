package com.solrilor.provider;

import com.solrilor.nfast.KeyObject;

/**
 * Represents a key held by the module.
 */
public interface nCKey extends KeyObject {
    // marker interface to identify keys
}
