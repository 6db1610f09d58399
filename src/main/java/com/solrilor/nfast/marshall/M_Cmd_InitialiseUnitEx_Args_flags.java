/*
 * Holds a flags word for one command's arguments. It is checked on construction from a value and
 * on decoding, and written by marshall as stored. The check passes only zero, so a constructed or
 * decoded instance holds 0.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_InitialiseUnitEx_Args_flags implements Marshallable {
   public static final long FLAGS = 0L;
   public static final long RESERVED = 4294901760L;
   public static final long PRESENT = 0L;
   long value;

   private static void check(long value) throws MarshallTypeError {
      // Since ~0L masks nothing out, the test is value != 0; 0 passes and 0x8000 throws.
      if (value < 0L || (value & ~0L) != 0L) {
         throw new MarshallTypeError("M_Cmd_InitialiseUnitEx_Args_flags contains unrecognized flags");
      }
   }

   public M_Cmd_InitialiseUnitEx_Args_flags(long value) throws MarshallTypeError {
      check(value);
      this.value = value;
   }

   public M_Cmd_InitialiseUnitEx_Args_flags() {
   }

   public M_Cmd_InitialiseUnitEx_Args_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      long word = context.pullWord();
      check(word);
      this.value = word;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      // This write has no check, and the default constructor's 0 would also pass check.
      context.stuffWord(this.value);
   }

   public void printout(PrintoutContext context) {
      context.println(toString(value));
   }

   public static String toString(long value) {
      // The only branch is default, so every value becomes "???".
      switch ((int)value) {
         default:
            return "???";
      }
   }

   public static int toInt(String name) {
      // Returns -1 whatever name is given.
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
