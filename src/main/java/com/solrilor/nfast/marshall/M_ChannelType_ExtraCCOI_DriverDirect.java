package com.solrilor.nfast.marshall;

/**
 * Marshalling class for the M_ChannelType_ExtraCCOI_DriverDirect marshalling group,
 * which is the varadic portion of M_ChannelType associated with the DriverDirect tag.
 * It contains the two fields <tt>mcid</tt> and <tt>drivername</tt>.
 */

public class M_ChannelType_ExtraCCOI_DriverDirect extends M_ChannelType_ExtraCCOI 
	implements Marshallable
{
	/**
	 * Representation of the mcid word.
	 */
	public M_ModuleChannelID	mcid;

	/**
	 * Representation of the drivername word.
	 */
	public M_ASCIIString	drivername;


	public void marshall(MarshallContext m) throws MarshallTypeError 
	{
		marshall(m, -1);
	}

	public void marshall(MarshallContext m, int tag) throws MarshallTypeError 
	{
		// Only M_ChannelType.DriverDirect, or -1 for no check, is accepted.
		if (tag!=-1 && tag != M_ChannelType.DriverDirect)
			throw new MarshallTypeError("While marshalling varadic field M_ChannelType_ExtraCCOI_DriverDirect, tag not legal value (got "+tag+")");
		// mcid is required. drivername may be null and is then written through
		// M_ASCIIString.marshallNull.
		if (mcid==null)
		{
			throw new MarshallTypeError("Field mcid of M_ChannelType_ExtraCCOI_DriverDirect must not be null");
		}
		mcid.marshall(m);
		if (drivername==null)
		{
			M_ASCIIString.marshallNull(m);
		}
		else
		{
			drivername.marshall(m);
		}
	}

	/**
	 * Only drivername has a null path here; mcid is expected to be set, as marshall requires.
	 */
	public void printout(PrintoutContext p) 
	{
		p.pushIndent(".mcid");
		mcid.printout(p);
		p.popIndent();
		p.pushIndent(".drivername");
		if (drivername==null)
		{
			M_ASCIIString.printoutNull(p);
		}
		else
		{
			drivername.printout(p);
		}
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
	 * The default constructor for M_ChannelType_ExtraCCOI_DriverDirect
	 */

	public M_ChannelType_ExtraCCOI_DriverDirect()
	{
	}

	/**
	 * The constructor for M_ChannelType_ExtraCCOI_DriverDirect which expects the marshalled
	 * representation of the target object as an octet stream in
	 * the UnmarshallContext.
	 */

	public M_ChannelType_ExtraCCOI_DriverDirect(UnmarshallContext t) throws UnmarshallNoDataLeft, MarshallTypeError 
	{
		// Read order mcid then drivername must match the order marshall writes.
		mcid = new M_ModuleChannelID(t);
		drivername = new M_ASCIIString(t);
	}

	/**
	 * The constructor for M_ChannelType_ExtraCCOI_DriverDirect which expects the field values of the group.
	 */

	public M_ChannelType_ExtraCCOI_DriverDirect(M_ModuleChannelID i_mcid, M_ASCIIString i_drivername)
	{
		this();
		mcid = i_mcid;
		drivername = i_drivername;
	}



}
