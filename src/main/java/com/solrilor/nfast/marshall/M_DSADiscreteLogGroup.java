/*
 * Carries the three big numbers of a discrete-log group, p, q and g, and reads, writes and prints
 * them in that fixed order. A null field is passed to M_Bignum's null handlers instead of being
 * dereferenced.
 */
package com.solrilor.nfast.marshall;

public class M_DSADiscreteLogGroup implements Marshallable {
  public M_Bignum p;
  public M_Bignum q;
  public M_Bignum g;

  public M_DSADiscreteLogGroup() { }
  public M_DSADiscreteLogGroup(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // The order must match marshall, because each M_Bignum consumes its own bytes from uctx before
    // the next one is read.
    p = new M_Bignum(uctx);
    q = new M_Bignum(uctx);
    g = new M_Bignum(uctx);
  }

  public M_DSADiscreteLogGroup(M_Bignum p, M_Bignum q, M_Bignum g) {
    this();
    this.p = p;
    this.q = q;
    this.g = g;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    if (p == null)
      M_Bignum.marshallNull(mctx);
    else
      p.marshall(mctx);
    if (q == null)
      M_Bignum.marshallNull(mctx);
    else
      q.marshall(mctx);
    if (g == null)
      M_Bignum.marshallNull(mctx);
    else
      g.marshall(mctx);
  }

  /**
   * Each value is printed under its own labelled indent, which is pushed and popped around it.
   */
  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".p");
    if (p == null)
      M_Bignum.printoutNull(pctx);
    else
      p.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".q");
    if (q == null)
      M_Bignum.printoutNull(pctx);
    else
      q.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".g");
    if (g == null)
      M_Bignum.printoutNull(pctx);
    else
      g.printout(pctx);
    pctx.popIndent();
  }


   public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
   public int hashCode() { return MarshallContext.hashCode(this); }
   public Object clone() { return MarshallContext.clone(this); }

  /**
   * Both null handlers throw NullPointerException, so a missing group cannot be written or
   * printed; the DHEx subclass inherits this.
   */
  public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}

/* Local Variables: */
/* mode: java */
/* c-file-style: "java" */
/* End: */
