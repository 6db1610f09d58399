/*
 * Carries one word-sized field, permid, as a reply body. The UnmarshallContext constructor reads
 * it, marshall writes it back in the same position, and printout renders it under an indented
 * ".permid" label. The two-argument marshall does the writing; the one-argument form passes -1 so
 * no tag check applies.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_AddRemoteServerPermission extends M_Cmd_Reply implements Marshallable
{
  public M_Word permid;

  public M_Cmd_Reply_AddRemoteServerPermission ()
  {
  }

  public M_Cmd_Reply_AddRemoteServerPermission (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    permid = new M_Word (uctx);
  }

  /**
   * Wraps the raw long in an M_Word, so the field has the same type whichever constructor built
   * it.
   */
  public M_Cmd_Reply_AddRemoteServerPermission (long permid)
  {
    this ();
    this.permid = new M_Word(permid);
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    // Only -1 (no enclosing tag) or 134 passes; any other tag value is rejected before anything is
    // written.
    if (__last_tag != -1 && __last_tag != 134)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_AddRemoteServerPermission, tag not legal "+
                              "value (got "+__last_tag+")");


    if (permid == null)
        M_Word.marshallNull(mctx);
     else permid.marshall(mctx);

  }

  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".permid");
    if (permid == null)
        M_Word.printoutNull(pctx);
     else permid.printout(pctx);

    pctx.popIndent();
  }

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
