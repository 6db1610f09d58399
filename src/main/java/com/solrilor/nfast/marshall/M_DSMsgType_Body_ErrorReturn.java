/*
 * Encodes and decodes the error body for message tag 1, a single status word. Both the reading
 * constructor and marshall require 0 <= status < 323, so 322 passes while 323 or -1 throws
 * MarshallTypeError. printout shows the name from M_Status.toString followed by the number.
 */
package com.solrilor.nfast.marshall;

/**
 * Error body for tag 1: the M_Status code of the failed request.
 */
public class M_DSMsgType_Body_ErrorReturn extends M_DSMsgType_Body implements Marshallable {
    public M_DSMsgType_Body_ErrorReturn() {
    }
    public M_DSMsgType_Body_ErrorReturn(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        status = uctx.pullWord();
        // The range is tested here on read and again before writing, since the status constructor
        // and the public field bypass this check.
        if (status < 0 || status >= 323)
            throw new MarshallTypeError("Field status of M_DSMsgType_Body_ErrorReturn must be >= 0 and < 323");
    }
    public M_DSMsgType_Body_ErrorReturn(long status0) {
        this();
        status = status0;
    }
    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    public void marshall(MarshallContext mctx, int lastTag)
      throws MarshallTypeError
    {
        // Accepts only -1, which the one-argument overload passes, or tag 1.
        if (lastTag != -1 && lastTag != 1)
            throw new MarshallTypeError("While marshaling variadic field M_DSMsgType_Body_ErrorReturn, tag not legal value (got " + lastTag + ")");
        if (status < 0 || status >= 323)
            throw new MarshallTypeError("Field status of M_DSMsgType_Body_ErrorReturn must be >= 0 and < 323");
        mctx.stuffWord(status);
    }
    public void printout(PrintoutContext pctx) {
        pctx.println(".status= " + M_Status.toString(status) + " " + status);
    }
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx)
      throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    /**
     * Throws NullPointerException on every call.
     */
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
    public long status;
}
