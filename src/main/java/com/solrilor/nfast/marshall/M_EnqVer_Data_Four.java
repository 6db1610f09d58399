package com.solrilor.nfast.marshall;

/**
 * Typed marshalling for C type union__EnqVer_Data containing Four.
 * Provides mechanisms for storing parsed C data structures in accordance with their
 * C language typedefs.
 */
public class M_EnqVer_Data_Four extends M_EnqVer_Data implements Marshallable {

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
     * Internal constructor
     */
    public M_EnqVer_Data_Four() {
    }

    /**
     * Unmarshalls an object of this type from a {@link UnmarshallContext} stream.
     * @param uctx the string
     * @throws UnmarshallNoDataLeft if at the end of the data stream
     * @throws MarshallTypeError if validation of data fails
     */
    public M_EnqVer_Data_Four(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // Four carries blocks one through four in order, which is Five without the fifth block.
        this.one = new M_EnquiryDataOne(uctx);
        this.two = new M_EnquiryDataTwo(uctx);
        this.three = new M_EnquiryDataThree(uctx);
        this.four = new M_EnquiryDataFour(uctx);
    }

    /**
     * Constructor with values for parameters.
     * @param one See {@link #one}
     * @param two See {@link #two}
     * @param three See {@link #three}
     * @param four See {@link #four}
     */
    public M_EnqVer_Data_Four(M_EnquiryDataOne one, M_EnquiryDataTwo two, M_EnquiryDataThree three, M_EnquiryDataFour four) {
        this();
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
    }
    
    /**
     * Marshalls an object of this type.
     * @param mctx the field is wrriten to here
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // -1 skips the tag check when this is marshalled outside a union.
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
            // This class is valid only for tag 4.
            if (tag != 4) {
                throw new MarshallTypeError("While marshaling variadic field M_EnqVer_Data_Four, tag not legal value (got " + tag + ")");
            }
        }
        // A field that is null fails only after the earlier fields have been written.
        if (null == this.one) {
            throw new MarshallTypeError("Field one of M_EnqVer_Data_Four must not be null");
        }
        this.one.marshall(mctx);
        if (null == this.two) {
            throw new MarshallTypeError("Field two of M_EnqVer_Data_Four must not be null");
        }
        this.two.marshall(mctx);
        if (null == this.three) {
            throw new MarshallTypeError("Field three of M_EnqVer_Data_Four must not be null");
        }
        this.three.marshall(mctx);
        if (null == this.four) {
            throw new MarshallTypeError("Field four of M_EnqVer_Data_Four must not be null");
        }
        this.four.marshall(mctx);
    }

    /**
     * Output pretty printable text to the supplied context
     * @param pctx the output sink
     */
    @Override
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".one");
        // A null field throws NullPointerException here.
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
