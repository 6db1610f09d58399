package com.solrilor.provider;

/**
 * The nCBadStateException is an solriLor-specific unchecked exception thrown to indicate that a process or service is in an illegal, inappropriate or unexpected state.
 * 
 */
public class nCBadStateException extends nCRuntimeException {

    /**
     * The serialized form of the exception depends on this value.
     */
    private static final long serialVersionUID = 1015416532544413434L;

    /**
     * Constructs an nCBadStateException with no detail message.
     */
    public nCBadStateException() {
        // Each constructor records a debug entry and closes it with the same handle df.
        int df = Utils.getDebug().debugFunc(this, "nCBadStateException");
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * Constructs an nCBadStateException with the specified detail message.
     * @param s The exception details
     */
    public nCBadStateException( String s ) {
        // The super call must come first, so tracing happens after the message is set.
        super( s );

        int df = Utils.getDebug().debugFunc(this, "nCBadStateException", s);
        Utils.getDebug().debugFuncEnd(df, this);
    }
}
