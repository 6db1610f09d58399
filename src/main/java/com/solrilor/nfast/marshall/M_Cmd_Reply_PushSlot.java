/*
 * Carries one slot identifier as the only content of a command reply. marshall checks the tag
 * first, and printout prints the slot under a ".slot" indent. A null slot is passed to M_SlotID's
 * static null helpers for both encoding and printing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_PushSlot extends M_Cmd_Reply implements Marshallable {
   public M_SlotID slot;

   public M_Cmd_Reply_PushSlot() {
   }

   public M_Cmd_Reply_PushSlot(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      this.slot = new M_SlotID(context);
   }

   public M_Cmd_Reply_PushSlot(M_SlotID slot) {
      this();
      this.slot = slot;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      this.marshall(context, -1);
   }

   public void marshall(MarshallContext context, int tag) throws MarshallTypeError {
      // Tag -1 is the untagged call from the one-argument overload; 191 is the only other tag
      // accepted.
      if (tag != -1 && tag != 191) {
         throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_PushSlot, tag not legal value (got " + tag + ")");
      } else if (this.slot == null) {
         M_SlotID.marshallNull(context);
      } else {
         this.slot.marshall(context);
      }
   }

   public void printout(PrintoutContext context) {
      context.pushIndent(".slot");
      if (this.slot == null) {
         M_SlotID.printoutNull(context);
      } else {
         this.slot.printout(context);
      }
      // popIndent follows both branches, so the ".slot" indent is always removed.
      context.popIndent();
   }

   public boolean equals(Object other) {
      return MarshallContext.equals(this, other);
   }

   public int hashCode() {
      return MarshallContext.hashCode(this);
   }

   public Object clone() {
      return MarshallContext.clone(this);
   }

   /**
    * The reply object as a whole has no null form; both static helpers throw.
    */
   public static void marshallNull(MarshallContext context) throws MarshallTypeError {
      throw new NullPointerException();
   }

   public static void printoutNull(PrintoutContext context) {
      throw new NullPointerException();
   }
}
