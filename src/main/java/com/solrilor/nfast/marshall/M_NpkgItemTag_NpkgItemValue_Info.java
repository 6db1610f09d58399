/*
 * Payload for tag 1 carrying an ASCII version string followed by a UTF-8 comment, kept in the same
 * order when reading, writing and printing.
 */
package com.solrilor.nfast.marshall;

public class M_NpkgItemTag_NpkgItemValue_Info extends M_NpkgItemTag_NpkgItemValue implements Marshallable
{
    public M_ASCIIString version;
    public M_StringUTF8 comment;
    public M_NpkgItemTag_NpkgItemValue_Info () {}
    public M_NpkgItemTag_NpkgItemValue_Info (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        {
            // version is read before comment, and marshall keeps this order.
            version = new M_ASCIIString (uctx);
            comment = new M_StringUTF8 (uctx);
        }
    }
    public M_NpkgItemTag_NpkgItemValue_Info (M_ASCIIString version, M_StringUTF8 comment)
    {
        this ();
        this.version = version;
        this.comment = comment;
    }
    public void marshall (MarshallContext mctx) throws MarshallTypeError
    {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Only -1 (standalone) or 1 pass this check.
        if (__last_tag != -1 && __last_tag != 1)
            throw new MarshallTypeError ("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_Info, tag not legal value (got "+__last_tag+")");
        // Both fields are optional here: each null goes to its own type's marshallNull hook rather
        // than raising MarshallTypeError.
        if (version == null) M_ASCIIString.marshallNull (mctx); else
            version.marshall (mctx);
        if (comment == null) M_StringUTF8.marshallNull (mctx); else
            comment.marshall (mctx);
    }
    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".version");
        if (version == null) M_ASCIIString.printoutNull (pctx); else
            version.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".comment");
        // A null comment is printed through M_StringUTF8.printoutNull, so the .comment label still
        // appears.
        if (comment == null) M_StringUTF8.printoutNull (pctx); else
            comment.printout (pctx);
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
