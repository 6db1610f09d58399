/*
 * Holds the settings for one derive-key parameter variant: flags, a key length, a hash mechanism
 * code, a key type and a shared-info byte block. It converts them to and from a word-based wire
 * form. The UnmarshallContext constructor reads the fields in the same order marshall writes them,
 * so the two must change together. Both directions apply the same flag-mask and range checks,
 * while the field constructor checks nothing and leaves validation to marshall.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_ECCMQVdNISTCKDF extends M_DeriveMech_DKParams implements Marshallable {
	public long flags;
	public M_Word keylen;
	public long kdfhash;
	public long keytype;
	public M_ByteBlock sharedinfo;

	public M_DeriveMech_DKParams_ECCMQVdNISTCKDF () {}

	public M_DeriveMech_DKParams_ECCMQVdNISTCKDF (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError {
		flags = uctx.pullWord();
		// Flags are accepted only when no bit outside 0xffff0000 is set: 0x00010000 passes, while
		// 0x1 or 0x00010001 throw MarshallTypeError.
		if (! ( (flags >= 0L)
				&& !(((flags & ~0xffff0000L) != 0L))  ) )
			throw new MarshallTypeError
				("Field flags of M_DeriveMech_DKParams_ECCMQVdNISTCKDF contains unrecognized flags");
		keylen = new M_Word(uctx);
		kdfhash = uctx.pullWord();
		// The range is half-open, so 232 is the largest kdfhash accepted and 233 throws.
		if (! ( (kdfhash >= 0)
				&& (kdfhash < 233)  ) )
			throw new MarshallTypeError
				("Field kdfhash of M_DeriveMech_DKParams_ECCMQVdNISTCKDF must be >= 0 and < 233");
		keytype = uctx.pullWord();
		if (! ( (keytype >= 0)
				&& (keytype < 75)  ) )
			throw new MarshallTypeError
				("Field keytype of M_DeriveMech_DKParams_ECCMQVdNISTCKDF must be >= 0 and < 75");
		sharedinfo = new M_ByteBlock(uctx);
	}

	/**
	 * Wraps keylen in a new M_Word but does no range or flag checks, so an invalid value only
	 * fails when marshall runs.
	 */
	public M_DeriveMech_DKParams_ECCMQVdNISTCKDF (long flags, long keylen, long kdfhash, long keytype, M_ByteBlock sharedinfo) {
		this();
		this.flags = flags;
		this.keylen = new M_Word(keylen);
		this.kdfhash = kdfhash;
		this.keytype = keytype;
		this.sharedinfo = sharedinfo;
	}

	@Override
	public void marshall (MarshallContext mctx) throws MarshallTypeError {
		marshall (mctx, -1);
	}

	/* __last_tag is -1 when marshalled directly, otherwise the variadic tag (50) */
	@Override
	public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Any tag other than -1 or 50 is rejected before any field is written.
		if (!(__last_tag == -1 || __last_tag == 50))
			throw new MarshallTypeError
				("While marshaling variadic field M_DeriveMech_DKParams_ECCMQVdNISTCKDF, tag not legal value (got "
				+ __last_tag + ")");
		// These checks repeat the unmarshall rules. Each word is written right after its own
		// check, so a failure on kdfhash or keytype leaves the earlier fields already in mctx.
		if (! ( (flags >= 0L)
				&& !(((flags & ~0xffff0000L) != 0L))  ) )
			throw new MarshallTypeError
				("Field flags of M_DeriveMech_DKParams_ECCMQVdNISTCKDF contains unrecognized flags");
		mctx.stuffWord(flags);
		if (keylen == null)
			M_Word.marshallNull(mctx);
		else
			keylen.marshall(mctx);
		if (! ( (kdfhash >= 0)
				&& (kdfhash < 233)  ) )
			throw new MarshallTypeError
				("Field kdfhash of M_DeriveMech_DKParams_ECCMQVdNISTCKDF must be >= 0 and < 233");
		mctx.stuffWord(kdfhash);
		if (! ( (keytype >= 0)
				&& (keytype < 75)  ) )
			throw new MarshallTypeError
				("Field keytype of M_DeriveMech_DKParams_ECCMQVdNISTCKDF must be >= 0 and < 75");
		mctx.stuffWord(keytype);
		if (sharedinfo == null)
			M_ByteBlock.marshallNull(mctx);
		else
			sharedinfo.marshall(mctx);
	}

	@Override
	public void printout (PrintoutContext pctx) {
		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".keylen");
		if (keylen == null)
			M_Word.printoutNull(pctx);
		else
			keylen.printout(pctx);
		pctx.popIndent();
		pctx.println(".kdfhash= " + M_Mech.toString(kdfhash) + " " + kdfhash);
		pctx.println(".keytype= " + M_KeyType.toString(keytype) + " " + keytype);
		pctx.pushIndent(".sharedinfo");
		if (sharedinfo == null)
			M_ByteBlock.printoutNull(pctx);
		else
			sharedinfo.printout(pctx);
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
