/*
 * Carries two word fields, age then flags, in a fixed order across the unmarshalling constructor,
 * marshall and printout. Reordering one path without the others would swap the two values on a
 * round trip. Each field is marshalled or printed on its own, and a null field is passed to
 * M_Word's static null handlers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_CheckWorld extends M_Cmd_Reply implements Marshallable
{
  public M_Word age;
  public M_Word flags;

  public M_Cmd_Reply_CheckWorld ()
  {
  }

  public M_Cmd_Reply_CheckWorld (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    age = new M_Word (uctx);
    flags = new M_Word (uctx);
  }

  /**
   * flags here gets no bit-mask check on either path; any long is wrapped as given.
   */
  public M_Cmd_Reply_CheckWorld (long age, long flags)
  {
    this ();
    this.age = new M_Word(age);
    this.flags = new M_Word(flags);
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    if (__last_tag != -1 && __last_tag != 205)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_CheckWorld, tag not legal "+
                              "value (got "+__last_tag+")");


    if (age == null)
        M_Word.marshallNull(mctx);
     else age.marshall(mctx);

    if (flags == null)
        M_Word.marshallNull(mctx);
     else flags.marshall(mctx);

  }

  public void printout(PrintoutContext pctx) {
    // Each field gets its own pushIndent and popIndent pair, so the labels ".age" and ".flags"
    // nest at the same depth.
    pctx.pushIndent(".age");
    if (age == null)
        M_Word.printoutNull(pctx);
     else age.printout(pctx);

    pctx.popIndent();
    pctx.pushIndent(".flags");
    if (flags == null)
        M_Word.printoutNull(pctx);
     else flags.printout(pctx);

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
