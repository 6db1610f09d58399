/*
 * Holds one command's arguments: a flags word with one named bit and a variable-length array of
 * word tags. The wire form is flags, then a count word, then each tag in turn. The unmarshalling
 * constructor and marshall share that order and the same flags check, and printout names the
 * Privileged bit before the raw value.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_StatGetValues extends M_Cmd_Args implements Marshallable
{
 public M_Word[] path_tags;
public long flags;
public static final int flags_Privileged = 1;

	public M_Cmd_Args_StatGetValues() { }

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public M_Cmd_Args_StatGetValues(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord();

		// Bit 0 (flags_Privileged) and bits 16 to 31 are allowed. For example, 0x00010001 passes
		// and 2 throws.
		if (flags < 0 || (flags & ~0xffff0001L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_StatGetValues contains unrecognized flags");

		
		long __n = uctx.pullWord();
		// Rejects a negative count, or one above Integer.MAX_VALUE, before the loop, because the
		// count is cast to int to serve as the loop bound.
		if (__n < 0 || __n > Integer.MAX_VALUE)
			throw new MarshallTypeError("Field path_tags of M_Cmd_Args_StatGetValues has invalid length " + __n);
		int __l = (int)__n;
		java.util.List<M_Word> __v = new java.util.ArrayList<M_Word>();
		for (int __i = 0; __i < __l; __i++)
		{
			__v.add(new M_Word(uctx));
		}
		path_tags = __v.toArray(new M_Word[__v.size()]);
	}

	public M_Cmd_Args_StatGetValues(long flags,M_Word[] path_tags)
	{
		this();
		this.flags = flags;
		this.path_tags = path_tags;
	}


	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Apart from untagged -1, only tag 81 is accepted.
		if (__last_tag != -1 && __last_tag != 81)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_StatGetValues, tag not legal value (got " + __last_tag + ")");

		if (flags < 0 || (flags & ~0xffff0001L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_StatGetValues contains unrecognized flags");
		mctx.stuffWord(flags);
		// A null path_tags is written as count 0, so it reads back as an empty array. A null
		// element is rejected, but only after flags, the count and the earlier elements have
		// already been written.
		int __l = path_tags == null?0:path_tags.length;
		mctx.stuffWord(__l);
		for (int __i = 0; __i < __l; __i++)
		{
			if (null == path_tags[__i])
			throw new MarshallTypeError("Member " + __i + " of field path_tags of M_Cmd_Args_StatGetValues must not be null");
			path_tags[__i].marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		if ((flags & 1) != 0) pctx.print("Privileged ");
		pctx.print(flags);
		pctx.println("");

		// A null array prints as .n_path_tags= 0 with no elements.
		int __l = path_tags == null?0:path_tags.length;
		pctx.println(".n_path_tags= " + __l);
		for (int __i = 0; __i < __l; __i++)
		{
			pctx.pushIndent(".path_tags[" + __i + "]");
			path_tags[__i].printout(pctx);
			pctx.popIndent();
		}
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}
}
