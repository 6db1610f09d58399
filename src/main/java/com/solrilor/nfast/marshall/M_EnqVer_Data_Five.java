package com.solrilor.nfast.marshall;

/**
 * Typed marshalling for C type union__EnqVer_Data containing Five.
 * Provides mechanisms for storing parsed C data structures in accordance with their
 * C language typedefs.
 */
public class M_EnqVer_Data_Five extends M_EnqVer_Data implements Marshallable {

    /**
     * C field type M_EnquiryDataOne
     */
    public M_EnquiryDataOne one;

    /**
     * C field type M_EnquiryDataTwo
     */
    public M_EnquiryDataTwo two;

    /**
     * C field type M_EnquiryDataThree
     */
    public M_EnquiryDataThree three;

    /**
     * C field type M_EnquiryDataFour
     */
    public M_EnquiryDataFour four;

    /**
     * C field type M_EnquiryDataFive
     */
    public M_EnquiryDataFive five;
    
    /**
     * Internal constructor
     */
    public M_EnqVer_Data_Five() {
    }

    /**
     * Unmarshalls an object of this type from a {@link UnmarshallContext} stream.
     * @param uctx the string
     * @throws UnmarshallNoDataLeft if at the end of the data stream
     * @throws MarshallTypeError if validation of data fails
     */
    public M_EnqVer_Data_Five(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // Five is cumulative, so the stream carries blocks one through five in order. Changing
        // this order breaks compatibility with marshall.
        this.one = new M_EnquiryDataOne(uctx);
        this.two = new M_EnquiryDataTwo(uctx);
        this.three = new M_EnquiryDataThree(uctx);
        this.four = new M_EnquiryDataFour(uctx);
        this.five = new M_EnquiryDataFive(uctx);
    }

    /**
     * Constructor with values for parameters.
     * @param one See {@link #one}
     * @param two See {@link #two}
     * @param three See {@link #three}
     * @param four See {@link #four}
     * @param five See {@link #five}
     */
    public M_EnqVer_Data_Five(M_EnquiryDataOne one, M_EnquiryDataTwo two, M_EnquiryDataThree three, M_EnquiryDataFour four, M_EnquiryDataFive five) {
        this();
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
    }
    
    /**
     * Marshalls an object of this type.
     * @param mctx the field is wrriten to here
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // -1 means that no union tag applies, so the tag check is skipped.
        marshall(mctx, -1);
    }

    /**
     * Marshalls an object of this type with a defined tag.
     * @param mctx the field is wrriten to here
     * @param tag the variadic tag, or -1 for none
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx, int tag) throws MarshallTypeError {
        if (tag != -1 ) {
            // This class is valid only for tag 5. Any other tag is rejected before anything is
            // written.
            if (tag != 5) {
                throw new MarshallTypeError("While marshaling variadic field M_EnqVer_Data_Five, tag not legal value (got " + tag + ")");
            }
        }
        // Each null check runs just before its field is written. A null later field therefore
        // leaves the earlier fields already in mctx.
        if (null == this.one) {
            throw new MarshallTypeError("Field one of M_EnqVer_Data_Five must not be null");
        }
        this.one.marshall(mctx);
        if (null == this.two) {
            throw new MarshallTypeError("Field two of M_EnqVer_Data_Five must not be null");
        }
        this.two.marshall(mctx);
        if (null == this.three) {
            throw new MarshallTypeError("Field three of M_EnqVer_Data_Five must not be null");
        }
        this.three.marshall(mctx);
        if (null == this.four) {
            throw new MarshallTypeError("Field four of M_EnqVer_Data_Five must not be null");
        }
        this.four.marshall(mctx);
        if (null == this.five) {
            throw new MarshallTypeError("Field five of M_EnqVer_Data_Five must not be null");
        }
        this.five.marshall(mctx);
    }

    /**
     * Output pretty printable text to the supplied context
     * @param pctx the output sink
     */
    @Override
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".one");
        // There are no null guards here. A null block throws NullPointerException instead of the
        // MarshallTypeError raised by marshall.
        this.one.printout(pctx);
        pctx.popIndent();

        pctx.pushIndent(".two");
        this.two.printout(pctx);
        pctx.popIndent();

        pctx.pushIndent(".three");
        this.three.printout(pctx);
        pctx.popIndent();

        pctx.pushIndent(".four");
        this.four.printout(pctx);
        pctx.popIndent();

        pctx.pushIndent(".five");
        this.five.printout(pctx);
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
