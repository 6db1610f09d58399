/*
 * Wraps a 10-byte hash value, read as exactly 10 bytes on decode and checked for presence and
 * length before marshalling. Content-based equals and hashCode let two instances holding the same
 * bytes act as equal keys, and clone copies the array so clones stay independent.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_ShortHash
extends Object
implements Marshallable
{

   /* Constructors */
   public M_ShortHash() {}
   public M_ShortHash(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      this.value=uctx.pullBytes(10); uctx.skipPad(10);
   }
   public M_ShortHash(byte[] b)
   {
      // No copy or length check happens here; the array is shared with the caller until marshall
      // validates it.
      this.value=b;
   }

   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      if (value==null) throw new MarshallTypeError("M_ShortHash.value must not be null (expected a byte[10])");
      if (10!=value.length)  throw new MarshallTypeError("M_ShortHash.value is wrong length (expected 10, got "+value.length+")");
      mctx.addBytes(value);
      // The padding written after the bytes pairs with the skipPad call in the decoding
      // constructor. Changing one without the other would misalign every field that follows.
      mctx.pad(2);
   }

   public void printout(PrintoutContext pctx)
   {
      pctx.print("= ");
      pctx.print(value);
   }

   /* Java utility functions */
   public boolean equals(Object obj)
   {
      if (!(obj instanceof M_ShortHash)) return false;
      M_ShortHash other=(M_ShortHash)obj;
      return Arrays.equals(value,other.value);
   }

   public int hashCode()
   {
      if (null==value) return 0;
      int hash=271828182;
      // Folds each signed byte into the hash with multiplier 31 from a fixed seed. Two arrays with
      // equal contents always produce the same hash.
      for (int i=0; i<value.length; ++i)
         hash=31*hash+value[i];
      return hash;
   }

   public Object clone()
   {
      if (null==value) return new M_ShortHash();
      else
      {
         int length=value.length;
         byte[] dupe=new byte[length];
         System.arraycopy(value,0,dupe,0,length);
         return new M_ShortHash(dupe);
      }
   }

   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

   /* Payload */
   public byte[] value;
}
