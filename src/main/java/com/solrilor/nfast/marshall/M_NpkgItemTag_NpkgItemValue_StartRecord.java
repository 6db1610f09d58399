/*
 * Models the start-record item of the npkg item-value union: an M_Hash16 magic value and an M_Word
 * file version. The unmarshalling constructor reads magic and then fileversion, matching the order
 * marshall writes them. The value constructor takes a plain long for fileversion and wraps it in
 * M_Word. Equality, hashing and cloning use MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * A M_NpkgItemTag_NpkgItemValue_StartRecord object.
 */
public class M_NpkgItemTag_NpkgItemValue_StartRecord extends M_NpkgItemTag_NpkgItemValue
                                                     implements Marshallable {
    public M_Hash16 magic;
    public M_Word fileversion;


    public M_NpkgItemTag_NpkgItemValue_StartRecord()
    {
    }

    public M_NpkgItemTag_NpkgItemValue_StartRecord(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        magic = new M_Hash16(uctx);
        fileversion = new M_Word(uctx);
    }

    public M_NpkgItemTag_NpkgItemValue_StartRecord(
        M_Hash16 magic,
        long fileversion)
    {
        this();
        this.magic = magic;
        // Callers pass a bare number, and it is wrapped here so the field always holds an M_Word.
        this.fileversion = new M_Word(fileversion);
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
    {
        // Besides -1, only the tag 1735094350 is legal for this variant.
        if(lastTag!=-1 && lastTag!=1735094350)
            throw new MarshallTypeError("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_StartRecord, tag not legal value (got " + lastTag + ")");

        // magic has no null encoding and is rejected, whereas a null fileversion goes to
        // M_Word.marshallNull.
        if (null == magic)
            throw new MarshallTypeError("Field magic of M_NpkgItemTag_NpkgItemValue_StartRecord must not be null");
        magic.marshall(mctx);

        {
            if (null == fileversion) M_Word.marshallNull(mctx); else
                fileversion.marshall(mctx);
        }

    }

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
    {
        // This item itself cannot be encoded as null; both null helpers throw.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".magic");
        magic.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".fileversion");
        if (null == fileversion) M_Word.printoutNull(pctx); else
            fileversion.printout(pctx);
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
