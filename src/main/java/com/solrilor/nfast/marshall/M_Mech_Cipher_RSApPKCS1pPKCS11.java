/*
 * Holds one byte block, cipher, for mechanism tag 118. It is read by the stream constructor,
 * written in marshall and printed as .cipher. Its field layout matches M_Mech_Cipher_Generic64,
 * but only -1 and 118 are accepted as tags. A null cipher is left to M_ByteBlock's static null
 * handlers rather than checked here.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_RSApPKCS1pPKCS11   extends M_Mech_Cipher
  implements Marshallable
{
    
    public
    M_ByteBlock
    		cipher			;
    
  public M_Mech_Cipher_RSApPKCS1pPKCS11 () {}

 public
  M_Mech_Cipher_RSApPKCS1pPKCS11 (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.cipher =
      new M_ByteBlock (uctx);

  }

 public
  M_Mech_Cipher_RSApPKCS1pPKCS11 (
		M_ByteBlock 			cipher) {
    // Chains to the no-argument constructor, which sets nothing, then stores the given reference
    // as is.
    this ();
    
    this.cipher = cipher;
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    marshall (mctx, -1);
  }
  /**
   * Example: tag 118 writes cipher, while tag 34, valid for M_Mech_Cipher_Generic64, raises
   * MarshallTypeError.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 118)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_RSApPKCS1pPKCS11, tag not legal value "
		+ "(got " + __last_tag + ")");


    if (cipher == null) M_ByteBlock.marshallNull (mctx);
    else cipher.marshall (mctx);

    
  }

  public void printout (PrintoutContext pctx) {

    
    pctx.pushIndent (".cipher");
    if (cipher == null) M_ByteBlock.printoutNull (pctx);
    else cipher.printout (pctx);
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
   * Always throws, so a null reference of this type is never written.
   */
  public static void marshallNull (MarshallContext m)
    throws MarshallTypeError {
      throw new NullPointerException ();
  }

  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException ();
  }

}
