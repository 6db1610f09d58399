/*
 * Carries the payload for the IsSEEMachine tag of a code-attribute value, which is a single type
 * word in the range 0 to 5. The range is checked when unmarshalling and again when marshalling. A
 * value set through the long constructor or the public field is therefore rejected only at write
 * time. The two-argument marshall also requires the caller's tag to be IsSEEMachine.
 */
package com.solrilor.nfast.marshall;

public class M_CodeAttribTag_CodeAttribValue_IsSEEMachine extends M_CodeAttribTag_CodeAttribValue
	implements Marshallable
{
public long type;

public M_CodeAttribTag_CodeAttribValue_IsSEEMachine() { }

public M_CodeAttribTag_CodeAttribValue_IsSEEMachine(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
{
	this.type = uctx.pullWord();
	if (type < 0 || type >= 6)
		throw new MarshallTypeError("Field type of M_CodeAttribTag_CodeAttribValue_IsSEEMachine must be >= 0 and < 6");
}

public M_CodeAttribTag_CodeAttribValue_IsSEEMachine(long type)
{
	this();
	this.type = type;
}



public void marshall(MarshallContext mctx)
	throws MarshallTypeError
{
	// Passing -1 skips the tag check, so only type is validated and written.
	marshall(mctx, -1);
}

public void marshall(MarshallContext mctx, int __last_tag)
	throws MarshallTypeError
{
	// -1 means there is no enclosing tag to verify. Any other tag, such as IsSEEWorld (2), throws.
	if (__last_tag != -1 && __last_tag != M_CodeAttribTag.IsSEEMachine)
	{
		throw new MarshallTypeError("While marshaling variadic field M_CodeAttribTag_CodeAttribValue_IsSEEMachine, tag not legal value (got " + __last_tag + ")");
	}

	// This repeats the unmarshal range check because the long constructor and direct field writes
	// store type unchecked.
	if (type < 0 || type >= 6)
	{
		throw new MarshallTypeError("Field type of M_CodeAttribTag_CodeAttribValue_IsSEEMachine must be >= 0 and < 6");
	}
	mctx.stuffWord(type);
}



public void printout(PrintoutContext pctx)
{
	// Prints the name from M_SEEMachineType followed by the raw number.
	pctx.println(".type= " + M_SEEMachineType.toString(type) + " " + type);
}




public boolean equals(Object obj)
{
	return MarshallContext.equals(this, obj);
}

public int hashCode()
{
	return MarshallContext.hashCode(this);
}

public Object clone()
{
	return MarshallContext.clone(this);
}



public static void marshallNull(MarshallContext m) throws MarshallTypeError
{
	throw new NullPointerException();
}
public static void printoutNull(PrintoutContext p)
{
	throw new NullPointerException();
}

}
