/*
 * The String constructor assigns the inherited s field directly, and the unmarshalling constructor
 * defers wholly to M_ASCIIString, just as the ASCII variant does.
 */
package com.solrilor.nfast.marshall;

// A String marshalled through M_ASCIIString
public class M_StringUTF8 extends M_ASCIIString implements Marshallable {

  // constructors

  public M_StringUTF8() {}

  public M_StringUTF8(final String str) {
    s = str;
  }

  public M_StringUTF8(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
    	super(uctx);
    } 
}
