/*
 * Decodes, encodes and prints a reply with no length prefix, made of a flags word followed by up
 * to two optional fields. Bit 0 of flags says whether object follows, and bit 1 says whether data
 * follows, with data written after object. Validation accepts only those two low bits and the
 * upper 16 bits. The set_ methods keep each presence bit in step with its field.
 */
package com.solrilor.nfast.marshall;

/* marshalling code for M_Cmd_Reply_GetPublishedObject */

public class M_Cmd_Reply_GetPublishedObject extends M_Cmd_Reply implements Marshallable {
	public long flags;
	public M_KeyID object;
	public M_ByteBlock data;
	
	/**
	 * Presence bit for object; it is tested in the same order in decoding, encoding and printing.
	 */
	public static final int flags_object = (1<<0);
	public static final int flags_data = (1<<1);
	
	public M_Cmd_Reply_GetPublishedObject() {}

	public M_Cmd_Reply_GetPublishedObject(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
{flags = uctx.pullWord();

/* validate flags */
if (flags < 0 || (flags & ~(0xFFFF0003L<<0)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetPublishedObject contains unrecognized flags");
}if ((flags & (1<<0))!=0) object = new M_KeyID(uctx);
// A field whose bit is clear is not read and stays null.
if ((flags & (1<<1))!=0) data = new M_ByteBlock(uctx);
	}

	/**
	 * Sets only flags; any field whose bit is set must also be assigned, since marshall and
	 * printout call it without a null check.
	 */
	public M_Cmd_Reply_GetPublishedObject(long flags) {
		this();
		this.flags = flags;
	}

	/**
	 * Passing null clears the field's presence bit, and a non-null value sets it; it returns this
	 * so calls can be chained.
	 */
	public M_Cmd_Reply_GetPublishedObject set_object(M_KeyID newValue)
	{ object = newValue; if (object==null) flags&=~(1<<0); else flags|=(1<<0); return this; }
	public M_Cmd_Reply_GetPublishedObject set_data(M_ByteBlock newValue)
	{ data = newValue; if (data==null) flags&=~(1<<1); else flags|=(1<<1); return this; }


	public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx, -1); }

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
    // Only -1 or tag 163 is accepted.
    switch(__last_tag){case -1: case (163):break;default:
		throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_GetPublishedObject, tag not legal value (got "+__last_tag+")");}
{

/* validate flags */
if (flags < 0 || (flags & ~(0xFFFF0003L<<0)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetPublishedObject contains unrecognized flags");
}		mctx.stuffWord(flags);
// The bit alone decides inclusion, so a null object with bit 0 set throws NullPointerException
// here.
if ((flags & (1<<0)) != 0) {
		object.marshall(mctx);
}
if ((flags & (1<<1)) != 0) {
		data.marshall(mctx);
}
	}

	public void printout(PrintoutContext pctx) {
{pctx.print(".flags= ");
if((flags & (1<<0))!=0) pctx.print("object ");
if((flags & (1<<1))!=0) pctx.print("data ");
pctx.print(flags);pctx.println("");
}
/* revealed field object has no validation */
if ((flags & (1<<0)) != 0) {{pctx.pushIndent(".object=");  object.printout(pctx);  pctx.popIndent();}}
/* revealed field data has no validation */
if ((flags & (1<<1)) != 0) {{pctx.pushIndent(".data=");  data.printout(pctx);  pctx.popIndent();}}
	}

	/* equals, hashCode and clone are defined using general algorithm. */

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }

	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
