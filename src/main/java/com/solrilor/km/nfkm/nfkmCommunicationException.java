package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * Exception that errors encountered during communication with the module are signaled with.
 * Keeps a list of all errors seen in {@code AllErrors}.
 */
public class nfkmCommunicationException extends NFException {

    private static final long serialVersionUID = 3114294322431292858L;
    String AllErrors = "";
    
    public nfkmCommunicationException() {
        super();
    }

    public nfkmCommunicationException(String s) {
        super(s);
        // Starts the error list with the first message; setAllErrors replaces it wholesale rather
        // than appending.
        AllErrors = s;
    }

    public String getAllErrors() {
        return AllErrors;
    }

    void setAllErrors(String mess) {
        AllErrors = mess;
    }
    /**
     * Combines the primary message with the accumulated error list, for debug output only.
     */
    String getDebugMessage() {
        return "nfkmCommunicationException: " + this.getMessage() + "\nAllErrors: " + AllErrors;
    }


}
