/*
 * A thin subclass of M_ASCIIString: the String constructor fills the inherited s field, and
 * unmarshalling is left to the parent.
 */
package com.solrilor.nfast.marshall;

// A String marshalled through M_ASCIIString
public class M_StringASCII extends M_ASCIIString implements Marshallable {

  // constructors

  public M_StringASCII() {}

  public M_StringASCII(final String str) {
    s = str;
  }

  public M_StringASCII(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
    	super(uctx);
    } 
}
