package com.solrilor.nfast.marshall;

/**
 * Class for representing M_Cmd_Args_NewClient
 */
public class M_Cmd_Args_NewClient extends M_Cmd_Args
    implements Marshallable
{
    public long flags;

    /* Constructors */
    /**
     * Default constructor for M_Cmd_Args_NewClient
     */
    public M_Cmd_Args_NewClient() {}
    
    /**
     * Unmarshall M_Cmd_Args_NewClient from a UnmarshallContext
     *
     * This constructor reads a network transfer representation of the object
     * from the network.  If the next item from the network does matches the
     * unmarshalling type, then this constructor returns a new object.
     * @param uctx the UnmarshallContext from which to unmarshall
     * @exception UnmarshallNoDataLeft if there is no data to unmarshall and this isn't optional or a variant
     * @exception MarshallTypeError if the next item in the UnmarshallContext is not of the expected type
     */
    public M_Cmd_Args_NewClient(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Reads the flags word first, since a later field can only be read correctly once the
        // flags are known to be valid.
        this.flags = uctx.pullWord();
        // The allowed mask is zero, so any set bit is rejected. For example, flags 0x1 gives 0x1 &
        // ~0 = 0x1, which is not zero and throws.
        if(this.flags<0 ||(this.flags&~(0))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_NewClient"+
            					" contains unrecognized flags");
    }
    
    /**
     * Constructor for M_Cmd_Args_NewClient
     * @param flags
     *      Bitmap indicating which fields are valid in this struct
     */
    public M_Cmd_Args_NewClient(long flags)
    {
        this();
        // The default constructor sets no fields, so flags is the only state and is not checked
        // until marshalling.
        this.flags = flags;
    }

    /* Marshalling methods */

    /**
     * Network-marshall a M_Cmd_Args_NewClient to an MarshallContext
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
     * Network-marshall a M_Cmd_Args_NewClient to an MarshallContext 
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @param lastVariant the preceding variant tag, needed when marshalling a variant.
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx, int lastVariant)
         throws MarshallTypeError
    {
        // Only -1 (no enclosing variant) or the tag 0x15 may lead this struct, and any other tag
        // is refused before anything is written.
        if(lastVariant!=-1 && lastVariant!=0x15)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_NewClient"+
            					", tag not legal value (got "+lastVariant+")");
        }

        // This repeats the unmarshalling check, so a value set through the public field or the
        // constructor cannot reach the wire with an unknown bit.
        if(this.flags<0 ||(this.flags&~(0))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_NewClient"+
            					" contains unrecognized flags");
        mctx.stuffWord(this.flags);
    }

    /* Printout methods */
    /**
     * Internal method to quickly print out the contents of a M_Cmd_Args_NewClient
     *
     * @param pctx the PrintoutContext which specifies the text formatting methods to use.
     */
    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
    }

    /**
     * Checks whether two instances of M_Cmd_Args_NewClient contain the same binary data
     * @param obj
     *      The object to compare this object against
     */
    public boolean equals(Object obj)
    {
        // Equality, hashing and copying all go through MarshallContext, so they follow the
        // marshalled fields rather than object identity.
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

    /** Convenience function to deal with nullable _Cmd_Args_NewClients */
    public static void marshallNull(MarshallContext m)
    		throws MarshallTypeError
    {
        // A null NewClient cannot be written, so this always throws instead of writing a
        // placeholder.
        throw new NullPointerException();
    }
    /** Convenience function to deal with nullable _Cmd_Args_NewClients */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }



}
