/*
 * Carries a 256-bit block as the IV for one mechanism variant and converts it to and from the
 * marshalled form. Marshalling emits the iv block alone, and the UnmarshallContext constructor
 * consumes one block back in the same order. Equality, hashing and cloning go through
 * MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

// MechIV_Generic256MACDetails
public class M_Mech_IV_Generic256MAC extends M_Mech_IV implements Marshallable {
    
    // Marshallable interface
    
    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        // Delegates with -1, the value that skips the tag check below.
        this.marshall(context, -1);
    }
    
    public void marshall(MarshallContext context, int whichTag)
        throws MarshallTypeError
    {
        // Accepted tags are -1 and 67 only; passing 65, for instance, throws before output starts.
        if ((whichTag != -1) && (whichTag != 67)) {
            throw new MarshallTypeError("While marshalling varadic field M_Mech_IV_Generic256MAC, tag not legal value (got " + whichTag + ")");
        }
        // Rejecting a null iv first keeps the context from receiving a partial record.
        if (iv == null) throw new MarshallTypeError("Field iv of M_Mech_IV_Generic256MAC must not be null");
        iv.marshall(context);
    }
    
    /* iv accessor */
    
    public M_Block256 iv;
    
    /* print me */
    
    /* [ * MechIV_Generic256MACDetails] */
    public void printout(PrintoutContext context)
    {
        // pushIndent and popIndent must stay paired so later fields print at the outer level.
        context.pushIndent(".iv");
        iv.printout(context);
        context.popIndent();
    }
    
    
    /* equality predicate & hash code */
    
    // [ * MechIV_Generic256MACDetails]
    /* [ * MechIV_Generic256MACDetails] */
    public boolean equals(Object o) {
        return MarshallContext.equals(this, o);
    }
    
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }
    
    public Object clone() {
        return MarshallContext.clone(this);
    }
    
    
    /* static Marshallable methods -- Marshalling & Printing */
    
    // null Marshalling & Printing
    public static void marshallNull(MarshallContext context)
        throws MarshallTypeError {
        // No encoding exists for a null instance, so this always throws.
        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext context) {
        throw new NullPointerException();
    }
    
    
    /* Constructors -- from a context */
    
    /* [ * MechIV_Generic256MACDetails] */
    public M_Mech_IV_Generic256MAC()
    {
        // This space is intentionally left blank
    }
    
    /* [ * MechIV_Generic256MACDetails] */
    public M_Mech_IV_Generic256MAC(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Reads exactly one 256-bit block, the same single field marshall writes.
        this.iv = new M_Block256(context);
    }
    
    
    /* Constructors -- all parameters */
    
    // [ * MechIV_Generic256MACDetails]
    public M_Mech_IV_Generic256MAC(M_Block256 iiv) {
        this();
        // A null block is stored without complaint here; marshall is where it gets rejected.
        iv = iiv;
    }
    
}
