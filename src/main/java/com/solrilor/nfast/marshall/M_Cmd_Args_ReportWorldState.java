package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ReportWorldState extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_ReportWorldState() {  }

    public M_Cmd_Args_ReportWorldState(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
      // flags is held as an M_Word object, not a checked long, so no flag-bit validation takes
      // place in this class.
      flags= new M_Word(uctx);
    }

    /**
     * The raw long is wrapped in an M_Word with no range check here.
     */
    public M_Cmd_Args_ReportWorldState(long flagsx) {
      this();
        this.flags= new M_Word(flagsx);
    }

    public M_Word flags;


    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError {
        if (__last_tag!=-1 && __last_tag!=0x00ce)
          throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ReportWorldState, tag not legal value (got "
                + __last_tag + ")");
        // A null flags is handed to M_Word.marshallNull instead of being written as zero.
        if (flags == null) M_Word.marshallNull(mctx);
        else flags.marshall(mctx);

    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".flags");
        if (flags == null) M_Word.printoutNull(pctx);
        else flags.printout(pctx);
        pctx.popIndent();
    }

    /**@return true if this M_Cmd_Args_ReportWorldState is the same as obj<BR>false if not, or if obj is not M_Cmd_Args_ReportWorldState */
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

    /**@return a hashcode for this M_Cmd_Args_ReportWorldState  */
    public int hashCode() { return MarshallContext.hashCode(this); }

    /**@return a copy of this M_Cmd_Args_ReportWorldState */
    public Object clone() { return MarshallContext.clone(this); }

    /** Marshalling a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    /** Printing out a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
