/*
 * Wraps an argument flags word that may carry two bits, NoRetData (1) and Examine (2). The long
 * and unmarshalling constructors validate through check before storing value, and the no-argument
 * constructor leaves value at 0. marshall writes value as one word, and printout shows a name for
 * it via toString.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_RemoveSoftToken_Args_flags implements Marshallable {
  public static final int f_NoRetData=1;
  public static final int f_Examine=2;
  /**
   * OR-ing the two bits gives FLAGS = 3, so check accepts 0 through 3. A word such as 4 fails
   * because 4 & ~3 = 4, and any negative word fails outright.
   */
  public static final long FLAGS=(f_NoRetData|f_Examine);
  public static final long RESERVED=0xffff0000L;
  public static final long PRESENT=0x0;
  long value;
  private static void check(long f) throws MarshallTypeError
  {
    if (f < 0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_RemoveSoftToken_Args_flags contains unrecognized flags");
  }

  public M_Cmd_RemoveSoftToken_Args_flags(long f) throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  public M_Cmd_RemoveSoftToken_Args_flags() {}
  
  public M_Cmd_RemoveSoftToken_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
    
      // pullWord consumes the word before check, so a rejected word is already read.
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
   * Matches whole values, not individual bits: 1 prints "NoRetData" and 2 prints "Examine". Both
   * 3, with the two bits set, and 0 print "???".
   */
  public static String toString(long val){
  switch ((int)val) 
  	{
  	case f_NoRetData:return "NoRetData";
  	case f_Examine:return "Examine";
  	default: return "???";
  	}
  }
	
  /**
   * Maps each exact, case-sensitive name to its single bit and anything else to -1. A null str
   * throws NullPointerException from compareTo.
   */
  public static int toInt(String str){
  if (str.compareTo("NoRetData")==0) return f_NoRetData;
  if (str.compareTo("Examine")==0) return f_Examine;
  return -1;
  }
  
  public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }  
  public Object clone() { return MarshallContext.clone(this); }
  
  /**
   * A null instance always raises NullPointerException when marshalled.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new java.lang.NullPointerException();
  }
  public static void printoutNull(PrintoutContext p) {
    throw new java.lang.NullPointerException();
  }

}
