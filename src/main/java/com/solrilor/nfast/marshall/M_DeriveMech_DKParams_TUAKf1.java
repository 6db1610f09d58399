/*
 * Holds one parameter record, accepted as a bare value or under enclosing tag 52 or 53, and moves
 * it between Java fields and the wire through UnmarshallContext and MarshallContext. Fields are
 * read in the order flags, maclen, keytype, rand, sqn, amf, iterations, and that order must match
 * the write order in marshall. flags and keytype are checked on both read and write. rand, sqn and
 * amf must be set when writing, while maclen and iterations fall back to M_Word.marshallNull when
 * null. The value constructor only stores its arguments, so all checking happens at marshall time.
 */
package com.solrilor.nfast.marshall;

/**
 * Marshallable key derivation parameters of type M_DeriveMech_DKParams_TUAKf1.
 */
public class M_DeriveMech_DKParams_TUAKf1 extends M_DeriveMech_DKParams implements Marshallable {
  public long flags;
  public M_Word maclen;
  public long keytype;
  public M_TUAKRandom rand;
  public M_TUAKSequence sqn;
  public M_TUAKAMF amf;
  public M_Word iterations;

  /**
   * Creates uninitialised instance ready for unmarshalling or
   * other creation
   */
  public M_DeriveMech_DKParams_TUAKf1() { }

  /**
   * Creates instance from data during unmarshall of structure
   * @param uctx Context to unmarshall from
   */
  public M_DeriveMech_DKParams_TUAKf1(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this.flags = uctx.pullWord();
    // Only upper-half bits of a 32-bit word are allowed: 0x00010000 passes, while 0x1, a negative
    // value or bit 32 is rejected.
    if (this.flags < 0 || (this.flags & ~0xffff0000L)!=0)
        throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TUAKf1 contains unrecognized flags");
    this.maclen = new M_Word(uctx);
    this.keytype = uctx.pullWord();
    // keytype must lie between 0 and 74, so 75 throws.
    if (this.keytype < 0 || this.keytype >= 75)
        throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_TUAKf1 must be >= 0 and < 75");
    this.rand = new M_TUAKRandom(uctx);
    this.sqn = new M_TUAKSequence(uctx);
    this.amf = new M_TUAKAMF(uctx);
    this.iterations = new M_Word(uctx);
  }

  /**
   * Creates instance with all values needed for marshalling
   */
  public M_DeriveMech_DKParams_TUAKf1(long flags, long maclen, long keytype,
M_TUAKRandom rand, M_TUAKSequence sqn, M_TUAKAMF amf, long iterations)
  {
    this();
    this.flags                 = flags;
    // maclen and iterations are wrapped in new M_Word objects. rand, sqn and amf are stored as
    // references, so later changes to those objects show through this record.
    this.maclen                = new M_Word(maclen);
    this.keytype               = keytype;
    this.rand                  = rand;
    this.sqn                   = sqn;
    this.amf                   = amf;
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
  /**
   * Accepts -1 (no enclosing tag), 52 or 53. Any other tag, such as 51, throws before anything is
   * written.
   */
  public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
  {
    // -1 means no enclosing tag; otherwise only the tags using this type are accepted
    if (__last_tag != -1 && __last_tag != 52 && __last_tag != 53)
    throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_TUAKf1, tag not legal value (got " + __last_tag + ")");

    if (this.flags < 0 || (this.flags & ~0xffff0000L)!=0)
        throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TUAKf1 contains unrecognized flags");
    mctx.stuffWord(this.flags);
    if (this.maclen == null)
       M_Word.marshallNull(mctx);
    else
       this.maclen.marshall(mctx);
    // This check runs after flags and maclen have already been stuffed, so a bad keytype leaves a
    // partial record in the context.
    if (this.keytype < 0 || this.keytype >= 75)
        throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_TUAKf1 must be >= 0 and < 75");
    mctx.stuffWord(this.keytype);
    // Unlike maclen and iterations, these three fields have no null encoding, and a null raises
    // MarshallTypeError.
    if (null == this.rand)
        throw new MarshallTypeError("Field rand of M_DeriveMech_DKParams_TUAKf1 must not be null");
    else
        this.rand.marshall(mctx);
    if (null == this.sqn)
        throw new MarshallTypeError("Field sqn of M_DeriveMech_DKParams_TUAKf1 must not be null");
    else
        this.sqn.marshall(mctx);
    if (null == this.amf)
        throw new MarshallTypeError("Field amf of M_DeriveMech_DKParams_TUAKf1 must not be null");
    else
        this.amf.marshall(mctx);
    if (this.iterations == null)
       M_Word.marshallNull(mctx);
    else
       this.iterations.marshall(mctx);
  }

  /**
   * This type has no null encoding, so marshalling a null instance inside a container throws
   * NullPointerException.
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
    pctx.pushIndent(".maclen");
    if (this.maclen == null)
       M_Word.printoutNull(pctx);
    else
       this.maclen.printout(pctx);
    pctx.popIndent();
    pctx.println(".keytype= " + M_KeyType.toString(this.keytype) + " " + this.keytype);
    // rand, sqn and amf are printed without null checks, on the same assumption marshall enforces
    // that they are set.
    pctx.pushIndent(".rand");
    this.rand.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".sqn");
    this.sqn.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".amf");
    this.amf.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".iterations");
    if (this.iterations == null)
       M_Word.printoutNull(pctx);
    else
       this.iterations.printout(pctx);
    pctx.popIndent();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }

  public boolean equals(Object obj)
  {
    // Delegated to MarshallContext, the same as hashCode, so equal records hash alike.
    return MarshallContext.equals(this, obj);
  }

  public int hashCode()
  {
    return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
    // Copying is left entirely to MarshallContext.clone, and the result is returned as Object.
    return MarshallContext.clone(this);
  }
} // End of class M_DeriveMech_DKParams_TUAKf1
