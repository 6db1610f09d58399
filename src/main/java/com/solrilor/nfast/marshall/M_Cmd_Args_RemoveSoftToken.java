package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RemoveSoftToken extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_RemoveSoftToken() {  }

    public M_Cmd_Args_RemoveSoftToken(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags= uctx.pullWord();
        // Accepts the upper sixteen bits plus the two low bits flags_NoRetData (0x1) and
        // flags_Examine (0x2); for example, 0x4 is rejected.
        if (flags < 0L || (flags & ~((long)0xFFFF0003L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemoveSoftToken contains unrecognized flags");
        token= new M_PhysToken(uctx);
    }


    public M_Cmd_Args_RemoveSoftToken(long flags,M_PhysToken token) {
        this();
        this.flags = flags;
        this.token = token;
    }

    public M_PhysToken token;
    public long flags;

public static final int
flags_NoRetData = 1,
flags_Examine = 2;
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError {
        if (__last_tag!=-1 && __last_tag!=0x003b)
          throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RemoveSoftToken, tag not legal value (got "
                + __last_tag + ")");
        if (flags < 0L || (flags & ~((long)0xFFFF0003L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemoveSoftToken contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null token is rejected with MarshallTypeError instead of being delegated to a
        // marshallNull.
        if (null==token) throw new MarshallTypeError("Field token of M_Cmd_Args_RemoveSoftToken must not be null");
        token.marshall(mctx);

    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // The names of set flags print before the raw number, so a value of 3 prints as "NoRetData
        // Examine 3".
        if((flags & ((long)0x00000001L)) != 0L) pctx.print("NoRetData ");
        if((flags & ((long)0x00000002L)) != 0L) pctx.print("Examine ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".token");
        // token is printed without a null check, so a null token throws here.
        token.printout(pctx);
        pctx.popIndent();
    }

    /**@return true if this M_Cmd_Args_RemoveSoftToken is the same as obj<BR>false if not, or if obj is not M_Cmd_Args_RemoveSoftToken */
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

    /**@return a hashcode for this M_Cmd_Args_RemoveSoftToken  */
    public int hashCode() { return MarshallContext.hashCode(this); }

    /**@return a copy of this M_Cmd_Args_RemoveSoftToken */
    public Object clone() { return MarshallContext.clone(this); }

    /** Marshalling a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    /** Printing out a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
