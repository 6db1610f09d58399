/*
 * Holds the flags word of one command's reply. Supplied and decoded values are checked, and the
 * stored word is written by marshall without a further check. Only zero survives the check, so any
 * instance built here starts at 0.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetMyNetworkAddress_Reply_flags implements Marshallable {
   public static final long FLAGS = 0L;
   public static final long RESERVED = 4294901760L;
   public static final long PRESENT = 0L;
   long value;

   private static void check(long value) throws MarshallTypeError {
      // ~0L is all ones, so value & ~0L equals value itself; any nonzero word, for example 4,
      // throws.
      if (value < 0L || (value & ~0L) != 0L) {
         throw new MarshallTypeError("M_Cmd_GetMyNetworkAddress_Reply_flags contains unrecognized flags");
      }
   }

   public M_Cmd_GetMyNetworkAddress_Reply_flags(long value) throws MarshallTypeError {
      check(value);
      this.value = value;
   }

   public M_Cmd_GetMyNetworkAddress_Reply_flags() {
   }

   public M_Cmd_GetMyNetworkAddress_Reply_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      long word = context.pullWord();
      check(word);
      this.value = word;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      // The stored word is written as it is, and marshall does not call check again.
      context.stuffWord(this.value);
   }

   public void printout(PrintoutContext context) {
      context.println(toString(value));
   }

   public static String toString(long value) {
      // A default-only switch means 0 and every other value all print as "???".
      switch ((int)value) {
         default:
            return "???";
      }
   }

   public static int toInt(String name) {
      // Always -1: no name maps to a flag.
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
