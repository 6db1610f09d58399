/*
 * Marshals a byte-block cipher together with an M_Block128 tag for the two mechanism tags that use
 * this layout. The stream constructor reads cipher and then tag. marshall and printout follow the
 * same order, so reordering one side breaks round-tripping. cipher may be null and is passed to
 * M_ByteBlock's null handlers. tag must be present when marshalling.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_GenericGCM128   extends M_Mech_Cipher
  implements Marshallable
{
    
    public
    M_ByteBlock
    		cipher			;
    /**
     * Required field; it is separate from the __last_tag mechanism tag checked in marshall.
     */
    public
    M_Block128
    		tag			;
    
  public M_Mech_Cipher_GenericGCM128 () {}

 public
  M_Mech_Cipher_GenericGCM128 (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.cipher =
      new M_ByteBlock (uctx);


    this.tag =
      new M_Block128 (uctx);

  }

 public
  M_Mech_Cipher_GenericGCM128 (
		M_ByteBlock 			cipher,
		M_Block128 			tag) {
    this ();
    
    this.cipher = cipher;
    this.tag = tag;
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    marshall (mctx, -1);
  }
  /**
   * Only 178, 179 or -1 pass. For example, 180 throws MarshallTypeError before cipher is written.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 178 && __last_tag != 179)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_GenericGCM128, tag not legal value "
		+ "(got " + __last_tag + ")");


    if (cipher == null) M_ByteBlock.marshallNull (mctx);
    else cipher.marshall (mctx);


    // If tag is null, cipher has already been written to mctx when this error is thrown, so the
    // context holds only part of the record.
    if (null == tag)
      throw new MarshallTypeError ("Field tag of M_Mech_Cipher_GenericGCM128 must not be null");
    tag.marshall (mctx);

    
  }

  public void printout (PrintoutContext pctx) {

    
    pctx.pushIndent (".cipher");
    if (cipher == null) M_ByteBlock.printoutNull (pctx);
    else cipher.printout (pctx);
    pctx.popIndent ();


    pctx.pushIndent (".tag");
    // A null tag throws NullPointerException here, after .cipher has already been printed.
    tag.printout (pctx);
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

  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException ();
  }

}
