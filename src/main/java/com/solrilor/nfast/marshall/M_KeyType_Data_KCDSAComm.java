/*
 * Holds two values, iv and dlg, as one key-data variant that is read from an UnmarshallContext,
 * written to a MarshallContext and printed. The reading constructor and marshall both handle iv
 * first and dlg second, and that shared order is the wire layout. Both fields are required, but
 * nothing checks them when they are set; only marshall rejects a null one.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_KCDSAComm extends M_KeyType_Data implements Marshallable {
	public M_KeyType_Data_KCDSAComm() {
	}

	public M_KeyType_Data_KCDSAComm(UnmarshallContext context)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		this.iv = new M_KCDSAInitValues(context);
		this.dlg = new M_KCDSADiscreteLogGroup(context);
	}

	public M_KeyType_Data_KCDSAComm(M_KCDSAInitValues iv,M_KCDSADiscreteLogGroup dlg){
		this();
		this.iv = iv;
		this.dlg = dlg;
	}

	public M_KCDSAInitValues iv;
	public M_KCDSADiscreteLogGroup dlg;

	public void marshall(MarshallContext context) throws MarshallTypeError {
		marshall(context, -1);
	}

	/**
	 * Only tag -1, which the one-argument overload passes, or 42 is accepted; for example,
	 * marshall(ctx, 39) throws before any field is written. iv is written before dlg is checked,
	 * so a null dlg throws after iv's bytes are already in the context.
	 */
	public void marshall(MarshallContext context, int type) throws MarshallTypeError {
		switch (type) {
			case -1:
			case 42:
				/* legal */
				break;
			default:
				throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_KCDSAComm, tag not legal value (got " + type + ")");
		}
		if (null == iv) {
			throw new MarshallTypeError("Field iv of M_KeyType_Data_KCDSAComm must not be null");
		}
		iv.marshall(context);
		if (null == dlg) {
			throw new MarshallTypeError("Field dlg of M_KeyType_Data_KCDSAComm must not be null");
		}
		dlg.marshall(context);
	}

	/**
	 * Always throws NullPointerException, so a null of this type cannot be marshalled through this
	 * hook.
	 */
	public static void marshallNull(MarshallContext context) throws MarshallTypeError {
		throw new NullPointerException();
	}

	public void printout(PrintoutContext context) {
		context.pushIndent(".iv");
		iv.printout(context);
		context.popIndent();
		context.pushIndent(".dlg");
		dlg.printout(context);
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
