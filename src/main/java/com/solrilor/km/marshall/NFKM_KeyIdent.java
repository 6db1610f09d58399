/*
 * Holds an identifier made of two strings, appname then ident, and converts it to and from
 * marshalled form in that fixed order. The unmarshalling constructor reads the strings in the same
 * order that marshall writes them, so the two must change together; printout shows each field
 * under its own indented label.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_KeyIdent implements Marshallable
{
public NFKM_KeyIdent() {}

/**
 * Reads appname first and ident second; any read error raised by the string constructor propagates
 * to the caller.
 */
public NFKM_KeyIdent(UnmarshallContext uctx) throws UnmarshallNoDataLeft,
                                              MarshallTypeError {
this.appname= new NFKM_String(uctx);
this.ident= new NFKM_String(uctx);
}

public NFKM_KeyIdent(NFKM_String appname, NFKM_String ident) {
this();
this.appname= appname;
this.ident= ident;
}

public void marshall(MarshallContext mctx) throws MarshallTypeError {
// A null field is sent to NFKM_String.marshallNull instead of to its own marshall, which would
// throw on a null reference.
if (this.appname==null) NFKM_String.marshallNull(mctx);
else this.appname.marshall(mctx);
if (this.ident==null) NFKM_String.marshallNull(mctx);
else this.ident.marshall(mctx);
}

public void printout(PrintoutContext pctx) {
pctx.pushIndent(".appname"); if (this.appname==null) NFKM_String.printoutNull(pctx);
else this.appname.printout(pctx); pctx.popIndent();
pctx.pushIndent(".ident"); if (this.ident==null) NFKM_String.printoutNull(pctx);
else this.ident.printout(pctx); pctx.popIndent();
}

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }
/**
 * A null NFKM_KeyIdent held by another structure cannot be marshalled or printed, because both
 * static null handlers throw NullPointerException.
 */
public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }


public NFKM_String appname;
public NFKM_String ident;
}
