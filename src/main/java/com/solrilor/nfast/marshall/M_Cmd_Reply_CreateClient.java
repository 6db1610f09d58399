/*
 * Reply body made of a flags word followed by a required M_ClientID. Unmarshalling reads flags,
 * checks them, then reads the client. marshall repeats the flag check, writes the word, and
 * refuses a null client before writing it. printout prints flags as a number, then the client
 * under ".client".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_CreateClient extends M_Cmd_Reply implements Marshallable
{
  public long flags;
  public M_ClientID client;

  public M_Cmd_Reply_CreateClient ()
  {
  }

  public M_Cmd_Reply_CreateClient (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    flags = uctx.pullWord ();
    // ~0L sets every bit, so any nonzero flags value fails this test and only 0 is accepted; flags
    // of 1, for example, throws.
    if (flags < 0 || (flags & ~0L) != 0) {
      throw new MarshallTypeError ("Field flags of M_Cmd_Reply_CreateClient contains unrecognized flags");
    }
    client = new M_ClientID (uctx);
  }

  public M_Cmd_Reply_CreateClient (long flags, M_ClientID client)
  {
    this ();
    this.flags = flags;
    this.client = client;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    if (__last_tag != -1 && __last_tag != 195)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_CreateClient, tag not legal "+
                              "value (got "+__last_tag+")");


    if (flags < 0 || (flags & ~0L) != 0) {
      throw new MarshallTypeError ("Field flags of M_Cmd_Reply_CreateClient contains unrecognized flags");
    }
    mctx.stuffWord (flags);
    // This check comes after stuffWord, so when client is null the flags word is already in the
    // context before the error is thrown.
    if (null == client) {
      throw new MarshallTypeError ("Field client of M_Cmd_Reply_CreateClient must not be null");
    }
    client.marshall(mctx);

  }

  public void printout(PrintoutContext pctx) {
    pctx.print(".flags= ");
    pctx.print(flags);
    pctx.println("");
    pctx.pushIndent(".client");
    // There is no null guard here: a null client, which the two-argument constructor allows, makes
    // this call throw NullPointerException.
    client.printout(pctx);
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
