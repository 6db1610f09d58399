/*
 * Wraps one key identifier, idka, for the reply stream. Decoding reads the identifier from an
 * UnmarshallContext. Encoding first checks the optional tag, then writes the identifier, or defers
 * to M_KeyID's null handling when it is absent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ReceiveKey extends M_Cmd_Reply implements Marshallable
{
  public M_KeyID idka;

  public M_Cmd_Reply_ReceiveKey()
  {
  }

  public M_Cmd_Reply_ReceiveKey(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Builds the identifier from the context at once; nothing else is read.
    this.idka = new M_KeyID(uctx);
  }

  public M_Cmd_Reply_ReceiveKey(M_KeyID idka)
  {
    this();
    this.idka = idka;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // -1 signals that the caller has no tag, which bypasses validation.
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Any tag other than -1 or this reply's own value throws MarshallTypeError before output
    // begins.
    if ((__last_tag != -1) && (__last_tag != 0xE9))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ReceiveKey, tag not legal value (got " + __last_tag + ")");
    }

    // A missing identifier goes to M_KeyID.marshallNull, so no NullPointerException arises on this
    // path.
    if (this.idka == null)
    {
      M_KeyID.marshallNull(mctx);
    }
    else
    {
      this.idka.marshall(mctx);
    }
  }

  public void printout(PrintoutContext pctx)
  {
    // Label and indentation are pushed before the field prints and popped after, whichever branch
    // runs.
    pctx.pushIndent(".idka");
    if (this.idka == null)
    {
      M_KeyID.printoutNull(pctx);
    }
    else
    {
      this.idka.printout(pctx);
    }
    pctx.popIndent();
  }

  public boolean equals(Object o)
  {
    // Equality, hashing and cloning all go through MarshallContext helpers, the same way as in the
    // other reply classes.
    return MarshallContext.equals(this, o);
  }

  public int hashCode()
  {
    return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
    return MarshallContext.clone(this);
  }

  public static void marshallNull(MarshallContext m)
    throws MarshallTypeError
  {
    // Unconditionally throws NullPointerException: this reply type offers no null form.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
