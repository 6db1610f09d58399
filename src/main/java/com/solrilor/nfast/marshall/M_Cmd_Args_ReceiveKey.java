package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ReceiveKey extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_ReceiveKey() {  }

    public M_Cmd_Args_ReceiveKey(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags= uctx.pullWord();
        // Only the upper sixteen bits may be set; any bit in the low half, such as 0x1, is
        // rejected, and so is a negative word.
        if (flags < 0L || (flags & ~((long)0xFFFF0000L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ReceiveKey contains unrecognized flags");
        // Fields are read in wire order (flags, imp, blob), which must match the order marshall
        // writes them.
        imp= new M_ImpathID(uctx);
        blob= new M_ByteBlock(uctx);
    }


    public M_Cmd_Args_ReceiveKey(long flags,M_ImpathID imp,M_ByteBlock blob) {
        this();
        this.flags = flags;
        this.imp = imp;
        this.blob = blob;
    }

    public M_ImpathID imp;
    public M_ByteBlock blob;
    public long flags;


    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError {
        // A tag of -1 means no enclosing variadic union; any other tag must be this command's own,
        // 0x00e9.
        if (__last_tag!=-1 && __last_tag!=0x00e9)
          throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ReceiveKey, tag not legal value (got "
                + __last_tag + ")");
        if (flags < 0L || (flags & ~((long)0xFFFF0000L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ReceiveKey contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null field is handed to the type's marshallNull, which may throw rather than write a
        // placeholder.
        if (imp == null) M_ImpathID.marshallNull(mctx);
        else imp.marshall(mctx);
        if (blob == null) M_ByteBlock.marshallNull(mctx);
        else blob.marshall(mctx);

    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".imp");
        if (imp == null) M_ImpathID.printoutNull(pctx);
        else imp.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".blob");
        if (blob == null) M_ByteBlock.printoutNull(pctx);
        else blob.printout(pctx);
        pctx.popIndent();
    }

    /**@return true if this M_Cmd_Args_ReceiveKey is the same as obj<BR>false if not, or if obj is not M_Cmd_Args_ReceiveKey */
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

    /**@return a hashcode for this M_Cmd_Args_ReceiveKey  */
    public int hashCode() { return MarshallContext.hashCode(this); }

    /**@return a copy of this M_Cmd_Args_ReceiveKey */
    public Object clone() { return MarshallContext.clone(this); }

    /** Marshalling a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    /** Printing out a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
