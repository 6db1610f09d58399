/*
 * Reuses the discrete-log group layout of M_DSADiscreteLogGroup and adds no fields. The
 * unmarshalling constructor and both null handlers delegate to the parent.
 */
package com.solrilor.nfast.marshall;

public class M_KCDSADiscreteLogGroup extends M_DSADiscreteLogGroup implements Marshallable {
  public M_KCDSADiscreteLogGroup() {
  }
  public M_KCDSADiscreteLogGroup(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    super(uctx);
  }
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    M_DSADiscreteLogGroup.marshallNull(m);
  }
  public static void printoutNull(PrintoutContext p) {
    M_DSADiscreteLogGroup.printoutNull(p);
  }
}
