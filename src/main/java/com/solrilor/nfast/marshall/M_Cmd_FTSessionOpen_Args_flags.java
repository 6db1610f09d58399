/*
 * Holds the FTSessionOpen argument flags word, where the only accepted bit is local with value 1.
 * A value passes through check when it is constructed or decoded. The empty constructor leaves 0,
 * which every mask accepts. marshall writes the word with stuffWord, and toString and toInt map
 * between the bit and "local".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTSessionOpen_Args_flags implements Marshallable
{
 public final static int f_local=1;
 public static final long FLAGS = ((long)1);
 public static final long RESERVED = ((long)4294901760L);
 public static final long PRESENT = ((long)1);
 long value; 

 private static void check(long flags)
  throws MarshallTypeError
 {
  // For example, 3 fails because 3 & ~1 = 2 is nonzero, while 0 and 1 pass.
  if(flags < 0 ||
     ((flags & ~(FLAGS)) != 0))
   throw new MarshallTypeError("M_Cmd_FTSessionOpen_Args_flags" +
                                     " contains unrecognized flags");
 }


 public M_Cmd_FTSessionOpen_Args_flags(long flags)
  throws MarshallTypeError
 {
  check(flags);
  value=flags;
 }


 /**
  * value stays 0, so marshall on this instance writes a zero word and printout shows "???".
  */
 public M_Cmd_FTSessionOpen_Args_flags() { }

 public M_Cmd_FTSessionOpen_Args_flags(UnmarshallContext uctx) 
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
  // Only the exact value 1 maps to "local"; anything else falls through to "???".
  switch((int)val){
   case f_local:
    return "local";
   default:
    break; }
  return "???";
 }
 public static int toInt(String str)
 {
  if(str.compareTo("local") == 0)
   return f_local;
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
