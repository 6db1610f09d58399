/*
 * Holds the challenge and version parameters for the CompositeWatchWordSign variant of
 * M_DeriveMech_DKParams and moves them to and from the marshalled form. Reading takes challenge,
 * then version, and marshall and printout keep that same order; neither field is range-checked.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_CompositeWatchWordSign extends M_DeriveMech_DKParams implements Marshallable {
	public M_ByteBlock challenge;
	public M_Word version;
	public M_DeriveMech_DKParams_CompositeWatchWordSign () {
	}
	public M_DeriveMech_DKParams_CompositeWatchWordSign (UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError  {
		challenge = new M_ByteBlock ( uctx );
		version = new M_Word ( uctx );
	}

	/**
	 * The long version is wrapped in a new M_Word; challenge is stored by reference.
	 */
	public M_DeriveMech_DKParams_CompositeWatchWordSign (M_ByteBlock challenge,long version) {
		this();
		this.challenge=challenge;
		this.version=new M_Word(version);
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}
		

	/**
	 * Accepts only -1, meaning no tag was supplied, or this variant's tag 0x28; any other value
	 * throws before anything is written.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if ( (__last_tag != -1) && (__last_tag != 0x28)) throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_CompositeWatchWordSign, tag not legal value (got " + __last_tag + ")");
		if (challenge == null) M_ByteBlock.marshallNull(mctx);
		else challenge.marshall(mctx);
		if (version == null) M_Word.marshallNull(mctx);
		else version.marshall(mctx);
	}


	public void printout (PrintoutContext pctx) {
		pctx.pushIndent(".challenge");
		if (challenge == null) M_ByteBlock.printoutNull(pctx);
		else challenge.printout(pctx);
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
	 * Both throw NullPointerException unconditionally, so this type cannot be marshalled or
	 * printed as a null field.
	 */
	public static void marshallNull (MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull (PrintoutContext  p)                          { throw new NullPointerException(); }
}
