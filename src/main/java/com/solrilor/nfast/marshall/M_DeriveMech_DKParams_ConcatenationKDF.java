/*
 * Holds parameters for the ConcatenationKDF variant of M_DeriveMech_DKParams, where a flags word
 * decides which trailing fields exist. Reading takes flags, keylen, kdfhash and keytype, then
 * sharedinfo only if bit 0x01 is set and kx only if bit 0x02 is set; marshall writes the same
 * sequence under the same tests. The set_ methods keep each optional field and its bit in step,
 * and printout spells out set bits by name before the raw value.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_ConcatenationKDF extends M_DeriveMech_DKParams implements Marshallable {
	public long flags;
	public M_Word keylen;
	public long kdfhash;
	public long keytype;
	public M_ByteBlock sharedinfo;
	public M_CipherText kx;
	public final static int flags_sharedinfo = 0x01;
 	public final static int flags_kx = 0x02;
 	public final static int flags_X9_63 = 0x04;
	public M_DeriveMech_DKParams_ConcatenationKDF () {
	}
	public M_DeriveMech_DKParams_ConcatenationKDF (UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError  {
		flags=uctx.pullWord();
		// The mask admits bits 0x01, 0x02, 0x04 and the upper sixteen bits of a 32-bit word. For
		// example, flags 0x10003 leaves 0 after masking and passes, while 0x08 leaves 0x08 and
		// throws.
		if (!(flags>=0&&(flags&~0xffff0007L)==0)) throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_ConcatenationKDF contains unrecognized flags"); 
		keylen = new M_Word ( uctx );
		kdfhash=uctx.pullWord();
		if (!(kdfhash>=0&&kdfhash<233)) throw new MarshallTypeError("Field kdfhash of M_DeriveMech_DKParams_ConcatenationKDF must be >= 0 and < 233"); 
		keytype=uctx.pullWord();
		if (!(keytype>=0&&keytype<75)) throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_ConcatenationKDF must be >= 0 and < 75"); 
		// The optional fields come last because whether they are present is known only once flags
		// has been read.
		if ((flags&0x01)!=0) sharedinfo = new M_ByteBlock ( uctx );
		if ((flags&0x02)!=0) kx = new M_CipherText ( uctx );
	}

	/**
	 * Leaves sharedinfo and kx null and stores flags as passed, so bits 0x01 or 0x02 set here need
	 * a matching set_sharedinfo or set_kx call before marshall or printout, which dereference
	 * those fields under those bits.
	 */
	public M_DeriveMech_DKParams_ConcatenationKDF (long flags,long keylen,long kdfhash,long keytype) {
		this();
		this.flags=flags;
		this.keylen=new M_Word(keylen);
		this.kdfhash=kdfhash;
		this.keytype=keytype;
	}


	public M_DeriveMech_DKParams_ConcatenationKDF set_sharedinfo (M_ByteBlock newValue) {
		this.sharedinfo=newValue;
		// A null value clears the bit, so a later marshall writes neither the bit nor the field; a
		// non-null value sets it.
		if (newValue == null) {flags&=~0x01;} else {flags|=0x01;}
		return this;
	}

	public M_DeriveMech_DKParams_ConcatenationKDF set_kx (M_CipherText newValue) {
		this.kx=newValue;
		if (newValue == null) {flags&=~0x02;} else {flags|=0x02;}
		return this;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}
		

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if ( (__last_tag != -1) && (__last_tag != 0x20)) throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_ConcatenationKDF, tag not legal value (got " + __last_tag + ")");
		if (!(flags>=0&&(flags&~0xffff0007L)==0)) throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_ConcatenationKDF contains unrecognized flags"); 
		mctx.stuffWord(flags);
		if (keylen == null) M_Word.marshallNull(mctx);
		else keylen.marshall(mctx);
		if (!(kdfhash>=0&&kdfhash<233)) throw new MarshallTypeError("Field kdfhash of M_DeriveMech_DKParams_ConcatenationKDF must be >= 0 and < 233"); 
		mctx.stuffWord(kdfhash);
		if (!(keytype>=0&&keytype<75)) throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_ConcatenationKDF must be >= 0 and < 75"); 
		mctx.stuffWord(keytype);
		// Bit 0x04 gates no field; it travels only inside the flags word.
		if ((flags&0x01)!=0) sharedinfo.marshall(mctx);
		if ((flags&0x02)!=0) kx.marshall(mctx);
	}


	public void printout (PrintoutContext pctx) {
		// For flags 0x05 this prints ".flags= sharedinfo X9_63 5".
		pctx.print(".flags= ");
		if ((flags & 0x01) != 0) pctx.print("sharedinfo ");
		if ((flags & 0x02) != 0) pctx.print("kx ");
		if ((flags & 0x04) != 0) pctx.print("X9_63 ");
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
		if ((flags&0x02)!=0) {
			pctx.pushIndent(".kx");
			kx.printout(pctx);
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
