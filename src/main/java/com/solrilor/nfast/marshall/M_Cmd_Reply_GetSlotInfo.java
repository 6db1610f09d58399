/*
 * Carries slot information in a reply: a word, a flags word, arrays of token and file records, a
 * free-space word, a hash, and an optional serial. The serial is present only when the tokenserial
 * bit of flags is set. The unmarshalling constructor and marshall walk the fields in the same
 * order, and both test flags before the serial, so flags is the shared state that decides the wire
 * layout. set_tokenserial attaches or drops the serial while keeping that bit and the field in
 * step.
 */
package com.solrilor.nfast.marshall;

/**
 * M_Cmd_Reply_GetSlotInfo
 *
 * It has the following fields:
 *  <dl compact="compact">
 *    <dt><i>M_Word</i></dt> <dd><code>ic </code></dd>
 *    <dt><i>M_Word</i></dt> <dd><code>flags </code></dd>
 *    <dt><i>M_TokenInfo[]</i></dt> <dd><code>tokens </code></dd>
 *    <dt><i>M_FileInfo[]</i></dt> <dd><code>files </code></dd>
 *    <dt><i>M_Word</i></dt> <dd><code>freespace </code></dd>
 *    <dt><i>M_KMHash</i></dt> <dd><code>auth_key </code></dd>
 *    <dt><i>M_TokenUniqueID</i></dt> <dd><code>tokenserial (may be null)</code></dd>
 *  </dl>
 */
