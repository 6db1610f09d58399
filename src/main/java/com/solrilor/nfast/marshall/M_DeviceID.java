/*
 * Identifies a unit by three words that are always written and read in the order bus, id, other.
 * The bus must lie in 0..8, which both the stream constructor and marshall enforce. Printout shows
 * the bus as a name and a number, then id and other under their own indents.
 */
package com.solrilor.nfast.marshall;

/** The structure {@link M_DeviceID} describes a specific nShield unit
 * by its bus type, id and other word.
 */
public class M_DeviceID
  implements Marshallable
{
  public M_DeviceID() { }

  public M_DeviceID(UnmarshallContext uctx) throws
    UnmarshallNoDataLeft,MarshallTypeError
  {
    bus = uctx.pullWord();
    // Checks bus before id and other are read, so a bad bus stops the read without consuming the
    // two words that follow it.
    if (bus < 0 || bus >= 9) throw new
      MarshallTypeError("Field bus of M_DeviceID must be >= 0 and < 9");
    id = new M_Word(uctx);
    other = new M_Word(uctx);
  }

  /**
   * Does not check bus, so a value such as 9 is accepted here and rejected only when marshall
   * runs.
   */
  public M_DeviceID(long bus, long id, long other)
  { this(); this.bus = bus; this.id = new M_Word(id); this.other = new M_Word(other); }

  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    if (bus >= 0 && bus < 9) mctx.stuffWord(bus); else throw new
      MarshallTypeError("Field bus of M_DeviceID must be >= 0 and < 9");
    // Hands a null id or other to M_Word.marshallNull instead of skipping it, which keeps the
    // field positions on the wire unchanged.
    if (id == null) M_Word.marshallNull(mctx); else id.marshall(mctx);
    if (other == null) M_Word.marshallNull(mctx); else other.marshall(mctx);
  }

  public void printout(PrintoutContext pctx)
  {
    pctx.println(".bus= " + M_BusType.toString(bus) + " " + bus);
    pctx.pushIndent(".id");
    if (id == null) M_Word.printoutNull(pctx); else id.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".other");
    if (other == null) M_Word.printoutNull(pctx); else other.printout(pctx);
    pctx.popIndent();
  }

  public boolean equals(Object o)
  { return MarshallContext.equals(this,o); }

  public int hashCode()
  { return MarshallContext.hashCode(this); }

  public Object clone()
  { return MarshallContext.clone(this); }

  public long bus;
  public M_Word id;
  public M_Word other;

  public static void marshallNull(MarshallContext m) throws
    MarshallTypeError
  { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext pctx)
  { throw new NullPointerException(); }
}
