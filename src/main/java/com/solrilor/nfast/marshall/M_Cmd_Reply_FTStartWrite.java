/*
 * Wraps one file-transfer identifier as a reply body: it is read from an UnmarshallContext,
 * written to a MarshallContext and printed under ".id".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FTStartWrite extends M_Cmd_Reply implements Marshallable {
    public M_FileTransferID id;
    
    public M_Cmd_Reply_FTStartWrite() {
    }
    
    public M_Cmd_Reply_FTStartWrite(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        // Consumes one M_FileTransferID from uctx; nothing else is read for this body.
        this.id = new M_FileTransferID(uctx);
    }
    
    public M_Cmd_Reply_FTStartWrite(M_FileTransferID id) {
        this();
        this.id = id;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        // The tag check accepts -1 or 157 only. For example, marshall(mctx, 155) throws
        // MarshallTypeError with 155 in its message and writes nothing.
        if (__last_tag != -1 &&
	    __last_tag != 157) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_FTStartWrite, tag not legal value (got "
              + __last_tag + ")");
        }
        // A null id is handed to M_FileTransferID.marshallNull rather than rejected here.
        if (this.id == null) {
            M_FileTransferID.marshallNull(mctx);
        } else {
            this.id.marshall(mctx);
        }
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".id");
        if (this.id == null) {
            M_FileTransferID.printoutNull(pctx);
        } else {
            this.id.printout(pctx);
        }
        pctx.popIndent();
    }

    public boolean equals(Object obj) 
    {
        return MarshallContext.equals(this, obj);
    }
    
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }
    
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    
    /**
     * Because this throws, a null M_Cmd_Reply_FTStartWrite cannot be marshalled or printed through
     * these static hooks.
     */
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError {

        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
