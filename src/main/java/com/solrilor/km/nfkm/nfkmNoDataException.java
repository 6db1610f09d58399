/*
 * Checked NFException subtype that adds no state, only a no-argument and a message constructor.
 */
package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

public class nfkmNoDataException extends NFException {

    private static final long serialVersionUID = 9002017828256604784L;

    public nfkmNoDataException() {
        super();
    }

    public nfkmNoDataException(String s) {
        super(s);
    }


}
