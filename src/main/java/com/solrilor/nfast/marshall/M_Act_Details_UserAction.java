/*
 * Carries one user-action info value named allow as the tag 12 variant of the action details type.
 * The context constructor decodes it, the tagged marshall checks the tag and the field before
 * encoding it, and printout nests its output under .allow. Equality, hashing and cloning go
 * through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_UserAction extends M_Act_Details implements Marshallable
{
    public M_UserActionInfo allow;

    public M_Act_Details_UserAction() {}

    public M_Act_Details_UserAction(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    
        allow = new M_UserActionInfo(ctx);
        
    }

    public M_Act_Details_UserAction(M_UserActionInfo allow) {
    
        this();
        
        this.allow = allow;
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError
    {
        marshall(ctx, -1);
    }

    public void marshall(MarshallContext ctx, int tag) throws MarshallTypeError {
    
        // Only tag 12 or the -1 passed by the untagged overload is accepted; any other tag, such
        // as 10, throws.
        if (tag != -1 && tag != 12)
	        throw new MarshallTypeError("While marshaling variadic field M_Act_Details_UserAction, tag not legal value (got " + tag + ")");

        if (null == allow) {
	        throw new MarshallTypeError("Field allow of M_Act_Details_UserAction must not be null");
	    }
        allow.marshall(ctx);
       
    }

    public void printout(PrintoutContext pctx) {
    
        pctx.pushIndent(".allow");
        allow.printout(pctx);
        pctx.popIndent();
        
    }

    public boolean equals(Object other) {
        return MarshallContext.equals(this,other);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    /**
     * Both static null helpers throw NullPointerException unconditionally, so a missing value of
     * this type can't be written or printed.
     */
    public static void marshallNull(MarshallContext ctx ) 
            throws MarshallTypeError {
            throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx ) {
            throw new NullPointerException();
    }
}
