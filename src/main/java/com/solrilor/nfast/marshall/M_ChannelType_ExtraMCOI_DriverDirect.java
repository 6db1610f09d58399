package com.solrilor.nfast.marshall;

/**
 * Marshalling class for the M_ChannelType_ExtraMCOI_DriverDirect marshalling group,
 * which is the varadic portion of M_ChannelType associated with the DriverDirect tag.
 * It contains the single field <tt>mcid</tt>.
 */

public class M_ChannelType_ExtraMCOI_DriverDirect extends M_ChannelType_ExtraMCOI 
	implements Marshallable
{
	/**
	 * Representation of the mcid word.
	 */
	public M_ModuleChannelID	mcid;


	public void marshall(MarshallContext m) throws MarshallTypeError 
	{
		marshall(m, -1);
	}

	/**
	 * Same tag rule as the CCOI variant. Both compare against M_ChannelType.DriverDirect, so
	 * renumbering that constant changes both.
	 */
	public void marshall(MarshallContext m, int tag) throws MarshallTypeError 
	{
		if (tag!=-1 && tag != M_ChannelType.DriverDirect)
			throw new MarshallTypeError("While marshalling varadic field M_ChannelType_ExtraMCOI_DriverDirect, tag not legal value (got "+tag+")");
		// This body carries only mcid, and it must not be null.
		if (mcid==null)
		{
			throw new MarshallTypeError("Field mcid of M_ChannelType_ExtraMCOI_DriverDirect must not be null");
		}
		mcid.marshall(m);
	}

	public void printout(PrintoutContext p) 
	{
		p.pushIndent(".mcid");
		// mcid is expected to be set here, as marshall requires.
		mcid.printout(p);
		p.popIndent();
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

	public static void marshallNull(MarshallContext t) throws MarshallTypeError 
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext t) 
	{
		throw new NullPointerException();
	}

	/**
	 * The default constructor for M_ChannelType_ExtraMCOI_DriverDirect
	 */

	public M_ChannelType_ExtraMCOI_DriverDirect()
	{
	}

	/**
	 * The constructor for M_ChannelType_ExtraMCOI_DriverDirect which expects the marshalled
	 * representation of the target object as an octet stream in
	 * the UnmarshallContext.
	 */

	public M_ChannelType_ExtraMCOI_DriverDirect(UnmarshallContext t) throws UnmarshallNoDataLeft, MarshallTypeError 
	{
		// Reads just mcid, the only field of this body.
		mcid = new M_ModuleChannelID(t);
	}

	/**
	 * The constructor for M_ChannelType_ExtraMCOI_DriverDirect which expects the field values of the group.
	 */

	public M_ChannelType_ExtraMCOI_DriverDirect(M_ModuleChannelID i_mcid)
	{
		this();
		mcid = i_mcid;
	}



}
