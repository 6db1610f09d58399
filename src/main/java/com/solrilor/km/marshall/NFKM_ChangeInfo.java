/*
 * Represents a record with no content: the decoding constructor consumes no input, marshall emits
 * nothing, and printout prints an empty line.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_ChangeInfo implements Marshallable {
    public NFKM_ChangeInfo()
    {
    }

// Unmarshalling constructor
    public NFKM_ChangeInfo(UnmarshallContext uctx) 
        throws UnmarshallNoDataLeft
    {






    }

// Marshall
    public void marshall(MarshallContext mctx) 
        throws MarshallTypeError
    {


    }

    /**
     * Throws NullPointerException, so a containing record with a null NFKM_ChangeInfo field fails
     * to marshall.
     */
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {    throw new NullPointerException();
    }

// Print(out) functionality
    public void printout(PrintoutContext pctx) 
    {
        pctx.println("");
    }

    public static void printoutNull(PrintoutContext p)
    {    throw new NullPointerException();
    }

// Generic marshalling support methods
    public boolean equals(Object obj) {
        // Equality depends only on the exact runtime class, so every two instances are equal,
        // clone yields a fresh equal instance, and hashCode is the same for all.
        return (obj == null)? false:
            (obj.getClass() == this.getClass());
    }
    public int hashCode() {return 44;}  // Just return an arbitrary constant
            public Object clone() {
        return new NFKM_ChangeInfo();
    }
}
