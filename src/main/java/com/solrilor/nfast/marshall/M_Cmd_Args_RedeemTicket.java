package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RedeemTicket extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_RedeemTicket() {  }

    public M_Cmd_Args_RedeemTicket(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags= uctx.pullWord();
        if (flags < 0L || (flags & ~((long)0xFFFF0000L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RedeemTicket contains unrecognized flags");
        module= new M_ModuleID(uctx);
      { final int __l= (int)uctx.pullWord();
        ticket= new M_Ticket(uctx);
        uctx.skipPad(__l); }
    }


    public M_Cmd_Args_RedeemTicket(long flags,M_ModuleID module,M_Ticket ticket) {
        this();
        this.flags = flags;
        this.module = module;
        this.ticket = ticket;
    }

    public M_ModuleID module;
    public M_Ticket ticket;
    public long flags;


    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError {
        if (__last_tag!=-1 && __last_tag!=0x0065)
          throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RedeemTicket, tag not legal value (got "
                + __last_tag + ")");
        if (flags < 0L || (flags & ~((long)0xFFFF0000L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RedeemTicket contains unrecognized flags");
        mctx.stuffWord(flags);
        if (module == null) M_ModuleID.marshallNull(mctx);
        else module.marshall(mctx);
        // Unlike module, a null ticket is rejected outright, and so is never passed on to a
        // marshallNull.
        if (null==ticket) throw new MarshallTypeError("Field ticket of M_Cmd_Args_RedeemTicket must not be null");
        // ticket is written with a length prefix filled in afterwards, then padded to 4 bytes
      { final int __l= mctx.getPos();
        mctx.stuffWord(0);
        ticket.marshall(mctx);
      { final int __i= mctx.getPos()-__l-4;
        mctx.pushWordAtPos(__i,__l);
        if ((__i&3)!=0) mctx.pad(4-(__i&3)); }
      }

    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (module == null) M_ModuleID.printoutNull(pctx);
        else module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".ticket");
        // ticket is printed without a null check, so printing with a null ticket throws.
        ticket.printout(pctx);
        pctx.popIndent();
    }

    /**@return true if this M_Cmd_Args_RedeemTicket is the same as obj<BR>false if not, or if obj is not M_Cmd_Args_RedeemTicket */
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

    /**@return a hashcode for this M_Cmd_Args_RedeemTicket  */
    public int hashCode() { return MarshallContext.hashCode(this); }

    /**@return a copy of this M_Cmd_Args_RedeemTicket */
    public Object clone() { return MarshallContext.clone(this); }

    /** Marshalling a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    /** Printing out a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
