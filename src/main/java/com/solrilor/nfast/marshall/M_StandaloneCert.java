/*
 * Bundles a message, its signature and a public key, which are read from an UnmarshallContext in
 * that order and written back by marshall in the same order. Only message may be null; it is then
 * encoded and printed through M_ByteBlock's null handlers. A null signature or publickey makes
 * marshall throw MarshallTypeError. printout shows each field under its own indent.
 */
package com.solrilor.nfast.marshall;

public class M_StandaloneCert implements Marshallable {
	public M_ByteBlock message;
	public M_CipherText signature;
	public M_KeyData publickey;


	public M_StandaloneCert() {}

	/**
	 * No checks happen here. Each nested constructor validates and consumes its own part of the
	 * stream.
	 */
	public M_StandaloneCert(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		message = new M_ByteBlock(uctx);
		signature = new M_CipherText(uctx);
		publickey = new M_KeyData(uctx);
	}

	public M_StandaloneCert(
		M_ByteBlock message,
		M_CipherText signature,
		M_KeyData publickey
	) {
		this();
		this.message = message;
		this.signature = signature;
		this.publickey = publickey;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		if (null == message)
			M_ByteBlock.marshallNull(mctx);
		else
			message.marshall(mctx);
		// If this throws, message has already been written to mctx, so the context holds partial
		// output.
		if (null == signature)
			throw new MarshallTypeError("Field signature of M_StandaloneCert must not be null");
		else
			signature.marshall(mctx);
		if (null == publickey)
			throw new MarshallTypeError("Field publickey of M_StandaloneCert must not be null");
		else
			publickey.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
		// Each pushIndent is paired with a popIndent, so each nested printout is framed under its
		// field name and the indent level returns to where it started.
		pctx.pushIndent(".message");
		if (null == message)
			M_ByteBlock.printoutNull(pctx);
		else
			message.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".signature");
		signature.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".publickey");
		publickey.printout(pctx);
		pctx.popIndent();
	}

        /** Standard marshalling overridables */
        public boolean equals(Object obj)
        {
                return MarshallContext.equals(this, obj);
        }
        public int hashCode()
        {
                return MarshallContext.hashCode(this);
        }
        public Object clone()
        {
                return MarshallContext.clone(this);
        }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
