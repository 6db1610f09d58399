/*
 * Holds the arguments of one command (a flags word, an ImpathID, a KeyID, a byte-block share and
 * an optional PIN), reads and writes them in a stream, and prints them. The unmarshalling
 * constructor and marshall handle the fields in the same order, so a reordering must be made in
 * both. Bit 0x1 of flags is the only flag accepted, and it alone decides whether a PIN follows the
 * share on the wire and in printout. set_pin keeps pin and that bit in step.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ReceiveShare extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_ReceiveShare() {  }

    public M_Cmd_Args_ReceiveShare(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags= uctx.pullWord();
        // A negative word or any bit other than 0x1 is rejected; for example, flags 0x3 throws
        // because 0x2 is left after masking.
        if (flags < 0L || (flags & ~((long)0x00000001L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ReceiveShare contains unrecognized flags");
        imp= new M_ImpathID(uctx);
        idkt= new M_KeyID(uctx);
        share= new M_ByteBlock(uctx);
        // The PIN is read only when the pin bit is set; otherwise pin stays at its default of
        // null.
        if((flags & ((long)0x00000001L)) != 0L)
            pin= new M_PIN(uctx);
    }


    /**
     * This constructor leaves pin null, so flags passed here with the pin bit set also need pin
     * assigned (set_pin does both), since marshall then calls pin.marshall directly.
     */
    public M_Cmd_Args_ReceiveShare(long flags,M_ImpathID imp,M_KeyID idkt,M_ByteBlock share) {
        this();
        this.flags = flags;
        this.imp = imp;
        this.idkt = idkt;
        this.share = share;
    }

    public M_ImpathID imp;
    public M_KeyID idkt;
    public M_ByteBlock share;
    public M_PIN pin;
    public long flags;

/**
 * Mask value of the pin bit, the same 0x1 tested when parsing, marshalling and printing.
 */
public static final int
flags_pin = 1;
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError {
        // A __last_tag of -1 means a plain call; otherwise only tag 0x0071 is accepted and any
        // other value throws MarshallTypeError.
        if (__last_tag!=-1 && __last_tag!=0x0071)
          throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ReceiveShare, tag not legal value (got "
                + __last_tag + ")");
        if (flags < 0L || (flags & ~((long)0x00000001L)) != 0L)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ReceiveShare contains unrecognized flags");
        mctx.stuffWord(flags);
        if (imp == null) M_ImpathID.marshallNull(mctx);
        else imp.marshall(mctx);
        if (idkt == null) M_KeyID.marshallNull(mctx);
        else idkt.marshall(mctx);
        if (share == null) M_ByteBlock.marshallNull(mctx);
        else share.marshall(mctx);
        // Unlike the other fields, pin has no marshallNull fallback: with the bit set it is
        // written directly, and with the bit clear nothing is written even if pin is non-null.
        if((flags & ((long)0x00000001L)) != 0L)
            pin.marshall(mctx);

    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // The pin bit is named before the numeric value, so flags 1 prints ".flags= pin 1".
        if((flags & ((long)0x00000001L)) != 0L) pctx.print("pin ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".imp");
        if (imp == null) M_ImpathID.printoutNull(pctx);
        else imp.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".idkt");
        if (idkt == null) M_KeyID.printoutNull(pctx);
        else idkt.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".share");
        if (share == null) M_ByteBlock.printoutNull(pctx);
        else share.printout(pctx);
        pctx.popIndent();
        // The PIN block is printed only under the same bit test used for marshalling.
        if((flags & ((long)0x00000001L)) != 0L) {
        pctx.pushIndent(".pin");
        pin.printout(pctx);
        pctx.popIndent();
        }
    }

    /**@return true if this M_Cmd_Args_ReceiveShare is the same as obj<BR>false if not, or if obj is not M_Cmd_Args_ReceiveShare */
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

    /**@return a hashcode for this M_Cmd_Args_ReceiveShare  */
    public int hashCode() { return MarshallContext.hashCode(this); }

    /**@return a copy of this M_Cmd_Args_ReceiveShare */
    public Object clone() { return MarshallContext.clone(this); }

    /** Marshalling a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    /** Printing out a null of this type is not allowed.
     * @throws NullPointerException always */
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }


    /** Sets pin and the matching flag; null clears the flag. @param val @return this M_Cmd_Args_ReceiveShare */
    public M_Cmd_Args_ReceiveShare set_pin(M_PIN val) { pin= val; if(val==null) flags&=~(0x00000001L); else flags|= 0x00000001L; return this; }

}
