package com.solrilor.nfast.marshall;

/**
 * Semantic type for specifying whether a certificate is a single signature cert or a SEE cert.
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
public class M_CertType implements Marshallable
{
    /**
     * Accepts only 0 to 3, so every decoded or constructed value names one of the four constants
     * below; 4 (LIMIT) is rejected.
     */
    static private void
    check(long number) throws MarshallTypeError
    {
        if ( number < 0L || number >= 4L )
            throw new MarshallTypeError("M_CertType must be >= 0 and < 4");
    }

    /**
     * Defaults to 0 (Invalid) when the no-argument constructor is used, since that constructor
     * skips the range check.
     */
    int value;

    public static final int Invalid = 0;
    public static final int SigningKey = 1;
    public static final int SingleCert = 2;
    public static final int SEECert = 3;
    public static final int LIMIT = 4;

    public M_CertType(long number) throws MarshallTypeError
    {
        check(number);
        // The cast cannot truncate because check has already bounded the value to 0..3.
        value = (int)number;
    }

    public M_CertType()
    {
    }

    public
    M_CertType(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,
               MarshallTypeError
    {
        // Words from the stream are range-checked before use, so an out-of-range value raises
        // MarshallTypeError instead of producing an unnamed type.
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
        // Casting to int before the switch means a long beyond the int range can wrap onto a valid
        // constant; other unknown values print as "???".
        switch ((int)val) {
        case Invalid: return "Invalid";
        case SigningKey: return "SigningKey";
        case SingleCert: return "SingleCert";
        case SEECert: return "SEECert";
         default: return "???";
        }
    }

    /**
     * Matches names exactly and case-sensitively; any other string, including "LIMIT", yields -1.
     * A null string throws.
     */
    static public int
    toInt(String str)
    {
        if ( (str.compareTo("Invalid")) == 0 )
        {
            return 0;
        }
        if ( (str.compareTo("SigningKey")) == 0 )
        {
            return 1;
        }
        if ( (str.compareTo("SingleCert")) == 0 )
        {
            return 2;
        }
        if ( (str.compareTo("SEECert")) == 0 )
        {
            return 3;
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
