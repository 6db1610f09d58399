/*
 * Carries the six enquiry data blocks that go with the Enquiry attribute tag, as one tag-selected
 * variant of M_ModuleAttribTag_Value. Unmarshalling reads blocks one through six in order from a
 * shared context, and marshall writes them in the same order, so the two sequences must stay
 * aligned for a value to round-trip. marshall can check that a caller's tag is Enquiry before
 * writing anything, and printout nests each block under its field label.
 */
package com.solrilor.nfast.marshall;

/**
 *	This is a piece of M_ModuleAttribTag_Value. 
 * 
 * This is the piece of class M_ModuleAttribTag_Value that understands 
 * datum Enquiry.
 * 
 * This is a subclass of M_ModuleAttribTag_Value.
 */
public class M_ModuleAttribTag_Value_Enquiry
 extends M_ModuleAttribTag_Value implements Marshallable
{
  public M_EnquiryDataOne	one;
  public M_EnquiryDataTwo	two;
  public M_EnquiryDataThree	three;
  public M_EnquiryDataFour	four;
  public M_EnquiryDataFive	five;
  public M_EnquiryDataSix	six;

  /* Null constructor given that we have a hand-coded one */
  public M_ModuleAttribTag_Value_Enquiry() { }

  /** Create an M_ModuleAttribTag_Value_Enquiry from the unmarshall context given */
  public M_ModuleAttribTag_Value_Enquiry(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Each block constructor consumes its own part of uctx, so reordering these reads would
    // misparse every later block.
    one = new M_EnquiryDataOne(uctx);
    two = new M_EnquiryDataTwo(uctx);
    three = new M_EnquiryDataThree(uctx);
    four = new M_EnquiryDataFour(uctx);
    five = new M_EnquiryDataFive(uctx);
    six = new M_EnquiryDataSix(uctx);
  }

  /**	Construct an M_ModuleAttribTag_Value_Enquiry specifying all fields */
  public M_ModuleAttribTag_Value_Enquiry(M_EnquiryDataOne valone, 
   M_EnquiryDataTwo valtwo, M_EnquiryDataThree valthree, 
   M_EnquiryDataFour valfour, M_EnquiryDataFive valfive, 
   M_EnquiryDataSix valsix)
  {
      this();
      // References are stored without null checks; a null block is reported only when marshall
      // reaches it.
      one = valone;
      two = valtwo;
      three = valthree;
      four = valfour;
      five = valfive;
      six = valsix;
  }

  /* Marshall an M_ModuleAttribTag_Value_Enquiry. */
  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    // Passes -1, which means no tag is known and skips the tag check.
    marshall(mctx, -1);
  }
  
  /**	Marshaller method for M_ModuleAttribTag_Value_Enquiry. */
  public void marshall(MarshallContext mctx, int __last_tag)
   throws MarshallTypeError
  {
    // A tag of -1 skips the check and 10 (Enquiry) passes; any other, such as 12 (ModKeyInfo),
    // throws before any block is written.
    if (__last_tag != -1 && __last_tag != M_ModuleAttribTag.Enquiry)
    {
    	throw new MarshallTypeError("While marshaling variadic field" +
    			" M_ModuleAttribTag_Value_Enquiry," +
    			" tag not legal value " +
    			"(got " + __last_tag + ")");
    }
    // Null checks are interleaved with writes, so a null in four throws after one, two and three
    // are already written to mctx.
    if (null == one) {
      throw new MarshallTypeError("Field one of M_ModuleAttribTag_Valu"+
"e_Enquiry must not be null");
    }
    one.marshall(mctx);
    if (null == two) {
      throw new MarshallTypeError("Field two of M_ModuleAttribTag_Valu"+
"e_Enquiry must not be null");
    }
    two.marshall(mctx);
    if (null == three) {
      throw new MarshallTypeError("Field three of M_ModuleAttribTag_Va"+
"lue_Enquiry must not be null");
    }
    three.marshall(mctx);
    if (null == four) {
      throw new MarshallTypeError("Field four of M_ModuleAttribTag_Val"+
"ue_Enquiry must not be null");
    }
    four.marshall(mctx);
    if (null == five) {
      throw new MarshallTypeError("Field five of M_ModuleAttribTag_Val"+
"ue_Enquiry must not be null");
    }
    five.marshall(mctx);
    if (null == six) {
      throw new MarshallTypeError("Field six of M_ModuleAttribTag_Valu"+
"e_Enquiry must not be null");
    }
    six.marshall(mctx);
  }
  
  /**	Printout method for M_ModuleAttribTag_Value_Enquiry */
  public void printout(PrintoutContext pctx)
  {
    // There are no null checks here, so a null block throws NullPointerException partway through
    // the output and leaves its indent pushed.
    pctx.pushIndent(".one");
    one.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".two");
    two.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".three");
    three.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".four");
    four.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".five");
    five.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".six");
    six.printout(pctx);
    pctx.popIndent();
  }

  /**
   * Comparison, hashing and copying are handled by MarshallContext helpers, so no field-by-field
   * code appears here.
   */
  public boolean equals(Object obj) { 
    return MarshallContext.equals(this, obj);
  }

  public int hashCode() {
    return MarshallContext.hashCode(this);
  }

  public Object clone() { 
    return MarshallContext.clone(this);
  }

  /** This method always throws a NullPointerException. */
  public static void marshallNull(MarshallContext m) throws 
   MarshallTypeError  { throw new NullPointerException(); }
  /**
   * This method always throws a NullPointerException.
   */
  public static void printoutNull(PrintoutContext p) { 
    throw new NullPointerException(); 
  }
}
