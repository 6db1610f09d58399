package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * Signaled when a property could not be set because the passed values for the property are
 * invalid.
 */
public class nfkmInvalidPropValuesException extends NFException {

    private static final long serialVersionUID = 4575963971300321756L;

    /**
     * The default constructor leaves the message null.
     */
    public nfkmInvalidPropValuesException() {
        super();
    }

    public nfkmInvalidPropValuesException(String s) {
        super(s);
    }
}
