/*
 * Carries the arguments of a merged-key update (a key identifier, a flags word and two lists of
 * key identifiers) and moves them between objects and the marshalled word stream. The stream
 * constructor reads the fields in the same order that marshall writes them: mkey, flags, a count
 * followed by that many addkeys, then a count followed by that many delkeys. Both directions check
 * flags against the same two-bit limit, so any value that marshalls also decodes. printout walks
 * the fields in the same order to give a readable dump.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_UpdateMergedKey extends M_Cmd_Args implements Marshallable
{
    public M_KeyID mkey;
    /* flags compiled as long.  only lower bound 32 bits are relevant: */
    public long flags;
    public M_KeyID[] addkeys;
    public M_KeyID[] delkeys;
    public static final int flags_ListWorking = 0x00000001;
    public static final int flags_ListNonworking = 0x00000002;

    public M_Cmd_Args_UpdateMergedKey() { }
    public M_Cmd_Args_UpdateMergedKey(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError {
        mkey = new M_KeyID(uctx);
        flags = uctx.pullWord();
        // The int literal 0xfffffffc sign-extends to a long mask that covers every bit except the
        // low two, so together with the sign test only 0 to 3 pass; 3 (both list flags) is
        // accepted and 4 is rejected.
        if(flags < 0 || (flags & 0xfffffffc) != 0)
            throw new MarshallTypeError(
                "Field flags of M_Cmd_Args_UpdateMergedKey contains unrecognized flags");
        int __l;
        int __i;
        // Each list is prefixed by its element count, and the array is sized from that count
        // before the elements are read one by one.
        __l = (int) uctx.pullWord();
        addkeys = new M_KeyID[__l];
        for(__i=0; __i<__l; __i++)
            addkeys[__i] = new M_KeyID(uctx);
        __l = (int) uctx.pullWord();
        delkeys = new M_KeyID[__l];
        for(__i=0; __i<__l; __i++)
            delkeys[__i] = new M_KeyID(uctx);
    }
    public M_Cmd_Args_UpdateMergedKey(M_KeyID x_mkey,long x_flags,M_KeyID[] x_addkeys,M_KeyID[] x_delkeys)
    {
	this();
        mkey = x_mkey;
        flags = x_flags;
        addkeys = x_addkeys;
        delkeys = x_delkeys;
    }
    public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
        marshall(mctx,-1);
    }
    public void marshall(MarshallContext mctx,int __last_tag)
	throws MarshallTypeError {
        // Only -1 (passed by the one-argument overload) or 124 is accepted as the tag; any other
        // value fails before anything is written.
        if(__last_tag != -1 && __last_tag != 124)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_UpdateMergedKey, tag not legal value (got " + __last_tag + ")");
        if(null==mkey)
            M_KeyID.marshallNull(mctx);
        else
            mkey.marshall(mctx);
        if(flags < 0 || (flags & 0xfffffffc) != 0)
            throw new MarshallTypeError(
                "Field flags of M_Cmd_Args_UpdateMergedKey contains unrecognized flags");
        mctx.stuffWord(flags);
        int __l;
        int __i;
        // A null array is written as a zero count, so it decodes back as an empty array rather
        // than null.
        if(null==addkeys)
            __l = 0;
        else
            __l = addkeys.length;
        mctx.stuffWord(__l);
        for(__i=0; __i<__l; __i++) {
            // Null elements are refused and their index is reported, because the count has already
            // been written and every counted element must follow it.
            if(null==addkeys[__i])
        	throw new MarshallTypeError("Member " + __i + " of field addkeys of M_Cmd_Args_UpdateMergedKey must not be null");
            addkeys[__i].marshall(mctx);
        }
        if(null==delkeys)
            __l = 0;
        else
            __l = delkeys.length;
        mctx.stuffWord(__l);
        for(__i=0; __i<__l; __i++) {
            if(null==delkeys[__i])
        	throw new MarshallTypeError("Member " + __i + " of field delkeys of M_Cmd_Args_UpdateMergedKey must not be null");
            delkeys[__i].marshall(mctx);
        }
    }
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".mkey");
        if(null==mkey)
            M_KeyID.printoutNull(pctx);
        else
            mkey.printout(pctx);
        pctx.popIndent();
        pctx.print(".flags= ");
        // Each set flag is printed by name and the raw value follows, so flags 3 prints
        // ListWorking ListNonworking and then 3.
        if((flags & 0x00000001) != 0)
            pctx.print("ListWorking ");
        if((flags & 0x00000002) != 0)
            pctx.print("ListNonworking ");
        pctx.print(flags);
        pctx.println("");
        int __l;
        int __i;
        if(null==addkeys)
            __l = 0;
        else
            __l = addkeys.length;
        pctx.println(".n_addkeys= " + __l);
        for(__i=0; __i<__l; __i++) {
            pctx.pushIndent(".addkeys[" + __i + "]");
            addkeys[__i].printout(pctx);
            pctx.popIndent();
        }
        if(null==delkeys)
            __l = 0;
        else
            __l = delkeys.length;
        pctx.println(".n_delkeys= " + __l);
        for(__i=0; __i<__l; __i++) {
            pctx.pushIndent(".delkeys[" + __i + "]");
            delkeys[__i].printout(pctx);
            pctx.popIndent();
        }
    }
    /**
     * Equality, hashing and copying are delegated to MarshallContext helpers rather than written
     * field by field.
     */
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * Throws NullPointerException, so a null reference of this type has neither an encoding nor a
     * printout.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
