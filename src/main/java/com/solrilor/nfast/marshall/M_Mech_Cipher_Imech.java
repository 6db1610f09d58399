/*
 * Marshals a byte block c together with a word value len for mechanism tags 101 to 103. The stream
 * constructor reads c and then len, and marshall writes them in that same order. printout lists
 * them under .c and .len. Both fields tolerate null by passing to their types' static null
 * handlers, so neither marshall nor printout checks them here.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_Imech   extends M_Mech_Cipher
  implements Marshallable
{
    
    public
    M_ByteBlock
    		c			;
    /**
     * Stored as M_Word; the convenience constructor wraps a plain long into one.
     */
    public
    M_Word
    		len			;
    
  public M_Mech_Cipher_Imech () {}

 public
  M_Mech_Cipher_Imech (UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError {
    


    this.c =
      new M_ByteBlock (uctx);


    this.len =
      new M_Word (uctx);

  }

 public
  M_Mech_Cipher_Imech (
		M_ByteBlock 			c,
		long 			len) {
    this ();
    
    this.c = c;
    // The long is wrapped in a new M_Word, so len is never null right after this constructor.
    this.len = new M_Word (len);
    
  }

  public void marshall (MarshallContext mctx) throws MarshallTypeError {
    marshall (mctx, -1);
  }
  /**
   * Tags 101, 102 and 103 pass, while 104 throws MarshallTypeError with "(got 104)" before any
   * field is written.
   */
  public void marshall (MarshallContext mctx, int __last_tag)
	 throws MarshallTypeError
  {
	    // -1 means no tag; otherwise only mechanisms using this layout are allowed
	    if (__last_tag != -1 && __last_tag != 101 && __last_tag != 102 && __last_tag != 103)
		throw new MarshallTypeError ("While marshaling " +
		"variadic field M_Mech_Cipher_Imech, tag not legal value "
		+ "(got " + __last_tag + ")");


    if (c == null) M_ByteBlock.marshallNull (mctx);
    else c.marshall (mctx);


    if (len == null) M_Word.marshallNull (mctx);
    else len.marshall (mctx);

    
  }

  public void printout (PrintoutContext pctx) {

    
    pctx.pushIndent (".c");
    if (c == null) M_ByteBlock.printoutNull (pctx);
    else c.printout (pctx);
    pctx.popIndent ();


    pctx.pushIndent (".len");
    if (len == null) M_Word.printoutNull (pctx);
    else len.printout (pctx);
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
