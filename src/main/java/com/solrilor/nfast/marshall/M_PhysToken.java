/*
 * Pairs a module, a slot and an ic word as one marshallable token reference. The unmarshalling
 * constructor reads module, slot and ic in that order, and marshall writes them in the same order.
 * A null field is handed to its type's static marshallNull or printoutNull rather than skipped, so
 * what happens to a null field depends on that type.
 */
package com.solrilor.nfast.marshall;

public class M_PhysToken implements Marshallable
{

    public M_ModuleID module;
    public M_SlotID slot;
    public M_Word ic;

    public M_PhysToken() {}

    // Constructor to set all fields
    public M_PhysToken(M_ModuleID module, M_SlotID slot, long ic) {
        this();
        this.module = module;
        this.slot = slot;
        // The long is wrapped in an M_Word here, so callers pass a plain number.
        this.ic = new M_Word(ic);
    }

    // Constructor to unmarshall all fields
    public M_PhysToken(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        module = new M_ModuleID(uctx);
        slot = new M_SlotID(uctx);
        ic = new M_Word(uctx);
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {

        if(module == null) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }

        if(slot == null) {
            M_SlotID.marshallNull(mctx);
        } else {
            slot.marshall(mctx);
        }

        if(ic == null) {
            M_Word.marshallNull(mctx);
        } else {
            ic.marshall(mctx);
        }

    }

    public void printout(PrintoutContext pctx) {

        // Each field is printed under its own indent label, and the indent is popped afterwards
        // whether or not the field is null, which keeps indentation balanced.
        pctx.pushIndent(".module");
        if(module == null) {
            M_ModuleID.printoutNull(pctx);
        } else {
            module.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".slot");
        if(slot == null) {
            M_SlotID.printoutNull(pctx);
        } else {
            slot.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".ic");
        if(ic == null) {
            M_Word.printoutNull(pctx);
        } else {
            ic.printout(pctx);
        }
        pctx.popIndent();
    }


  /**
   * This type's marshallNull throws NullPointerException, so a structure containing a null token
   * of this type cannot be marshalled.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  {
      throw new NullPointerException();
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

}
