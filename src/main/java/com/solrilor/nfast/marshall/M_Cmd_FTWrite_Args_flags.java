/*
 * Wraps a command flag word whose only recognized bit is EOF. The word is validated when an
 * instance is built from a long or read from an unmarshall stream, written back as a single word,
 * and printed by name. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTWrite_Args_flags
    implements Marshallable
{
    public static final int f_EOF=0x1;
    public static final long FLAGS=0x1;
    public static final long RESERVED=0xffff0000L;

    public static final long PRESENT=0;

    long value;

    private static final void check(long flags)
        throws MarshallTypeError
    {
        // Rejects negative values and any bit outside FLAGS; for example 0x3 fails because 0x2
        // survives the mask, while 0 and 0x1 pass.
        if (flags<0 || ((flags&~FLAGS)!=0))
            throw new MarshallTypeError("M_Cmd_FTWrite_Args_flags contains unrecognized flags");
    }

    public void marshall(MarshallContext ctx)
        throws MarshallTypeError
    {
        ctx.stuffWord(value);
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.println(toString(value));
    }

    public static String toString(long value)
    {
        // Matches the whole value rather than single bits, so 0 prints as ??? and only exactly 1
        // prints EOF.
        switch ((int)value) {
        case f_EOF:
            return "EOF";
        default:
            return "???";
        }
    }

    public static int toInt(String name)
        
    {
        if ((name.compareTo("EOF"))==0)
            return f_EOF;
        // Any other name yields -1, including lower-case eof, because compareTo is case-sensitive.
        return -1;
    }

    public boolean equals(Object o)
    {
        return MarshallContext.equals(this,o);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext ctx)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
        throw new NullPointerException();
    }

    public M_Cmd_FTWrite_Args_flags(long value)
        throws MarshallTypeError
    {
        check(value);
        this.value=value;
    }

    /**
     * Leaves value at 0 without calling check, which passes for 0 anyway.
     */
    public M_Cmd_FTWrite_Args_flags()
    {
    }

    public M_Cmd_FTWrite_Args_flags(UnmarshallContext ctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Checked before assignment, so an unrecognized word from the stream throws and no
        // instance is built.
        long value=ctx.pullWord();
        check(value);
        this.value=value;
    }

}
