/*
 * Represents a field that takes no bytes: reading consumes nothing, marshall writes nothing, and
 * printout prints an empty line. Every instance equals every other instance and shares hash 42,
 * and clone returns a fresh instance.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_CardInternalDataPointer implements Marshallable {


    public NFKM_CardInternalDataPointer() { }

    /**
     * No data is pulled from ctx, so the enclosing record's read position is left unchanged.
     */
    public NFKM_CardInternalDataPointer(UnmarshallContext ctx) throws UnmarshallNoDataLeft {}

    public void marshall(MarshallContext ctx)
        throws MarshallTypeError
    {
    }

    public static void marshallNull(MarshallContext ctx)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.println("");
    }

    public static void printoutNull(PrintoutContext ctx)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object o)
    {
        // Any object of this class or a subclass compares equal, because the class has no fields
        // to compare.
        if (!(o instanceof NFKM_CardInternalDataPointer)) return false;

        return true;
    }

    public int hashCode()
    {
        // The hash is a fixed value so that it agrees with equals, which treats all instances as
        // equal.
        return 42;
    }

    public Object clone()
    {
        return new NFKM_CardInternalDataPointer();
    }


}
