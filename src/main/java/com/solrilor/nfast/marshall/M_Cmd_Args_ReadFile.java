package com.solrilor.nfast.marshall;

/**
 * Class for representing M_Cmd_Args_ReadFile
 */
public class M_Cmd_Args_ReadFile extends M_Cmd_Args
    implements Marshallable
{
    public long flags;
    public M_PhysToken token;
    public M_FileInfo file;

    /* Constructors */
    /**
     * Default constructor for M_Cmd_Args_ReadFile
     */
    public M_Cmd_Args_ReadFile() {}
    
    /**
     * Unmarshall M_Cmd_Args_ReadFile from a UnmarshallContext
     *
     * This constructor reads a network transfer representation of the object
     * from the network.  If the next item from the network does matches the
     * unmarshalling type, then this constructor returns a new object.
     * @param uctx the UnmarshallContext from which to unmarshall
     * @exception UnmarshallNoDataLeft if there is no data to unmarshall and this isn't optional or a variant
     * @exception MarshallTypeError if the next item in the UnmarshallContext is not of the expected type
     */
    public M_Cmd_Args_ReadFile(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // Only the upper sixteen bits (0xffff0000) are allowed, and any low bit throws.
        if(this.flags<0 ||(this.flags&~((((long)0xffff0000L))))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_ReadFile"+
            					" contains unrecognized flags");
        // token and file follow flags on the wire in this order.
        this.token = new M_PhysToken(uctx);
        this.file = new M_FileInfo(uctx);
    }
    
    /**
     * Constructor for M_Cmd_Args_ReadFile
     * @param flags
     *      Bitmap indicating which fields are valid in this struct
     * @param token
     * @param file
     */
    public M_Cmd_Args_ReadFile(long flags, M_PhysToken token, M_FileInfo file)
    {
        this();
        this.flags = flags;
        this.token = token;
        this.file = file;
    }

    /* Marshalling methods */

    /**
     * Network-marshall a M_Cmd_Args_ReadFile to an MarshallContext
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
     * Network-marshall a M_Cmd_Args_ReadFile to an MarshallContext 
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @param lastVariant the preceding variant tag, needed when marshalling a variant.
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx, int lastVariant)
         throws MarshallTypeError
    {
        if(lastVariant!=-1 && lastVariant!=0x26)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ReadFile"+
            					", tag not legal value (got "+lastVariant+")");
        }

        // This check runs before anything is written, so a bad flags value leaves mctx untouched.
        if(this.flags<0 ||(this.flags&~((((long)0xffff0000L))))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_ReadFile"+
            					" contains unrecognized flags");
        mctx.stuffWord(this.flags);
        // token and file are required. A null token throws after flags has already been written.
        if(null==this.token)
        {
            throw new MarshallTypeError("Field token of "
            					+"M_Cmd_Args_ReadFile"
            					+" must not be null");
        }
        else
        {
            this.token.marshall(mctx);
        }
        if(null==this.file)
        {
            throw new MarshallTypeError("Field file of "
            					+"M_Cmd_Args_ReadFile"
            					+" must not be null");
        }
        else
        {
            this.file.marshall(mctx);
        }
    }

    /* Printout methods */
    /**
     * Internal method to quickly print out the contents of a M_Cmd_Args_ReadFile
     *
     * @param pctx the PrintoutContext which specifies the text formatting methods to use.
     */
    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".token");
        // token and file are printed with no null check, so a null one throws
        // NullPointerException.
        this.token.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".file");
        this.file.printout(pctx);
        pctx.popIndent();
    }

    /**
     * Checks whether two instances of M_Cmd_Args_ReadFile contain the same binary data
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

    /** Convenience function to deal with nullable _Cmd_Args_ReadFiles */
    public static void marshallNull(MarshallContext m)
    		throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    /** Convenience function to deal with nullable _Cmd_Args_ReadFiles */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }



}
