/*
 * Holds the four arguments of a flash-load request: a module, chunking flags, an offset word and a
 * block of data. The unmarshalling constructor reads the fields from an UnmarshallContext in the
 * same order that marshall writes them, so the two must change together. Both directions reject a
 * flags value with any bit set outside the two low chunk bits. printout renders each field under
 * an indented label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_LoadUserFlash extends M_Cmd_Args implements Marshallable {

    public M_ModuleID module;
    public long flags;                      /* Flags for chunking */
    public M_Word offset;
    public M_ByteBlock data;                /* The data chunk to load */

    /* CONSTRUCTOR */
    public M_Cmd_Args_LoadUserFlash() { }

    public M_Cmd_Args_LoadUserFlash(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
        this.module = new M_ModuleID(uctx);
        this.flags = uctx.pullWord();
        // Only bits 0 and 1 may be set, so accepted values are 0 to 3; for example 5 gives 5 & ~3
        // = 4 and throws before offset or data are read.
        if (this.flags < (long)0 || (this.flags & (long)(~3L)) != (long)(0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_LoadUserFlash contains unrecognized flags");
        
        }
        this.offset = new M_Word(uctx);
        this.data = new M_ByteBlock(uctx);
    }

    /* Constructor setting all attributes */
    public M_Cmd_Args_LoadUserFlash(M_ModuleID module, long flags, long offset, M_ByteBlock data) {
        this();
        this.module = module;
        this.flags = flags;
        // Takes a plain long and wraps it in an M_Word, so offset is non-null after this
        // constructor.
        this.offset = new M_Word(offset);
        this.data = data;
    }


    /* Marshalling methods */

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1, which the one-argument overload passes, or 190 are accepted; any other tag
        // throws before anything is written.
        if (__last_tag != -1 && __last_tag != 190)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_LoadUserFlash, tag not legal value (got " + __last_tag + ")" );
    
        if (this.module == null) M_ModuleID.marshallNull(mctx);
        else this.module.marshall(mctx);

        // The field is public and may have changed since construction, so the check is repeated
        // here; on failure the module has already been written to mctx.
        if (this.flags < (long)0 || (this.flags & (long)(~3L)) != (long)(0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_LoadUserFlash contains unrecognized flags");
        
        }
        mctx.stuffWord(this.flags);

        if (this.offset == null) M_Word.marshallNull(mctx);
        else this.offset.marshall(mctx);

        if (this.data == null) M_ByteBlock.marshallNull(mctx);
        else this.data.marshall(mctx);

    }


    /* Printout */
    public void printout(PrintoutContext pctx) { 
        pctx.pushIndent(".module");
        if (this.module == null) M_ModuleID.printoutNull(pctx);
        else this.module.printout(pctx);
        pctx.popIndent();;
        pctx.print(".flags= ");
        // Each set chunk bit is named before the raw number, so flags 3 prints StartChunk EndChunk
        // 3.
        if ((this.flags & (long)(1L)) != 0L) pctx.print("StartChunk ");
        if ((this.flags & (long)(2L)) != 0L) pctx.print("EndChunk ");
        pctx.print(this.flags);
        pctx.println(""); 
        pctx.pushIndent(".offset");
        if (this.offset == null) M_Word.printoutNull(pctx);
        else this.offset.printout(pctx);
        pctx.popIndent();;
        pctx.pushIndent(".data");
        if (this.data == null) M_ByteBlock.printoutNull(pctx);
        else this.data.printout(pctx);
        pctx.popIndent();;
    }

    public static final int flags_StartChunk = 1;
    public static final int flags_EndChunk = 2;

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj);}
    public int hashCode() { return MarshallContext.hashCode(this);}
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * Always throws, so a null reference of this type cannot be marshalled.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
