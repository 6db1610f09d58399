/*
 * Carries key-agreement and IES parameters plus a target key type, and converts them to and from
 * the wire. The unmarshall constructor reads kaparams, iesparams, then keytype, which matches
 * marshall's write order. keytype is range-checked on both paths, while the two nested parameter
 * objects are null-checked only when marshalling.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_ECIESKeyUnwrap extends M_DeriveMech_DKParams implements Marshallable {
	public M_KAParams kaparams;
	public M_IESParams iesparams;
	public long keytype;

	public M_DeriveMech_DKParams_ECIESKeyUnwrap () {}

	public M_DeriveMech_DKParams_ECIESKeyUnwrap (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError {
		kaparams = new M_KAParams(uctx);
		iesparams = new M_IESParams(uctx);
		keytype = uctx.pullWord();
		// keytype must lie in 0 to 74 inclusive. A value of 75 or a negative value throws
		// MarshallTypeError after both nested parameter blocks have already been consumed from
		// uctx.
		if (! ( (keytype >= 0)
				&& (keytype < 75)  ) )
			throw new MarshallTypeError
				("Field keytype of M_DeriveMech_DKParams_ECIESKeyUnwrap must be >= 0 and < 75");
	}

	public M_DeriveMech_DKParams_ECIESKeyUnwrap (M_KAParams kaparams, M_IESParams iesparams, long keytype) {
		this();
		this.kaparams = kaparams;
		this.iesparams = iesparams;
		this.keytype = keytype;
	}

	@Override
	public void marshall (MarshallContext mctx) throws MarshallTypeError {
		marshall (mctx, -1);
	}

	/* __last_tag is -1 when marshalled directly, otherwise the variadic tag (48) */
	@Override
	public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (!(__last_tag == -1 || __last_tag == 48))
			throw new MarshallTypeError
				("While marshaling variadic field M_DeriveMech_DKParams_ECIESKeyUnwrap, tag not legal value (got "
				+ __last_tag + ")");
		// A null kaparams throws before anything is written, but a null iesparams throws after
		// kaparams has already been written into mctx.
		if (null == kaparams)
			throw new MarshallTypeError
				("Field kaparams of M_DeriveMech_DKParams_ECIESKeyUnwrap must not be null");
		kaparams.marshall(mctx);
		if (null == iesparams)
			throw new MarshallTypeError
				("Field iesparams of M_DeriveMech_DKParams_ECIESKeyUnwrap must not be null");
		iesparams.marshall(mctx);
		if (! ( (keytype >= 0)
				&& (keytype < 75)  ) )
			throw new MarshallTypeError
				("Field keytype of M_DeriveMech_DKParams_ECIESKeyUnwrap must be >= 0 and < 75");
		mctx.stuffWord(keytype);
	}

	@Override
	public void printout (PrintoutContext pctx) {
		// Both nested objects are printed without null checks, so printout needs them set.
		pctx.pushIndent(".kaparams");
		kaparams.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".iesparams");
		iesparams.printout(pctx);
		pctx.popIndent();
		pctx.println(".keytype= " + M_KeyType.toString(keytype) + " " + keytype);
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
