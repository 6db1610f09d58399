/*
 * Reply body holding a single M_KeyID, id, read from and written to the marshalling stream with no
 * other data around it; printout labels it ".id". A null id is passed to M_KeyID's static
 * marshallNull and printoutNull rather than rejected by this class.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_CreateBuffer extends M_Cmd_Reply implements Marshallable
{
  public M_KeyID id;

  public M_Cmd_Reply_CreateBuffer ()
  {
  }

  public M_Cmd_Reply_CreateBuffer (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    id = new M_KeyID (uctx);
  }

  public M_Cmd_Reply_CreateBuffer (M_KeyID id)
  {
    this ();
    this.id = id;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    // A caller passing a tag other than -1 or 96 gets a MarshallTypeError naming this class and
    // the tag it supplied.
    if (__last_tag != -1 && __last_tag != 96)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_CreateBuffer, tag not legal "+
                              "value (got "+__last_tag+")");


    if (id == null)
        M_KeyID.marshallNull(mctx);
     else id.marshall(mctx);

  }

  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".id");
    if (id == null)
        M_KeyID.printoutNull(pctx);
     else id.printout(pctx);

    pctx.popIndent();
  }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }

  /**
   * equals, hashCode and clone all go through MarshallContext static helpers, so this class
   * defines no field comparison of its own.
   */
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
