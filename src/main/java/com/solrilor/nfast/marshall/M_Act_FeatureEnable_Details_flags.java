/*
 * Wraps a flags word restricted to bits 0x1 and 0x2, validating it whenever it is built from a
 * number or read from the stream. marshall writes the stored value as one word, and toString and
 * toInt convert between a single bit and its name.
 */
package com.solrilor.nfast.marshall;

public class M_Act_FeatureEnable_Details_flags implements Marshallable {
    public static final int f_SetSEEMachine=0x1;
    public static final int f_GenerateKLF=0x2;

    /**
     * Mask of every defined bit; check uses the same 0x3 as a literal.
     */
    public static final long FLAGS=0x3L;
    public static final long RESERVED=0xfffffffeL;
    public static final long PRESENT=0x0L;

    /**
     * Package-private; set only by the constructors, so it stays 0 after the no-argument one.
     */
    long value;
    private static void check(long flags) throws MarshallTypeError {
        // Negative values and bits outside 0x3 throw; e.g. 0x4 fails, 0x3 passes.
        if ((flags < 0) || ((flags & ~0x3L)!=0)) {
            throw new MarshallTypeError("M_Act_FeatureEnable_Details_flags contains unrecognized flags");
        }
    }

    public M_Act_FeatureEnable_Details_flags(long flags) throws MarshallTypeError {
        check(flags);
        this.value = flags;
    }

    public M_Act_FeatureEnable_Details_flags() {
    }

    public M_Act_FeatureEnable_Details_flags(UnmarshallContext uctx)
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
        // Matches the whole value, so only a single set bit gets a name: 0x3 or 0 prints "???".
        switch((int) val) {
            case f_SetSEEMachine: return "SetSEEMachine";
            case f_GenerateKLF: return "GenerateKLF";
            default: return "???";
        }
    }

    public static int toInt(String name) {
        if (name.compareTo("SetSEEMachine")==0) return f_SetSEEMachine;
        if (name.compareTo("GenerateKLF")==0) return f_GenerateKLF;
        // -1 for any unmatched name; matching is exact and case-sensitive.
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
