package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * Signaled in case of errors raised by the database.
 */
public class nfkmTransactException extends NFException {

    private static final long serialVersionUID = -4751466195822796800L;

    /**
     * Database errors are reported through the message only; no cause is chained.
     */
    public nfkmTransactException() {
        super();
    }

    public nfkmTransactException(String s) {
        super(s);
    }


}
