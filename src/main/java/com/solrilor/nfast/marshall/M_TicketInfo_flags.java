/*
 * Checks and prints the flags word used by M_TicketInfo as a value of its own, stored in a long
 * and carried as one word. Its check is narrower than the one in M_TicketInfo: only the six named
 * bits are allowed, and any reserved high bit is rejected. toString and toInt handle one flag at a
 * time, and equals, hashCode and clone come from MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TicketInfo_flags implements Marshallable {
    public static final int f_hclientid = 1;
    public static final int f_destspace = 2;
    public static final int f_challenge = 4;
    public static final int f_AllowClient = 8;
    public static final int f_AllowSEEWorld = 16;
    public static final int f_AllowKernelClient = 65536;
    /**
     * 65567 is 0x1001f, the OR of all six named bits, and equals the mask check uses.
     */
    public static final long FLAGS = 65567l;
    /**
     * 4294901760 is 0xffff0000, the upper sixteen bits of the word.
     */
    public static final long RESERVED = 4294901760l;
    /**
     * 7 is hclientid, destspace and challenge together, the three bits that mark an optional
     * field.
     */
    public static final long PRESENT = 7l;
    long value;
    private static void check (long flags)
        throws MarshallTypeError
    {
        // Example: 65544 (AllowKernelClient plus AllowClient) passes, while 131072 is rejected
        // here even though M_TicketInfo would accept it.
        if (flags < 0 || (flags & ~0x1001fl) != 0) {
            throw new MarshallTypeError ("M_TicketInfo_flags contains unrecognized flags");
        }
    }
    public M_TicketInfo_flags (long flags)
        throws MarshallTypeError
    {
        check(flags);
        this.value = flags;
    }
    /**
     * value starts at 0, no flags set; check is not run but 0 would pass.
     */
    public M_TicketInfo_flags()
    { }
    public M_TicketInfo_flags (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError
    {
        long flags = uctx.pullWord();
        check(flags);
        this.value = flags;
    }
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        mctx.stuffWord(value);
    }
	public static void marshallNull (MarshallContext m)
        throws MarshallTypeError
	{
		throw new NullPointerException();
	}
    public void printout (PrintoutContext pctx) {
        pctx.println(toString(value));
    }
	public static void printoutNull (PrintoutContext p)
	{
		throw new NullPointerException();
	}
    /**
     * Names only a single flag; a combination such as 3 or the empty set 0 gives ???, so printout
     * of a multi-flag value shows ???.
     */
    public static String toString (long val) {
        switch((int)val) {
            case 1:
                return "hclientid";
            case 2:
                return "destspace";
            case 4:
                return "challenge";
            case 8:
                return "AllowClient";
            case 16:
                return "AllowSEEWorld";
            case 65536:
                return "AllowKernelClient";
            default:
                return "???";
        }
    }
    /**
     * Returns the bit for one flag name, or -1 if unknown; names are not split, so "hclientid
     * destspace" gives -1.
     */
    public static int toInt (String str) {
            if (str.compareTo("hclientid")==0) return 1;
            if (str.compareTo("destspace")==0) return 2;
            if (str.compareTo("challenge")==0) return 4;
            if (str.compareTo("AllowClient")==0) return 8;
            if (str.compareTo("AllowSEEWorld")==0) return 16;
            if (str.compareTo("AllowKernelClient")==0) return 65536;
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
}
