/*
 * Wraps a flags word for which no bits are defined, so check accepts only zero and throws on any
 * other word read or passed in. marshall writes the stored value, toString always gives "???", and
 * toInt always gives -1.
 */
package com.solrilor.nfast.marshall;

public class M_Act_NVMemUseLimit_Details_flags implements Marshallable {
    /**
     * Empty mask: ~0 covers every bit, so check accepts only 0.
     */
    public static final long FLAGS=0x0L;
    public static final long PRESENT=0x0L;

    long value;
    private static void check(long flags) throws MarshallTypeError {
        // E.g. 1 throws, as does any negative value; 0 is the only value that passes.
        if ((flags < 0) || ((flags & ~0x0L)!=0)) {
            throw new MarshallTypeError("M_Act_NVMemUseLimit_Details_flags contains unrecognized flags");
        }
    }

    public M_Act_NVMemUseLimit_Details_flags(long flags) throws MarshallTypeError {
        check(flags);
        this.value = flags;
    }

    public M_Act_NVMemUseLimit_Details_flags() {
    }

    public M_Act_NVMemUseLimit_Details_flags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        long flags=uctx.pullWord();
        check(flags);
        this.value = flags;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {
        mctx.stuffWord(this.value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    public static String toString(long val) {
        // No cases exist, so even the valid value 0 prints "???".
        switch((int) val) {
            default: return "???";
        }
    }

    public static int toInt(String name) {
        // Ignores name, since there is no flag name to match.
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * Null cannot be marshalled; callers get a NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
