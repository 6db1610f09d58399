/*
 * Wraps a flags word for a command's arguments that may carry only the single pin bit.
 * Constructors taking a long or an UnmarshallContext validate through check before storing value.
 * The no-argument constructor leaves value at 0. marshall emits value as one word, and printout
 * shows its name via toString.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ReceiveShare_Args_flags implements Marshallable {
  public static final int f_pin=1;
  /**
   * FLAGS equals f_pin (1), so check accepts only 0 and 1. For example, 2 fails because 2 & ~1 =
   * 2, and any negative word fails outright.
   */
  public static final long FLAGS=0x1L;
  public static final long PRESENT=0x01;
  long value;
  private static void check(long f) throws MarshallTypeError
  {
    if (f < 0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_ReceiveShare_Args_flags contains unrecognized flags");
  }

  public M_Cmd_ReceiveShare_Args_flags(long f) throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  public M_Cmd_ReceiveShare_Args_flags() {}
  
  public M_Cmd_ReceiveShare_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
    
      // check runs after pullWord, so an invalid word has already been consumed when
      // MarshallTypeError is thrown.
      long f=uctx.pullWord();
      check(f);
      value = f;
      
  }
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
		mctx.stuffWord(value);
  }
  
  public void printout(PrintoutContext pctx) {
  	pctx.println(toString(value));
  }
  
  /**
   * Looks up an exact value, not a bitmask: 1 prints "pin", while 0 and anything else print "???".
   */
  public static String toString(long val){
  switch ((int)val) 
  	{
  	case (int)PRESENT:return "pin";
  	default: return "???";
  	}
  }
	
  /**
   * Inverse of toString: "pin" gives 1 and any other string gives -1. A null str throws
   * NullPointerException from compareTo.
   */
  public static int toInt(String str){
  if (str.compareTo("pin")==0) return (int)PRESENT;
  return -1;
  }
  
  public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }  
  public Object clone() { return MarshallContext.clone(this); }
  
  /**
   * Null instances are refused for marshalling with NullPointerException.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new java.lang.NullPointerException();
  }
  public static void printoutNull(PrintoutContext p) {
    throw new java.lang.NullPointerException();
  }

}
