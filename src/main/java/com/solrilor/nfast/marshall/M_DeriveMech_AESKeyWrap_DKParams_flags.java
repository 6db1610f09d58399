package com.solrilor.nfast.marshall;

/**
 * Flags word whose only defined bit is f_iv (bit 0); check accepts just 0 and 1.
 */
public class M_DeriveMech_AESKeyWrap_DKParams_flags implements Marshallable
{

    // the flags
    public static final int f_iv = 1;
    
    // the flags
    public static final long FLAGS = f_iv;
                        
    // the reserved flags
    public static final long RESERVED = 0xffff0000L;

    // the default value which is present
    public static final long PRESENT = f_iv;

    // the value
    long value;
    
    // check the value
    private static void check(long f) throws MarshallTypeError {
        // ~FLAGS clears bit 0, so any other set bit, including the reserved high half, is
        // rejected; for example 3 fails while 1 passes.
        if (f < 0 || (f & ~FLAGS) != 0)
            throw new MarshallTypeError("M_DeriveMech_AESKeyWrap_DKParams_flags contains unrecognized flags");
    }
        
    // constructor from word32
    public M_DeriveMech_AESKeyWrap_DKParams_flags(long f) throws MarshallTypeError {
        
        // check the flags don't contain any undefined bits
        check(f);

        // The no-argument constructor leaves value at zero, meaning iv is not set, even though
        // PRESENT is f_iv.
        value = f;
    }

    // constructor from no data
    public M_DeriveMech_AESKeyWrap_DKParams_flags() {
    }
    
    // constructor from an unmarshall context
    public M_DeriveMech_AESKeyWrap_DKParams_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        
        // pull the flags value
        long f = uctx.pullWord();
        
        // check the flags don't contain any undefined bits
        check(f);

        value = f;
    }
    
    // marshall the class
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        
        mctx.stuffWord(value);
        
    }
    
    // printout the class
    public void printout(PrintoutContext pctx) {
        
        pctx.println(toString(value));
    }
    
    // convert from an int to a readable string
    public static String toString(long val) {
        
        // Exact matching means only the single value 1 prints as "iv"; 0, meaning no flags, prints
        // as "???".
        switch ((int)val) {
        
            case f_iv: return "iv";
        
            default: return "???";
        }
    }

    // convert from a readable string to an int
    public static int toInt(String str) {

        // Only a single flag name is understood; there is no parsing of combined flags, and an
        // unknown name gives -1.
        if (str.compareTo("iv") == 0) return f_iv;
            
        return -1;

    }

    // check for equality
    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    // generate a hash code
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    // clone ourself
    public Object clone() {
        return MarshallContext.clone(this);
    }

    // dummy's
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        // Always throws, so marshalling a missing flags value fails straight away.
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
    
}
