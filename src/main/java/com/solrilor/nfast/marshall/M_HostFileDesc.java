/*
 * Describes a host file as a name, a size word and a flags word, read and written in that order.
 * The flags word is validated both during unmarshalling and again in marshall, because the
 * long-taking constructor stores flags unchecked. printout shows each named flag bit, followed by
 * the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_HostFileDesc implements Marshallable {
	public M_FileName name;
	public M_Word size;
	public long flags;
	public M_HostFileDesc() { }
	public M_HostFileDesc(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		name= new M_FileName(uctx);
		size= new M_Word(uctx);
		flags= uctx.pullWord();
		// Only bits 0-4 (the five named flags) and 16-31 may be set, and the value must be
		// non-negative, so any bit above 31 fails. Example: 0x13 passes, 0x20 fails and 0x10000
		// passes.
		if (!((flags>=0 && (flags&~0xffff001fL)==0))) throw new MarshallTypeError("Field flags of M_HostFileDesc contains unrecognized flags");
	}
	public M_HostFileDesc(M_FileName name,long size,long flags) {
		this();
		this.name=name;
		this.size=new M_Word(size);
		this.flags=flags;
	}
	public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
		if (name==null)
			M_FileName.marshallNull(mctx);
		else name.marshall(mctx);
		if (size==null)
			M_Word.marshallNull(mctx);
		else size.marshall(mctx);
		if (!((flags>=0) && ((flags&~0xffff001fL)==0))) throw new MarshallTypeError("Field flags of M_HostFileDesc contains unrecognized flags");
		mctx.stuffWord(flags);
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".name");
		if (name==null)
			M_FileName.printoutNull(pctx);
		else name.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".size");
		if (size==null)
			M_Word.printoutNull(pctx);
		else size.printout(pctx);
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
		// The names come before the number, so flags 5 prints as ".flags= IsDirectory AllowRead
		// 5".
		pctx.print(flags);
		pctx.println("");
	}
	/**
	 * These bit values match the ones tested in printout and allowed by the validity mask.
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
