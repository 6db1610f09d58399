/*
 * Holds one command's arguments: a flags word and a variable-length array of word tags. The wire
 * form is flags, then a count word, then each tag in turn. The unmarshalling constructor and
 * marshall share this layout and the same flags check, and printout prints the count before the
 * elements.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_StatEnumTree extends M_Cmd_Args implements Marshallable
{
 public M_Word[] path_tags;
public long flags;

	public M_Cmd_Args_StatEnumTree() { }

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public M_Cmd_Args_StatEnumTree(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord();

		// Only bits 16 to 31 may be set; any lower bit, any bit above 31 or a negative value
		// throws.
		if (flags < 0 || (flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_StatEnumTree contains unrecognized flags");

		
		long __n = uctx.pullWord();
		// The count must fit a non-negative int because it becomes the loop bound. Otherwise an
		// error is thrown before any element is read.
		if (__n < 0 || __n > Integer.MAX_VALUE)
			throw new MarshallTypeError("Field path_tags of M_Cmd_Args_StatEnumTree has invalid length " + __n);
		int __l = (int)__n;
		java.util.List<M_Word> __v = new java.util.ArrayList<M_Word>();
		for (int __i = 0; __i < __l; __i++)
		{
			__v.add(new M_Word(uctx));
		}
		// The result is always a non-null array, which is empty when the count is 0.
		path_tags = __v.toArray(new M_Word[__v.size()]);
	}

	public M_Cmd_Args_StatEnumTree(long flags,M_Word[] path_tags)
	{
		this();
		this.flags = flags;
		this.path_tags = path_tags;
	}


	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Apart from untagged -1, only tag 80 is accepted.
		if (__last_tag != -1 && __last_tag != 80)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_StatEnumTree, tag not legal value (got " + __last_tag + ")");

		if (flags < 0 || (flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_StatEnumTree contains unrecognized flags");
		mctx.stuffWord(flags);
		// A null array is written as count 0, the same as an empty one, so it reads back as an
		// empty array. For example, two tags give the sequence flags, 2, tag 0, tag 1.
		int __l = path_tags == null?0:path_tags.length;
		mctx.stuffWord(__l);
		for (int __i = 0; __i < __l; __i++)
		{
			if (null == path_tags[__i])
			throw new MarshallTypeError("Member " + __i + " of field path_tags of M_Cmd_Args_StatEnumTree must not be null");
			path_tags[__i].marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");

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
