/*
 * Wraps a single flags word laid out like the f field of NFKM_InitWorldParams, checks it when
 * constructed, and encodes it as one word. The static toString and toInt translate between one
 * flag bit and its name, and printout shows the value through toString. Equality, hashing and
 * cloning are handed to MarshallContext.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_InitWorldParams_f
  implements Marshallable
{
  public static final int f_StrictFIPS140 = 1;
  public static final int f_Recovery = 2;
  public static final int f_TokParams = 4;
  public static final int f_PINRecovery = 8;
  public static final int f_RTC = 16;
  public static final int f_NVRAM = 32;
  public static final int f_SEEDebug = 64;
  public static final int f_SEEDebugForAll = 128;
  public static final int f_Defaults = 256;
  public static final int f_FTO = 512;
  public static final int f_SetKMType = 1024;
  public static final int f_NSOTimeOut = 2048;
  public static final int f_PpMin = 4096;
  public static final int f_CipherSuite = 8192;
  public static final int f_InvertUseStrongPrimes = 16384;
  public static final int f_DisablePKCS1Padding = 32768;
  public static final int f_PpStrengthCheck = 65536;
  public static final int f_FIPSLevel3Enforcedv2 = 131072;
  public static final int f_UseFIPSApprovedInternalMechanisms = 262144;
  public static final int f_AuditLogging = 524288;
  public static final int f_CommonCriteriaCMTSRestrictions = 1048576;
  public static final int f_MaxAuth = 2097152;
  public static final int f_MaxTime = 4194304;
  /**
   * The union of all 23 f_ bits: 1 + 2 + ... + 4194304 = 2^23 - 1 = 8388607, exactly the bits that
   * check lets through.
   */
  public static final long FLAGS = 8388607L;
  public static final long PRESENT = 0L;
  /**
   * Set only by the constructors in this class; it stays 0 under the no-argument constructor.
   */
  long value;
  
  /**
   * The same test NFKM_InitWorldParams applies to its f field; sign extension of 0xFF800000 makes
   * it reject any bit above those in FLAGS, and any negative value.
   */
  private static void check(long f)
    throws MarshallTypeError
  {
    if ((f < 0L) || (((f & 0xFF800000) != 0L))) throw new MarshallTypeError("NFKM_InitWorldParams_f contains unrecognized flags");
  }
  
  public NFKM_InitWorldParams_f(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }
  
  public NFKM_InitWorldParams_f() {
  }
  /**
   * Pulls one word and checks it before assigning, so a rejected value never reaches value.
   */
  public NFKM_InitWorldParams_f(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    long f = uctx.pullWord();
    check(f);
    value = f;
  }
  
  /**
   * Does not re-check value, because the constructors in this class have already checked it or
   * left it at 0.
   */
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    mctx.stuffWord(value);
  }
  
  /**
   * Prints a name only when value is exactly one flag; a combination such as 3 prints "???",
   * because toString matches single bits only.
   */
  public void printout(PrintoutContext pctx) {
    pctx.println(toString(value));
  }
  
  /**
   * Maps one flag bit to its name, so toString(8192) returns "CipherSuite"; zero, any combination
   * such as 8193, or any other value falls through to "???".
   */
  public static String toString(long val) {
    switch ((int)val) {
    case 1:  return "StrictFIPS140";
    case 2:  return "Recovery";
    case 4:  return "TokParams";
    case 8:  return "PINRecovery";
    case 16:  return "RTC";
    case 32:  return "NVRAM";
    case 64:  return "SEEDebug";
    case 128:  return "SEEDebugForAll";
    case 256:  return "Defaults";
    case 512:  return "FTO";
    case 1024:  return "SetKMType";
    case 2048:  return "NSOTimeOut";
    case 4096:  return "PpMin";
    case 8192:  return "CipherSuite";
    case 16384:  return "InvertUseStrongPrimes";
    case 32768:  return "DisablePKCS1Padding";
    case 65536:  return "PpStrengthCheck";
    case 131072:  return "FIPSLevel3Enforcedv2";
    case 262144:  return "UseFIPSApprovedInternalMechanisms";
    case 524288:  return "AuditLogging";
    case 1048576:  return "CommonCriteriaCMTSRestrictions";
    case 2097152:  return "MaxAuth";
    case 4194304:  return "MaxTime";
    }
    return "???";
  }
  /**
   * The inverse of toString for the 23 names, matched exactly and case-sensitively; "recovery" or
   * any unknown string returns -1, and a null str throws NullPointerException from compareTo.
   */
  public static int toInt(String str) {
    if (str.compareTo("StrictFIPS140") == 0) return 1;
    if (str.compareTo("Recovery") == 0) return 2;
    if (str.compareTo("TokParams") == 0) return 4;
    if (str.compareTo("PINRecovery") == 0) return 8;
    if (str.compareTo("RTC") == 0) return 16;
    if (str.compareTo("NVRAM") == 0) return 32;
    if (str.compareTo("SEEDebug") == 0) return 64;
    if (str.compareTo("SEEDebugForAll") == 0) return 128;
    if (str.compareTo("Defaults") == 0) return 256;
    if (str.compareTo("FTO") == 0) return 512;
    if (str.compareTo("SetKMType") == 0) return 1024;
    if (str.compareTo("NSOTimeOut") == 0) return 2048;
    if (str.compareTo("PpMin") == 0) return 4096;
    if (str.compareTo("CipherSuite") == 0) return 8192;
    if (str.compareTo("InvertUseStrongPrimes") == 0) return 16384;
    if (str.compareTo("DisablePKCS1Padding") == 0) return 32768;
    if (str.compareTo("PpStrengthCheck") == 0) return 65536;
    if (str.compareTo("FIPSLevel3Enforcedv2") == 0) return 131072;
    if (str.compareTo("UseFIPSApprovedInternalMechanisms") == 0) return 262144;
    if (str.compareTo("AuditLogging") == 0) return 524288;
    if (str.compareTo("CommonCriteriaCMTSRestrictions") == 0) return 1048576;
    if (str.compareTo("MaxAuth") == 0) return 2097152;
    if (str.compareTo("MaxTime") == 0) return 4194304;
    return -1;
  }
  public boolean equals(Object obj) {
    return MarshallContext.equals(this, obj);
  }
  
  public int hashCode() { return MarshallContext.hashCode(this); }
  
  public Object clone() {
    return MarshallContext.clone(this);
  }
  /**
   * Always throws, so a null instance cannot be encoded through this method; printoutNull below
   * behaves the same for printing.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
  
  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}
