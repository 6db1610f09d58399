package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * This exception (or subclasses) is signaled when a read or write is attempted but no value has been specified.
 */
public class nfkmNotLoadedException extends NFException {

    private static final long serialVersionUID = -4674130893605434380L;

    /**
     * Carries only an optional message describing what was not loaded.
     */
    public nfkmNotLoadedException() {
        super();
    }

    public nfkmNotLoadedException(String s) {
        super(s);
    }

}
