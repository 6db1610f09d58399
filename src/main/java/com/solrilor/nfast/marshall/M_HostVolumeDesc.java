/*
 * Describes a host volume as a native path string, a volume file name and a flags word, read and
 * written in that order. The flags word is checked when unmarshalling and again in marshall, since
 * the constructor stores it unchecked. When nativepath or volume is null, it goes to its type's
 * null helper. printout lists each named flag bit, then the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_HostVolumeDesc implements Marshallable {
	public M_ASCIIString nativepath;
	public M_FileName volume;
	public long flags;
	public M_HostVolumeDesc() { }
	public M_HostVolumeDesc(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		nativepath= new M_ASCIIString(uctx);
		volume= new M_FileName(uctx);
		flags= uctx.pullWord();
		// Only bits 0-4 and 16-31 may be set, and the value must be non-negative. For example,
		// 0x1f passes, while 0x20 and 0x100000000 fail.
		if (!((flags>=0 && (flags&~0xffff001fL)==0))) throw new MarshallTypeError("Field flags of M_HostVolumeDesc contains unrecognized flags");
	}
	public M_HostVolumeDesc(M_ASCIIString nativepath,M_FileName volume,long flags) {
		this();
		this.nativepath=nativepath;
		this.volume=volume;
		this.flags=flags;
	}
	public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
		if (nativepath==null)
			M_ASCIIString.marshallNull(mctx);
		else nativepath.marshall(mctx);
		if (volume==null)
			M_FileName.marshallNull(mctx);
		else volume.marshall(mctx);
		if (!((flags>=0) && ((flags&~0xffff001fL)==0))) throw new MarshallTypeError("Field flags of M_HostVolumeDesc contains unrecognized flags");
		mctx.stuffWord(flags);
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".nativepath");
		if (nativepath==null)
			M_ASCIIString.printoutNull(pctx);
		else nativepath.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".volume");
		if (volume==null)
			M_FileName.printoutNull(pctx);
		else volume.printout(pctx);
		pctx.popIndent();
		pctx.print(".flags= ");
		if ((flags & 0x1) != 0) 
			pctx.print("IsDirectory ");
		if ((flags & 0x2) != 0) 
			pctx.print("IsText ");
		if ((flags & 0x4) != 0) 
			pctx.print("AllowRead ");
		if ((flags & 0x8) != 0) 
			pctx.print("AllowWrite ");
		if ((flags & 0x10) != 0) 
			pctx.print("AllowList ");
		// The raw value follows the names, so flags 0x18 prints as ".flags= AllowWrite AllowList
		// 24".
		pctx.print(flags);
		pctx.println("");
	}
	/**
	 * These constants use the same bit layout as M_HostFileDesc and the validity mask above.
	 */
	public static final int flags_IsDirectory=0x1;
	public static final int flags_IsText=0x2;
	public static final int flags_AllowRead=0x4;
	public static final int flags_AllowWrite=0x8;
	public static final int flags_AllowList=0x10;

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
