/*
 * Carries a single op selector for listing remote servers that hold a given permission. op must
 * lie in 0 to 4 both when read and when written, and printout shows its name from
 * M_RemoteServerOp.toString together with its number.
 */
package com.solrilor.nfast.marshall;

/**
*.description Return list of remote servers with the specified permission
*.*/
public class M_Cmd_Args_ListRemoteServerPermission extends M_Cmd_Args implements Marshallable { 
    /**
     * Valid range is 0 to 4 inclusive, checked on read and on marshall.
     */
    public long op;
    public M_Cmd_Args_ListRemoteServerPermission() {}

    public M_Cmd_Args_ListRemoteServerPermission(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.op = uctx.pullWord();
	// Example: a word of 4 is accepted and a word of 5 throws MarshallTypeError.
	if (!(this.op >= 0 && this.op < 5))
	    throw new MarshallTypeError("Field op of M_Cmd_Args_ListRemoteServerPermission must be >= 0 and < 5");
    }
    public M_Cmd_Args_ListRemoteServerPermission(long op) { this(); 
        this.op = op;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// Rejects any tag other than 136 unless it is -1.
	if (__last_tag != -1 && __last_tag != 136)
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ListRemoteServerPermission, tag not legal value (got "+ __last_tag +")");
        if (!(this.op >= 0 && this.op < 5))
	    throw new MarshallTypeError("Field op of M_Cmd_Args_ListRemoteServerPermission must be >= 0 and < 5");
        mctx.stuffWord(this.op);
    }

    public void printout(PrintoutContext pctx) {
        // Prints the name for op, then its raw value.
        pctx.println(".op= "+ M_RemoteServerOp.toString(this.op) +" "+ this.op);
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
     * Both helpers throw NullPointerException, so a null of this class has no wire or text form.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
	public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
