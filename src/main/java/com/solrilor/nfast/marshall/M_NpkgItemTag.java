/*
 * Names the item tag values used by M_NpkgItem and maps between each number and its name. An
 * instance wraps one tag word and writes it back unchanged. The word is checked against the range
 * [0, LIMIT) when it is built from a number or read from an UnmarshallContext. toString and toInt
 * are static lookups over the same eleven values, working in opposite directions.
 */
package com.solrilor.nfast.marshall;

public class M_NpkgItemTag implements Marshallable
{
    public static final int Info = 0x00000001;
    public static final int Filename = 0x00000002;
    public static final int KeyData = 0x00000003;
    public static final int ContentHash = 0x00000065;
    public static final int ContentSignature = 0x00000066;
    public static final int PrimaryFITImageSignature = 0x00000067;
    public static final int RecoveryFITImageSignature = 0x00000068;
    public static final int EncryptedContentHeader = 0x000000C9;
    public static final int PlainContentHeader = 0x000000CA;
    /**
     * EndRecord is the tag that M_NpkgItem treats as carrying no payload.
     */
    public static final int EndRecord = 0x0000FFFF;
    public static final int StartRecord = 0x676B704E;
    /**
     * Exclusive upper bound of valid tags, equal to StartRecord + 1 and to the 1735094351 used in
     * every range check.
     */
    public static final int LIMIT = 0x676B704F;
    /**
     * Holds the checked tag. The no-argument constructor leaves it at 0, which is not a named tag.
     */
    int value;
    private static void check (long e) throws MarshallTypeError 
    {
        if (e >= 0L && e < 1735094351L)
            return;
        throw new MarshallTypeError ("M_NpkgItemTag must be >= 0 and < 1735094351");
    }
    /**
     * Because check passes only values below LIMIT, the int cast keeps the value intact.
     */
    public M_NpkgItemTag (long e) throws MarshallTypeError
    {
        check (e);
        value = (int) e;
    }
    public M_NpkgItemTag () {} 
    public M_NpkgItemTag (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        long e = uctx.pullWord ();
        check (e);
        value = (int) e;
    }
    /**
     * Writes value without re-checking it, relying on the constructors to have done so.
     */
    public void marshall (MarshallContext mctx) throws MarshallTypeError 
    {
        mctx.stuffWord (value);
    }
    public void printout (PrintoutContext pctx)
    {
        pctx.println (toString (value));
    }
    
    /**
     * Switches on the low 32 bits of val. Any value without a case, such as 0 or 4, yields "???".
     */
    public static String toString (long val)
    {
        switch ((int) val)
        {
        case 0x00000001: return "Info";
        case 0x00000002: return "Filename";
        case 0x00000003: return "KeyData";
        case 0x00000065: return "ContentHash";
        case 0x00000066: return "ContentSignature";
        case 0x00000067: return "PrimaryFITImageSignature";
        case 0x00000068: return "RecoveryFITImageSignature";
        case 0x000000C9: return "EncryptedContentHeader";
        case 0x000000CA: return "PlainContentHeader";
        case 0x0000FFFF: return "EndRecord";
        case 0x676B704E: return "StartRecord";
        }; return "???";
    }
    
    /**
     * Exact, case-sensitive match against the names that toString returns. Any other string gives
     * -1, which is outside the valid tag range, and a null str throws NullPointerException.
     */
    public static int toInt (String str)
    {
        if (str.compareTo ("Info") == 0)
            return 0x00000001;
        if (str.compareTo ("Filename") == 0)
            return 0x00000002;
        if (str.compareTo ("KeyData") == 0)
            return 0x00000003;
        if (str.compareTo ("ContentHash") == 0)
            return 0x00000065;
        if (str.compareTo ("ContentSignature") == 0)
            return 0x00000066;
        if (str.compareTo ("PrimaryFITImageSignature") == 0)
            return 0x00000067;
        if (str.compareTo ("RecoveryFITImageSignature") == 0)
            return 0x00000068;
        if (str.compareTo ("EncryptedContentHeader") == 0)
            return 0x000000C9;
        if (str.compareTo ("PlainContentHeader") == 0)
            return 0x000000CA;
        if (str.compareTo ("EndRecord") == 0)
            return 0x0000FFFF;
        if (str.compareTo ("StartRecord") == 0)
            return 0x676B704E;
        return -1;
    }
    public boolean equals( Object obj )
    {
        return MarshallContext.equals (this, obj);
    }
    public int hashCode()
    {
        return MarshallContext.hashCode (this);
    }
    
    public Object clone ()
    {
        return MarshallContext.clone (this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException (); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException (); }
}
