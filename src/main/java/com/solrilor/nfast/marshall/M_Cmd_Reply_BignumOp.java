/*
 * Holds a variable-length array of M_Bignum values, encoded as a word count followed by each
 * element in index order. Unmarshalling reads the count, allocates the array, then builds one
 * M_Bignum per slot from the same context. marshall and printout walk the array the same way.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_BignumOp extends M_Cmd_Reply implements Marshallable
{
  public M_Bignum[] stackout;

  public M_Cmd_Reply_BignumOp ()
  {
  }

  public M_Cmd_Reply_BignumOp (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    int __l;

    // The count word is narrowed to int before sizing the array; if that narrowing yields a
    // negative value, the allocation throws NegativeArraySizeException.
    __l = (int) uctx.pullWord ();
    stackout = new M_Bignum [__l];

    for (int __i = 0; __i < __l; __i++) {
      stackout [__i] = new M_Bignum (uctx);
    }
  }

  public M_Cmd_Reply_BignumOp (M_Bignum[] stackout)
  {
    this ();
    this.stackout = stackout;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    if (__last_tag != -1 && __last_tag != 77)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_BignumOp, tag not legal "+
                              "value (got "+__last_tag+")");


    // A null array is written as count 0, so after a round trip it comes back as an empty array
    // rather than null.
    int __l = (stackout == null) ? 0 : stackout.length;

    mctx.stuffWord (__l);
    for (int __i = 0; __i < __l; __i++) {
      // A null element is refused here with a MarshallTypeError, whereas printout would hit a
      // NullPointerException on the same element.
      if (null == stackout [__i]) {
        throw new MarshallTypeError ("Member " + (__i)
          + " of field stackout of M_Cmd_Reply_BignumOp must not be null");
      }
      stackout [__i].marshall(mctx);
    }

  }

  public void printout(PrintoutContext pctx) {
    int __l = (stackout == null) ? 0 : stackout.length;

    pctx.println(".n_stackout= " + __l);
    for (int __i = 0; __i < __l; __i++) {
      pctx.pushIndent(".stackout[" + __i + "]");
      stackout [__i].printout(pctx);
      pctx.popIndent();
    }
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
