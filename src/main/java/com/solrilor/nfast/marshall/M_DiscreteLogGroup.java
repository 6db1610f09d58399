/*
 * Pairs two big numbers, p and g, and always writes and reads them in that order, so the stream
 * constructor reads back, field for field, what marshall wrote. Printout shows each number under
 * its own labelled indent.
 */
package com.solrilor.nfast.marshall;

public class M_DiscreteLogGroup
  implements Marshallable
{
  public M_DiscreteLogGroup() { }

  public M_DiscreteLogGroup(UnmarshallContext uctx) throws
    UnmarshallNoDataLeft,MarshallTypeError
  {
    p = new M_Bignum(uctx);
    g = new M_Bignum(uctx);
  }

  public M_DiscreteLogGroup(M_Bignum p, M_Bignum g)
  { this(); this.p = p; this.g = g; }

  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    // Passes a null field to M_Bignum.marshallNull, so whether a half-filled group can be written
    // depends on that method.
    if (p == null) M_Bignum.marshallNull(mctx); else p.marshall(mctx);
    if (g == null) M_Bignum.marshallNull(mctx); else g.marshall(mctx);
  }

  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".p");
    if (p == null) M_Bignum.printoutNull(pctx); else p.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".g");
    if (g == null) M_Bignum.printoutNull(pctx); else g.printout(pctx);
    pctx.popIndent();
  }

  public boolean equals(Object o)
  { return MarshallContext.equals(this,o); }

  public int hashCode()
  { return MarshallContext.hashCode(this); }

  public Object clone()
  { return MarshallContext.clone(this); }

  public M_Bignum p;
  public M_Bignum g;

  public static void marshallNull(MarshallContext m) throws
    MarshallTypeError
  { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext pctx)
  { throw new NullPointerException(); }
}
