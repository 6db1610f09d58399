/*
 * Holds one key identifier, key, and converts it between stream and object form: the
 * UnmarshallContext constructor reads it, marshall writes it after checking the tag, and printout
 * shows it under the '.key' indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_Import extends M_Cmd_Reply implements Marshallable {
	public M_KeyID key;

 	public M_Cmd_Reply_Import() { }

 	public  M_Cmd_Reply_Import(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		key = new M_KeyID(uctx);
	}

	public  M_Cmd_Reply_Import(M_KeyID key) {
		this();
		this.key = key;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	/**
	 * A __last_tag of -1 means no tag check; otherwise the tag must be 11, and any other value is
	 * rejected before output starts.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 11) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_Import, tag not legal value (got " + __last_tag + ")");
		}
			if (key == null) {
				M_KeyID.marshallNull(mctx);
			} else {
				key.marshall(mctx);
			}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".key");
		if (key == null) {
			M_KeyID.printoutNull(pctx);
		} else {
			key.printout(pctx);
		}
		pctx.popIndent();
	}

	/**
	 * Equality, hashing and cloning are all delegated to MarshallContext's static helpers with
	 * this object as argument.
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
