/*
 * Holds key-agreement parameters: a primitive selector, a hash mechanism number, and a details
 * object whose presence depends on the selector. Unmarshalling reads prim, then kdfhash, then
 * details only for selectors 1 and 2. marshall writes the fields in the same order and requires
 * details to be non-null for those selectors and null for the rest. printout labels prim and
 * kdfhash through M_KAPrimitive and M_Mech.
 */
package com.solrilor.nfast.marshall;

public class M_KAParams implements Marshallable {
  public M_KAParams() {
  }
  public M_KAParams(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    prim = uctx.pullWord();
  // prim must be in 0..4, the same range M_KAPrimitive accepts.
  if ((prim < 0 || prim >= 5))
    throw new MarshallTypeError("Field prim of M_KAParams must be >= 0 and < " + 5);
    kdfhash = uctx.pullWord();
  // kdfhash must be in 0..232; for example, 233 throws.
  if ((kdfhash < 0 || kdfhash >= 233))
    throw new MarshallTypeError("Field kdfhash of M_KAParams must be >= 0 and < " + 233);
    // Selectors 1 and 2 share the ECDHdKDF2 details layout, while 0, 3 and 4 carry no details and
    // leave the field null.
    switch ((int) prim) {
    case 1:
    case 2:
      details = new M_KAPrimitive_KADetails_ECDHdKDF2(uctx);
      break;
    case 0:
    case 3:
    case 4:
      break;
    default:
      throw new MarshallTypeError("Unrecognised tag " + prim + " while unmarshaling variadic type");
    }
  }
  /**
   * Stores the arguments unchecked; the ranges and the match between details and selector are
   * checked only by marshall.
   */
  public M_KAParams(long prim, long kdfhash, M_KAPrimitive_KADetails details) {
    this();
    this.prim = prim;
    this.kdfhash = kdfhash;
    this.details = details;
  }
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
  if ((prim < 0 || prim >= 5))
    throw new MarshallTypeError("Field prim of M_KAParams must be >= 0 and < " + 5);
    mctx.stuffWord(prim);
  if ((kdfhash < 0 || kdfhash >= 233))
    throw new MarshallTypeError("Field kdfhash of M_KAParams must be >= 0 and < " + 233);
    mctx.stuffWord(kdfhash);
    switch ((int) prim) {
    case 1:
    case 2:
    if (null == details)
      throw new MarshallTypeError("Field details of M_KAParams must not be null for the variadic type tag " + prim);
      // Passes prim as the tag so the details object can confirm it was chosen for a selector it
      // supports.
      details.marshall(mctx, (int) prim);
      break;
    case 0:
    case 3:
    case 4:
    // Rejects stray details so the written bytes match what unmarshalling would rebuild.
    if (details != null)
      throw new MarshallTypeError("Field details was expected to be null for the variadic type tag " + prim);
      break;
    }
  }
  public void printout(PrintoutContext pctx) {
  pctx.println(".prim= " + M_KAPrimitive.toString(prim) + " " + prim);
  pctx.println(".kdfhash= " + M_Mech.toString(kdfhash) + " " + kdfhash);
  pctx.pushIndent(".details");
    switch ((int) prim) {
    case 1:
    case 2:
      pctx.pushIndent(".ecdhdkdf2");
      details.printout(pctx);
      pctx.popIndent();
      break;
    case 0:
    case 3:
    case 4:
      pctx.println(" empty");
      break;
    }
    pctx.popIndent();
  }
  public long prim;
  public long kdfhash;
  public M_KAPrimitive_KADetails details;
  public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }
  public Object clone() { return MarshallContext.clone(this); }
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }
  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}
