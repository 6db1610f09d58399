/*
 * Carries binary field-type data: a flags word, a list of exponent words and an optional bignum
 * beta whose presence is signalled by bit 0 of flags. The unmarshalling constructor reads flags, a
 * count, that many words, then beta if the bit is set, and marshall writes in the same order so
 * the two stay symmetric. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_FieldType_Data_Binary extends M_FieldType_Data implements Marshallable
{
    public static final int flags_beta = (1<<0);
    /**
     * Mask of accepted flag bits, checked on both read and write; for example flags 0x3 is
     * rejected because 0x3 & ~0xffff0001 leaves bit 1 set.
     */
    public static final long FLAGS=0xffff0001L;
    public long flags;
    public M_Word[] exponents;
    public M_Bignum beta;

    public M_FieldType_Data_Binary ()
    {
    }

    public M_FieldType_Data_Binary (UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags=uc.pullWord();
        if ((flags<0)||((flags&(~FLAGS))!=0)) throw new MarshallTypeError ("Field flags of M_FieldType_Data_Binary contains unrecognized flags");
        long n_exponents_word=uc.pullWord();
        // The count must fit an int before the cast, so a word above Integer.MAX_VALUE raises an
        // error instead of becoming a negative length.
        if ((n_exponents_word<0)||(n_exponents_word>Integer.MAX_VALUE)) throw new MarshallTypeError ("Field n_exponents of M_FieldType_Data_Binary is out of range");
        int n_exponents=(int)n_exponents_word;
        java.util.ArrayList<M_Word> exponents__list=new java.util.ArrayList<M_Word>();
        for(int exponents__imax=n_exponents, exponents__i=0; exponents__i<exponents__imax; exponents__i++)
        {
            exponents__list.add(new M_Word(uc));
        }
        exponents=exponents__list.toArray(new M_Word[exponents__list.size()]);
        // Beta is read only when its bit is set and otherwise stays null, matching what marshall
        // writes.
        if ((flags&flags_beta)!=0) beta=new M_Bignum(uc);
    }

    public M_FieldType_Data_Binary (long flags, M_Word[] exponents)
    {
        // Beta is left unset and flags are stored as given, so the beta bit is not adjusted here;
        // set_beta is what keeps the two in step.
        this ();
        this.flags=flags;
        this.exponents=exponents;
    }
    
    /** Sets beta field of M_FieldType_Data_Binary object to param value and returns the object */
    public M_FieldType_Data_Binary set_beta(M_Bignum param)
    {
        beta=param;
        // Clearing the bit for a null beta means marshall will not try to write it.
        if (null==beta)
        {
            flags&= ~flags_beta;
        }
        else
        {
            flags|=flags_beta;
        }
        return this;
    }
    
    public void marshall (MarshallContext mc) throws MarshallTypeError
    {
        // Tag -1 is the untagged default and is handled the same as tag 2.
        marshall(mc,-1);
    }

    public void marshall (MarshallContext mc, int marshall_data__tag__) throws MarshallTypeError
    {
        switch(marshall_data__tag__)
        {
            case 2:  /* binary */
            case -1:
                if ((flags<0)||((flags&(~FLAGS))!=0)) throw new MarshallTypeError ("Field flags of M_FieldType_Data_Binary contains unrecognized flags");
                mc.stuffWord(flags);
                // A null array is written as a count of zero and no elements.
                int n_exponents=(exponents==null ? 0 : exponents.length);
                mc.stuffWord(n_exponents);
                for(int exponents__i=0, exponents__imax=n_exponents; exponents__i<exponents__imax; exponents__i++)
                {
                    // Each element is checked before writing, so the error names the index of the
                    // null member.
                    if (null==exponents[exponents__i]) throw new MarshallTypeError("Member "+exponents__i+" of field exponents of M_FieldType_Data_Binary must not be null");
                    exponents[exponents__i].marshall(mc);
                }
                if ((flags&flags_beta)!=0) beta.marshall(mc);
                break;
            default:
                throw new MarshallTypeError("While marshaling variadic field M_FieldType_Data_Binary, tag not legal value (got "+marshall_data__tag__+")");
        }
    }

    public void printout (PrintoutContext pc)
    {
        // The label "beta " is printed before the raw numeric flags value when the bit is set.
        pc.print(".flags= ");if ((flags&flags_beta)!=0) pc.print("beta ");
        pc.print(flags);pc.println("");
        int n_exponents=(exponents==null ? 0 : exponents.length);
        pc.println(".n_exponents= "+n_exponents);
        for(int exponents__i=0, exponents__imax=n_exponents; exponents__i<exponents__imax; exponents__i++)
        {
            pc.pushIndent(".exponents["+exponents__i+"]");
            exponents[exponents__i].printout(pc);
            pc.popIndent();
        }
        if ((flags&flags_beta)!=0)
        {
            pc.pushIndent(".beta=");
            beta.printout(pc);
            pc.popIndent();
        }
    }

    public boolean equals (Object o)
    {
        return MarshallContext.equals (this, o);
    }

    public int hashCode ()
    {
        return MarshallContext.hashCode (this);
    }

    public Object clone ()
    {
        return MarshallContext.clone (this);
    }

    public static void marshallNull (MarshallContext mc) throws MarshallTypeError
    {
        // Always throws, so a null instance of this type cannot be marshalled.
        throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext pc)
    {
        // Always throws, so a null instance cannot be printed.
        throw new NullPointerException ();
    }
}
