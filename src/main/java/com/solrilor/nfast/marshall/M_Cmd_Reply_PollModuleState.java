/*
 * Reads and writes the reply to polling module state as a length-prefixed block holding a flags
 * word and three event counters. Marshall writes a length word and then the fields, fills in the
 * length afterwards, and pads to a 4-byte boundary. The unmarshalling constructor reads the length
 * first and uses it to find the end of the block. Equality, hashing and cloning go through
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_PollModuleState extends M_Cmd_Reply implements Marshallable
{
    public int version;
    public long flags;
    public M_Word stateevents;
    public M_Word nvmemevents;
    public M_Word rtcadjusts;

    public M_Cmd_Reply_PollModuleState()
    {
        super();
    }

    public M_Cmd_Reply_PollModuleState(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
                int len = (int)uctx.pullWord();
                // The end comes from the length word, not from the fields read, so the block may
                // hold more bytes than the fields below consume.
                int end = uctx.getPos() + len;
        flags = uctx.pullWord();
        if (!((0<=flags)&&(flags&~0xFFFF0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_PollModuleState contains unrecognized flags");
        stateevents = new M_Word(uctx);
        nvmemevents = new M_Word(uctx);
        rtcadjusts = new M_Word(uctx);
        // Jumping to end skips any bytes that follow the known fields. skipPad is then given that
        // same end, to step past the alignment bytes that marshall writes after the block.
        uctx.setPos(end);
        uctx.skipPad(end);
    }

    /**
     * Takes plain counter values and wraps each one in an M_Word.
     */
    public M_Cmd_Reply_PollModuleState(long flags, long stateevents, long nvmemevents, long rtcadjusts)
    {
        this();
        this.version = 0;
        this.flags = flags;
        this.stateevents = new M_Word((stateevents));
        this.nvmemevents = new M_Word((nvmemevents));
        this.rtcadjusts = new M_Word((rtcadjusts));
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
                int start = mctx.getPos();
                mctx.stuffWord(0); //placeholder for length
        // Only outer tag 103, or the -1 from the one-argument overload, is accepted.
        if (
            __last_tag != -1 && __last_tag != 103) {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_PollModuleState, tag not legal value (got " + __last_tag + ")");
        }
        if (!((0<=flags)&&(flags&~0xFFFF0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_PollModuleState contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null counter is handed to M_Word.marshallNull rather than rejected.
        if (stateevents == null) {
            M_Word.marshallNull(mctx); 
        }
        else {
            stateevents.marshall(mctx); 
        }
        if (nvmemevents == null) {
            M_Word.marshallNull(mctx); 
        }
        else {
            nvmemevents.marshall(mctx); 
        }
        if (rtcadjusts == null) {
            M_Word.marshallNull(mctx); 
        }
        else {
            rtcadjusts.marshall(mctx); 
        }
                // The length counts the bytes written after the length word and leaves out that
                // word's own 4 bytes. A 12-byte body gives len 12 and no padding, while a 13-byte
                // body gets 3 padding bytes.
                int len = mctx.getPos()-start-4;
                // The length goes into the word written at start, once the size of the body is
                // known.
                mctx.pushWordAtPos(len, start);
                // The padding comes after the counted body, so len does not include it.
                if((len & 3) != 0)
                {
                        mctx.pad(4 - (len & 3));
                }
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".version= ");
        pctx.print(version);
        pctx.println("");
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".stateevents");
        if (stateevents == null) {
            M_Word.printoutNull(pctx);
        }
        else {
            stateevents.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".nvmemevents");
        if (nvmemevents == null) {
            M_Word.printoutNull(pctx);
        }
        else {
            nvmemevents.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".rtcadjusts");
        if (rtcadjusts == null) {
            M_Word.printoutNull(pctx);
        }
        else {
            rtcadjusts.printout(pctx);
        }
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

    /**
     * A null instance cannot be encoded or printed, because both hooks throw NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
