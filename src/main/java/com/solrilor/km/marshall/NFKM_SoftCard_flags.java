package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

/**
 * Flags describing state and capabilities of soft smart cards
 *
**/

public class NFKM_SoftCard_flags implements Marshallable
{
  /** Persistent data. */
  public static final int f_Persistent               = 1;
  /** Non-persistent data */
  public static final int f_NotPersistent            = 2;
  /** NFast_SoftCard_PINRecoveryRequired */
  public static final int f_PINRecoveryRequired      = 4;
  /** NFast_SoftCard_PINRecoveryForbidden */
  public static final int f_PINRecoveryForbidden     = 8;
  /** Card available to remote clients. */
  public static final int f_RemoteEnabled            = 16;

  // Mask of all known flag bits, and the required value of the bits outside it
  public static final long FLAGS = 0x0000001fL;
  /**
   * Not consulted by check, which uses FLAGS alone.
   */
  public static final long RESERVED = 0xffffffffL;
  public static final long PRESENT = 0x00000000L;

  long value; 

  private static void check(long f) throws MarshallTypeError
  {
    // Only the low five bits may be set. For example, 0x1f passes, while 0x20 throws. Persistent
    // and NotPersistent can both be set together, because check does not test combinations.
    if((f >= 0) && ((f & ~FLAGS) == PRESENT)) return;
    throw new MarshallTypeError("NFKM_SoftCard_flags contains unrecognized flags");
  }
 
  /** Construct NFKM_SoftCard_flags from a long. */
  public NFKM_SoftCard_flags(long f) throws MarshallTypeError
  {
    // Validated before storing.
    check(f);
    value = f;
  }

  /** Construct empty NFKM_SoftCard_flags structure. */
  public NFKM_SoftCard_flags()
  { ; }

  /** Unmarshall a NFKM_SoftCard_flags from an unmarshalling context. */
  public NFKM_SoftCard_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // A wire word with bits above 0x1f throws before value is set.
    long f = uctx.pullWord();
    check(f);
    value = f;
  }

  /** Marshall a NFKM_SoftCard_flags into a marshalling context. */
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  { mctx.stuffWord(value); }

  /** Printout a string representation of a NFKM_SoftCard_flags. */
  public void printout(PrintoutContext pctx)
  { pctx.println(toString(value)); }

  /**
   * Names a single bit only. Combined values such as 0x5 give "???".
   */
  public static String toString(long val)
  {
    switch((int)val) {
      case f_Persistent: return "Persistent";
      case f_NotPersistent: return "NotPersistent";
      case f_PINRecoveryRequired: return "PINRecoveryRequired";
      case f_PINRecoveryForbidden: return "PINRecoveryForbidden";
      case f_RemoteEnabled: return "RemoteEnabled";
    }
    return "???";
  }

  /**
   * Exact, case-sensitive match. An unknown name returns -1, which check rejects.
   */
  public static int toInt(String str)
  {
    if(str.compareTo("Persistent") == 0) return f_Persistent;
    if(str.compareTo("NotPersistent") == 0) return f_NotPersistent;
    if(str.compareTo("PINRecoveryRequired") == 0) return f_PINRecoveryRequired;
    if(str.compareTo("PINRecoveryForbidden") == 0) return f_PINRecoveryForbidden;
    if(str.compareTo("RemoteEnabled") == 0) return f_RemoteEnabled;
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
