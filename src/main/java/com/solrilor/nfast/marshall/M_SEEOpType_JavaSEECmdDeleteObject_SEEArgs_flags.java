/*
 * Holds the flags word of delete-object arguments. FLAGS defines no bits here, so the checked and
 * unmarshalling constructors accept only 0. The word is written and read unchanged through the
 * marshalling contexts.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_JavaSEECmdDeleteObject_SEEArgs_flags implements Marshallable
{
    public static final long FLAGS = 0x0L;
    public static final long RESERVED = 0xFFFF0000L;
    public static final long PRESENT = 0x0L;

    long value;

    private static final void check(long v) throws MarshallTypeError
    {
        // With FLAGS zero, ~FLAGS covers every bit, so any nonzero value, such as 1, makes the
        // mask test nonzero and throws.
        if(v < 0 || (v & ~(FLAGS)) != 0)
            throw new MarshallTypeError("M_SEEOpType_JavaSEECmdDeleteObject_SEEArgs_flags contains unrecognized flags");
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError
    {
        mc.stuffWord(value);
    }

    public void printout(PrintoutContext pc)
    {
        pc.println(toString(value));
    }

    public static String toString(long v)
    {
        // No flag names exist, so every value, 0 included, prints "???".
        switch((int)v)
        {
        default:                  return "???";
        }
    }

    public static int toInt(String v)
    {
        // No string maps to a flag here.
        return -1;
    }

    public boolean equals(Object o)
    {
        return MarshallContext.equals(this,o);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext mc) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext mc)
    {
        throw new NullPointerException();
    }

    public M_SEEOpType_JavaSEECmdDeleteObject_SEEArgs_flags (long value) throws MarshallTypeError
    {
        check(value);
        this.value = value;
    }
    /**
     * Leaves value at 0, the only value check accepts.
     */
    public M_SEEOpType_JavaSEECmdDeleteObject_SEEArgs_flags ()
    {
    }

    public M_SEEOpType_JavaSEECmdDeleteObject_SEEArgs_flags (UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long value = uc.pullWord();
        check(value);
        this.value = value;
    }
}
