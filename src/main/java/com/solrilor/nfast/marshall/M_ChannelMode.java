package com.solrilor.nfast.marshall;

/**
 * Semantic type for specifying whether a channel is for encrypt, decrypt, signing or verifying.
 *
 *    * syntax: LIMIT
 *    * syntax: marshall
 *    * syntax: marshallNull
 *    * syntax: printout
 *    * syntax: printoutNull
 *    * syntax: toInt
 * 
 * @see com.solrilor.nfast.marshall.Marshallable
 */
public class M_ChannelMode implements Marshallable
{
    /**
     * Accepts 0 to 4. 0 passes even though no constant is named for it, and it prints as "???".
     */
    static private void
    check(long number) throws MarshallTypeError
    {
        if ( number < 0L || number >= 5L )
            throw new MarshallTypeError("M_ChannelMode must be >= 0 and < 5");
    }

    /**
     * Defaults to 0 with the no-argument constructor, which is not one of the named modes.
     */
    int value;

    public static final int Encrypt = 1;
    public static final int Decrypt = 2;
    public static final int Sign = 3;
    public static final int Verify = 4;
    public static final int LIMIT = 5;

    public M_ChannelMode(long number) throws MarshallTypeError
    {
        check(number);
        value = (int)number;
    }

    public M_ChannelMode()
    {
    }

    public
    M_ChannelMode(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,
               MarshallTypeError
    {
        // Range-checked before the cast, so values outside 0..4 from the stream throw
        // MarshallTypeError.
        long number = uctx.pullWord();
        check(number);
        value = (int)number;
    }

    public void
    marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        mctx.stuffWord(value);
    }

    public void
    printout(PrintoutContext pctx)
    {
        pctx.println(toString(value));
    }

    static public String
    toString(long val)
    {
        // The long is cast to int, so huge values can wrap onto a listed mode; 0 and other unknown
        // values print as "???".
        switch ((int)val) {
        case Encrypt: return "Encrypt";
        case Decrypt: return "Decrypt";
        case Sign: return "Sign";
        case Verify: return "Verify";
         default: return "???";
        }
    }

    /**
     * Exact, case-sensitive match; unknown names return -1, which check would reject, and a null
     * string throws.
     */
    static public int
    toInt(String str)
    {
        if ( (str.compareTo("Encrypt")) == 0 )
        {
            return 1;
        }
        if ( (str.compareTo("Decrypt")) == 0 )
        {
            return 2;
        }
        if ( (str.compareTo("Sign")) == 0 )
        {
            return 3;
        }
        if ( (str.compareTo("Verify")) == 0 )
        {
            return 4;
        }
        return -1;
    }

    public boolean
    equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object
    clone() { return MarshallContext.clone(this); }

    static public void
    marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        // you appear to have called marshallNull on a Marshallable semantic type
        // I cannot do this.
        throw new NullPointerException();
    }

    static public void
    printoutNull(PrintoutContext p)
    {
        // you appear to have called printoutNull on a Marshallable semantic type
        // I cannot do this.
        throw new NullPointerException();
    }
}
