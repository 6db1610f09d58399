/*
 * Holds a blob guts type tag, CryptBlock (0) or Pointer (1), as an int marshalled as one word. The
 * long and UnmarshallContext constructors reject anything outside 0 and 1 before narrowing, and
 * the no-argument constructor leaves value at 0, which reads as CryptBlock. toString and toInt
 * convert between code and name, giving "???" and -1 for unknown input.
 */
package com.solrilor.nfast.marshall;

public class M_BlobGutsType implements Marshallable
{
    public static final int CryptBlock=0;
    public static final int Pointer=1;
    public static final int LIMIT=2;
    int value;
    private static final void check(long arg)
    throws MarshallTypeError {
        // The bound matches LIMIT, so 2 throws and 1 passes.
        if ((!((arg>=0) && (arg<2)))) {
            throw new MarshallTypeError("M_BlobGutsType must be >= 0 and < 2");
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
        // toString has no range check, so 4294967296 narrows to 0 and prints "CryptBlock".
        switch ((int)value) {
        case CryptBlock:
            return "CryptBlock";
        case Pointer:
            return "Pointer";
        default:
            return "???";
        }
    }
    public static int toInt(String str) {
        // Matching is exact and case-sensitive, so "pointer" returns -1.
        if ((str.compareTo("CryptBlock")==0)) {
            return CryptBlock;
        }
        if ((str.compareTo("Pointer")==0)) {
            return Pointer;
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
       // Always throws, so a null tag of this type cannot be marshalled.
       throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext printoutContext) {
       throw new NullPointerException();
    }
    public M_BlobGutsType(long arg) throws MarshallTypeError {
        check(arg);
        value=(int)arg;
    }
    public M_BlobGutsType() {}
    public M_BlobGutsType(UnmarshallContext uc)
    throws UnmarshallNoDataLeft, MarshallTypeError {
        long arg=uc.pullWord();
        // The check runs on the whole word, so a value is rejected before the int cast can wrap it
        // into range.
        check(arg);
        {
            value=(int)arg;
        }
    }
}
