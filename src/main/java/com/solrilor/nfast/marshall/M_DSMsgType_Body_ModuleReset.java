/*
 * Encodes and decodes the body of message tag 16, a single flags word. The decode constructor and
 * marshall perform the same range and mask test. printout writes the raw number after a .flags
 * label.
 */
package com.solrilor.nfast.marshall;

/**
ModuleReset (16) =  class  {
    flags: bitmap(M_DSMsgType_ModuleReset_Body_flags);
}
**/
public class M_DSMsgType_Body_ModuleReset extends M_DSMsgType_Body implements Marshallable {
    public M_DSMsgType_Body_ModuleReset() {
    }
    public M_DSMsgType_Body_ModuleReset(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        flags = uctx.pullWord();
        // The check accepts 0 and any combination of bits 16 to 31, such as 0xffff0000. A word of
        // 0x00000004 is rejected because bit 2 is outside the mask.
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_ModuleReset contains unrecognized flags");
    }
    public M_DSMsgType_Body_ModuleReset(long flags0) {
        this();
        flags = flags0;
    }
    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    public void marshall(MarshallContext mctx, int lastTag)
      throws MarshallTypeError
    {
        // Allows -1, meaning no enclosing tag, or exactly 16; any other tag throws before the
        // flags are checked or written.
        if (lastTag != -1 && lastTag != 16)
            throw new MarshallTypeError("While marshaling variadic field M_DSMsgType_Body_ModuleReset, tag not legal value (got " + lastTag + ")");
        // The check is repeated on encode because the long constructor and the public field accept
        // any value.
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_ModuleReset contains unrecognized flags");
        mctx.stuffWord(flags);
    }
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
    }
    // Overridden since object equality does not imply deep equality
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx)
      throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
    public long flags;
}
