/*
 * Carries the M_Block64 value mac for the mechanisms that share this layout and converts it
 * between stream and object form. The stream constructor reads mac. marshall checks the mechanism
 * tag and then writes mac. printout shows it under .mac. Unlike the byte-block fields of the
 * sibling classes, mac is required: marshall rejects a null value with MarshallTypeError.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_Generic64MAC   extends M_Mech_Cipher
  implements Marshallable
{
    
    public
    M_Block64
    		mac			;
    
  public M_Mech_Cipher_Generic64MAC () {}

 public
  M_Mech_Cipher_Generic64MAC (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.mac =
      new M_Block64 (uctx);

  }

 public
  M_Mech_Cipher_Generic64MAC (
		M_Block64 			mac) {
    this ();
    
    this.mac = mac;
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    marshall (mctx, -1);
  }
  /**
   * With tag 35 the check passes and mac is written, while tag 34, accepted by
   * M_Mech_Cipher_Generic64, throws MarshallTypeError here.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 35 && __last_tag != 17 && __last_tag != 116 && __last_tag != 39 && __last_tag != 21 && __last_tag != 92 && __last_tag != 130 && __last_tag != 131 && __last_tag != 132 && __last_tag != 134 && __last_tag != 135 && __last_tag != 156 && __last_tag != 157 && __last_tag != 158)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_Generic64MAC, tag not legal value "
		+ "(got " + __last_tag + ")");


    // Null is reported as a checked MarshallTypeError before any bytes are written for this field.
    if (null == mac)
      throw new MarshallTypeError ("Field mac of M_Mech_Cipher_Generic64MAC must not be null");
    mac.marshall (mctx);

    
  }

  public void printout (PrintoutContext pctx) {

    
    pctx.pushIndent (".mac");
    // There is no null guard here, so printing an object whose mac is null throws
    // NullPointerException.
    mac.printout (pctx);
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
   * Null instances of this class cannot be marshalled; the call throws NullPointerException every
   * time.
   */
  public static void marshallNull (MarshallContext m)
    throws MarshallTypeError {
      throw new NullPointerException ();
  }

  public static void printoutNull (PrintoutContext p) {
    throw new NullPointerException ();
  }

}
