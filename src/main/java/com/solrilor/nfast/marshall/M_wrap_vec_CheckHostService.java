package com.solrilor.nfast.marshall;

import java.util.ArrayList;
import java.util.List;

/** Marshalling template for a vector of CheckHostService.
 * <p>
 * Wrapper around an array of M_CheckHostService.
 * <p> */
public class M_wrap_vec_CheckHostService implements Marshallable {
    /** Default constructor.
     * <p> */
    public M_wrap_vec_CheckHostService() {
    }

    /** Constructor to unmarshall from an unmarshall connection,
     * raising an exception if there's a problem.
     * <p> */
    public M_wrap_vec_CheckHostService(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The count arrives as an unsigned word; a value above Integer.MAX_VALUE turns negative
        // when cast to int and is rejected on the next line.
        int n_v = (int)uc.pullWord();
        if(n_v < 0) throw new MarshallTypeError("While unmarshalling M_wrap_vec_CheckHostService, element count not legal value (got "+n_v+")");
        // Elements are read one by one into a list and then converted, so a short stream fails
        // partway through instead of the full count being allocated up front.
        List<M_CheckHostService> l_v = new ArrayList<M_CheckHostService>();
        for(int vi = 0; vi < n_v; ++vi) l_v.add(new M_CheckHostService(uc));
        this.v = l_v.toArray(new M_CheckHostService[l_v.size()]);
    }

    /** Convenience constructor initializing all fields.
     * <p> */
    public  M_wrap_vec_CheckHostService(M_CheckHostService[] v) {
        this();
        this.v = v;
    }

    /** Field: <i>v</i>.
     * <p>
     * The wrapped elements.
     */
    public M_CheckHostService[] v;

    /** Write as flat data: the element count, then each element.
     * <p> */
    public void marshall(MarshallContext mc) throws MarshallTypeError {
        // A null array is written as count 0, the same as an empty array; after unmarshalling it
        // comes back as an empty array, not null.
        int n_v = this.v == null ? 0 : this.v.length;
        mc.stuffWord(n_v);
        for(int vi = 0; vi < n_v; ++vi) {
            // The count has already been written, so a null element throws partway through,
            // leaving the context partly filled.
            if(null == this.v[vi]) throw new MarshallTypeError("Member "+vi+" of field v of M_wrap_vec_CheckHostService must not be null");
            this.v[vi].marshall(mc);
        }
    }

    /** Print for debugging.
     * <p> */
    public void printout(PrintoutContext pc) {
        int n_v = this.v == null ? 0 : this.v.length;
        pc.println(".n_v= "+n_v);
        for(int vi = 0; vi < n_v; ++vi) {
            pc.pushIndent(".v["+vi+"]");
            // Unlike marshall, there is no null check here, so a null element throws
            // NullPointerException.
            this.v[vi].printout(pc);
            pc.popIndent();
        }
    }

    /** Compare equality of this M_wrap_vec_CheckHostService with an arbitrary object.
     * <p> */
    public boolean equals(Object o) {
        return MarshallContext.equals(this, o);
    }

    /** Compute a M_wrap_vec_CheckHostService's hash code.
     * <p> */
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    /** Copy
     * <p> */
    public Object clone() {
        return MarshallContext.clone(this);
    }

    /** Write a null pointer.
     * <p> */
    static public void marshallNull(MarshallContext mc) throws MarshallTypeError {
        throw new NullPointerException();
    }

    /** Print a null pointer.
     * <p> */
    static public void printoutNull(PrintoutContext pc) {
        throw new NullPointerException();
    }

}
