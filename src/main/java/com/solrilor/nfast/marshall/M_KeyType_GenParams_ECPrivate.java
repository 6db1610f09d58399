/*
 * Carries one mandatory curve value: unmarshalling reads it directly, marshalling writes only that
 * value, and printout shows it under ".curve".
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_ECPrivate extends M_KeyType_GenParams implements Marshallable
{
/** Elliptic curve to use */
public M_EllipticCurve curve;

public M_KeyType_GenParams_ECPrivate()
    {
    }

public M_KeyType_GenParams_ECPrivate(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
    curve=new M_EllipticCurve (context);
    }

public M_KeyType_GenParams_ECPrivate(M_EllipticCurve p_curve)
    {
    this();
    curve=p_curve;
    }

public void marshall(MarshallContext context)
    throws MarshallTypeError
    {
    marshall(context,-1);
    }

public void marshall(MarshallContext context,int tag)
    throws MarshallTypeError
    {
    // The same record is accepted under several tags, -1 for an untagged call and 45, 47, 48 or
    // 53, and any other value fails before anything is written.
    if(tag!=-1 && tag!=45 && tag!=47 && tag!=48 && tag!=53)
        throw new MarshallTypeError("While marshaling variadic field M_KeyType_GenParams_ECPrivate, tag not legal value (got "+tag+")");
    // A null curve is rejected with MarshallTypeError instead of being written as an absent value,
    // so nothing reaches the context.
    if(curve==null) throw new MarshallTypeError("Field curve of M_KeyType_GenParams_ECPrivate must not be null");
    curve.marshall(context);
    }

/**
 * This type has no encoding for an absent record, so a null request always throws a
 * NullPointerException.
 */
public static void marshallNull(MarshallContext context) throws MarshallTypeError { throw new java.lang.NullPointerException(); }

public void printout(PrintoutContext context)
    {
    context.pushIndent(".curve");
    curve.printout(context);
    context.popIndent();
    }

public static void printoutNull(PrintoutContext context) { throw new java.lang.NullPointerException(); }

public boolean equals(Object anotherObject) { return MarshallContext.equals (this,anotherObject); }
public int     hashCode()                   { return MarshallContext.hashCode(this             ); }
public Object  clone()                      { return MarshallContext.clone   (this             ); }
}
