/*
 * A hash type under its own name, whose reading, null encoding and null printout are all passed
 * straight to M_Hash.
 */
package com.solrilor.nfast.marshall;

public class M_UserActionID extends M_Hash implements Marshallable {
  public M_UserActionID() { }

  public M_UserActionID(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    super(uctx);
  }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    M_Hash.marshallNull(m);
  }

  public static void printoutNull(PrintoutContext p) {
    M_Hash.printoutNull(p);
  }
}
