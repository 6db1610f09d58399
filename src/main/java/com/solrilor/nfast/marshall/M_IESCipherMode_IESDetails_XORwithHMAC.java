/*
 * Holds mackeylenbits and mactaglenbits as words, then a mac code, read and written in that order.
 * The one-argument marshall passes tag -1, and the two-argument form accepts only -1 or 1, the
 * value of M_IESCipherMode.XORwithHMAC. The mac code must be 0 to 232. It is checked on
 * unmarshalling and in marshall, because the long constructor stores it unchecked.
 */
package com.solrilor.nfast.marshall;

public class M_IESCipherMode_IESDetails_XORwithHMAC extends M_IESCipherMode_IESDetails implements Marshallable {
	public M_Word mackeylenbits;
	public M_Word mactaglenbits;
	public long mac;
	public M_IESCipherMode_IESDetails_XORwithHMAC() { }
	public M_IESCipherMode_IESDetails_XORwithHMAC(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		mackeylenbits= new M_Word(uctx);
		mactaglenbits= new M_Word(uctx);
		mac= uctx.pullWord();
		if (!(mac>=0 && mac<233)) throw new MarshallTypeError("Field mac of M_IESCipherMode_IESDetails_XORwithHMAC must be >= 0 and < 233");
	}
	public M_IESCipherMode_IESDetails_XORwithHMAC(long mackeylenbits,long mactaglenbits,long mac) {
		this();
		this.mackeylenbits=new M_Word(mackeylenbits);
		this.mactaglenbits=new M_Word(mactaglenbits);
		this.mac=mac;
	}
	public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag)
	throws MarshallTypeError {
		// A wrong tag fails before anything is written: tag 0, for example, throws without this
		// call touching mctx.
		if (!(__last_tag==-1 || __last_tag==1))
			throw new MarshallTypeError("While marshaling variadic field M_IESCipherMode_IESDetails_XORwithHMAC, tag not legal value (got "+__last_tag+")");
		if (mackeylenbits==null)
			M_Word.marshallNull(mctx);
		else mackeylenbits.marshall(mctx);
		if (mactaglenbits==null)
			M_Word.marshallNull(mctx);
		else mactaglenbits.marshall(mctx);
		// The mac check runs only after both words are written, so mac 233 throws with those words
		// already in mctx.
		if (!(mac>=0 && mac<233)) throw new MarshallTypeError("Field mac of M_IESCipherMode_IESDetails_XORwithHMAC must be >= 0 and < 233");
		mctx.stuffWord(mac);
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".mackeylenbits");
		if (mackeylenbits==null)
			M_Word.printoutNull(pctx);
		else mackeylenbits.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".mactaglenbits");
		if (mactaglenbits==null)
			M_Word.printoutNull(pctx);
		else mactaglenbits.printout(pctx);
		pctx.popIndent();
		// mac is printed twice: as the M_Mech name for that code, then as the number.
		pctx.println(".mac= "+M_Mech.toString(mac)+" "+mac);
	}

	/** Compare for equality */
	public boolean equals(Object obj) {
		return MarshallContext.equals(this, obj);
	}

	/** Hash code for collections */
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

	/** Clone */
	public Object clone() {
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m)
	throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}
}
