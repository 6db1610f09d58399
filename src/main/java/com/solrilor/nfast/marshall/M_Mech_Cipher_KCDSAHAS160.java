/*
 * Holds a two-part value, r as a byte block and s as an M_Bignum, for the five mechanism tags that
 * share this layout. The stream constructor reads r and then s. marshall writes them in that order
 * after the tag check, and printout lists them under .r and .s. Neither field is required here: a
 * null value goes to its type's static null handler.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_KCDSAHAS160   extends M_Mech_Cipher
  implements Marshallable
{
    
    public
    M_ByteBlock
    		r			;
    public
    M_Bignum
    		s			;
    
  public M_Mech_Cipher_KCDSAHAS160 () {}

 public
  M_Mech_Cipher_KCDSAHAS160 (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.r =
      new M_ByteBlock (uctx);


    this.s =
      new M_Bignum (uctx);

  }

 public
  M_Mech_Cipher_KCDSAHAS160 (
		M_ByteBlock 			r,
		M_Bignum 			s) {
    this ();
    
    this.r = r;
    this.s = s;
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    marshall (mctx, -1);
  }
  /**
   * The accepted set is not contiguous: 110, 111, 112, 180 and 181 pass, while 113 throws
   * MarshallTypeError.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 110 && __last_tag != 111 && __last_tag != 180 && __last_tag != 181 && __last_tag != 112)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_KCDSAHAS160, tag not legal value "
		+ "(got " + __last_tag + ")");


    if (r == null) M_ByteBlock.marshallNull (mctx);
    else r.marshall (mctx);


    // s is written after r to match the read order of the stream constructor; swapping these two
    // calls would put marshall out of step with it.
    if (s == null) M_Bignum.marshallNull (mctx);
    else s.marshall (mctx);

    
  }

  public void printout (PrintoutContext pctx) {

    
    pctx.pushIndent (".r");
    if (r == null) M_ByteBlock.printoutNull (pctx);
    else r.printout (pctx);
    pctx.popIndent ();


    pctx.pushIndent (".s");
    if (s == null) M_Bignum.printoutNull (pctx);
    else s.printout (pctx);
    pctx.popIndent ();

    
  }

  public boolean equals (Object obj) {
    return MarshallContext.equals (this, obj);
  }

  public int hashCode () {
    return MarshallContext.hashCode (this);
  }

  public Object clone () {
    return MarshallContext.clone (this);
  }


  /**
   * Always throws NullPointerException, so a missing instance of this type cannot be encoded.
   */
  public static void marshallNull (MarshallContext m)
    throws MarshallTypeError {
      throw new NullPointerException ();
  }

  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException ();
  }

}
