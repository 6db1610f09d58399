/*
 * Holds the challenge, response and version parameters for the CompositeWatchWordVerify variant of
 * M_DeriveMech_DKParams and converts them to and from the marshalled form. The reading constructor
 * consumes challenge, response and version in that order, and marshall writes them in the same
 * order, so the two must change together. printout labels each field under its own indent level.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_CompositeWatchWordVerify extends M_DeriveMech_DKParams implements Marshallable {
	public M_ByteBlock challenge;
	public M_ByteBlock response;
	public M_Word version;
	public M_DeriveMech_DKParams_CompositeWatchWordVerify () {
	}
	public M_DeriveMech_DKParams_CompositeWatchWordVerify (UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError  {
		challenge = new M_ByteBlock ( uctx );
		response = new M_ByteBlock ( uctx );
		version = new M_Word ( uctx );
	}

	/**
	 * version is passed as a long and wrapped in a new M_Word; the two byte blocks are kept as
	 * given.
	 */
	public M_DeriveMech_DKParams_CompositeWatchWordVerify (M_ByteBlock challenge,M_ByteBlock response,long version) {
		this();
		this.challenge=challenge;
		this.response=response;
		this.version=new M_Word(version);
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}
		

	/**
	 * Only -1 or this variant's tag 0x27 is accepted; for example, a tag of 0x28 throws
	 * MarshallTypeError.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if ( (__last_tag != -1) && (__last_tag != 0x27)) throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_CompositeWatchWordVerify, tag not legal value (got " + __last_tag + ")");
		if (challenge == null) M_ByteBlock.marshallNull(mctx);
		else challenge.marshall(mctx);
		if (response == null) M_ByteBlock.marshallNull(mctx);
		else response.marshall(mctx);
		if (version == null) M_Word.marshallNull(mctx);
		else version.marshall(mctx);
	}


	public void printout (PrintoutContext pctx) {
		pctx.pushIndent(".challenge");
		if (challenge == null) M_ByteBlock.printoutNull(pctx);
		else challenge.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".response");
		if (response == null) M_ByteBlock.printoutNull(pctx);
		else response.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".version");
		if (version == null) M_Word.printoutNull(pctx);
		else version.printout(pctx);
		pctx.popIndent();
	}


	public boolean equals (Object obj) {
			return MarshallContext.equals (this,obj);
	}


	public int hashCode () {
		return MarshallContext.hashCode (this);
	}


	public Object clone () {
		return MarshallContext.clone (this);
	}


	/**
	 * Unconditional NullPointerException: a null instance of this type has no encoding or
	 * printout.
	 */
	public static void marshallNull (MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull (PrintoutContext  p)                          { throw new NullPointerException(); }
}
