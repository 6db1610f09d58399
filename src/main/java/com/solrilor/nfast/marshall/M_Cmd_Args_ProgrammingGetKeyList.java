package com.solrilor.nfast.marshall;

/**
 * Class for representing M_Cmd_Args_ProgrammingGetKeyList
 */
public class M_Cmd_Args_ProgrammingGetKeyList extends M_Cmd_Args
    implements Marshallable
{
    public M_ModuleID module;

    /* Constructors */
    /**
     * Default constructor for M_Cmd_Args_ProgrammingGetKeyList
     */
    public M_Cmd_Args_ProgrammingGetKeyList() {}
    
    /**
     * Unmarshall M_Cmd_Args_ProgrammingGetKeyList from a UnmarshallContext
     *
     * This constructor reads a network transfer representation of the object
     * from the network.  If the next item from the network does matches the
     * unmarshalling type, then this constructor returns a new object.
     * @param uctx the UnmarshallContext from which to unmarshall
     * @exception UnmarshallNoDataLeft if there is no data to unmarshall and this isn't optional or a variant
     * @exception MarshallTypeError if the next item in the UnmarshallContext is not of the expected type
     */
    public M_Cmd_Args_ProgrammingGetKeyList(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // module is the only field, so the wire form is just one M_ModuleID.
        this.module = new M_ModuleID(uctx);
    }
    
    /**
     * Constructor for M_Cmd_Args_ProgrammingGetKeyList
     * @param module
     */
    public M_Cmd_Args_ProgrammingGetKeyList(M_ModuleID module)
    {
        this();
        // No check is done here, and a null module only matters when marshalling or printing.
        this.module = module;
    }

    /* Marshalling methods */

    /**
     * Network-marshall a M_Cmd_Args_ProgrammingGetKeyList to an MarshallContext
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
     * Network-marshall a M_Cmd_Args_ProgrammingGetKeyList to an MarshallContext 
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @param lastVariant the preceding variant tag, needed when marshalling a variant.
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx, int lastVariant)
         throws MarshallTypeError
    {
        // The only tag accepted besides -1 is 0x39.
        if(lastVariant!=-1 && lastVariant!=0x39)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ProgrammingGetKeyList"+
            					", tag not legal value (got "+lastVariant+")");
        }

        // A null module goes to M_ModuleID.marshallNull instead of throwing a MarshallTypeError
        // here.
        if(this.module==null)
            M_ModuleID.marshallNull(mctx);
        else
            this.module.marshall(mctx);
    }

    /* Printout methods */
    /**
     * Internal method to quickly print out the contents of a M_Cmd_Args_ProgrammingGetKeyList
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
    }

    /**
     * Checks whether two instances of M_Cmd_Args_ProgrammingGetKeyList contain the same binary data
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

    /** Convenience function to deal with nullable _Cmd_Args_ProgrammingGetKeyLists */
    public static void marshallNull(MarshallContext m)
    		throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    /** Convenience function to deal with nullable _Cmd_Args_ProgrammingGetKeyLists */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }



}
