package com.solrilor.nfast.marshall;

/**
 * Flags word with no defined bits, so zero is the only value check accepts; any set bit fails with
 * MarshallTypeError.
 */
public class M_DSMsgType_ModuleRestoredReply_Body_flags implements Marshallable
{

    // no flags
    public static final long FLAGS = 0;
                        
    // the reserved flags
    public static final long RESERVED = 0xffff0000L;

    // the default value which is present
    public static final long PRESENT = 0;

    // the value
    long value;
    
    // check the value
    private static void check(long f) throws MarshallTypeError {
        // With FLAGS zero, ~FLAGS covers every bit, so any nonzero value is rejected; the sign
        // test also rejects negatives.
        if (f < 0 || (f & ~FLAGS) != 0)
            throw new MarshallTypeError("M_DSMsgType_ModuleRestoredReply_Body_flags contains unrecognized flags");
    }
        
    // constructor from word32
    public M_DSMsgType_ModuleRestoredReply_Body_flags(long f) throws MarshallTypeError {
        
        // check the flags don't contain any undefined bits
        check(f);

        // Only a value that passed check is stored; the default constructor leaves value at zero,
        // which also passes.
        value = f;
    }

    // constructor from no data
    public M_DSMsgType_ModuleRestoredReply_Body_flags() {
    }
    
    // constructor from an unmarshall context
    public M_DSMsgType_ModuleRestoredReply_Body_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        
        // pull the flags value
        long f = uctx.pullWord();
        
        // check the flags don't contain any undefined bits
        check(f);

        value = f;
    }
    
    // marshall the class
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        
        // Written as one word, matching the single pullWord the unmarshall constructor reads.
        mctx.stuffWord(value);
        
    }
    
    // printout the class
    public void printout(PrintoutContext pctx) {
        
        pctx.println(toString(value));
    }
    
    // convert from an int to a readable string
    public static String toString(long val) {
        
        // No flags are named, so every value, including zero, prints as "???".
        switch ((int)val) {
        
            default: return "???";
        }
    }

    // convert from a readable string to an int
    public static int toInt(String str) {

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
        // Always throws, so marshalling a missing value of this type fails straight away.
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
    
}
