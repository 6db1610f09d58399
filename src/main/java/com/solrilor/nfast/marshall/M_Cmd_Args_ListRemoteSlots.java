/*
 * Holds the single flags word of a ListRemoteSlots command argument and moves it to and from a
 * marshalling stream. The context constructor pulls and checks the word, marshall checks it again
 * before stuffing it, and printout writes it out, while equality, hashing and cloning are handed
 * to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ListRemoteSlots extends M_Cmd_Args implements Marshallable
{
    public long flags;

    public M_Cmd_Args_ListRemoteSlots() { super(); }
    public M_Cmd_Args_ListRemoteSlots(UnmarshallContext ctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	super();
	flags=ctx.pullWord();
 	// The mask -1-0xffff0000L is the complement of 0xffff0000L, so only bits 16 to 31 may be set:
 	// 0x10000 passes, 0x1 throws.
 	if(!(flags >= 0 && (flags & (-1-0xffff0000L)) == 0)) throw new MarshallTypeError("Field flags of M_Cmd_Args_ListRemoteSlots contains unrecognized flags");	 

    }
	    
    public M_Cmd_Args_ListRemoteSlots(long a_flags)
    {
	this();
	flags=a_flags;
    
    }


    public void marshall(MarshallContext ctx) throws MarshallTypeError
    {
      marshall(ctx, -1);
    }

    public void marshall(MarshallContext ctx, int tag) throws MarshallTypeError
    {
	// Only -1, which the one-argument overload passes, or 0xA8 is accepted.
	if(!(tag==-1 || tag==(0<<4)+0xA8)) throw new MarshallTypeError(new StringBuffer("While marshaling variadic field M_Cmd_Args_ListRemoteSlots, tag not legal value (got "+tag+")").toString());
	// Checked again because the public field and the long constructor accept any value.
	if(!(flags >= 0L && (flags & (-1-0xffff0000L)) == 0L)) throw new MarshallTypeError("Field flags of M_Cmd_Args_ListRemoteSlots contains unrecognized flags");
	ctx.stuffWord(flags);

    }

    public void printout(PrintoutContext ctx)
    {
	ctx.print(".flags= ");

        ctx.print(flags);ctx.println("");

    }

    public boolean equals(Object o)
    { return MarshallContext.equals(this, o); }
    public int hashCode()
    { return MarshallContext.hashCode(this); }
    public Object clone()
    { return MarshallContext.clone(this); }

    /**
     * No null form exists, so this and printoutNull always throw.
     */
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError
    {
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
	throw new NullPointerException();
    }
}
