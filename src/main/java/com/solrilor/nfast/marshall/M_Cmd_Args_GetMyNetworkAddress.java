/*
 * Holds a command's arguments, a flags word followed by a network address, read from and written
 * to a context in that order. Decoding and marshall apply the same flags test, and equality,
 * hashing and cloning go through MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetMyNetworkAddress extends M_Cmd_Args implements Marshallable {
   public long flags;
   public M_NetworkAddress addr;

   public M_Cmd_Args_GetMyNetworkAddress() {
   }

   public M_Cmd_Args_GetMyNetworkAddress(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
      this.flags = context.pullWord();
      // Only bits inside the mask 0xffff0000 may be set, and negative words fail: 0x00010000
      // passes, 0x1 throws. The address is read only after the flags pass, so a bad word stops
      // decoding there.
      if (this.flags < 0L || (this.flags & ~0xffff0000L) != 0L) {
         throw new MarshallTypeError("Field flags of M_Cmd_Args_GetMyNetworkAddress contains unrecognized flags");
      } else {
         this.addr = new M_NetworkAddress(context);
      }
   }

   public M_Cmd_Args_GetMyNetworkAddress(long flags, M_NetworkAddress addr) {
      this();
      this.flags = flags;
      this.addr = addr;
   }

   public void marshall(MarshallContext context) throws MarshallTypeError {
      this.marshall(context, -1);
   }

   public void marshall(MarshallContext context, int tag) throws MarshallTypeError {
      // Tag -1 comes from the one-argument overload; 192 is the only other tag accepted.
      if (tag != -1 && tag != 192) {
         throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetMyNetworkAddress, tag not legal value (got " + tag + ")");
      } else if (this.flags < 0L || (this.flags & ~0xffff0000L) != 0L) {
         throw new MarshallTypeError("Field flags of M_Cmd_Args_GetMyNetworkAddress contains unrecognized flags");
      } else {
         context.stuffWord(this.flags);
         // The flags word has already been written by this point, so a null address throws after
         // partial output to the context.
         if (null == this.addr) {
            throw new MarshallTypeError("Field addr of M_Cmd_Args_GetMyNetworkAddress must not be null");
         } else {
            this.addr.marshall(context);
         }
      }
   }

   public void printout(PrintoutContext context) {
      context.print(".flags= ");
      context.print(this.flags);
      context.println("");
      context.pushIndent(".addr");
      // Unlike marshall, printout does not check for a null address, so a null address ends in a
      // NullPointerException.
      this.addr.printout(context);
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

   public static void marshallNull(MarshallContext context) throws MarshallTypeError {
      // This type has no null encoding, so asking for one always throws.
      throw new NullPointerException();
   }

   public static void printoutNull(PrintoutContext context) {
      throw new NullPointerException();
   }
}
