/*
 * Wraps one marshalled word that picks a file device. The word is accepted only if it is 0 to 3,
 * whether it comes from a long or from the next word of an UnmarshallContext, and stuffWord writes
 * it back. The static constants name codes 1 to 3, and toString and toInt convert between those
 * codes and their names. M_FileSpec uses the same constants to choose which M_FileDevice_Details
 * subclass follows its device word.
 */
package com.solrilor.nfast.marshall;

public class M_FileDevice implements Marshallable
{
    int value;

    /**
     * Rejects 4 (LIMIT) and every negative value. 0 passes even though no constant names it.
     */
    private static void check(long value) throws MarshallTypeError
    {
        if( value < 0 || value >= 4 )
        {
            throw new MarshallTypeError("M_FileDevice must be >= 0 and < 4");
        }
    }

    public M_FileDevice(long value)
    throws MarshallTypeError
    {
        M_FileDevice.check(value);
        this.value = (int)value;
    }

    /**
     * Leaves value at 0. marshall writes it unchanged, because the range check runs only in the
     * other constructors.
     */
    public M_FileDevice()
    {
    }

    public M_FileDevice(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long value = ctx.pullWord();

        // The word is checked while still a long, before the int cast, so a large word cannot wrap
        // into the legal range.
        M_FileDevice.check(value);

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

    public static final int PhysToken = 1;
    public static final int NVMem = 2;
    public static final int NVMemPersist = 3;

    public static final int LIMIT = 4;

    /**
     * Codes with no name, including 0 and anything out of range, fall through to "???".
     */
    public static String toString(long value)
    {
        switch((int)value)
        {
        case PhysToken: return "PhysToken";
        case NVMem: return "NVMem";
        case NVMemPersist: return "NVMemPersist";

        }

        return "???";
    }

    /**
     * Needs an exact, case-sensitive match. Any other name returns -1, which check would reject.
     */
    public static int toInt(String str) {
        if (str.compareTo("PhysToken")== 0) return PhysToken;
        if (str.compareTo("NVMem")== 0) return NVMem;
        if (str.compareTo("NVMemPersist")== 0) return NVMemPersist;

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
        // Always throws, so a null device can never be written.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
        throw new NullPointerException();
    }
}
