package com.solrilor.nfast.marshall;

/**
 * Class for representing M_Cmd_Args_ReReadConfig
 */
public class M_Cmd_Args_ReReadConfig extends M_Cmd_Args
    implements Marshallable
{
    public long flags;
    public M_ASCIIString unused;

    /* Constructors */
    /**
     * Default constructor for M_Cmd_Args_ReReadConfig
     */
    public M_Cmd_Args_ReReadConfig() {}
    
    /**
     * Unmarshall M_Cmd_Args_ReReadConfig from a UnmarshallContext
     *
     * This constructor reads a network transfer representation of the object
     * from the network.  If the next item from the network does matches the
     * unmarshalling type, then this constructor returns a new object.
     * @param uctx the UnmarshallContext from which to unmarshall
     * @exception UnmarshallNoDataLeft if there is no data to unmarshall and this isn't optional or a variant
     * @exception MarshallTypeError if the next item in the UnmarshallContext is not of the expected type
     */
    public M_Cmd_Args_ReReadConfig(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // The allowed mask is 0xffff0001, which is the upper sixteen bits plus ReadNewConfig
        // (0x1). For example, 0x3 fails because bit 0x2 is not in the mask.
        if(this.flags<0 ||(this.flags&~((((long)0xffff0001L))))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_ReReadConfig"+
            					" contains unrecognized flags");
        // unused is always read from the wire, whatever the flags say.
        this.unused = new M_ASCIIString(uctx);
    }
    
    /**
     * Constructor for M_Cmd_Args_ReReadConfig
     * @param flags
     *      Bitmap indicating which fields are valid in this struct
     * @param unused
     */
    public M_Cmd_Args_ReReadConfig(long flags, M_ASCIIString unused)
    {
        this();
        this.flags = flags;
        this.unused = unused;
    }

    /* Marshalling methods */

    /**
     * Network-marshall a M_Cmd_Args_ReReadConfig to an MarshallContext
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
     * Network-marshall a M_Cmd_Args_ReReadConfig to an MarshallContext 
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @param lastVariant the preceding variant tag, needed when marshalling a variant.
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx, int lastVariant)
         throws MarshallTypeError
    {
        // The only tag accepted besides -1 is 0xa4.
        if(lastVariant!=-1 && lastVariant!=0xa4)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ReReadConfig"+
            					", tag not legal value (got "+lastVariant+")");
        }

        // This uses the same mask as unmarshalling, so a value set in code follows the same rule
        // as one read from the wire.
        if(this.flags<0 ||(this.flags&~((((long)0xffff0001L))))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_ReReadConfig"+
            					" contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if(this.unused==null)
            M_ASCIIString.marshallNull(mctx);
        else
            this.unused.marshall(mctx);
    }

    /* Printout methods */
    /**
     * Internal method to quickly print out the contents of a M_Cmd_Args_ReReadConfig
     *
     * @param pctx the PrintoutContext which specifies the text formatting methods to use.
     */
    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // The name of a known bit is printed before the raw number. For example, flags 1 prints
        // ".flags= ReadNewConfig 1".
        if((this.flags&((((long)0x1L))))!=0)
            pctx.print("ReadNewConfig ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".unused");
        if(this.unused==null)
            M_ASCIIString.printoutNull(pctx);
        else
            this.unused.printout(pctx);
        pctx.popIndent();
    }
    /**
     * This must stay equal to the 0x1 bit in the 0xffff0001 mask, or valid flags would be
     * rejected.
     */
    public static final int flags_ReadNewConfig = 0x00000001;

    /**
     * Checks whether two instances of M_Cmd_Args_ReReadConfig contain the same binary data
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

    /** Convenience function to deal with nullable _Cmd_Args_ReReadConfigs */
    public static void marshallNull(MarshallContext m)
    		throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    /** Convenience function to deal with nullable _Cmd_Args_ReReadConfigs */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }



}
