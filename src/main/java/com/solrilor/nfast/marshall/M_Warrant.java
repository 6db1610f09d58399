/*
 * A warrant type whose reading, null encoding and null printout all come from
 * M_wrap_vec_StandaloneCert; it adds no fields or behaviour of its own.
 */
package com.solrilor.nfast.marshall;

public class M_Warrant extends M_wrap_vec_StandaloneCert implements Marshallable {
  
  public M_Warrant() { }
  public M_Warrant(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError { super(uctx); }


  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    M_wrap_vec_StandaloneCert.marshallNull(m);
  }

  public static void printoutNull(PrintoutContext p) {
    M_wrap_vec_StandaloneCert.printoutNull(p);
  }
}
