/*
 * Holds key-agreement parameters, a key type and a key length in bits. marshall writes kaparams,
 * then the keytype word, then keylenbits, which is the order the UnmarshallContext constructor
 * reads them back. The keytype range is checked in both directions, but kaparams is only
 * null-checked when marshalling, and the convenience constructor stores whatever it is given.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_ECDHKA extends M_DeriveMech_DKParams implements Marshallable {
	public M_KAParams kaparams;
	public long keytype;
	public M_Word keylenbits; /* key length in bits */

	public M_DeriveMech_DKParams_ECDHKA () {}

	public M_DeriveMech_DKParams_ECDHKA (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError {
		kaparams = new M_KAParams(uctx);
		keytype = uctx.pullWord();
		if (! ( (keytype >= 0)
				&& (keytype < 75)  ) )
			throw new MarshallTypeError
				("Field keytype of M_DeriveMech_DKParams_ECDHKA must be >= 0 and < 75");
		keylenbits = new M_Word(uctx);
	}

	/**
	 * Passes kaparams by reference and wraps keylenbits in a new M_Word, without validating
	 * anything here.
	 */
	public M_DeriveMech_DKParams_ECDHKA (M_KAParams kaparams, long keytype, long keylenbits) {
		this();
		this.kaparams = kaparams;
		this.keytype = keytype;
		this.keylenbits = new M_Word(keylenbits);
	}

	@Override
	public void marshall (MarshallContext mctx) throws MarshallTypeError {
		marshall (mctx, -1);
	}

	/* __last_tag is -1 when marshalled directly, otherwise one of the variadic tags (46, 56, 57) */
	@Override
	public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// The same class is accepted under three variadic tags, and the tag is only checked, so
		// 46, 56, 57 or a direct call with -1 all write identical output.
		if (!(__last_tag == -1 || __last_tag == 46 || __last_tag == 56 || __last_tag == 57))
			throw new MarshallTypeError
				("While marshaling variadic field M_DeriveMech_DKParams_ECDHKA, tag not legal value (got "
				+ __last_tag + ")");
		if (null == kaparams)
			throw new MarshallTypeError
				("Field kaparams of M_DeriveMech_DKParams_ECDHKA must not be null");
		kaparams.marshall(mctx);
		if (! ( (keytype >= 0)
				&& (keytype < 75)  ) )
			throw new MarshallTypeError
				("Field keytype of M_DeriveMech_DKParams_ECDHKA must be >= 0 and < 75");
		mctx.stuffWord(keytype);
		if (keylenbits == null)
			M_Word.marshallNull(mctx);
		else
			keylenbits.marshall(mctx);
	}

	@Override
	public void printout (PrintoutContext pctx) {
		pctx.pushIndent(".kaparams");
		// kaparams.printout is called with no null branch, so printout needs kaparams to be set,
		// unlike keylenbits below.
		kaparams.printout(pctx);
		pctx.popIndent();
		pctx.println(".keytype= " + M_KeyType.toString(keytype) + " " + keytype);
		pctx.pushIndent(".keylenbits");
		if (keylenbits == null)
			M_Word.printoutNull(pctx);
		else
			keylenbits.printout(pctx);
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
