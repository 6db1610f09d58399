/*
 * Wraps a single capability flag word as a value object and maps in both directions between each
 * flag's bit value and its name. The long constructor and the UnmarshallContext constructor both
 * pass through check, which refuses negatives, bits 0–3 and bits above 31. The no-argument
 * constructor leaves value at 0, which check would also accept. marshall writes value as one word
 * without testing it again. printout and toString name a value only when it is exactly one flag,
 * and toInt maps a name back to its bit.
 */
package com.solrilor.nfast.marshall;

public
class M_EnquiryDataFour_flags
implements Marshallable
{
    public static final int f_OrderlyClearUnit = 16;
    public static final int f_HasRTC = 32;
    public static final int f_HasNVRAM = 64;
    public static final int f_HasNSOPermsCmd = 128;
    public static final int f_ServerHasPollCmds = 256;
    public static final int f_FastPollSlotList = 512;
    public static final int f_HasSEE = 1024;
    public static final int f_HasKLF = 2048;
    public static final int f_HasShareACL = 4096;
    public static final int f_HasFeatureEnable = 8192;
    public static final int f_HasFileOp = 16384;
    public static final int f_HasPCIPush = 32768;
    public static final int f_HasKernelInterface = 65536;
    public static final int f_HasLongJobs = 131072;
    public static final int f_ServerHasLongJobs = 262144;
    public static final int f_AESModuleKeys = 524288;
    public static final int f_NTokenCmds = 1048576;
    public static final int f_JobFragmentation = 2097152;
    public static final int f_LongJobsPreferred = 4194304;
    public static final int f_Type2Smartcard = 8388608;
    public static final int f_ServerHasCreateClient = 16777216;
    public static final int f_HasInitialiseUnitEx = 33554432;
    public static final int f_AlwaysUseStrongPrimes = 67108864;
    public static final int f_Type3Smartcard = 134217728;
    public static final int f_HasKLF2 = 268435456;
    public static final int f_DisablePKCS1Padding = 536870912;
    public static final int f_DevelopmentFirmware = 1073741824;
    /**
     * Bit 31 as an int, hence negative. It equals what toString's (int) cast yields for
     * 0x80000000L, and it sign-extends if widened to long.
     */
    public static final int f_HasPCIPushPull = -2147483648;

    /**
     * FLAGS and RESERVED both equal the mask that check allows, bits 4–31; PRESENT is zero.
     */
    public static final long FLAGS = 0xFFFFFFF0L;
    public static final long RESERVED = 0xFFFFFFF0L;
    public static final long PRESENT = 0x00000000L;
    /**
     * Package-private, so code outside this package sets it only through the constructors. Code in
     * the same package can assign it directly without going through check.
     */
    long value;

    private static void check(long f)
    throws MarshallTypeError
    {
        // ~0xfffffff0L selects bits 0–3 and 32–63. For example, 0x40 passes, 0x41 fails on bit 0,
        // and 0x100000010 fails on bit 32.
        if (f<0 || (f & ~0xfffffff0L)!=0)
            throw new MarshallTypeError("M_EnquiryDataFour_flags contains unrecognized flags");
    }

    public M_EnquiryDataFour_flags (long f)
    throws MarshallTypeError
    {
        check(f);
        this.value = f;
    }

    public M_EnquiryDataFour_flags ()
    {
        // Leaves value at 0. That passes check but names no flag, so printout shows "???".
        ;
    }

    public M_EnquiryDataFour_flags (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Reads one word and validates it before assigning, so a rejected word never becomes this
        // object's value.
        long f = uctx.pullWord();
        check(f);
        this.value = f;
    }

    public void marshall (MarshallContext mctx)
    throws MarshallTypeError
    {
        // Writes value as it stands; its validity rests on the constructors having called check.
        mctx.stuffWord(value);
    }

    public void printout (PrintoutContext pctx)
    {
        // A combined value such as 48 (16|32) matches no case in toString, so this prints "???",
        // unlike the per-bit output of M_EnquiryDataFour.printout.
        pctx.println(toString(value));
    }

    public static String toString (long /* M_EnquiryDataFour_flags */ val)
    {
        // Narrowing to int keeps the low 32 bits, so 0x80000000L becomes -2147483648 and hits the
        // first case. Only exact single-bit values match; 0 and every combination fall through to
        // "???".
        switch ((int) val) {
            case -2147483648: return "HasPCIPushPull";/*-2147483648*/
            case 16: return "OrderlyClearUnit";/*16*/
            case 32: return "HasRTC";/*32*/
            case 64: return "HasNVRAM";/*64*/
            case 128: return "HasNSOPermsCmd";/*128*/
            case 256: return "ServerHasPollCmds";/*256*/
            case 512: return "FastPollSlotList";/*512*/
            case 1024: return "HasSEE";/*1024*/
            case 2048: return "HasKLF";/*2048*/
            case 4096: return "HasShareACL";/*4096*/
            case 8192: return "HasFeatureEnable";/*8192*/
            case 16384: return "HasFileOp";/*16384*/
            case 32768: return "HasPCIPush";/*32768*/
            case 65536: return "HasKernelInterface";/*65536*/
            case 131072: return "HasLongJobs";/*131072*/
            case 262144: return "ServerHasLongJobs";/*262144*/
            case 524288: return "AESModuleKeys";/*524288*/
            case 1048576: return "NTokenCmds";/*1048576*/
            case 2097152: return "JobFragmentation";/*2097152*/
            case 4194304: return "LongJobsPreferred";/*4194304*/
            case 8388608: return "Type2Smartcard";/*8388608*/
            case 16777216: return "ServerHasCreateClient";/*16777216*/
            case 33554432: return "HasInitialiseUnitEx";/*33554432*/
            case 67108864: return "AlwaysUseStrongPrimes";/*67108864*/
            case 134217728: return "Type3Smartcard";/*134217728*/
            case 268435456: return "HasKLF2";/*268435456*/
            case 536870912: return "DisablePKCS1Padding";/*536870912*/
            case 1073741824: return "DevelopmentFirmware";/*1073741824*/
        }
        return "???";
    }

    public static int toInt (String str)
    {
        // Matches names exactly and case-sensitively through compareTo. A null str throws
        // NullPointerException, and an unknown name returns -1, which check would reject as
        // negative. The HasPCIPushPull result is negative, so widening it straight to long for the
        // long constructor gives a value check rejects unless it is first masked with 0xFFFFFFFFL.
        if ((str.compareTo("HasPCIPushPull"))==0) return -2147483648;
        if ((str.compareTo("OrderlyClearUnit"))==0) return 16;
        if ((str.compareTo("HasRTC"))==0) return 32;
        if ((str.compareTo("HasNVRAM"))==0) return 64;
        if ((str.compareTo("HasNSOPermsCmd"))==0) return 128;
        if ((str.compareTo("ServerHasPollCmds"))==0) return 256;
        if ((str.compareTo("FastPollSlotList"))==0) return 512;
        if ((str.compareTo("HasSEE"))==0) return 1024;
        if ((str.compareTo("HasKLF"))==0) return 2048;
        if ((str.compareTo("HasShareACL"))==0) return 4096;
        if ((str.compareTo("HasFeatureEnable"))==0) return 8192;
        if ((str.compareTo("HasFileOp"))==0) return 16384;
        if ((str.compareTo("HasPCIPush"))==0) return 32768;
        if ((str.compareTo("HasKernelInterface"))==0) return 65536;
        if ((str.compareTo("HasLongJobs"))==0) return 131072;
        if ((str.compareTo("ServerHasLongJobs"))==0) return 262144;
        if ((str.compareTo("AESModuleKeys"))==0) return 524288;
        if ((str.compareTo("NTokenCmds"))==0) return 1048576;
        if ((str.compareTo("JobFragmentation"))==0) return 2097152;
        if ((str.compareTo("LongJobsPreferred"))==0) return 4194304;
        if ((str.compareTo("Type2Smartcard"))==0) return 8388608;
        if ((str.compareTo("ServerHasCreateClient"))==0) return 16777216;
        if ((str.compareTo("HasInitialiseUnitEx"))==0) return 33554432;
        if ((str.compareTo("AlwaysUseStrongPrimes"))==0) return 67108864;
        if ((str.compareTo("Type3Smartcard"))==0) return 134217728;
        if ((str.compareTo("HasKLF2"))==0) return 268435456;
        if ((str.compareTo("DisablePKCS1Padding"))==0) return 536870912;
        if ((str.compareTo("DevelopmentFirmware"))==0) return 1073741824;
        return -1;
    }

    public boolean equals (Object obj)
    {
        // Equality, hashing and cloning are handed to shared MarshallContext helpers.
        return MarshallContext.equals(this, obj);
    }

    public int hashCode ()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone ()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError
    {
        // This type has no null form. Writing or printing an absent one throws
        // NullPointerException.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext m)
    {
        throw new NullPointerException();
    }
}
