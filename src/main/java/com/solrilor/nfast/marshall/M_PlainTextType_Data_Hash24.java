/*
 * Wraps a single M_Hash24 as one data variant of M_PlainTextType_Data, read and written as just
 * that hash with no extra framing.
 */
package com.solrilor.nfast.marshall;

public class M_PlainTextType_Data_Hash24 extends M_PlainTextType_Data implements Marshallable
{

    public M_Hash24 data;

    public M_PlainTextType_Data_Hash24() {}

    // Constructor to set all fields
    public M_PlainTextType_Data_Hash24(M_Hash24 data) {
        this();
        this.data = data;
    }

    // Constructor to unmarshall all fields
    public M_PlainTextType_Data_Hash24(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        data = new M_Hash24(uctx);
    }


    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // A tag of -1 skips the check; any tag other than 6 throws before data is written.
        if (__last_tag != -1 &&  __last_tag != 6) {
            throw new MarshallTypeError("While marshaling variadic field M_PlainTextType_Data_Hash24, tag not legal value (got " + __last_tag + ")");
        };

        // data is required, so a null value is refused with MarshallTypeError instead of going to
        // a marshallNull helper.
        if (null == data)
            throw new MarshallTypeError("Field data of M_PlainTextType_Data_Hash24 must not be null");
        data.marshall(mctx);

    }

    public void printout(PrintoutContext pctx) {

        // There is no null branch here, so data must be set before printing.
        pctx.pushIndent(".data");
        data.printout(pctx);
        pctx.popIndent();
    }


  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  {
      throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
      throw new NullPointerException();
  }

  public boolean equals(Object obj)
  {
      return MarshallContext.equals(this, obj);
  }

  public int hashCode()
  {
      return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
      return MarshallContext.clone(this);
  }

}
