package com.solrilor.nfast.marshall;

public class M_NSOPermsModeFlags implements Marshallable
{
    /** Forbid the use of non-FIPS 140 or FIPS 140 L1 mechs. */
    public static final int f_FIPS140Level3 = 0x00000001;
    /** Forbid the use of known weak RSA primes. */
    public static final int f_AlwaysUseStrongPrimes = 0x00000002;
    public static final int f_DisablePKCS1Padding = 0x00000004;
    /** revised proposed Level 3 enforcing flag */
    public static final int f_FIPSLevel3Enforcedv2 = 0x00000008;
    /** Common Criteria CMTS restrictions. */
    public static final int f_CommonCriteriaCMTSRestrictions = 0x00000010;
    /** Permit only strict SP800-56A */
    public static final int f_StrictSP80056Ar3 = 0x00000020;

    /**
     * FLAGS is 0x3F; check spells out the same OR rather than using FLAGS, so a new flag has to be
     * added in both places.
     */
    public static final long FLAGS =	M_NSOPermsModeFlags.f_FIPS140Level3
	| M_NSOPermsModeFlags.f_AlwaysUseStrongPrimes
	| M_NSOPermsModeFlags.f_DisablePKCS1Padding
	| M_NSOPermsModeFlags.f_FIPSLevel3Enforcedv2
	| M_NSOPermsModeFlags.f_CommonCriteriaCMTSRestrictions
	| M_NSOPermsModeFlags.f_StrictSP80056Ar3;
    /**
     * RESERVED and PRESENT are not used by check.
     */
    public static final long RESERVED = 0xFFFF0000L;
    public static final long PRESENT = 0x00000000;
    long value;
    private static void check(long f) throws MarshallTypeError
    {
        // Unlike M_NSOPerms, only the six defined bits are allowed, so 0x40 is rejected while 0x21
        // passes.
        if (!((f >= 0) && (f&~ (f_FIPS140Level3 | f_AlwaysUseStrongPrimes | f_DisablePKCS1Padding |f_FIPSLevel3Enforcedv2 | f_CommonCriteriaCMTSRestrictions | f_StrictSP80056Ar3) ) ==0))
        throw new MarshallTypeError("M_NSOPermsModeFlags contains unrecognized flags"); }
    public M_NSOPermsModeFlags(long f)
                                throws MarshallTypeError
    { check(f); value = f; }
    public M_NSOPermsModeFlags()
{
         	}

public M_NSOPermsModeFlags(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
{
        long f = uctx.pullWord();
        check(f);
        value = f;
}


public void marshall(MarshallContext mctx) throws MarshallTypeError
{
        // Writes without re-checking, relying on the checking constructors; the default
        // constructor gives 0, meaning no flags.
        mctx.stuffWord(value);
}

public void printout(PrintoutContext pctx)
{
        pctx.println(toString(value));
}

   public static String toString(long val)
    {
        // Names single flags only; a combination such as 0x3 or a zero value gives "???".
        switch((int)val)
        {

/* Forbid the use of non-FIPS 140 or FIPS 140 L1 mechs. */
case f_FIPS140Level3: return "FIPS140Level3";
/* Forbid the use of known weak RSA primes. */
case f_AlwaysUseStrongPrimes: return "AlwaysUseStrongPrimes";
case f_DisablePKCS1Padding: return "DisablePKCS1Padding";
/* revised proposed Level 3 enforcing flag */
case f_FIPSLevel3Enforcedv2: return "FIPSLevel3Enforcedv2";
/* Common Criteria CMTS restrictions. */
case f_CommonCriteriaCMTSRestrictions: return "CommonCriteriaCMTSRestrictions";
/* Permit only strict SP800-56A */
case f_StrictSP80056Ar3: return "StrictSP80056Ar3";
        }
        return "???";
    }

    /**
     * Returns the single flag's bit, or -1 for an unknown name; -1 would fail check.
     */
    public static int toInt(String str)
    {

/* Forbid the use of non-FIPS 140 or FIPS 140 L1 mechs. */
if(str.compareTo("FIPS140Level3")==0) return f_FIPS140Level3;
/* Forbid the use of known weak RSA primes. */
if(str.compareTo("AlwaysUseStrongPrimes")==0) return f_AlwaysUseStrongPrimes;
if(str.compareTo("DisablePKCS1Padding")==0) return f_DisablePKCS1Padding;
/* revised proposed Level 3 enforcing flag */
if(str.compareTo("FIPSLevel3Enforcedv2")==0) return f_FIPSLevel3Enforcedv2;
/* Common Criteria CMTS restrictions. */
if(str.compareTo("CommonCriteriaCMTSRestrictions")==0) return f_CommonCriteriaCMTSRestrictions;
/* Permit only strict SP800-56A */
if(str.compareTo("StrictSP80056Ar3")==0) return f_StrictSP80056Ar3;
        return -1;
    }

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }

public static void marshallNull(MarshallContext m) throws MarshallTypeError
{
    throw new NullPointerException();
}

public static void printoutNull(PrintoutContext p)
{
    throw new NullPointerException();
}
}
