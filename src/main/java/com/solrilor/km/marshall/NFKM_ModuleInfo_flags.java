package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

/**
 * Flags describing information about the module
 *
**/

public class NFKM_ModuleInfo_flags implements Marshallable
{
  /** Reserved. */
  public static final int f_ShareTarget              = 65536;
  /** Reserved for future use. */
  public static final int f_Migrate                  = 131072;

  // Mask of all known flag bits, and the required value of the bits outside it
  public static final long FLAGS = 0x00030000L;
  /**
   * Declared wider than FLAGS. check tests only against FLAGS.
   */
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = 0x00000000L;

  long value; 

  /**
   * Only bits 16 and 17 may be set. For example, 0x30000 passes, while 0x1 throws because it lies
   * outside FLAGS.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if((f >= 0) && ((f & ~FLAGS) == PRESENT)) return;
    throw new MarshallTypeError("NFKM_ModuleInfo_flags contains unrecognized flags");
  }
 
  /** Construct NFKM_ModuleInfo_flags from a long. */
  public NFKM_ModuleInfo_flags(long f) throws MarshallTypeError
  {
    // Stored only after check succeeds.
    check(f);
    value = f;
  }

  /** Construct empty NFKM_ModuleInfo_flags structure. */
  public NFKM_ModuleInfo_flags()
  { ; }

  /** Unmarshall a NFKM_ModuleInfo_flags from an unmarshalling context. */
  public NFKM_ModuleInfo_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // A wire word with any bit outside 0x30000 throws MarshallTypeError.
    long f = uctx.pullWord();
    check(f);
    value = f;
  }

  /** Marshall a NFKM_ModuleInfo_flags into a marshalling context. */
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  { mctx.stuffWord(value); }

  /** Printout a string representation of a NFKM_ModuleInfo_flags. */
  public void printout(PrintoutContext pctx)
  { pctx.println(toString(value)); }

  /**
   * Names a single flag only. 0x30000 or 0 give "???".
   */
  public static String toString(long val)
  {
    switch((int)val) {
      case f_ShareTarget: return "ShareTarget";
      case f_Migrate: return "Migrate";
    }
    return "???";
  }

  /**
   * Exact, case-sensitive match. An unknown name returns -1, which fails check.
   */
  public static int toInt(String str)
  {
    if(str.compareTo("ShareTarget") == 0) return f_ShareTarget;
    if(str.compareTo("Migrate") == 0) return f_Migrate;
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
