/*
 * Wraps a single flag word whose only defined bit is 0x0001, named MonitorImage. Both value-taking
 * constructors pass through check, while the no-argument constructor leaves the value at 0;
 * marshall writes the stored word as is. toString and toInt convert between numbers and names.
 */
package com.solrilor.nfast.marshall;

public class M_FirmwareFileInfo_flags implements Marshallable
{
    public static final int f_MonitorImage = 0x0001;

    public static final long PRESENT = 0;
    /**
     * FLAGS is the mask of every bit that check accepts.
     */
    public static final long FLAGS = 0x0001;

    long value;

    /**
     * A value passes only if it is non-negative and has no bits outside FLAGS, so 0 and 1 are the
     * only accepted values.
     */
    private static void check(long f) throws MarshallTypeError {
        if (!(f >= 0 &&
                (f & ~(FLAGS)) == 0))
            throw new MarshallTypeError(
                    "M_FirmwareFileInfo_flags contains unrecognized flags");
    }

    public M_FirmwareFileInfo_flags(long f) throws MarshallTypeError {
        check(f);
        this.value = f;
    }

    public M_FirmwareFileInfo_flags() {
    }

    public M_FirmwareFileInfo_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f;
        f = uctx.pullWord();
        check(f);
        this.value = f;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(this.value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /**
     * Matches the whole value, not single bits: 1 gives "MonitorImage", while 0 or any other
     * number gives "???".
     */
    public static String toString(long val) {
        switch ((int) val) {
            case f_MonitorImage:
                return "MonitorImage";

            default:
                return "???";
        }
    }

    /**
     * Returns -1 for any name other than "MonitorImage".
     */
    public static int toInt(String str) {
        if (str.compareTo("MonitorImage") == 0)
            return f_MonitorImage;

        return -1;
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
