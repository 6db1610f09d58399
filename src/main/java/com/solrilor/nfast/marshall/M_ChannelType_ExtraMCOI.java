package com.solrilor.nfast.marshall;

/**
 * The M_ChannelType_ExtraMCOI varadic superclass. 
 * All the varadic subclasses in this module derive from this.
 */

public abstract class M_ChannelType_ExtraMCOI 
	implements Marshallable
{
	/**
	 * tag is the channel type the body is written under; -1 skips the check in the DriverDirect
	 * subclass.
	 */
	public abstract void marshall(MarshallContext m, int tag) throws MarshallTypeError;

	public abstract void printout(PrintoutContext p);

	public abstract boolean equals(Object o);

	public abstract int hashCode();

	public abstract Object clone();

	public abstract void marshall(MarshallContext m) throws MarshallTypeError;

}
