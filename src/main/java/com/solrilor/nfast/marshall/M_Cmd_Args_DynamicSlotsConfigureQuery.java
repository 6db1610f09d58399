/*
 * Holds the arguments for querying dynamic-slot configuration: flags, a module ID and a wait time
 * word, read and written in that order. marshall repeats the reader's flag check before writing,
 * so a value assigned through the public field is checked too. printout shows each field under its
 * own indent.
 */
package com.solrilor.nfast.marshall;

/** Query dynamic slot module(s) */
public class M_Cmd_Args_DynamicSlotsConfigureQuery extends M_Cmd_Args implements Marshallable
{
	public M_Cmd_Args_DynamicSlotsConfigureQuery() { }

	public M_Cmd_Args_DynamicSlotsConfigureQuery(UnmarshallContext __u)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = __u.pullWord();
		// With mask 0xFFFF0000, only bits 16–31 may be set, so flags 1 throws.
		if (!((this.flags >= 0) && ((this.flags & ~4294901760l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_DynamicSlotsConfigureQuery contains unrecognized flags");
		this.module = new M_ModuleID(__u);
		// waittime follows module on the wire; the three-argument constructor takes it as a raw
		// long and wraps it in an M_Word.
		this.waittime = new M_Word(__u);
	}

	public M_Cmd_Args_DynamicSlotsConfigureQuery(long flags, M_ModuleID module, long waittime)
	{
		this();
		this.flags = flags;
		this.module = module;
		this.waittime = new M_Word(waittime);
	}


	public long flags;
	public M_ModuleID module;
	public M_Word waittime;

	public void marshall(MarshallContext __c) throws MarshallTypeError {
		marshall(__c, -1);
	}

	public void marshall(MarshallContext __c, int __last) throws MarshallTypeError {
		// Apart from -1, only this command's tag, 212, is accepted.
		if ((!((__last == -1) || (__last == 212)))) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_DynamicSlotsConfigureQuery, tag not legal value (got " + __last + ")");
		if (!((this.flags >= 0) && ((this.flags & ~4294901760l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_DynamicSlotsConfigureQuery contains unrecognized flags");
		__c.stuffWord(this.flags);
		if ( module == null )
			M_ModuleID.marshallNull(__c);
		else
			this.module.marshall(__c);
		// A null waittime is passed to M_Word.marshallNull.
		if ( waittime == null )
			M_Word.marshallNull(__c);
		else
			this.waittime.marshall(__c);
	}

	public void printout(PrintoutContext __c) {
		
__c.print(".flags= "); __c.print(flags); __c.println("");
		__c.pushIndent(".module"); 
		if ( module == null )
			M_ModuleID.printoutNull(__c);
		else
			this.module.printout(__c);
		__c.popIndent();
		__c.pushIndent(".waittime"); 
		if ( waittime == null )
			M_Word.printoutNull(__c);
		else
			this.waittime.printout(__c);
		__c.popIndent();
	
	}

	/**
	 * equals, hashCode and clone each delegate to a MarshallContext helper that takes this object;
	 * no field is compared here directly.
	 */
	public boolean equals(Object o) { return MarshallContext.equals(this, o); }
	public int    hashCode()        { return MarshallContext.hashCode(this); }
	public Object clone()           { return MarshallContext.clone  (this); }
		
	public static void marshallNull(MarshallContext m) throws com.solrilor.nfast.marshall.MarshallTypeError { throw new java.lang.NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
}
