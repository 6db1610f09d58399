/*
 * Carries a reply of a flags word plus a length-prefixed array of M_Word values called tags.
 * Decoding reads flags, checks it, then reads a count and that many M_Word items. Encoding runs
 * the same steps in the same order, so output from marshall can be fed back to the reading
 * constructor.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;
import java.util.List;

public class M_Cmd_Reply_QueryLongJobs extends M_Cmd_Reply implements Marshallable {



/********************************* FLAGS **************************************/

	public long flags = 0;


/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_QueryLongJobs()
	{
	}

	public M_Cmd_Reply_QueryLongJobs(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read flags
		flags = uctx.pullWord();
		// Bits 16–31 are the only ones allowed; for example 0xffff0000 passes, but 0xffff0001
		// throws.
		if ((flags & ~(((long)(-1)) & 0xffff0000L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_QueryLongJobs contains unrecognized flags");
		}

	// Read tags

		long n_tags = uctx.pullWord();
		// A count above Integer.MAX_VALUE cannot index a Java array, so it is rejected as a type
		// error.
		if (n_tags < 0 || n_tags > Integer.MAX_VALUE) {
			throw new MarshallTypeError("Field tags of M_Cmd_Reply_QueryLongJobs has invalid length " + n_tags);
		}

		List<M_Word> tagsList = new ArrayList<M_Word>();

		for (long i = 0; i < n_tags; i++) {

			tagsList.add(new M_Word(uctx));

		}

		// A zero count yields a zero-length array, never null.
		tags = tagsList.toArray(new M_Word[tagsList.size()]);
	}

	/**
	 * Flags are not checked here; marshall does that.
	 */
	public M_Cmd_Reply_QueryLongJobs(long flags, M_Word [] tags)
	{
		this();

		this.flags = flags;
		this.tags = tags;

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
		// Any tag other than 182 is refused unless the caller passed -1.
		if (lastTag != -1 && lastTag != 182)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_QueryLongJobs, tag not legal value (got "
				+ lastTag + ")");

		if ((flags & ~(((long)(-1)) & 0xffff0000L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_QueryLongJobs contains unrecognized flags");
		}

	// Write flags
		mctx.stuffWord(flags);

	// Write tags

		int n_tags = (tags == null)? 0: tags.length;

		// A null tags array and an empty one encode identically, as count 0.
		mctx.stuffWord(n_tags);

		for (int i = 0; i < n_tags; i++) {

			if (null == tags[i])
				throw new MarshallTypeError("Member " + i +
					" of field " + "tags" +
					" of M_Cmd_Reply_QueryLongJobs must not be null");

			tags[i].marshall(mctx);

		}
	}

	public void printout(PrintoutContext pctx)
	{


		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");

		int n_tags = (tags == null)? 0: tags.length;

		// The count is printed even when it is zero, so an empty reply still shows .n_tags= 0.
		pctx.println(".n_tags= " + n_tags);

		for (int i = 0; i < n_tags; i++) {

			pctx.pushIndent(".tags[" + i + "]");

			tags[i].printout(pctx);

			pctx.popIndent();

		}

	}

	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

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

	public M_Word [] tags ;

}
