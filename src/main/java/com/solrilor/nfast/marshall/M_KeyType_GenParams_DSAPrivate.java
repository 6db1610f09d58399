/*
 * Encodes the same kind of parameter record as a flags word, a length word and then optional
 * values, with three known flag bits. Bit 0 guards dlg and bit 2 guards qhash, while bit 1,
 * Strict, has no field and travels only in the flags word. The constructor and marshall walk the
 * fields in the same order, and the two setters keep their bits in step with the fields.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_DSAPrivate extends M_KeyType_GenParams implements Marshallable
{
public long flags;

public static final int
    /* Set when dlg is given */
    flags_dlg=1<<0,
    flags_Strict=1<<1,
    /* Set when qhash is given */
    flags_qhash=1<<2;

/** Length for p in bits */
public M_Word lenbits;

/** DSA parameters to use */
public M_DSADiscreteLogGroup dlg;

/** DSA q generation hash to use or NULL */
public M_DSAGenerationHash qhash;

public M_KeyType_GenParams_DSAPrivate()
    {
    }

public M_KeyType_GenParams_DSAPrivate(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
    flags=context.pullWord();
    // Bits 0 to 2 are known, so any value above 7 or below 0, such as 8, is rejected before any
    // further field is read.
    if(flags<0 || (flags&~7)!=0)
        throw new MarshallTypeError("Field flags of M_KeyType_GenParams_DSAPrivate contains unrecognized flags");
    lenbits=new M_Word (context);
    if((flags&1)!=0l)
        dlg=new M_DSADiscreteLogGroup (context);
    // qhash is tied to bit 2, not bit 1, so a record with flags 2 carries only the flags and
    // lenbits.
    if((flags&4)!=0l)
        qhash=new M_DSAGenerationHash (context);
    }

/**
 * Strict can only be set through p_flags or by writing the field directly, because there is no
 * setter for it.
 */
public M_KeyType_GenParams_DSAPrivate(long p_flags,long p_lenbits)
    {
    this();
    flags=p_flags;
    lenbits=new M_Word(p_lenbits);
    }

/**
 * Only bit 0 is touched, so with Strict set (flags 2), a value makes flags 3 and null returns it
 * to 2.
 */
public M_KeyType_GenParams_DSAPrivate set_dlg (M_DSADiscreteLogGroup value)
    {
    dlg=value;
    if (value==null) flags&=~flags_dlg;
    else             flags|= flags_dlg;
    return this;
    }

public M_KeyType_GenParams_DSAPrivate set_qhash (M_DSAGenerationHash value)
    {
    qhash=value;
    if (value==null) flags&=~flags_qhash;
    else             flags|= flags_qhash;
    return this;
    }

public void marshall(MarshallContext context)
    throws MarshallTypeError
    {
    marshall(context,-1);
    }

public void marshall(MarshallContext context,int tag)
    throws MarshallTypeError
    {
    // Only an untagged call (-1) or tag 19 is accepted.
    if(tag!=-1 && tag!=19)
        throw new MarshallTypeError("While marshaling variadic field M_KeyType_GenParams_DSAPrivate, tag not legal value (got "+tag+")");
    if(flags<0 || (flags&~7)!=0)
        throw new MarshallTypeError("Field flags of M_KeyType_GenParams_DSAPrivate contains unrecognized flags");
    context.stuffWord(flags);
    if(lenbits==null) M_Word .marshallNull(context); else lenbits.marshall(context);
    if((flags&1)!=0) dlg.marshall(context);
    // The writing order must match the constructor's reading order: flags, lenbits, dlg, then
    // qhash.
    if((flags&4)!=0) qhash.marshall(context);
    }

/**
 * This type has no encoding for an absent record, so a null request always throws a
 * NullPointerException.
 */
public static void marshallNull(MarshallContext context) throws MarshallTypeError { throw new java.lang.NullPointerException(); }

public void printout(PrintoutContext context)
    {
    context.print(".flags= ");
    if ((flags&1)!=0) context.print("dlg "           );
    // Strict is printed even though it carries no field, so flags 6 prints ".flags= Strict qhash
    // 6".
    if ((flags&2)!=0) context.print("Strict "        );
    if ((flags&4)!=0) context.print("qhash "        );
    context.print(flags);
    context.println("");
    context.pushIndent(".lenbits");
    if(lenbits==null) M_Word .printoutNull(context); else lenbits.printout(context);
    context.popIndent();
    if((flags&1)!=0)
        {
        context.pushIndent(".dlg");
        dlg.printout(context);
        context.popIndent();
        }
    if((flags&4)!=0)
        {
        context.pushIndent(".qhash");
        qhash.printout(context);
        context.popIndent();
        }
    }

public static void printoutNull(PrintoutContext context) { throw new java.lang.NullPointerException(); }

public boolean equals(Object anotherObject) { return MarshallContext.equals (this,anotherObject); }
public int     hashCode()                   { return MarshallContext.hashCode(this             ); }
public Object  clone()                      { return MarshallContext.clone   (this             ); }
}
