/*
 * Holds one checked version code that travels as a single word through the marshalling contexts
 * and converts to and from its name. Both value-taking constructors run check before storing, so
 * the field only holds 0 to 2, while the empty constructor leaves it at 0.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

/**

  For internal use only; compatibility mode for slot enumeration.

**/

public class NFKM_SWorldVersion implements Marshallable
{

  public static final int WorldVersionLegacy = 0;
  public static final int WorldVersion2      = 2;
  /**
   * Exclusive upper bound used by check, one past the largest listed code.
   */
  public static final int LIMIT = 3;
  

  int value; 

  /**
   * Takes a long so that negative or oversized words are rejected before being narrowed to int.
   */
  private static void check(long e) throws MarshallTypeError
  {
    if((e >= 0) && (e < LIMIT)) return;
    throw new MarshallTypeError("NFKM_SWorldVersion must be >= 0 and < 3");
  }

  /** Construct NFKM_SWorldVersion from a long. */
  public NFKM_SWorldVersion(long e) throws MarshallTypeError
  {
    check(e);
    // The cast loses no bits, since check has already bounded e to 0 to 2.
    value = (int)e;
  }

  /** Construct empty NFKM_SWorldVersion structure. */
  public NFKM_SWorldVersion()
  { ; }

  /** Unmarshall a NFKM_SWorldVersion from an unmarshalling context. */
  public NFKM_SWorldVersion(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // The pulled word is checked before assignment, so a bad word throws MarshallTypeError and no
    // object results.
    long e = uctx.pullWord();
    check(e);
    value = (int)e;
  }

  /** Marshall a NFKM_SWorldVersion into a marshalling context. */
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  { mctx.stuffWord(value); }

  /** Printout a string representation of a NFKM_SWorldVersion. */
  public void printout(PrintoutContext pctx)
  { pctx.println(toString(value)); }

  public static String toString(long val)
  {
    // The value is narrowed before matching, so for example 4294967298 becomes 2 and prints as
    // WorldVersion2.
    switch((int)val) {
      case WorldVersionLegacy: return "WorldVersionLegacy";
      case WorldVersion2: return "WorldVersion2";
    }
    return "???";
  }

  /**
   * Exact, case-sensitive match; an unknown name returns -1, which check rejects if passed to the
   * long constructor.
   */
  public static int toInt(String str)
  {
    if(str.compareTo("WorldVersionLegacy") == 0) return WorldVersionLegacy;
    if(str.compareTo("WorldVersion2") == 0) return WorldVersion2;
    return -1;
  }
  /**
   * Equality, hashing and copying are delegated to MarshallContext helpers.
   */
  public boolean equals(Object obj)
  { return MarshallContext.equals(this,obj); }
  public int hashCode()
  { return MarshallContext.hashCode(this); }
  public Object clone()
  { return MarshallContext.clone(this); }

  /**
   * A null instance cannot be marshalled or printed; both helpers throw NullPointerException.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p)
  { throw new NullPointerException(); }
}
