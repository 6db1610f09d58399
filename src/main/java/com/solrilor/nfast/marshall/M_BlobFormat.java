/*
 * Holds a blob format tag as an int and carries it as one marshalled word. The long and
 * UnmarshallContext constructors run check before narrowing to int, while the no-argument
 * constructor leaves value at 0 unchecked. marshall writes value with stuffWord, printout prints
 * its name through toString, and toInt maps a name back to its code; equals, hashCode and clone
 * delegate to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * Enum-like wrapper for a blob format tag, marshalled as a single word. Only 5 to 9 have names,
 * but check accepts any value from 0 to 9.
 */
public class M_BlobFormat implements Marshallable
{
    public static final int Module=5;
    public static final int Token=6;
    public static final int Direct=7;
    public static final int Indirect=8;
    public static final int UserKey=9;
    public static final int LIMIT=10;
    int value;
    /**
     * Rejects values outside 0 to 9, including negative words, before they are narrowed to int.
     */
    private static final void check(long arg)
    throws MarshallTypeError {
        if ((!((arg>=0) && (arg<10)))) {
            throw new MarshallTypeError("M_BlobFormat must be >= 0 and < 10");
        }
    }
    public void marshall(MarshallContext mc)
    throws MarshallTypeError {
        mc.stuffWord(value);
    }
    public void printout(PrintoutContext printoutContext) {
        printoutContext.println(toString(value));
    }
    public static String toString(long value) {
        // Codes 0 to 4 pass check but have no case, so toString(3) returns "???".
        switch ((int)value) {
        case Module:
            return "Module";
        case Token:
            return "Token";
        case Direct:
            return "Direct";
        case Indirect:
            return "Indirect";
        case UserKey:
            return "UserKey";
        default:
            return "???";
        }
    }
    public static int toInt(String str) {
        // compareTo equal to zero means an exact, case-sensitive match, so "module" gives -1, and
        // a null str throws NullPointerException.
        if ((str.compareTo("Module")==0)) {
            return Module;
        }
        if ((str.compareTo("Token")==0)) {
            return Token;
        }
        if ((str.compareTo("Direct")==0)) {
            return Direct;
        }
        if ((str.compareTo("Indirect")==0)) {
            return Indirect;
        }
        if ((str.compareTo("UserKey")==0)) {
            return UserKey;
        }
        return -1;
    }
    public boolean equals(Object arg0) {
        return MarshallContext.equals(this, arg0);
    }
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }
    public Object clone() {
        return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext mc)
    throws MarshallTypeError {
       // Always throws, so a null tag of this type can never be marshalled or printed.
       throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext printoutContext) {
       throw new NullPointerException();
    }
    public M_BlobFormat(long arg) throws MarshallTypeError {
        check(arg);
        value=(int)arg;
    }
    /**
     * Leaves value at 0, which has no name, so printout shows "???".
     */
    public M_BlobFormat() {}
    public M_BlobFormat(UnmarshallContext uc)
    throws UnmarshallNoDataLeft, MarshallTypeError {
        long arg=uc.pullWord();
        // Checking the full word before the cast rejects 4294967301 instead of letting it narrow
        // to 5.
        check(arg);
        {
            value=(int)arg;
        }
    }
}
