/*
 * Wraps one flags word that is checked when it is built from a number or decoded, written back as
 * a single word by marshall, and printed through the static toString. FLAGS is zero, so check
 * accepts only the value 0, and any set bit makes the checked and decoding constructors throw
 * MarshallTypeError. The no-argument constructor leaves value at 0 without calling check.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteServerOp_AccessFiles_Details_flags
extends Object
implements Marshallable
{

   /* Constants specific to this class: */

   public static final long FLAGS=(long)0;
   public static final long RESERVED=0xffff0000L;
   public static final long PRESENT=(long)0;



/**
 * Rejects negative values and any bit outside FLAGS. With FLAGS at zero, ~FLAGS has every bit set,
 * so an input of 0x1 gives 0x1 & ~0 = 1, which is nonzero and throws.
 */
private static void check(long flags) throws MarshallTypeError
{
   /* only bits in FLAGS may be set */
   if (flags<0 || (flags&~FLAGS)!=0)
      throw new MarshallTypeError("M_RemoteServerOp_AccessFiles_Details_flags contains unrecognized flags");
}

   /* Constructors */
   public M_RemoteServerOp_AccessFiles_Details_flags(long flags) throws MarshallTypeError
   {
      check(flags);
      this.value=flags;
   }
   public M_RemoteServerOp_AccessFiles_Details_flags() {}
   public M_RemoteServerOp_AccessFiles_Details_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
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
      // There are no case labels, so every value, 0 included, prints as "???". The int cast keeps
      // only the low 32 bits before the switch.
      switch((int)val)
      {

         default:
         return "???";
      }
   }

   public static int toInt(String name)
   {
      // No name is matched, so every input returns -1, and a null name returns -1 without being
      // dereferenced.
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
