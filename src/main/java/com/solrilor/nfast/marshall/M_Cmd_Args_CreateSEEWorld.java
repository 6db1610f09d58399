/*
 * Holds the arguments of a create-SEE-world command: a flags word and a buffer key ID, read and
 * written in that order. Only flag bit 16, EnableDebug, has a name. printout lists that flag by
 * name before the raw number and then shows the buffer under its own indent.
 */
package com.solrilor.nfast.marshall;

/** Create an SEE world */
public class M_Cmd_Args_CreateSEEWorld extends M_Cmd_Args implements Marshallable
{
	public M_Cmd_Args_CreateSEEWorld() { }

	public M_Cmd_Args_CreateSEEWorld(UnmarshallContext __u)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = __u.pullWord();
		// 4294901760 is 0xFFFF0000, so bits 0–15 must be clear. flags_EnableDebug (65536, bit 16)
		// is accepted, while flags 1 is rejected.
		if (!((this.flags >= 0) && ((this.flags & ~4294901760l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_CreateSEEWorld contains unrecognized flags");
		this.buffer = new M_KeyID(__u);
	}

	public M_Cmd_Args_CreateSEEWorld(long flags, M_KeyID buffer)
	{
		this();
		this.flags = flags;
		this.buffer = buffer;
	}

	// flag mask bit constants
	public static final int flags_EnableDebug = 65536;

	public long flags; // EnableDebug
	public M_KeyID buffer;

	public void marshall(MarshallContext __c) throws MarshallTypeError {
		marshall(__c, -1);
	}

	public void marshall(MarshallContext __c, int __last) throws MarshallTypeError {
		// Apart from -1, only this command's tag, 94, is accepted.
		if ((!((__last == -1) || (__last == 94)))) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_CreateSEEWorld, tag not legal value (got " + __last + ")");
		if (!((this.flags >= 0) && ((this.flags & ~4294901760l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_CreateSEEWorld contains unrecognized flags");
		__c.stuffWord(this.flags);
		// A null buffer is passed to M_KeyID.marshallNull, and that method decides what happens.
		if ( buffer == null )
			M_KeyID.marshallNull(__c);
		else
			this.buffer.marshall(__c);
	}

	public void printout(PrintoutContext __c) {
		
__c.print(".flags= ");
		// flags 65536 prints "EnableDebug 65536".
		if ((flags & 65536l) != 0) __c.print("EnableDebug ");
		__c.print(flags); __c.println("");
		__c.pushIndent(".buffer"); 
		if ( buffer == null )
			M_KeyID.printoutNull(__c);
		else
			this.buffer.printout(__c);
		__c.popIndent();
	
	}

	public boolean equals(Object o) { return MarshallContext.equals(this, o); }
	public int    hashCode()        { return MarshallContext.hashCode(this); }
	public Object clone()           { return MarshallContext.clone  (this); }
		
	public static void marshallNull(MarshallContext m) throws com.solrilor.nfast.marshall.MarshallTypeError { throw new java.lang.NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
}
