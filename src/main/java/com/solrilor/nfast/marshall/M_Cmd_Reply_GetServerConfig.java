/*
 * Decodes, encodes and prints a length-prefixed reply of flags, a maxnumclients word and an
 * address, optionally followed by a second, IPv6 address. The unmarshalling constructor compares
 * its position with the end implied by the length word to decide whether addr_ipv6 is present and
 * sets v to match. marshall writes a placeholder length, the fields, then patches in the body
 * length and pads to 4 bytes; v decides whether addr_ipv6 is written and printed.
 */
package com.solrilor.nfast.marshall;

/* marshalling code for M_Cmd_Reply_GetServerConfig */

public class M_Cmd_Reply_GetServerConfig extends M_Cmd_Reply implements Marshallable {
	public long flags;
	/**
	 * 0 omits addr_ipv6 and 1 includes it; set by the constructors.
	 */
	public int v; /* version */
	public M_Word maxnumclients;
	public M_NetworkAddress addr;
	public M_NetworkAddress addr_ipv6;
	
	
	public M_Cmd_Reply_GetServerConfig() {}

	public M_Cmd_Reply_GetServerConfig(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		int len,end;

		// Body length excluding this word; end marks where the body stops.
		len=(int)uctx.pullWord();
		end=uctx.getPos()+len;
{flags = uctx.pullWord();

/* validate flags */
if (flags < 0 || (flags & ~(0xFFFFL<<16)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetServerConfig contains unrecognized flags");
}		maxnumclients = new M_Word(uctx);
		addr = new M_NetworkAddress(uctx);
// A body that ends after addr is the shorter layout, so v stays 0 and addr_ipv6 stays null.
if(uctx.getPos()>=end) {
  uctx.setPos(end);
  uctx.skipPad(end);
  return; }
// Only reached when bytes remain after addr.
v=1;
		addr_ipv6 = new M_NetworkAddress(uctx);
  // Skips any unread body bytes and then the alignment padding.
  uctx.setPos(end);
  uctx.skipPad(end);
	}

	/**
	 * Builds the v 0 layout without an IPv6 address.
	 */
	public M_Cmd_Reply_GetServerConfig(long flags, long maxnumclients, M_NetworkAddress addr) {
		this();
		this.v = 0;
		this.flags = flags;
		this.maxnumclients = new M_Word(maxnumclients);
		this.addr = addr;
	}
	/**
	 * Chains to the shorter constructor and then selects v 1.
	 */
	public M_Cmd_Reply_GetServerConfig(long flags, long maxnumclients, M_NetworkAddress addr, M_NetworkAddress addr_ipv6) {
		this(flags,maxnumclients,addr);
		this.v = 1;
		this.addr_ipv6 = addr_ipv6;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx, -1); }

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Position of the length placeholder, which is overwritten after the body is written.
		int start = mctx.getPos();
		mctx.stuffWord(0);
    // Only -1 or tag 181 is accepted.
    switch(__last_tag){case -1: case (181):break;default:
		throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_GetServerConfig, tag not legal value (got "+__last_tag+")");}
{

/* validate flags */
if (flags < 0 || (flags & ~(0xFFFFL<<16)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetServerConfig contains unrecognized flags");
}		mctx.stuffWord(flags);
		if (maxnumclients==null) M_Word.marshallNull(mctx);
		else maxnumclients.marshall(mctx);
// Unlike maxnumclients, addr has no null encoding and must be set.
if (null == addr) throw new MarshallTypeError("Field addr of M_Cmd_Reply_GetServerConfig must not be null");
		addr.marshall(mctx);
// Example: a 30-byte body stores 30 and appends 2 pad bytes, because 30&3 is 2.
if(v<1) {
  int len=mctx.getPos()-start-4;
  mctx.pushWordAtPos(len,start);
  if((len & 3)!=0) mctx.pad(4-(len&3));
  return; }
// In the v 1 layout the IPv6 address is required as well.
if (null == addr_ipv6) throw new MarshallTypeError("Field addr_ipv6 of M_Cmd_Reply_GetServerConfig must not be null");
		addr_ipv6.marshall(mctx);
  int len=mctx.getPos()-start-4;
  mctx.pushWordAtPos(len,start);
  if((len & 3)!=0) mctx.pad(4-(len&3));
	}

	public void printout(PrintoutContext pctx) {
{pctx.print(".flags= ");pctx.print(flags);pctx.println("");}
{pctx.print(".v= ");pctx.print(v);pctx.println("");}
{pctx.pushIndent(".maxnumclients"); if (maxnumclients==null) M_Word.printoutNull(pctx);
		else maxnumclients.printout(pctx); pctx.popIndent();}
{pctx.pushIndent(".addr");  addr.printout(pctx);  pctx.popIndent();}
// Matches marshall, which also omits addr_ipv6 when v is below 1.
if(v<1) return;
{pctx.pushIndent(".addr_ipv6");  addr_ipv6.printout(pctx);  pctx.popIndent();}
	}

	/* equals, hashCode and clone are defined using general algorithm. */

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }

	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
