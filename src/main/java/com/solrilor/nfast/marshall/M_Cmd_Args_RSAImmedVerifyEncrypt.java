package com.solrilor.nfast.marshall;

/**
 * Class for representing M_Cmd_Args_RSAImmedVerifyEncrypt
 */
public class M_Cmd_Args_RSAImmedVerifyEncrypt extends M_Cmd_Args
    implements Marshallable
{
    public M_Bignum m;
    public M_Bignum k_e;
    public M_Bignum k_n;

    /* Constructors */
    /**
     * Default constructor for M_Cmd_Args_RSAImmedVerifyEncrypt
     */
    public M_Cmd_Args_RSAImmedVerifyEncrypt() {}
    
    /**
     * Unmarshall M_Cmd_Args_RSAImmedVerifyEncrypt from a UnmarshallContext
     *
     * This constructor reads a network transfer representation of the object
     * from the network.  If the next item from the network does matches the
     * unmarshalling type, then this constructor returns a new object.
     * @param uctx the UnmarshallContext from which to unmarshall
     * @exception UnmarshallNoDataLeft if there is no data to unmarshall and this isn't optional or a variant
     * @exception MarshallTypeError if the next item in the UnmarshallContext is not of the expected type
     */
    public M_Cmd_Args_RSAImmedVerifyEncrypt(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The three bignums are read in the order m, k_e, k_n, and marshall writes them in that
        // same order. Swapping two of them would change how the peer reads the fields.
        this.m = new M_Bignum(uctx);
        this.k_e = new M_Bignum(uctx);
        this.k_n = new M_Bignum(uctx);
    }
    
    /**
     * Constructor for M_Cmd_Args_RSAImmedVerifyEncrypt
     * @param m
     * @param k_e
     * @param k_n
     */
    public M_Cmd_Args_RSAImmedVerifyEncrypt(M_Bignum m, M_Bignum k_e, M_Bignum k_n)
    {
        // The references are stored as given, and nothing here checks that they are non-null or
        // related to each other.
        this();
        this.m = m;
        this.k_e = k_e;
        this.k_n = k_n;
    }

    /* Marshalling methods */

    /**
     * Network-marshall a M_Cmd_Args_RSAImmedVerifyEncrypt to an MarshallContext
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx)
         throws MarshallTypeError
    {
        /* overloaded 2-parameter marshall to call with -1 "don't care" lastVariant */
        marshall(mctx, -1);
    }

    /**
     * Network-marshall a M_Cmd_Args_RSAImmedVerifyEncrypt to an MarshallContext 
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @param lastVariant the preceding variant tag, needed when marshalling a variant.
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx, int lastVariant)
         throws MarshallTypeError
    {
        // The only tag accepted besides -1 is 0x4f.
        if(lastVariant!=-1 && lastVariant!=0x4f)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_RSAImmedVerifyEncrypt"+
            					", tag not legal value (got "+lastVariant+")");
        }

        // Each null bignum is handed to M_Bignum.marshallNull, so a null field does not throw
        // here.
        if(this.m==null)
            M_Bignum.marshallNull(mctx);
        else
            this.m.marshall(mctx);
        if(this.k_e==null)
            M_Bignum.marshallNull(mctx);
        else
            this.k_e.marshall(mctx);
        if(this.k_n==null)
            M_Bignum.marshallNull(mctx);
        else
            this.k_n.marshall(mctx);
    }

    /* Printout methods */
    /**
     * Internal method to quickly print out the contents of a M_Cmd_Args_RSAImmedVerifyEncrypt
     *
     * @param pctx the PrintoutContext which specifies the text formatting methods to use.
     */
    public void printout(PrintoutContext pctx)
    {
        // Every field is null-guarded when printed, so a default-built object prints without a
        // NullPointerException here.
        pctx.pushIndent(".m");
        if(this.m==null)
            M_Bignum.printoutNull(pctx);
        else
            this.m.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".k_e");
        if(this.k_e==null)
            M_Bignum.printoutNull(pctx);
        else
            this.k_e.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".k_n");
        if(this.k_n==null)
            M_Bignum.printoutNull(pctx);
        else
            this.k_n.printout(pctx);
        pctx.popIndent();
    }

    /**
     * Checks whether two instances of M_Cmd_Args_RSAImmedVerifyEncrypt contain the same binary data
     * @param obj
     *      The object to compare this object against
     */
    public boolean equals(Object obj)
    {
        return(MarshallContext.equals(this, obj));
    }

    /**
     * Returns a hash code value for the object.
     */
    public int hashCode()
    {
        return(MarshallContext.hashCode(this));
    }

    /**
     * Creates and returns a copy of this object.
     */
    public Object clone()
    {
	    return(MarshallContext.clone(this));
    }

    /** Convenience function to deal with nullable _Cmd_Args_RSAImmedVerifyEncrypts */
    public static void marshallNull(MarshallContext m)
    		throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    /** Convenience function to deal with nullable _Cmd_Args_RSAImmedVerifyEncrypts */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }



}
