/*
 * Wraps a flags word for one command's arguments. Every value passed in or decoded is checked
 * first, and marshall then writes the stored word unchecked. Since the check lets through only
 * zero, a constructed instance holds 0 whichever constructor built it.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetMyNetworkAddress_Args_flags implements Marshallable {
   public static final long FLAGS = 0L;
   public static final long RESERVED = 4294901760L;
   public static final long PRESENT = 0L;
   long value;

   private static void check(long value) throws MarshallTypeError {
      // Masking with ~0L leaves the word unchanged, so any set bit throws: 2 fails, 0 passes.
      if (value < 0L || (value & ~0L) != 0L) {
         throw new MarshallTypeError("M_Cmd_GetMyNetworkAddress_Args_flags contains unrecognized flags");
      }
   }

   public M_Cmd_GetMyNetworkAddress_Args_flags(long value) throws MarshallTypeError {
      check(value);
      this.value = value;
   }

   public M_Cmd_GetMyNetworkAddress_Args_flags() {
   }

   public M_Cmd_GetMyNetworkAddress_Args_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      long word = context.pullWord();
      check(word);
      this.value = word;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      context.stuffWord(this.value);
   }

   public void printout(PrintoutContext context) {
      // Printing goes through toString, so the output line is "???".
      context.println(toString(value));
   }

   public static String toString(long value) {
      // With no case labels, the switch falls straight to default for every input, so the result
      // is always "???".
      switch ((int)value) {
         default:
            return "???";
      }
   }

   public static int toInt(String name) {
      // No name is ever matched, so the result is always -1.
      return -1;
   }

   public boolean equals(Object other) {
      return MarshallContext.equals(this, other);
   }

   public int hashCode() {
      return MarshallContext.hashCode(this);
   }

   public Object clone() {
      return MarshallContext.clone(this);
   }

   public static void marshallNull(MarshallContext context) throws MarshallTypeError {
      throw new NullPointerException();
   }

   public static void printoutNull(PrintoutContext context) {
      throw new NullPointerException();
   }
}
