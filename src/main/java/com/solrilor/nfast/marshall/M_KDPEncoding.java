/*
 * Holds a flags word and four word fields, read in a fixed order and written back in the same
 * order. Flags may have only bit 0 (ExactPolicyMatch) set; unmarshalling and marshall both check
 * this, while the field constructor stores flags unchecked. M_KDPEncoding_flags applies the same
 * one-bit rule on its own.
 */
package com.solrilor.nfast.marshall;

public class M_KDPEncoding implements Marshallable {
  public M_KDPEncoding() {
  }
  public M_KDPEncoding(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    flags = uctx.pullWord();
  // 0xfffffffe is a negative int, so the cast sign-extends it to a mask of every bit except bit 0;
  // thus 1 passes and 2 throws.
  if (flags < 0 || (flags & (long)0xfffffffe) != 0)
    throw new MarshallTypeError("Field flags of M_KDPEncoding contains unrecognized flags");
    type = new M_Word(uctx);
    kind = new M_Word(uctx);
    details = new M_Word(uctx);
    duration = new M_Word(uctx);
  }
  /**
   * Each numeric argument is wrapped in a new M_Word.
   */
  public M_KDPEncoding(long flags, long type, long kind, long details, long duration) {
    this();
    this.flags = flags;
    this.type = new M_Word(type);
    this.kind = new M_Word(kind);
    this.details = new M_Word(details);
    this.duration = new M_Word(duration);
  }
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
  // Repeats the read-time check, so an object built with bad flags fails here before anything is
  // written.
  if (flags < 0 || (flags & (long)0xfffffffe) != 0)
    throw new MarshallTypeError("Field flags of M_KDPEncoding contains unrecognized flags");
    mctx.stuffWord(flags);
    if (type == null) M_Word.marshallNull(mctx); else type.marshall(mctx);
    if (kind == null) M_Word.marshallNull(mctx); else kind.marshall(mctx);
    if (details == null) M_Word.marshallNull(mctx); else details.marshall(mctx);
    if (duration == null) M_Word.marshallNull(mctx); else duration.marshall(mctx);
  }
  public void printout(PrintoutContext pctx) {
    pctx.print(".flags= ");
    // Bit 0 prints its name before the raw value, so flags 1 prints "ExactPolicyMatch" followed by
    // the number.
    if ((flags & 1) != 0)
      pctx.print("ExactPolicyMatch ");
    pctx.print(flags);
    pctx.println("");
    pctx.pushIndent(".type");
    if (type == null) M_Word.printoutNull(pctx); else type.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".kind");
    if (kind == null) M_Word.printoutNull(pctx); else kind.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".details");
    if (details == null) M_Word.printoutNull(pctx); else details.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".duration");
    if (duration == null) M_Word.printoutNull(pctx); else duration.printout(pctx);
    pctx.popIndent();
  }
  public final static int flags_ExactPolicyMatch = 1;
  public long flags;
  public M_Word type;
  public M_Word kind;
  public M_Word details;
  public M_Word duration;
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
