/*
 * Wraps a word-sized flags value that is validated when built or unmarshalled, written back as one
 * word, and compared, hashed and cloned through MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_UserFlashTable_flags implements Marshallable {

    public static final long FLAGS    = 0x00000000L;
    public static final long RESERVED = 0xFFFF0000L;
    public static final long PRESENT  = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // FLAGS is zero, so ~FLAGS has every bit set and any nonzero value, such as 0x1, is
        // rejected; only 0 passes.
        if(f < FLAGS || (f & (~FLAGS)) != 0)
            throw new MarshallTypeError("M_UserFlashTable_flags contains unrecognized flags");
    }

    public M_UserFlashTable_flags(long f) throws MarshallTypeError
    {
        check(f); value=f;
    }

    /**
     * Skips check and leaves value at its default of zero.
     */
    public M_UserFlashTable_flags() { }

    public M_UserFlashTable_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
    {
        long f=uctx.pullWord();
        // Validating before the assignment means a rejected word makes the constructor throw
        // without storing it.
        check(f);
        value=f;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.println(toString(value));
    }

    public static String toString(long val)
    {
    // With only a default branch, every value prints as ???.
    switch((int)val){
            default:           return "???";
    }}

    public static int toInt(String str)
    {
        // No names are mapped, so any string gives -1.
        return -1;
    }

    @Override
    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this,obj);
    }

    @Override
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        // No null encoding exists; marshalling a null value always throws.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
