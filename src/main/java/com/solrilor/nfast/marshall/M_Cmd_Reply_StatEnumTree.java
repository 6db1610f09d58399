/*
 * Carries the StatEnumTree reply: a flags word, then a counted list of stat info records, then a
 * counted list of subnode tag words. The stream constructor reads these in that order, each list
 * as a length word followed by that many elements, and marshall writes them in the same order and
 * form. printout shows the names of the set flags, the raw flags, each list's count, and then each
 * element under an indexed indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_StatEnumTree extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0x50 */
    /* M_Cmd message name: StatEnumTree */

    public long flags;
    /**
     * On the wire this is a count word followed by each record; a null array is written with count
     * 0.
     */
    public M_StatInfo statinfos[]; 
    public M_Word subnodetags[]; 

    // constructors
    public M_Cmd_Reply_StatEnumTree()
    {
    }

    public M_Cmd_Reply_StatEnumTree(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // ~0xffff0007L leaves bits 0-2 and 16-31 allowed, so the three named flags pass: 0x10005
        // passes, 0x8 throws.
        if (this.flags >= 0 && (this.flags & ~0xffff0007L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_StatEnumTree contains unrecognized flags");
        };
        // The count word is cast to int and used as the array size; a count of 0 gives an empty
        // array, not null.
        int __l = (int)uctx.pullWord();
        this.statinfos = new M_StatInfo[__l];
        int __i;
        for (__i = 0; __i < __l; __i++)
        {
            this.statinfos[__i] = new M_StatInfo(uctx);
        }
        // __l and __i are reused for the second list, whose count starts right after the last stat
        // info record.
        __l = (int)uctx.pullWord();
        this.subnodetags = new M_Word[__l];
        for (__i = 0; __i < __l; __i++)
        {
            this.subnodetags[__i] = new M_Word(uctx);
        }
    }

    public M_Cmd_Reply_StatEnumTree(long flags, M_StatInfo[] statinfos, M_Word[] subnodetags)
    {
        this();
        this.flags = flags;
        this.statinfos = statinfos;
        this.subnodetags = subnodetags;
    }

    // the constants for the bits in flags
    public static final int flags_Privileged = 1;
    public static final int flags_Expensive = 2;
    public static final int flags_InstanceSubnodes = 4;

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 80, which is 0x50.
        if (__last_tag != -1 && __last_tag != 80)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_StatEnumTree, tag not legal value (got " + __last_tag + ")");

        if (this.flags >= 0 && (this.flags & ~0xffff0007L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_StatEnumTree contains unrecognized flags");
        };
        mctx.stuffWord(this.flags);
        // A null array is written as count 0, so reading it back gives an empty array, not null.
        int __l = (this.statinfos == null) ? 0 : this.statinfos.length;
        mctx.stuffWord(__l);
	   int __i;
	   for (__i = 0; __i < __l; __i++)
        {
           // Elements are checked one at a time, after earlier ones have been written, so a null
           // at index 2 throws only once records 0 and 1 are already in the context.
           if (null == this.statinfos[__i])
                throw new MarshallTypeError("Member " + __i + " of field statinfos of M_Cmd_Reply_StatEnumTree must not be null");
            this.statinfos[__i].marshall(mctx);
        }
        // The tag list follows the stat info list in the same count-then-elements form, with the
        // same per-element null check.
        __l = (this.subnodetags == null) ? 0 : this.subnodetags.length;
        mctx.stuffWord(__l);
        for (__i = 0; __i < __l; __i++)
        {
           if (null == this.subnodetags[__i])
                throw new MarshallTypeError("Member " + __i + " of field subnodetags of M_Cmd_Reply_StatEnumTree must not be null");
            this.subnodetags[__i].marshall(mctx);
        }
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // Bit names come in the order 1, 2, 4, before the number: flags 5 prints "Privileged
        // InstanceSubnodes 5".
        if ((this.flags & flags_Privileged) != 0)
            pctx.print("Privileged ");
        if ((this.flags & flags_Expensive) != 0)
            pctx.print("Expensive ");
        if ((this.flags & flags_InstanceSubnodes) != 0)
            pctx.print("InstanceSubnodes ");
        pctx.print(this.flags);
        pctx.println("");

        // The count is printed first, 0 for a null array.
        int __l = (this.statinfos == null) ? 0 : this.statinfos.length;
        pctx.println(".n_statinfos= " + __l);
        int __i;
        for (__i = 0; __i < __l; __i++)
        {
            pctx.pushIndent(".statinfos[" + __i + "]");
            // Each element must be non-null here, since printout is called on it directly.
            this.statinfos[__i].printout(pctx);
            pctx.popIndent();
        }
        __l = (this.subnodetags == null) ? 0 : this.subnodetags.length;
        pctx.println(".n_subnodetags= " + __l);
        for (__i = 0; __i < __l; __i++)
        {
            pctx.pushIndent(".subnodetags[" + __i + "]");
            this.subnodetags[__i].printout(pctx);
            pctx.popIndent();
        }
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    // Class methods
 
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        // Always throws, so a null reply of this type cannot be marshalled through this method.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
