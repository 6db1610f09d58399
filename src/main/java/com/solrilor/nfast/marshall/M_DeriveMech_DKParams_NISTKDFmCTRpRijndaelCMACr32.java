package com.solrilor.nfast.marshall;

/**
 * Marshallable key derivation parameters of type M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32.
 * The PRF is fixed to AES CMAC, so unlike NISTKDFmCTRr8 there is no prf field.
 */
public class M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32 extends M_DeriveMech_DKParams implements Marshallable {
  /**
   * The fields are declared in wire order: flags, keylen, keytype, context, label.
   */
  public long flags;
  /**
   * keylen is an M_Word object while keytype is a plain long; the field constructor takes a long
   * and wraps it.
   */
  public M_Word keylen;
  public long keytype;
  public M_ByteBlock context;
  public M_ByteBlock label;

  /**
   * Creates uninitialised instance ready for unmarshalling or
   * other creation
   */
  public M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32() { }

  /**
   * Creates instance from data during unmarshall of structure
   * @param uctx Context to unmarshall from
   */
  public M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Fields are read in the same order marshall writes them, so reordering either side breaks the
    // wire format.
    this.flags = uctx.pullWord();
    // Only the upper sixteen bits may be set: 0x00010000 passes, while 0x00000001 or any negative
    // value is rejected.
    if (this.flags < 0 || (this.flags & ~0xffff0000L)!=0)
        throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32 contains unrecognized flags");
    // No range check is made on keylen here, unlike flags and keytype.
    this.keylen = new M_Word(uctx);
    this.keytype = uctx.pullWord();
    // The keytype must fall in 0 to 74; 75 or more fails here on read and again in marshall on
    // write.
    if (this.keytype < 0 || this.keytype >= 75)
        throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32 must be >= 0 and < 75");
    // context and label are read back to back, and label is the last field.
    this.context = new M_ByteBlock(uctx);
    this.label = new M_ByteBlock(uctx);
  }

  /**
   * Creates instance with all values needed for marshalling
   */
  public M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32(long flags, long keylen, long keytype,
M_ByteBlock context, M_ByteBlock label)
  {
    // No range checks are done here; out-of-range flags or keytype only fail later, when
    // marshall is called.
    this();
    this.flags                 = flags;
    // keylen is wrapped in a new M_Word, so it is never null after this constructor.
    this.keylen                = new M_Word(keylen);
    // context and label keep the caller's references, so later changes to those objects show up in
    // this one.
    this.keytype               = keytype;
    this.context               = context;
    this.label                 = label;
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
    if (__last_tag != -1 && __last_tag != 33)
    throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32, tag not legal value (got " + __last_tag + ")");

    // The same checks as on unmarshall are repeated, so an object built through the field
    // constructor cannot put bad values on the wire.
    if (this.flags < 0 || (this.flags & ~0xffff0000L)!=0)
        throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32 contains unrecognized flags");
    mctx.stuffWord(this.flags);
    // A null keylen, context or label is written with the null form of its type instead of raising
    // an error.
    if (this.keylen == null)
       M_Word.marshallNull(mctx);
    else
       this.keylen.marshall(mctx);
    // keytype is checked only after flags and keylen are written, so a bad keytype fails partway
    // through the output.
    if (this.keytype < 0 || this.keytype >= 75)
        throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32 must be >= 0 and < 75");
    mctx.stuffWord(this.keytype);
    if (this.context == null)
       M_ByteBlock.marshallNull(mctx);
    else
       this.context.marshall(mctx);
    if (this.label == null)
       M_ByteBlock.marshallNull(mctx);
    else
       this.label.marshall(mctx);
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
    // The fields print in wire order; each object field gets its own indent level, closed by a
    // matching popIndent.
    pctx.print(".flags= "); pctx.print(this.flags); pctx.println("");
    pctx.pushIndent(".keylen");
    if (this.keylen == null)
       M_Word.printoutNull(pctx);
    else
       this.keylen.printout(pctx);
    pctx.popIndent();
    // keytype prints as its M_KeyType name followed by the raw number.
    pctx.println(".keytype= " + M_KeyType.toString(this.keytype) + " " + this.keytype);
    pctx.pushIndent(".context");
    if (this.context == null)
       M_ByteBlock.printoutNull(pctx);
    else
       this.context.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".label");
    if (this.label == null)
       M_ByteBlock.printoutNull(pctx);
    else
       this.label.printout(pctx);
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
    // Equality, hashing and cloning are all delegated to MarshallContext rather than being
    // field-by-field code here.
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
} // End of class M_DeriveMech_DKParams_NISTKDFmCTRpRijndaelCMACr32
