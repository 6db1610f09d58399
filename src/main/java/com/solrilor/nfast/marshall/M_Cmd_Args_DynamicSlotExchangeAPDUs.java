/*
 * Holds the arguments for exchanging APDUs through a slot association. They are flags, an optional
 * byte-block payload that is present when bit 1 is set, and the association ID. The reader and
 * marshall put the payload before the association, even though the declarations list the
 * association first, so wire order follows the methods. set_payload keeps bit 1 consistent with
 * the payload field.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_DynamicSlotExchangeAPDUs extends M_Cmd_Args implements Marshallable
{
	public M_Cmd_Args_DynamicSlotExchangeAPDUs() { }

	public M_Cmd_Args_DynamicSlotExchangeAPDUs(UnmarshallContext __u)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = __u.pullWord();
		// 4294901767 is 0xFFFF0007, which allows the three named bits (1, 2 and 4) plus bits
		// 16–31; flags 8 throws.
		if (!((this.flags >= 0) && ((this.flags & ~4294901767l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_DynamicSlotExchangeAPDUs contains unrecognized flags");
		// The payload is read, before the association, only when bit 1 is set.
		if (((this.flags & 1l) != 0)) this.payload = new M_ByteBlock(__u);
		this.association = new M_SlotAssociationID(__u);
	}

	/**
	 * This constructor leaves payload null; set_payload sets the field and bit 1 together.
	 */
	public M_Cmd_Args_DynamicSlotExchangeAPDUs(long flags, M_SlotAssociationID association)
	{
		this();
		this.flags = flags;
		this.association = association;
	}


	// flag mask bit constants
	public static final int flags_payload = 1;
	public static final int flags_CardInserted = 2;
	public static final int flags_CardRemoved = 4;

	public long flags; // payload || CardInserted || CardRemoved
	public M_SlotAssociationID association;

	// present when flags_payload is set
	public M_ByteBlock payload;

	public M_Cmd_Args_DynamicSlotExchangeAPDUs set_payload(M_ByteBlock value)
	{
		payload = value;
		// Clearing uses the int ~1 widened to long, which sign-extends, so CardInserted,
		// CardRemoved and the high bits survive.
		if ( value == null )
			flags = (flags & ~flags_payload);
		else
			flags = (flags | flags_payload);
		return this;
	}

	public void marshall(MarshallContext __c) throws MarshallTypeError {
		marshall(__c, -1);
	}

	public void marshall(MarshallContext __c, int __last) throws MarshallTypeError {
		if ((!((__last == -1) || (__last == 202)))) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_DynamicSlotExchangeAPDUs, tag not legal value (got " + __last + ")");
		if (!((this.flags >= 0) && ((this.flags & ~4294901767l) == 0l))) throw new MarshallTypeError("Field flags of M_Cmd_Args_DynamicSlotExchangeAPDUs contains unrecognized flags");
		__c.stuffWord(this.flags);
		// The payload is written only when bit 1 is set, which matches the reader.
		if (((this.flags & 1l) != 0))
			this.payload.marshall(__c);
		if ( association == null )
			M_SlotAssociationID.marshallNull(__c);
		else
			this.association.marshall(__c);
	}

	public void printout(PrintoutContext __c) {
		
__c.print(".flags= ");
		if ((flags & 1l) != 0) __c.print("payload ");
		if ((flags & 2l) != 0) __c.print("CardInserted ");
		if ((flags & 4l) != 0) __c.print("CardRemoved ");
		// flags 5 prints "payload CardRemoved 5".
		__c.print(flags); __c.println("");
		if (((this.flags & 1l) != 0)) { __c.pushIndent(".payload="); this.payload.printout(__c); __c.popIndent(); }
		__c.pushIndent(".association"); 
		if ( association == null )
			M_SlotAssociationID.printoutNull(__c);
		else
			this.association.printout(__c);
		__c.popIndent();
	
	}

	public boolean equals(Object o) { return MarshallContext.equals(this, o); }
	public int    hashCode()        { return MarshallContext.hashCode(this); }
	public Object clone()           { return MarshallContext.clone  (this); }
		
	public static void marshallNull(MarshallContext m) throws com.solrilor.nfast.marshall.MarshallTypeError { throw new java.lang.NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
}
