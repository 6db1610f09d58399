/*
 * Wraps one of four numbered cipher suite choices as an integer kept within 0 to LIMIT minus 1.
 * Both the checked constructor and the decoding constructor pass the value through check before
 * storing it. marshall writes it as a single word, and toString and toInt map between the numbers
 * and the constant names.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_CipherSuite implements Marshallable
{
   public static final int DLf1024s160mDES3 = 0;
   public static final int DLf1024s160mRijndael = 1;
   public static final int DLf3072s256mRijndael = 2;
   public static final int DLf3072s256mAEScSP800131Ar1 = 3;

   /**
    * One past the highest valid value; check rejects anything at or above it.
    */
   public static final int LIMIT=4;


   int value;

   private static void check(long e) throws MarshallTypeError
   {
      if (e<0 || e>=LIMIT)
      {
         throw new MarshallTypeError("NFKM_CipherSuite must be >= 0 and < 4");
      }
   }


   public NFKM_CipherSuite(long e) throws MarshallTypeError
   {
      check(e);
      this.value = (int)e;
   }

   /**
    * Leaves value at 0, which is the first constant.
    */
   public NFKM_CipherSuite() {}

  public NFKM_CipherSuite(UnmarshallContext uctx)
     throws UnmarshallNoDataLeft, MarshallTypeError
  {
       long e = uctx.pullWord();
       // Validated before the cast, so a wire value such as 4 or 2^32 raises MarshallTypeError
       // instead of being stored.
       check(e);
       this.value = (int)e;
  }


  public void marshall(MarshallContext mctx)
         throws MarshallTypeError
  {
      mctx.stuffWord(value);
  }


   public void printout(PrintoutContext pctx)
   {
      pctx.println(toString(value));
   }

   public static void marshallNull(MarshallContext m)
         throws MarshallTypeError
   {
      throw new NullPointerException();
   }

   public static void printoutNull(PrintoutContext p)
   {
      throw new NullPointerException();
   }


  /**
   * Returns ??? for any number that is not 0 to 3 after the cast to int.
   */
  public static String toString(long val)
  {
      switch((int)val)
      {
         case DLf1024s160mDES3: return "DLf1024s160mDES3";
         case DLf1024s160mRijndael: return "DLf1024s160mRijndael";
         case DLf3072s256mRijndael: return "DLf3072s256mRijndael";
         case DLf3072s256mAEScSP800131Ar1: return "DLf3072s256mAEScSP800131Ar1";
         default: return "???";
      }
  }

  /**
   * Exact, case-sensitive match against the four names. Any other string returns -1, and a null
   * string throws NullPointerException.
   */
  public static int toInt(String str)
  {
      if (str.compareTo("DLf1024s160mDES3") == 0) return DLf1024s160mDES3;
      if (str.compareTo("DLf1024s160mRijndael") == 0) return DLf1024s160mRijndael;
      if (str.compareTo("DLf3072s256mRijndael") == 0) return DLf3072s256mRijndael;
      if (str.compareTo("DLf3072s256mAEScSP800131Ar1") == 0) return DLf3072s256mAEScSP800131Ar1;
      return -1;
  }

// Generic marshalling support methods
   public boolean equals(Object obj) {
      return MarshallContext.equals(this, obj);
   }
   public int hashCode() {
      return MarshallContext.hashCode(this);
   }
   public Object clone() {
      return MarshallContext.clone(this);
   }
}
