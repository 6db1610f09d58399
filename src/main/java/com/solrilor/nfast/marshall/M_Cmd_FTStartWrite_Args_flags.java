/*
 * Holds the FTStartWrite argument flags, with three independent bits: Append, FailIfExists and
 * Sync. check accepts any combination of them and rejects any other bit. The constructors store
 * the value, and marshall writes it as one word. toString and toInt handle one bit at a time, not
 * combinations.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTStartWrite_Args_flags implements Marshallable
{
 /**
  * These bit values are distinct powers of two and together make FLAGS: 1 | 2 | 4 = 7.
  */
 public final static int f_Append=1;
 public final static int f_FailIfExists=2;
 public final static int f_Sync=4;
 public static final long FLAGS = ((long)7);
 public static final long RESERVED = ((long)4294901760L);
 public static final long PRESENT = ((long)0);
 long value; 

 private static void check(long flags)
  throws MarshallTypeError
 {
  // A combination such as 5 (Append plus Sync) passes because 5 & ~7 = 0. The value 8 fails
  // because 8 & ~7 = 8.
  if(flags < 0 ||
     ((flags & ~(FLAGS)) != 0))
   throw new MarshallTypeError("M_Cmd_FTStartWrite_Args_flags" +
                                     " contains unrecognized flags");
 }


 public M_Cmd_FTStartWrite_Args_flags(long flags)
  throws MarshallTypeError
 {
  check(flags);
  value=flags;
 }


 public M_Cmd_FTStartWrite_Args_flags() { }

 public M_Cmd_FTStartWrite_Args_flags(UnmarshallContext uctx) 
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
  // This matches only single bits. For example, 5 passes check but has no case, so it prints "???"
  // rather than both names.
  switch((int)val){
   case f_Append:
    return "Append";
   case f_FailIfExists:
    return "FailIfExists";
   case f_Sync:
    return "Sync";
   default:
    break; }
  return "???";
 }
 public static int toInt(String str)
 {
  // Each name maps to one bit, and names are not split or combined, so "Append|Sync" returns -1.
  if(str.compareTo("Append") == 0)
   return f_Append;
  if(str.compareTo("FailIfExists") == 0)
   return f_FailIfExists;
  if(str.compareTo("Sync") == 0)
   return f_Sync;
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
