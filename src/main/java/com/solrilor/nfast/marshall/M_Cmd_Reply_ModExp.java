/*
 * Holds one bignum field, r, read from a stream, written back with a tag check and printed under
 * the '.r' indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ModExp extends M_Cmd_Reply implements Marshallable {
	public M_Bignum r;

 	public M_Cmd_Reply_ModExp() { }

 	public  M_Cmd_Reply_ModExp(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		r = new M_Bignum(uctx);
	}

	public  M_Cmd_Reply_ModExp(M_Bignum r) {
		this();
		this.r = r;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Two tag values pass here besides -1, namely 1 and 2; a tag of 3, for example, throws
		// before r is written.
		if (__last_tag != -1 && __last_tag != 1 && __last_tag != 2) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ModExp, tag not legal value (got " + __last_tag + ")");
		}
			// A null r is handed to M_Bignum.marshallNull rather than dereferenced.
			if (r == null) {
				M_Bignum.marshallNull(mctx);
			} else {
				r.marshall(mctx);
			}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".r");
		if (r == null) {
			M_Bignum.printoutNull(pctx);
		} else {
			r.printout(pctx);
		}
		pctx.popIndent();
	}

	/**
	 * equals, hashCode and clone delegate to MarshallContext's static helpers.
	 */
	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw (new NullPointerException());
	}

	public static void printoutNull(PrintoutContext p) {
		throw (new NullPointerException());
	}

}
