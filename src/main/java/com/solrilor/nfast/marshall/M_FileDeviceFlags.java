/*
 * Holds a bit set of device kinds, one bit each for NVMem, PhysToken and SoftToken. Values are
 * checked against the combined mask on construction and on unmarshalling, then written back as one
 * word. toString and toInt translate single bits to names and back.
 */
package com.solrilor.nfast.marshall;

public class M_FileDeviceFlags implements Marshallable {
    
    public static final int
        f_NVMem = (int) 1L,
        f_PhysToken = (int) 2L,
        f_SoftToken = (int) 4L;
    
    /**
     * The union of the three bits, 1|2|4 = 7.
     */
    public static final long
        FLAGS = (long) 7L;
    
    public static final long
        RESERVED = (long) 4294967295L,
        PRESENT = (long) 0L;
    
    private static void check(long f) throws MarshallTypeError {
        // Any bit outside 7 throws. For example 5 (NVMem plus SoftToken) passes, while 8 is
        // rejected, as is a negative word.
        if(f<0 || (f&~(FLAGS))!=0) throw new MarshallTypeError("M_FileDeviceFlags contains unrecognized flags");
    }

    long value;
    public M_FileDeviceFlags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    /**
     * Leaves value at 0, meaning no bits are set.
     */
    public M_FileDeviceFlags() { }
    public M_FileDeviceFlags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f=uctx.pullWord();
        check(f);
        value=f;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.println(toString(value));
    }

    /**
     * Matches whole values only, so a combination such as 3 (NVMem plus PhysToken) and the empty
     * set 0 both print as ???.
     */
    public static String toString(long val) {
        switch((int)val) {
        case (int) 1L: return "NVMem";
        case (int) 2L: return "PhysToken";
        case (int) 4L: return "SoftToken";
        default: return "???";
        }
    }

    /**
     * Returns the bit for a single exact name and -1 for anything else; combined names are not
     * parsed.
     */
    public static int toInt(String str) {
        if(str.compareTo("NVMem")==0) return (int) 1L;
        if(str.compareTo("PhysToken")==0) return (int) 2L;
        if(str.compareTo("SoftToken")==0) return (int) 4L;
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode(){ return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
