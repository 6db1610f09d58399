/*
 * Holds one reply field, info, and moves it between a byte stream and objects: the
 * UnmarshallContext constructor reads it, marshall writes it back after a tag check, and printout
 * renders it as indented text. Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ImpathGetInfo extends M_Cmd_Reply implements Marshallable {
	public M_ImpathInfo info;

 	public M_Cmd_Reply_ImpathGetInfo() { }

 	/**
 	 * Reads info straight from uctx; a shortage of data surfaces as UnmarshallNoDataLeft from the
 	 * nested read.
 	 */
 	public  M_Cmd_Reply_ImpathGetInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		info = new M_ImpathInfo(uctx);
	}

	public  M_Cmd_Reply_ImpathGetInfo(M_ImpathInfo info) {
		this();
		this.info = info;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	/**
	 * A __last_tag of -1 skips the tag check; otherwise only 109 passes, so marshall(mctx, 110)
	 * throws MarshallTypeError before anything is written.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 109) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ImpathGetInfo, tag not legal value (got " + __last_tag + ")");
		}
			if (null == info) {
		 		throw new MarshallTypeError("Field info of M_Cmd_Reply_ImpathGetInfo must not be null");
			}
			info.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".info");
		info.printout(pctx);
		pctx.popIndent();
	}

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
