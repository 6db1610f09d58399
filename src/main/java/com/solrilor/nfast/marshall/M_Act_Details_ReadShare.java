/*
 * Wraps one read-share details value as a variant of the action details type, reading it from an
 * unmarshall context and writing it back with a tag check. The tagged marshall does the work, and
 * the untagged one passes -1 to skip the check. Equality, hashing and cloning are handed to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_ReadShare extends M_Act_Details implements Marshallable
{
    public M_ReadShareDetails rsd;

    public M_Act_Details_ReadShare() {}

    public M_Act_Details_ReadShare(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {        
        rsd = new M_ReadShareDetails(ctx);
    }

    public M_Act_Details_ReadShare(M_ReadShareDetails rsd) 
    {
        this();        
        this.rsd = rsd;
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError
    {
        // -1 marks a standalone write, so the tag check below lets it through.
        marshall(ctx, -1);
    }

    public void marshall(MarshallContext ctx, int tag) throws MarshallTypeError {
    
        // Besides -1, only tag 10 is accepted; tag 11, for example, throws before anything is
        // written.
        if (tag != -1 && tag != 10) 
	        throw new MarshallTypeError("While marshaling variadic field M_Act_Details_ReadShare, tag not legal value (got " + tag + ")");

        if (null == rsd) {
	        throw new MarshallTypeError("Field rsd of M_Act_Details_ReadShare must not be null");
	    }
        rsd.marshall(ctx);
    }

    public void printout(PrintoutContext pctx)    
    {
        pctx.pushIndent(".rsd");
        rsd.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object other) {
        return MarshallContext.equals(this,other);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext ctx ) 
            throws MarshallTypeError {
            throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx ) {
            throw new NullPointerException();
    }
}
