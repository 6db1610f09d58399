package com.solrilor.km.nfkm;

import com.solrilor.nfast.NFException;

/**
 * This exception (or subclasses) is signaled when an attempt is made to preload a cardset, a
 * logical token or one or more passphrases into a logical token when a preloaded value was
 * already present and replace mode is not set.
 */
public class nfkmPreloadedException extends NFException {

    private static final long serialVersionUID = 1049056522511711682L;

    /**
     * Carries no details of which preloaded object clashed; put those in the message.
     */
    public nfkmPreloadedException() {
        super();
    }

    public nfkmPreloadedException(String s) {
        super(s);
    }

}
