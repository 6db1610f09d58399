/*
 * Holds the arguments of a create-buffer command and converts them to and from a word stream. The
 * unmarshalling constructor reads module, flags, size and then the encryption params, the last
 * only when flag bit 1 is set. marshall re-checks the flags and writes the same fields in the same
 * order. The stream carries no field names, so the reader and writer must keep identical order.
 * printout renders the fields with indentation, and set_params keeps the params field and its flag
 * bit in step.
 */
package com.solrilor.nfast.marshall;

/** Create a buffer */
public class M_Cmd_Args_CreateBuffer extends M_Cmd_Args implements Marshallable
{
	public M_Cmd_Args_CreateBuffer() { }

	public M_Cmd_Args_CreateBuffer(UnmarshallContext __u)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.module = new M_ModuleID(__u);
		this.flags = __u.pullWord();
		// 4294901763 is 0xFFFF0003, so only bits 0, 1 and 16–31 may be set; together with the >= 0
		// test this rejects anything wider than 32 bits. Example: flags 3 passes, flags 4 throws.
		if (!((this.flags >= 0) && ((this.flags & ~4294901763l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_CreateBuffer contains unrecognized flags");
		this.size = new M_Word(__u);
		// Params are read only when bit 1 (flags_params) is set, which mirrors the conditional
		// write in marshall.
		if (((this.flags & 1l) != 0)) this.params = new M_EncryptionParams(__u);
	}

	public M_Cmd_Args_CreateBuffer(M_ModuleID module, long flags, long size)
	{
		this();
		this.module = module;
		this.flags = flags;
		this.size = new M_Word(size);
	}

	// flag mask bit constants
	public static final int flags_params = 1;
	public static final int flags_Compressed = 2;

	public M_ModuleID module;
	public long flags; // params || Compressed
	public M_Word size;

	// present when flags_params is set
	public M_EncryptionParams params;

	public M_Cmd_Args_CreateBuffer set_params(M_EncryptionParams value)
	{
		params = value;
		// ~flags_params is the int -2, and widening it to long sign-extends it, so clearing bit 1
		// leaves every other flag bit intact.
		if ( value == null )
			flags = (flags & ~flags_params);
		else
			flags = (flags | flags_params);
		return this;
	}

	public void marshall(MarshallContext __c) throws MarshallTypeError {
		marshall(__c, -1);
	}

	public void marshall(MarshallContext __c, int __last) throws MarshallTypeError {
		// __last is -1 for a direct call; any other value must equal this command's tag, 96.
		if ((!((__last == -1) || (__last == 96)))) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_CreateBuffer, tag not legal value (got " + __last + ")");
		if ( module == null )
			M_ModuleID.marshallNull(__c);
		else
			this.module.marshall(__c);
		if (!((this.flags >= 0) && ((this.flags & ~4294901763l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_CreateBuffer contains unrecognized flags");
		__c.stuffWord(this.flags);
		if ( size == null )
			M_Word.marshallNull(__c);
		else
			this.size.marshall(__c);
		// Params are written only when bit 1 is set, and set_params is what ties that bit to a
		// non-null field.
		if (((this.flags & 1l) != 0))
			this.params.marshall(__c);
	}

	public void printout(PrintoutContext __c) {
		__c.pushIndent(".module"); 
		if ( module == null )
			M_ModuleID.printoutNull(__c);
		else
			this.module.printout(__c);
		__c.popIndent();

		__c.print(".flags= ");
		if ((flags & 1l) != 0) __c.print("params ");
		if ((flags & 2l) != 0) __c.print("Compressed ");
		// Names of set flags print before the numeric value, so flags 3 prints "params Compressed
		// 3".
		__c.print(flags); __c.println("");
		__c.pushIndent(".size"); 
		if ( size == null )
			M_Word.printoutNull(__c);
		else
			this.size.printout(__c);
		__c.popIndent();
		if (((this.flags & 1l) != 0)) { __c.pushIndent(".params"); this.params.printout(__c); __c.popIndent(); }
	
	}

	public boolean equals(Object o) { return MarshallContext.equals(this, o); }
	public int    hashCode()        { return MarshallContext.hashCode(this); }
	public Object clone()           { return MarshallContext.clone  (this); }
		
	/**
	 * A null reference to this type cannot be marshalled or printed; both static hooks throw
	 * NullPointerException.
	 */
	public static void marshallNull(MarshallContext m) throws com.solrilor.nfast.marshall.MarshallTypeError { throw new java.lang.NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
}
