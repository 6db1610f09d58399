/*
 * Carries an IPv4 address and port as the INET arm of a network address union, read and written as
 * addr then port. Unlike port, addr is required: marshall refuses a null addr with
 * MarshallTypeError rather than passing it to a null handler.
 */
package com.solrilor.nfast.marshall;

public class M_NetworkAddressFamily_Value_INET extends M_NetworkAddressFamily_Value implements Marshallable {
    /**
     * an IPv4 address
     */
    public M_IPv4Address addr;
    /**
     * Written after the address; a null port goes to M_Word.marshallNull.
     */
    public M_Word port;
    public M_NetworkAddressFamily_Value_INET() {
    }

    public M_NetworkAddressFamily_Value_INET(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	this.addr=new M_IPv4Address(uctx);
	this.port=new M_Word(uctx);
    }
    public M_NetworkAddressFamily_Value_INET(M_IPv4Address addr, long port) {
	this();
	this.addr=addr;
	this.port=new M_Word(port);
    }
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	this.marshall(mctx,-1);
    }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// Only -1 or INET (2) is accepted, so INET6 (10) throws.
	if (__last_tag!=-1 && __last_tag!=M_NetworkAddressFamily.INET)
	    throw new MarshallTypeError("While marshaling variadic field " +
					"M_NetworkAddressFamily_Value_INET, tag not legal value (got " + __last_tag + ")");
	// The null test runs after the tag test and before this method writes any field.
	if (null==addr)
	    throw new MarshallTypeError("Field addr of M_NetworkAddressFamily_Value_INET must not be null");
	addr.marshall(mctx);
	if (port==null)
	    M_Word.marshallNull(mctx);
	else
	    port.marshall(mctx);
    }
    public void printout(PrintoutContext pctx) {
	// addr is dereferenced directly, so printout expects it to be set, matching the rule marshall
	// enforces.
	pctx.pushIndent(".addr");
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
