/*
 * Holds the flags word of instantiate-object arguments, whose only defined bit is 0x1, named
 * Class. The checked and unmarshalling constructors reject any other bit before storing, and
 * marshall writes the stored word unchanged. toString and toInt convert between that bit and its
 * name.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_JavaSEECmdInstantiateObject_SEEArgs_flags implements Marshallable
{
    public static final int f_Class = 1;

    public static final long FLAGS = 0x1L;
    public static final long RESERVED = 0xFFFF0000L;
    public static final long PRESENT = 0x0L;

    long value;

    private static final void check(long v) throws MarshallTypeError
    {
        // Accepts only 0 and 1: for 2, 2 & ~0x1 is 2, so it throws.
        if(v < 0 || (v & ~(FLAGS)) != 0)
            throw new MarshallTypeError("M_SEEOpType_JavaSEECmdInstantiateObject_SEEArgs_flags contains unrecognized flags");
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
        // 0 has no name and prints "???", as does any value other than 1.
        switch((int)v)
        {
        case f_Class:         return "Class";
        default:                  return "???";
        }
    }

    public static int toInt(String v)
    {
        // Any string other than exactly "Class" gives -1.
        if(v.compareTo("Class") == 0) return f_Class;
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

    public M_SEEOpType_JavaSEECmdInstantiateObject_SEEArgs_flags (long value) throws MarshallTypeError
    {
        check(value);
        this.value = value;
    }
    /**
     * The default value is 0, which check would accept.
     */
    public M_SEEOpType_JavaSEECmdInstantiateObject_SEEArgs_flags ()
    {
    }

    public M_SEEOpType_JavaSEECmdInstantiateObject_SEEArgs_flags (UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long value = uc.pullWord();
        check(value);
        this.value = value;
    }
}
