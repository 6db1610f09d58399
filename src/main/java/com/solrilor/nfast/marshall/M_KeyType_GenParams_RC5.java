/*
 * Holds a rounds value and a length value as two words and converts them to and from the
 * marshalled form. The unmarshalling constructor reads rounds and then lenbytes, and marshall
 * writes them in that same order, so the two must stay matched. printout lists each field under
 * its own indent label. Equality, hashing and cloning go through the MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

/**
 * (M_KeyType_GenParams_RC5)
 *
 * Fields:
 *     M_Word rounds
 *     M_Word lenbytes
 *
 */
public class M_KeyType_GenParams_RC5 extends M_KeyType_GenParams implements Marshallable
{


    public M_Word rounds;
    public M_Word lenbytes;

    public void marshall(MarshallContext mc) throws MarshallTypeError
    {
        marshall(mc, -1);
    }

    public void marshall(MarshallContext mc, int tag) throws MarshallTypeError
    {
        // Accepts only -1 (sent by the one-argument overload) or 16. A call with 14, for example,
        // throws MarshallTypeError before any field is written.
        if (tag != -1 && tag != 16)
            throw new MarshallTypeError("While marshalling varadic field M_KeyType_GenParams_RC5, "
                    + "tag not legal value (got " + tag + ")");

        // A null field goes to M_Word.marshallNull instead of being dereferenced.
        if (rounds == null) {
        M_Word.marshallNull( mc );
        } else {
            rounds.marshall(mc);
        }
        if (lenbytes == null) {
        M_Word.marshallNull( mc );
        } else {
            lenbytes.marshall(mc);
        }
    }

    public void printout(PrintoutContext pc)
    {
        pc.pushIndent(".rounds");
        if (rounds == null) {
        M_Word.printoutNull( pc );
        } else {
            rounds.printout(pc);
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
    public M_KeyType_GenParams_RC5()
    {

    }

    public M_KeyType_GenParams_RC5( UnmarshallContext uc ) 
        throws  UnmarshallNoDataLeft,
            MarshallTypeError
    {
        // Either read may throw UnmarshallNoDataLeft if the input runs out.
        rounds = new M_Word(uc);
        lenbytes = new M_Word(uc);
    }

    public M_KeyType_GenParams_RC5 ( long roundsValue, long lenbytesValue  )
    {
        this();
        rounds = new M_Word(roundsValue);
        lenbytes = new M_Word(lenbytesValue);

    }

}
