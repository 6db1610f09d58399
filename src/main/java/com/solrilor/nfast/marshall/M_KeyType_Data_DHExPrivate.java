/*
 * Carries the key-data variant for the tag M_KeyType.DHExPrivate: a discrete-log group, dlg,
 * followed by a big number, x. The unmarshalling constructor reads the fields in that same order,
 * and marshall writes them in that order, so reordering either side breaks round trips.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DHExPrivate extends M_KeyType_Data implements Marshallable {
  public M_DHExDiscreteLogGroup dlg;
  public M_Bignum x;

  public M_KeyType_Data_DHExPrivate() {
    super();
  }

  public M_KeyType_Data_DHExPrivate(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    super();
    dlg = new M_DHExDiscreteLogGroup(uctx);
    x = new M_Bignum(uctx);
  }

  public M_KeyType_Data_DHExPrivate(M_DHExDiscreteLogGroup dlg, M_Bignum x) {
    this();
    this.dlg = dlg;
    this.x = x;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  /**
   * Any tag other than -1 or DHExPrivate (74) is rejected before output begins. dlg must be set,
   * but a null x is handed to M_Bignum.marshallNull instead of being rejected here.
   */
  public void marshall(MarshallContext mctx, int t) throws MarshallTypeError {
    if (t != -1 && t != M_KeyType.DHExPrivate) {
      throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_DHExPrivate, tag not legal value (got " + t + ")");
    }
    if (null==dlg)
      throw new MarshallTypeError("Field dlg of M_KeyType_Data_DHExPrivate must not be null");
    dlg.marshall(mctx);
    if (x==null) M_Bignum.marshallNull(mctx);
    else x.marshall(mctx);
  }

  /**
   * Labels each field with an indent such as ".dlg". A null x goes to M_Bignum.printoutNull in
   * place of its value.
   */
  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".dlg");
    dlg.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".x");
    if (x==null) M_Bignum.printoutNull(pctx);
    else x.printout(pctx);
    pctx.popIndent();
  }

  public boolean equals(Object obj) {
    return MarshallContext.equals(this, obj);
  }

  public int hashCode() {
    return MarshallContext.hashCode(this);
  }

  public Object clone() {
    return MarshallContext.clone(this);
  }
  public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
    throw new NullPointerException();
  }
  public static void printoutNull(PrintoutContext pctx) {
    throw new NullPointerException();
  }
}
