package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * Exception which is signaled when the specified name of a cardset is not in the correct format.
 */
public class nfkmInvalidCardSetException extends NFException {

    /**
     * Carries no extra state beyond the message.
     */
    private static final long serialVersionUID = 2576924830664208797L;

    public nfkmInvalidCardSetException() {
        super();
    }

    public nfkmInvalidCardSetException(String s) {
        super(s);
    }

}
