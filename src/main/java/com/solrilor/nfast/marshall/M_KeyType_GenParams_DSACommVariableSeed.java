/*
 * Reads and writes one key-generation parameter record laid out as a flags word, a length word,
 * then the optional iv and qhash values, each present only when its flag bit is set. The
 * unmarshalling constructor pulls fields in the same order that marshall stuffs them, so the two
 * must change together. The setters keep the flag bits in step with the optional fields, and
 * printout renders the same layout as indented text.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_DSACommVariableSeed extends M_KeyType_GenParams implements Marshallable
{
public long flags;

public static final int
    /* Set when iv is given */
    flags_iv=1<<0,
    /* Set when qhash is given */
    flags_qhash=1<<1;

/** Length for p in bits */
public M_Word lenbits;

/** DSA parameters to use or NULL */
public M_DSAInitValuesVarSeed iv;

/** DSA q generation hash to use or NULL */
public M_DSAGenerationHash qhash;

public M_KeyType_GenParams_DSACommVariableSeed()
    {
    }

public M_KeyType_GenParams_DSACommVariableSeed(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
    flags=context.pullWord();
    // Only bits 0 and 1 are known, so a negative word or a value such as 4 or 5 fails here before
    // any further field is read.
    if(flags<0 || (flags&~3)!=0)
        throw new MarshallTypeError("Field flags of M_KeyType_GenParams_DSACommVariableSeed contains unrecognized flags");
    lenbits=new M_Word (context);
    if((flags&1)!=0l)
        iv=new M_DSAInitValuesVarSeed (context);
    if((flags&2)!=0l)
        qhash=new M_DSAGenerationHash (context);
    }

/**
 * The optional fields start null and the flags are stored as given; set_iv and set_qhash fill the
 * fields and also set the matching bits.
 */
public M_KeyType_GenParams_DSACommVariableSeed(long p_flags,long p_lenbits)
    {
    this();
    flags=p_flags;
    lenbits=new M_Word(p_lenbits);
    }

/**
 * Assigns the field and sets or clears bit 0 to match, so flags 2 becomes 3 for a value and 2
 * again for null; returning this lets calls be chained.
 */
public M_KeyType_GenParams_DSACommVariableSeed set_iv (M_DSAInitValuesVarSeed value)
    {
    iv=value;
    if (value==null) flags&=~flags_iv;
    else             flags|= flags_iv;
    return this;
    }

public M_KeyType_GenParams_DSACommVariableSeed set_qhash (M_DSAGenerationHash value)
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
    // Only an untagged call (the -1 that the one-argument overload passes) or tag 55 is accepted.
    if(tag!=-1 && tag!=55)
        throw new MarshallTypeError("While marshaling variadic field M_KeyType_GenParams_DSACommVariableSeed, tag not legal value (got "+tag+")");
    // The flags are checked again because the public field may have changed after construction.
    if(flags<0 || (flags&~3)!=0)
        throw new MarshallTypeError("Field flags of M_KeyType_GenParams_DSACommVariableSeed contains unrecognized flags");
    context.stuffWord(flags);
    if(lenbits==null) M_Word .marshallNull(context); else lenbits.marshall(context);
    // These bit tests must match the ones in the constructor so that a reader consumes exactly
    // what was written.
    if((flags&1)!=0) iv.marshall(context);
    if((flags&2)!=0) qhash.marshall(context);
    }

/**
 * This type has no encoding for an absent record, so a null request always ends in a
 * NullPointerException.
 */
public static void marshallNull(MarshallContext context) throws MarshallTypeError { throw new java.lang.NullPointerException(); }

public void printout(PrintoutContext context)
    {
    context.print(".flags= ");
    // Names of the set bits are printed before the numeric value, so flags 3 prints ".flags= iv
    // qhash 3".
    if ((flags&1)!=0) context.print("iv "           );
    if ((flags&2)!=0) context.print("qhash "        );
    context.print(flags);
    context.println("");
    context.pushIndent(".lenbits");
    if(lenbits==null) M_Word .printoutNull(context); else lenbits.printout(context);
    context.popIndent();
    if((flags&1)!=0)
        {
        context.pushIndent(".iv");
        iv.printout(context);
        context.popIndent();
        }
    if((flags&2)!=0)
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
