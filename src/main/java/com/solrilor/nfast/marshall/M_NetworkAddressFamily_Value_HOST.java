/*
 * Carries a host address given as a string plus a port word, as the HOST arm of a network address
 * union. The unmarshall constructor reads addr then port, and marshall writes them in the same
 * order after checking any supplied tag. A null field is passed to its type's null handler rather
 * than rejected here.
 */
package com.solrilor.nfast.marshall;

public class M_NetworkAddressFamily_Value_HOST extends M_NetworkAddressFamily_Value implements Marshallable {
    /**
     * the address, as an ASCII string
     */
    public M_ASCIIString addr;
    /**
     * Sent as a word right after addr; the long constructor always wraps it, so it is null only
     * after the no-argument constructor.
     */
    public M_Word port;
    public M_NetworkAddressFamily_Value_HOST() {
    }

    public M_NetworkAddressFamily_Value_HOST(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	this.addr=new M_ASCIIString(uctx);
	this.port=new M_Word(uctx);
    }
    public M_NetworkAddressFamily_Value_HOST(M_ASCIIString addr, long port) {
	this();
	this.addr=addr;
	this.port=new M_Word(port);
    }
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	this.marshall(mctx,-1);
    }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// -1 means no enclosing tag; any other tag than HOST (19), e.g. INET (2), throws before
	// anything is written.
	if (__last_tag!=-1 && __last_tag!=M_NetworkAddressFamily.HOST)
	    throw new MarshallTypeError("While marshaling variadic field " +
					"M_NetworkAddressFamily_Value_HOST, tag not legal value (got " + __last_tag + ")");
	if (addr==null)
	    M_ASCIIString.marshallNull(mctx);
	else
	    addr.marshall(mctx);
	if (port==null)
	    M_Word.marshallNull(mctx);
	else
	    port.marshall(mctx);
    }
    public void printout(PrintoutContext pctx) {
	// Each field is printed under its own label, in wire order.
	pctx.pushIndent(".addr");
	if (addr==null)
	    M_ASCIIString.printoutNull(pctx);
	else
	    addr.printout(pctx);
	pctx.popIndent();
	pctx.pushIndent(".port");
	if (port==null)
	    M_Word.printoutNull(pctx);
	else
	    port.printout(pctx);
	pctx.popIndent();
    }
    public boolean equals(Object obj) {
	return MarshallContext.equals(this,obj);
    }
    public int hashCode() {
	return MarshallContext.hashCode(this);
    }
    public Object clone() {
	return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
