/*
 * Serialises a variable-length array of M_KeyHashAndMech records as a count word followed by each
 * element in order. The UnmarshallContext constructor reads that same layout back, and printout
 * dumps it for debugging. Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_wrap_vec_KeyHashAndMech implements Marshallable
{
	public M_KeyHashAndMech[] v; //0, PUBLIC

	public void marshall(MarshallContext marsh) throws MarshallTypeError
	{
		/* n_v, ELEMENT */
		{
			// A null array is written as a zero count, so it reads back as an empty array rather
			// than as null.
			int n_v_count = (v == null) ? 0 : v.length;
			marsh.stuffWord(n_v_count);
		}
		/* v, ARRAY */
		{
			int v_count = (v == null) ? 0 : v.length;
			for(int i = 0; i < v_count; i++)
			{
				// A null member stops marshalling with a MarshallTypeError naming its index, after
				// the count and all earlier members have already been written.
				if (v[i] == null)
				{
					throw new MarshallTypeError("Member "+i+" of field v of M_wrap_vec_KeyHashAndMech must not be null");
				}
				v[i].marshall(marsh);
			}
		}
	}

	public void printout(PrintoutContext po)
	{
		/* n_v, ELEMENT */
		{
			int n_v_count = (v == null) ? 0 : v.length;
			po.println(".n_v= "+n_v_count);
		}
		/* v, ARRAY */
		{
			int v_count = (v == null) ? 0 : v.length;
			for(int i = 0; i < v_count; i++)
			{
				po.pushIndent(".v["+i+"]");
				v[i].printout(po);
				po.popIndent();
			}
		}
	}

	public boolean equals(Object o_)
	{
		return MarshallContext.<M_wrap_vec_KeyHashAndMech>equals(this,o_);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone()
	{
		return MarshallContext.<M_wrap_vec_KeyHashAndMech>clone(this);
	}

	public static void marshallNull(MarshallContext marsh) throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext po)
	{
		throw new NullPointerException();
	}

	public M_wrap_vec_KeyHashAndMech()
	{
	}

	public M_wrap_vec_KeyHashAndMech(UnmarshallContext unmarsh)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		/* n_v, ELEMENT */
		{
			long n_v_word = unmarsh.pullWord();
			// A count larger than the input left, for example 5 with left at 3, is rejected before
			// the array is allocated.
			if (n_v_word > unmarsh.left)
				throw new UnmarshallNoDataLeft();
			int n_v_count = (int)n_v_word;
			{
				v = new M_KeyHashAndMech[(int)n_v_count];
				for(int i = 0; i < n_v_count; i++)
				{
					v[i] = new M_KeyHashAndMech(unmarsh);
				}
			}
		}
	}

	public M_wrap_vec_KeyHashAndMech(
		M_KeyHashAndMech[] init_value_v)
	{
		this();
		v = init_value_v;
	}
}
