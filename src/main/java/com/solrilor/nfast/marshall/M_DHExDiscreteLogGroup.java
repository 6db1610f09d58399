/*
 * Reuses the DSA discrete-log group unchanged: reading, writing, printing and both null handlers
 * defer to M_DSADiscreteLogGroup, so its null handlers also throw NullPointerException.
 */
package com.solrilor.nfast.marshall;

public class M_DHExDiscreteLogGroup extends M_DSADiscreteLogGroup implements Marshallable {


  public M_DHExDiscreteLogGroup() { super(); }

  public M_DHExDiscreteLogGroup(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    super(uctx);
  }


  public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { 
    M_DSADiscreteLogGroup.marshallNull(m);
  }

  public static void printoutNull(PrintoutContext p) {
    M_DSADiscreteLogGroup.printoutNull(p);
  }

}

/* Local Variables: */
/* mode: java */
/* c-file-style: "java" */
/* End: */
