/*
 * Holds the FTRead reply flags word, whose one defined bit is EOF with value 1. Both value-taking
 * constructors reject unknown bits before storing. marshall writes the word out, and toString and
 * toInt convert between that bit and its name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTRead_Reply_flags implements Marshallable
{
 public final static int f_EOF=1;
 public static final long FLAGS = ((long)1);
 public static final long RESERVED = ((long)4294901760L);
 public static final long PRESENT = ((long)0);
 long value; 

 private static void check(long flags)
  throws MarshallTypeError
 {
  // With a mask of 1, the values 0 and 1 pass. The value 2 gives 2 & ~1 = 2 and throws, as does
  // any negative.
  if(flags < 0 ||
     ((flags & ~(FLAGS)) != 0))
   throw new MarshallTypeError("M_Cmd_FTRead_Reply_flags" +
                                     " contains unrecognized flags");
 }


 public M_Cmd_FTRead_Reply_flags(long flags)
  throws MarshallTypeError
 {
  check(flags);
  value=flags;
 }


 public M_Cmd_FTRead_Reply_flags() { }

 public M_Cmd_FTRead_Reply_flags(UnmarshallContext uctx) 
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
  // This matches only the exact value 1, so a stored 0 has no case and prints "???".
  switch((int)val){
   case f_EOF:
    return "EOF";
   default:
    break; }
  return "???";
 }
 public static int toInt(String str)
 {
  // The match is exact and case-sensitive, so "eof" returns -1. A null string throws
  // NullPointerException from compareTo.
  if(str.compareTo("EOF") == 0)
   return f_EOF;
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
