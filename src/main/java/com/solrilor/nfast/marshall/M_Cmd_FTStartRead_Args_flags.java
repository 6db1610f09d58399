/*
 * Carries the FTStartRead argument flags, where the single accepted bit is StartAtEnd with value
 * 1. Each constructor that takes a value runs check before assigning, so it stores only 0 or 1.
 * marshall writes the word and printout prints its name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTStartRead_Args_flags implements Marshallable
{
 public final static int f_StartAtEnd=1;
 public static final long FLAGS = ((long)1);
 public static final long RESERVED = ((long)4294901760L);
 public static final long PRESENT = ((long)0);
 long value; 

 private static void check(long flags)
  throws MarshallTypeError
 {
  // The value 1 passes because 1 & ~1 = 0. The value 2 fails, as does any negative.
  if(flags < 0 ||
     ((flags & ~(FLAGS)) != 0))
   throw new MarshallTypeError("M_Cmd_FTStartRead_Args_flags" +
                                     " contains unrecognized flags");
 }


 public M_Cmd_FTStartRead_Args_flags(long flags)
  throws MarshallTypeError
 {
  check(flags);
  value=flags;
 }


 public M_Cmd_FTStartRead_Args_flags() { }

 /**
  * This reads one word from the context. check throws MarshallTypeError when any bit other than 1
  * is set, before value is assigned.
  */
 public M_Cmd_FTStartRead_Args_flags(UnmarshallContext uctx) 
  throws UnmarshallNoDataLeft, MarshallTypeError
 {
  long flags;

  flags = uctx.pullWord();
  check(flags);
  value=flags;
 }

 public void marshall(MarshallContext mctx) throws MarshallTypeError
 { mctx.stuffWord(value); }

 public void printout(PrintoutContext pctx)
 { pctx.println(toString(value)); }

 public static String toString(long val)
 {
  // The value 1 returns "StartAtEnd", and 0 falls through to "???".
  switch((int)val){
   case f_StartAtEnd:
    return "StartAtEnd";
   default:
    break; }
  return "???";
 }
 public static int toInt(String str)
 {
  // Returns 1 only for exactly "StartAtEnd" and -1 otherwise; a null string throws from compareTo.
  if(str.compareTo("StartAtEnd") == 0)
   return f_StartAtEnd;
  return -1;
 }

 public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
 public int hashCode() { return MarshallContext.hashCode(this); }
 public Object clone() { return MarshallContext.clone(this); }

 static public void marshallNull(MarshallContext m)
  throws MarshallTypeError
 { throw new NullPointerException(); }
 static public void printoutNull(PrintoutContext p)
 { throw new NullPointerException(); }
}
