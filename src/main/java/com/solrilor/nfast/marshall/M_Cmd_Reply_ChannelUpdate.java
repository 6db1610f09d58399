/*
 * Wraps one M_ByteBlock named output as a reply body: built from an UnmarshallContext, written to
 * a MarshallContext after an optional tag check, and printed under ".output". A null output is not
 * rejected here; marshall and printout hand it to M_ByteBlock's static null hooks instead.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ChannelUpdate extends M_Cmd_Reply implements Marshallable
{
  public M_ByteBlock output;

  public M_Cmd_Reply_ChannelUpdate ()
  {
  }

  public M_Cmd_Reply_ChannelUpdate (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    output = new M_ByteBlock (uctx);
  }

  public M_Cmd_Reply_ChannelUpdate (M_ByteBlock output)
  {
    this ();
    this.output = output;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    // 72 is the only tag accepted besides -1, the value the single-argument marshall passes.
    if (__last_tag != -1 && __last_tag != 72)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_ChannelUpdate, tag not legal "+
                              "value (got "+__last_tag+")");


    if (output == null)
        M_ByteBlock.marshallNull(mctx);
     else output.marshall(mctx);

  }

  public void printout(PrintoutContext pctx) {
    pctx.pushIndent(".output");
    if (output == null)
        M_ByteBlock.printoutNull(pctx);
     else output.printout(pctx);

    pctx.popIndent();
  }

  /**
   * Throws on every call, so a null reference of this reply type itself cannot be written through
   * this hook.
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
