/*
 * Holds one key identifier, newkey, which the UnmarshallContext constructor reads, marshall writes
 * after a tag check, and printout shows under the '.newkey' indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_MergeKeyIDs extends M_Cmd_Reply implements Marshallable {
	public M_KeyID newkey;

 	public M_Cmd_Reply_MergeKeyIDs() { }

 	/**
 	 * Reads newkey directly from uctx; running out of data surfaces as UnmarshallNoDataLeft from
 	 * the nested read.
 	 */
 	public  M_Cmd_Reply_MergeKeyIDs(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		newkey = new M_KeyID(uctx);
	}

	public  M_Cmd_Reply_MergeKeyIDs(M_KeyID newkey) {
		this();
		this.newkey = newkey;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	/**
	 * A __last_tag of -1 skips the check; otherwise it must be 24, so marshall(mctx, 25) throws
	 * MarshallTypeError with nothing written.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 24) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_MergeKeyIDs, tag not legal value (got " + __last_tag + ")");
		}
			if (newkey == null) {
				M_KeyID.marshallNull(mctx);
			} else {
				newkey.marshall(mctx);
			}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".newkey");
		if (newkey == null) {
			M_KeyID.printoutNull(pctx);
		} else {
			newkey.printout(pctx);
		}
		pctx.popIndent();
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	/**
	 * Always throws, so this reply type has no encoding for a null reference.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw (new NullPointerException());
	}

	public static void printoutNull(PrintoutContext p) {
		throw (new NullPointerException());
	}

}
