package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RetryFailedModule extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_RetryFailedModule() {  }

    public M_Cmd_Args_RetryFailedModule(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The module ID is the only field and makes up the entire argument body.
        module= new M_ModuleID(uctx);
    }


    public M_Cmd_Args_RetryFailedModule(M_ModuleID module) {
        this();
        this.module = module;
    }

    public M_ModuleID module;


    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError {
        // A tag of -1 means no enclosing union; otherwise only 0x004c, this command's own tag, is
        // accepted.
        if (__last_tag!=-1 && __last_tag!=0x004c)
          throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RetryFailedModule, tag not legal value (got "
                + __last_tag + ")");
        // A null module is delegated to M_ModuleID.marshallNull; what that writes or throws is
        // defined by M_ModuleID.
        if (module == null) M_ModuleID.marshallNull(mctx);
        else module.marshall(mctx);

    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if (module == null) M_ModuleID.printoutNull(pctx);
        else module.printout(pctx);
        pctx.popIndent();
    }

    /**@return true if this M_Cmd_Args_RetryFailedModule is the same as obj<BR>false if not, or if obj is not M_Cmd_Args_RetryFailedModule */
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

    /**@return a hashcode for this M_Cmd_Args_RetryFailedModule  */
    public int hashCode() { return MarshallContext.hashCode(this); }

    /**@return a copy of this M_Cmd_Args_RetryFailedModule */
    public Object clone() { return MarshallContext.clone(this); }

    /** Marshalling a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    /** Printing out a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
