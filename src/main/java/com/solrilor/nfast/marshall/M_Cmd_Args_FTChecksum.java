/*
 * Converts the arguments of a file-transfer checksum command between wire form and a Java object.
 * Both the read and write paths handle a session identifier, a path name, a mechanism number and a
 * flags word, in that order. Both paths bound mech to 0..232 and restrict flags to bits 16 to 31.
 * printout renders the two nested values under their own indents and shows mech both through
 * M_Mech.toString and as its number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_FTChecksum extends M_Cmd_Args implements Marshallable {
 
    public M_Cmd_Args_FTChecksum() { }
    
    public M_Cmd_Args_FTChecksum(UnmarshallContext uctx) 
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
        id = new M_FTSessionID(uctx);

        file = new M_PathName(uctx);

        this.mech = uctx.pullWord();
        // 0xe9 is 233, so 232 is the largest accepted mech; a bad mech throws before flags are
        // read.
        if (this.mech < 0 
                || this.mech >= 0xe9) {
            throw new MarshallTypeError("Field mech of "
                    + "M_Cmd_Args_FTChecksum"
                    + " must be >= 0 and < 233");
        }
        this.flags = uctx.pullWord();
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_FTChecksum contains unrecognized flags");
        }
        
    }

    /** Constructor with all parameters */
    public M_Cmd_Args_FTChecksum(
                M_FTSessionID id, M_PathName file, long mech, long flags){
        // Fields are stored as given; range and flag checks happen only in marshall.
        this();
        this.id=id;
        this.file=file;
        this.mech=mech;
        this.flags=flags;
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or 0xb9 passes, checked before id is written.
        if (__last_tag != -1 && __last_tag != 0xb9) {
            throw new MarshallTypeError("While marshaling variadic field "
                    + "M_Cmd_Args_FTChecksum, tag not legal value (got "
                    + __last_tag
                    + ")");
        }
        if (null == id) {
            M_FTSessionID.marshallNull(mctx);
        } else {
            id.marshall(mctx);
        }

        if (null == file) {
            M_PathName.marshallNull(mctx);
        } else {
            file.marshall(mctx);
        }

        // These checks come after id and file are written, so a bad mech or flags value leaves
        // their words in mctx. A bad flags value also comes after the mech word has been written.
        if (this.mech < 0 
                || this.mech >= 0xe9) {
            throw new MarshallTypeError("Field mech of "
                    + "M_Cmd_Args_FTChecksum"
                    + " must be >= 0 and < 233");
        }
         mctx.stuffWord(this.mech);
        if (this.flags < 0 
                || (this.flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_FTChecksum contains unrecognized flags");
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
        pctx.pushIndent(".file");
        if (null == file) {
            M_PathName.printoutNull(pctx);
        } else {
            file.printout(pctx);
        }
        pctx.popIndent();
        pctx.println(".mech= " + M_Mech.toString(this.mech) + " " + this.mech);
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
    }






    public M_FTSessionID id;

    public M_PathName file;

    /**
     * Valid range is 0 to 232 for both reading and writing.
     */
    public long mech;

    /**
     * Only bits 16 to 31 may be set; for example, 0x20000 is valid and 0x1 is not.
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
