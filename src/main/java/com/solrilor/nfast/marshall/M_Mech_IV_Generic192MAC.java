/*
 * Carries a 192-bit block as the IV for one mechanism variant and converts it to and from the
 * marshalled form. marshall writes only the iv block, and the UnmarshallContext constructor reads
 * one block back in the same order. Equality, hashing and cloning are handed to MarshallContext
 * helpers.
 */
package com.solrilor.nfast.marshall;

// MechIV_Generic192MACDetails
public class M_Mech_IV_Generic192MAC extends M_Mech_IV implements Marshallable {
    
    // Marshallable interface
    
    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        // -1 means no tag is being checked, so the guard in the two-argument overload lets it
        // through.
        this.marshall(context, -1);
    }
    
    public void marshall(MarshallContext context, int whichTag)
        throws MarshallTypeError
    {
        // Only -1 or tag 65 passes; for example, a call with 67 raises MarshallTypeError before
        // anything is written.
        if ((whichTag != -1) && (whichTag != 65)) {
            throw new MarshallTypeError("While marshalling varadic field M_Mech_IV_Generic192MAC, tag not legal value (got " + whichTag + ")");
        }
        // The null check comes before any output, so a missing iv fails without writing partial
        // data.
        if (iv == null) throw new MarshallTypeError("Field iv of M_Mech_IV_Generic192MAC must not be null");
        iv.marshall(context);
    }
    
    /* iv accessor */
    
    public M_Block192 iv;
    
    /* print me */
    
    /* [ * MechIV_Generic192MACDetails] */
    public void printout(PrintoutContext context)
    {
        // The ".iv" indent wraps the block's own output, and popIndent restores the outer level
        // for whatever prints next.
        context.pushIndent(".iv");
        iv.printout(context);
        context.popIndent();
    }
    
    
    /* equality predicate & hash code */
    
    // [ * MechIV_Generic192MACDetails]
    /* [ * MechIV_Generic192MACDetails] */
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
        // A null instance has no encoding here, so this throws on every call.
        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext context) {
        throw new NullPointerException();
    }
    
    
    /* Constructors -- from a context */
    
    /* [ * MechIV_Generic192MACDetails] */
    public M_Mech_IV_Generic192MAC()
    {
        // This space is intentionally left blank
    }
    
    /* [ * MechIV_Generic192MACDetails] */
    public M_Mech_IV_Generic192MAC(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The constructor reads exactly one 192-bit block, which mirrors what marshall writes.
        this.iv = new M_Block192(context);
    }
    
    
    /* Constructors -- all parameters */
    
    // [ * MechIV_Generic192MACDetails]
    public M_Mech_IV_Generic192MAC(M_Block192 iiv) {
        this();
        // The given block is stored as passed; a null is accepted here and is only rejected when
        // marshall runs.
        iv = iiv;
    }
    
}
