/*
 * Carries a world-state record and converts it to and from a length-prefixed wire form, plus a
 * readable dump. Reading validates flags and suite the same way writing does, so only bits 1 to 64
 * and suites 0 to 3 pass in either direction. The reader honours the encoded length and skips any
 * bytes after the known fields. The writer back-patches that length once every field is written,
 * then pads the record. v is not part of the encoding, and equality, hashing and cloning go
 * through MarshallContext's generic helpers.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_WorldState implements Marshallable {
	/**
	 * Not read or written by marshalling; the reading constructor leaves it at its default of 0.
	 */
	public int v;
	public M_Hash magic;
	public long flags;
	public long suite;
	public M_Word maxauth;
	public M_Word maxtime;
	public M_Word ppmin;

	/**
	 * Bit values for flags; together they sum to 1+2+4+...+64 = 127, the mask both the reader and
	 * the writer check against.
	 */
	public static final int flags_AuditLogging =                     1;
	public static final int flags_CommonCriteriaCMTSRestrictions =   2;
	public static final int flags_FIPSLevel3Enforcedv2 =             4;
	public static final int flags_UseFIPSApprovedInternalMechanisms =8;
	public static final int flags_AlwaysUseStrongPrimes =           16;
	public static final int flags_DisablePKCS1Padding =             32;
	public static final int flags_PpStrengthCheck =                 64;
	

	public NFKM_WorldState() {}
	public NFKM_WorldState(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		int len = (int)uctx.pullWord();
		// Offset just past this record, kept so that any bytes after the fields read below can be
		// skipped.
		int end = uctx.getPos() + len;
		magic = new M_Hash(uctx);
		flags = uctx.pullWord();
		// The &~127 test rejects any bit above 64, so 0x80 or 0x141 fail, while any mix of the
		// seven known bits, such as 5, passes.
		if (flags<0 || (flags&~127)!=0) throw new MarshallTypeError("Field flags of NFKM_WorldState contains unrecognized flags");
		suite = uctx.pullWord();
		if (suite<0 || suite>=4) throw new MarshallTypeError("Field suite of NFKM_WorldState must be >= 0 and < 4");
		maxauth = new M_Word(uctx);
		maxtime = new M_Word(uctx);
		ppmin = new M_Word(uctx);
		// Jumps to the recorded end instead of relying on where the last field stopped, then skips
		// the alignment padding the writer adds.
		uctx.setPos(end);
		uctx.skipPad(end);
	}
	public NFKM_WorldState(M_Hash magic,long flags,long suite,long maxauth,long maxtime,long ppmin) {this();
		this.v = 0;
		this.magic = magic;
		this.flags = flags;
		this.suite = suite;
		this.maxauth = new M_Word(maxauth);
		this.maxtime = new M_Word(maxtime);
		this.ppmin = new M_Word(ppmin);
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		int start = mctx.getPos();
		// Placeholder for the length word, overwritten once the body size is known.
		mctx.stuffWord(0);
		if (null == magic) throw new MarshallTypeError("Field magic of NFKM_WorldState must not be null");
		magic.marshall(mctx);
		if (flags<0 || (flags&~127)!=0) throw new MarshallTypeError("Field flags of NFKM_WorldState contains unrecognized flags");
		mctx.stuffWord(flags);
		if (suite<0 || suite>=4) throw new MarshallTypeError("Field suite of NFKM_WorldState must be >= 0 and < 4");
		mctx.stuffWord(suite);
		if (maxauth==null) M_Word.marshallNull(mctx); else maxauth.marshall(mctx);
		if (maxtime==null) M_Word.marshallNull(mctx); else maxtime.marshall(mctx);
		if (ppmin==null) M_Word.marshallNull(mctx); else ppmin.marshall(mctx);
		// The body size excludes the 4-byte length word; for a 30-byte body, 30&3 is 2, so 2 bytes
		// of padding bring it to 32.
		int len = mctx.getPos() - start - 4;
		mctx.pushWordAtPos(len,start);
		if ((len&3) != 0) mctx.pad(4-(len&3));
	}
	public void printout(PrintoutContext pctx) {
		pctx.print(".v= "); pctx.print(v); pctx.println("");
		pctx.pushIndent(".magic"); magic.printout(pctx); pctx.popIndent();
		// Names of set bits come first, then the raw number, so flags 5 prints 'AuditLogging
		// FIPSLevel3Enforcedv2 5'.
		pctx.print(".flags= ");
		if ((flags & flags_AuditLogging) != 0) pctx.print("AuditLogging ");
		if ((flags & flags_CommonCriteriaCMTSRestrictions) != 0) pctx.print("CommonCriteriaCMTSRestrictions ");
		if ((flags & flags_FIPSLevel3Enforcedv2) != 0) pctx.print("FIPSLevel3Enforcedv2 ");
		if ((flags & flags_UseFIPSApprovedInternalMechanisms) != 0) pctx.print("UseFIPSApprovedInternalMechanisms ");
		if ((flags & flags_AlwaysUseStrongPrimes) != 0) pctx.print("AlwaysUseStrongPrimes ");
		if ((flags & flags_DisablePKCS1Padding) != 0) pctx.print("DisablePKCS1Padding ");
		if ((flags & flags_PpStrengthCheck) != 0) pctx.print("PpStrengthCheck ");
		pctx.print(flags); pctx.println("");
		pctx.println(".suite= "+NFKM_CipherSuite.toString(suite)+" "+suite);
		pctx.pushIndent(".maxauth"); if (maxauth==null) M_Word.printoutNull(pctx); else maxauth.printout(pctx); pctx.popIndent();
		pctx.pushIndent(".maxtime"); if (maxtime==null) M_Word.printoutNull(pctx); else maxtime.printout(pctx); pctx.popIndent();
		pctx.pushIndent(".ppmin"); if (ppmin==null) M_Word.printoutNull(pctx); else ppmin.printout(pctx); pctx.popIndent();
	}
	public boolean equals(Object obj) {return MarshallContext.equals(this,obj);}
	public int hashCode() {return MarshallContext.hashCode(this);}
	public Object clone() {return MarshallContext.clone(this);}
	/**
	 * A null record of this type cannot be written or printed; both helpers throw
	 * NullPointerException.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
	public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}
