/*
 * Wraps the flags word of one command's reply. Values given directly or pulled from a context are
 * checked first, and marshall writes the stored word as it is. The check admits only zero, so an
 * instance always starts at 0.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ListRemoteSlots_Reply_flags implements Marshallable {
   public static final long FLAGS = 0L;
   public static final long RESERVED = 4294901760L;
   public static final long PRESENT = 0L;
   long value;

   private static void check(long value) throws MarshallTypeError {
      // The mask ~0L keeps all bits, so any nonzero word throws, for example 0x100; only 0 passes.
      if (value < 0L || (value & ~0L) != 0L) {
         throw new MarshallTypeError("M_Cmd_ListRemoteSlots_Reply_flags contains unrecognized flags");
      }
   }

   public M_Cmd_ListRemoteSlots_Reply_flags(long value) throws MarshallTypeError {
      check(value);
      this.value = value;
   }

   public M_Cmd_ListRemoteSlots_Reply_flags() {
   }

   public M_Cmd_ListRemoteSlots_Reply_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      long word = context.pullWord();
      check(word);
      // The field is set only after the check, so failed decoding leaves no instance behind.
      this.value = word;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      context.stuffWord(this.value);
   }

   public void printout(PrintoutContext context) {
      context.println(toString(value));
   }

   public static String toString(long value) {
      // Default is the only branch, so every value prints as "???".
      switch ((int)value) {
         default:
            return "???";
      }
   }

   public static int toInt(String name) {
      // Every name gives -1.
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
