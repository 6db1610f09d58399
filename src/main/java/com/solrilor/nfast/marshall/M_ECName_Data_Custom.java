/*
 * Carries the parameters of a custom curve: field F, coefficients a and b, point g, number r and
 * word h, always read and written in that order. Marshall accepts only the tag -1 or 1, the same
 * number as M_ECName.Custom. F and g are required and rejected with MarshallTypeError when null,
 * while a, b, r and h may be null.
 */
package com.solrilor.nfast.marshall;

public class M_ECName_Data_Custom extends M_ECName_Data
  implements Marshallable
{
  public M_ECName_Data_Custom() { }

  public M_ECName_Data_Custom(UnmarshallContext uctx) throws
    UnmarshallNoDataLeft,MarshallTypeError
  {
    F = new M_Field(uctx);
    a = new M_FieldElement(uctx);
    b = new M_FieldElement(uctx);
    g = new M_ECPoint(uctx);
    r = new M_Bignum(uctx);
    h = new M_Word(uctx);
  }

  /**
   * Wraps h, passed as a raw long, in a new M_Word, while the other five arguments are stored as
   * given.
   */
  public M_ECName_Data_Custom(M_Field F, M_FieldElement a, M_FieldElement b, M_ECPoint g, M_Bignum r, long h)
  { this(); this.F = F; this.a = a; this.b = b; this.g = g; this.r = r; this.h = new M_Word(h); }

  public void marshall(MarshallContext mctx) throws MarshallTypeError
  { marshall(mctx, -1); }

  /**
   * The one-argument marshall passes -1; any other tag, such as 2, throws before anything is
   * written.
   */
  public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
  {
    if (__last_tag != -1 && __last_tag != 1) throw new
      MarshallTypeError("While marshaling variadic field M_ECName_Data_Custom, tag not legal value (got "
      + __last_tag + ")");
    // F and g are each checked just before they are written, so a null g throws after F, a and b
    // have already gone to mctx.
    if (null == F) throw new MarshallTypeError("Field F of M_ECName_Data_Custom must not be null");
    F.marshall(mctx);
    if (a == null) M_FieldElement.marshallNull(mctx); else a.marshall(mctx);
    if (b == null) M_FieldElement.marshallNull(mctx); else b.marshall(mctx);
    if (null == g) throw new MarshallTypeError("Field g of M_ECName_Data_Custom must not be null");
    g.marshall(mctx);
    if (r == null) M_Bignum.marshallNull(mctx); else r.marshall(mctx);
    if (h == null) M_Word.marshallNull(mctx); else h.marshall(mctx);
  }

  public void printout(PrintoutContext pctx)
  {
    // Prints F and g without a null test, so printout on an instance missing either one throws
    // NullPointerException.
    pctx.pushIndent(".F");
    F.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".a");
    if (a == null) M_FieldElement.printoutNull(pctx); else a.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".b");
    if (b == null) M_FieldElement.printoutNull(pctx); else b.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".g");
    g.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".r");
    if (r == null) M_Bignum.printoutNull(pctx); else r.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".h");
    if (h == null) M_Word.printoutNull(pctx); else h.printout(pctx);
    pctx.popIndent();
  }

  public boolean equals(Object o)
  { return MarshallContext.equals(this,o); }

  public int hashCode()
  { return MarshallContext.hashCode(this); }

  public Object clone()
  { return MarshallContext.clone(this); }

  public M_Field F;
  public M_FieldElement a;
  public M_FieldElement b;
  public M_ECPoint g;
  public M_Bignum r;
  public M_Word h;

  public static void marshallNull(MarshallContext m) throws
    MarshallTypeError
  { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext pctx)
  { throw new NullPointerException(); }
}
