/*
 * Encodes, decodes and prints a reply that holds a version word and, for version 1 only, a data
 * body; version 0 carries no body. Marshalling checks the tag and the version range, writes the
 * word, then hands off to the body's own marshaller. The unmarshalling constructor reads the word
 * and builds an M_OldExtEnqVer_Data_One for version 1. Equality, hashing and cloning all go
 * through MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_OldExtEnquiry extends M_Cmd_Reply implements Marshallable
{
	public void marshall (MarshallContext ctx) throws MarshallTypeError
	{
		marshall(ctx, -1);
	}
	public void marshall (MarshallContext ctx, int usetag) throws MarshallTypeError
	{
		switch(usetag)
		{
		// Only -1, which the one-argument overload passes, and 31 are accepted.
		case -1: case 31: break;
		default: throw new MarshallTypeError("While marshalling varadic field M_Cmd_Reply_OldExtEnquiry, tag not legal value (got "+usetag+")");
		}
		// The range is checked before stuffWord, so nothing is written for a bad version.
		if(version < 0 || version >= 2) throw new MarshallTypeError("Field version of M_Cmd_Reply_OldExtEnquiry must be >= 0 and < 2");
		ctx.stuffWord(version);
		switch((int)version)
		{
		default: // NB falls through to here for unknown tags, too
		// A version-0 reply that still holds a body is rejected rather than dropped silently.
		case 0:
			if(data != null) throw new MarshallTypeError("Field data was expected to be null for the the varadic type tag "+version);
			break;
		case 1:
			if(data == null) throw new MarshallTypeError("Field data of M_Cmd_Reply_OldExtEnquiry must not be null for the varadic type tag "+version);
			// The version is passed on as the tag for the body's marshaller.
			data.marshall(ctx, (int)version);
			break;
		}
	}
	public void printout (PrintoutContext ctx)
	{
		ctx.println(".version= "+M_OldExtEnqVer.toString(version)+" "+version);
		ctx.pushIndent(".data");
		switch((int)version)
		{
		case 0:	ctx.println(" empty"); break;
		// Version 1 prints the body under a nested ".one" indent.
		case 1: ctx.pushIndent(".one"); data.printout(ctx); ctx.popIndent(); break;
		}
		ctx.popIndent();
	}
	public boolean equals (Object other) { return MarshallContext.equals(this, other); }
	public int hashCode () { return MarshallContext.hashCode(this); }
	public Object clone () { return MarshallContext.clone(this); }

	public static void marshallNull(MarshallContext ctx) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext ctx)
		{ throw new NullPointerException(); }
	public M_Cmd_Reply_OldExtEnquiry ()
	{
	}

	public M_Cmd_Reply_OldExtEnquiry (long version, M_OldExtEnqVer_Data data)
	{
		this();
		this.version = version;
		this.data = data;
	}

	public M_Cmd_Reply_OldExtEnquiry (UnmarshallContext ctx)
		throws com.solrilor.nfast.marshall.UnmarshallNoDataLeft, com.solrilor.nfast.marshall.MarshallTypeError
	{
		version = ctx.pullWord();
		// This uses the same range as marshall, so any word outside 0..1 stops the read before a
		// body is pulled.
		if(version < 0 || version >= 2) throw new MarshallTypeError("Field version of M_Cmd_Reply_OldExtEnquiry must be >= 0 and < 2");
		switch((int)version)
		{
		case 0: break;
		// For version 0, data stays null, which is what marshall requires.
		case 1: data = new M_OldExtEnqVer_Data_One(ctx); break;
		default: throw new MarshallTypeError("Unrecognised tag "+version+" while unmarshalling varadic type");
		}
	}
	/**
	 * This selects what data holds: null for 0, a body for 1.
	 */
	public long version;
	public M_OldExtEnqVer_Data data;
}
