/*
 * Models a flags word for a command's arguments with no flag bits, accepting only 0. The long and
 * unmarshalling constructors validate via check, then store value, and the empty constructor
 * leaves it 0. marshall writes value as a single word, and printout prints it by way of toString.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_RemoteReboot_Args_flags implements Marshallable {
  public static final long FLAGS=0x0L;
  public static final long RESERVED=0xffff0000L;
  public static final long PRESENT=0x0L;
  long value;
  /**
   * ~FLAGS is all ones because FLAGS is 0, so any nonzero f is rejected. For example, f=2 gives 2
   * & ~0 = 2 and throws. f < 0 is also refused.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if (f < 0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_RemoteReboot_Args_flags contains unrecognized flags");
  }

  public M_Cmd_RemoteReboot_Args_flags(long f) throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  public M_Cmd_RemoteReboot_Args_flags() {}
  
  public M_Cmd_RemoteReboot_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
    
      // pullWord consumes the word first, so a failing check leaves the stream past it.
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
   * Every value, including 0, falls to the default branch and prints "???".
   */
  public static String toString(long val){
  switch ((int)val) 
  	{
  	default: return "???";
  	}
  }
	
  /**
   * No name is recognised, so -1 is always returned.
   */
  public static int toInt(String str){
  return -1;
  }
  
  public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }  
  public Object clone() { return MarshallContext.clone(this); }
  
  /**
   * A null instance cannot be written: this always throws NullPointerException.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new java.lang.NullPointerException();
  }
  public static void printoutNull(PrintoutContext p) {
    throw new java.lang.NullPointerException();
  }

}
