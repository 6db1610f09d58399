/*
 * Holds an array of module attribute tags and moves it to and from the wire as a count-prefixed
 * list, with each tag marshalling itself in turn. Printing follows the same order, giving the
 * count first and then each tag under an indented .v[i] label.
 */
package com.solrilor.nfast.marshall;

/**
 * Wire form is a 32-bit count followed by each tag in order; a null array is written as an empty
 * one.
 */
public class M_wrap_vec_ModuleAttribTag implements Marshallable
{
	public M_ModuleAttribTag[] v; //0, PUBLIC

	public void marshall(MarshallContext marsh) throws MarshallTypeError
	{
		/* n_v, ELEMENT */
		{
			// For v holding two tags, the stream gets 2, then tag 0, then tag 1.
			int n_v_count = (v == null) ? 0 : v.length;
			marsh.stuffWord(n_v_count);
		}
		/* v, ARRAY */
		{
			int v_count = (v == null) ? 0 : v.length;
			for(int i = 0; i < v_count; i++)
			{
				// A null element fails with its index in the message.
				if (v[i] == null)
				{
					throw new MarshallTypeError("Member "+i+" of field v of M_wrap_vec_ModuleAttribTag must not be null");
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
		return MarshallContext.<M_wrap_vec_ModuleAttribTag>equals(this,o_);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone()
	{
		return MarshallContext.<M_wrap_vec_ModuleAttribTag>clone(this);
	}

	public static void marshallNull(MarshallContext marsh) throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext po)
	{
		throw new NullPointerException();
	}

	public M_wrap_vec_ModuleAttribTag()
	{
	}

	public M_wrap_vec_ModuleAttribTag(UnmarshallContext unmarsh)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		/* n_v, ELEMENT */
		{
			long n_v_word = unmarsh.pullWord();
			// A count above unmarsh.left is rejected before the array is allocated, so a bad count
			// can't set the array's size.
			if (n_v_word > unmarsh.left)
				throw new UnmarshallNoDataLeft();
			int n_v_count = (int)n_v_word;
			{
				v = new M_ModuleAttribTag[(int)n_v_count];
				for(int i = 0; i < n_v_count; i++)
				{
					// Each tag takes its own bytes from the stream in order.
					v[i] = new M_ModuleAttribTag(unmarsh);
				}
			}
		}
	}

	public M_wrap_vec_ModuleAttribTag(
		M_ModuleAttribTag[] init_value_v)
	{
		this();
		// Keeps the caller's array itself, so later changes to it show up when marshalling.
		v = init_value_v;
	}
}
