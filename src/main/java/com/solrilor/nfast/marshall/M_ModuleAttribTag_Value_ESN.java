/*
 * Carries an ASCII string as the value for attribute tag 2. It is read through M_ASCIIString's
 * reading constructor and written by the string itself once the tag has been checked.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribTag_Value_ESN extends M_ModuleAttribTag_Value implements Marshallable
{
    public M_ASCIIString esn;

  public M_ModuleAttribTag_Value_ESN(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this();
    esn = new M_ASCIIString(ctx);

  }

    public M_ModuleAttribTag_Value_ESN (M_ASCIIString esn)
    {
    this();
    this.esn = esn;

  }
  public M_ModuleAttribTag_Value_ESN() { }

  public void marshall(MarshallContext ctx) throws MarshallTypeError
  { marshall(ctx, -1); }

  public void marshall (MarshallContext ctx, int tag) throws MarshallTypeError
  {

      // Accepts -1 for untagged use through marshall(ctx), or exactly 2. Anything else throws
      // before output.
      if (tag == -1 || tag == 2)
      { }
      else throw new MarshallTypeError("While marshaling variadic field M_ModuleAttribTag_Value_ESN, tag not legal value (got "+tag+")");
      // A null esn is not rejected here. It is handed to M_ASCIIString.marshallNull, so that class
      // decides the outcome.
      if (esn == null) M_ASCIIString.marshallNull(ctx);
  else esn.marshall(ctx);

  }

  /**
   * A missing value of this kind cannot be encoded, so this always throws NullPointerException.
   */
  public static void marshallNull(MarshallContext ctx) throws MarshallTypeError
  {
      throw new NullPointerException();
  }
  public void printout(PrintoutContext ctx)
  {
    ctx.pushIndent(".esn");
      // Mirrors marshall: a null esn goes to M_ASCIIString.printoutNull inside the ".esn" indent.
      if (esn == null) M_ASCIIString.printoutNull(ctx);
  else esn.printout(ctx);
    ctx.popIndent();

  }
  public static void printoutNull(PrintoutContext ctx)
  {
      throw new NullPointerException();
  }
  /**
   * Equality, hashing and cloning are delegated to MarshallContext helpers.
   */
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
