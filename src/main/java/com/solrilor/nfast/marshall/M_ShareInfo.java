/*
 * Combines a KM hash, a short hash and a word index, decoded and marshalled in that order. hkm and
 * hkt must be non-null to marshall, while a null i is written through M_Word's static null form.
 * The convenience constructor wraps a plain long into an M_Word, so i is null only when left so by
 * the no-argument constructor or assigned null directly.
 */
package com.solrilor.nfast.marshall;

public class M_ShareInfo
extends Object
implements Marshallable
{

   /* Constructors */
   public M_ShareInfo() {}
   public M_ShareInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      this.hkm=new M_KMHash(uctx);
      this.hkt=new M_ShortHash(uctx);
      this.i=new M_Word(uctx);
   }
   public M_ShareInfo(M_KMHash hkm, M_ShortHash hkt, long i)
   {
      this();
      this.hkm=hkm;
      this.hkt=hkt;
      // Wrapping the long here means this constructor always leaves i non-null.
      this.i=new M_Word(i);
   }

   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      // Required fields are checked just before each is written, so a null hkt fails after hkm has
      // already gone to mctx.
      if (null==hkm) throw new MarshallTypeError("Field hkm of M_ShareInfo must not be null");
      hkm.marshall(mctx);
      if (null==hkt) throw new MarshallTypeError("Field hkt of M_ShareInfo must not be null");
      hkt.marshall(mctx);
      if (i==null)
         M_Word.marshallNull(mctx);
      else
         i.marshall(mctx);
   }

   public void printout(PrintoutContext pctx)
   {
      // Only i has a null branch, so a null hkm or hkt throws NullPointerException while printing.
      pctx.pushIndent(".hkm");
      hkm.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".hkt");
      hkt.printout(pctx);
      pctx.popIndent();
      pctx.pushIndent(".i");
      if (i==null)
         M_Word.printoutNull(pctx);
      else
         i.printout(pctx);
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
   public M_KMHash hkm;
   public M_ShortHash hkt;
   public M_Word i;
}
