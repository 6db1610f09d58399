/*
 * Marshals the single M_Bignum value m for nineteen mechanism tags that share this layout. The
 * stream constructor reads m, marshall checks the tag and writes m, and printout labels it .m. A
 * null m is not rejected here; it is passed to M_Bignum's static null handlers instead.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_RSApPKCS1   extends M_Mech_Cipher
  implements Marshallable
{
    
    public
    M_Bignum
    		m			;
    
  public M_Mech_Cipher_RSApPKCS1 () {}

 public
  M_Mech_Cipher_RSApPKCS1 (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.m =
      new M_Bignum (uctx);

  }

 public
  M_Mech_Cipher_RSApPKCS1 (
		M_Bignum 			m) {
    this ();
    
    this.m = m;
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    marshall (mctx, -1);
  }
  /**
   * Values are tested one by one in no numeric order. For example, 173 and 174 pass, but 167
   * raises MarshallTypeError naming 167.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 2 && __last_tag != 61 && __last_tag != 195 && __last_tag != 196 && __last_tag != 197 && __last_tag != 198 && __last_tag != 58 && __last_tag != 59 && __last_tag != 60 && __last_tag != 160 && __last_tag != 191 && __last_tag != 173 && __last_tag != 161 && __last_tag != 162 && __last_tag != 163 && __last_tag != 174 && __last_tag != 164 && __last_tag != 165 && __last_tag != 166)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_RSApPKCS1, tag not legal value "
		+ "(got " + __last_tag + ")");


    if (m == null) M_Bignum.marshallNull (mctx);
    else m.marshall (mctx);

    
  }

  public void printout (PrintoutContext pctx) {

    
    pctx.pushIndent (".m");
    if (m == null) M_Bignum.printoutNull (pctx);
    else m.printout (pctx);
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
   * Always throws NullPointerException, so an absent instance of this type cannot be encoded.
   */
  public static void marshallNull (MarshallContext m)
    throws MarshallTypeError {
      throw new NullPointerException ();
  }

  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException ();
  }

}
