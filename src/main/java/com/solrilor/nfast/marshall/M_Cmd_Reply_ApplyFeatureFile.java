/*
 * Reads and writes a single flags word for a reply body. The same bit check runs on both the
 * unmarshall and marshall paths, so a value refused on read is also refused on write. printout
 * shows the raw number after ".flags= ".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ApplyFeatureFile extends M_Cmd_Reply implements Marshallable
{
  public long flags;

  public M_Cmd_Reply_ApplyFeatureFile ()
  {
  }

  public M_Cmd_Reply_ApplyFeatureFile (UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
  {
    flags = uctx.pullWord ();
    // Only bits 16 to 31 may be set: 0x00010000 passes, while 0x1, a negative value or anything at
    // bit 32 or above leaves bits outside the mask and throws.
    if (flags < 0 || (flags & ~0xffff0000L) != 0) {
      throw new MarshallTypeError ("Field flags of M_Cmd_Reply_ApplyFeatureFile contains unrecognized flags");
    }
  }

  public M_Cmd_Reply_ApplyFeatureFile (long flags)
  {
    this ();
    this.flags = flags;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
  throws MarshallTypeError
  {
    if (__last_tag != -1 && __last_tag != 231)
        throw new MarshallTypeError("While marshaling variadic field "+
                              "M_Cmd_Reply_ApplyFeatureFile, tag not legal "+
                              "value (got "+__last_tag+")");


    // The constructor taking a long does no validation, so an out-of-range value set there or
    // assigned directly is caught only here.
    if (flags < 0 || (flags & ~0xffff0000L) != 0) {
      throw new MarshallTypeError ("Field flags of M_Cmd_Reply_ApplyFeatureFile contains unrecognized flags");
    }
    mctx.stuffWord (flags);

  }

  public void printout(PrintoutContext pctx) {
    pctx.print(".flags= ");
    pctx.print(flags);
    pctx.println("");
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
