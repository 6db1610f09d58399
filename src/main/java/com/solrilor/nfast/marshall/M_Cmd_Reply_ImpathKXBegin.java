/*
 * Carries two reply fields, imp and kx, read from a stream in that order by the UnmarshallContext
 * constructor and written in the same order by marshall; keeping the two orders identical is what
 * lets a written reply be read back. printout renders each field under its own indent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ImpathKXBegin extends M_Cmd_Reply implements Marshallable {
	public M_ImpathID imp;
	public M_ByteBlock kx;

 	public M_Cmd_Reply_ImpathKXBegin() { }

 	public  M_Cmd_Reply_ImpathKXBegin(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		imp = new M_ImpathID(uctx);
		kx = new M_ByteBlock(uctx);
	}

	public  M_Cmd_Reply_ImpathKXBegin(M_ImpathID imp, M_ByteBlock kx) {
		this();
		this.imp = imp;
		this.kx = kx;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	/**
	 * Accepts a __last_tag of -1, which marshall(mctx) passes to mean no check, or 107; any other
	 * value throws before a byte is written.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 107) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ImpathKXBegin, tag not legal value (got " + __last_tag + ")");
		}
			// A null field is handed to its type's static marshallNull instead of being
			// dereferenced.
			if (imp == null) {
				M_ImpathID.marshallNull(mctx);
			} else {
				imp.marshall(mctx);
			}
			if (kx == null) {
				M_ByteBlock.marshallNull(mctx);
			} else {
				kx.marshall(mctx);
			}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".imp");
		if (imp == null) {
			M_ImpathID.printoutNull(pctx);
		} else {
			imp.printout(pctx);
		}
		pctx.popIndent();
		pctx.pushIndent(".kx");
		if (kx == null) {
			M_ByteBlock.printoutNull(pctx);
		} else {
			kx.printout(pctx);
		}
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
