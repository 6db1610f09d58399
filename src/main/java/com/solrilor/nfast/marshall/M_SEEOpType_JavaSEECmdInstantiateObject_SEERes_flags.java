/*
 * Holds the flags word of an instantiate-object result, with a single defined bit 0x1 named
 * exception. Values that reach it through the checked or unmarshalling constructor are limited to
 * 0 or 1 by check. marshall writes the word unchanged, and toString and toInt map that bit to and
 * from its name.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_JavaSEECmdInstantiateObject_SEERes_flags implements Marshallable
{
    public static final int f_exception = 1;

    public static final long FLAGS = 0x1L;
    public static final long RESERVED = 0xFFFF0000L;
    public static final long PRESENT = 0x1L;

    long value;

    private static final void check(long v) throws MarshallTypeError
    {
        // Negative input fails the first test; a word such as 0x10000 fails the mask test because
        // 0x10000 & ~0x1 is nonzero.
        if(v < 0 || (v & ~(FLAGS)) != 0)
            throw new MarshallTypeError("M_SEEOpType_JavaSEECmdInstantiateObject_SEERes_flags contains unrecognized flags");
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
        // Only 1 prints as "exception"; 0 prints "???".
        switch((int)v)
        {
        case f_exception:         return "exception";
        default:                  return "???";
        }
    }

    public static int toInt(String v)
    {
        // Returns 1 for exactly "exception" and -1 for any other string.
        if(v.compareTo("exception") == 0) return f_exception;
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

    public M_SEEOpType_JavaSEECmdInstantiateObject_SEERes_flags (long value) throws MarshallTypeError
    {
        check(value);
        this.value = value;
    }
    public M_SEEOpType_JavaSEECmdInstantiateObject_SEERes_flags ()
    {
    }

    public M_SEEOpType_JavaSEECmdInstantiateObject_SEERes_flags (UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // check runs before assignment, so a rejected word never reaches value.
        long value = uc.pullWord();
        check(value);
        this.value = value;
    }
}
