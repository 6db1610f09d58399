/*
 * Combines a file-transfer identifier, a host file descriptor and a nested read reply into one
 * reply body that can be parsed from or written to a marshalling stream. Both the stream
 * constructor and marshall handle the fields in the fixed order id, desc, ftread. printout prints
 * them in that order under indented labels.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FTStartRead extends M_Cmd_Reply implements Marshallable {
    public M_FileTransferID id;
    public M_HostFileDesc desc;
    public M_Cmd_Reply_FTRead ftread;
    
    public M_Cmd_Reply_FTStartRead() {
    }
    
    public M_Cmd_Reply_FTStartRead(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        // Each nested constructor advances the shared uctx, so reordering these three lines would
        // misread the stream.
        this.id = new M_FileTransferID(uctx);
        this.desc = new M_HostFileDesc(uctx);
        this.ftread = new M_Cmd_Reply_FTRead(uctx);
    }
    
    public M_Cmd_Reply_FTStartRead(M_FileTransferID id, M_HostFileDesc desc,
	    M_Cmd_Reply_FTRead ftread) {
        this();
        this.id = id;
        this.desc = desc;
        this.ftread = ftread;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        // Only -1 or 155 is allowed as the tag.
        if (__last_tag != -1 &&
	    __last_tag != 155) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_FTStartRead, tag not legal value (got "
              + __last_tag + ")");
        }
        // id may be null and is then passed to M_FileTransferID.marshallNull; desc and ftread
        // below may not be null.
        if (this.id == null) {
            M_FileTransferID.marshallNull(mctx);
        } else {
            this.id.marshall(mctx);
        }
        // A null desc or ftread throws MarshallTypeError only after the earlier fields have been
        // written, so mctx may already hold part of the body.
        if (null == this.desc)
          throw new MarshallTypeError(
            "Field desc of M_Cmd_Reply_FTStartRead must not be null");
        this.desc.marshall(mctx);
        if (null == this.ftread)
          throw new MarshallTypeError(
            "Field ftread of M_Cmd_Reply_FTStartRead must not be null");
        this.ftread.marshall(mctx);
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".id");
        if (this.id == null) {
            M_FileTransferID.printoutNull(pctx);
        } else {
            this.id.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".desc");
        this.desc.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".ftread");
        this.ftread.printout(pctx);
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
    
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError {

        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
