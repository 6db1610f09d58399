/*
 * Frames one M_NpkgItem as a length-prefixed record: a word with the item's encoded length, the
 * item bytes, then padding to a four-byte boundary. The unmarshalling constructor reads the length
 * word, decodes the item and passes the length to skipPad to step over the padding.
 */
package com.solrilor.nfast.marshall;

/**
 * A M_NpkgRecord object.
 */
public class M_NpkgRecord implements Marshallable {
    public M_NpkgItem item;


    public M_NpkgRecord()
    {
    }

    public M_NpkgRecord(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        int length= (int) uctx.pullWord();

        item = new M_NpkgItem(uctx);
        uctx.skipPad(length);
    }

    public M_NpkgRecord(
        M_NpkgItem item)
    {
        this();
        this.item = item;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        if (null == item)
            throw new MarshallTypeError("Field item of M_NpkgRecord must not be null");

        int start=mctx.getPos();
        // A placeholder 0 reserves the length word; the real length is written back at start once
        // the item has been encoded.
        mctx.stuffWord(0);
        item.marshall(mctx);
        // The 4 excludes the length word itself; e.g. a 10-byte item gives length 10, 10&3 is 2,
        // so 2 pad bytes follow.
        int length=mctx.getPos()-start-4;
        mctx.pushWordAtPos(length,start);
        if((length&3)!=0)
            mctx.pad(4-(length&3));
    }

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".item");
        item.printout(pctx);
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
