package com.solrilor.nfast.marshall;

/**
 * Class for representing M_Cmd_Args_ProgrammingBeginChunk
 */
public class M_Cmd_Args_ProgrammingBeginChunk extends M_Cmd_Args
    implements Marshallable
{
    public M_ModuleID module;
    public M_Word index;
    public M_Hash sdhash;
    public M_IV iv;

    /* Constructors */
    /**
     * Default constructor for M_Cmd_Args_ProgrammingBeginChunk
     */
    public M_Cmd_Args_ProgrammingBeginChunk() {}
    
    /**
     * Unmarshall M_Cmd_Args_ProgrammingBeginChunk from a UnmarshallContext
     *
     * This constructor reads a network transfer representation of the object
     * from the network.  If the next item from the network does matches the
     * unmarshalling type, then this constructor returns a new object.
     * @param uctx the UnmarshallContext from which to unmarshall
     * @exception UnmarshallNoDataLeft if there is no data to unmarshall and this isn't optional or a variant
     * @exception MarshallTypeError if the next item in the UnmarshallContext is not of the expected type
     */
    public M_Cmd_Args_ProgrammingBeginChunk(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The fields are read in the order module, index, sdhash, iv, which matches the order
        // marshall writes them.
        this.module = new M_ModuleID(uctx);
        this.index = new M_Word(uctx);
        this.sdhash = new M_Hash(uctx);
        this.iv = new M_IV(uctx);
    }
    
    /**
     * Constructor for M_Cmd_Args_ProgrammingBeginChunk
     * @param module
     * @param index
     *      Word-sized value for this message
     * @param sdhash
     * @param iv
     */
    public M_Cmd_Args_ProgrammingBeginChunk(M_ModuleID module, long index, M_Hash sdhash, M_IV iv)
    {
        this();
        this.module = module;
        // index is always wrapped in a fresh M_Word, so it is not null after this constructor
        // runs.
        this.index = new M_Word(index);
        this.sdhash = sdhash;
        this.iv = iv;
    }

    /* Marshalling methods */

    /**
     * Network-marshall a M_Cmd_Args_ProgrammingBeginChunk to an MarshallContext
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
     * Network-marshall a M_Cmd_Args_ProgrammingBeginChunk to an MarshallContext 
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @param lastVariant the preceding variant tag, needed when marshalling a variant.
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx, int lastVariant)
         throws MarshallTypeError
    {
        // The only tag accepted besides -1 is 0x29.
        if(lastVariant!=-1 && lastVariant!=0x29)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ProgrammingBeginChunk"+
            					", tag not legal value (got "+lastVariant+")");
        }

        if(this.module==null)
            M_ModuleID.marshallNull(mctx);
        else
            this.module.marshall(mctx);
        if(this.index==null)
            M_Word.marshallNull(mctx);
        else
            this.index.marshall(mctx);
        // sdhash and iv are required, and a null one throws MarshallTypeError. By then module and
        // index may already be written into mctx.
        if(null==this.sdhash)
        {
            throw new MarshallTypeError("Field sdhash of "
            					+"M_Cmd_Args_ProgrammingBeginChunk"
            					+" must not be null");
        }
        else
        {
            this.sdhash.marshall(mctx);
        }
        if(null==this.iv)
        {
            throw new MarshallTypeError("Field iv of "
            					+"M_Cmd_Args_ProgrammingBeginChunk"
            					+" must not be null");
        }
        else
        {
            this.iv.marshall(mctx);
        }
    }

    /* Printout methods */
    /**
     * Internal method to quickly print out the contents of a M_Cmd_Args_ProgrammingBeginChunk
     *
     * @param pctx the PrintoutContext which specifies the text formatting methods to use.
     */
    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".module");
        if(this.module==null)
            M_ModuleID.printoutNull(pctx);
        else
            this.module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".index");
        if(this.index==null)
            M_Word.printoutNull(pctx);
        else
            this.index.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".sdhash");
        // Unlike module and index, sdhash and iv have no null guard here, so printing a half-built
        // object throws NullPointerException.
        this.sdhash.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".iv");
        this.iv.printout(pctx);
        pctx.popIndent();
    }

    /**
     * Checks whether two instances of M_Cmd_Args_ProgrammingBeginChunk contain the same binary data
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

    /** Convenience function to deal with nullable _Cmd_Args_ProgrammingBeginChunks */
    public static void marshallNull(MarshallContext m)
    		throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    /** Convenience function to deal with nullable _Cmd_Args_ProgrammingBeginChunks */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }



}
