/*
 * Decodes, encodes and prints a reply consisting of a single byte block, with no length prefix or
 * flags; decoding and encoding are delegated entirely to M_ByteBlock.
 */
package com.solrilor.nfast.marshall;

/* marshalling code for M_Cmd_Reply_ImpathSend */

public class M_Cmd_Reply_ImpathSend extends M_Cmd_Reply implements Marshallable {
	public M_ByteBlock cipher;
	
	
	public M_Cmd_Reply_ImpathSend() {}

	public M_Cmd_Reply_ImpathSend(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		cipher = new M_ByteBlock(uctx);
	}

	public M_Cmd_Reply_ImpathSend(M_ByteBlock cipher) {
		this();
		this.cipher = cipher;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx, -1); }

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
    // Only -1 or tag 110 is accepted.
    switch(__last_tag){case -1: case (110):break;default:
		throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ImpathSend, tag not legal value (got "+__last_tag+")");}
		// A null cipher is handed to M_ByteBlock.marshallNull rather than being rejected here.
		if (cipher==null) M_ByteBlock.marshallNull(mctx);
		else cipher.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
{pctx.pushIndent(".cipher"); if (cipher==null) M_ByteBlock.printoutNull(pctx);
		else cipher.printout(pctx); pctx.popIndent();}
	}

	/* equals, hashCode and clone are defined using general algorithm. */

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	/**
	 * A null reply of this type always raises NullPointerException when marshalled or printed in
	 * place.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }

	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
