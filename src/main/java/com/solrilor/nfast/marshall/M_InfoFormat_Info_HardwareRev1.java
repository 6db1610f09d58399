/*
 * Holds a hardware-revision info record: a flags word followed by six word-sized fields, read from
 * an UnmarshallContext in one fixed order and written back in the same order by marshall. Both
 * unmarshalling and marshalling reject a flags value with any bit set outside bits 16 to 31, so a
 * record that passed one check passes the other unchanged. The tagged marshall overload lets an
 * enclosing type pass its selector, accepting only 1, or -1 for none. printout names the two known
 * flag bits before the raw value and prints each field under its own indent.
 */
package com.solrilor.nfast.marshall;

public class M_InfoFormat_Info_HardwareRev1 extends M_InfoFormat_Info implements Marshallable {
  public M_InfoFormat_Info_HardwareRev1() {
  }
  /**
   * Fields are pulled in wire order, so reordering these lines would misalign every later field.
   */
  public M_InfoFormat_Info_HardwareRev1(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    flags = uctx.pullWord();
  // The mask keeps only the bits outside 16..31: 0x30000 passes, while 0x1 or 0x100000000 throws,
  // and a negative long also throws.
  if (flags < 0 || (flags & ~0xffff0000L) != 0)
    throw new MarshallTypeError("Field flags of M_InfoFormat_Info_HardwareRev1 contains unrecognized flags");
    base_code = new M_Word(uctx);
    io_code = new M_Word(uctx);
    scsi_id = new M_Word(uctx);
    links = new M_Word(uctx);
    n_cpus = new M_Word(uctx);
    ram_size = new M_Word(uctx);
  }
  /**
   * Each numeric argument is wrapped in a new M_Word; flags is stored as given and is checked only
   * when marshalled.
   */
  public M_InfoFormat_Info_HardwareRev1(long flags, long base_code, long io_code, long scsi_id, long links, long n_cpus, long ram_size) {
    this();
    this.flags = flags;
    this.base_code = new M_Word(base_code);
    this.io_code = new M_Word(io_code);
    this.scsi_id = new M_Word(scsi_id);
    this.links = new M_Word(links);
    this.n_cpus = new M_Word(n_cpus);
    this.ram_size = new M_Word(ram_size);
  }
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    // -1 marks that no enclosing tag applies.
    marshall(mctx, -1);
  }
  public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
    // Tag 1 is the only selector under which this variant may be written.
    if (__last_tag != -1 && __last_tag != 1) {
      throw new MarshallTypeError("While marshaling variadic field M_InfoFormat_Info_HardwareRev1, tag not legal value (got " + __last_tag + ")");
    }
  if (flags < 0 || (flags & ~0xffff0000L) != 0)
    throw new MarshallTypeError("Field flags of M_InfoFormat_Info_HardwareRev1 contains unrecognized flags");
    mctx.stuffWord(flags);
    // A null field is handed to M_Word.marshallNull instead of being dereferenced.
    if (base_code == null) M_Word.marshallNull(mctx); else base_code.marshall(mctx);
    if (io_code == null) M_Word.marshallNull(mctx); else io_code.marshall(mctx);
    if (scsi_id == null) M_Word.marshallNull(mctx); else scsi_id.marshall(mctx);
    if (links == null) M_Word.marshallNull(mctx); else links.marshall(mctx);
    if (n_cpus == null) M_Word.marshallNull(mctx); else n_cpus.marshall(mctx);
    if (ram_size == null) M_Word.marshallNull(mctx); else ram_size.marshall(mctx);
  }
  public void printout(PrintoutContext pctx) {
    pctx.print(".flags= ");
    // Each known bit prints its name first, so a flags value with both bits set prints both names
    // followed by the raw value.
    if ((flags & 0x10000) != 0)
      pctx.print("RTCPresent ");
    if ((flags & 0x20000) != 0)
      pctx.print("KLFPresent ");
    pctx.print(flags);
    pctx.println("");
    pctx.pushIndent(".base_code");
    if (base_code == null) M_Word.printoutNull(pctx); else base_code.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".io_code");
    if (io_code == null) M_Word.printoutNull(pctx); else io_code.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".scsi_id");
    if (scsi_id == null) M_Word.printoutNull(pctx); else scsi_id.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".links");
    if (links == null) M_Word.printoutNull(pctx); else links.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".n_cpus");
    if (n_cpus == null) M_Word.printoutNull(pctx); else n_cpus.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".ram_size");
    if (ram_size == null) M_Word.printoutNull(pctx); else ram_size.printout(pctx);
    pctx.popIndent();
  }
  public final static int flags_RTCPresent = 0x10000;
  public final static int flags_KLFPresent = 0x20000;
  public long flags;
  public M_Word base_code;
  public M_Word io_code;
  public M_Word scsi_id;
  public M_Word links;
  public M_Word n_cpus;
  public M_Word ram_size;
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
