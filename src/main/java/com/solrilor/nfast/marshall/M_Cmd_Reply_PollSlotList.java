/*
 * Carries a reply holding a flags word and a length-prefixed array of M_PollSlotData, decoded in
 * the UnmarshallContext constructor and encoded by marshall in the same field order. Each element
 * decodes and encodes itself against the shared context, so the stream position after one element
 * is where the next one begins.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;
import java.util.List;

public class M_Cmd_Reply_PollSlotList extends M_Cmd_Reply implements Marshallable {



/********************************* FLAGS **************************************/

	public long flags = 0;


/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_PollSlotList()
	{
	}

	public M_Cmd_Reply_PollSlotList(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read flags
		flags = uctx.pullWord();
		// (long)(-1) & 0xffff0000L keeps 0xffff0000L, and its complement marks bits 0–15 and 32–63
		// as unknown; so 0x00010000 passes, while 0x1 or 0x100000000 throws.
		if ((flags & ~(((long)(-1)) & 0xffff0000L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_PollSlotList contains unrecognized flags");
		}

	// Read slots

		long n_slots = uctx.pullWord();
		if (n_slots < 0 || n_slots > Integer.MAX_VALUE) {
			throw new MarshallTypeError("Field slots of M_Cmd_Reply_PollSlotList has invalid length " + n_slots);
		}

		// Elements are appended as they are decoded rather than preallocating n_slots entries, so
		// a large declared count does not allocate memory up front.
		List<M_PollSlotData> slotsList = new ArrayList<M_PollSlotData>();

		for (long i = 0; i < n_slots; i++) {

			slotsList.add(new M_PollSlotData(uctx));

		}

		slots = slotsList.toArray(new M_PollSlotData[slotsList.size()]);
	}

	/**
	 * The slots array is kept by reference, not copied, so later changes to it show up when
	 * marshalling.
	 */
	public M_Cmd_Reply_PollSlotList(long flags, M_PollSlotData [] slots)
	{
		this();

		this.flags = flags;
		this.slots = slots;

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
		// Only 104, or the no-tag value -1, is accepted.
		if (lastTag != -1 && lastTag != 104)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_PollSlotList, tag not legal value (got "
				+ lastTag + ")");

		// The check is repeated before writing because flags is public and the value constructor
		// takes it unchecked; a value that the reading constructor would reject never reaches the
		// stream.
		if ((flags & ~(((long)(-1)) & 0xffff0000L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_PollSlotList contains unrecognized flags");
		}

	// Write flags
		mctx.stuffWord(flags);

	// Write slots

		int n_slots = (slots == null)? 0: slots.length;

		mctx.stuffWord(n_slots);

		for (int i = 0; i < n_slots; i++) {

			if (null == slots[i])
				throw new MarshallTypeError("Member " + i +
					" of field " + "slots" +
					" of M_Cmd_Reply_PollSlotList must not be null");

			slots[i].marshall(mctx);

		}
	}

	public void printout(PrintoutContext pctx)
	{


		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");

		int n_slots = (slots == null)? 0: slots.length;

		pctx.println(".n_slots= " + n_slots);

		for (int i = 0; i < n_slots; i++) {

			pctx.pushIndent(".slots[" + i + "]");

			slots[i].printout(pctx);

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

	public M_PollSlotData [] slots ;

}
