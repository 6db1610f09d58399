/*
 * Carries the key-data variant for the tag M_KeyType.DHExPublic: a discrete-log group, dlg,
 * followed by a big number, gx. The unmarshalling constructor reads and marshall writes the fields
 * in this same order, which the encoding depends on. Two-argument construction stores the
 * references as given, without copying.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DHExPublic extends M_KeyType_Data implements Marshallable {
  public M_DHExDiscreteLogGroup dlg;
  public M_Bignum gx;

  public M_KeyType_Data_DHExPublic() {
    super();
  }

  public M_KeyType_Data_DHExPublic(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    super();
    dlg = new M_DHExDiscreteLogGroup(uctx);
    gx = new M_Bignum(uctx);
  }

  public M_KeyType_Data_DHExPublic(M_DHExDiscreteLogGroup dlg, M_Bignum gx) {
    this();
    this.dlg = dlg;
    this.gx = gx;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  /**
   * Accepts tag -1 (no tag given) or DHExPublic (73). For example, 74 throws MarshallTypeError.
   * dlg must be non-null, while a null gx is passed on to M_Bignum.marshallNull.
   */
  public void marshall(MarshallContext mctx, int t) throws MarshallTypeError {
    if (t != -1 && t != M_KeyType.DHExPublic) {
      throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_DHExPublic, tag not legal value (got " + t + ")");
    }
    if (null==dlg)
      throw new MarshallTypeError("Field dlg of M_KeyType_Data_DHExPublic must not be null");
    dlg.marshall(mctx);
    if (gx==null) M_Bignum.marshallNull(mctx);
    else gx.marshall(mctx);
  }

  /**
   * Each field is printed inside its own pushIndent/popIndent pair so its name prefixes the value.
   * A null gx prints through M_Bignum.printoutNull.
   */
  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".dlg");
    dlg.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".gx");
    if (gx==null) M_Bignum.printoutNull(pctx);
    else gx.printout(pctx);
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
