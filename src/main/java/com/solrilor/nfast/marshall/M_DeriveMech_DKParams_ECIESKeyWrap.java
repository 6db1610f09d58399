/*
 * Pairs key-agreement and IES parameters and moves them to and from the wire in the order
 * kaparams, then iesparams. The unmarshall constructor builds each nested object straight from
 * uctx. marshall refuses null fields with MarshallTypeError rather than writing a placeholder.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_ECIESKeyWrap extends M_DeriveMech_DKParams implements Marshallable {
	public M_KAParams kaparams;
	public M_IESParams iesparams;

	public M_DeriveMech_DKParams_ECIESKeyWrap () {}

	public M_DeriveMech_DKParams_ECIESKeyWrap (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError {
		kaparams = new M_KAParams(uctx);
		iesparams = new M_IESParams(uctx);
	}

	/**
	 * Stores both references as given; nulls are accepted here and only rejected by marshall.
	 */
	public M_DeriveMech_DKParams_ECIESKeyWrap (M_KAParams kaparams, M_IESParams iesparams) {
		this();
		this.kaparams = kaparams;
		this.iesparams = iesparams;
	}

	@Override
	public void marshall (MarshallContext mctx) throws MarshallTypeError {
		marshall (mctx, -1);
	}

	/* __last_tag is -1 when marshalled directly, otherwise the variadic tag (47) */
	@Override
	public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Only -1 for a direct call, or tag 47, is allowed; any other tag fails before any output.
		if (!(__last_tag == -1 || __last_tag == 47))
			throw new MarshallTypeError
				("While marshaling variadic field M_DeriveMech_DKParams_ECIESKeyWrap, tag not legal value (got "
				+ __last_tag + ")");
		if (null == kaparams)
			throw new MarshallTypeError
				("Field kaparams of M_DeriveMech_DKParams_ECIESKeyWrap must not be null");
		kaparams.marshall(mctx);
		if (null == iesparams)
			throw new MarshallTypeError
				("Field iesparams of M_DeriveMech_DKParams_ECIESKeyWrap must not be null");
		iesparams.marshall(mctx);
	}

	@Override
	public void printout (PrintoutContext pctx) {
		// Needs both fields non-null, since neither is checked before printout.
		pctx.pushIndent(".kaparams");
		kaparams.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".iesparams");
		iesparams.printout(pctx);
		pctx.popIndent();
	}

	@Override
	public boolean equals (Object obj) {
		return MarshallContext.equals(this, obj);
	}

	@Override
	public int hashCode () {
		return MarshallContext.hashCode(this);
	}

	@Override
	public Object clone () {
		return MarshallContext.clone(this);
	}

	public static void marshallNull (MarshallContext m) throws MarshallTypeError {
		throw new NullPointerException();
	}

	public static void printoutNull (PrintoutContext p) {
		throw new NullPointerException();
	}
}
