/*
 * Carries the bignum payload for M_PlainText tag 3. It reads an M_Bignum from the context. On
 * marshall it accepts the tag only when it is 3 or -1, and -1 is what the one-argument overload
 * passes when the object is marshalled on its own. A null field is passed to M_Bignum's null
 * handlers instead of being rejected here.
 */
package com.solrilor.nfast.marshall;

public class M_PlainTextType_Data_Bignum extends M_PlainTextType_Data implements Marshallable {
	public	M_Bignum m;

	public M_PlainTextType_Data_Bignum() {
	}

	public M_PlainTextType_Data_Bignum(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.m = new M_Bignum(context);
	}

	public M_PlainTextType_Data_Bignum(M_Bignum m) {
		this();
		this.m = m;
	}

	/**
	 * -1 stands for "no enclosing tag", and the tag check always accepts it.
	 */
	public void marshall(MarshallContext context) throws MarshallTypeError { this.marshall(context,-1); }
	public void marshall(MarshallContext context, int type) throws MarshallTypeError {
		if(type!=-1 && type!=3) { throw new MarshallTypeError("While marshaling variadic field M_PlainTextType_Data_Bignum, tag not legal value (got "+type+")"); };
		if(this.m==null) { M_Bignum.marshallNull(context); } else { this.m.marshall(context); }
		return;
	}

	/**
	 * Prints the field under ".m"; the push and pop have to stay paired to keep the caller's
	 * indentation intact.
	 */
	public void printout(PrintoutContext context) {
		context.pushIndent(".m");
		if(this.m==null) { M_Bignum.printoutNull(context); } else { this.m.printout(context); }
		context.popIndent();
		return;
	}

	public boolean equals(Object arg) { return MarshallContext.equals(this,arg); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext context) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext context) { throw new NullPointerException(); }
}
