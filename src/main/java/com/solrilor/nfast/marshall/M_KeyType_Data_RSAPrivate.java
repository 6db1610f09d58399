/*
 * Holds one key-data variant as six big numbers, p, q, dmp1, dmq1, iqmp and e, and moves it to and
 * from the marshalled form. The unmarshalling constructor reads the six fields in the same fixed
 * order that marshall writes them, and printout lists them in that order too, so reordering one of
 * them breaks the match. No field is checked for null: a null is passed to M_Bignum.marshallNull
 * or M_Bignum.printoutNull.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_RSAPrivate extends M_KeyType_Data implements Marshallable
{
	public M_Bignum p;

	public M_Bignum q;

	public M_Bignum dmp1;

	public M_Bignum dmq1;

	public M_Bignum iqmp;

	public M_Bignum e;


	public M_KeyType_Data_RSAPrivate()
	{
	}

	/**
	 * Decodes p first and e last; an UnmarshallNoDataLeft from any field decoder propagates out of
	 * the constructor.
	 */
	public M_KeyType_Data_RSAPrivate(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		p = new M_Bignum(uctx);
		q = new M_Bignum(uctx);
		dmp1 = new M_Bignum(uctx);
		dmq1 = new M_Bignum(uctx);
		iqmp = new M_Bignum(uctx);
		e = new M_Bignum(uctx);
	}

	/**
	 * Stores the given references as they are; nulls are only dealt with when marshalling or
	 * printing.
	 */
	public M_KeyType_Data_RSAPrivate(M_Bignum p, M_Bignum q, M_Bignum dmp1, M_Bignum dmq1, M_Bignum iqmp, M_Bignum e)
	{
		this();
		this.p = p;
		this.q = q;
		this.dmp1 = dmp1;
		this.dmq1 = dmq1;
		this.iqmp = iqmp;
		this.e = e;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	/**
	 * Only -1 (direct call) or tag 2 passes; with any other tag nothing is written and
	 * MarshallTypeError is thrown.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 2)
			throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_RSAPrivate, tag not legal value (got " + __last_tag + ")");

		if (p == null) M_Bignum.marshallNull(mctx);
		else p.marshall(mctx);

		if (q == null) M_Bignum.marshallNull(mctx);
		else q.marshall(mctx);

		if (dmp1 == null) M_Bignum.marshallNull(mctx);
		else dmp1.marshall(mctx);

		if (dmq1 == null) M_Bignum.marshallNull(mctx);
		else dmq1.marshall(mctx);

		if (iqmp == null) M_Bignum.marshallNull(mctx);
		else iqmp.marshall(mctx);

		if (e == null) M_Bignum.marshallNull(mctx);
		else e.marshall(mctx);
	}

	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".p");
		if (p == null) M_Bignum.printoutNull(pctx);
		else p.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".q");
		if (q == null) M_Bignum.printoutNull(pctx);
		else q.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".dmp1");
		if (dmp1 == null) M_Bignum.printoutNull(pctx);
		else dmp1.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".dmq1");
		if (dmq1 == null) M_Bignum.printoutNull(pctx);
		else dmq1.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".iqmp");
		if (iqmp == null) M_Bignum.printoutNull(pctx);
		else iqmp.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".e");
		if (e == null) M_Bignum.printoutNull(pctx);
		else e.printout(pctx);
		pctx.popIndent();
	}

	/**
	 * Equality, hashing and copying all hand this object to MarshallContext.
	 */
	public boolean equals(Object obj)
	{ return (MarshallContext.equals(this, obj)); }
	public int hashCode()
	{ return (MarshallContext.hashCode(this)); }
	public Object clone()
	{ return (MarshallContext.clone(this)); }
	/**
	 * Throws NullPointerException, so this type itself has no null encoding.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{ throw (new NullPointerException()); }
	public static void printoutNull(PrintoutContext p)
	{ throw (new NullPointerException()); }
}
