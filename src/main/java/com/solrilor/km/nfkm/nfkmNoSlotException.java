package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * Generated when no free smart card slot is detected during generation of a card set. The constructors of the Java exception objects allow specification of a message.
 */

public class nfkmNoSlotException extends NFException {

    private static final long serialVersionUID = -8277880470294673517L;

    /**
     * Either constructor may be used; the message is optional.
     */
    public nfkmNoSlotException() {
        super();
    }

    public nfkmNoSlotException(String s) {
        super(s);
    }
}
