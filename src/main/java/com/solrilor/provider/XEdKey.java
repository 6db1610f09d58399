/*
 * Gives each implementing key access to its curve parameters.
 */
package com.solrilor.provider;

interface XEdKey {
    public XEdParameterSpec getParams();
}
