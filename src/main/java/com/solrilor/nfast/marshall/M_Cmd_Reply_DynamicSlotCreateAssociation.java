/*
 * Reply body consisting of a flags word and an M_SlotAssociationID. Unmarshalling and marshall
 * enforce the same flag mask, so flags read from the stream and flags about to be written obey one
 * rule. The association is read right after the flags and written right after them too. A null
 * association is not rejected but handed to M_SlotAssociationID's static null hooks, in both
 * marshall and printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_DynamicSlotCreateAssociation extends M_Cmd_Reply implements Marshallable
{
  public long flags;
  public M_SlotAssociationID slotassociation;

  public M_Cmd_Reply_DynamicSlotCreateAssociation ()
  {
  }

  public M_Cmd_Reply_DynamicSlotCreateAssociation (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    flags = uctx.pullWord ();
    // The mask keeps bits 16 through 31: 0xffff0000 passes, 0x8000 has bit 15 set and throws, and
    // so does any negative long.
    if (flags < 0 || (flags & ~0xffff0000L) != 0) {
      throw new MarshallTypeError ("Field flags of M_Cmd_Reply_DynamicSlotCreateAssociation contains unrecognized flags");
    }
    slotassociation = new M_SlotAssociationID (uctx);
  }

  /**
   * No validation happens here; an out-of-mask flags value is caught only later, when marshall
   * runs.
   */
  public M_Cmd_Reply_DynamicSlotCreateAssociation (long flags, M_SlotAssociationID slotassociation)
  {
    this ();
    this.flags = flags;
    this.slotassociation = slotassociation;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    if (__last_tag != -1 && __last_tag != 210)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_DynamicSlotCreateAssociation, tag not legal "+
                              "value (got "+__last_tag+")");


    if (flags < 0 || (flags & ~0xffff0000L) != 0) {
      throw new MarshallTypeError ("Field flags of M_Cmd_Reply_DynamicSlotCreateAssociation contains unrecognized flags");
    }
    mctx.stuffWord (flags);
    if (slotassociation == null)
        M_SlotAssociationID.marshallNull(mctx);
     else slotassociation.marshall(mctx);

  }

  public void printout(PrintoutContext pctx) {
    // flags is printed as a plain decimal number, followed by the association under its own
    // indent.
    pctx.print(".flags= ");
    pctx.print(flags);
    pctx.println("");
    pctx.pushIndent(".slotassociation");
    if (slotassociation == null)
        M_SlotAssociationID.printoutNull(pctx);
     else slotassociation.printout(pctx);

    pctx.popIndent();
  }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }

  public boolean equals(Object obj) {
    return (MarshallContext.equals(this, obj));
  }

  public int hashCode() {
    return (MarshallContext.hashCode(this));
  }

  public Object clone() {
    return (MarshallContext.clone(this));
  }
}
