/*
 * Carries two plain words, a state number and a flag word, with no nested objects. Both words are
 * checked the same way when read from an UnmarshallContext and when written by marshall. On write,
 * state is stuffed before flags is checked, so a rejected flag word throws after the state word
 * has already gone to the context.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetMonitorLoaderState extends M_Cmd_Reply implements Marshallable {
	public long state=0;
	public long flags=0;
	public
	M_Cmd_Reply_GetMonitorLoaderState() { }
	public M_Cmd_Reply_GetMonitorLoaderState(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.state= uctx.pullWord();
		// state must be between 0 and 3; a value of 4 or a negative word throws.
		if(this.state < 0 || this.state > 3)throw 
		new MarshallTypeError("Field "+
			"state of M_Cmd_Reply_GetMonitorLoaderState must be >= 0 and < 4");
		this.flags= uctx.pullWord();
		// None of the low 16 bits may be set: 0x00030000 passes, while 0x00000001 throws.
		if(this.flags < 0 || 0 != ( this.flags & ~(0xffff0000L)))throw 
		new MarshallTypeError("Field "+
			"flags of M_Cmd_Reply_GetMonitorLoaderState contains unrecognized flags");
	}
	public 
	M_Cmd_Reply_GetMonitorLoaderState(long state, long flags) {
		this();
		this.state= state;
		this.flags= flags;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Accepts only tag 198 or -1.
		if(__last_tag!= -1 && __last_tag != 198) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetMonitorLoaderState, tag not legal value (got "+__last_tag+")");
		if(state < 0 || state > 3)throw 
			new MarshallTypeError("Field "+
				"state of M_Cmd_Reply_GetMonitorLoaderState must be >= 0 and < 4");
		mctx.stuffWord(state);
		if(flags < 0 || 0 != ( flags & ~(0xffff0000L)))throw 
			new MarshallTypeError("Field "+
				"flags of M_Cmd_Reply_GetMonitorLoaderState contains unrecognized flags");
		mctx.stuffWord(flags);
	}
	public void printout(PrintoutContext pctx) {
		// state is shown as its M_MonitorLoaderState name plus its number; flags is shown only as
		// a number.
		pctx.println(".state= "+M_MonitorLoaderState.toString(state)+" "+state);
		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");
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
