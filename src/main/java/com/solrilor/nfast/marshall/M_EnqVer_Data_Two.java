/*
 * Holds two enquiry records, one then two, and reads, writes and prints them in that fixed order;
 * the unmarshalling constructor consumes them from the context in the same order marshall emits
 * them.
 */
package com.solrilor.nfast.marshall;

public class M_EnqVer_Data_Two extends M_EnqVer_Data implements Marshallable {
  public M_EnquiryDataOne one;
  public M_EnquiryDataTwo two;

  public M_EnqVer_Data_Two () {}

  /**
   * Order must match marshall, which writes one then two.
   */
  public M_EnqVer_Data_Two (UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    one = new M_EnquiryDataOne(ctx);
    two = new M_EnquiryDataTwo(ctx);
  }

  public M_EnqVer_Data_Two (M_EnquiryDataOne one, M_EnquiryDataTwo two) {
    this();
    this.one = one;
    this.two = two;
  }

public void marshall(MarshallContext ctx) throws MarshallTypeError {
  marshall(ctx, -1);
}

  public void marshall(MarshallContext ctx, int tag) throws MarshallTypeError {
    // Only -1 (the untagged call from marshall(ctx)) or 2 is accepted; any other tag, for example
    // 3, raises MarshallTypeError before anything is written.
    if (tag != -1 && tag != 2) throw new MarshallTypeError("While marshaling variadic field M_EnqVer_Data_Two, tag not legal value (got " + tag + ")");
    
    if (null == one) throw new MarshallTypeError("Field one of M_EnqVer_Data_Two must not be null");
    one.marshall(ctx);
    // A null two is detected only after one has already been written to ctx.
    if (null == two) throw new MarshallTypeError("Field two of M_EnqVer_Data_Two must not be null");
    two.marshall(ctx);
  }

  public void printout(PrintoutContext ctx) {
    ctx.pushIndent(".one");
    one.printout(ctx);
    ctx.popIndent();
    ctx.pushIndent(".two");
    two.printout(ctx);
    ctx.popIndent();
  }

  public boolean equals(Object other) { return MarshallContext.equals(this, other); }
  public int hashCode() { return MarshallContext.hashCode(this); }
  public Object clone() { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext ctx) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext ctx) {
    throw new NullPointerException();
  }

}
