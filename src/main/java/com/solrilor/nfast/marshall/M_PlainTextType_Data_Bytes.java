/*
 * Carries the raw byte-block payload for M_PlainText tag 1. It reads an M_ByteBlock from the
 * context. On marshall it accepts tag 1 or -1, and -1 comes from the one-argument overload used
 * when the object is marshalled outside a union. A null block is not rejected; it is passed to
 * M_ByteBlock's marshallNull or printoutNull.
 */
package com.solrilor.nfast.marshall;

public class M_PlainTextType_Data_Bytes extends M_PlainTextType_Data implements Marshallable {
	public	M_ByteBlock data;

	public M_PlainTextType_Data_Bytes() {
	}

	public M_PlainTextType_Data_Bytes(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.data = new M_ByteBlock(context);
	}

	public M_PlainTextType_Data_Bytes(M_ByteBlock data) {
		this();
		this.data = data;
	}

	public void marshall(MarshallContext context) throws MarshallTypeError { this.marshall(context,-1); }
	public void marshall(MarshallContext context, int type) throws MarshallTypeError {
		if(type!=-1 && type!=1) { throw new MarshallTypeError("While marshaling variadic field M_PlainTextType_Data_Bytes, tag not legal value (got "+type+")"); };
		if(this.data==null) { M_ByteBlock.marshallNull(context); } else { this.data.marshall(context); }
		return;
	}

	public void printout(PrintoutContext context) {
		// Label ".data" here sits under the ".bytes" level that M_PlainText pushes.
		context.pushIndent(".data");
		if(this.data==null) { M_ByteBlock.printoutNull(context); } else { this.data.printout(context); }
		context.popIndent();
		return;
	}

	public boolean equals(Object arg) { return MarshallContext.equals(this,arg); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext context) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext context) { throw new NullPointerException(); }
}
