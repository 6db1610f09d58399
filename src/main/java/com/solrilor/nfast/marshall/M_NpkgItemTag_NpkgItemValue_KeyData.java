/*
 * Holds one key-data item of the npkg item-value union and converts it to and from its wire form.
 * The unmarshalling constructor reads keyname, use, hashid, kd and mech in that order, and
 * marshall writes them in the same order, so the two must change together. The word fields use and
 * mech are range-checked on both paths because they are public and can hold any long. Equality,
 * hashing and cloning go through MarshallContext. Both null helpers throw, so this item never has
 * a null encoding.
 */
package com.solrilor.nfast.marshall;

/**
 * A M_NpkgItemTag_NpkgItemValue_KeyData object.
 */
public class M_NpkgItemTag_NpkgItemValue_KeyData extends M_NpkgItemTag_NpkgItemValue
                                                 implements Marshallable {
    public M_ASCIIString keyname;
    public long use;
    public M_KeyHashEx hashid;
    public M_KeyData kd;
    public long mech;


    public M_NpkgItemTag_NpkgItemValue_KeyData()
    {
    }

    public M_NpkgItemTag_NpkgItemValue_KeyData(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        keyname = new M_ASCIIString(uctx);
        use = uctx.pullWord();
        // use must lie in 0..2, the same bound M_NpkgKeyUse enforces; a pulled 3 is rejected
        // before any later field is read.
        if (!(use >= 0 && use < 3))
            throw new MarshallTypeError("Field use of M_NpkgItemTag_NpkgItemValue_KeyData must be >= 0 and < 3");
        hashid = new M_KeyHashEx(uctx);
        kd = new M_KeyData(uctx);
        mech = uctx.pullWord();
        // mech must lie in 0..232; an out-of-range word aborts the whole item.
        if (!(mech >= 0 && mech < 233))
            throw new MarshallTypeError("Field mech of M_NpkgItemTag_NpkgItemValue_KeyData must be >= 0 and < 233");
    }

    public M_NpkgItemTag_NpkgItemValue_KeyData(
        M_ASCIIString keyname,
        long use,
        M_KeyHashEx hashid,
        M_KeyData kd,
        long mech)
    {
        this();
        this.keyname = keyname;
        this.use = use;
        this.hashid = hashid;
        this.kd = kd;
        this.mech = mech;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
    {
        // -1 comes from the one-argument overload; otherwise the caller's tag must be 3 for this
        // variant.
        if(lastTag!=-1 && lastTag!=3)
            throw new MarshallTypeError("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_KeyData, tag not legal value (got " + lastTag + ")");

        {
            // A null keyname is handed to M_ASCIIString.marshallNull, while a null hashid or kd is
            // rejected with MarshallTypeError.
            if (null == keyname) M_ASCIIString.marshallNull(mctx); else
                keyname.marshall(mctx);
        }

        if (!(use >= 0 && use < 3))
            throw new MarshallTypeError("Field use of M_NpkgItemTag_NpkgItemValue_KeyData must be >= 0 and < 3");
        mctx.stuffWord(use);

        if (null == hashid)
            throw new MarshallTypeError("Field hashid of M_NpkgItemTag_NpkgItemValue_KeyData must not be null");
        hashid.marshall(mctx);

        if (null == kd)
            throw new MarshallTypeError("Field kd of M_NpkgItemTag_NpkgItemValue_KeyData must not be null");
        kd.marshall(mctx);

        if (!(mech >= 0 && mech < 233))
            throw new MarshallTypeError("Field mech of M_NpkgItemTag_NpkgItemValue_KeyData must be >= 0 and < 233");
        mctx.stuffWord(mech);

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
        pctx.pushIndent(".keyname");
        if (null == keyname) M_ASCIIString.printoutNull(pctx); else
            keyname.printout(pctx);
        pctx.popIndent();
        // Prints the name from M_NpkgKeyUse and then the raw number, so use 1 appears as ".use=
        // FileSignature 1".
        pctx.println(".use= " + M_NpkgKeyUse.toString(use) + " " + use);
        pctx.pushIndent(".hashid");
        hashid.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".kd");
        kd.printout(pctx);
        pctx.popIndent();
        pctx.println(".mech= " + M_Mech.toString(mech) + " " + mech);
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
