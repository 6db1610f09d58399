/*
 * Wraps a single M_TUAKTOP value as a key-data variant. The unmarshalling constructor and marshall
 * each handle just that one field, and printout writes it under the ".data" label.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_TUAKTOP extends M_KeyType_Data implements Marshallable
{
	public M_TUAKTOP data;


	public M_KeyType_Data_TUAKTOP()
	{
	}

	public M_KeyType_Data_TUAKTOP(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		data = new M_TUAKTOP(uctx);
	}

	public M_KeyType_Data_TUAKTOP(M_TUAKTOP data)
	{
		this();
		this.data = data;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Two tags, 68 and 69, are accepted besides -1, so this one class serves both; any other
		// tag raises MarshallTypeError.
		if (__last_tag != -1 && __last_tag != 68 && __last_tag != 69)
			throw new MarshallTypeError("While marshaling variadic field M_KeyType_Data_TUAKTOP, tag not legal value (got " + __last_tag + ")");

		// data is required; a null fails with MarshallTypeError before the stream is touched.
		if (null == data)
			throw new MarshallTypeError("Field data of M_KeyType_Data_TUAKTOP must not be null");
		data.marshall(mctx);
	}

	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".data");
		// There is no null check, so data must be set before printing.
		data.printout(pctx);
		pctx.popIndent();
	}

	public boolean equals(Object obj)
	{ return (MarshallContext.equals(this, obj)); }
	public int hashCode()
	{ return (MarshallContext.hashCode(this)); }
	public Object clone()
	{ return (MarshallContext.clone(this)); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{ throw (new NullPointerException()); }
	public static void printoutNull(PrintoutContext p)
	{ throw (new NullPointerException()); }
}
