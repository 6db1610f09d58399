/*
 * Carries a block of data bytes as one operation result variant; it is read from an
 * UnmarshallContext and written or printed through M_ByteBlock. A null data field is not rejected
 * but is passed to M_ByteBlock's static null handlers. This variant accepts more tag values than
 * its sibling results.
 */
package com.solrilor.nfast.marshall;


public class M_NVMemOpType_OpRes_Read extends M_NVMemOpType_OpRes implements Marshallable {

    public M_ByteBlock data;

    public M_NVMemOpType_OpRes_Read ()
    {
    }

    public M_NVMemOpType_OpRes_Read(UnmarshallContext rd)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        data = new M_ByteBlock(rd);
    }

    public M_NVMemOpType_OpRes_Read (M_ByteBlock data)
    {
        this();
        this.data = data;
    }

    public void marshall (MarshallContext wr)
        throws MarshallTypeError
    {
        marshall(wr,-1);
    }

    public void marshall (MarshallContext wr, int tagvalue)
        throws MarshallTypeError
    {
        // Accepts -1 for no tag, or any of 1, 8, 9, 10 and 11; a tag of 12, for example, throws
        // MarshallTypeError before any data is written.
        if (tagvalue != -1 && tagvalue != 1 && tagvalue != 8 && tagvalue != 9 && tagvalue != 10 && tagvalue != 11) 
            throw new MarshallTypeError
                ("While marshaling variadic field M_NVMemOpType_OpRes_Read, "
                + "tag not legal value (got "+tagvalue+")");
        // A null block goes to M_ByteBlock's null marshaller rather than raising
        // MarshallTypeError.
        if (data == null) M_ByteBlock.marshallNull(wr);
        else data.marshall(wr);
    }

    static public void marshallNull (MarshallContext wr)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void printout (PrintoutContext wr)
    {
        // Printing also hands a null block to M_ByteBlock's null printer, always inside the
        // ".data" indent.
        wr.pushIndent(".data"); if (data == null) M_ByteBlock.printoutNull(wr); else data.printout(wr); wr.popIndent();
    }

    static public void printoutNull (PrintoutContext wr)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object  _r) { return MarshallContext.equals(this,_r); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}
