/*
 * Holds parameters for the ECCMQV variant of M_DeriveMech_DKParams and converts them to and from
 * the marshalled form. Reading takes flags first, then keylen, kdfhash and keytype, and reads
 * sharedinfo only when flags bit 0x01 is set; marshall mirrors that order and that test. kdfhash
 * and keytype are range-checked in both directions and printed by name through M_Mech and
 * M_KeyType.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_ECCMQV extends M_DeriveMech_DKParams implements Marshallable {
	public long flags;
	public M_Word keylen;
	public long kdfhash;
	public long keytype;
	public M_ByteBlock sharedinfo;
	public final static int flags_sharedinfo = 0x01;
 	public final static int flags_hash_z = 0x02;
	public M_DeriveMech_DKParams_ECCMQV () {
	}
	public M_DeriveMech_DKParams_ECCMQV (UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError  {
		flags=uctx.pullWord();
		// Only bits 0x01 and 0x02, plus the upper sixteen bits of a 32-bit word, are allowed;
		// flags 0x04, for instance, survives the mask and throws MarshallTypeError.
		if (!(flags>=0&&(flags&~0xffff0003L)==0)) throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_ECCMQV contains unrecognized flags"); 
		keylen = new M_Word ( uctx );
		kdfhash=uctx.pullWord();
		if (!(kdfhash>=0&&kdfhash<233)) throw new MarshallTypeError("Field kdfhash of M_DeriveMech_DKParams_ECCMQV must be >= 0 and < 233"); 
		keytype=uctx.pullWord();
		if (!(keytype>=0&&keytype<75)) throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_ECCMQV must be >= 0 and < 75"); 
		if ((flags&0x01)!=0) sharedinfo = new M_ByteBlock ( uctx );
	}

	/**
	 * sharedinfo starts null, so passing flags with bit 0x01 set requires a following
	 * set_sharedinfo before marshall or printout, both of which dereference it under that bit.
	 */
	public M_DeriveMech_DKParams_ECCMQV (long flags,long keylen,long kdfhash,long keytype) {
		this();
		this.flags=flags;
		this.keylen=new M_Word(keylen);
		this.kdfhash=kdfhash;
		this.keytype=keytype;
	}


	/**
	 * Returns this for chaining; null clears bit 0x01, so the field is neither written nor
	 * printed.
	 */
	public M_DeriveMech_DKParams_ECCMQV set_sharedinfo (M_ByteBlock newValue) {
		this.sharedinfo=newValue;
		if (newValue == null) {flags&=~0x01;} else {flags|=0x01;}
		return this;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}
		

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if ( (__last_tag != -1) && (__last_tag != 0x1e)) throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_ECCMQV, tag not legal value (got " + __last_tag + ")");
		if (!(flags>=0&&(flags&~0xffff0003L)==0)) throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_ECCMQV contains unrecognized flags"); 
		mctx.stuffWord(flags);
		if (keylen == null) M_Word.marshallNull(mctx);
		else keylen.marshall(mctx);
		if (!(kdfhash>=0&&kdfhash<233)) throw new MarshallTypeError("Field kdfhash of M_DeriveMech_DKParams_ECCMQV must be >= 0 and < 233"); 
		mctx.stuffWord(kdfhash);
		if (!(keytype>=0&&keytype<75)) throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_ECCMQV must be >= 0 and < 75"); 
		mctx.stuffWord(keytype);
		// Bit 0x02 (hash_z) selects no field here; it is carried only within the flags word.
		if ((flags&0x01)!=0) sharedinfo.marshall(mctx);
	}


	/**
	 * Set bits are named before the raw number; for example, flags 3 prints ".flags= sharedinfo
	 * hash_z 3".
	 */
	public void printout (PrintoutContext pctx) {
		pctx.print(".flags= ");
		if ((flags & 0x01) != 0) pctx.print("sharedinfo ");
		if ((flags & 0x02) != 0) pctx.print("hash_z ");
		pctx.print( flags );
		pctx.println("");
		pctx.pushIndent(".keylen");
		if (keylen == null) M_Word.printoutNull(pctx);
		else keylen.printout(pctx);
		pctx.popIndent();
		pctx.println(".kdfhash= " + M_Mech.toString(kdfhash) + " " + kdfhash );
		pctx.println(".keytype= " + M_KeyType.toString(keytype) + " " + keytype );
		if ((flags&0x01)!=0) {
			pctx.pushIndent(".sharedinfo=");
			sharedinfo.printout(pctx);
			pctx.popIndent();
		}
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


	public static void marshallNull (MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull (PrintoutContext  p)                          { throw new NullPointerException(); }
}
