/*
 * Holds two Bignums, e and n, as one key-data variant that is read from an UnmarshallContext,
 * written to a MarshallContext and printed, always in the order e then n. Neither field is checked
 * for null when set. Instead, marshall and printout pass a null one to M_Bignum's static null
 * handlers rather than throwing here.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_RSAPublic extends M_KeyType_Data implements Marshallable {
	public M_KeyType_Data_RSAPublic() {
	}

	public M_KeyType_Data_RSAPublic(UnmarshallContext context)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.e = new M_Bignum(context);
		this.n = new M_Bignum(context);
	}

	public M_KeyType_Data_RSAPublic(M_Bignum e,M_Bignum n){
		this();
		this.e = e;
		this.n = n;
	}

	public M_Bignum e;
	public M_Bignum n;

	public void marshall(MarshallContext context) throws MarshallTypeError {
		marshall(context, -1);
	}

	/**
	 * Only tag -1, from the one-argument overload, and tag 1 pass the switch; any other tag throws
	 * MarshallTypeError before e or n is written.
	 */
	public void marshall(MarshallContext context, int type) throws MarshallTypeError {
		switch (type) {
			case -1:
			case 1:
				/* legal */
				break;
			default:
				throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_RSAPublic, tag not legal value (got " + type + ")");
		}
		if (e == null) {
			M_Bignum.marshallNull(context);
		} else { e.marshall(context);
		}
		if (n == null) {
			M_Bignum.marshallNull(context);
		} else { n.marshall(context);
		}
	}

	public static void marshallNull(MarshallContext context) throws MarshallTypeError {
		throw new NullPointerException();
	}

	/**
	 * Each field is printed under its own pushed label, and the indent is popped on the null path
	 * too, which keeps the push and pop calls paired.
	 */
	public void printout(PrintoutContext context) {
		context.pushIndent(".e");
		if (e == null) {
			M_Bignum.printoutNull(context);
		} else { e.printout(context);
		}
		context.popIndent();
		context.pushIndent(".n");
		if (n == null) {
			M_Bignum.printoutNull(context);
		} else { n.printout(context);
		}
		context.popIndent();
	}

	public static void printoutNull(PrintoutContext context) {
		throw new NullPointerException();
	}

	public boolean equals(Object o)
		{ return MarshallContext.equals(this,o); }

	public int hashCode()
		{ return MarshallContext.hashCode(this); }

	public Object clone()
		{ return MarshallContext.clone(this); }

}
