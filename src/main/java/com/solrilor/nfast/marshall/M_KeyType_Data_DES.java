/*
 * Carries the key-data variant whose only content is one DES key, k, for the tag M_KeyType.DES.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DES extends M_KeyType_Data implements Marshallable {
  public M_DESKey k;

  public M_KeyType_Data_DES() {
    super();
  }

  public M_KeyType_Data_DES(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    super();
    // The unmarshalling constructor reads k directly from uctx, with no tag of its own, mirroring
    // marshall, which writes only k.
    k = new M_DESKey(uctx);
  }

  public M_KeyType_Data_DES(M_DESKey k) {
    this();
    this.k = k;
  }

  /**
   * Passes -1 to mean no tag is supplied, so the tag check is skipped.
   */
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  /**
   * The tag t must be -1 or M_KeyType.DES (11). For example, t = 12 throws MarshallTypeError
   * before anything is written. A null k also throws MarshallTypeError, so nothing is emitted for
   * an incomplete object.
   */
  public void marshall(MarshallContext mctx, int t) throws MarshallTypeError {
    if (t != -1 && t != M_KeyType.DES) {
      throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_DES, tag not legal value (got " + t + ")");
    }
    if (null==k)
      throw new MarshallTypeError("Field k of M_KeyType_Data_DES must not be null");
    k.marshall(mctx);
  }

  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".k");
    k.printout(pctx);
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
