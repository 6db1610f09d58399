/*
 * Carries the arguments of one command: a flag word, a module number wrapped in M_Word, and a
 * network address. The stream constructor reads them in the order flags, rmodule, addr, and
 * marshall writes them in the same order. The two must stay aligned, or a written message would be
 * read back into the wrong fields. The flag rule here permits bits only within 0xffff0000. The
 * overloaded marshall also checks the tag a caller passes in.
 */
package com.solrilor.nfast.marshall;

/**
    Arguments for AnonymousKnetiHash (command tag 0xA7)
 */

public class M_Cmd_Args_AnonymousKnetiHash extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_Word rmodule;
    public M_NetworkAddress addr;


    public M_Cmd_Args_AnonymousKnetiHash() {
    }

    public M_Cmd_Args_AnonymousKnetiHash(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        // Passes when no bit lies outside 0xffff0000; for example, 0x00010000 passes, while 0x1 or
        // a negative value throws.
        if(!(flags >= 0 && (flags & ~0xffff0000L) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_AnonymousKnetiHash contains unrecognized flags");
        rmodule = new M_Word(uctx);
        addr = new M_NetworkAddress(uctx);
    }

    /**
     * This constructor runs no flag check, so a bad flags value is only caught when marshall runs.
     */
    public M_Cmd_Args_AnonymousKnetiHash(long flags, long rmodule, M_NetworkAddress addr) {
        this();
        this.flags = flags;
        this.rmodule = new M_Word(rmodule);
        this.addr = addr;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    /**
     * __last_tag is -1 for a direct call and must otherwise be 167 (0xA7); any other tag throws
     * before anything is written.
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        if(!(__last_tag == -1 || __last_tag == 167))
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_AnonymousKnetiHash, tag not legal value (got " + __last_tag + ")");

        // Checked again here because flags is public and may have changed after construction.
        if(!(flags >= 0 && (flags & ~0xffff0000L) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_AnonymousKnetiHash contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null rmodule is handed to M_Word.marshallNull rather than rejected here.
        if(rmodule == null)
            M_Word.marshallNull(mctx);
        else
            rmodule.marshall(mctx);
        // addr is required; by the time a null is detected, flags and rmodule have already been
        // written to mctx.
        if(null == addr)
            throw new MarshallTypeError("Field addr of M_Cmd_Args_AnonymousKnetiHash must not be null");
        addr.marshall(mctx);
    }
    /**
     * Prints the fields in marshalling order, nesting each object field under its own indent
     * label.
     */
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".rmodule");
        if(rmodule == null)
            M_Word.printoutNull(pctx);
        else
            rmodule.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".addr");
        addr.printout(pctx);
        pctx.popIndent();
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
    
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError 
	{
		throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx) 
	{
		throw new NullPointerException();
    }
}
