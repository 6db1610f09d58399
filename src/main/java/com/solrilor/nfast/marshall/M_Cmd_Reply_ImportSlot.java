/*
 * Decodes, encodes and prints a reply whose only content is a slot identifier, with no length
 * prefix; all field encoding is delegated to M_SlotID.
 */
package com.solrilor.nfast.marshall;

/* marshalling code for M_Cmd_Reply_ImportSlot */

public class M_Cmd_Reply_ImportSlot extends M_Cmd_Reply implements Marshallable {
	public M_SlotID slot;
	
	
	public M_Cmd_Reply_ImportSlot() {}

	public M_Cmd_Reply_ImportSlot(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		slot = new M_SlotID(uctx);
	}

	public M_Cmd_Reply_ImportSlot(M_SlotID slot) {
		this();
		this.slot = slot;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx, -1); }

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
    // Only -1 or tag 119 is accepted.
    switch(__last_tag){case -1: case (119):break;default:
		throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ImportSlot, tag not legal value (got "+__last_tag+")");}
		// A null slot goes through M_SlotID.marshallNull, so its handling depends on that class.
		if (slot==null) M_SlotID.marshallNull(mctx);
		else slot.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
{pctx.pushIndent(".slot"); if (slot==null) M_SlotID.printoutNull(pctx);
		else slot.printout(pctx); pctx.popIndent();}
	}

	/* equals, hashCode and clone are defined using general algorithm. */

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	/**
	 * A null reply of this type always raises NullPointerException when marshalled or printed in
	 * place.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }

	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
