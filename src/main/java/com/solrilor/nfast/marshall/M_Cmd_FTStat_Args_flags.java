/*
 * Wraps the FTStat argument flags word with an empty FLAGS mask, so check accepts only 0. The
 * value enters through a constructor or is decoded with pullWord. It leaves through marshall with
 * stuffWord or through printout. Equality, hashing and copying delegate to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTStat_Args_flags implements Marshallable
{
 public static final long FLAGS = ((long)0);
 public static final long RESERVED = ((long)4294901760L);
 public static final long PRESENT = ((long)0);
 long value; 

 private static void check(long flags)
  throws MarshallTypeError
 {
  // With FLAGS at 0, any nonzero value, for example 1, throws; a negative value is rejected first.
  if(flags < 0 ||
     ((flags & ~(FLAGS)) != 0))
   throw new MarshallTypeError("M_Cmd_FTStat_Args_flags" +
                                     " contains unrecognized flags");
 }


 /**
  * Throws MarshallTypeError for any nonzero argument such as 1 or -1, so no instance is built.
  */
 public M_Cmd_FTStat_Args_flags(long flags)
  throws MarshallTypeError
 {
  check(flags);
  value=flags;
 }


 public M_Cmd_FTStat_Args_flags() { }

 public M_Cmd_FTStat_Args_flags(UnmarshallContext uctx) 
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
  // The switch has no case labels, so the result is "???" for every value.
  switch((int)val){
   default:
    break; }
  return "???";
 }
 public static int toInt(String str)
 {
  return -1;
 }

 /**
  * Each of these passes this instance to the matching static helper in MarshallContext.
  */
 public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
 public int hashCode() { return MarshallContext.hashCode(this); }
 public Object clone() { return MarshallContext.clone(this); }

 static public void marshallNull(MarshallContext m)
  throws MarshallTypeError
 { throw new NullPointerException(); }
 static public void printoutNull(PrintoutContext p)
 { throw new NullPointerException(); }
}
