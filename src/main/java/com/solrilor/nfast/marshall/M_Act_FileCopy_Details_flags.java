/*
 * Holds a flags word whose only permitted bit is 0x100, checked on construction from a number or
 * from the stream and written back unchanged by marshall. printout shows the name only when that
 * bit alone is set.
 */
package com.solrilor.nfast.marshall;

public class M_Act_FileCopy_Details_flags implements Marshallable {
    public static final int f_ChangeName=0x100;

    public static final long FLAGS=0x100L;
    public static final long RESERVED=0xffffff00L;
    public static final long PRESENT=0x0L;

    long value;
    private static void check(long flags) throws MarshallTypeError {
        // Any bit but 0x100 fails, so 0x1 throws while both 0 and 0x100 pass.
        if ((flags < 0) || ((flags & ~0x100L)!=0)) {
            throw new MarshallTypeError("M_Act_FileCopy_Details_flags contains unrecognized flags");
        }
    }

    public M_Act_FileCopy_Details_flags(long flags) throws MarshallTypeError {
        check(flags);
        this.value = flags;
    }

    /**
     * Leaves value at 0 without calling check, which 0 would pass anyway.
     */
    public M_Act_FileCopy_Details_flags() {
    }

    public M_Act_FileCopy_Details_flags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        long flags=uctx.pullWord();
        check(flags);
        this.value = flags;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {
        // No recheck here; the constructors are the only writers of value shown.
        mctx.stuffWord(this.value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    public static String toString(long val) {
        // 0x100 maps to "ChangeName"; 0, the only other valid value, prints "???".
        switch((int) val) {
            case f_ChangeName: return "ChangeName";
            default: return "???";
        }
    }

    public static int toInt(String name) {
        if (name.compareTo("ChangeName")==0) return f_ChangeName;
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
