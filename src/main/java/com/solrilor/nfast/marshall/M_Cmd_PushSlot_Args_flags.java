/*
 * Wraps a flags word for one command's arguments. The value is checked when given directly or
 * decoded, and written by marshall unchanged. Because the check passes only zero, every
 * constructor leaves value at 0.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_PushSlot_Args_flags implements Marshallable {
   public static final long FLAGS = 0L;
   public static final long RESERVED = 4294901760L;
   public static final long PRESENT = 0L;
   long value;

   private static void check(long value) throws MarshallTypeError {
      // ~0L masks in every bit, so 1 or any other nonzero word throws, and 0 is the only accepted
      // value.
      if (value < 0L || (value & ~0L) != 0L) {
         throw new MarshallTypeError("M_Cmd_PushSlot_Args_flags contains unrecognized flags");
      }
   }

   public M_Cmd_PushSlot_Args_flags(long value) throws MarshallTypeError {
      check(value);
      this.value = value;
   }

   public M_Cmd_PushSlot_Args_flags() {
   }

   public M_Cmd_PushSlot_Args_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      long word = context.pullWord();
      check(word);
      this.value = word;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      // No check happens on this write; the stored word goes out as it is.
      context.stuffWord(this.value);
   }

   public void printout(PrintoutContext context) {
      context.println(toString(value));
   }

   public static String toString(long value) {
      // The default-only switch returns "???" for every value.
      switch ((int)value) {
         default:
            return "???";
      }
   }

   public static int toInt(String name) {
      // Fixed at -1 for any name.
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
