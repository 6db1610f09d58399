/*
 * Wraps the flags word of a directory-listing reply, which has a single defined bit, Final, and
 * checks it before carrying it between the object and the word stream.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTListDir_Reply_flags implements Marshallable
{
    public static final int f_Final = 0x00000001;
    public static final long FLAGS = 0x0001;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x0000;
    long value;
    static private void check(long f) throws MarshallTypeError {
        // Rejects negative values and any bit other than 0x1, so the only values that can be
        // stored are 0 and 1.
        if((f >= 0) && ((f & ~0x0001) == 0))
            return;
	throw new MarshallTypeError("M_Cmd_FTListDir_Reply_flags contains unrecognized flags");
    }
    public M_Cmd_FTListDir_Reply_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_FTListDir_Reply_flags() { }
    public M_Cmd_FTListDir_Reply_flags(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError {
        // The word is read and checked before value is assigned, so a failing word throws from the
        // constructor and no object is returned.
        long f = uctx.pullWord();
        check(f);
        value = f;
    }
    public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
        mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
        // toString gives "Final" for 1 and "???" for 0, so an empty flags word prints as unknown.
        pctx.println(toString(value));
    }
    public static String toString(long w) {
        switch((int)w) {
        case 0x00000001: return "Final";
        default: return "???";
        }
    }
    public static int toInt(String name) {
        {   if(name.compareTo("Final")==0) return 0x00000001;   }
        return -1;
    }
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
