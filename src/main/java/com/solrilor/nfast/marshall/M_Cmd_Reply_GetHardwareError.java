/*
 * Wraps a single ASCII string report as a reply body, read from an UnmarshallContext and written
 * to a MarshallContext in that one slot. A null report is not rejected: marshall and printout both
 * pass the null case to M_ASCIIString's static null handlers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetHardwareError extends M_Cmd_Reply implements Marshallable {
	public M_ASCIIString report;
	public
	M_Cmd_Reply_GetHardwareError() { }
	public M_Cmd_Reply_GetHardwareError(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.report= new M_ASCIIString(uctx);
	}
	public 
	M_Cmd_Reply_GetHardwareError(M_ASCIIString report) {
		this();
		this.report= report;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Only -1 or 211 is accepted; any other tag throws MarshallTypeError.
		if(__last_tag!= -1 && __last_tag != 211) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetHardwareError, tag not legal value (got "+__last_tag+")");
		{
			if(null == report) 
				M_ASCIIString.marshallNull(mctx);
			else
				report.marshall(mctx);
		}
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".report");
		{
			if(null == report) 
				M_ASCIIString.printoutNull(pctx);
			else
				report.printout(pctx);
		}
		pctx.popIndent();
	}
	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	/**
	 * These static null handlers throw NullPointerException, so a null reference of this reply
	 * type cannot be written or printed through them.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { 
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) { 
		throw new NullPointerException();
	}
}
