/*
 * Carries a reply consisting of one flags word. No flag bits are defined, so both the
 * unmarshalling constructor and marshall accept only zero, and printout writes just the raw value.
 * The constructor taking a long stores its argument unchecked; the check happens at marshall time.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_IOBoardReprogram
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_Word</i></dt> <dd><code>flags </code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_IOBoardReprogram
extends M_Cmd_Reply
implements Marshallable {

	/**
	 * Held as a long so that a full unsigned word fits; the checks on read and write allow only 0.
	 */
	public long flags;



  // Constructors //
    public M_Cmd_Reply_IOBoardReprogram()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_IOBoardReprogram(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
		flags = uctx.pullWord();
		// Masking with ~0 keeps every bit, so the test fails for any nonzero value. 0 passes,
		// while 1 or any negative value raises MarshallTypeError.
		if( flags<0 ||
				(flags
				&	~ 0) != 0
		)
		{ throw new MarshallTypeError(
				"Field flags of M_Cmd_Reply_IOBoardReprogram contains unrecognized flags");
		}

  }

  public M_Cmd_Reply_IOBoardReprogram(long flags)
  {
    this();  // Initialise the defaults
		this.flags = flags;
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
      // Apart from the untagged -1, only tag 169 is allowed.
      if(__last_tag!=-1 && __last_tag!=169 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_IOBoardReprogram, tag "+
            "not legal value (got "+__last_tag+")");
      }

		if( flags<0 ||
				(flags
				&	~ 0) != 0
		)
		{ throw new MarshallTypeError(
				"Field flags of M_Cmd_Reply_IOBoardReprogram contains unrecognized flags");
		}
		mctx.stuffWord(flags);

  }

  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    // No bits are named, since none are defined; only the raw value is printed.
    pctx.print(".flags= ");
    pctx.print(flags);
    pctx.println("");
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
