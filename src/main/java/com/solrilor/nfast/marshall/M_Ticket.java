/*
 * Pairs a ticket info record with a hash. On the wire the info is preceded by a word holding its
 * byte length and followed by padding to a four-byte boundary, then the hash comes last.
 * Unmarshalling reads in that same order, so the two methods must change together.
 */
package com.solrilor.nfast.marshall;

public class M_Ticket implements Marshallable {
    public M_TicketInfo info;
    public M_Hash mac;
    public M_Ticket() { }

    public M_Ticket (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError
    {
        // The length covers only the info bytes and is passed to skipPad after the info is read,
        // matching the padding marshall adds.
        int length = (int)uctx.pullWord();
        info = new M_TicketInfo (uctx);
        uctx.skipPad(length);
        mac = new M_Hash (uctx);
    }

    public M_Ticket (M_TicketInfo info, M_Hash mac)
    {
		this();
        this.info = info;
        this.mac = mac;
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        if (null==info) throw new MarshallTypeError("Field info of M_Ticket must not be null");
        // A zero placeholder is written first and overwritten once the info's size is known; the 4
        // subtracted is the placeholder word itself. Example: 14 info bytes give inflen 14, and 14
        // & 3 is 2, so two pad bytes bring it to 16.
        int lenPos = mctx.getPos();
        mctx.stuffWord((long)0);
        info.marshall(mctx);
        int inflen = mctx.getPos() - lenPos - 4;
        mctx.pushWordAtPos(inflen, lenPos);
        if ((inflen & 3) != 0) mctx.pad(4-(inflen&3));
        if (null==mac) throw new MarshallTypeError("Field mac of M_Ticket must not be null");
        mac.marshall(mctx);
    }
    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError
    {
		throw new NullPointerException();
    }
    /**
     * Each field prints under its own indent, popped afterwards so later lines return to the outer
     * level.
     */
    public void printout (PrintoutContext pctx) {
        pctx.pushIndent(".info");
        info.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".mac");
        mac.printout(pctx);
        pctx.popIndent();
    }
    public static void printoutNull (PrintoutContext p) {
		throw new NullPointerException();
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

	public Object clone() {
		return MarshallContext.clone(this);
	}
}
