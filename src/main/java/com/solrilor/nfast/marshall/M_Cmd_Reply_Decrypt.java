/*
 * Reply body carrying one M_PlainText field, plain, which marshall requires to be non-null,
 * throwing MarshallTypeError otherwise. The unmarshalling constructor builds plain directly from
 * the context, and printout prints it under ".plain".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_Decrypt extends M_Cmd_Reply implements Marshallable
{
  public M_PlainText plain;

  public M_Cmd_Reply_Decrypt ()
  {
  }

  public M_Cmd_Reply_Decrypt (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    plain = new M_PlainText (uctx);
  }

  public M_Cmd_Reply_Decrypt (M_PlainText plain)
  {
    this ();
    this.plain = plain;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    // Tag 16 is the only specific value allowed; -1 skips the check.
    if (__last_tag != -1 && __last_tag != 16)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_Decrypt, tag not legal "+
                              "value (got "+__last_tag+")");


    if (null == plain) {
      throw new MarshallTypeError ("Field plain of M_Cmd_Reply_Decrypt must not be null");
    }
    plain.marshall(mctx);

  }

  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".plain");
    // Unlike marshall, this has no null check, so printing a reply whose plain is null throws
    // NullPointerException.
    plain.printout(pctx);
    pctx.popIndent();
  }

  /**
   * Always throws NullPointerException, so this type offers no encoding for a null reference.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }

  public boolean equals(Object obj) {
    return (MarshallContext.equals(this, obj));
  }

  public int hashCode() {
    return (MarshallContext.hashCode(this));
  }

  public Object clone() {
    return (MarshallContext.clone(this));
  }
}
