/*
 * Wraps the 32-bit feature bitmask as a standalone marshallable value, checked by the same rule
 * M_FeatureInfo uses for its features field. It is read and written as one bare word with no
 * length prefix. toString and toInt translate between a single-bit value and its name, in the same
 * bit order that M_FeatureInfo.printout prints.
 */
package com.solrilor.nfast.marshall;

public class M_FeatureInfo_features
    implements Marshallable
{
    public static final int f_ForeignTokenOpen = 1;
    public static final int f_RemoteShare = 2;
    public static final int f_GeneralSEE = 4;
    public static final int f_ExportCGEA = 8;
    public static final int f_KISAAlgorithms = 16;
    public static final int f_StandardKM = 32;
    public static final int f_CANActivation = 64;
    public static final int f_CodeSafeSSL = 128;
    public static final int f_NTokenOnly = 256;
    public static final int f_EllipticCurve = 512;
    public static final int f_ModexpSpeedRating = 1024;
    public static final int f_ECCMQV = 2048;
    public static final int f_AcceleratedECC = 4096;
    public static final int f_SCAProtections = 8192;
    public static final int f_HSMBaseSpeed = 16384;
    public static final int f_HSMMidSpeed = 32768;
    public static final int f_HSMHighSpeed = 65536;
    public static final int f_reserved17 = 131072;
    public static final int f_reserved18 = 262144;
    public static final int f_reserved19 = 524288;
    public static final int f_FastRandom = 1048576;
    public static final int f_reserved21 = 2097152;
    public static final int f_reserved22 = 4194304;
    public static final int f_reserved23 = 8388608;
    public static final int f_reserved24 = 16777216;
    public static final int f_reserved25 = 33554432;
    public static final int f_reserved26 = 67108864;
    public static final int f_reserved27 = 134217728;
    public static final int f_reserved28 = 268435456;
    public static final int f_reserved29 = 536870912;
    public static final int f_reserved30 = 1073741824;
    /**
     * As an int this is negative; widened to long it becomes 0xFFFFFFFF80000000, which check
     * rejects. Bit 31 as a valid long value is 2147483648L.
     */
    public static final int f_reserved31 = -2147483648;

    /**
     * All 32 flag bits set, the same mask check applies.
     */
    public static final long FLAGS = 4294967295L;

    /**
     * Same value as FLAGS: every bit from 0 to 31.
     */
    public static final long RESERVED = 4294967295L;

   public static final long PRESENT = 0L;



    /**
     * Accepts only 0 to 4294967295: ~4294967295L isolates bits 32 to 63, and negative values are
     * refused separately.
     */
    private static void check(long f)
        throws MarshallTypeError
    {
        if(f < 0
           || (f & ~4294967295L) != 0)
            throw new MarshallTypeError("M_FeatureInfo_features contains unrecognized flags");
    }

    /**
     * Throws MarshallTypeError for values that do not fit in 32 bits, for example 4294967296L,
     * which is bit 32.
     */
    public M_FeatureInfo_features(long f)
        throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    /**
     * Package-private; the no-argument constructor leaves it at 0.
     */
    long value;

    public M_FeatureInfo_features()
    {
    }

    /**
     * Reads one word, without the length prefix that M_FeatureInfo uses, and validates it before
     * storing it.
     */
    public M_FeatureInfo_features(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        // Writes the stored word as is; values set through the constructors have already passed
        // check.
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx)
    {
        // Prints a single name, so any value with more than one bit set shows as "???".
        pctx.println(toString(value));
    }

    /**
     * The cast keeps the low 32 bits, so 2147483648L becomes -2147483648 and maps to reserved31,
     * while 4294967297L would become 1 and map to ForeignTokenOpen. Zero and values with several
     * bits set return "???".
     */
    public static String toString(long val)
    {
        switch((int)val) {
          case 1: return "ForeignTokenOpen";
          case 2: return "RemoteShare";
          case 4: return "GeneralSEE";
          case 8: return "ExportCGEA";
          case 16: return "KISAAlgorithms";
          case 32: return "StandardKM";
          case 64: return "CANActivation";
          case 128: return "CodeSafeSSL";
          case 256: return "NTokenOnly";
          case 512: return "EllipticCurve";
          case 1024: return "ModexpSpeedRating";
          case 2048: return "ECCMQV";
          case 4096: return "AcceleratedECC";
          case 8192: return "SCAProtections";
          case 16384: return "HSMBaseSpeed";
          case 32768: return "HSMMidSpeed";
          case 65536: return "HSMHighSpeed";
          case 131072: return "reserved17";
          case 262144: return "reserved18";
          case 524288: return "reserved19";
          case 1048576: return "FastRandom";
          case 2097152: return "reserved21";
          case 4194304: return "reserved22";
          case 8388608: return "reserved23";
          case 16777216: return "reserved24";
          case 33554432: return "reserved25";
          case 67108864: return "reserved26";
          case 134217728: return "reserved27";
          case 268435456: return "reserved28";
          case 536870912: return "reserved29";
          case 1073741824: return "reserved30";
          case -2147483648: return "reserved31";
        default: return "???";
        }
    }

    /**
     * Exact, case-sensitive match; returns -1 when no name matches. reserved31 maps to the
     * negative -2147483648, so callers must compare against -1 exactly and not treat every
     * negative result as a miss.
     */
    public static int toInt(String str)
    {
        if(str.compareTo("ForeignTokenOpen")==0) return 1;
        if(str.compareTo("RemoteShare")==0) return 2;
        if(str.compareTo("GeneralSEE")==0) return 4;
        if(str.compareTo("ExportCGEA")==0) return 8;
        if(str.compareTo("KISAAlgorithms")==0) return 16;
        if(str.compareTo("StandardKM")==0) return 32;
        if(str.compareTo("CANActivation")==0) return 64;
        if(str.compareTo("CodeSafeSSL")==0) return 128;
        if(str.compareTo("NTokenOnly")==0) return 256;
        if(str.compareTo("EllipticCurve")==0) return 512;
        if(str.compareTo("ModexpSpeedRating")==0) return 1024;
        if(str.compareTo("ECCMQV")==0) return 2048;
        if(str.compareTo("AcceleratedECC")==0) return 4096;
        if(str.compareTo("SCAProtections")==0) return 8192;
        if(str.compareTo("HSMBaseSpeed")==0) return 16384;
        if(str.compareTo("HSMMidSpeed")==0) return 32768;
        if(str.compareTo("HSMHighSpeed")==0) return 65536;
        if(str.compareTo("reserved17")==0) return 131072;
        if(str.compareTo("reserved18")==0) return 262144;
        if(str.compareTo("reserved19")==0) return 524288;
        if(str.compareTo("FastRandom")==0) return 1048576;
        if(str.compareTo("reserved21")==0) return 2097152;
        if(str.compareTo("reserved22")==0) return 4194304;
        if(str.compareTo("reserved23")==0) return 8388608;
        if(str.compareTo("reserved24")==0) return 16777216;
        if(str.compareTo("reserved25")==0) return 33554432;
        if(str.compareTo("reserved26")==0) return 67108864;
        if(str.compareTo("reserved27")==0) return 134217728;
        if(str.compareTo("reserved28")==0) return 268435456;
        if(str.compareTo("reserved29")==0) return 536870912;
        if(str.compareTo("reserved30")==0) return 1073741824;
        if(str.compareTo("reserved31")==0) return -2147483648;
        return -1;
    }

    /* ---------- general Object methods ---------- */

    public boolean equals(Object obj)
    {
        // Equality, hashing and copying are all handed to static helpers in MarshallContext.
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    /**
     * Marshalling a null instance always throws NullPointerException; there is no null encoding.
     */
    static public void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    static public void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
