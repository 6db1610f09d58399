/*
 * Wraps a single ByteBlock k as a key-data variant that many key-type tags share. It is read from
 * an UnmarshallContext, written to a MarshallContext and printed under the label .k. Setting k is
 * never validated, and a null k is passed to M_ByteBlock's static null handlers.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_Random extends M_KeyType_Data implements Marshallable {
	public M_KeyType_Data_Random() {
	}

	public M_KeyType_Data_Random(UnmarshallContext context)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.k = new M_ByteBlock(context);
	}

	public M_KeyType_Data_Random(M_ByteBlock k){
		this();
		this.k = k;
	}

	public M_ByteBlock k;

	public void marshall(MarshallContext context) throws MarshallTypeError {
		marshall(context, -1);
	}

	/**
	 * The switch accepts -1, used by the one-argument overload, and twenty-four listed tags such
	 * as 7, 50 or 66. A tag outside that list, such as 8, throws MarshallTypeError and nothing is
	 * written, so a new key type that reuses this layout needs its tag added here.
	 */
	public void marshall(MarshallContext context, int type) throws MarshallTypeError {
		switch (type) {
			case -1:
			case 7:
			case 15:
			case 18:
			case 23:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 50:
			case 34:
			case 35:
			case 36:
			case 37:
			case 43:
			case 51:
			case 52:
			case 59:
			case 60:
			case 65:
			case 66:
				/* legal */
				break;
			default:
				throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_Random, tag not legal value (got " + type + ")");
		}
		if (k == null) {
			M_ByteBlock.marshallNull(context);
		} else { k.marshall(context);
		}
	}

	public static void marshallNull(MarshallContext context) throws MarshallTypeError {
		throw new NullPointerException();
	}

	public void printout(PrintoutContext context) {
		context.pushIndent(".k");
		if (k == null) {
			M_ByteBlock.printoutNull(context);
		} else { k.printout(context);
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
