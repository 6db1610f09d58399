/*
 * Carries the NFast2 variant payload of a firmware file type, a single common block that is
 * marshalled, printed and unmarshalled through the shared context objects.
 */
package com.solrilor.nfast.marshall;

public class M_FirmwareFileType_Data_NFast2  extends M_FirmwareFileType_Data implements Marshallable
{
	public M_FirmwareFileCommon common;

	public M_FirmwareFileType_Data_NFast2() { }

	public void marshall(MarshallContext M_c) throws MarshallTypeError
	{
		// Passing -1 skips the tag check, so the untagged call accepts the data whatever variant
		// it sits under.
		marshall(M_c, -1);
	}
	public void marshall(MarshallContext M_c,int tag) throws MarshallTypeError
	{
		// Any tag other than -1 or NFast2 is rejected before anything is written to the context.
		if (tag != -1 && tag != M_FirmwareFileType.NFast2) throw new MarshallTypeError("While marshalling varadic field M_FirmwareFileType_Data_NFast2, tag not legal value (got "+tag+")");
		if (common == null) throw new MarshallTypeError("Field common of M_FirmwareFileType_Data_NFast2 must not be null");
		common.marshall(M_c);
	}
	public void printout(PrintoutContext P_c)
	{
		// Output for common is nested under the ".common" indent until popIndent restores it.
		P_c.pushIndent(".common");
		common.printout(P_c);
		P_c.popIndent();
	}
	public boolean equals(Object x) { return MarshallContext.equals(this, x); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext M_c) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext P_c) { throw new NullPointerException(); }
	public M_FirmwareFileType_Data_NFast2(UnmarshallContext M_c) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this();
		// Consumes the common block from the context's current position, and its exceptions
		// propagate to the caller.
		common = new M_FirmwareFileCommon(M_c);
	}
	public M_FirmwareFileType_Data_NFast2(M_FirmwareFileCommon pl_common)
	{
		this();
		// A null argument is accepted here and only rejected later when marshall runs.
		common = pl_common;
	}
};
