/*
 * Key-agreement details holding one byte block of shared info, read and written with no leading
 * tag of its own. Its tagged marshall accepts selectors 1 and 2, the two under which M_KAParams
 * builds it, or -1 when written standalone.
 */
package com.solrilor.nfast.marshall;

public class M_KAPrimitive_KADetails_ECDHdKDF2 extends M_KAPrimitive_KADetails implements Marshallable {
  public M_KAPrimitive_KADetails_ECDHdKDF2() {
  }
  public M_KAPrimitive_KADetails_ECDHdKDF2(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    sharedInfo = new M_ByteBlock(uctx);
  }
  public M_KAPrimitive_KADetails_ECDHdKDF2(M_ByteBlock sharedInfo) {
    this();
    this.sharedInfo = sharedInfo;
  }
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }
  public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
    // Rejects a selector this layout was not built for before any bytes are written.
    if (__last_tag != -1 && __last_tag != 1 && __last_tag != 2) {
      throw new MarshallTypeError("While marshaling variadic field M_KAPrimitive_KADetails_ECDHdKDF2, tag not legal value (got " + __last_tag + ")");
    }
    // A null sharedInfo is handed to M_ByteBlock.marshallNull instead of being dereferenced.
    if (sharedInfo == null) M_ByteBlock.marshallNull(mctx); else sharedInfo.marshall(mctx);
  }
  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".sharedInfo");
    if (sharedInfo == null) M_ByteBlock.printoutNull(pctx); else sharedInfo.printout(pctx);
    pctx.popIndent();
  }
  public M_ByteBlock sharedInfo;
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
