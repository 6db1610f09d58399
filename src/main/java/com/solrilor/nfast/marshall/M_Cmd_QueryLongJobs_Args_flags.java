/*
 * Wraps a flags word for a long-jobs query argument, validating it against the permitted mask
 * whether built from a long or pulled from an unmarshall context, then writing it back as one
 * word. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_QueryLongJobs_Args_flags implements Marshallable {
    public static final long FLAGS = 0L;
    public static final long RESERVED = 0xFFFF0000L;
    public static final long PRESENT = 0L;

    long value;

    private static void check(long flags) throws MarshallTypeError {
        // FLAGS is zero, so ~FLAGS covers every bit and any nonzero value, such as 1, is rejected;
        // only 0 passes.
        if (flags < 0L || (flags & ~FLAGS) != 0L) {
            throw new MarshallTypeError("M_Cmd_QueryLongJobs_Args_flags contains unrecognized flags");
        }
    }

    public M_Cmd_QueryLongJobs_Args_flags(long value) throws MarshallTypeError {
        check(value);
        this.value = value;
    }

    /**
     * Leaves value at its default of zero, which check accepts.
     */
    public M_Cmd_QueryLongJobs_Args_flags() {
        super();
    }

    public M_Cmd_QueryLongJobs_Args_flags(final UnmarshallContext ctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        final long val = ctx.pullWord();
        // Validating before assignment means a rejected word never reaches the field.
        check(val);
        this.value = val;
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError {
        ctx.stuffWord(value);
    }

    public void printout(final PrintoutContext ctx) {
        ctx.println(toString(value));
    }

    public static String toString(long flags) {
        // With no named cases, every value prints as "???".
        switch ((int)flags) {
        default:
            return "???";
        }
    }

    public static int toInt(String flag_name) {
        // No name is recognised, so any input gives -1.
        return -1;
    }

    public boolean equals(final Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(final MarshallContext ctx)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(final PrintoutContext ctx) {
        throw new NullPointerException();
    }
}

/* EOF */
