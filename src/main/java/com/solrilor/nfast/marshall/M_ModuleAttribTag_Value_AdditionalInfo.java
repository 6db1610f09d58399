/*
 * Carries the value for attribute tag 11 as a length-prefixed body. The reading constructor takes
 * a length word and jumps past that many bytes plus alignment padding. marshall writes a zero
 * placeholder, back-patches the measured body length and pads to a four-byte multiple.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribTag_Value_AdditionalInfo extends M_ModuleAttribTag_Value implements Marshallable
{
    public int v;

  public M_ModuleAttribTag_Value_AdditionalInfo(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this();
    // The word gives the body length in bytes, and lpos marks where the body starts.
    int l = (int)ctx.pullWord();
    int lpos = ctx.getPos();


    // Skip the whole body, then hand skipPad the body's end offset so it can step over any
    // alignment padding.
    ctx.setPos(lpos+l);
     ctx.skipPad( lpos + l);

  }

  public M_ModuleAttribTag_Value_AdditionalInfo() { }

  public void marshall(MarshallContext ctx) throws MarshallTypeError
  { marshall(ctx, -1); }

  public void marshall (MarshallContext ctx, int tag) throws MarshallTypeError
  {

    // Save space for the length.
    int startPos = ctx.getPos();
    ctx.stuffWord( 0 );


      if (tag == -1 || tag == 11)
      { }
      else throw new MarshallTypeError("While marshaling variadic field M_ModuleAttribTag_Value_AdditionalInfo, tag not legal value (got "+tag+")");

      // Counts the bytes written after the four-byte placeholder. Nothing is written there in this
      // class, so this comes out as 0.
      int length = ctx.getPos() - startPos - 4;
      ctx.pushWordAtPos( length, startPos );
      // Pads to a multiple of four. For example, a length of 6 gives 6&3 = 2 and adds 2 pad bytes,
      // while a length of 0 adds none.
      if ( (length & 3) != 0 ) ctx.pad( 4 - (length&3) );
  }

  public static void marshallNull(MarshallContext ctx) throws MarshallTypeError
  {
      throw new NullPointerException();
  }
  public void printout(PrintoutContext ctx)
  {
    ctx.print(".v= ");
    ctx.print(v);
    ctx.println("");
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
