/*
 * A certificate body that holds one key identifier and is written and printed as that identifier
 * alone. The tag in front of it is written by M_Certificate, which passes that tag in so the body
 * can check it.
 */
package com.solrilor.nfast.marshall;

public class M_CertType_CertBody_SigningKey extends M_CertType_CertBody implements Marshallable {
  public M_CertType_CertBody_SigningKey() { }

  public M_CertType_CertBody_SigningKey(UnmarshallContext context)
   throws UnmarshallNoDataLeft, MarshallTypeError {
    super();
    key = new M_KeyID(context);
  }

  public M_CertType_CertBody_SigningKey(M_KeyID key) { 
    this();
    this.key = key;
  }

  public M_KeyID key;

  public void marshall(final MarshallContext context) throws MarshallTypeError {
    // -1 stands for "no container tag", which the check below accepts.
    marshall(context, -1);
  }

  public void marshall(final MarshallContext context, final int tag) throws MarshallTypeError {
    // Only tag 1 is accepted from a container, which matches the case in M_Certificate that builds
    // this body.
    if (tag != -1 && tag != 1)
      throw new MarshallTypeError("While marshaling variadic field M_CertType_CertBody_SigningKey, tag not legal value (got " + tag + ")");
    if (key == null)
      M_KeyID.marshallNull(context);
    else
      key.marshall(context);
  }

  public void printout(final PrintoutContext context) {
    context.pushIndent(".key");
    if (key == null)
      M_KeyID.printoutNull(context);
    else
      key.printout(context);
    context.popIndent();
  }

  public static void marshallNull(final MarshallContext context) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(final PrintoutContext context) {
    throw new NullPointerException();
  }

  public boolean equals(Object other) { return MarshallContext.equals(this, other); }

  public int hashCode() { return MarshallContext.hashCode(this); }

  public Object clone() { return MarshallContext.clone(this); }
}
