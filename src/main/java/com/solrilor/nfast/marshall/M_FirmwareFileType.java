/*
 * Wraps one firmware file type word, taken from a long or from the next word of an
 * UnmarshallContext and written back with stuffWord. The constants name codes 2 to 4, and toString
 * and toInt convert between those codes and their names. M_FirmwareFileData uses the constants to
 * choose its payload class.
 */
package com.solrilor.nfast.marshall;

/**
 * Code range is 0..4, but only 2 (NFast2), 3 (NFast3) and 4 (TestVectors) are named.
 */
public class M_FirmwareFileType implements Marshallable
{
    int value;

    private static void check(long value) throws MarshallTypeError
    {
        // 4 (TestVectors) is the largest accepted value, and LIMIT itself is rejected.
        if( value < 0 || value >= 5 )
        {
            throw new MarshallTypeError("M_FirmwareFileType must be >= 0 and < 5");
        }
    }

    public M_FirmwareFileType(long value)
    throws MarshallTypeError
    {
        M_FirmwareFileType.check(value);
        this.value = (int)value;
    }

    /**
     * value stays 0, and marshall writes it without any check.
     */
    public M_FirmwareFileType()
    {
    }

    public M_FirmwareFileType(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long value = ctx.pullWord();

        // Checked as a long before the int cast, so a word such as 0x100000003 is rejected instead
        // of wrapping to 3.
        M_FirmwareFileType.check(value);

        this.value = (int)value;
    }

    public void marshall(MarshallContext ctx)
    throws MarshallTypeError
    {
        ctx.stuffWord(this.value);
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.println(toString(value));
    }

    public static final int NFast2 = 2;
    public static final int NFast3 = 3;
    public static final int TestVectors = 4;

    public static final int LIMIT = 5;

    public static String toString(long value)
    {
        switch((int)value)
        {
        case NFast2: return "NFast2";
        case NFast3: return "NFast3";
        case TestVectors: return "TestVectors";

        }

        // Returned for 0, 1 and any value out of range.
        return "???";
    }

    /**
     * Needs an exact, case-sensitive match. Any other name gives -1, which check rejects.
     */
    public static int toInt(String str) {
        if (str.compareTo("NFast2")== 0) return NFast2;
        if (str.compareTo("NFast3")== 0) return NFast3;
        if (str.compareTo("TestVectors")== 0) return TestVectors;

        return -1;
    }


    public boolean equals(Object thatObj)
    {
        return (MarshallContext.equals(this, thatObj));
    }

    public int hashCode()
    {
        return (MarshallContext.hashCode(this));
    }

    public Object clone()
    {
        return (MarshallContext.clone(this));
    }

    public static void marshallNull(MarshallContext ctx)
    throws MarshallTypeError
    {
        // Always throws, so a null type can never be written.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
        throw new NullPointerException();
    }
}
