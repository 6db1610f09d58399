/*
 * Holds a variable-length list of IVs for this derive-key variant. On the wire the list is a count
 * word followed by that many IV records, which the UnmarshallContext constructor reads and
 * marshall writes in the same layout.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_RSAComponents extends M_DeriveMech_DKParams implements Marshallable
{
	public M_IV ivs[];

	public M_DeriveMech_DKParams_RSAComponents()
	{
	}

	public M_DeriveMech_DKParams_RSAComponents(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		// The count word sizes the array, and each element is then decoded in turn. For example, a
		// count of 2 reads two consecutive IV records.
		int __l = (int)uctx.pullWord();
		this.ivs = new M_IV[__l];
		for (int __i = 0; __i < __l; __i++)
			this.ivs[__i] = new M_IV(uctx);
	}

	public M_DeriveMech_DKParams_RSAComponents(M_IV ivs_arg[])
	{
		this();
		ivs = ivs_arg;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 24)
			throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_RSAComponents, tag not legal value (got " + __last_tag + ")");
		// A null array is encoded as a count of 0 with no elements. The tag must be -1 or 24, and
		// a null element stops marshalling with MarshallTypeError after the earlier elements are
		// already written.
		int __l = ivs == null ? 0 : ivs.length;
		mctx.stuffWord(__l);
		for (int __i = 0; __i < __l; __i++)
		{
			if (null == ivs[__i])
				throw new MarshallTypeError("Member " + __i + " of field ivs of M_DeriveMech_DKParams_RSAComponents must not be null");
			ivs[__i].marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx)
	{ {
			// Prints the count as ".n_ivs", then each element under its index label. A null array
			// prints a count of 0.
			int __l = ivs == null ? 0 : ivs.length;
			pctx.println(".n_ivs= " + __l);
			for (int __i = 0; __i < __l; __i++)
			{
				pctx.pushIndent(".ivs[" + __i + "]");
				ivs[__i].printout(pctx);
				pctx.popIndent();
			}
		}
	}


	@Override
	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}

	@Override
	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}


	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}

}
