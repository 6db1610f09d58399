package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

/**
 * This structure indicates informational flags for slots. 
 *
**/

public class NFKM_SlotInfo_flags implements Marshallable
{
  /** Slot requires pass phrase to open. */
  public static final int f_Passphrase               = 65536;
  /** Slot is available to remote clients. */
  public static final int f_RemoteEnabled            = 131072;

  // Mask of all known flag bits, and the required value of the bits outside it
  public static final long FLAGS = 0x00030000L;
  /**
   * Not used by check, which masks with FLAGS only.
   */
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = 0x00000000L;

  long value; 

  private static void check(long f) throws MarshallTypeError
  {
    // Only Passphrase (0x10000) and RemoteEnabled (0x20000) may be set. For example, 0x30000
    // passes and 0x1 throws.
    if((f >= 0) && ((f & ~FLAGS) == PRESENT)) return;
    throw new MarshallTypeError("NFKM_SlotInfo_flags contains unrecognized flags");
  }
 
  /** Construct NFKM_SlotInfo_flags from a long. */
  public NFKM_SlotInfo_flags(long f) throws MarshallTypeError
  {
    // Validated before storing.
    check(f);
    value = f;
  }

  /** Construct empty NFKM_SlotInfo_flags structure. */
  public NFKM_SlotInfo_flags()
  { ; }

  /** Unmarshall a NFKM_SlotInfo_flags from an unmarshalling context. */
  public NFKM_SlotInfo_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Unknown bits from the wire throw MarshallTypeError.
    long f = uctx.pullWord();
    check(f);
    value = f;
  }

  /** Marshall a NFKM_SlotInfo_flags into a marshalling context. */
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  { mctx.stuffWord(value); }

  /** Printout a string representation of a NFKM_SlotInfo_flags. */
  public void printout(PrintoutContext pctx)
  { pctx.println(toString(value)); }

  /**
   * Only a single flag maps to a name. 0x30000 gives "???".
   */
  public static String toString(long val)
  {
    switch((int)val) {
      case f_Passphrase: return "Passphrase";
      case f_RemoteEnabled: return "RemoteEnabled";
    }
    return "???";
  }

  /**
   * Exact, case-sensitive match. -1 means unknown and fails check.
   */
  public static int toInt(String str)
  {
    if(str.compareTo("Passphrase") == 0) return f_Passphrase;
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
