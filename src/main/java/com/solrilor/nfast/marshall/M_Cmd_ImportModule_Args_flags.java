/*
 * Holds one word of command flags, rejecting any word with bits other than the single defined flag
 * when built from a value or unmarshalled, and maps that flag to and from its printed name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ImportModule_Args_flags implements Marshallable
{
  public static final int f_Privileged = 0x1;
  public static final long FLAGS = 0x1;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = 0;
  long value;

  private static final void check(long word) throws MarshallTypeError {
    // Rejects negative words and any bit outside FLAGS, so 0x3 fails on its 0x2 bit.
    if (word < 0 || (word & ~FLAGS) != 0)
      throw new MarshallTypeError("M_Cmd_ImportModule_Args_flags contains unrecognized flags");
  }

  public void marshall(MarshallContext ctx) throws MarshallTypeError {
    ctx.stuffWord(value);
  }

  public void printout(PrintoutContext ctx) {
    ctx.println(toString(value));
  }

  public static String toString(long word) {
    // Compares the whole word, so 0 prints "???" and only exactly 1 prints the name.
    switch ((int) word) {
      case f_Privileged:
        return "Privileged";
      default:
        return "???";
    }
  }

  public static int toInt(String word) {
    if (word.compareTo("Privileged") == 0)
      return f_Privileged;
    // Case-sensitive match; any other name gives -1.
    return -1;
  }

  public boolean equals(Object o) {
    return MarshallContext.equals(this, o);
  }

  public int hashCode() {
    return MarshallContext.hashCode(this);
  }

  public Object clone() {
    return MarshallContext.clone(this);
  }

  public static void marshallNull(MarshallContext ctx)
          throws MarshallTypeError
  {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext ctx)
  {
    throw new NullPointerException();
  }

  public M_Cmd_ImportModule_Args_flags(long word) throws MarshallTypeError {
    check(word);
    value = word;
  }

  public M_Cmd_ImportModule_Args_flags() {}

  public M_Cmd_ImportModule_Args_flags(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    // Same check as the long constructor, applied to the word read.
    long word = ctx.pullWord();
    check(word);
    value = word;
  }
}
