/*
 * Bundles a seed hash with two word values, counter and h, which are read and written in the order
 * seed, counter, h. The seed is mandatory on write, while the two words fall back to M_Word's null
 * handlers when missing.
 */
package com.solrilor.nfast.marshall;

public class M_DSAInitValues implements Marshallable {
  public M_Hash seed;
  public M_Word counter;
  public M_Word h;

  public M_DSAInitValues() { }
  public M_DSAInitValues(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    seed = new M_Hash(uctx);
    counter = new M_Word(uctx);
    h = new M_Word(uctx);
  }

  /**
   * Plain longs are wrapped in M_Word here, so counter and h are never null after this
   * constructor.
   */
  public M_DSAInitValues(M_Hash seed, long counter, long h) {
    this();
    this.seed = seed;
    this.counter = new M_Word(counter);
    this.h = new M_Word(h);
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    // Unlike counter and h, a missing seed fails with MarshallTypeError before any bytes are
    // written.
    if (null == seed)
      throw new MarshallTypeError("Field seed of M_DSAInitValues must not be null");
    seed.marshall(mctx);
    if (counter == null)
      M_Word.marshallNull(mctx);
    else
      counter.marshall(mctx);
    if (h == null)
      M_Word.marshallNull(mctx);
    else
      h.marshall(mctx);
  }

  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".seed");
    // Seed is dereferenced with no null branch, so printing needs it to be set.
    seed.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".counter");
    if (counter == null)
      M_Word.printoutNull(pctx);
    else
      counter.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".h");
    if (h == null)
      M_Word.printoutNull(pctx);
    else
      h.printout(pctx);
    pctx.popIndent();
  }


   public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
   public int hashCode() { return MarshallContext.hashCode(this); }
   public Object clone() { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}

/* Local Variables: */
/* mode: java */
/* c-file-style: "java" */
/* End: */
