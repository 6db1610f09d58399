package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

/**
 * Flags giving information about the world
 *
**/

public class NFKM_WorldInfo_flags implements Marshallable
{
  /** Audit logging active */
  public static final int f_AuditLogging             = 1;
  /** Enable restrictions to meet NSS/CCMTS-Sigg Network Device PP mode C */
  public static final int f_CommonCriteriaCMTSRestrictions = 2;
  /** Enable s13 restrictions implied by enforcing level 3. */
  public static final int f_FIPSLevel3Enforcedv2     = 4;
  /** Use only FIPS approved internal mechanisms (AES, ECDSA, ECDH) */
  public static final int f_UseFIPSApprovedInternalMechanisms = 8;
  /** world initialisation started (usable requires checked & recovery) */
  public static final int f_Initialized              = 65536;
  /** world has been initialised correctly */
  public static final int f_Usable                   = 131072;
  /** world has been opened with TokenRecovery */
  public static final int f_Recovery                 = 262144;
  /** world has been opened with NoCreate */
  public static final int f_ExistingClient           = 524288;
  /** world has been lifted to full FIPS 140 compliance */
  public static final int f_StrictFIPS140            = 1048576;
  /** world checking has been completed since opening the DB */
  public static final int f_Checked                  = 2097152;
  /** world has caught fire */
  public static final int f_Dead                     = 4194304;
  /** world can perform PIN recovery */
  public static final int f_PINRecovery              = 8388608;
  /** world is (attempting to) use real-time clock */
  public static final int f_RTC                      = 16777216;
  /** world has manipulated some NVRAM data in last session */
  public static final int f_NVRAM                    = 33554432;
  /** world has SEE_DEBUG enabled */
  public static final int f_SEEDebug                 = 67108864;
  /** world has SEE_DEBUG_FOR_ALL enabled */
  public static final int f_SEEDebugForAll           = 134217728;
  /** foreign token presentation occurs on a slot */
  public static final int f_ForeignTokenOpen         = 268435456;
  /** Always use strong primes in RSA keygen */
  public static final int f_AlwaysUseStrongPrimes    = 536870912;
  /** Disable support for using PKCS#1 padding */
  public static final int f_DisablePKCS1Padding      = 1073741824;
  /** Passphrase strength checking enabled */
  public static final int f_PpStrengthCheck          = -2147483648;

  // Mask of all known flag bits, and the required value of the bits outside it
  public static final long FLAGS = 0xffff000fL;
  /**
   * Not consulted by check. Only FLAGS decides which bits are allowed.
   */
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = 0x00000000L;

  long value; 

  /**
   * Bits 4 to 15 must be clear. For example, 0x10001 passes and 0x10 throws. Negative longs are
   * rejected, so bit 31 is only valid as the positive long 0x80000000L.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if((f >= 0) && ((f & ~FLAGS) == PRESENT)) return;
    throw new MarshallTypeError("NFKM_WorldInfo_flags contains unrecognized flags");
  }
 
  /** Construct NFKM_WorldInfo_flags from a long. */
  public NFKM_WorldInfo_flags(long f) throws MarshallTypeError
  {
    // Validated before storing.
    check(f);
    value = f;
  }

  /** Construct empty NFKM_WorldInfo_flags structure. */
  public NFKM_WorldInfo_flags()
  { ; }

  /** Unmarshall a NFKM_WorldInfo_flags from an unmarshalling context. */
  public NFKM_WorldInfo_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // pullWord supplies the word as a long. A word with any of bits 4 to 15 set throws here.
    long f = uctx.pullWord();
    check(f);
    value = f;
  }

  /** Marshall a NFKM_WorldInfo_flags into a marshalling context. */
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  { mctx.stuffWord(value); }

  /** Printout a string representation of a NFKM_WorldInfo_flags. */
  public void printout(PrintoutContext pctx)
  { pctx.println(toString(value)); }

  /**
   * The (int) cast maps 0x80000000L to Integer.MIN_VALUE, so it matches f_PpStrengthCheck.
   * Combinations and 0 give "???".
   */
  public static String toString(long val)
  {
    switch((int)val) {
      case f_AuditLogging: return "AuditLogging";
      case f_CommonCriteriaCMTSRestrictions: return "CommonCriteriaCMTSRestrictions";
      case f_FIPSLevel3Enforcedv2: return "FIPSLevel3Enforcedv2";
      case f_UseFIPSApprovedInternalMechanisms: return "UseFIPSApprovedInternalMechanisms";
      case f_Initialized: return "Initialized";
      case f_Usable: return "Usable";
      case f_Recovery: return "Recovery";
      case f_ExistingClient: return "ExistingClient";
      case f_StrictFIPS140: return "StrictFIPS140";
      case f_Checked: return "Checked";
      case f_Dead: return "Dead";
      case f_PINRecovery: return "PINRecovery";
      case f_RTC: return "RTC";
      case f_NVRAM: return "NVRAM";
      case f_SEEDebug: return "SEEDebug";
      case f_SEEDebugForAll: return "SEEDebugForAll";
      case f_ForeignTokenOpen: return "ForeignTokenOpen";
      case f_AlwaysUseStrongPrimes: return "AlwaysUseStrongPrimes";
      case f_DisablePKCS1Padding: return "DisablePKCS1Padding";
      case f_PpStrengthCheck: return "PpStrengthCheck";
    }
    return "???";
  }

  /**
   * f_PpStrengthCheck is returned as a negative int. Widening it to long sign-extends it, so check
   * rejects it unless it is first masked with 0xffffffffL. An unknown name returns -1.
   */
  public static int toInt(String str)
  {
    if(str.compareTo("AuditLogging") == 0) return f_AuditLogging;
    if(str.compareTo("CommonCriteriaCMTSRestrictions") == 0) return f_CommonCriteriaCMTSRestrictions;
    if(str.compareTo("FIPSLevel3Enforcedv2") == 0) return f_FIPSLevel3Enforcedv2;
    if(str.compareTo("UseFIPSApprovedInternalMechanisms") == 0) return f_UseFIPSApprovedInternalMechanisms;
    if(str.compareTo("Initialized") == 0) return f_Initialized;
    if(str.compareTo("Usable") == 0) return f_Usable;
    if(str.compareTo("Recovery") == 0) return f_Recovery;
    if(str.compareTo("ExistingClient") == 0) return f_ExistingClient;
    if(str.compareTo("StrictFIPS140") == 0) return f_StrictFIPS140;
    if(str.compareTo("Checked") == 0) return f_Checked;
    if(str.compareTo("Dead") == 0) return f_Dead;
    if(str.compareTo("PINRecovery") == 0) return f_PINRecovery;
    if(str.compareTo("RTC") == 0) return f_RTC;
    if(str.compareTo("NVRAM") == 0) return f_NVRAM;
    if(str.compareTo("SEEDebug") == 0) return f_SEEDebug;
    if(str.compareTo("SEEDebugForAll") == 0) return f_SEEDebugForAll;
    if(str.compareTo("ForeignTokenOpen") == 0) return f_ForeignTokenOpen;
    if(str.compareTo("AlwaysUseStrongPrimes") == 0) return f_AlwaysUseStrongPrimes;
    if(str.compareTo("DisablePKCS1Padding") == 0) return f_DisablePKCS1Padding;
    if(str.compareTo("PpStrengthCheck") == 0) return f_PpStrengthCheck;
    return -1;
  }
  public boolean equals(Object obj)
  { return MarshallContext.equals(this,obj); }
  public int hashCode()
  { return MarshallContext.hashCode(this); }
  public Object clone()
  { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p)
  { throw new NullPointerException(); }
}
