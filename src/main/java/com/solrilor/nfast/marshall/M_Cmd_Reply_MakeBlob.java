/*
 * Holds one byte block, blob, read from a stream by the UnmarshallContext constructor, written by
 * marshall and printed under the '.blob' indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_MakeBlob extends M_Cmd_Reply implements Marshallable {
	public M_ByteBlock blob;

 	public M_Cmd_Reply_MakeBlob() { }

 	public  M_Cmd_Reply_MakeBlob(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		blob = new M_ByteBlock(uctx);
	}

	/**
	 * Stores the reference given; null is allowed here and is only routed to M_ByteBlock's null
	 * hooks when marshalled or printed.
	 */
	public  M_Cmd_Reply_MakeBlob(M_ByteBlock blob) {
		this();
		this.blob = blob;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	/**
	 * Besides -1, which marshall(mctx) supplies to skip the check, only tag 62 is legal.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 62) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_MakeBlob, tag not legal value (got " + __last_tag + ")");
		}
			if (blob == null) {
				M_ByteBlock.marshallNull(mctx);
			} else {
				blob.marshall(mctx);
			}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".blob");
		if (blob == null) {
			M_ByteBlock.printoutNull(pctx);
		} else {
			blob.printout(pctx);
		}
		pctx.popIndent();
	}

	/**
	 * equals, hashCode and clone all go through MarshallContext's static helpers with this object
	 * passed in.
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
