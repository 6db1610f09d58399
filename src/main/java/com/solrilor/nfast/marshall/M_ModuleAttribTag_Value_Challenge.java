/*
 * Wraps a nonce as the value for attribute tag 1. Reading is delegated entirely to M_Nonce's
 * reading constructor. marshall checks the tag, rejects a null nonce, then lets the nonce write
 * itself, with no length prefix or padding of its own.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribTag_Value_Challenge extends M_ModuleAttribTag_Value implements Marshallable
{
    public M_Nonce nonce;

  public M_ModuleAttribTag_Value_Challenge(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this();
    nonce = new M_Nonce(ctx);

  }

    public M_ModuleAttribTag_Value_Challenge (M_Nonce nonce)
    {
    this();
    this.nonce = nonce;

  }
  public M_ModuleAttribTag_Value_Challenge() { }

  public void marshall(MarshallContext ctx) throws MarshallTypeError
  { marshall(ctx, -1); }

  public void marshall (MarshallContext ctx, int tag) throws MarshallTypeError
  {

      // -1 means untagged use through marshall(ctx). Any tag other than 1 is rejected before
      // anything is written.
      if (tag == -1 || tag == 1)
      { }
      else throw new MarshallTypeError("While marshaling variadic field M_ModuleAttribTag_Value_Challenge, tag not legal value (got "+tag+")");
    // A null nonce is rejected rather than encoded, so an instance made with the no-argument
    // constructor must have nonce set before marshalling.
    if (null == nonce) throw new MarshallTypeError("Field nonce"+" of M_ModuleAttribTag_Value_Challenge must not be null");
    nonce.marshall(ctx);

  }

  /**
   * A missing value of this kind cannot be encoded, so this always throws.
   */
  public static void marshallNull(MarshallContext ctx) throws MarshallTypeError
  {
      throw new NullPointerException();
  }
  public void printout(PrintoutContext ctx)
  {
    ctx.pushIndent(".nonce");
     nonce.printout(ctx);
    ctx.popIndent();

  }
  public static void printoutNull(PrintoutContext ctx)
  {
      throw new NullPointerException();
  }
  /**
   * Equality, hashing and cloning are all delegated to static MarshallContext helpers.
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
