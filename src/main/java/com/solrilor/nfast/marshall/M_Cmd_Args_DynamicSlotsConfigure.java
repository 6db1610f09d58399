/*
 * Holds the arguments for configuring dynamic slots: flags, slot count, module ID, maximum card
 * idle value and maximum round-trip value. The reader, marshall and printout all walk these five
 * fields in the same order. Each numeric field is an M_Word, so it is encoded and printed through
 * M_Word's own methods. No flag bits are named, and the mask allows only bits 16–31.
 */
package com.solrilor.nfast.marshall;

/** Configure dynamic slot module(s) */
public class M_Cmd_Args_DynamicSlotsConfigure extends M_Cmd_Args implements Marshallable
{
	public M_Cmd_Args_DynamicSlotsConfigure() { }

	public M_Cmd_Args_DynamicSlotsConfigure(UnmarshallContext __u)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = __u.pullWord();
		// With mask 0xFFFF0000, flags 65536 passes and flags 1 throws.
		if (!((this.flags >= 0) && ((this.flags & ~4294901760l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_DynamicSlotsConfigure contains unrecognized flags");
		// The read order must match marshall; swapping two of the M_Word reads would still parse
		// but would put values in the wrong fields.
		this.slotcount = new M_Word(__u);
		this.module = new M_ModuleID(__u);
		this.maxcardidle = new M_Word(__u);
		this.maxroundtrip = new M_Word(__u);
	}

	/**
	 * The long arguments are wrapped in new M_Word objects, while module is stored as the given
	 * reference.
	 */
	public M_Cmd_Args_DynamicSlotsConfigure(long flags, long slotcount, M_ModuleID module, long maxcardidle, long maxroundtrip)
	{
		this();
		this.flags = flags;
		this.slotcount = new M_Word(slotcount);
		this.module = module;
		this.maxcardidle = new M_Word(maxcardidle);
		this.maxroundtrip = new M_Word(maxroundtrip);
	}


	public long flags;
	public M_Word slotcount;
	public M_ModuleID module;
	public M_Word maxcardidle;
	public M_Word maxroundtrip;

	public void marshall(MarshallContext __c) throws MarshallTypeError {
		marshall(__c, -1);
	}

	public void marshall(MarshallContext __c, int __last) throws MarshallTypeError {
		// Apart from -1, only this command's tag, 208, is accepted.
		if ((!((__last == -1) || (__last == 208)))) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_DynamicSlotsConfigure, tag not legal value (got " + __last + ")");
		if (!((this.flags >= 0) && ((this.flags & ~4294901760l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_DynamicSlotsConfigure contains unrecognized flags");
		__c.stuffWord(this.flags);
		// Each field is checked for null and sent to its type's marshallNull hook, so this method
		// never dereferences a null field.
		if ( slotcount == null )
			M_Word.marshallNull(__c);
		else
			this.slotcount.marshall(__c);
		if ( module == null )
			M_ModuleID.marshallNull(__c);
		else
			this.module.marshall(__c);
		if ( maxcardidle == null )
			M_Word.marshallNull(__c);
		else
			this.maxcardidle.marshall(__c);
		if ( maxroundtrip == null )
			M_Word.marshallNull(__c);
		else
			this.maxroundtrip.marshall(__c);
	}

	public void printout(PrintoutContext __c) {
		
// Flags print as a bare number because no bits are named.
__c.print(".flags= "); __c.print(flags); __c.println("");
		__c.pushIndent(".slotcount"); 
		if ( slotcount == null )
			M_Word.printoutNull(__c);
		else
			this.slotcount.printout(__c);
		__c.popIndent();
		__c.pushIndent(".module"); 
		if ( module == null )
			M_ModuleID.printoutNull(__c);
		else
			this.module.printout(__c);
		__c.popIndent();
		__c.pushIndent(".maxcardidle"); 
		if ( maxcardidle == null )
			M_Word.printoutNull(__c);
		else
			this.maxcardidle.printout(__c);
		__c.popIndent();
		__c.pushIndent(".maxroundtrip"); 
		if ( maxroundtrip == null )
			M_Word.printoutNull(__c);
		else
			this.maxroundtrip.printout(__c);
		__c.popIndent();
	
	}

	public boolean equals(Object o) { return MarshallContext.equals(this, o); }
	public int    hashCode()        { return MarshallContext.hashCode(this); }
	public Object clone()           { return MarshallContext.clone  (this); }
		
	public static void marshallNull(MarshallContext m) throws com.solrilor.nfast.marshall.MarshallTypeError { throw new java.lang.NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
}
