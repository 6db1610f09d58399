/*
 * Holds the arguments for associating a dynamic slot: flags, a module ID and a slot ID, read and
 * written in that fixed order. No flag bits are named here, and the mask check allows only bits
 * 16–31. printout shows flags as a plain number and then shows module and slot under their own
 * indents.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_DynamicSlotCreateAssociation extends M_Cmd_Args implements Marshallable
{
	public M_Cmd_Args_DynamicSlotCreateAssociation() { }

	public M_Cmd_Args_DynamicSlotCreateAssociation(UnmarshallContext __u)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = __u.pullWord();
		// The mask is 0xFFFF0000, so setting any of bits 0–15 (flags 2, for example) throws
		// MarshallTypeError.
		if (!((this.flags >= 0) && ((this.flags & ~4294901760l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_DynamicSlotCreateAssociation contains unrecognized flags");
		this.module = new M_ModuleID(__u);
		this.slot = new M_SlotID(__u);
	}

	/**
	 * Fields are stored as given without validation; the flags check runs only when marshall is
	 * called.
	 */
	public M_Cmd_Args_DynamicSlotCreateAssociation(long flags, M_ModuleID module, M_SlotID slot)
	{
		this();
		this.flags = flags;
		this.module = module;
		this.slot = slot;
	}


	public long flags;
	public M_ModuleID module;
	public M_SlotID slot;

	public void marshall(MarshallContext __c) throws MarshallTypeError {
		marshall(__c, -1);
	}

	public void marshall(MarshallContext __c, int __last) throws MarshallTypeError {
		// Apart from -1, only this command's tag, 210, is accepted.
		if ((!((__last == -1) || (__last == 210)))) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_DynamicSlotCreateAssociation, tag not legal value (got " + __last + ")");
		if (!((this.flags >= 0) && ((this.flags & ~4294901760l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_DynamicSlotCreateAssociation contains unrecognized flags");
		__c.stuffWord(this.flags);
		// A null module or slot goes to its type's marshallNull hook, and the output order stays
		// module then slot.
		if ( module == null )
			M_ModuleID.marshallNull(__c);
		else
			this.module.marshall(__c);
		if ( slot == null )
			M_SlotID.marshallNull(__c);
		else
			this.slot.marshall(__c);
	}

	public void printout(PrintoutContext __c) {
		
__c.print(".flags= "); __c.print(flags); __c.println("");
		__c.pushIndent(".module"); 
		if ( module == null )
			M_ModuleID.printoutNull(__c);
		else
			this.module.printout(__c);
		__c.popIndent();

		__c.pushIndent(".slot"); 
		if ( slot == null )
			M_SlotID.printoutNull(__c);
		else
			this.slot.printout(__c);
		__c.popIndent();
	
	}

	public boolean equals(Object o) { return MarshallContext.equals(this, o); }
	public int    hashCode()        { return MarshallContext.hashCode(this); }
	public Object clone()           { return MarshallContext.clone  (this); }
		
	public static void marshallNull(MarshallContext m) throws com.solrilor.nfast.marshall.MarshallTypeError { throw new java.lang.NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
}
