/*
 * Pairs a certificate list with user-action info and moves the pair through the marshalling
 * framework. The reading constructor pulls the list and then the info from one UnmarshallContext,
 * and marshall writes them in that same order, so the two must stay in step. Both fields are
 * required, and marshall rejects a null one with MarshallTypeError.
 */
package com.solrilor.nfast.marshall;

public class M_UserActionCertList implements Marshallable {
  public M_CertificateList certs;
  public M_UserActionInfo info;

  public M_UserActionCertList() { }

  public M_UserActionCertList(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    certs = new M_CertificateList(uctx);
    info = new M_UserActionInfo(uctx);
  }

  public M_UserActionCertList(M_CertificateList certs, M_UserActionInfo info) {
    this();
    this.certs = certs;
    this.info = info;
  }

  public void marshall(MarshallContext mctx)
      throws MarshallTypeError {
        if ( null == certs ) throw new MarshallTypeError("Field certs of M_UserActionCertList must not be null");
        certs.marshall(mctx);
        if ( null == info ) throw new MarshallTypeError("Field info of M_UserActionCertList must not be null");
        info.marshall(mctx);
      }

  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".certs");
        // printout has no null checks, so a null certs or info ends in NullPointerException here
        // rather than in a MarshallTypeError.
        certs.printout(pctx);
        pctx.popIndent();
    pctx.pushIndent(".info");
        info.printout(pctx);
        pctx.popIndent();
  }

  public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }

  public Object clone() { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}
