package com.solrilor.nfast.marshall;

/**
 * Typed marshalling for C type ECPoint
 * Provides mechanisms for storing parsed C data structures in accordance with their
 * C language typedefs.
 */
public class M_ECPoint implements Marshallable {

    /**
     * C field type M_Word
     */
    public long flags;

    /**
     * C field type M_FieldElement
     */
    public M_FieldElement x;

    /**
     * C field type M_FieldElement
     */
    public M_FieldElement y;

    /** M_ECPoint flag : Infinity */
    public static final int flags_Infinity = 1;
    
    /**
     * Internal constructor
     */
    public M_ECPoint() {
    }

    /**
     * Unmarshalls an object of this type from a {@link UnmarshallContext} stream.
     * @param uctx the string
     * @throws UnmarshallNoDataLeft if at the end of the data stream
     * @throws MarshallTypeError if validation of data fails
     */
    public M_ECPoint(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
        // Accepts bit 0 (Infinity) and the reserved high half 0xffff0000. For example, flags
        // 0x10001 passes but 0x2 is rejected. A negative long, which a 32-bit word should never
        // give, is rejected as well.
        if (this.flags < 0 || (this.flags & ~0xffff0001L) != 0) {
            throw new MarshallTypeError("Field flags of M_ECPoint contains unrecognized flags");
        }
        // The wire order is flags, then x, then y. marshall writes the fields in this same order,
        // so the two must change together.
        this.x = new M_FieldElement(uctx);
        this.y = new M_FieldElement(uctx);
    }

    /**
     * Constructor with values for parameters.
     * @param flags See {@link #flags}
     * @param x See {@link #x}
     * @param y See {@link #y}
     */
    public M_ECPoint(long flags, M_FieldElement x, M_FieldElement y) {
        this();
        this.flags = flags;
        this.x = x;
        this.y = y;
    }
    
    /**
     * Marshalls an object of this type.
     * @param mctx the field is wrriten to here
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // This check matches the one made on unmarshal, so a value that reads in will also write
        // out. It runs before anything is written, so a rejected point leaves no partial word in
        // the context.
        if (this.flags < 0 || (this.flags & ~0xffff0001L) != 0) {
            throw new MarshallTypeError("Field flags of M_ECPoint contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        if (this.x == null) {
            // A null coordinate goes to M_FieldElement.marshallNull, so the field type decides
            // whether null is allowed.
            M_FieldElement.marshallNull(mctx);
        } else {
            this.x.marshall(mctx);
        }
        if (this.y == null) {
            M_FieldElement.marshallNull(mctx);
        } else {
            this.y.marshall(mctx);
        }
    }

    /**
     * Output pretty printable text to the supplied context
     * @param pctx the output sink
     */
    @Override
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // The label is printed only when the Infinity bit is set. The raw number is always printed
        // after it, for example "Infinity 1".
        if ((this.flags & M_ECPoint_flags.f_Infinity) != 0) {
            pctx.print("Infinity ");
        }
        pctx.print(this.flags);
        pctx.println("");

        // Each pushIndent must be matched by a popIndent, or later fields print at the wrong
        // depth.
        pctx.pushIndent(".x");
        if (this.x == null) {
            M_FieldElement.printoutNull(pctx);
        } else {
            this.x.printout(pctx);
        }
        pctx.popIndent();

        pctx.pushIndent(".y");
        if (this.y == null) {
            M_FieldElement.printoutNull(pctx);
        } else {
            this.y.printout(pctx);
        }
        pctx.popIndent();
    }

    /**
    * Compares this object with another by way of {@link MarshallContext#equals}.
    *
    * @param o another object
    * @return true if the object is equal to this object
    */
	@Override
    public boolean equals(Object o) {
        return MarshallContext.equals(this, o);
    }

    /**
    * Calculates a hash code by way of {@link MarshallContext#hashCode}.
    * @return a hash code for this object, consistent with the definition of <code>equals(Object o)</code>
    */
	@Override
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

    /**
    * Clones this object by way of {@link MarshallContext#clone}.
    * @return a clone of this object
    */
	@Override
    public Object clone() {
        return MarshallContext.clone(this);
    }

    /**
     * A <code>null</code> object of this type cannot be marshalled.
     * @param m the marshalling context
     * @throws NullPointerException always
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        // A null point has no encoding. Callers that hold an optional M_ECPoint get a
        // NullPointerException here rather than a MarshallTypeError.
        throw new NullPointerException();
    }

    /**
     * A <code>null</code> object of this type cannot be printed.
     * @param pctx the output sink
     * @throws NullPointerException always
     */
    public static void printoutNull (PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
