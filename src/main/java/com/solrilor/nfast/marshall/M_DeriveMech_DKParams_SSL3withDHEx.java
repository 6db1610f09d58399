/*
 * Holds a bignum y plus client and server random values as derive-mechanism parameters, and
 * converts them to and from a marshalled stream. The stream constructor reads y, then crnd, then
 * srnd, the same order marshall writes them, so both sides must keep that order matched.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_SSL3withDHEx extends M_DeriveMech_DKParams implements Marshallable
{
   public M_Bignum y;
   
   // reference
   public M_SSLClientRandom crnd;
   
   // reference
   public M_SSLServerRandom srnd;
   
   public M_DeriveMech_DKParams_SSL3withDHEx()
   {
   }
   
   /**
    * Any exception thrown by a field's reader passes straight out, so no partly read object is
    * returned.
    */
   public M_DeriveMech_DKParams_SSL3withDHEx(UnmarshallContext in) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      y = new M_Bignum(in);
      crnd = new M_SSLClientRandom(in);
      srnd = new M_SSLServerRandom(in);
   }
   
   public M_DeriveMech_DKParams_SSL3withDHEx(M_Bignum y, M_SSLClientRandom crnd, M_SSLServerRandom srnd)
   {
      this();
      this.y = y;
      this.crnd = crnd;
      this.srnd = srnd;
   }
   
   public void marshall(MarshallContext out) throws MarshallTypeError
   {
      marshall(out, -1);
   }
   
   /**
    * The one-argument overload passes -1, meaning no tag; otherwise only 0x2c and 0x2d are
    * accepted, so a tag such as 0x2e throws before any bytes are written.
    */
   public void marshall(MarshallContext out, int tag) throws MarshallTypeError
   {
      if ((tag != -1) && tag != 0x2c
         && tag != 0x2d)
         throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_SSL3withDHEx, tag not " +
                                     "legal value (got " + tag + ")");
      
      // y may be null and is written through the bignum's null form, unlike crnd and srnd, which
      // must be set.
      if (y == null) M_Bignum.marshallNull(out);
      else y.marshall(out);
      
      if (null == crnd)
         throw new MarshallTypeError("Field crnd of M_DeriveMech_DKParams_SSL3withDHEx must not be null");
      else crnd.marshall(out);
      
      if (null == srnd)
         throw new MarshallTypeError("Field srnd of M_DeriveMech_DKParams_SSL3withDHEx must not be null");
      else srnd.marshall(out);
   }
   
   public void printout(PrintoutContext out)
   {
      out.pushIndent(".y");
      if (y == null) M_Bignum.printoutNull(out);
      else y.printout(out);
      out.popIndent();
      
      out.pushIndent(".crnd");
      crnd.printout(out);
      out.popIndent();
      
      out.pushIndent(".srnd");
      srnd.printout(out);
      out.popIndent();
   }
   
   /**
    * Equality, hashing and cloning all delegate to MarshallContext for this object.
    */
   public boolean equals(Object o)
   {
      return MarshallContext.equals(this, o);
   }
   
   public int hashCode()
   {
      return MarshallContext.hashCode(this);
   }
   
   public Object clone()
   {
      return MarshallContext.clone(this);
   }
   
   /**
    * A null instance of this type has no marshalled or printed form; both null helpers throw
    * NullPointerException.
    */
   public static void marshallNull(MarshallContext out) throws MarshallTypeError
   {
      throw new NullPointerException();
   }
   
   public static void printoutNull(PrintoutContext out)
   {
      throw new NullPointerException();
   }
}
