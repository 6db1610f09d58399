package com.solrilor.nfast.marshall;

/**
 * Class for representing M_Cmd_Args_PauseForNotifications
 */
public class M_Cmd_Args_PauseForNotifications extends M_Cmd_Args
    implements Marshallable
{
    public M_ModuleID module;
    public long flags;
    public M_Word ms;

    /* Constructors */
    /**
     * Default constructor for M_Cmd_Args_PauseForNotifications
     */
    public M_Cmd_Args_PauseForNotifications() {}
    
    /**
     * Unmarshall M_Cmd_Args_PauseForNotifications from a UnmarshallContext
     *
     * This constructor reads a network transfer representation of the object
     * from the network.  If the next item from the network does matches the
     * unmarshalling type, then this constructor returns a new object.
     * @param uctx the UnmarshallContext from which to unmarshall
     * @exception UnmarshallNoDataLeft if there is no data to unmarshall and this isn't optional or a variant
     * @exception MarshallTypeError if the next item in the UnmarshallContext is not of the expected type
     */
    public M_Cmd_Args_PauseForNotifications(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The fields are read in wire order (module, flags, ms), and marshall writes them in the
        // same order.
        this.module = new M_ModuleID(uctx);
        this.flags = uctx.pullWord();
        // Only the upper sixteen bits (0xffff0000) are allowed here. For example, 0x00010000
        // passes, but 0x1 fails because 0x1 & ~0xffff0000 = 0x1.
        if(this.flags<0 ||(this.flags&~((((long)0xffff0000L))))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_PauseForNotifications"+
            					" contains unrecognized flags");
        // ms is read after the flags check, so a bad flags word stops the read before ms is
        // consumed.
        this.ms = new M_Word(uctx);
    }
    
    /**
     * Constructor for M_Cmd_Args_PauseForNotifications
     * @param module
     * @param flags
     *      Bitmap indicating which fields are valid in this struct
     * @param ms
     *      Word-sized value for this message
     */
    public M_Cmd_Args_PauseForNotifications(M_ModuleID module, long flags, long ms)
    {
        this();
        this.module = module;
        this.flags = flags;
        // The long is wrapped in M_Word, so ms is never null after this constructor runs.
        this.ms = new M_Word(ms);
    }

    /* Marshalling methods */

    /**
     * Network-marshall a M_Cmd_Args_PauseForNotifications to an MarshallContext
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
     * Network-marshall a M_Cmd_Args_PauseForNotifications to an MarshallContext 
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @param lastVariant the preceding variant tag, needed when marshalling a variant.
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx, int lastVariant)
         throws MarshallTypeError
    {
        // The only tag accepted besides -1 is 0x44.
        if(lastVariant!=-1 && lastVariant!=0x44)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_PauseForNotifications"+
            					", tag not legal value (got "+lastVariant+")");
        }

        // A null module is handed to M_ModuleID.marshallNull, so what happens next depends on that
        // class.
        if(this.module==null)
            M_ModuleID.marshallNull(mctx);
        else
            this.module.marshall(mctx);
        // The module has already been written when this check runs, so a bad flags value throws
        // with part of the output already in mctx.
        if(this.flags<0 ||(this.flags&~((((long)0xffff0000L))))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_PauseForNotifications"+
            					" contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if(this.ms==null)
            M_Word.marshallNull(mctx);
        else
            this.ms.marshall(mctx);
    }

    /* Printout methods */
    /**
     * Internal method to quickly print out the contents of a M_Cmd_Args_PauseForNotifications
     *
     * @param pctx the PrintoutContext which specifies the text formatting methods to use.
     */
    public void printout(PrintoutContext pctx)
    {
        // Every pushIndent is matched by a popIndent, so nesting stays balanced after each field.
        pctx.pushIndent(".module");
        if(this.module==null)
            M_ModuleID.printoutNull(pctx);
        else
            this.module.printout(pctx);
        pctx.popIndent();
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".ms");
        if(this.ms==null)
            M_Word.printoutNull(pctx);
        else
            this.ms.printout(pctx);
        pctx.popIndent();
    }

    /**
     * Checks whether two instances of M_Cmd_Args_PauseForNotifications contain the same binary data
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

    /** Convenience function to deal with nullable _Cmd_Args_PauseForNotificationss */
    public static void marshallNull(MarshallContext m)
    		throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    /** Convenience function to deal with nullable _Cmd_Args_PauseForNotificationss */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }



}
