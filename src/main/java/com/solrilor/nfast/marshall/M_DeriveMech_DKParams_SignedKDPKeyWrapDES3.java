package com.solrilor.nfast.marshall;

/**
 * Marshallable key derivation parameters of type M_DeriveMech_DKParams_SignedKDPKeyWrapDES3.
 */
public class M_DeriveMech_DKParams_SignedKDPKeyWrapDES3 extends M_DeriveMech_DKParams implements Marshallable {
  public long flags;
  public long mech;
  public M_ByteBlock beginauth;
  public M_CipherText sig;

  /**
   * Creates uninitialised instance ready for unmarshalling or
   * other creation
   */
  public M_DeriveMech_DKParams_SignedKDPKeyWrapDES3() { }

  /**
   * Creates instance from data during unmarshall of structure
   * @param uctx Context to unmarshall from
   */
  public M_DeriveMech_DKParams_SignedKDPKeyWrapDES3(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this.flags = uctx.pullWord();
    // Only the upper sixteen bits may be set: 0x00010000 passes, while 0x00000001 or any negative
    // value is rejected.
    if (this.flags < 0 || (this.flags & ~0xffff0000L)!=0)
        throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_SignedKDPKeyWrapDES3 contains unrecognized flags");
    this.mech = uctx.pullWord();
    // The mech must fall in 0 to 232, the same range as the prf field of the NISTKDFmCTRr8
    // parameters.
    if (this.mech < 0 || this.mech >= 233)
        throw new MarshallTypeError("Field mech of M_DeriveMech_DKParams_SignedKDPKeyWrapDES3 must be >= 0 and < 233");
    this.beginauth = new M_ByteBlock(uctx);
    // sig is read last, so its encoding must follow beginauth on the wire.
    this.sig = new M_CipherText(uctx);
  }

  /**
   * Creates instance with all values needed for marshalling
   */
  public M_DeriveMech_DKParams_SignedKDPKeyWrapDES3(long flags, long mech,
M_ByteBlock beginauth, M_CipherText sig)
  {
    this();
    // No range or null checks are done here; flags, mech and sig are validated only by marshall.
    this.flags                 = flags;
    this.mech                  = mech;
    this.beginauth             = beginauth;
    this.sig                   = sig;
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
    // -1 means no enclosing tag; otherwise only this arm's tag is accepted
    if (__last_tag != -1 && __last_tag != 28)
    throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_SignedKDPKeyWrapDES3, tag not legal value (got " + __last_tag + ")");

    // These checks run again on write, so an object built through the field constructor cannot
    // emit bad flags or mech.
    if (this.flags < 0 || (this.flags & ~0xffff0000L)!=0)
        throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_SignedKDPKeyWrapDES3 contains unrecognized flags");
    mctx.stuffWord(this.flags);
    if (this.mech < 0 || this.mech >= 233)
        throw new MarshallTypeError("Field mech of M_DeriveMech_DKParams_SignedKDPKeyWrapDES3 must be >= 0 and < 233");
    mctx.stuffWord(this.mech);
    // beginauth may be null and is written with the null form of M_ByteBlock, but sig may not.
    if (this.beginauth == null)
       M_ByteBlock.marshallNull(mctx);
    else
       this.beginauth.marshall(mctx);
    if (null == this.sig)
        throw new MarshallTypeError("Field sig of M_DeriveMech_DKParams_SignedKDPKeyWrapDES3 must not be null");
    else
        this.sig.marshall(mctx);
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
    pctx.print(".flags= "); pctx.print(this.flags); pctx.println("");
    pctx.println(".mech= " + M_Mech.toString(this.mech) + " " + this.mech);
    pctx.pushIndent(".beginauth");
    if (this.beginauth == null)
       M_ByteBlock.printoutNull(pctx);
    else
       this.beginauth.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".sig");
    // There is no null check here, so a null sig throws NullPointerException during printout.
    this.sig.printout(pctx);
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
} // End of class M_DeriveMech_DKParams_SignedKDPKeyWrapDES3
