/*
 * Decodes and encodes a reply made of a flag word, one key hash and a counted array of KM hashes,
 * in that fixed order on the wire. The unmarshalling constructor and marshall apply the same flag
 * mask, so a value rejected on write is also rejected on read. printout shows the flag name, then
 * the hash, then each array member under an indexed label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetKMList extends M_Cmd_Reply implements Marshallable {
	public long flags=0;
	public M_KeyHash hknso;
	public M_KMHash [] hkms;
	/**
	 * Bit 0 of flags; printout checks this bit to add the KNSOset prefix.
	 */
	public static final int flags_KNSOset= 0x00000001;
	public
	M_Cmd_Reply_GetKMList() { }
	public M_Cmd_Reply_GetKMList(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags= uctx.pullWord();
		// Only bit 0 and bits 16 to 31 may be set: 0x00010001 passes, while 0x2 leaves 0x2 after
		// the mask and throws.
		if(this.flags < 0 || 0 != ( this.flags & ~(0x0001L | 0xffff0000L)))throw 
		new MarshallTypeError("Field "+
			"flags of M_Cmd_Reply_GetKMList contains unrecognized flags");
		this.hknso= new M_KeyHash(uctx);
		{
			// A count word comes before the members, and each member is read in turn into an array
			// of exactly that size.
			int __l= (int)uctx.pullWord();
			 this.hkms= new M_KMHash[__l];
			 for(int __i= 0; __i < __l ; __i++){
					this.hkms[__i]= new M_KMHash(uctx);
			 }
		}
	}
	public 
	M_Cmd_Reply_GetKMList(long flags, M_KeyHash hknso, M_KMHash [] hkms) {
		this();
		this.flags= flags;
		this.hknso= hknso;
		this.hkms= hkms;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if(__last_tag!= -1 && __last_tag != 49) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetKMList, tag not legal value (got "+__last_tag+")");
		if(flags < 0 || 0 != ( flags & ~(0x0001L | 0xffff0000L)))throw 
			new MarshallTypeError("Field "+
				"flags of M_Cmd_Reply_GetKMList contains unrecognized flags");
		mctx.stuffWord(flags);
		if(null == hknso) throw
			new MarshallTypeError("Field hknso of M_Cmd_Reply_GetKMList must not be null");
		hknso.marshall(mctx);
		{
			// A null array is written as a zero count, so it unmarshalls back as an empty array
			// rather than null.
			int __l= (hkms==null) ? 0 : hkms.length;
			mctx.stuffWord(__l);
			for(int __i= 0; __i<__l ; __i++){
				if(null == hkms[__i]) throw
					new MarshallTypeError("Member "+
					    __i+" of field hkms of M_Cmd_Reply_GetKMList must not be null");
				hkms[__i].marshall(mctx);
			}
		}
	}
	public void printout(PrintoutContext pctx) {
		pctx.print(".flags= ");
		if( 0 != (flags & 0x00000001 )) pctx.print("KNSOset ");
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".hknso");
		hknso.printout(pctx);
		pctx.popIndent();
		{
			int __l= (hkms==null) ? 0 : hkms.length;
			pctx.println(".n_hkms= "+__l);
			for(int __i= 0; __i < __l ; __i++){
				pctx.pushIndent(".hkms"+"["+__i+"]");
				hkms[__i].printout(pctx);
				pctx.popIndent();
			}
		}
	}
	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { 
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) { 
		throw new NullPointerException();
	}
}
