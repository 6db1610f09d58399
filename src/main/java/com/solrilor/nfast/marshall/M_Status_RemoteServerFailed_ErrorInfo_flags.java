/*
 * Wraps the flags word for the remote-server-failed error detail, checking it whenever it is built
 * from a number or read from an UnmarshallContext. Only bit 1, named addr, is accepted. marshall
 * writes the stored word back unchanged. toString and toInt map between that single flag and its
 * name.
 */
package com.solrilor.nfast.marshall;

public class M_Status_RemoteServerFailed_ErrorInfo_flags implements Marshallable {
  // 'static' values

  public static final int f_addr = 1;

  /**
   * FLAGS is the mask that check tests against; with it set to 1, only the addr bit may appear.
   */
  public static final long FLAGS = 1;
  public static final long RESERVED = 4294901760L;
  public static final long PRESENT = 1;

  // checking

  private static void check(long flags) throws MarshallTypeError 
  {
    // Only 0 and 1 pass. For example, 3 gives 3 & ~1 = 2 and is rejected, and a negative value
    // fails the first test.
    if (flags < 0 || (flags & ~FLAGS) != 0) {
      throw new MarshallTypeError("M_Status_RemoteServerFailed_ErrorInfo_flags contains unrecognized flags");
    }
  }

  // constructors

  public M_Status_RemoteServerFailed_ErrorInfo_flags(final long flags)
    throws MarshallTypeError
    {
      check(flags);
      value = flags;
    }

  /**
   * Leaves value at 0, meaning no flags set.
   */
  public M_Status_RemoteServerFailed_ErrorInfo_flags() {}

  public M_Status_RemoteServerFailed_ErrorInfo_flags(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
      long flags = uctx.pullWord();
      check(flags);
      value = flags;
    } 

  // Marshall and printout

  public void marshall(final MarshallContext mctx)
    throws MarshallTypeError
    {
      // No check here; value is set only by the checked constructors or by code in this package.
      mctx.stuffWord(value);
    }

  public void printout(final PrintoutContext pctx)
  {
    pctx.println(toString());
  }

  // conversion to/from string
  
  public static String toString(final long val) {
    // Maps a single flag value to its name; 0, or 1 combined with any other bit, maps to "???".
    switch ((int)val) {
      case f_addr:  return "addr";
      default: return "???";
    }
  };

  /**
   * Exact, case-sensitive match; anything other than "addr" gives -1.
   */
  public static int toInt(final String str) {
    if (str.compareTo("addr") == 0) return f_addr;
    return -1;
  }

  // internal data

  long value;

  public boolean equals(final Object obj) {
                                    return MarshallContext.equals(this,obj);
                                    }

    public int hashCode() {
                                    return MarshallContext.hashCode(this);
                                    }

    public Object clone() {
                                    return MarshallContext.clone(this);
                                    }
                                    
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
                                    throw new NullPointerException();
                                    }

    public static void printoutNull(PrintoutContext p) {
                                    throw new NullPointerException();
                                    }
}
