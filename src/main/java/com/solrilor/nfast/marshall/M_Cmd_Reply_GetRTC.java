/*
 * Holds the single time value of a reply and moves it to and from the wire. The unmarshalling
 * constructor reads it from an UnmarshallContext, and marshall writes it back in the same
 * position. printout writes an indented dump, and equality, hashing and cloning are handed to
 * static helpers on MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_GetRTC
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_RTCTime</i></dt> <dd><code>time </code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_GetRTC
extends M_Cmd_Reply
implements Marshallable {

	public M_RTCTime time;

  // Constructors //
    public M_Cmd_Reply_GetRTC()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_GetRTC(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
		// The whole reply body is the nested time record, so parsing is delegated entirely to
		// M_RTCTime, and any read error propagates out of this constructor.
		time = new M_RTCTime(uctx);
  }

  public M_Cmd_Reply_GetRTC(M_RTCTime time)
  {
    this();  // Initialise the defaults
		this.time = time;
  }

  // Marshalling methods //
  public void marshall(MarshallContext mctx)
  throws MarshallTypeError
  {
    marshall(mctx,-1);  // Marshall with no tag
  }

  public void marshall(MarshallContext mctx,int __last_tag)
  throws MarshallTypeError
  {
      // Only -1, which the one-argument overload passes, or the tag 92 is accepted; any other tag
      // fails before anything is written.
      if(__last_tag!=-1 && __last_tag!=92 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_GetRTC, tag "+
            "not legal value (got "+__last_tag+")");
      }

		// Both checks come before the first write, so a rejected reply adds no bytes to the
		// context.
		if( null==time )
		{ throw new MarshallTypeError(
				"Field time of M_Cmd_Reply_GetRTC must not be null");
		}

		time.marshall(mctx);
  }

  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".time");
    time.printout(pctx);
    pctx.popIndent();
  }

  public static void printoutNull(PrintoutContext p)
  { throw new NullPointerException(); }

  // Utility methods //
  public boolean equals(Object obj)
  { return MarshallContext.equals(this,obj); }

  public int hashCode()
  { return MarshallContext.hashCode(this); }

  public Object clone()
  { return MarshallContext.clone(this); }
}
