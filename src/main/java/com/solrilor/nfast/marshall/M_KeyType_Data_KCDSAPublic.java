/*
 * Carries a dlg group and a Bignum y as one key-data variant, read from an UnmarshallContext,
 * written to a MarshallContext and printed. Reading and writing both go dlg then y, and that
 * shared order is the wire layout. A null dlg makes marshall throw. A null y is handed to
 * M_Bignum's static null handlers for both marshalling and printout.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_KCDSAPublic extends M_KeyType_Data implements Marshallable {
	public M_KeyType_Data_KCDSAPublic() {
	}

	public M_KeyType_Data_KCDSAPublic(UnmarshallContext context)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.dlg = new M_KCDSADiscreteLogGroup(context);
		this.y = new M_Bignum(context);
	}

	public M_KeyType_Data_KCDSAPublic(M_KCDSADiscreteLogGroup dlg,M_Bignum y){
		this();
		this.dlg = dlg;
		this.y = y;
	}

	public M_KCDSADiscreteLogGroup dlg;
	public M_Bignum y;

	public void marshall(MarshallContext context) throws MarshallTypeError {
		marshall(context, -1);
	}

	/**
	 * The legal tags are -1, which the one-argument overload passes, and 39. Any other value, such
	 * as 42, throws MarshallTypeError before anything is written.
	 */
	public void marshall(MarshallContext context, int type) throws MarshallTypeError {
		switch (type) {
			case -1:
			case 39:
				/* legal */
				break;
			default:
				throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_KCDSAPublic, tag not legal value (got " + type + ")");
		}
		if (null == dlg) {
			throw new MarshallTypeError("Field dlg of M_KeyType_Data_KCDSAPublic must not be null");
		}
		dlg.marshall(context);
		if (y == null) {
			M_Bignum.marshallNull(context);
		} else { y.marshall(context);
		}
	}

	public static void marshallNull(MarshallContext context) throws MarshallTypeError {
		throw new NullPointerException();
	}

	public void printout(PrintoutContext context) {
		context.pushIndent(".dlg");
		dlg.printout(context);
		context.popIndent();
		context.pushIndent(".y");
		if (y == null) {
			M_Bignum.printoutNull(context);
		} else { y.printout(context);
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
