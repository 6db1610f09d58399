/*
 * Converts a remote-slot listing reply between its wire form and a Java object: a flags word, then
 * a count-prefixed array of slot parameter records. The unmarshalling constructor and marshall
 * apply the same flag check and handle the fields in the same order, so a marshalled reply reads
 * back field for field. Equality, hashing and cloning are left to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ListRemoteSlots extends M_Cmd_Reply implements Marshallable
{
	public long                 flags;
	public M_RemoteSlotParams[] rsparams;

	public M_Cmd_Reply_ListRemoteSlots()
	{
	}

	public M_Cmd_Reply_ListRemoteSlots(UnmarshallContext uc)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uc.pullWord();

		// Only bits 16 to 31 may be set: 0x00010000 passes, while 0x1 or 0x100000000 throws, as
		// does any negative value.
		if (flags < 0 || (flags & ((long)~0xffff0000L)) != 0)
			throw new MarshallTypeError(
				"Field flags of M_Cmd_Reply_ListRemoteSlots contains unrecognized flags");

  		{
			int i;
			long count = uc.pullWord();

			if (count < 0 || count > Integer.MAX_VALUE)
				throw new MarshallTypeError(
					"Field rsparams of M_Cmd_Reply_ListRemoteSlots has invalid length " + count);

			int nitems = (int)count;
			java.util.ArrayList<M_RemoteSlotParams> items =
				new java.util.ArrayList<M_RemoteSlotParams>(Math.min(nitems, 16));
			for (i=0; i < nitems ; i++) {
			 	items.add(new M_RemoteSlotParams(uc));
			}
			rsparams = items.toArray(new M_RemoteSlotParams[items.size()]);
		}		
	}

	public M_Cmd_Reply_ListRemoteSlots(long flags, M_RemoteSlotParams[] rsparams)
	{
		this();
		this.flags   = flags;
		this.rsparams = rsparams;
	}

	public void marshall(MarshallContext mc)
		throws MarshallTypeError
	{
		marshall(mc,-1);
	}

	public void marshall(MarshallContext mc, int tag)
		throws MarshallTypeError
	{
		// A tag of -1 comes from the untagged overload; any other tag is accepted only if it is
		// 0xa8.
		if (tag != -1 && tag != 0xa8)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ListRemoteSlots, tag not legal value (got " + tag + ")");

		if (flags < 0 || (flags & ((long)~0xffff0000L)) != 0)
		 	throw new MarshallTypeError(
				"Field flags of M_Cmd_Reply_ListRemoteSlots contains unrecognized flags");

	    mc.stuffWord(flags);

  		{
			int i;
			// A null array is written as count 0, so it reads back as an empty array, not null.
			int nitems = rsparams == null ? 0 : rsparams.length;
			mc.stuffWord(nitems);
			for (i=0; i < nitems ; i++) {
				if (rsparams[i] == null)
					throw new MarshallTypeError("Member " + i +
						" of field rsparams of M_Cmd_Reply_ListRemoteSlots must not be null");
				rsparams[i].marshall(mc);
			 }
		}
	}

	public void printout(PrintoutContext pc)
 	{
		pc.print(".flags= ");
		pc.print(flags);
		pc.println("");

		{
			int i;
			int nitems = rsparams == null ? 0 : rsparams.length;

 	      	   	pc.println(".n_rsparams= " + nitems);
			for (i=0; i<nitems; i++) {
				pc.pushIndent(".rsparams[" + i + "]");
					rsparams[i].printout(pc);
				pc.popIndent();
			}
		}
 	}

	public boolean equals(Object o)
	{
		return MarshallContext.equals(this,o);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	/**
	 * A null reply cannot be marshalled or printed; both static helpers throw.
	 */
	public static void marshallNull(MarshallContext mc) throws MarshallTypeError
	{
		throw new java.lang.NullPointerException();
	}

	public static void printoutNull(PrintoutContext pc)
	{
		throw new java.lang.NullPointerException();
	}

}
