/*
 * Holds the parameters of a prime field type: a flags word and the bignum p, written in that
 * order. It is the tag 1 case of the M_FieldType_Data union. The unmarshalling constructor reads
 * flags and then p, mirroring marshall.
 */
package com.solrilor.nfast.marshall;

public class M_FieldType_Data_Prime extends M_FieldType_Data implements Marshallable {
    public M_FieldType_Data_Prime() { }
    public M_FieldType_Data_Prime(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = uctx.pullWord();
        // The mask keeps only bits outside 0xffff0000, so any bit in the low 16 or above bit 31 is
        // rejected. For example 0x00010000 passes and 0x00000001 throws; negative words also
        // throw.
        if(flags<0 || (flags&~((long)0xffff0000L))!=0 ) throw new MarshallTypeError("Field flags of M_FieldType_Data_Prime contains unrecognized flags");
        p = new M_Bignum(uctx);
    }

    public long flags;
    public M_Bignum p;
    
    public M_FieldType_Data_Prime(long flags, M_Bignum p) {
        this();
        this.flags = flags;
        this.p = p;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        // -1 means no union tag was supplied, which skips the tag check below.
        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Only tag 1 or the -1 sentinel is accepted, which ties this class to one case of the
        // union.
        if(__last_tag!=-1 && __last_tag!=1) throw new MarshallTypeError("While marshaling variadic field M_FieldType_Data_Prime, tag not legal value (got "+__last_tag+")");
        // Checked again here because flags is public and may have been set directly after
        // construction.
        if(flags<0 || (flags&~((long)0xffff0000L))!=0 ) throw new MarshallTypeError("Field flags of M_FieldType_Data_Prime contains unrecognized flags");
        mctx.stuffWord(flags);
        if(p==null) M_Bignum.marshallNull(mctx); else p.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".p");
        if(p==null) M_Bignum.printoutNull(pctx); else p.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode(){ return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
