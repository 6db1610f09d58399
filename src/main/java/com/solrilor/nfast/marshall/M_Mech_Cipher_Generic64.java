/*
 * Holds the single byte block carried by a family of cipher mechanisms and converts it between
 * marshalled and object form. The UnmarshallContext constructor reads cipher from the stream.
 * marshall writes cipher back at the same position, so the two must change together. Before
 * writing, marshall checks the caller's tag against the mechanisms that share this layout.
 * printout renders the field under the .cipher label.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_Generic64   extends M_Mech_Cipher
  implements Marshallable
{
    
    /**
     * May be null; in that case marshall and printout call M_ByteBlock's static null handlers
     * instead of methods on the instance.
     */
    public
    M_ByteBlock
    		cipher			;
    
  public M_Mech_Cipher_Generic64 () {}

 public
  M_Mech_Cipher_Generic64 (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.cipher =
      new M_ByteBlock (uctx);

  }

 public
  M_Mech_Cipher_Generic64 (
		M_ByteBlock 			cipher) {
    this ();
    
    this.cipher = cipher;
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    // Passing -1 accepts the object whatever mechanism tag it came with.
    marshall (mctx, -1);
  }
  /**
   * Example: a tag of 34 or 91 passes and the field is written, while 35 throws MarshallTypeError
   * naming "got 35" before anything reaches mctx.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 34 && __last_tag != 1 && __last_tag != 113 && __last_tag != 37 && __last_tag != 24 && __last_tag != 114 && __last_tag != 41 && __last_tag != 7 && __last_tag != 115 && __last_tag != 38 && __last_tag != 22 && __last_tag != 117 && __last_tag != 40 && __last_tag != 19 && __last_tag != 32 && __last_tag != 20 && __last_tag != 29 && __last_tag != 88 && __last_tag != 89 && __last_tag != 90 && __last_tag != 91)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_Generic64, tag not legal value "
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

  /**
   * equals, hashCode and clone all hand off to MarshallContext rather than comparing or copying
   * cipher here.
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


  /**
   * A null reference of this type cannot be marshalled; this throws NullPointerException instead
   * of writing anything.
   */
  public static void marshallNull (MarshallContext m)
    throws MarshallTypeError {
      throw new NullPointerException ();
  }

  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException ();
  }

}
