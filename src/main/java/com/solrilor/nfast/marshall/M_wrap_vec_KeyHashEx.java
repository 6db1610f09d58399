/*
 * Wraps a length-prefixed array of M_KeyHashEx values. The stream constructor reads a count and
 * then that many elements from the UnmarshallContext, and marshall writes the same
 * count-then-elements layout back. printout shows the count and then each element under its own
 * indented label. equals, hashCode and clone all go through MarshallContext, so two wrappers count
 * as equal exactly when their marshalled bytes match.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_wrap_vec_KeyHashEx implements Marshallable {
    public M_wrap_vec_KeyHashEx() {;}
    public M_wrap_vec_KeyHashEx(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // After the cast to int, a count whose sign bit is set becomes negative and is rejected
        // here instead of being used as a loop bound.
        int __l = (int)uctx.pullWord();
        if (__l < 0)
            throw new MarshallTypeError("Invalid length " + __l
                    + " for field v of M_wrap_vec_KeyHashEx");
        ArrayList<M_KeyHashEx> __items = new ArrayList<M_KeyHashEx>();
        for (int i= 0; i < __l; i++)   __items.add(new M_KeyHashEx(uctx));
        // Elements are read in stream order, so index i of v holds the i-th element decoded.
        v= __items.toArray(new M_KeyHashEx[__items.size()]);
    }
    public /* extra ctor */ M_wrap_vec_KeyHashEx(M_KeyHashEx[] v)
        {
        this();
        this.v= v;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
       // A null array is written as a zero count, so after a round trip it comes back as an empty
       // array rather than null.
       int i;int __l = ((v == null) ? 0 : v.length);
                mctx.stuffWord(__l);
                for (i= 0; i < __l; i++) {
                    // A null element has no encoding, so marshalling stops with an error naming
                    // the index.
                    if (null == v[i])
                        throw new MarshallTypeError("Member " + i
                                + " of field v of M_wrap_vec_KeyHashEx must not be null");
                    v[i].marshall(mctx);
			
                }
		
    }

    public void printout(PrintoutContext pctx)
    {
       int i;int __l = ((v == null) ? 0 : v.length);
                pctx.println(".n_v= " + __l);
                for (i= 0; i < __l; i++) {
                    pctx.pushIndent(".v[" + i + "]");
                    v[i].printout(pctx);
                    pctx.popIndent();
                }
		
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }
    
    public M_KeyHashEx[] v; /* can be null */
}
