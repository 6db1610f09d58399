package com.solrilor.nfast.marshall;

/**
 * Class for representing M_Cmd_Args_ReadSoftTokenShare
 */
public class M_Cmd_Args_ReadSoftTokenShare extends M_Cmd_Args
    implements Marshallable
{
    public long flags;
    public M_PhysToken token;
    public M_ByteBlock data;
    public M_KeyID idkt;
    public M_Word i;
    public M_PIN pin;

    /* Constructors */
    /**
     * Default constructor for M_Cmd_Args_ReadSoftTokenShare
     */
    public M_Cmd_Args_ReadSoftTokenShare() {}
    
    /**
     * Unmarshall M_Cmd_Args_ReadSoftTokenShare from a UnmarshallContext
     *
     * This constructor reads a network transfer representation of the object
     * from the network.  If the next item from the network does matches the
     * unmarshalling type, then this constructor returns a new object.
     * @param uctx the UnmarshallContext from which to unmarshall
     * @exception UnmarshallNoDataLeft if there is no data to unmarshall and this isn't optional or a variant
     * @exception MarshallTypeError if the next item in the UnmarshallContext is not of the expected type
     */
    public M_Cmd_Args_ReadSoftTokenShare(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // The allowed mask 0xffff0003 admits the upper sixteen bits plus pin (0x1) and
        // UseLimitsUnwanted (0x2). For example, 0x4 fails.
        if(this.flags<0 ||(this.flags&~((((long)0xffff0003L))))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_ReadSoftTokenShare"+
            					" contains unrecognized flags");
        this.token = new M_PhysToken(uctx);
        this.data = new M_ByteBlock(uctx);
        this.idkt = new M_KeyID(uctx);
        this.i = new M_Word(uctx);
        // pin is on the wire only when the pin bit is set. If the bit is clear, pin stays null and
        // nothing more is read.
        if ((this.flags&(flags_pin))!=0)
        {
        	this.pin = new M_PIN(uctx);
        }
    }
    
    /**
     * Constructor for M_Cmd_Args_ReadSoftTokenShare
     * @param flags
     *      Bitmap indicating which fields are valid in this struct
     * @param token
     * @param data
     * @param idkt
     * @param i
     *      Word-sized value for this message
     */
    public M_Cmd_Args_ReadSoftTokenShare(long flags, M_PhysToken token, M_ByteBlock data, M_KeyID idkt, long i)
    {
        this();
        this.flags = flags;
        this.token = token;
        this.data = data;
        this.idkt = idkt;
        // This constructor leaves pin null and does not change the pin bit. Use set_pin so the bit
        // matches the field.
        this.i = new M_Word(i);
    }

    /**
     * Sets the optional pin and sets or clears the matching bit in flags.
     * @param newValue the new pin, or null to remove it
     * @return this object
     */
    public M_Cmd_Args_ReadSoftTokenShare set_pin(M_PIN newValue)
    {
        // Keeps the pin bit in step with the field. For example, flags 0x2 becomes 0x3 when a pin
        // is given and goes back to 0x2 when null is given.
        this.pin = newValue;
        if(newValue==null)
            this.flags &= ~((long)flags_pin);
        else
            this.flags |= flags_pin;
        return this;
    }

    /* Marshalling methods */

    /**
     * Network-marshall a M_Cmd_Args_ReadSoftTokenShare to an MarshallContext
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
     * Network-marshall a M_Cmd_Args_ReadSoftTokenShare to an MarshallContext 
     *
     * This method writes a network transfer representation of the object to the network
     * @param mctx the MarshallContext to use when marshalling
     * @param lastVariant the preceding variant tag, needed when marshalling a variant.
     * @exception MarshallTypeError if the class is not fully formed and valid for marshalling
     */
    public void marshall(MarshallContext mctx, int lastVariant)
         throws MarshallTypeError
    {
        // The only tag accepted besides -1 is 0xc2.
        if(lastVariant!=-1 && lastVariant!=0xc2)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ReadSoftTokenShare"+
            					", tag not legal value (got "+lastVariant+")");
        }

        // This check uses the same mask as unmarshalling and runs before any field is written.
        if(this.flags<0 ||(this.flags&~((((long)0xffff0003L))))!=0)
            throw new MarshallTypeError("Field flags of "
            					+"M_Cmd_Args_ReadSoftTokenShare"+
            					" contains unrecognized flags");
        mctx.stuffWord(this.flags);
        // token is required, while data, idkt and i go through their own marshallNull helpers.
        if(null==this.token)
        {
            throw new MarshallTypeError("Field token of "
            					+"M_Cmd_Args_ReadSoftTokenShare"
            					+" must not be null");
        }
        else
        {
            this.token.marshall(mctx);
        }
        if(this.data==null)
            M_ByteBlock.marshallNull(mctx);
        else
            this.data.marshall(mctx);
        if(this.idkt==null)
            M_KeyID.marshallNull(mctx);
        else
            this.idkt.marshall(mctx);
        if(this.i==null)
            M_Word.marshallNull(mctx);
        else
            this.i.marshall(mctx);
        // The pin bit alone decides whether pin is written. If the bit is set while pin is null,
        // this throws NullPointerException after the earlier fields are already in mctx.
        if ((this.flags&(flags_pin))!=0)
        {
        	this.pin.marshall(mctx);
        }

    }

    /* Printout methods */
    /**
     * Internal method to quickly print out the contents of a M_Cmd_Args_ReadSoftTokenShare
     *
     * @param pctx the PrintoutContext which specifies the text formatting methods to use.
     */
    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // The names of known bits are printed before the raw number. For example, 3 prints "pin
        // UseLimitsUnwanted 3".
        if((this.flags&((((long)0x1L))))!=0)
            pctx.print("pin ");
        if((this.flags&((((long)0x2L))))!=0)
            pctx.print("UseLimitsUnwanted ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".token");
        // token is printed with no null guard, so a null token throws here.
        this.token.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".data");
        if(this.data==null)
            M_ByteBlock.printoutNull(pctx);
        else
            this.data.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".idkt");
        if(this.idkt==null)
            M_KeyID.printoutNull(pctx);
        else
            this.idkt.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".i");
        if(this.i==null)
            M_Word.printoutNull(pctx);
        else
            this.i.printout(pctx);
        pctx.popIndent();
        // pin is printed only when its bit is set, which matches when it is read and written.
        if ((this.flags&(flags_pin))!=0)
        {
            pctx.pushIndent(".pin");
            this.pin.printout(pctx);
            pctx.popIndent();
        }
    }
    /**
     * This bit both marks pin as present and is part of the 0xffff0003 mask, so changing it needs
     * both places to change together.
     */
    public static final int flags_pin = 0x00000001;
    public static final int flags_UseLimitsUnwanted = 0x00000002;

    /**
     * Checks whether two instances of M_Cmd_Args_ReadSoftTokenShare contain the same binary data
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

    /** Convenience function to deal with nullable _Cmd_Args_ReadSoftTokenShares */
    public static void marshallNull(MarshallContext m)
    		throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    /** Convenience function to deal with nullable _Cmd_Args_ReadSoftTokenShares */
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }



}
