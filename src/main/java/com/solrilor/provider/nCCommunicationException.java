package com.solrilor.provider;

/**
 * The nCCommunicationException is an solriLor-specific unchecked exception thrown to indicate a problem communicating with a communicating entity.
 * 
 */
public class nCCommunicationException extends nCRuntimeException {

    /**
     * The serialized form of the exception depends on this value.
     */
    private static final long serialVersionUID = 1868890619258752103L;

    /**
     * Constructs a nCCommunicationException with no detail message.
     */
    public nCCommunicationException() {
        // Each constructor opens a debug trace and closes it with the returned handle df.
        int df = Utils.getDebug().debugFunc(this, "nCCommunicationException");
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * Constructs an nCCommunicationException with the specified detail message.
     * @param s The exception details
     */
    public nCCommunicationException( String s ) {
        super( s );

        int df = Utils.getDebug().debugFunc(this, "nCCommunicationException", s);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * Constructs an nCCommunicationException with the specified cause.
     * @param e exception that caused this exception
     */
    public nCCommunicationException( Exception e ) {
        // This constructor keeps the original exception as the cause.
        super( e );

        // The cause itself is passed to the trace, not just its message.
        int df = Utils.getDebug().debugFunc(this, "nCCommunicationException", e);
        Utils.getDebug().debugFuncEnd(df, this);
    }

    /**
     * Constructs an nCCommunicationException with the specified detail message and cause.
     * @param s The exception details
     * @param e exception that caused this exception
     */
    public nCCommunicationException( String s, Exception e ) {
        // Both the detail message and the cause are kept.
        super( s, e );

        int df = Utils.getDebug().debugFunc(this, "nCCommunicationException", s, e);
        Utils.getDebug().debugFuncEnd(df, this);
    }
}
