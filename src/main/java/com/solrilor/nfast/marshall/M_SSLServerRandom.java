/*
 * Wraps a 32-byte value that is pulled as exactly 32 bytes on decode and must be present and
 * exactly 32 long before marshall writes it. Equality and hashing are computed from the bytes
 * themselves, and clone duplicates the array so the two objects can change independently.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_SSLServerRandom
extends Object
implements Marshallable
{

   /* Constructors */
   public M_SSLServerRandom() {}
   public M_SSLServerRandom(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      this.value=uctx.pullBytes(32); uctx.skipPad(32);
   }
   public M_SSLServerRandom(byte[] b)
   {
      // The caller's array is kept by reference, so mutating it afterwards changes this object
      // too.
      this.value=b;
   }

   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      if (value==null) throw new MarshallTypeError("M_SSLServerRandom.value must not be null (expected a byte[32])");
      // This is the only length check. The byte[] constructor accepts any size, and the mismatch
      // surfaces only here.
      if (32!=value.length)  throw new MarshallTypeError("M_SSLServerRandom.value is wrong length (expected 32, got "+value.length+")");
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
      if (!(obj instanceof M_SSLServerRandom)) return false;
      M_SSLServerRandom other=(M_SSLServerRandom)obj;
      return Arrays.equals(value,other.value);
   }

   public int hashCode()
   {
      if (null==value) return 0;
      // Each byte is mixed in as hash=31*hash+byte, starting from a fixed seed. Negative bytes
      // contribute negatively, and overflow wraps silently.
      int hash=271828182;
      for (int i=0; i<value.length; ++i)
         hash=31*hash+value[i];
      return hash;
   }

   public Object clone()
   {
      // With a null value the clone is a fresh empty instance; otherwise it gets its own copy of
      // the bytes.
      if (null==value) return new M_SSLServerRandom();
      else
      {
         int length=value.length;
         byte[] dupe=new byte[length];
         System.arraycopy(value,0,dupe,0,length);
         return new M_SSLServerRandom(dupe);
      }
   }

   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

   /* Payload */
   public byte[] value;
}
