/*
 * Models a reply holding a real-time-clock time followed by a flags word in which only bits 16 to
 * 31 may be set. The unmarshalling constructor reads the time and then the flags; marshall checks
 * the tag and writes them in the same order. printout shows the time under ".time" and then the
 * numeric flags, and equals, hashCode and clone defer to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetApplianceTime extends M_Cmd_Reply implements Marshallable
{
    public M_Cmd_Reply_GetApplianceTime()
    {
    }

    public M_Cmd_Reply_GetApplianceTime(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.time = new M_RTCTime(uctx);
        this.flags = uctx.pullWord();
        // The mask ~0xffff0000L allows only the upper 16 bits; 0x10000 passes, while 0x1 is
        // rejected.
        if(!(this.flags >= 0 && (this.flags & (~0xffff0000L)) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetApplianceTime contains unrecognized flags");
    }

    public M_Cmd_Reply_GetApplianceTime(M_RTCTime time, long flags)
    {
        this();
        this.time = time;
        this.flags = flags;
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Only -1 or 236 is accepted as the enclosing tag.
        if(__last_tag != -1 && __last_tag != 236)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_GetApplianceTime, tag not legal value (got " + __last_tag + ")");
        }
        // A null time is rejected outright, with no marshallNull fallback.
        if(null == this.time) throw new MarshallTypeError("Field time of M_Cmd_Reply_GetApplianceTime must not be null");
        this.time.marshall(mctx);
        // Flags are checked only after the time has been written, so bad flags throw with the time
        // bytes already in mctx.
        if(!(this.flags >= 0 && (this.flags & (~0xffff0000L)) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetApplianceTime contains unrecognized flags");
        mctx.stuffWord(this.flags);
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".time");
        // time is dereferenced with no null check.
        this.time.printout(pctx);
        pctx.popIndent();
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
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

    public M_RTCTime time;
    public long flags;
}
