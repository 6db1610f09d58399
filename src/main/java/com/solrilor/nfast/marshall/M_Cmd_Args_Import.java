/*
 * Bundles the arguments for importing key data: an optional module plus the key data, an access
 * control list and application data. The reading constructor and marshall handle these four fields
 * in the same order, and printout lists them under indented labels. Only module may be null when
 * marshalling.
 */
package com.solrilor.nfast.marshall;

/**
*.description Import key data.
*.*/
public class M_Cmd_Args_Import extends M_Cmd_Args implements Marshallable { 
    public M_ModuleID module;
    public M_KeyData data;
    public M_ACL acl;
    public M_AppData appdata;
    public M_Cmd_Args_Import() {}

    /**
     * Reads module, data, acl and appdata in turn; this order must match marshall.
     */
    public M_Cmd_Args_Import(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.module = new M_ModuleID(uctx);
        this.data = new M_KeyData(uctx);
        this.acl = new M_ACL(uctx);
        this.appdata = new M_AppData(uctx);
    }
    public M_Cmd_Args_Import(M_ModuleID module, M_KeyData data, M_ACL acl, M_AppData appdata) { this(); 
        this.module = module;
        this.data = data;
        this.acl = acl;
        this.appdata = appdata;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// Rejects any tag other than 11 unless the caller passed -1 through the one-argument form.
	if (__last_tag != -1 && __last_tag != 11)
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_Import, tag not legal value (got "+ __last_tag +")");
        // A null module goes to M_ModuleID.marshallNull rather than failing.
        if (this.module == null) 
            M_ModuleID.marshallNull(mctx);
        else
            this.module.marshall(mctx);
        // data, acl and appdata are required. Because checks run field by field, a null acl throws
        // only after module and data were already written to the context.
        if (null == this.data)
	    throw new MarshallTypeError("Field data of M_Cmd_Args_Import must not be null");
        this.data.marshall(mctx);
        if (null == this.acl)
	    throw new MarshallTypeError("Field acl of M_Cmd_Args_Import must not be null");
        this.acl.marshall(mctx);
        if (null == this.appdata)
	    throw new MarshallTypeError("Field appdata of M_Cmd_Args_Import must not be null");
        this.appdata.marshall(mctx);
    }

    /**
     * Checks only module for null, through printoutNull; the other three fields are printed by
     * calling them directly.
     */
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if (this.module == null) 
            M_ModuleID.printoutNull(pctx);
        else
            this.module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".data");
        this.data.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".acl");
        this.acl.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".appdata");
        this.appdata.printout(pctx);
        pctx.popIndent();
    }
    // Clones and identical objects compare equal.
    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
     }
    // The hashCode must be the same between clones and identical objects for consistency with equals().
    public int hashCode() {
        return MarshallContext.hashCode(this);
     }
    public Object clone() {
         return MarshallContext.clone(this);
     }

    /**
     * A null instance of this class cannot be marshalled or printed; both helpers throw
     * NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
	public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
