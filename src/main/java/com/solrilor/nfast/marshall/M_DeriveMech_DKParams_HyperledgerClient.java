/*
 * Holds two mechanism codes, hmac and decrypt, and three words, eksize, evsize and big_endian, and
 * converts them to and from the wire in that order. Both mechanism codes are range-checked when
 * read and again before being written. The three words are wrapped in M_Word and pass through
 * unchecked. printout shows each code through M_Mech.toString followed by its numeric value.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_HyperledgerClient extends M_DeriveMech_DKParams implements Marshallable {
	public long hmac;
	public long decrypt;
	public M_Word eksize;
	public M_Word evsize;
	public M_Word big_endian;

	public M_DeriveMech_DKParams_HyperledgerClient () {}

	public M_DeriveMech_DKParams_HyperledgerClient (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError {
		hmac = uctx.pullWord();
		// Valid codes run from 0 to 232 inclusive, so 233 or any negative number throws
		// MarshallTypeError. The decrypt check below only runs once hmac has passed.
		if (! ( (hmac >= 0)
				&& (hmac < 233)  ) )
			throw new MarshallTypeError
				("Field hmac of M_DeriveMech_DKParams_HyperledgerClient must be >= 0 and < 233");
		decrypt = uctx.pullWord();
		if (! ( (decrypt >= 0)
				&& (decrypt < 233)  ) )
			throw new MarshallTypeError
				("Field decrypt of M_DeriveMech_DKParams_HyperledgerClient must be >= 0 and < 233");
		eksize = new M_Word(uctx);
		evsize = new M_Word(uctx);
		big_endian = new M_Word(uctx);
	}

	/**
	 * Wraps each size and big_endian in a new M_Word; hmac and decrypt are not checked until
	 * marshall.
	 */
	public M_DeriveMech_DKParams_HyperledgerClient (long hmac, long decrypt, long eksize, long evsize, long big_endian) {
		this();
		this.hmac = hmac;
		this.decrypt = decrypt;
		this.eksize = new M_Word(eksize);
		this.evsize = new M_Word(evsize);
		this.big_endian = new M_Word(big_endian);
	}

	@Override
	public void marshall (MarshallContext mctx) throws MarshallTypeError {
		marshall (mctx, -1);
	}

	/* __last_tag is -1 when marshalled directly, otherwise the variadic tag (43) */
	@Override
	public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Only -1 or tag 43 is accepted.
		if (!(__last_tag == -1 || __last_tag == 43))
			throw new MarshallTypeError
				("While marshaling variadic field M_DeriveMech_DKParams_HyperledgerClient, tag not legal value (got "
				+ __last_tag + ")");
		// If decrypt is out of range, hmac has already been written to mctx when the exception is
		// thrown.
		if (! ( (hmac >= 0)
				&& (hmac < 233)  ) )
			throw new MarshallTypeError
				("Field hmac of M_DeriveMech_DKParams_HyperledgerClient must be >= 0 and < 233");
		mctx.stuffWord(hmac);
		if (! ( (decrypt >= 0)
				&& (decrypt < 233)  ) )
			throw new MarshallTypeError
				("Field decrypt of M_DeriveMech_DKParams_HyperledgerClient must be >= 0 and < 233");
		mctx.stuffWord(decrypt);
		if (eksize == null)
			M_Word.marshallNull(mctx);
		else
			eksize.marshall(mctx);
		if (evsize == null)
			M_Word.marshallNull(mctx);
		else
			evsize.marshall(mctx);
		if (big_endian == null)
			M_Word.marshallNull(mctx);
		else
			big_endian.marshall(mctx);
	}

	@Override
	public void printout (PrintoutContext pctx) {
		// Prints the M_Mech.toString text followed by the raw number on one line, with no indent
		// level pushed.
		pctx.println(".hmac= " + M_Mech.toString(hmac) + " " + hmac);
		pctx.println(".decrypt= " + M_Mech.toString(decrypt) + " " + decrypt);
		pctx.pushIndent(".eksize");
		if (eksize == null)
			M_Word.printoutNull(pctx);
		else
			eksize.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".evsize");
		if (evsize == null)
			M_Word.printoutNull(pctx);
		else
			evsize.printout(pctx);
		pctx.popIndent();
		// big_endian is printed like the sizes, as a nested M_Word, not as a boolean.
		pctx.pushIndent(".big_endian");
		if (big_endian == null)
			M_Word.printoutNull(pctx);
		else
			big_endian.printout(pctx);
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
