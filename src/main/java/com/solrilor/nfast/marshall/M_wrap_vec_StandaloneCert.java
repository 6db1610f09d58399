/*
 * Holds a vector of M_StandaloneCert for the marshalling layer, encoded as a 32-bit count followed
 * by each element's own encoding. Decoding pulls the count, rejects negatives and then builds each
 * element from the same context in turn, while marshall and printout walk the array in index
 * order. Value semantics come from MarshallContext, which compares, hashes or copies the encoded
 * bytes.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_wrap_vec_StandaloneCert implements Marshallable {
    public M_wrap_vec_StandaloneCert() {;}
    public M_wrap_vec_StandaloneCert(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // After the cast to int, a count with its sign bit set becomes negative and fails the
        // check below.
        int __l = (int)uctx.pullWord();
        if (__l < 0)
            throw new MarshallTypeError("Invalid length " + __l
                    + " for field v of M_wrap_vec_StandaloneCert");
        ArrayList<M_StandaloneCert> __items = new ArrayList<M_StandaloneCert>();
        for (int i= 0; i < __l; i++)   __items.add(new M_StandaloneCert(uctx));
        v= __items.toArray(new M_StandaloneCert[__items.size()]);
    }
    public /* extra ctor */ M_wrap_vec_StandaloneCert(M_StandaloneCert[] v)
        {
        this();
        this.v= v;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
       // Null is treated like an empty array, so marshall writes a count of 0 and no elements.
       int i;int __l = ((v == null) ? 0 : v.length);
                mctx.stuffWord(__l);
                for (i= 0; i < __l; i++) {
                    // An element that is null cannot be encoded, so the error reports its
                    // position.
                    if (null == v[i])
                        throw new MarshallTypeError("Member " + i
                                + " of field v of M_wrap_vec_StandaloneCert must not be null");
                    v[i].marshall(mctx);
			
                }
		
    }

    public void printout(PrintoutContext pctx)
    {
       int i;int __l = ((v == null) ? 0 : v.length);
                // The count is printed first, so the dump shows 0 for both a null and an empty
                // array.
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
    
    public M_StandaloneCert[] v; /* can be null */
}
