/*
 * Form-URL-encodes a string as UTF-8 through the standard library and reports any encoding failure
 * as an NFException.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

import java.io.UnsupportedEncodingException;

class URLEncoder {

    private static final String NAME_OF_UTF8 = "UTF-8";

    static String encode(final String value) throws NFException {
        String encoded;

        try {
            encoded = java.net.URLEncoder.encode(value, NAME_OF_UTF8);
        } catch (final UnsupportedEncodingException cause) {
            throw new NFException("Cannot find mandatory character encoding " + NAME_OF_UTF8 + " when encoding: " + value, cause);
        }

        return encoded;
    }
}
