/*
 * Carries one module identifier as a command's only argument. marshall checks the tag before
 * encoding, and printout prints the identifier under a ".module" indent. A null module is not an
 * error: encoding and printing pass that case to M_ModuleID's static null helpers, and the
 * encoding of a null module depends on those helpers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ListExportedSlots extends M_Cmd_Args implements Marshallable {
   public M_ModuleID module;

   public M_Cmd_Args_ListExportedSlots() {
   }

   public M_Cmd_Args_ListExportedSlots(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      this.module = new M_ModuleID(context);
   }

   public M_Cmd_Args_ListExportedSlots(M_ModuleID module) {
      this();
      this.module = module;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      this.marshall(context, -1);
   }

   public void marshall(MarshallContext context, int tag) throws MarshallTypeError {
      // -1 means untagged and comes from the one-argument overload; 193 is the only tag this type
      // accepts.
      if (tag != -1 && tag != 193) {
         throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ListExportedSlots, tag not legal value (got " + tag + ")");
      } else if (this.module == null) {
         M_ModuleID.marshallNull(context);
      } else {
         this.module.marshall(context);
      }
   }

   public void printout(PrintoutContext context) {
      // popIndent runs after both branches, so the indent pushed here is always removed and later
      // fields print at the right depth.
      context.pushIndent(".module");
      if (this.module == null) {
         M_ModuleID.printoutNull(context);
      } else {
         this.module.printout(context);
      }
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
    * No null form exists for the whole argument object, so both static null helpers always throw.
    */
   public static void marshallNull(MarshallContext context) throws MarshallTypeError {
      throw new NullPointerException();
   }

   public static void printoutNull(PrintoutContext context) {
      throw new NullPointerException();
   }
}
