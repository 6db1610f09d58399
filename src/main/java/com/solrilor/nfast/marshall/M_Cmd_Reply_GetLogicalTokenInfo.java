/*
 * Encodes and decodes a four-part reply: a state number, a token hash, a counted array of share
 * records and a wrapped word. The unmarshalling constructor reads these in the same order that
 * marshall writes them, so any change must be made in both places. state must be between 0 and 7
 * on both paths, and shares members must be non-null to marshall. sharesneeded is the only field
 * that may be null, and its null case goes through M_Word's null handlers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetLogicalTokenInfo extends M_Cmd_Reply implements Marshallable {
	public long state=0;
	public M_TokenHash hkt;
	public M_LogTokenShareInfo [] shares;
	/**
	 * Kept as an M_Word rather than a long; the field-wise constructor wraps its long argument.
	 */
	public M_Word sharesneeded;
	public
	M_Cmd_Reply_GetLogicalTokenInfo() { }
	public M_Cmd_Reply_GetLogicalTokenInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.state= uctx.pullWord();
		// A state of 8 or a negative word is rejected before any later field is read.
		if(this.state < 0 || this.state > 7)throw 
		new MarshallTypeError("Field "+
			"state of M_Cmd_Reply_GetLogicalTokenInfo must be >= 0 and < 8");
		this.hkt= new M_TokenHash(uctx);
		{
			// The count word comes first, then that many share records; a count of 0 gives an
			// empty array, not null.
			int __l= (int)uctx.pullWord();
			 this.shares= new M_LogTokenShareInfo[__l];
			 for(int __i= 0; __i < __l ; __i++){
					this.shares[__i]= new M_LogTokenShareInfo(uctx);
			 }
		}
		this.sharesneeded= new M_Word(uctx);
	}
	public 
	M_Cmd_Reply_GetLogicalTokenInfo(long state, M_TokenHash hkt, M_LogTokenShareInfo [] shares, long sharesneeded) {
		this();
		this.state= state;
		this.hkt= hkt;
		this.shares= shares;
		this.sharesneeded= new M_Word(sharesneeded);
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if(__last_tag!= -1 && __last_tag != 63) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetLogicalTokenInfo, tag not legal value (got "+__last_tag+")");
		if(state < 0 || state > 7)throw 
			new MarshallTypeError("Field "+
				"state of M_Cmd_Reply_GetLogicalTokenInfo must be >= 0 and < 8");
		mctx.stuffWord(state);
		if(null == hkt) throw
			new MarshallTypeError("Field hkt of M_Cmd_Reply_GetLogicalTokenInfo must not be null");
		hkt.marshall(mctx);
		{
			// A null shares array is sent as count 0: shares=null writes the word 0 and no
			// members.
			int __l= (shares==null) ? 0 : shares.length;
			mctx.stuffWord(__l);
			for(int __i= 0; __i<__l ; __i++){
				if(null == shares[__i]) throw
					new MarshallTypeError("Member "+
					    __i+" of field shares of M_Cmd_Reply_GetLogicalTokenInfo must not be null");
				shares[__i].marshall(mctx);
			}
		}
		{
			if(null == sharesneeded) 
				M_Word.marshallNull(mctx);
			else
				sharesneeded.marshall(mctx);
		}
	}
	public void printout(PrintoutContext pctx) {
		// Prints the M_LogTokenState name for state, then the number itself.
		pctx.println(".state= "+M_LogTokenState.toString(state)+" "+state);
		pctx.pushIndent(".hkt");
		hkt.printout(pctx);
		pctx.popIndent();
		{
			int __l= (shares==null) ? 0 : shares.length;
			pctx.println(".n_shares= "+__l);
			for(int __i= 0; __i < __l ; __i++){
				pctx.pushIndent(".shares"+"["+__i+"]");
				shares[__i].printout(pctx);
				pctx.popIndent();
			}
		}
		pctx.pushIndent(".sharesneeded");
		{
			if(null == sharesneeded) 
				M_Word.printoutNull(pctx);
			else
				sharesneeded.printout(pctx);
		}
		pctx.popIndent();
	}
	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { 
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) { 
		throw new NullPointerException();
	}
}
