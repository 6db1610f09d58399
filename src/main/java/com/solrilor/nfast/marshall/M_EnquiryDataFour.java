/*
 * Holds one 32-bit word of capability flags, which is read from and written to the marshalling
 * stream as a single word and printed as the names of its set bits. Decoding from an
 * UnmarshallContext and calling marshall apply the same range test, so a negative value, any of
 * bits 0–3 or any bit above 31 is refused in both directions. The long-argument constructor and
 * the public field skip that test, so a bad value is caught only when marshall runs.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataFour implements Marshallable
{
    /* nested constants */
    public static final int flags_OrderlyClearUnit = 16;
    public static final int flags_HasRTC = 32;
    public static final int flags_HasNVRAM = 64;
    public static final int flags_HasNSOPermsCmd = 128;
    public static final int flags_ServerHasPollCmds = 256;
    public static final int flags_FastPollSlotList = 512;
    public static final int flags_HasSEE = 1024;
    public static final int flags_HasKLF = 2048;
    public static final int flags_HasShareACL = 4096;
    public static final int flags_HasFeatureEnable = 8192;
    public static final int flags_HasFileOp = 16384;
    public static final int flags_HasPCIPush = 32768;
    public static final int flags_HasKernelInterface = 65536;
    public static final int flags_HasLongJobs = 131072;
    public static final int flags_ServerHasLongJobs = 262144;
    public static final int flags_AESModuleKeys = 524288;
    public static final int flags_NTokenCmds = 1048576;
    public static final int flags_JobFragmentation = 2097152;
    public static final int flags_LongJobsPreferred = 4194304;
    public static final int flags_Type2Smartcard = 8388608;
    public static final int flags_ServerHasCreateClient = 16777216;
    public static final int flags_HasInitialiseUnitEx = 33554432;
    public static final int flags_AlwaysUseStrongPrimes = 67108864;
    public static final int flags_Type3Smartcard = 134217728;
    public static final int flags_HasKLF2 = 268435456;
    public static final int flags_DisablePKCS1Padding = 536870912;
    public static final int flags_DevelopmentFirmware = 1073741824;
    /**
     * As an int literal this is bit 31 and so is negative. In the long expressions below it
     * sign-extends to a mask that also covers bits 32–63. An accepted flags value has none of
     * those upper bits, so the test still sees only bit 31.
     */
    public static final int flags_HasPCIPushPull = -2147483648;

    /* the value of each field */

    public long flags;

    /* constructors */

    public M_EnquiryDataFour ()
        {
        }

    /**
     * Reads exactly one word and validates it before the object is usable. The mask ~0xfffffff0L
     * selects bits 0–3 and 32–63, so 16 and 0xFFFFFFF0 pass, while 1, 8 and 0x100000000 throw
     * MarshallTypeError; a negative word is rejected as well.
     */
    public M_EnquiryDataFour (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
        {
            flags = uctx.pullWord();
            if (flags < 0 || (flags & ~0xfffffff0L) !=0 )
                throw new MarshallTypeError("Field flags of M_EnquiryDataFour contains unrecognized flags");
        }

   /**
    * Stores the value without checking it. The range test first runs in marshall, so a bad value
    * built here surfaces only when the object is written.
    */
   public M_EnquiryDataFour (
        long flags
       )
     {
        this ();
        this.flags = flags;
     }


    /* marshall */
    public void marshall (MarshallContext mctx) throws MarshallTypeError
        {
            // The decode-time test is repeated because flags is public and the long constructor
            // does not check it. A failure throws before stuffWord, so this method writes nothing
            // for a rejected value.
            if (flags < 0 || (flags & ~0xfffffff0L) != 0)
                throw new MarshallTypeError("Field flags of M_EnquiryDataFour contains unrecognized flags");
            mctx.stuffWord(flags);
        }


    /* printout */
    public void printout (PrintoutContext pctx)
        {
            // Prints a name for each known bit that is set, in ascending bit order, then the raw
            // number; flags 48 prints OrderlyClearUnit HasRTC and then 48. No range test runs
            // here, so an out-of-range value is printed rather than thrown.
            pctx.print(".flags= ");
            if ( (flags & flags_OrderlyClearUnit ) != 0)
                pctx.print("OrderlyClearUnit ");
            if ( (flags & flags_HasRTC ) != 0)
                pctx.print("HasRTC ");
            if ( (flags & flags_HasNVRAM ) != 0)
                pctx.print("HasNVRAM ");
            if ( (flags & flags_HasNSOPermsCmd ) != 0)
                pctx.print("HasNSOPermsCmd ");
            if ( (flags & flags_ServerHasPollCmds ) != 0)
                pctx.print("ServerHasPollCmds ");
            if ( (flags & flags_FastPollSlotList ) != 0)
                pctx.print("FastPollSlotList ");
            if ( (flags & flags_HasSEE ) != 0)
                pctx.print("HasSEE ");
            if ( (flags & flags_HasKLF ) != 0)
                pctx.print("HasKLF ");
            if ( (flags & flags_HasShareACL ) != 0)
                pctx.print("HasShareACL ");
            if ( (flags & flags_HasFeatureEnable ) != 0)
                pctx.print("HasFeatureEnable ");
            if ( (flags & flags_HasFileOp ) != 0)
                pctx.print("HasFileOp ");
            if ( (flags & flags_HasPCIPush ) != 0)
                pctx.print("HasPCIPush ");
            if ( (flags & flags_HasKernelInterface ) != 0)
                pctx.print("HasKernelInterface ");
            if ( (flags & flags_HasLongJobs ) != 0)
                pctx.print("HasLongJobs ");
            if ( (flags & flags_ServerHasLongJobs ) != 0)
                pctx.print("ServerHasLongJobs ");
            if ( (flags & flags_AESModuleKeys ) != 0)
                pctx.print("AESModuleKeys ");
            if ( (flags & flags_NTokenCmds ) != 0)
                pctx.print("NTokenCmds ");
            if ( (flags & flags_JobFragmentation ) != 0)
                pctx.print("JobFragmentation ");
            if ( (flags & flags_LongJobsPreferred ) != 0)
                pctx.print("LongJobsPreferred ");
            if ( (flags & flags_Type2Smartcard ) != 0)
                pctx.print("Type2Smartcard ");
            if ( (flags & flags_ServerHasCreateClient ) != 0)
                pctx.print("ServerHasCreateClient ");
            if ( (flags & flags_HasInitialiseUnitEx ) != 0)
                pctx.print("HasInitialiseUnitEx ");
            if ( (flags & flags_AlwaysUseStrongPrimes ) != 0)
                pctx.print("AlwaysUseStrongPrimes ");
            if ( (flags & flags_Type3Smartcard ) != 0)
                pctx.print("Type3Smartcard ");
            if ( (flags & flags_HasKLF2 ) != 0)
                pctx.print("HasKLF2 ");
            if ( (flags & flags_DisablePKCS1Padding ) != 0)
                pctx.print("DisablePKCS1Padding ");
            if ( (flags & flags_DevelopmentFirmware ) != 0)
                pctx.print("DevelopmentFirmware ");
            if ( (flags & flags_HasPCIPushPull ) != 0)
                pctx.print("HasPCIPushPull ");
            pctx.print(flags);
            pctx.println("");
        }


    /* standard methods */
    public boolean equals (Object obj)
        {
            // Equality, hashing and cloning are handed to shared MarshallContext helpers rather
            // than comparing flags here.
            return MarshallContext.equals (this, obj);
        }

    public int hashCode ()
        {
            return MarshallContext.hashCode (this);
        }

    public Object clone ()
        {
            return MarshallContext.clone (this);
        }


    /* static methods for nulls */
    public static void marshallNull (MarshallContext m) throws MarshallTypeError
        {
            // This type has no encoding for an absent value. Writing or printing a null one throws
            // NullPointerException, and a containing structure that routes a null field here fails
            // at that point.
            throw new NullPointerException();
        }

    public static void printoutNull (PrintoutContext p)
        {
            throw new NullPointerException();
        }

}
