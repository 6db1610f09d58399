package com.solrilor.nfast.marshall;

/**
 * Typed marshalling for C type EncryptionParams
 * Provides mechanisms for storing parsed C data structures in accordance with their
 * C language typedefs.
 */
public class M_EncryptionParams implements Marshallable {

    /**
     * C field type M_KeyID
     */
    public M_KeyID key;

    /**
     * C field type M_IV
     */
    public M_IV iv;
    
    /**
     * Internal constructor
     */
    public M_EncryptionParams() {
    }

    /**
     * Unmarshalls an object of this type from a {@link UnmarshallContext} stream.
     * @param uctx the string
     * @throws UnmarshallNoDataLeft if at the end of the data stream
     * @throws MarshallTypeError if validation of data fails
     */
    public M_EncryptionParams(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The wire order is key, then iv.
        this.key = new M_KeyID(uctx);
        this.iv = new M_IV(uctx);
    }

    /**
     * Constructor with values for parameters.
     * @param key See {@link #key}
     * @param iv See {@link #iv}
     */
    public M_EncryptionParams(M_KeyID key, M_IV iv) {
        this();
        this.key = key;
        this.iv = iv;
    }
    
    /**
     * Marshalls an object of this type.
     * @param mctx the field is wrriten to here
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (this.key == null) {
            // A null key is passed to M_KeyID.marshallNull, so that type decides the outcome. A
            // null iv is always rejected with a MarshallTypeError.
            M_KeyID.marshallNull(mctx);
        } else {
            this.key.marshall(mctx);
        }
        if (null == this.iv) {
            throw new MarshallTypeError("Field iv of M_EncryptionParams must not be null");
        }
        this.iv.marshall(mctx);
    }

    /**
     * Output pretty printable text to the supplied context
     * @param pctx the output sink
     */
    @Override
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".key");
        if (this.key == null) {
            M_KeyID.printoutNull(pctx);
        } else {
            this.key.printout(pctx);
        }
        pctx.popIndent();

        pctx.pushIndent(".iv");
        // There is no null guard here. A null iv throws NullPointerException during printing,
        // where marshall would raise a MarshallTypeError.
        this.iv.printout(pctx);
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
