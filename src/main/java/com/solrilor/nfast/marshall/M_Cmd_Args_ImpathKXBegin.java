/*
 * Holds the arguments for beginning a key exchange between two modules and converts them to and
 * from the wire word stream. The reading constructor pulls fields in the order flags, module, me,
 * him, hisgroups, n, key count, keys, and marshall writes them in that same order, so the two must
 * be changed together. Both directions check that flags is zero. marshall also checks the tag and
 * requires every field except module and the keys array to be non-null. printout renders the same
 * fields as indented text.
 */
package com.solrilor.nfast.marshall;

/**
*.description Begin the KX negotiations to arrange an impath key between two modules.
*.*/
public class M_Cmd_Args_ImpathKXBegin extends M_Cmd_Args implements Marshallable { 
    /**
     * No flag bits are defined for this command, so both the reader and marshall accept only the
     * value zero.
     */
    public long flags;
    public M_ModuleID module;
    public M_RemoteModule me;
    public M_RemoteModule him;
    public M_ImpathKXGroupSelection hisgroups;
    public M_Nonce n;
    /**
     * Sent as a word count followed by each key; a null array is written as a count of zero.
     */
    public M_KeyID[] keys;
    public M_Cmd_Args_ImpathKXBegin() {}

    /**
     * Reads fields in wire order, so each nested constructor consumes its own words before the
     * next field starts.
     */
    public M_Cmd_Args_ImpathKXBegin(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
	// Because the mask is ~0, any set bit fails: flags 0 passes, flags 1 throws.
	if (!(this.flags >= 0 && (this.flags & ~0x00000000L) == 0))
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_ImpathKXBegin contains unrecognized flags");
        this.module = new M_ModuleID(uctx);
        this.me = new M_RemoteModule(uctx);
        this.him = new M_RemoteModule(uctx);
        this.hisgroups = new M_ImpathKXGroupSelection(uctx);
        this.n = new M_Nonce(uctx);
	// The count word is narrowed to int and used directly as the array length, so a count of 0
	// gives an empty array rather than null.
	int __l = (int) uctx.pullWord();
        this.keys = new M_KeyID[__l];
	for (int __i=0; __i < __l; ++__i) {
            this.keys[__i] = new M_KeyID(uctx);
	}
    }
    /**
     * Stores each argument as given, with no checks; validation happens only in marshall.
     */
    public M_Cmd_Args_ImpathKXBegin(long flags, M_ModuleID module, M_RemoteModule me, M_RemoteModule him, M_ImpathKXGroupSelection hisgroups, M_Nonce n, M_KeyID[] keys) { this(); 
        this.flags = flags;
        this.module = module;
        this.me = me;
        this.him = him;
        this.hisgroups = hisgroups;
        this.n = n;
        this.keys = keys;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    }

    /**
     * The one-argument form passes -1, which skips the tag check; any other caller must pass
     * exactly 107.
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	if (__last_tag != -1 && __last_tag != 107)
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ImpathKXBegin, tag not legal value (got "+ __last_tag +")");
        if (!(this.flags >= 0 && (this.flags & ~0x00000000L) == 0))
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_ImpathKXBegin contains unrecognized flags");
        mctx.stuffWord(this.flags);
        // A null module is handed to M_ModuleID.marshallNull instead of raising an error, unlike
        // the required fields below.
        if (this.module == null) 
            M_ModuleID.marshallNull(mctx);
        else
            this.module.marshall(mctx);
        // me, him, hisgroups and n are mandatory; a null one stops marshalling with a
        // MarshallTypeError after earlier fields were already written.
        if (null == this.me)
	    throw new MarshallTypeError("Field me of M_Cmd_Args_ImpathKXBegin must not be null");
        this.me.marshall(mctx);
        if (null == this.him)
	    throw new MarshallTypeError("Field him of M_Cmd_Args_ImpathKXBegin must not be null");
        this.him.marshall(mctx);
        if (null == this.hisgroups)
	    throw new MarshallTypeError("Field hisgroups of M_Cmd_Args_ImpathKXBegin must not be null");
        this.hisgroups.marshall(mctx);
        if (null == this.n)
	    throw new MarshallTypeError("Field n of M_Cmd_Args_ImpathKXBegin must not be null");
        this.n.marshall(mctx);
	// Example: keys == null writes count 0 and nothing else, and it reads back as an empty array.
	// With keys of length 2 and a null second entry, the count 2 and the first key are written
	// before the error is thrown.
	int __l = (this.keys == null) ? 0 : this.keys.length;
        mctx.stuffWord(__l);
	for (int __i=0; __i < __l; ++__i) {
	    if (null == this.keys[__i]) 
	        throw new MarshallTypeError("Member "+__i+" of field keys of M_Cmd_Args_ImpathKXBegin must not be null");
            this.keys[__i].marshall(mctx);
	}
    }

    /**
     * Prints flags as a plain number because there are no named bits, then each nested field under
     * its own indent label.
     */
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (this.module == null) 
            M_ModuleID.printoutNull(pctx);
        else
            this.module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".me");
        this.me.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".him");
        this.him.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".hisgroups");
        this.hisgroups.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".n");
        this.n.printout(pctx);
        pctx.popIndent();
	// Shows the key count first, the same value marshall writes as the length word, and then each
	// key under an indexed label.
	int __l = (this.keys == null) ? 0 : this.keys.length;
        pctx.println(".n_keys= "+    __l);
	for (int __i=0; __i < __l; ++__i) {
            pctx.pushIndent(".keys["+__i+"]");
            this.keys[__i].printout(pctx);
            pctx.popIndent();
	}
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
     * A null of this argument type has no wire form; both null helpers throw NullPointerException
     * instead of writing or printing anything.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
	public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
