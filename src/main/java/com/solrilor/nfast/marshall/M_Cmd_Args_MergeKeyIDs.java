/*
 * Holds a list of key identifiers sent as a word count followed by each key in order. Reading
 * pulls the count, checks it fits an int and then reads that many keys; writing emits the array
 * length, treating a null array as zero, and then each key.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_MergeKeyIDs extends M_Cmd_Args implements Marshallable
{
    public M_KeyID[] keys;

    public M_Cmd_Args_MergeKeyIDs() { super(); }
    public M_Cmd_Args_MergeKeyIDs(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        long __n = uctx.pullWord();
        // Negative counts and counts above Integer.MAX_VALUE are refused before the cast, so the
        // int conversion cannot wrap.
        if(__n < 0 || __n > Integer.MAX_VALUE)
            throw new MarshallTypeError("Field keys of M_Cmd_Args_MergeKeyIDs has invalid length "+__n);
        int __l = (int)__n;
        java.util.ArrayList<M_KeyID> __items = new java.util.ArrayList<M_KeyID>();
        for(int __i=0; __i<__l; __i++) 
            __items.add(new M_KeyID(uctx));
        // A count of 0 yields an empty array, not null.
        this.keys = __items.toArray(new M_KeyID[__items.size()]);
    }

    public M_Cmd_Args_MergeKeyIDs(M_KeyID[] keys)
    {
        this();
        this.keys=keys;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        if(__last_tag != -1 && __last_tag != 0x18) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_MergeKeyIDs, tag not legal value (got "+__last_tag+")");
        // A null keys array is written as a count of 0, the same bytes as an empty array.
        int __l = keys == null ? 0 : keys.length;
        mctx.stuffWord(__l);
        for(int __i=0; __i<__l; __i++) 
          {
            // A null member is refused with its index in the message; keys before it have already
            // been written to mctx by then.
            if(null == keys[__i])
                throw new MarshallTypeError("Member "+__i+" of field keys of M_Cmd_Args_MergeKeyIDs must not be null");
            keys[__i].marshall(mctx);
          };
    }

    public void printout(PrintoutContext pctx)
    {
        int __l = keys==null?0:keys.length;
        pctx.println(".n_keys= "+ __l);
        for(int __i=0; __i<__l; __i++)
        {
            pctx.pushIndent(".keys"+"["+__i+"]");
            keys[__i].printout(pctx);
            pctx.popIndent();
        }
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }


    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }


    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
