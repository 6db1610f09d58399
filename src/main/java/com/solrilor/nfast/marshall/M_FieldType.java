/*
 * Maps the named field types to small integer codes and carries one such code through the wire
 * form and printouts. A value comes either from the long constructor, which validates it, or from
 * the unmarshalling constructor, which reads one word and validates it the same way. marshall
 * writes the stored int back as one word. toString and toInt convert between codes and names for
 * display and parsing, and both tables must stay in step with the constants.
 */
package com.solrilor.nfast.marshall;

public class M_FieldType implements Marshallable {
    
    /**
     * Codes run from 1 to 24 with 16 skipped. LIMIT is one past the highest code and matches the
     * upper bound used in check.
     */
    public static final int
        Prime = (int) 1L,
        Binary = (int) 2L,
        NISTfP192 = (int) 3L,
        NISTfP224 = (int) 4L,
        NISTfP256 = (int) 5L,
        NISTfP384 = (int) 6L,
        NISTfP521 = (int) 7L,
        NISTfB163 = (int) 8L,
        NISTfB233 = (int) 9L,
        NISTfB283 = (int) 10L,
        NISTfB409 = (int) 11L,
        NISTfB571 = (int) 12L,
        ANSIfB163 = (int) 13L,
        ANSIfB191 = (int) 14L,
        SECfP160 = (int) 15L,
        SECP256k1 = (int) 17L,
        BrainpoolP160 = (int) 18L,
        BrainpoolP224 = (int) 19L,
        BrainpoolP256 = (int) 20L,
        BrainpoolP320 = (int) 21L,
        BrainpoolP384 = (int) 22L,
        BrainpoolP512 = (int) 23L,
        BrainpoolP192 = (int) 24L,
        
        
        
        LIMIT = (int) 25L;
    
    /**
     * Accepts any value from 0 to 24, so 0 and 16 pass even though no constant names them. A value
     * of 25 or a negative word throws.
     */
    private static void check(long e) throws MarshallTypeError {
        if(e>=0 && e<25) return;
        throw new MarshallTypeError("M_FieldType must be >= 0 and < 25");
    }
    
    /**
     * Package-private, and left at 0 by the no-argument constructor, which does not call check.
     */
    int value;
    
    /**
     * The cast to int cannot lose bits because check has already limited e to 0..24.
     */
    public M_FieldType(long e) throws MarshallTypeError { check(e); value=(int)e; }
    public M_FieldType() { }
    public M_FieldType(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long e=uctx.pullWord();
        check(e);
        value=(int)e;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.println(toString(value));
    }

    /**
     * Values with no case, such as 0 or 16, print as ???. A long outside the int range is
     * truncated by the cast before matching.
     */
    public static String toString(long val) {
        switch((int)val) {
        case (int) 1L: return "Prime";
        case (int) 2L: return "Binary";
        case (int) 3L: return "NISTfP192";
        case (int) 4L: return "NISTfP224";
        case (int) 5L: return "NISTfP256";
        case (int) 6L: return "NISTfP384";
        case (int) 7L: return "NISTfP521";
        case (int) 8L: return "NISTfB163";
        case (int) 9L: return "NISTfB233";
        case (int) 10L: return "NISTfB283";
        case (int) 11L: return "NISTfB409";
        case (int) 12L: return "NISTfB571";
        case (int) 13L: return "ANSIfB163";
        case (int) 14L: return "ANSIfB191";
        case (int) 15L: return "SECfP160";
        case (int) 17L: return "SECP256k1";
        case (int) 18L: return "BrainpoolP160";
        case (int) 19L: return "BrainpoolP224";
        case (int) 20L: return "BrainpoolP256";
        case (int) 21L: return "BrainpoolP320";
        case (int) 22L: return "BrainpoolP384";
        case (int) 23L: return "BrainpoolP512";
        case (int) 24L: return "BrainpoolP192";
        default: return "???";
        }
    }

    /**
     * Matches exactly and is case-sensitive; for example "Brainpool512" without the P returns -1.
     * A null str throws NullPointerException from compareTo.
     */
    public static int toInt(String str) {
        if(str.compareTo("Prime")==0) return (int) 1L;
        if(str.compareTo("Binary")==0) return (int) 2L;
        if(str.compareTo("NISTfP192")==0) return (int) 3L;
        if(str.compareTo("NISTfP224")==0) return (int) 4L;
        if(str.compareTo("NISTfP256")==0) return (int) 5L;
        if(str.compareTo("NISTfP384")==0) return (int) 6L;
        if(str.compareTo("NISTfP521")==0) return (int) 7L;
        if(str.compareTo("NISTfB163")==0) return (int) 8L;
        if(str.compareTo("NISTfB233")==0) return (int) 9L;
        if(str.compareTo("NISTfB283")==0) return (int) 10L;
        if(str.compareTo("NISTfB409")==0) return (int) 11L;
        if(str.compareTo("NISTfB571")==0) return (int) 12L;
        if(str.compareTo("ANSIfB163")==0) return (int) 13L;
        if(str.compareTo("ANSIfB191")==0) return (int) 14L;
        if(str.compareTo("SECfP160")==0) return (int) 15L;
        if(str.compareTo("SECP256k1")==0) return (int) 17L;
        if(str.compareTo("BrainpoolP160")==0) return (int) 18L;
        if(str.compareTo("BrainpoolP224")==0) return (int) 19L;
        if(str.compareTo("BrainpoolP256")==0) return (int) 20L;
        if(str.compareTo("BrainpoolP320")==0) return (int) 21L;
        if(str.compareTo("BrainpoolP384")==0) return (int) 22L;
        if(str.compareTo("BrainpoolP512")==0) return (int) 23L;
        if(str.compareTo("BrainpoolP192")==0) return (int) 24L;
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode(){ return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /**
     * Throws at once, so a null M_FieldType field can be neither marshalled nor printed.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
