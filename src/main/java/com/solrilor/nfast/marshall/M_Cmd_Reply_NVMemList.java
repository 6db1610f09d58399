/*
 * Represents a reply made of a flags word followed by a length-prefixed array of M_FileInfo
 * records. The UnmarshallContext constructor reads these parts in order, and marshall writes them
 * to a MarshallContext in the same order. Both directions apply the same flags check, and because
 * its allowed mask is zero, only flags equal to 0 pass. printout writes the same fields as
 * indented text, and equals, hashCode and clone hand off to MarshallContext.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;
import java.util.List;

public class M_Cmd_Reply_NVMemList extends M_Cmd_Reply implements Marshallable {



/********************************* FLAGS **************************************/

	public long flags = 0;


/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_NVMemList()
	{
	}

	public M_Cmd_Reply_NVMemList(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read flags
		flags = uctx.pullWord();
		// With mask 0 the complement is all ones, so any set bit fails; for example flags = 4
		// gives 4 & -1 = 4, which throws.
		if ((flags & ~(((long)(-1)) & 0L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_NVMemList contains unrecognized flags");
		}

	// Read infos

		long n_infos = uctx.pullWord();
		// The count arrives as a long; values above Integer.MAX_VALUE are refused so that the
		// result fits a Java array.
		if (n_infos < 0 || n_infos > Integer.MAX_VALUE) {
			throw new MarshallTypeError("Field infos of M_Cmd_Reply_NVMemList has invalid length " + n_infos);
		}

		List<M_FileInfo> infosList = new ArrayList<M_FileInfo>();

		for (long i = 0; i < n_infos; i++) {

			infosList.add(new M_FileInfo(uctx));

		}

		infos = infosList.toArray(new M_FileInfo[infosList.size()]);
	}

	public M_Cmd_Reply_NVMemList(long flags, M_FileInfo [] infos)
	{
		this();

		this.flags = flags;
		this.infos = infos;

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
		// -1 means the caller supplies no tag; otherwise only 89 is accepted.
		if (lastTag != -1 && lastTag != 89)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_NVMemList, tag not legal value (got "
				+ lastTag + ")");

		if ((flags & ~(((long)(-1)) & 0L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_NVMemList contains unrecognized flags");
		}

	// Write flags
		mctx.stuffWord(flags);

	// Write infos

		int n_infos = (infos == null)? 0: infos.length;

		// A null infos array is written as a count of 0, so it reads back as an empty array rather
		// than null.
		mctx.stuffWord(n_infos);

		for (int i = 0; i < n_infos; i++) {

			// The count has already been written when a null member is found, so the context is
			// left holding a partial reply.
			if (null == infos[i])
				throw new MarshallTypeError("Member " + i +
					" of field " + "infos" +
					" of M_Cmd_Reply_NVMemList must not be null");

			infos[i].marshall(mctx);

		}
	}

	public void printout(PrintoutContext pctx)
	{


		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");

		int n_infos = (infos == null)? 0: infos.length;

		pctx.println(".n_infos= " + n_infos);

		for (int i = 0; i < n_infos; i++) {

			pctx.pushIndent(".infos[" + i + "]");

			infos[i].printout(pctx);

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

	public M_FileInfo [] infos ;

}
