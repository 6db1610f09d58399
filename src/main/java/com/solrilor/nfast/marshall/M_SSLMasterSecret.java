package com.solrilor.nfast.marshall;

import java.util.Arrays;

/** Marshalling template for byte[48].
 * <p>
 * The secret for a particular SSL session.
 * <p> */
public class M_SSLMasterSecret implements Marshallable {
    /** Default constructor.
     * <p> */
    public M_SSLMasterSecret() {
    }

    /** Constructor to unmarshall from an unmarshall connection,
     * raising an exception if there's a problem.
     * <p> */
    public M_SSLMasterSecret(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The secret is fixed at 48 bytes, so no length prefix is read; skipPad then consumes
        // whatever padding follows those 48 bytes.
        this.value = uc.pullBytes(48);
        uc.skipPad(48);
    }

    /** Convenience constructor initializing all fields.
     * <p> */
    public  M_SSLMasterSecret(byte[] value) {
        this.value = value;
    }

    /** Value.
     * <p>
     * The SSL master secret must be an array of 48 bytes. <p>
     */
    public byte[] value;

    /** Write a M_SSLMasterSecret as flat data, to an marshall.
     * <p>
     * Raises <tt>MarshallTypeError</tt> if there is an error.
     * <p> */
    public void marshall(MarshallContext mc) throws MarshallTypeError {
        if(null == this.value) throw new MarshallTypeError("M_SSLMasterSecret.value must not be null (expected a byte[48])");
        // Only exactly 48 bytes are written, with no length prefix, so a reader pulling 48 bytes
        // stays aligned with the stream.
        if(48 != this.value.length) throw new MarshallTypeError("M_SSLMasterSecret.value is wrong length (expected 48, got "+this.value.length+")");
        mc.addBytes(this.value);
    }

    /** Print a M_SSLMasterSecret for debugging.
     * <p> */
    public void printout(PrintoutContext pc) {
        pc.print("= ");
        pc.print(this.value);
    }

    /** Compare for equality.
     * <p>
     * Returns <tt>true</tt> if and only if the input object is a
     * M_SSLMasterSecret and all its fields are equal to
     * the fields of this M_SSLMasterSecret.
     * <p> */
    public boolean equals(Object o) {
        if(!(o instanceof M_SSLMasterSecret)) return false;
        M_SSLMasterSecret that = (M_SSLMasterSecret)o;
        // Compares contents, not array identity; two null values count as equal.
        return Arrays.equals(this.value, that.value);
    }

    /** Compute hash code.
     * <p>
     * Two equal M_SSLMasterSecret objects return the same result.
     * <p> */
    public int hashCode() {
        // Returns 0 for a null value, matching equals, where two nulls compare equal.
        if(null == this.value) return 0;
        int h = 0x1033C4D6;
        // Same polynomial hash as Arrays.hashCode but with a different seed, so equal contents
        // always give equal hashes.
        for(int i = 0; i < this.value.length; ++i) h = 31*h + this.value[i];
        return h;
    }

    /** Copy
     * <p> */
    public Object clone() {
        // A null value clones to a default instance whose value is also null.
        if(null == this.value) return new M_SSLMasterSecret();
        int a_value = this.value.length;
        // The copy has its own array, so changing the clone's bytes never changes the original.
        byte[] c_value = new byte[a_value];
        System.arraycopy(this.value, 0, c_value, 0, a_value);
        return new M_SSLMasterSecret(c_value);
    }

    /** Write a null pointer.
     * <p> */
    static public void marshallNull(MarshallContext mc) throws MarshallTypeError {
        throw new NullPointerException();
    }

    /** Print a null pointer.
     * <p> */
    static public void printoutNull(PrintoutContext pc) {
        throw new NullPointerException();
    }
}
