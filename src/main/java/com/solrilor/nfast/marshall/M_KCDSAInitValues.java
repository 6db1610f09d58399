/*
 * Holds a seed byte block and a counter word, read from an UnmarshallContext and written by
 * marshall in that order.
 */
package com.solrilor.nfast.marshall;

public class M_KCDSAInitValues implements Marshallable {
  public M_KCDSAInitValues() {
  }
  public M_KCDSAInitValues(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    seed = new M_ByteBlock(uctx);
    // The counter is pulled after the seed because fields are read in wire order.
    counter = new M_Word(uctx);
  }
  /**
   * The counter is taken as a long and wrapped in a new M_Word, while the seed is stored as the
   * given reference.
   */
  public M_KCDSAInitValues(M_ByteBlock seed, long counter) {
    this();
    this.seed = seed;
    this.counter = new M_Word(counter);
  }
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    // Null fields are handed to the matching type's static marshallNull instead of being
    // dereferenced.
    if (seed == null) M_ByteBlock.marshallNull(mctx); else seed.marshall(mctx);
    if (counter == null) M_Word.marshallNull(mctx); else counter.marshall(mctx);
  }
  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".seed");
    if (seed == null) M_ByteBlock.printoutNull(pctx); else seed.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".counter");
    if (counter == null) M_Word.printoutNull(pctx); else counter.printout(pctx);
    pctx.popIndent();
  }
  public M_ByteBlock seed;
  public M_Word counter;
  public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }
  public Object clone() { return MarshallContext.clone(this); }
  /**
   * Always throws, so an enclosing type cannot marshall a null reference of this type.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }
  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}
