/*
 * Checked NFException subtype with only a no-argument and a message constructor, and no state of
 * its own.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

public class nfkmCardAccessException extends NFException {

    private static final long serialVersionUID = 5410232264344029805L;

    public nfkmCardAccessException() {
        super();
    }

    public nfkmCardAccessException(String s) {
        super(s);
    }


}
