/*
 * Holds a reply whose single field r is an M_Bignum; reading, writing and printing each delegate
 * to M_Bignum, and a null r is passed to M_Bignum's static null hooks instead.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_RSAImmedSignDecrypt extends M_Cmd_Reply implements Marshallable {




/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_RSAImmedSignDecrypt()
	{
	}

	public M_Cmd_Reply_RSAImmedSignDecrypt(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read r


		r = new M_Bignum(uctx);

	}

	/**
	 * r is kept by reference; no copy is made.
	 */
	public M_Cmd_Reply_RSAImmedSignDecrypt(M_Bignum r)
	{
		this();

		this.r = r;

	}


/***************************** INTERFACE MEMBERS ******************************/

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int lastTag)
		throws MarshallTypeError
	{
		// This reply is accepted under either of two tags, 78 or 79, or with -1 for no tag.
		if (lastTag != -1 && lastTag != 78 && lastTag != 79)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_RSAImmedSignDecrypt, tag not legal value (got "
				+ lastTag + ")");

	// Write marshalling code for singleton field r

		if (r == null)
			M_Bignum.marshallNull(mctx);
		else
			r.marshall(mctx);
	}

	public void printout(PrintoutContext pctx)
	{


		// The label .r is pushed before the nested printout and popped after it, so the bignum's
		// lines sit under it.
		pctx.pushIndent(".r");

	// Write printout code for field r

		if (r == null)
			M_Bignum.printoutNull(pctx);
		else
			r.printout(pctx);

		pctx.popIndent();

	}

	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	/**
	 * No null form exists for this reply itself: passing null through this hook throws.
	 */
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	public M_Bignum r ;

}
