package com.solrilor.nfast.marshall;

/**
 * Marshallable key derivation parameters of type M_DeriveMech_DKParams_SSL3withRSA.
 */
public class M_DeriveMech_DKParams_SSL3withRSA extends M_DeriveMech_DKParams implements Marshallable {
  public M_Bignum ct;
  public M_SSLClientRandom crnd;
  public M_SSLServerRandom srnd;

  /**
   * Creates uninitialised instance ready for unmarshalling or
   * other creation
   */
  public M_DeriveMech_DKParams_SSL3withRSA() { }

  /**
   * Creates instance from data during unmarshall of structure
   * @param uctx Context to unmarshall from
   */
  public M_DeriveMech_DKParams_SSL3withRSA(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // The order ct, crnd, srnd must match the order that marshall writes.
    this.ct = new M_Bignum(uctx);
    this.crnd = new M_SSLClientRandom(uctx);
    this.srnd = new M_SSLServerRandom(uctx);
  }

  /**
   * Creates instance with all values needed for marshalling
   */
  public M_DeriveMech_DKParams_SSL3withRSA(M_Bignum ct, M_SSLClientRandom crnd,
M_SSLServerRandom srnd)
  {
    this();
    // Fields are stored unchecked; marshall rejects null crnd or srnd only when it is called.
    this.ct                    = ct;
    this.crnd                  = crnd;
    this.srnd                  = srnd;
  }

  /**
   * Marshalls this object onto the wire
   * @param mctx Context to marshall onto
   */
  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    marshall(mctx, -1);
  }
  public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
  {
    // -1 means no enclosing tag; otherwise only the tags using this type are accepted
    if (__last_tag != -1 && __last_tag != 13 && __last_tag != 14)
    throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_SSL3withRSA, tag not legal value (got " + __last_tag + ")");

    // Only ct may be null; it is written with the null form of M_Bignum.
    if (this.ct == null)
       M_Bignum.marshallNull(mctx);
    else
       this.ct.marshall(mctx);
    // A null crnd or srnd is rejected before anything else is written for that field.
    if (null == this.crnd)
        throw new MarshallTypeError("Field crnd of M_DeriveMech_DKParams_SSL3withRSA must not be null");
    else
        this.crnd.marshall(mctx);
    if (null == this.srnd)
        throw new MarshallTypeError("Field srnd of M_DeriveMech_DKParams_SSL3withRSA must not be null");
    else
        this.srnd.marshall(mctx);
  }

  /**
   * This type has no null encoding, so it throws.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  {
    throw new NullPointerException();
  }

  /**
   * Prints a human readable form of this class onto the given PrintContext
   * @param pctx PrintContext to print onto
   */
  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".ct");
    if (this.ct == null)
       M_Bignum.printoutNull(pctx);
    else
       this.ct.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".crnd");
    // There is no null check here, so a null crnd or srnd throws NullPointerException during
    // printout.
    this.crnd.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".srnd");
    this.srnd.printout(pctx);
    pctx.popIndent();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }

  public boolean equals(Object obj)
  {
    return MarshallContext.equals(this, obj);
  }

  public int hashCode()
  {
    return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
    return MarshallContext.clone(this);
  }
} // End of class M_DeriveMech_DKParams_SSL3withRSA
