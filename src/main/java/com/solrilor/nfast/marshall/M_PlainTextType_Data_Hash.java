/*
 * Carries the hash payload for M_PlainText tag 2. It reads an M_Hash from the context. On marshall
 * it accepts tag 2 or -1, where -1 comes from the one-argument overload, and then throws
 * MarshallTypeError on a null hash before writing anything itself. printout calls the hash
 * directly and expects it to be set.
 */
package com.solrilor.nfast.marshall;

public class M_PlainTextType_Data_Hash extends M_PlainTextType_Data implements Marshallable {
	public	M_Hash data;

	public M_PlainTextType_Data_Hash() {
	}

	public M_PlainTextType_Data_Hash(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.data = new M_Hash(context);
	}

	public M_PlainTextType_Data_Hash(M_Hash data) {
		this();
		this.data = data;
	}

	/**
	 * -1 marks standalone marshalling, where there is no union tag to compare.
	 */
	public void marshall(MarshallContext context) throws MarshallTypeError { this.marshall(context,-1); }
	public void marshall(MarshallContext context, int type) throws MarshallTypeError {
		if(type!=-1 && type!=2) { throw new MarshallTypeError("While marshaling variadic field M_PlainTextType_Data_Hash, tag not legal value (got "+type+")"); };
		if (null==data) {
			throw new MarshallTypeError("Field data of M_PlainTextType_Data_Hash must not be null");
		}
		data.marshall(context);
		return;
	}

	public void printout(PrintoutContext context) {
		context.pushIndent(".data");
		data.printout(context);
		context.popIndent();
		return;
	}

	public boolean equals(Object arg) { return MarshallContext.equals(this,arg); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext context) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext context) { throw new NullPointerException(); }
}