public class M_Cmd_Reply_GetSlotInfo
extends M_Cmd_Reply
implements Marshallable {

	public M_Word ic;
	/**
	 * Held as a long so the full unsigned 32-bit range of a word fits; values below zero, or with
	 * bits outside 0xffff0003, are refused on both read and write.
	 */
	public long flags;
	public M_TokenInfo[] tokens;
	public M_FileInfo[] files;
	public M_Word freespace;
	public M_KMHash auth_key;

	public M_TokenUniqueID tokenserial;

	/**
	 * Named bits of flags, each of which printout names when set. flags_tokenserial, at
	 * 0x00040000, lies in the upper half that the mask lets through, and it is the only bit that
	 * changes the encoding.
	 */
	public static final int flags_Unformatted           = 0x00000001;
	public static final int flags_Authenticated         = 0x00000002;
	public static final int flags_Type2Smartcard        = 0x00010000;
	public static final int flags_Type3Smartcard        = 0x00020000;
	public static final int flags_tokenserial           = 0x00040000;

  // Constructors //
    public M_Cmd_Reply_GetSlotInfo()
    {
    }

  /** Unmarshalling constructor */
  public M_Cmd_Reply_GetSlotInfo(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,MarshallTypeError
  {
		ic = new M_Word(uctx);
		// flags must be read before anything after it, since the trailing serial depends on it.
		// For example, 0x00040001 passes the check and later triggers a serial read, while
		// 0x00000004 is rejected.
		flags = uctx.pullWord();
		// Any bit in the upper half is accepted, below it only the two low flags
		if( flags<0 ||
				(flags & ~0xffff0003L) != 0
		)
		{ throw new MarshallTypeError(
				"Field flags of M_Cmd_Reply_GetSlotInfo contains unrecognized flags");
		}

    {
      // Each array is a count word followed by that many records. The count is narrowed to int
      // before sizing the array, and a count of zero yields an empty array rather than null.
      int __l = (int)uctx.pullWord();
      tokens = new M_TokenInfo[__l];
      for(int __i=0;  __i<__l;  __i++)
        tokens[__i] = new M_TokenInfo(uctx);
    }
    {
      int __l = (int)uctx.pullWord();
      files = new M_FileInfo[__l];
      for(int __i=0;  __i<__l;  __i++)
        files[__i] = new M_FileInfo(uctx);
    }
		freespace = new M_Word(uctx);
		auth_key = new M_KMHash(uctx);
		// The serial is read last and only when the flag was set in the word already read, so an
		// absent serial leaves tokenserial null.
		if( (flags & flags_tokenserial) != 0 )
		{
			tokenserial = new M_TokenUniqueID(uctx);
		}
  }

  /**
   * Leaves tokenserial null and stores flags as given without checking it; the flag check runs
   * later in marshall. ic and freespace are wrapped in M_Word from plain longs.
   */
  public M_Cmd_Reply_GetSlotInfo(long ic,long flags,M_TokenInfo[] tokens,M_FileInfo[] files,long freespace,M_KMHash auth_key)
  {
    this();  // Initialise the defaults
		this.ic = new M_Word(ic);
		this.flags = flags;
		this.tokens = tokens;
		this.files = files;
		this.freespace = new M_Word(freespace);
		this.auth_key = auth_key;
  }

	/**
	 * A non-null value turns the tokenserial bit on and null turns it off, leaving other bits
	 * alone. marshall and printout test only the bit, so they follow the field; the method returns
	 * this so calls can be chained.
	 */
	public M_Cmd_Reply_GetSlotInfo set_tokenserial(M_TokenUniqueID
			newValue)
	{
		tokenserial = newValue;
		if( newValue==null )
		{ flags &= ~(long) flags_tokenserial; }
		else
		{ flags |= flags_tokenserial; }
		return this;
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
      if(__last_tag!=-1 && __last_tag!=29 )
      { throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_GetSlotInfo, tag "+
            "not legal value (got "+__last_tag+")");
      }

		// A null ic is passed to M_Word.marshallNull instead of being rejected, unlike auth_key
		// further down.
		if( null==ic )
		{ M_Word.marshallNull(mctx); }
		else
		{ ic.marshall(mctx); }
		if( flags<0 ||
				(flags & ~0xffff0003L) != 0
		)
		{ throw new MarshallTypeError(
				"Field flags of M_Cmd_Reply_GetSlotInfo contains unrecognized flags");
		}
		mctx.stuffWord(flags);

    { int __l=(tokens==null?0:tokens.length);
      // A null array is written as count 0, so it reads back as an empty array. A null element
      // aborts with MarshallTypeError after the count and earlier elements are already in the
      // context.
      mctx.stuffWord(__l);
      for(int __i=0;  __i<__l;  __i++)
        if(tokens[__i]==null)
          throw new MarshallTypeError("Member "+__i+" of field tokens of M_Cmd_Reply_GetSlotInfo must not be null");
				else
				{ tokens[__i].marshall(mctx); }
    }
    { int __l=(files==null?0:files.length);
      mctx.stuffWord(__l);
      for(int __i=0;  __i<__l;  __i++)
        if(files[__i]==null)
          throw new MarshallTypeError("Member "+__i+" of field files of M_Cmd_Reply_GetSlotInfo must not be null");
				else
				{ files[__i].marshall(mctx); }
    }
		if( null==freespace )
		{ M_Word.marshallNull(mctx); }
		else
		{ freespace.marshall(mctx); }
		if( null==auth_key )
		{ throw new MarshallTypeError(
				"Field auth_key of M_Cmd_Reply_GetSlotInfo must not be null");
		}

		auth_key.marshall(mctx);
		// Mirrors the read side: the serial goes last and only when the bit is set.
		if( (flags & flags_tokenserial) != 0 )
		{ tokenserial.marshall(mctx); }
  }

  public static void marshallNull(MarshallContext m)
  throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".ic");
    if(ic==null) M_Word.printoutNull(pctx); else ic.printout(pctx);
    pctx.popIndent();
    // Set bits are named first, then the raw value follows; flags 0x00040002 prints Authenticated
    // and tokenserial before the number.
    pctx.print(".flags= ");
    if((flags & flags_Unformatted) != 0) pctx.print("Unformatted ");
    if((flags & flags_Authenticated) != 0) pctx.print("Authenticated ");
    if((flags & flags_Type2Smartcard) != 0) pctx.print("Type2Smartcard ");
    if((flags & flags_Type3Smartcard) != 0) pctx.print("Type3Smartcard ");
		if( (flags & flags_tokenserial) != 0 )
		{ pctx.print("tokenserial "); }
    pctx.print(flags);
    pctx.println("");

    { int __l=(tokens==null?0:tokens.length);
      pctx.println(".n_tokens= "+__l);
      for(int __i=0;  __i<__l;  __i++)
      {
        pctx.pushIndent(".tokens["+__i+"]");
        tokens[__i].printout(pctx);
        pctx.popIndent();
      }
    }

    { int __l=(files==null?0:files.length);
      pctx.println(".n_files= "+__l);
      for(int __i=0;  __i<__l;  __i++)
      {
        pctx.pushIndent(".files["+__i+"]");
        files[__i].printout(pctx);
        pctx.popIndent();
      }
    }

    pctx.pushIndent(".freespace");
    if(freespace==null) M_Word.printoutNull(pctx); else freespace.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".auth_key");
    auth_key.printout(pctx);
    pctx.popIndent();
		if( (flags & flags_tokenserial) != 0 )
		{ pctx.pushIndent(".tokenserial");
		  tokenserial.printout(pctx);
			pctx.popIndent();
		}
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
