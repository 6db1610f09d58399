/*
 * Converts the arguments of a file-transfer list-directory command, a transfer identifier followed
 * by a flags word, between wire form and a Java object. The reader and writer use the same order,
 * id then flags, and both reject flags outside 0xffff0000. A null id is passed on to
 * M_FileTransferID.marshallNull or printoutNull instead of being checked here.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_FTListDir extends M_Cmd_Args implements Marshallable {
 
    public M_Cmd_Args_FTListDir() { }
    
    public M_Cmd_Args_FTListDir(UnmarshallContext uctx) 
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
        id = new M_FileTransferID(uctx);

        this.flags = uctx.pullWord();
        // For example, 0x40000 is accepted, while 0x8000, 0x1 or a negative value throws
        // MarshallTypeError.
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_FTListDir contains unrecognized flags");
        }
        
    }

    /** Constructor with all parameters */
    public M_Cmd_Args_FTListDir(
                M_FileTransferID id, long flags){
        // Values are not checked until marshall runs.
        this();
        this.id=id;
        this.flags=flags;
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or 0xa0 passes; any other tag throws before id is written.
        if (__last_tag != -1 && __last_tag != 0xa0) {
            throw new MarshallTypeError("While marshaling variadic field "
                    + "M_Cmd_Args_FTListDir, tag not legal value (got "
                    + __last_tag
                    + ")");
        }
        if (null == id) {
            M_FileTransferID.marshallNull(mctx);
        } else {
            id.marshall(mctx);
        }

        // Checked after id is written, so a rejected flags value leaves id's words in mctx.
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_FTListDir contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
    }
    

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".id");
        if (null == id) {
            M_FileTransferID.printoutNull(pctx);
        } else {
            id.printout(pctx);
        }
        pctx.popIndent();
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
    }






    public M_FileTransferID id;

    /**
     * Only bits 16 to 31 may be set, on both paths.
     */
    public long flags;




    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}
