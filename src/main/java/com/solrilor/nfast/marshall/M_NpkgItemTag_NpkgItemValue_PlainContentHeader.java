/*
 * Wraps the content-length item of the npkg item-value union, a single M_Word64 read by the
 * unmarshalling constructor and written by marshall. The one-argument marshall passes -1 so the
 * tag check is skipped. equals, hashCode and clone go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * A M_NpkgItemTag_NpkgItemValue_PlainContentHeader object.
 */
public class M_NpkgItemTag_NpkgItemValue_PlainContentHeader extends M_NpkgItemTag_NpkgItemValue
                                                            implements Marshallable {
    public M_Word64 contentlength;


    public M_NpkgItemTag_NpkgItemValue_PlainContentHeader()
    {
    }

    public M_NpkgItemTag_NpkgItemValue_PlainContentHeader(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        contentlength = new M_Word64(uctx);
    }

    public M_NpkgItemTag_NpkgItemValue_PlainContentHeader(
        M_Word64 contentlength)
    {
        this();
        this.contentlength = contentlength;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
    {
        // Only -1 or tag 202 is accepted; any other tag means the union value and its tag
        // disagree.
        if(lastTag!=-1 && lastTag!=202)
            throw new MarshallTypeError("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_PlainContentHeader, tag not legal value (got " + lastTag + ")");

        {
            // A null contentlength is not rejected here but delegated to M_Word64.marshallNull,
            // and printout treats null the same way.
            if (null == contentlength) M_Word64.marshallNull(mctx); else
                contentlength.marshall(mctx);
        }

    }

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
    {
        // This item itself has no null encoding, so asking for one throws NullPointerException.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".contentlength");
        if (null == contentlength) M_Word64.printoutNull(pctx); else
            contentlength.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }
}
