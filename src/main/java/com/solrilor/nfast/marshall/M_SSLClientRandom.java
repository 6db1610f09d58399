/*
 * Wraps a fixed 32-byte value. Decoding pulls exactly 32 bytes, and marshall refuses a null or
 * differently sized array before writing anything. equals and hashCode work on the array contents
 * rather than its identity, and clone copies the array so the duplicate never shares it with the
 * original.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_SSLClientRandom
extends Object
implements Marshallable
{

   /* Constructors */
   public M_SSLClientRandom() {}
   public M_SSLClientRandom(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      this.value=uctx.pullBytes(32); uctx.skipPad(32);
   }
   public M_SSLClientRandom(byte[] b)
   {
      // The array is stored as given, not copied, so later changes the caller makes to it show
      // through this object.
      this.value=b;
   }

   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      if (value==null) throw new MarshallTypeError("M_SSLClientRandom.value must not be null (expected a byte[32])");
      // Length is enforced only here, so an array of the wrong size can be held until marshalling
      // is attempted.
      if (32!=value.length)  throw new MarshallTypeError("M_SSLClientRandom.value is wrong length (expected 32, got "+value.length+")");
      mctx.addBytes(value);
   }

   public void printout(PrintoutContext pctx)
   {
      pctx.print("= ");
      pctx.print(value);
   }

   /* Java utility functions */
   public boolean equals(Object obj)
   {
      if (!(obj instanceof M_SSLClientRandom)) return false;
      M_SSLClientRandom other=(M_SSLClientRandom)obj;
      return Arrays.equals(value,other.value);
   }

   public int hashCode()
   {
      if (null==value) return 0;
      // Starts from a fixed seed and folds in each signed byte with factor 31, letting int
      // overflow wrap. For example, a single byte 1 gives 31*271828182+1 after wrapping.
      int hash=271828182;
      for (int i=0; i<value.length; ++i)
         hash=31*hash+value[i];
      return hash;
   }

   public Object clone()
   {
      // A null value clones to an empty instance rather than throwing.
      if (null==value) return new M_SSLClientRandom();
      else
      {
         int length=value.length;
         byte[] dupe=new byte[length];
         System.arraycopy(value,0,dupe,0,length);
         return new M_SSLClientRandom(dupe);
      }
   }

   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

   /* Payload */
   public byte[] value;
}
