/*
 * Wraps a small status code, 0 for OK or 1 for MachineFailed, and maps it to and from its name.
 * Values built from a long or read from the input are range-checked on construction. marshall
 * writes the stored int as a word without checking it again.
 */
package com.solrilor.nfast.marshall;

public class M_SEEInitStatus implements Marshallable
  {
  public static final int OK = 0;
  public static final int MachineFailed = 1;
  /**
   * LIMIT is one past the last valid code and equals the bound that check enforces.
   */
  public static final int LIMIT = 2;
  int value;

  private static void check(long value) throws MarshallTypeError
    {
   if(!((value>=0)&&(value<2)))throw new MarshallTypeError("M_SEEInitStatus must be >= 0 and < 2");
    }

  public M_SEEInitStatus(long value) throws MarshallTypeError
    {
    check(value);
    this.value=(int)value;
    }
 
  /**
   * The field defaults to 0, so a status made this way is OK.
   */
  public M_SEEInitStatus()
    {
    }
   
  public M_SEEInitStatus(UnmarshallContext cxt) throws UnmarshallNoDataLeft, MarshallTypeError
    {
    long value=cxt.pullWord();
    check(value);
    this.value=(int)value;
    }

  public void marshall(MarshallContext cxt) throws MarshallTypeError
    {
    cxt.stuffWord(value);
    }

  public void printout(PrintoutContext cxt)
    {
    cxt.println(toString(value));
    }

  public static String toString(long value)
    {
    switch((int)value)
      {
      case OK: return "OK";
      case MachineFailed: return "MachineFailed";
      default: return "???";
      }
    }
 
  /**
   * The comparison is exact and case-sensitive; any other name, including LIMIT, gives -1.
   */
  public static int toInt(String value)
    {
    if(value.compareTo("OK")==0) return 0;
    if(value.compareTo("MachineFailed")==0) return 1;
    return(-1);
    }

  public boolean equals(Object that) { return MarshallContext.equals(this,that); }
  public int hashCode() { return MarshallContext.hashCode(this); }
  /** clone an object's corresponding struct
    * @return A new struct with the same fields */
  public Object clone() { return MarshallContext.clone(this); }
  public static void marshallNull(MarshallContext cxt) throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext cxt) { throw new NullPointerException(); }
  }
