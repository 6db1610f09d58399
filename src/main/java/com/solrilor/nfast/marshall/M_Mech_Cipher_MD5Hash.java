/*
 * Converts the single M_Hash16 value h for mechanism tags 45 and 54 between stream and object
 * form. The stream constructor reads h, marshall validates the tag and writes h, and printout
 * labels it .h. h is mandatory: marshall reports a null h as MarshallTypeError, and printout
 * throws NullPointerException.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_MD5Hash   extends M_Mech_Cipher
  implements Marshallable
{
    
    public
    M_Hash16
    		h			;
    
  public M_Mech_Cipher_MD5Hash () {}

 public
  M_Mech_Cipher_MD5Hash (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.h =
      new M_Hash16 (uctx);

  }

 public
  M_Mech_Cipher_MD5Hash (
		M_Hash16 			h) {
    this ();
    
    this.h = h;
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    marshall (mctx, -1);
  }
  /**
   * For example, tag 54 passes, while 44, accepted by M_Mech_Cipher_SHA1Hash, raises
   * MarshallTypeError here.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 45 && __last_tag != 54)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_MD5Hash, tag not legal value "
		+ "(got " + __last_tag + ")");


    if (null == h)
      throw new MarshallTypeError ("Field h of M_Mech_Cipher_MD5Hash must not be null");
    h.marshall (mctx);

    
  }

  public void printout (PrintoutContext pctx) {

    
    pctx.pushIndent (".h");
    h.printout (pctx);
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


  public static void marshallNull (MarshallContext m)
    throws MarshallTypeError {
      throw new NullPointerException ();
  }

  /**
   * Always throws, so printing a null reference of this type fails at once.
   */
  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException ();
  }

}
