/*
 * Holds two word-sized values and converts them to and from the marshalled form. The unmarshalling
 * constructor reads kbits and then lenbytes, and marshall writes them in that same order, so the
 * two orders must stay matched for a round trip to work. printout lists each field under its own
 * indent label. Equality, hashing and cloning are left to the MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

/**
 * (M_KeyType_GenParams_RC2)
 *
 * Fields:
 *     M_Word kbits     Effective key size
 *     M_Word lenbytes  Actual key size
 *
 */
public class M_KeyType_GenParams_RC2 extends M_KeyType_GenParams implements Marshallable
{


    public M_Word kbits;
    public M_Word lenbytes;

    public void marshall(MarshallContext mc) throws MarshallTypeError
    {
        marshall(mc, -1);
    }

    public void marshall(MarshallContext mc, int tag) throws MarshallTypeError
    {
        // Only -1 (sent by the one-argument overload) or 14 is accepted. Any other tag, for
        // example 16, throws MarshallTypeError before anything is written.
        if (tag != -1 && tag != 14)
            throw new MarshallTypeError("While marshalling varadic field M_KeyType_GenParams_RC2, "
                    + "tag not legal value (got " + tag + ")");

        // A null field goes to M_Word.marshallNull instead of being dereferenced.
        if (kbits == null) {
        M_Word.marshallNull( mc );
        } else {
            kbits.marshall(mc);
        }
        if (lenbytes == null) {
        M_Word.marshallNull( mc );
        } else {
            lenbytes.marshall(mc);
        }
    }

    public void printout(PrintoutContext pc)
    {
        pc.pushIndent(".kbits");
        if (kbits == null) {
        M_Word.printoutNull( pc );
        } else {
            kbits.printout(pc);
        }
        pc.popIndent();
        pc.pushIndent(".lenbytes");
        if (lenbytes == null) {
        M_Word.printoutNull( pc );
        } else {
            lenbytes.printout(pc);
        }
        pc.popIndent();

    }

    public boolean equals( Object o ) { return MarshallContext.equals( this, o ); }
    public int hashCode() {  return MarshallContext.hashCode( this ); }
    public Object clone() {  return MarshallContext.clone( this ); }

    /**
     * Both static null handlers throw NullPointerException, so a null reference of this type is
     * refused rather than encoded or printed.
     */
    public static void marshallNull( MarshallContext mc )  throws MarshallTypeError
    { throw new NullPointerException(); }
    public static void printoutNull( PrintoutContext pc )
    { throw new NullPointerException(); }

    /* Constructors */
    public M_KeyType_GenParams_RC2()
    {

    }

    public M_KeyType_GenParams_RC2( UnmarshallContext uc ) 
        throws  UnmarshallNoDataLeft,
            MarshallTypeError
    {
        // Either read may throw UnmarshallNoDataLeft if the input runs out.
        kbits = new M_Word(uc);
        lenbytes = new M_Word(uc);
    }

    public M_KeyType_GenParams_RC2 ( long kbitsValue, long lenbytesValue  )
    {
        this();
        kbits = new M_Word(kbitsValue);
        lenbytes = new M_Word(lenbytesValue);

    }

}
