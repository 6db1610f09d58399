/*
 * Reads and holds a word through the M_Word constructors, but printout writes only " present" and
 * never the word's value.
 */
package com.solrilor.nfast.marshall;

public class M_Tag extends M_Word implements Marshallable {
    public M_Tag() {}

    public M_Tag (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError
    {
        super(uctx);
    }

    public M_Tag (long x) { super(x); }
    public void printout (PrintoutContext pctx) {
        pctx.println(" present");
    }
}
