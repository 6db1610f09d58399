/*
 * Has the same layout as the NVMem case, a single M_ModuleID, but is bound to tag 3 of the file
 * device details union. The unmarshalling constructor reads the module, and marshall writes it
 * back after confirming the tag, so the two classes differ only in the tag they accept.
 */
package com.solrilor.nfast.marshall;

public class M_FileDevice_Details_NVMemPersist extends M_FileDevice_Details implements Marshallable {
    public M_FileDevice_Details_NVMemPersist() { }
    public M_FileDevice_Details_NVMemPersist(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        module = new M_ModuleID(uctx);
    }

    public M_ModuleID module;
    
    public M_FileDevice_Details_NVMemPersist(M_ModuleID module) {
        this();
        this.module = module;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Tag 2 belongs to the NVMem class, so passing it here throws; a caller must pick the
        // class that matches its tag.
        if(__last_tag!=-1 && __last_tag!=3) throw new MarshallTypeError("While marshaling variadic field M_FileDevice_Details_NVMemPersist, tag not legal value (got "+__last_tag+")");
        if(module==null) M_ModuleID.marshallNull(mctx); else module.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        // Printing mirrors marshall: the module appears under .module, and M_ModuleID.printoutNull
        // is used when it is null.
        pctx.pushIndent(".module");
        if(module==null) M_ModuleID.printoutNull(pctx); else module.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode(){ return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
