/*
 * Carries a ticket in a reply, framed by a length word in front and padding after, so the bytes
 * that follow start on a four-byte boundary. marshall reserves the length, writes the ticket,
 * back-fills the length and pads. The unmarshalling constructor reads the length, parses the
 * ticket and then skips the padding. Both sides must keep this framing, or later fields will be
 * read out of position.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_GetTicket
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_Ticket</i></dt> <dd><code>ticket </code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_GetTicket
extends M_Cmd_Reply
implements Marshallable {

	public M_Ticket ticket;

  // Constructors //
    public M_Cmd_Reply_GetTicket()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_GetTicket(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
		{ int __l=(int)uctx.pullWord();
			// The length word has already been consumed when the ticket is parsed. It is then
			// passed to skipPad to step past the padding that marshall adds after that many bytes.
			ticket = new M_Ticket(uctx);
			uctx.skipPad(__l);
		}
  }

  public M_Cmd_Reply_GetTicket(M_Ticket ticket)
  {
    this();  // Initialise the defaults
		this.ticket = ticket;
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
      if(__last_tag!=-1 && __last_tag!=100 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_GetTicket, tag "+
            "not legal value (got "+__last_tag+")");
      }

		// A null ticket is refused before the length word is reserved, so no partial frame is
		// written.
		if( null==ticket )
		{ throw new MarshallTypeError(
				"Field ticket of M_Cmd_Reply_GetTicket must not be null");
		}

		// Reserve a length word, fill it in after the ticket, then pad to 4 bytes
		{ final int __buf_pos_begin=mctx.getPos();
			mctx.stuffWord(0);
			ticket.marshall(mctx);
			{ int __buf_pos_end = mctx.getPos();
				// Subtracting 4 removes the reserved word itself, so __l counts only ticket bytes.
				// A 10-byte ticket gives __l of 10, 10 & 3 is 2, and 2 pad bytes bring it to 12; a
				// multiple of four adds no padding.
				int __l = __buf_pos_end - __buf_pos_begin - 4;
				mctx.pushWordAtPos(__l,__buf_pos_begin);
				if( (__l & 3) != 0 ) mctx.pad(4-(__l & 3));
			}
		}
  }

  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".ticket");
    ticket.printout(pctx);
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
