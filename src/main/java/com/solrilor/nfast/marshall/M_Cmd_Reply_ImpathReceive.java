/*
 * Wraps one byte-block field, data, for reading from an UnmarshallContext, writing to a
 * MarshallContext and printing as indented text.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ImpathReceive extends M_Cmd_Reply implements Marshallable {
	public M_ByteBlock data;

 	public M_Cmd_Reply_ImpathReceive() { }

 	public  M_Cmd_Reply_ImpathReceive(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		data = new M_ByteBlock(uctx);
	}

	/**
	 * Stores the given block as is; a null here is only dealt with later, when marshall or
	 * printout route it to M_ByteBlock's null hooks.
	 */
	public  M_Cmd_Reply_ImpathReceive(M_ByteBlock data) {
		this();
		this.data = data;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	/**
	 * The only tag accepted besides -1 is 111; for example marshall(mctx, 111) writes data, while
	 * marshall(mctx, 58) throws MarshallTypeError.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 111) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ImpathReceive, tag not legal value (got " + __last_tag + ")");
		}
			if (data == null) {
				M_ByteBlock.marshallNull(mctx);
			} else {
				data.marshall(mctx);
			}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".data");
		if (data == null) {
			M_ByteBlock.printoutNull(pctx);
		} else {
			data.printout(pctx);
		}
		pctx.popIndent();
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	/**
	 * Throws unconditionally, so this reply type offers no encoding for a null reference.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw (new NullPointerException());
	}

	public static void printoutNull(PrintoutContext p) {
		throw (new NullPointerException());
	}

}
