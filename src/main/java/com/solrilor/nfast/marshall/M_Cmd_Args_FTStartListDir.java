/*
 * Converts the arguments of a start-list-directory command, a session identifier, a directory path
 * and a flags word, between wire form and a Java object. Reading and writing use the same order,
 * id, dirname, flags, so changing one path means changing the other. Flags are checked against the
 * 0xffff0000 mask on both paths. Null id or dirname values are passed to their types' static null
 * handlers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_FTStartListDir extends M_Cmd_Args implements Marshallable {
 
    public M_Cmd_Args_FTStartListDir() { }
    
    public M_Cmd_Args_FTStartListDir(UnmarshallContext uctx) 
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
        id = new M_FTSessionID(uctx);

        dirname = new M_PathName(uctx);

        this.flags = uctx.pullWord();
        // Only bits 16 to 31 may be set: 0x10000 passes and 0x1 throws, after id and dirname have
        // already been consumed.
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_FTStartListDir contains unrecognized flags");
        }
        
    }

    /** Constructor with all parameters */
    public M_Cmd_Args_FTStartListDir(
                M_FTSessionID id, M_PathName dirname, long flags){
        // No validation here; marshall enforces the flags rule.
        this();
        this.id=id;
        this.dirname=dirname;
        this.flags=flags;
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or 0x9f passes, checked before id is written.
        if (__last_tag != -1 && __last_tag != 0x9f) {
            throw new MarshallTypeError("While marshaling variadic field "
                    + "M_Cmd_Args_FTStartListDir, tag not legal value (got "
                    + __last_tag
                    + ")");
        }
        if (null == id) {
            M_FTSessionID.marshallNull(mctx);
        } else {
            id.marshall(mctx);
        }

        if (null == dirname) {
            M_PathName.marshallNull(mctx);
        } else {
            dirname.marshall(mctx);
        }

        // Checked last, after id and dirname are written, so a rejected flags value leaves their
        // words in mctx.
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_FTStartListDir contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
    }
    

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".id");
        if (null == id) {
            M_FTSessionID.printoutNull(pctx);
        } else {
            id.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".dirname");
        if (null == dirname) {
            M_PathName.printoutNull(pctx);
        } else {
            dirname.printout(pctx);
        }
        pctx.popIndent();
        // Flags are printed as a raw number, with no per-bit names.
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
    }






    public M_FTSessionID id;

    public M_PathName dirname;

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
