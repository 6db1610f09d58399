/*
 * Encodes a certificate as a key hash, a type word from 0 to 3, and a body whose class depends on
 * that type. Type 1 carries a signing-key body, type 2 a single-cert body, and types 0 and 3 carry
 * none. The reading constructor, marshall and printout all branch on the same tag values, so
 * adding a type means changing all three.
 */
package com.solrilor.nfast.marshall;

public class M_Certificate implements Marshallable {
  public M_Certificate(UnmarshallContext context)
   throws UnmarshallNoDataLeft, MarshallTypeError {
    keyhash = new M_KeyHash(context);
    type = context.pullWord();
    if (!(type >= 0 && type < 4))
      throw new MarshallTypeError("Field type of M_Certificate must be >= 0 and < 4");
    // For types 0 and 3, body stays null.
    switch((int) type) {
    case 0:	{ break; }
    case 1:	{ body = new M_CertType_CertBody_SigningKey(context); break; }
    case 2:	{ body = new M_CertType_CertBody_SingleCert(context); break; }
    case 3:	{ break; }
    default:
      throw new MarshallTypeError("Unrecognised tag " + type +
			" while unmarshaling variadic type");
    }
  }

  public M_Certificate(M_KeyHash keyhash, long type, M_CertType_CertBody body) { 
    this();
    this.keyhash = keyhash;
    this.type = type;
    this.body = body;
  }

  public M_Certificate() { }

  public M_KeyHash keyhash;

  public long type;

  public M_CertType_CertBody body;

  public void marshall(final MarshallContext context) throws MarshallTypeError {
    if (null == keyhash)
      throw new MarshallTypeError("Field keyhash of M_Certificate must not be null");
    keyhash.marshall(context);
    if (!(type >= 0 && type < 4))
      throw new MarshallTypeError("Field type of M_Certificate must be >= 0 and < 4");
    context.stuffWord(type);
    // The body must be null for types 0 and 3 and present for 1 and 2. If it is not, marshall
    // throws after keyhash and type have already been written to the context.
    if (type == 3 || type == 0) {
      if (body != null)
	throw new MarshallTypeError("Field body was expected to be null for the variadic type tag " + type);
    } else { 
      if (null == body)
	throw new MarshallTypeError("Field body of M_Certificate must not be null for the variadic type tag " + type);
      // The type is passed as the tag so the body can reject a mismatch. For example, a
      // signing-key body with type 2 throws.
      body.marshall(context, (int) type);
    }
  }

  /**
   * Neither keyhash nor body is null-checked here. A type outside 0 to 3 prints nothing under
   * .body.
   */
  public void printout(final PrintoutContext context) {
    context.pushIndent(".keyhash");
    keyhash.printout(context);
    context.popIndent();
    context.println(".type= " + M_CertType.toString(type) + " " + type);
    context.pushIndent(".body");
    switch((int) type) {
    case 0: { context.println(" empty"); break; }
    case 1: { context.pushIndent(".signingkey"); body.printout(context); context.popIndent(); break; }
    case 2: { context.pushIndent(".singlecert"); body.printout(context); context.popIndent(); break; }
    case 3: { context.println(" empty"); break; }
    }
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
