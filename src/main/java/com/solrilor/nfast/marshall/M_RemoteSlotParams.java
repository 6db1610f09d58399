/*
 * Groups a local module and slot with a remote module and slot, plus a certificate list, all read
 * and written in one fixed order: lm, lslot, rm, rslot, sendcert. The decoding constructor and
 * marshall must keep that order matched, because each field consumes or emits its data in
 * sequence. lm, rm and sendcert are required for marshalling, while a null slot field is handed to
 * its type's static null encoder.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteSlotParams
extends Object
implements Marshallable
{

   /* Constructors */
   public M_RemoteSlotParams() {}
   public M_RemoteSlotParams(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      // Each sub-object pulls its own data from uctx in turn, so a short buffer raises
      // UnmarshallNoDataLeft from whichever field runs out first.
      this.lm=new M_RemoteModule(uctx);
      this.lslot=new M_SlotID(uctx);
      this.rm=new M_RemoteModule(uctx);
      this.rslot=new M_RemoteSlotID(uctx);
      this.sendcert=new M_CertificateList(uctx);
   }
   public M_RemoteSlotParams(M_RemoteModule lm, M_SlotID lslot, M_RemoteModule rm, M_RemoteSlotID rslot, M_CertificateList sendcert)
   {
      this();
      this.lm=lm;
      this.lslot=lslot;
      this.rm=rm;
      this.rslot=rslot;
      this.sendcert=sendcert;
   }

   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      // A null required field throws MarshallTypeError, and any fields before it have already been
      // passed to mctx by then.
      if (null==lm) throw new MarshallTypeError("Field lm of M_RemoteSlotParams must not be null");
      lm.marshall(mctx);
      if (lslot==null)
         M_SlotID.marshallNull(mctx);
      else
         lslot.marshall(mctx);
      if (null==rm) throw new MarshallTypeError("Field rm of M_RemoteSlotParams must not be null");
      rm.marshall(mctx);
      if (rslot==null)
         M_RemoteSlotID.marshallNull(mctx);
      else
         rslot.marshall(mctx);
      if (null==sendcert) throw new MarshallTypeError("Field sendcert of M_RemoteSlotParams must not be null");
      sendcert.marshall(mctx);
   }

   public void printout(PrintoutContext pctx)
   {
      // Unlike marshall, this method does not check lm, rm or sendcert, so a null in any of them
      // raises NullPointerException instead of printing.
      pctx.pushIndent(".lm");
      lm.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".lslot");
      if (lslot==null)
         M_SlotID.printoutNull(pctx);
      else
         lslot.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".rm");
      rm.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".rslot");
      if (rslot==null)
         M_RemoteSlotID.printoutNull(pctx);
      else
         rslot.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".sendcert");
      sendcert.printout(pctx);
      pctx.popIndent();
   }

   /* Java utility functions */
   public boolean equals(Object obj)
   {
      return MarshallContext.equals(this,obj);
   }

   public int hashCode()
   {
      return MarshallContext.hashCode(this);
   }

   public Object clone()
   {
      return MarshallContext.clone(this);
   }

   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

   /* Payload */
   public M_RemoteModule lm;
   public M_SlotID lslot;
   public M_RemoteModule rm;
   public M_RemoteSlotID rslot;
   public M_CertificateList sendcert;
}
