/*
 * Holds a reply flags word as a bitmask where only bits 0x1 and 0x2 are accepted, and writes and
 * reads it as a single word through the marshalling contexts. The checked constructor and the
 * unmarshalling constructor both run check before storing, so a value stored by either never
 * carries other bits. toString and toInt map single flag values to and from their names.
 */
package com.solrilor.nfast.marshall;

public class M_Reply_flags implements Marshallable
{
    public static final int f_BignumMSBitFirst = 1;
    public static final int f_BignumMSWordFirst = 2;

    public static final long FLAGS = 0x3L;
    public static final long RESERVED = 0xFFFF0000L;
    public static final long PRESENT = 0x0L;

    long value;

    private static final void check(long v) throws MarshallTypeError
    {
        // Rejects negative values and any bit outside FLAGS: for 4, 4 & ~0x3 is 4, so it throws,
        // while 3 passes.
        if(v < 0 || (v & ~(FLAGS)) != 0)
            throw new MarshallTypeError("M_Reply_flags contains unrecognized flags");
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
        // Only whole values equal to one flag match, so a value of 3, with both bits set, prints
        // "???".
        switch((int)v)
        {
        case f_BignumMSBitFirst:      return "BignumMSBitFirst";
        case f_BignumMSWordFirst:     return "BignumMSWordFirst";
        default:                  return "???";
        }
    }

    public static int toInt(String v)
    {
        if(v.compareTo("BignumMSBitFirst") == 0) return f_BignumMSBitFirst;
        if(v.compareTo("BignumMSWordFirst") == 0) return f_BignumMSWordFirst;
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

    public M_Reply_flags (long value) throws MarshallTypeError
    {
        check(value);
        this.value = value;
    }
    public M_Reply_flags ()
    {
    }

    public M_Reply_flags (UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long value = uc.pullWord();
        check(value);
        this.value = value;
    }
}
