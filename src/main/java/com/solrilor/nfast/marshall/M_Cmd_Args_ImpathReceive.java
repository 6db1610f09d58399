/*
 * Carries the arguments for receiving data over an impath: an impath identifier and a ciphertext
 * block. The reading constructor and marshall handle imp and then cipher in the same order, and
 * printout shows both. Neither field is checked for null; a null field is handed to its type's own
 * null helper.
 */
package com.solrilor.nfast.marshall;

/**
*.description Receive data sent over impath.
*.*/
public class M_Cmd_Args_ImpathReceive extends M_Cmd_Args implements Marshallable { 
    public M_ImpathID imp;
    public M_ByteBlock cipher;
    public M_Cmd_Args_ImpathReceive() {}

    /**
     * Reads imp first and cipher second, the same order marshall writes them.
     */
    public M_Cmd_Args_ImpathReceive(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.imp = new M_ImpathID(uctx);
        this.cipher = new M_ByteBlock(uctx);
    }
    public M_Cmd_Args_ImpathReceive(M_ImpathID imp, M_ByteBlock cipher) { this(); 
        this.imp = imp;
        this.cipher = cipher;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// Only -1, passed by the one-argument form, or the tag 111 is accepted.
	if (__last_tag != -1 && __last_tag != 111)
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ImpathReceive, tag not legal value (got "+ __last_tag +")");
        // Both fields may be null here; the type's marshallNull is called in place of the value.
        if (this.imp == null) 
            M_ImpathID.marshallNull(mctx);
        else
            this.imp.marshall(mctx);
        if (this.cipher == null) 
            M_ByteBlock.marshallNull(mctx);
        else
            this.cipher.marshall(mctx);
    }

    /**
     * Uses the same null delegation as marshall, through printoutNull, so a partially filled
     * object can still be printed.
     */
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".imp");
        if (this.imp == null) 
            M_ImpathID.printoutNull(pctx);
        else
            this.imp.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".cipher");
        if (this.cipher == null) 
            M_ByteBlock.printoutNull(pctx);
        else
            this.cipher.printout(pctx);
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
     * Writing or printing a null of this class itself always throws NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
	public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
