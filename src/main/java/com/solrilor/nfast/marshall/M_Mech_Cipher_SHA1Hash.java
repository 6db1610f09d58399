/*
 * Wraps the M_Hash20 value h for mechanism tags 44 and 55. The stream constructor reads it,
 * marshall checks the tag and writes it, and printout shows it as .h. h is required for both kinds
 * of output: marshall raises MarshallTypeError for null, and printout throws NullPointerException.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_SHA1Hash   extends M_Mech_Cipher
  implements Marshallable
{
    
    public
    M_Hash20
    		h			;
    
  public M_Mech_Cipher_SHA1Hash () {}

 public
  M_Mech_Cipher_SHA1Hash (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.h =
      new M_Hash20 (uctx);

  }

 public
  M_Mech_Cipher_SHA1Hash (
		M_Hash20 			h) {
    this ();
    
    this.h = h;
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    marshall (mctx, -1);
  }
  /**
   * Tags -1, 44 and 55 pass, while 45, accepted by M_Mech_Cipher_MD5Hash, raises MarshallTypeError
   * naming 45.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 44 && __last_tag != 55)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_SHA1Hash, tag not legal value "
		+ "(got " + __last_tag + ")");


    if (null == h)
      throw new MarshallTypeError ("Field h of M_Mech_Cipher_SHA1Hash must not be null");
    h.marshall (mctx);

    
  }

  public void printout (PrintoutContext pctx) {

    
    pctx.pushIndent (".h");
    h.printout (pctx);
    pctx.popIndent ();

    
  }

  /**
   * equals, hashCode and clone share the MarshallContext helpers rather than comparing or copying
   * h directly.
   */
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
   * Always throws NullPointerException; printing needs a non-null instance.
   */
  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException ();
  }

}
