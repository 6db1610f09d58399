/*
 * Holds one soft card record and converts it to and from a length-prefixed wire form. A word
 * giving the byte length of the fields comes first, then name, hkltu, flags, gentime and intern in
 * that order, and the record is padded to a 4-byte boundary. The unmarshalling constructor reads
 * the fields in the same order. printout renders each field and spells out the known flag bits.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_Time;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_SoftCard implements Marshallable {
    /**
     * Set to 0 by the field constructor and shown by printout, but neither written by marshall nor
     * read by the unmarshalling constructor.
     */
    public int v;
    public NFKM_UTF8String name;
    public M_Hash hkltu;
    public long flags;
    public M_Time gentime;
    public NFKM_SoftCardInternalDataPointer intern;
    public static final int flags_Persistent = 0x1;
    public static final int flags_NotPersistent = 0x2;
    public static final int flags_PINRecoveryRequired = 0x4;
    public static final int flags_PINRecoveryForbidden = 0x8;
    public static final int flags_RemoteEnabled = 0x10;
    public NFKM_SoftCard() {}
    public NFKM_SoftCard(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	// end marks where the fields stop, counted from just after the length word.
	long len = (int)uctx.pullWord(); int end = uctx.getPos() + (int)len;
	name = new NFKM_UTF8String(uctx);
	hkltu = new M_Hash(uctx);
	flags = uctx.pullWord();
	// Only the 0..0xffffffff range is checked, so bits with no name, such as 0x20, are accepted.
	if (flags < 0 || (flags & 0xffffffffL) != flags) { throw new MarshallTypeError("Field flags of NFKM_SoftCard contains unrecognized flags"); }
	gentime = new M_Time(uctx);
	intern = new NFKM_SoftCardInternalDataPointer(uctx);
	// Jumping to end skips any bytes within the declared length that these fields did not read.
	uctx.setPos(end); uctx.skipPad(end); }

    public NFKM_SoftCard(NFKM_UTF8String name, M_Hash hkltu, long flags, M_Time gentime, NFKM_SoftCardInternalDataPointer intern) {
	this(); this.v = (int)(0);
	this.name = name;
	this.hkltu = hkltu;
	this.flags = flags;
	this.gentime = gentime;
	this.intern = intern;
    }

    public void marshall(MarshallContext mctx)
	throws MarshallTypeError
    {
	// A zero length word is written as a placeholder and overwritten once the field sizes are
	// known.
	int len = 0; int start = mctx.getPos(); mctx.stuffWord(len);
	    if (name == null) { NFKM_UTF8String.marshallNull(mctx); } else { name.marshall(mctx); }
	    if (null == hkltu) { throw new MarshallTypeError("Field hkltu of NFKM_SoftCard must not be null"); }
	    hkltu.marshall(mctx);
	    if (flags < 0 || (flags & 0xffffffffL) != flags) { throw new MarshallTypeError("Field flags of NFKM_SoftCard contains unrecognized flags"); }
	    mctx.stuffWord(flags);
	    if (gentime == null) { M_Time.marshallNull(mctx); } else { gentime.marshall(mctx); }
	    // A null intern reaches marshallNull, which throws NullPointerException.
	    if (intern == null) { NFKM_SoftCardInternalDataPointer.marshallNull(mctx); } else { intern.marshall(mctx); }
	// The 4 subtracts the length word itself. For example, 13 field bytes give 13&3=1, so 3 pad
	// bytes follow and the record ends aligned.
	len = mctx.getPos() - start - 4; mctx.pushWordAtPos(len,start);
    if ((len&3)!=0) { mctx.pad(4-(len&3)); } }

    public void printout(PrintoutContext pctx)
    {
	pctx.print(".v= "); pctx.print((long)v); pctx.println(""); pctx.pushIndent(".name");
	    if (name == null) { NFKM_UTF8String.printoutNull(pctx); } else { name.printout(pctx); }
	pctx.popIndent(); pctx.pushIndent(".hkltu");
	    // Unlike the other fields, hkltu has no null branch here, so it must be set before
	    // printing.
	    hkltu.printout(pctx);
	pctx.popIndent(); pctx.print(".flags= "); 
	// Each known bit that is set prints its name, then the raw number follows; flags 5 prints
	// Persistent PINRecoveryRequired and then 5.
	if ((flags & flags_Persistent) != 0)
	{
	    pctx.print("Persistent ");
	}
	if ((flags & flags_NotPersistent) != 0)
	{
	    pctx.print("NotPersistent ");
	}
	if ((flags & flags_PINRecoveryRequired) != 0)
	{
	    pctx.print("PINRecoveryRequired ");
	}
	if ((flags & flags_PINRecoveryForbidden) != 0)
	{
	    pctx.print("PINRecoveryForbidden ");
	}
	if ((flags & flags_RemoteEnabled) != 0)
	{
	    pctx.print("RemoteEnabled ");
	}
	pctx.print(flags); pctx.println("");
	pctx.pushIndent(".gentime");
	    if (gentime == null) { M_Time.printoutNull(pctx); } else { gentime.printout(pctx); }
	pctx.popIndent(); pctx.pushIndent(".intern");
	    if (intern == null) { NFKM_SoftCardInternalDataPointer.printoutNull(pctx); } else { intern.printout(pctx); }
	pctx.popIndent(); }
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
