package com.solrilor.nfast.marshall;

/**
 * Marshallable key derivation parameters of type M_DeriveMech_DKParams_TUAKTOPC.
 */
public class M_DeriveMech_DKParams_TUAKTOPC extends M_DeriveMech_DKParams implements Marshallable {
  public long flags;
  public M_Word iterations;

  /**
   * Creates uninitialised instance ready for unmarshalling or
   * other creation
   */
  public M_DeriveMech_DKParams_TUAKTOPC() { }

  /**
   * Creates instance from data during unmarshall of structure
   * @param uctx Context to unmarshall from
   */
  public M_DeriveMech_DKParams_TUAKTOPC(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this.flags = uctx.pullWord();
    // Only the upper sixteen bits may be set: 0x00010000 passes, while 0x00000001 or any negative
    // value is rejected.
    if (this.flags < 0 || (this.flags & ~0xffff0000L)!=0)
        throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TUAKTOPC contains unrecognized flags");
    // iterations is read as an M_Word straight after flags, matching the order that marshall
    // writes.
    this.iterations = new M_Word(uctx);
  }

  /**
   * Creates instance with all values needed for marshalling
   */
  public M_DeriveMech_DKParams_TUAKTOPC(long flags, long iterations)
  {
    this();
    // flags is not checked here; a bad value fails only when marshall is called.
    this.flags                 = flags;
    // Wrapping the long in a new M_Word means iterations is never null after this constructor.
    this.iterations            = new M_Word(iterations);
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
    if (__last_tag != -1 && __last_tag != 51)
    throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_TUAKTOPC, tag not legal value (got " + __last_tag + ")");

    // flags is rechecked before being written, so invalid bits never reach the wire.
    if (this.flags < 0 || (this.flags & ~0xffff0000L)!=0)
        throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TUAKTOPC contains unrecognized flags");
    mctx.stuffWord(this.flags);
    // A null iterations, possible only after the no-argument constructor, is written with the null
    // form of M_Word.
    if (this.iterations == null)
       M_Word.marshallNull(mctx);
    else
       this.iterations.marshall(mctx);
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
    pctx.pushIndent(".iterations");
    if (this.iterations == null)
       M_Word.printoutNull(pctx);
    else
       this.iterations.printout(pctx);
    pctx.popIndent();
  }

  /**
   * There is no printable null form for this type, so it throws.
   */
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
} // End of class M_DeriveMech_DKParams_TUAKTOPC
