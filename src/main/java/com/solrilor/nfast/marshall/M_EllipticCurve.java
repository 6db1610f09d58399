package com.solrilor.nfast.marshall;

/**
 * Typed marshalling for C type EllipticCurve
 * Provides mechanisms for storing parsed C data structures in accordance with their
 * C language typedefs.
 */
public class M_EllipticCurve implements Marshallable {

    /**
     * C field type M_ECName
     */
    public long name;

    /**
     * C field type M_ECName_Data
     */
    public M_ECName_Data data;
    
    /**
     * Internal constructor
     */
    public M_EllipticCurve() {
    }

    /**
     * Unmarshalls an object of this type from a {@link UnmarshallContext} stream.
     * @param uctx the string
     * @throws UnmarshallNoDataLeft if at the end of the data stream
     * @throws MarshallTypeError if validation of data fails
     */
    public M_EllipticCurve(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.name = uctx.pullWord();
        // The tag must lie in 0 through 36 before it is dispatched. Tag 0 passes this check but
        // matches no case, so it falls to the default and is still rejected.
        if (this.name < 0 || this.name >= 37) {
            throw new MarshallTypeError("Field name of M_EllipticCurve must be >= 0 and < 37");
        }
        // Only tags 1 and 20 carry data, and they read Custom and CustomLCF respectively. Tag 21
        // and tag 0 throw in the default branch. For every other tag, data stays null.
        switch ((int)this.name) {
        case 1:
            this.data = new M_ECName_Data_Custom(uctx);
            break;
        case 20:
            this.data = new M_ECName_Data_CustomLCF(uctx);
            break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 22:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
            //Nothing
            break;
        default:
            throw new MarshallTypeError("Unrecognised tag " + this.name + " while unmarshaling variadic type");
        }
    }

    /**
     * Constructor with values for parameters.
     * @param name See {@link #name}
     * @param data See {@link #data}
     */
    public M_EllipticCurve(long name, M_ECName_Data data) {
        this();
        this.name = name;
        this.data = data;
    }
    
    /**
     * Marshalls an object of this type.
     * @param mctx the field is wrriten to here
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (this.name < 0 || this.name >= 37) {
            throw new MarshallTypeError("Field name of M_EllipticCurve must be >= 0 and < 37");
        }
        // The tag is written before the data is validated. If a later check throws, the tag has
        // already been emitted into mctx.
        mctx.stuffWord(this.name);
        // Tags without data
        if (this.name == 2 || this.name == 3 || this.name == 4
         || this.name == 5 || this.name == 6 || this.name == 7
         || this.name == 8 || this.name == 9 || this.name == 10
         || this.name == 11 || this.name == 12 || this.name == 13
         || this.name == 14 || this.name == 15 || this.name == 16
         || this.name == 17 || this.name == 18 || this.name == 19
         || this.name == 22 || this.name == 23 || this.name == 24
         || this.name == 25 || this.name == 26 || this.name == 27
         || this.name == 28 || this.name == 29 || this.name == 30
         || this.name == 31 || this.name == 32 || this.name == 33
         || this.name == 34 || this.name == 35 || this.name == 36) {
            // For the tags listed above, data must be null. This mirrors unmarshal, so that round
            // trips are symmetric.
            if (this.data != null) {
                throw new MarshallTypeError("Field data was expected to be null for the variadic type tag " + this.name);
            }
        } else {
            // This branch is reached for tags 0, 1, 20 and 21. Tags 0 and 21 never unmarshal, yet
            // if data is set they reach data.marshall here, and the tag check made there decides
            // the outcome.
            if (null == this.data) {
                throw new MarshallTypeError("Field data of M_EllipticCurve must not be null for the variadic type tag " + this.name);
            }
            this.data.marshall(mctx, (int)this.name);
        }
    }

    /**
     * Output pretty printable text to the supplied context
     * @param pctx the output sink
     */
    @Override
    public void printout(PrintoutContext pctx) {
        pctx.println(".name= " + M_ECName.toString(this.name) + " " + this.name);
        pctx.pushIndent(".data");
        // Tags that match no case print nothing under ".data". The outer indent is still popped
        // below.
        switch ((int)this.name) {
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 22:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
            /* Empty */
            pctx.println(" empty");
            break;
        case 1:
            pctx.pushIndent(".custom");
            // Printing assumes data was set for tags 1 and 20. A null data throws
            // NullPointerException here.
            this.data.printout(pctx);
            pctx.popIndent();
            break;
        case 20:
            pctx.pushIndent(".customlcf");
            this.data.printout(pctx);
            pctx.popIndent();
            break;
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
