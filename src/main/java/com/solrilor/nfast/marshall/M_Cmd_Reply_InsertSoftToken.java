/*
 * Holds one word-sized field, ic, read from and written to a stream and printed under the '.ic'
 * indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_InsertSoftToken extends M_Cmd_Reply implements Marshallable {
	public M_Word ic;

 	public M_Cmd_Reply_InsertSoftToken() { }

 	public  M_Cmd_Reply_InsertSoftToken(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		ic = new M_Word(uctx);
	}

	/**
	 * Takes a raw long and wraps it in a new M_Word, so callers need not build the wrapper
	 * themselves.
	 */
	public  M_Cmd_Reply_InsertSoftToken(long ic) {
		this();
		this.ic = new M_Word(ic);
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	/**
	 * With __last_tag -1 the check is skipped; otherwise only 58 is legal. A null ic goes to
	 * M_Word.marshallNull rather than being dereferenced.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 58) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_InsertSoftToken, tag not legal value (got " + __last_tag + ")");
		}
			if (ic == null) {
				M_Word.marshallNull(mctx);
			} else {
				ic.marshall(mctx);
			}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".ic");
		if (ic == null) {
			M_Word.printoutNull(pctx);
		} else {
			ic.printout(pctx);
		}
		pctx.popIndent();
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	/**
	 * Always throws NullPointerException; printoutNull below does the same.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw (new NullPointerException());
	}

	public static void printoutNull(PrintoutContext p) {
		throw (new NullPointerException());
	}

}
