/*
 * Flags holder with no defined bits: check admits only 0, FLAGS and PRESENT are both 0, toString
 * returns ??? for every value and toInt returns -1 for every string. Input is validated by the
 * constructor taking a long and the one reading from the context, while marshall writes value as
 * stored.
 */
package com.solrilor.nfast.marshall;

public class M_ReadShareDetails_flags implements Marshallable {
    private static void check(long f) throws MarshallTypeError {
        if (f < 0) {
            throw new MarshallTypeError("M_ReadShareDetails_flags contains unrecognized flags");
        }
        // ~0L has every bit set, so any non-zero f fails here.
        if ((f & ~0L) != 0) {
            throw new MarshallTypeError("M_ReadShareDetails_flags contains unrecognized flags");
        }
    }

    /**
     * Stays 0 after the no-argument constructor, which is the only value check accepts.
     */
    long value;
    public static final long FLAGS     =    0x00000000;
    public static final long PRESENT   =    0x00000000;
    public M_ReadShareDetails_flags(long f)
        throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_ReadShareDetails_flags() { }
    public M_ReadShareDetails_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    /**
     * Does no check, so a non-zero value assigned from package code would be written unchanged.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }
    public static String toString(long val) {
        // With no case labels, even 0 prints as ???.
        switch ((int) val) {
            default: return "???";
        }
    }

    /**
     * str is never read, so even a null argument returns -1.
     */
    public static int toInt(String str) {
        return -1;
    }


    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
