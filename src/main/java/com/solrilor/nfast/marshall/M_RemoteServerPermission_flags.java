/*
 * Holds a permission flags word that is validated whenever a value is supplied as a number or
 * pulled from the wire, and written out again as one word. Because FLAGS is zero, the only value
 * check lets through is 0, and anything else raises MarshallTypeError. The no-argument constructor
 * skips the check and keeps value at 0.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteServerPermission_flags
extends Object
implements Marshallable
{

   /* Constants specific to this class: */

   public static final long FLAGS=(long)0;
   public static final long RESERVED=0xffff0000L;
   public static final long PRESENT=(long)0;



/**
 * The value must be non-negative with no bits outside FLAGS. For example, 0x10000 & ~0 is 0x10000,
 * which is nonzero, so it throws; only 0 passes.
 */
private static void check(long flags) throws MarshallTypeError
{
   /* only bits in FLAGS may be set */
   if (flags<0 || (flags&~FLAGS)!=0)
      throw new MarshallTypeError("M_RemoteServerPermission_flags contains unrecognized flags");
}

   /* Constructors */
   public M_RemoteServerPermission_flags(long flags) throws MarshallTypeError
   {
      check(flags);
      this.value=flags;
   }
   public M_RemoteServerPermission_flags() {}
   public M_RemoteServerPermission_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      long flags=uctx.pullWord();
      check(flags);
      this.value=flags;
   }

   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      mctx.stuffWord(value);
   }

   public void printout(PrintoutContext pctx)
   {
      pctx.println(toString(value));
   }

   /* Static conversioning */
   public static String toString(long val)
   {
      // With no cases, the default branch handles every value and returns "???". The low 32 bits
      // are taken by the cast first.
      switch((int)val)
      {

         default:
         return "???";
      }
   }

   public static int toInt(String name)
   {
      // Every name, including null, yields -1 because nothing is compared.
      return -1;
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
   long value;
}
