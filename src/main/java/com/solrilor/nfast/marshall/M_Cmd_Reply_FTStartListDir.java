/*
 * Holds a file-transfer identifier together with a nested directory-listing reply, and converts
 * both to and from a marshalling stream. The stream constructor and marshall handle the fields in
 * the same order, id then ftlistdir. That order must stay the same in both so that a value written
 * by one can be read by the other. printout nests each field under its own indented label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FTStartListDir extends M_Cmd_Reply implements Marshallable {
    public M_FileTransferID id;
    public M_Cmd_Reply_FTListDir ftlistdir;
    
    public M_Cmd_Reply_FTStartListDir() {
    }
    
    public M_Cmd_Reply_FTStartListDir(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        this.id = new M_FileTransferID(uctx);
        // Parsed immediately after id from the same context, so id must be fully consumed first.
        this.ftlistdir = new M_Cmd_Reply_FTListDir(uctx);
    }
    
    public M_Cmd_Reply_FTStartListDir(M_FileTransferID id,
	    M_Cmd_Reply_FTListDir ftlistdir) {
        this();
        this.id = id;
        this.ftlistdir = ftlistdir;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        // Accepts -1 or exactly 159; any other tag throws before anything is written.
        if (__last_tag != -1 &&
	    __last_tag != 159) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_FTStartListDir, tag not legal value (got "
              + __last_tag + ")");
        }
        if (this.id == null) {
            M_FileTransferID.marshallNull(mctx);
        } else {
            this.id.marshall(mctx);
        }
        // Unlike id, ftlistdir has no null writer, so a missing nested reply is a type error. By
        // this point id has already been written to mctx.
        if (null == this.ftlistdir)
          throw new MarshallTypeError(
            "Field ftlistdir of M_Cmd_Reply_FTStartListDir must not be null");
        this.ftlistdir.marshall(mctx);
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".id");
        if (this.id == null) {
            M_FileTransferID.printoutNull(pctx);
        } else {
            this.id.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".ftlistdir");
        this.ftlistdir.printout(pctx);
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
