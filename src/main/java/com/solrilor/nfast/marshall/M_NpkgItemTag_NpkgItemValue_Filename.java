/*
 * Payload for tag 2 holding a single ASCII file name.
 */
package com.solrilor.nfast.marshall;

public class M_NpkgItemTag_NpkgItemValue_Filename extends M_NpkgItemTag_NpkgItemValue implements Marshallable
{
    public M_ASCIIString filename;
    public M_NpkgItemTag_NpkgItemValue_Filename () {}
    public M_NpkgItemTag_NpkgItemValue_Filename (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        {
            filename = new M_ASCIIString (uctx);
        }
    }
    public M_NpkgItemTag_NpkgItemValue_Filename (M_ASCIIString filename)
    {
        this ();
        this.filename = filename;
    }
    public void marshall (MarshallContext mctx) throws MarshallTypeError
    {
        marshall (mctx, -1);
    }
    /**
     * Accepts -1 for a standalone marshal or tag 2 from M_NpkgItem; anything else throws.
     */
    public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        if (__last_tag != -1 && __last_tag != 2)
            throw new MarshallTypeError ("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_Filename, tag not legal value (got "+__last_tag+")");
        // A null filename is not an error here; M_ASCIIString.marshallNull handles it.
        if (filename == null) M_ASCIIString.marshallNull (mctx); else
            filename.marshall (mctx);
    }
    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".filename");
        // Mirrors the null handling in marshall, so a Filename with no name can still be printed.
        if (filename == null) M_ASCIIString.printoutNull (pctx); else
            filename.printout (pctx);
        pctx.popIndent ();
    }
    public boolean equals( Object obj )
    {
        return MarshallContext.equals (this, obj);
    }
    public int hashCode()
    {
        return MarshallContext.hashCode (this);
    }
    
    public Object clone ()
    {
        return MarshallContext.clone (this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException (); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException (); }
}
