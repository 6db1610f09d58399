/*
 * Holds one key identifier, idka, and moves it between stream and object form: read by the
 * UnmarshallContext constructor, written by marshall and shown under the '.idka' indent by
 * printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_LoadBlob extends M_Cmd_Reply implements Marshallable {
	public M_KeyID idka;

 	public M_Cmd_Reply_LoadBlob() { }

 	public  M_Cmd_Reply_LoadBlob(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		idka = new M_KeyID(uctx);
	}

	public  M_Cmd_Reply_LoadBlob(M_KeyID idka) {
		this();
		this.idka = idka;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	/**
	 * Only -1 or 32 pass the tag check, so for example marshall(mctx, 33) throws before idka is
	 * written.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 32) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_LoadBlob, tag not legal value (got " + __last_tag + ")");
		}
			// A null idka is passed to M_KeyID.marshallNull instead of being dereferenced.
			if (idka == null) {
				M_KeyID.marshallNull(mctx);
			} else {
				idka.marshall(mctx);
			}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".idka");
		if (idka == null) {
			M_KeyID.printoutNull(pctx);
		} else {
			idka.printout(pctx);
		}
		pctx.popIndent();
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	/**
	 * Throws regardless of input; printoutNull below does the same.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw (new NullPointerException());
	}

	public static void printoutNull(PrintoutContext p) {
		throw (new NullPointerException());
	}

}
