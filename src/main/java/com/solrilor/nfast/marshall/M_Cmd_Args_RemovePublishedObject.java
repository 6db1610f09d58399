/*
 * Holds the arguments of one command (a host service name, a module ID and a flags word), reads
 * and writes them in a stream, and prints them. Here flags come last, after name and module, in
 * reading, writing and printing alike. Flags may only use bits inside 0xFFFF0000.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_RemovePublishedObject extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_RemovePublishedObject() {  }

    public M_Cmd_Args_RemovePublishedObject(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        name= new M_HostServiceName(uctx);
        module= new M_ModuleID(uctx);
        flags= uctx.pullWord();
        // A negative word or any bit in the low 16 is rejected; for example, 0x00010000 passes
        // while 0x00000001 throws.
        if (flags < 0L || (flags & ~((long)0xFFFF0000L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemovePublishedObject contains unrecognized flags");
    }


    /**
     * Parameter order matches the wire order of name, module, flags.
     */
    public M_Cmd_Args_RemovePublishedObject(M_HostServiceName name,M_ModuleID module,long flags) {
        this();
        this.name = name;
        this.module = module;
        this.flags = flags;
    }

    public M_HostServiceName name;
    public M_ModuleID module;
    public long flags;


    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError {
        // A __last_tag of -1 means a plain call; otherwise only tag 0x00a2 is accepted.
        if (__last_tag!=-1 && __last_tag!=0x00a2)
          throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RemovePublishedObject, tag not legal value (got "
                + __last_tag + ")");
        // A null name or module is handed to that type's marshallNull, which decides how a null is
        // written.
        if (name == null) M_HostServiceName.marshallNull(mctx);
        else name.marshall(mctx);
        if (module == null) M_ModuleID.marshallNull(mctx);
        else module.marshall(mctx);
        // The flags check runs only after name and module have been written, so when flags are bad
        // those fields are already in the context as the error is raised.
        if (flags < 0L || (flags & ~((long)0xFFFF0000L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_RemovePublishedObject contains unrecognized flags");
        mctx.stuffWord(flags);

    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".name");
        if (name == null) M_HostServiceName.printoutNull(pctx);
        else name.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".module");
        if (module == null) M_ModuleID.printoutNull(pctx);
        else module.printout(pctx);
        pctx.popIndent();
        // Flags are printed as a plain number, since no bits have names in this class.
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
    }

    /**@return true if this M_Cmd_Args_RemovePublishedObject is the same as obj<BR>false if not, or if obj is not M_Cmd_Args_RemovePublishedObject */
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

    /**@return a hashcode for this M_Cmd_Args_RemovePublishedObject  */
    public int hashCode() { return MarshallContext.hashCode(this); }

    /**@return a copy of this M_Cmd_Args_RemovePublishedObject */
    public Object clone() { return MarshallContext.clone(this); }

    /** Marshalling a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    /** Printing out a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
