/*
 * Represents a reply with a version word vsn followed by two length-prefixed arrays of
 * M_ProgrammingKeyListEntry, kfcs and then kfis. The reading constructor consumes them from the
 * context in that fixed order, and marshall writes them in the same order, so the two must be
 * changed together or decoding will misalign. Each array carries its own count word ahead of its
 * entries, and printout emits the same three parts as labelled, indented text.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;
import java.util.List;

public class M_Cmd_Reply_ProgrammingGetKeyList extends M_Cmd_Reply implements Marshallable {




/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_ProgrammingGetKeyList()
	{
	}

	public M_Cmd_Reply_ProgrammingGetKeyList(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read vsn


		vsn = new M_Word(uctx);


	// Read kfcs

		long n_kfcs = uctx.pullWord();
		// The length is a long on the wire; a negative value or one above Integer.MAX_VALUE throws
		// before any entry is read.
		if (n_kfcs < 0 || n_kfcs > Integer.MAX_VALUE) {
			throw new MarshallTypeError("Field kfcs of M_Cmd_Reply_ProgrammingGetKeyList has invalid length " + n_kfcs);
		}

		List<M_ProgrammingKeyListEntry> kfcsList = new ArrayList<M_ProgrammingKeyListEntry>();

		for (long i = 0; i < n_kfcs; i++) {

			kfcsList.add(new M_ProgrammingKeyListEntry(uctx));

		}

		kfcs = kfcsList.toArray(new M_ProgrammingKeyListEntry[kfcsList.size()]);


	// Read kfis

		long n_kfis = uctx.pullWord();
		// kfis is read only after every kfcs entry, since its count word follows the last of them
		// in the stream.
		if (n_kfis < 0 || n_kfis > Integer.MAX_VALUE) {
			throw new MarshallTypeError("Field kfis of M_Cmd_Reply_ProgrammingGetKeyList has invalid length " + n_kfis);
		}

		List<M_ProgrammingKeyListEntry> kfisList = new ArrayList<M_ProgrammingKeyListEntry>();

		for (long i = 0; i < n_kfis; i++) {

			kfisList.add(new M_ProgrammingKeyListEntry(uctx));

		}

		kfis = kfisList.toArray(new M_ProgrammingKeyListEntry[kfisList.size()]);
	}

	/**
	 * vsn is wrapped in a new M_Word, while both arrays are stored by reference; either array may
	 * be null, which marshall writes as an empty list.
	 */
	public M_Cmd_Reply_ProgrammingGetKeyList(long vsn, M_ProgrammingKeyListEntry [] kfcs, M_ProgrammingKeyListEntry [] kfis)
	{
		this();

		this.vsn = new M_Word(vsn);
		this.kfcs = kfcs;
		this.kfis = kfis;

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
		// Accepts only tag 57 besides the no-tag value -1.
		if (lastTag != -1 && lastTag != 57)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ProgrammingGetKeyList, tag not legal value (got "
				+ lastTag + ")");

	// Write marshalling code for singleton field vsn

		if (vsn == null)
			M_Word.marshallNull(mctx);
		else
			vsn.marshall(mctx);


	// Write kfcs

		int n_kfcs = (kfcs == null)? 0: kfcs.length;

		// Example: a kfcs of two entries writes the word 2 followed by both entries; a null kfcs
		// writes just 0.
		mctx.stuffWord(n_kfcs);

		for (int i = 0; i < n_kfcs; i++) {

			if (null == kfcs[i])
				throw new MarshallTypeError("Member " + i +
					" of field " + "kfcs" +
					" of M_Cmd_Reply_ProgrammingGetKeyList must not be null");

			kfcs[i].marshall(mctx);

		}


	// Write kfis

		int n_kfis = (kfis == null)? 0: kfis.length;

		mctx.stuffWord(n_kfis);

		for (int i = 0; i < n_kfis; i++) {

			// As with kfcs, the count has already been written before a null member triggers the
			// exception.
			if (null == kfis[i])
				throw new MarshallTypeError("Member " + i +
					" of field " + "kfis" +
					" of M_Cmd_Reply_ProgrammingGetKeyList must not be null");

			kfis[i].marshall(mctx);

		}
	}

	public void printout(PrintoutContext pctx)
	{


		pctx.pushIndent(".vsn");

	// Write printout code for field vsn

		if (vsn == null)
			M_Word.printoutNull(pctx);
		else
			vsn.printout(pctx);

		pctx.popIndent();

		int n_kfcs = (kfcs == null)? 0: kfcs.length;

		pctx.println(".n_kfcs= " + n_kfcs);

		for (int i = 0; i < n_kfcs; i++) {

			pctx.pushIndent(".kfcs[" + i + "]");

			kfcs[i].printout(pctx);

			pctx.popIndent();

		}

		int n_kfis = (kfis == null)? 0: kfis.length;

		pctx.println(".n_kfis= " + n_kfis);

		for (int i = 0; i < n_kfis; i++) {

			pctx.pushIndent(".kfis[" + i + "]");

			kfis[i].printout(pctx);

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

	public M_Word vsn ;
	public M_ProgrammingKeyListEntry [] kfcs ;
	public M_ProgrammingKeyListEntry [] kfis ;

}
