/*
 * Carries the key identifier used as the info payload for a cross-module reason. The unmarshalling
 * constructor reads an M_KeyID from the context. marshall validates the enclosing tag and then
 * writes the key, while printout writes it under an indented ".key" heading. A null key is handed
 * to M_KeyID's null handlers in both paths.
 */
package com.solrilor.nfast.marshall;

public class M_CrossModReason_Info_Key extends M_CrossModReason_Info
	implements Marshallable
{
public M_KeyID key;

public M_CrossModReason_Info_Key() { }

public M_CrossModReason_Info_Key(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
{
		this.key = new M_KeyID(uctx);
}

public M_CrossModReason_Info_Key(M_KeyID key)
{
	this();
	this.key = key;
}



public void marshall(MarshallContext mctx)
	throws MarshallTypeError
{
	marshall(mctx, -1);
}

public void marshall(MarshallContext mctx, int __last_tag)
	throws MarshallTypeError
{
	// The payload is accepted under both the Key (2) and UnitReset (6) tags. -1 means no tag check
	// is made.
	if (__last_tag != -1 && __last_tag != M_CrossModReason.Key && __last_tag != M_CrossModReason.UnitReset)
	{
		throw new MarshallTypeError("While marshaling variadic field M_CrossModReason_Info_Key, tag not legal value (got " + __last_tag + ")");
	}

	if (key == null)
		M_KeyID.marshallNull(mctx);
	else
		key.marshall(mctx);
}



public void printout(PrintoutContext pctx)
{
	pctx.pushIndent(".key");
	if (key == null)
		M_KeyID.printoutNull(pctx);
	else
		key.printout(pctx);
	// Balances the pushIndent above so that later output returns to the outer level.
	pctx.popIndent();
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
