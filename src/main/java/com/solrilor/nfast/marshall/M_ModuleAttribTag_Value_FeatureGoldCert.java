/*
 * Holds a vendor code for attribute tag 9, stored as a long but encoded as one word. The reading
 * constructor and marshall both enforce the range 0 to 2. The long-taking constructor and the
 * public field do not check, so a bad value there surfaces only when marshalling.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribTag_Value_FeatureGoldCert extends M_ModuleAttribTag_Value implements Marshallable
{
    public long vendor;

  public M_ModuleAttribTag_Value_FeatureGoldCert(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this();
    vendor=ctx.pullWord();
    // Checked immediately after reading. For example, a word of 3 or above throws
    // MarshallTypeError.
    if ((0<=vendor && vendor<3)) {;} else throw new MarshallTypeError("Field vendor of M_ModuleAttribTag_Value_FeatureGoldCert must be >= 0 and < 3");

  }

    public M_ModuleAttribTag_Value_FeatureGoldCert (long vendor)
    {
    this();
    this.vendor = vendor;

  }
  public M_ModuleAttribTag_Value_FeatureGoldCert() { }

  public void marshall(MarshallContext ctx) throws MarshallTypeError
  { marshall(ctx, -1); }

  public void marshall (MarshallContext ctx, int tag) throws MarshallTypeError
  {

      // Accepts -1 for untagged use, or exactly 9.
      if (tag == -1 || tag == 9)
      { }
      else throw new MarshallTypeError("While marshaling variadic field M_ModuleAttribTag_Value_FeatureGoldCert, tag not legal value (got "+tag+")");
      // Rechecked because the field can be set freely. For example, vendor 2 is written as one
      // word, while -1 throws.
      if ((0<=vendor && vendor<3)) ctx.stuffWord(vendor);
    else throw new MarshallTypeError("Field vendor of M_ModuleAttribTag_Value_FeatureGoldCert must be >= 0 and < 3");

  }

  public static void marshallNull(MarshallContext ctx) throws MarshallTypeError
  {
      throw new NullPointerException();
  }
  public void printout(PrintoutContext ctx)
  {
    // Prints the vendor's name from M_FeatureGoldCertVendor followed by the raw number.
    ctx.println(".vendor= " + M_FeatureGoldCertVendor.toString(vendor)+" "+vendor);
  }
  public static void printoutNull(PrintoutContext ctx)
  {
      throw new NullPointerException();
  }
  public boolean equals( Object o )
  {
    return MarshallContext.equals( this, o );
  }
  public int hashCode()
  {
    return MarshallContext.hashCode( this );
  }
  public Object clone()
  {
    return MarshallContext.clone( this );
  }
};
