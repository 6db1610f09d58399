/*
 * Carries a single M_KeyID argument between its wire form and a Java object: the UnmarshallContext
 * constructor reads the key, marshall writes it back, and printout renders it under a ".key"
 * indent. marshall(mctx) forwards to marshall(mctx, -1), which checks the tag first and only then
 * writes the key, so nothing is emitted when the tag is rejected.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_Duplicate extends M_Cmd_Args implements Marshallable {
 

    public M_Cmd_Args_Duplicate() { }
    public M_Cmd_Args_Duplicate(UnmarshallContext uctx) 
            throws UnmarshallNoDataLeft, MarshallTypeError {
        
        key = new M_KeyID(uctx);

    }

    /** Constructor with all parameters */
    public M_Cmd_Args_Duplicate(M_KeyID key) {
        this();
        // The key is stored unchecked; a null key is only dealt with later, through
        // M_KeyID.marshallNull or M_KeyID.printoutNull.
        this.key=key;
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1, which the one-argument overload passes, or 0xc is accepted; any other tag
        // throws MarshallTypeError.
        if (__last_tag != -1 && __last_tag != 0xc) {
            throw new MarshallTypeError("While marshaling variadic field "
                    + "M_Cmd_Args_Duplicate, tag not legal value (got "
                    + __last_tag
                    + ")");
        }
        if (null == key) {
            M_KeyID.marshallNull(mctx);
        } else {
            key.marshall(mctx);
        }

    }
    

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".key");
        if (null == key) {
            M_KeyID.printoutNull(pctx);
        } else {
            key.printout(pctx);
        }
        pctx.popIndent();

    }






    public M_KeyID key;




    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    /**
     * Always throws NullPointerException, so this type has no null wire form of its own.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}
