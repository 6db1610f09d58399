/*
 * Holds one key-data variant made of a discrete-log group followed by two big numbers, and moves
 * it to and from the marshalled form. The unmarshalling constructor reads dlg, y and x in the same
 * order that marshall writes them, so the two must always change together. printout renders the
 * same three fields as indented, labelled text.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_KCDSAPrivate extends M_KeyType_Data implements Marshallable
{
	public M_KCDSADiscreteLogGroup dlg;

	public M_Bignum y;

	public M_Bignum x;


	public M_KeyType_Data_KCDSAPrivate()
	{
	}

	/**
	 * Each field decoder consumes its part of uctx in turn, so this order is the wire order.
	 */
	public M_KeyType_Data_KCDSAPrivate(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		dlg = new M_KCDSADiscreteLogGroup(uctx);
		y = new M_Bignum(uctx);
		x = new M_Bignum(uctx);
	}

	public M_KeyType_Data_KCDSAPrivate(M_KCDSADiscreteLogGroup dlg, M_Bignum y, M_Bignum x)
	{
		this();
		this.dlg = dlg;
		this.y = y;
		this.x = x;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	/**
	 * __last_tag is -1 on a direct call; otherwise only tag 40 is accepted, and any other tag
	 * throws before anything is written.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 40)
			throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_KCDSAPrivate, tag not legal value (got " + __last_tag + ")");

		// dlg is required, whereas a null y or x is handed to M_Bignum.marshallNull.
		if (null == dlg)
			throw new MarshallTypeError("Field dlg of M_KeyType_Data_KCDSAPrivate must not be null");
		dlg.marshall(mctx);

		if (y == null) M_Bignum.marshallNull(mctx);
		else y.marshall(mctx);

		if (x == null) M_Bignum.marshallNull(mctx);
		else x.marshall(mctx);
	}

	public void printout(PrintoutContext pctx)
	{
		// dlg has no null fallback here, so printout needs dlg to be set.
		pctx.pushIndent(".dlg");
		dlg.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".y");
		if (y == null) M_Bignum.printoutNull(pctx);
		else y.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".x");
		if (x == null) M_Bignum.printoutNull(pctx);
		else x.printout(pctx);
		pctx.popIndent();
	}

	public boolean equals(Object obj)
	{ return (MarshallContext.equals(this, obj)); }
	public int hashCode()
	{ return (MarshallContext.hashCode(this)); }
	public Object clone()
	{ return (MarshallContext.clone(this)); }
	/**
	 * Throws NullPointerException instead of writing anything, so this type has no encoding for a
	 * null value.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{ throw (new NullPointerException()); }
	public static void printoutNull(PrintoutContext p)
	{ throw (new NullPointerException()); }
}
