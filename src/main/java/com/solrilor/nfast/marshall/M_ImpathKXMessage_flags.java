/*
 * Wraps a flags word whose check lets only 0 pass, so that it can be read, written and printed as
 * a marshallable value. FLAGS and PRESENT are both 0, toString maps every value to "???", and
 * toInt maps every string to -1.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathKXMessage_flags implements Marshallable {
        long value;
    /**
     * Rejects negatives and any set bit, because the mask ~0 leaves no bit allowed.
     */
    private static void check(long v) throws MarshallTypeError {
                if (!(v >= 0 && (v&~(0l))==0)) throw new MarshallTypeError("M_ImpathKXMessage_flags contains unrecognized flags");
    }
            public static final long FLAGS = 0l;
        public static final long PRESENT = 0l;
        /* NB: ensure that new "enum" constants don't have the same value as flags! */
            public M_ImpathKXMessage_flags(long v) throws MarshallTypeError { check(v); this.value = v; }
            /**
             * This constructor skips check, so value starts at 0, which would pass the check
             * anyway.
             */
            public M_ImpathKXMessage_flags() { }
    public M_ImpathKXMessage_flags(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError {
                long v = uc.pullWord();
                check(v);
                this.value = v;
            }
    public void marshall(MarshallContext mc) throws MarshallTypeError {
                mc.stuffWord(value);
            }
    public void printout(PrintoutContext pc) { pc.println(toString(value)); }
            public static String toString(long v) {
                switch((int)v) {
                default: return "???";
                }
            }
            public static int toInt(String s) {
                return -1;
            }
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mc) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
}
