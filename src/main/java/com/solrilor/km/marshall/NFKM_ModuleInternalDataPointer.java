/*
 * Represents a field that carries no data on the wire: the unmarshalling constructor reads nothing
 * and marshall writes nothing, so it takes no space inside a record such as NFKM_ModuleInfo. Any
 * two instances compare equal, which is why hashCode returns a single constant.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_ModuleInternalDataPointer implements Marshallable
{

public NFKM_ModuleInternalDataPointer() {}
public NFKM_ModuleInternalDataPointer(UnmarshallContext uctx)
throws UnmarshallNoDataLeft {}

public      void marshall(MarshallContext mctx) throws MarshallTypeError {}
static public void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
/**
 * Prints only an empty line, since there are no fields to show.
 */
public      void printout(PrintoutContext pctx)
{pctx.println("");}
static public void printoutNull(PrintoutContext pctx)
{throw new NullPointerException(); }

public boolean equals(Object obj)
{if (obj==null) return false;

	if (obj.getClass()!=this.getClass()) return false;

return true;
}

public int hashCode() {
return 45;
}

public Object clone()
{return new NFKM_ModuleInternalDataPointer();
}
}
