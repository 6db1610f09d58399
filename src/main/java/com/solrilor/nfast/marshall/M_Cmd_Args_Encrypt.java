/*
 * Converts the arguments of an encrypt command between wire words and a Java object: flags, a key,
 * a mechanism number, the plaintext and, only when flag bit 0x1 is set, an IV. The
 * UnmarshallContext constructor reads these in that order and marshall writes them in the same
 * order, so the two must change together. The all-parameters constructor has no IV argument, so
 * set_given_iv keeps the flag bit and the given_iv field in step. marshall and printout decide
 * whether to handle given_iv from the flag alone.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_Encrypt extends M_Cmd_Args implements Marshallable {
 
    public M_Cmd_Args_Encrypt() { }
    
    public M_Cmd_Args_Encrypt(UnmarshallContext uctx) 
            throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
        // Accepted flags are non-negative, with bits only in 0x1 or 0xffff0000; for example
        // 0x10001 passes, while 0x2 throws before the key is read.
        if (this.flags < 0 
                || (this.flags & ~0xffff0001L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_Encrypt contains unrecognized flags");
        }
        
        key = new M_KeyID(uctx);

        this.mech = uctx.pullWord();
        if (this.mech < 0 
                || this.mech >= 0xe9) {
            throw new MarshallTypeError("Field mech of "
                    + "M_Cmd_Args_Encrypt"
                    + " must be >= 0 and < 233");
        }
        plain = new M_PlainText(uctx);

        // The IV is present in the stream only when the flag bit read above is set.
        if ((flags & flags_given_iv) != 0) {
            given_iv = new M_IV(uctx);
        }

    }

    /** Constructor with all parameters */
    public M_Cmd_Args_Encrypt(
                long flags, M_KeyID key, long mech, M_PlainText plain){
        this();
        this.flags=flags;
        this.key=key;
        this.mech=mech;
        this.plain=plain;
    }

    /**
     * Returns this for chaining. With flags 0x10000, passing an IV makes them 0x10001, and passing
     * null clears them back to 0x10000.
     */
    public M_Cmd_Args_Encrypt set_given_iv(M_IV newValue) {
        this.given_iv = newValue;
        if (newValue == null) {
            this.flags &= ~flags_given_iv;
        } else {
            this.flags |= flags_given_iv;
        }
        return this;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        if (__last_tag != -1 && __last_tag != 0xf) {
            throw new MarshallTypeError("While marshaling variadic field "
                    + "M_Cmd_Args_Encrypt, tag not legal value (got "
                    + __last_tag
                    + ")");
        }
        if (this.flags < 0 
                || (this.flags & ~0xffff0001L) != 0) {
            throw new MarshallTypeError("Field flags of "
                    + "M_Cmd_Args_Encrypt contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        if (null == key) {
            M_KeyID.marshallNull(mctx);
        } else {
            key.marshall(mctx);
        }

        // mech must lie in 0 to 232. It is checked only after flags and key have been stuffed, so
        // a failure here leaves those words already in mctx.
        if (this.mech < 0 
                || this.mech >= 0xe9) {
            throw new MarshallTypeError("Field mech of "
                    + "M_Cmd_Args_Encrypt"
                    + " must be >= 0 and < 233");
        }
         mctx.stuffWord(this.mech);
        if (null == plain) {
            throw new MarshallTypeError("Field plain of "
                    + "M_Cmd_Args_Encrypt"
                    + " must not be null");
        }
        plain.marshall(mctx);
        // Whether an IV is written follows the flag, not whether given_iv is null.
        if ((flags & flags_given_iv) != 0) {
            given_iv.marshall(mctx);

        }

    }

    
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // The set given_iv bit is named before the numeric flags value.
        if ((this.flags & flags_given_iv) != 0)
            pctx.print("given_iv ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".key");
        if (null == key) {
            M_KeyID.printoutNull(pctx);
        } else {
            key.printout(pctx);
        }
        pctx.popIndent();
        pctx.println(".mech= " + M_Mech.toString(this.mech) + " " + this.mech);
        pctx.pushIndent(".plain");
        plain.printout(pctx);
        pctx.popIndent();

        if ((flags & flags_given_iv) != 0) {
                pctx.pushIndent(".given_iv");
                given_iv.printout(pctx);
                pctx.popIndent();
            }
    }
    
    public long flags;
    
    public M_KeyID key;
    
    public long mech;
    
    public M_PlainText plain;
    
    public M_IV given_iv;
    
    public static final int flags_given_iv = 0x1;


    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}
