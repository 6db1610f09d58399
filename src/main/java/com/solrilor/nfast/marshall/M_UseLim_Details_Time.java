/*
 * Carries the time variant of a use-limit's details, a single M_Word of seconds, read from an
 * UnmarshallContext or built from a long. M_UseLimit creates it for type word 3 and marshalls it
 * with that type as the tag.
 */
package com.solrilor.nfast.marshall;

public class M_UseLim_Details_Time extends M_UseLim_Details implements Marshallable 
{
	public M_Word seconds;

	public M_UseLim_Details_Time()
	{
	}

	public M_UseLim_Details_Time(UnmarshallContext ctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		super();
		this.seconds = new M_Word(ctx);
	}

	public M_UseLim_Details_Time(long secondsIn)
	{
		this();
		this.seconds = new M_Word(secondsIn);
	}
	public void marshall(MarshallContext ctx) throws MarshallTypeError {
		marshall(ctx, -1);
	}

	public void marshall(MarshallContext ctx, int tag) throws MarshallTypeError
	{
		 // Only tag 3, or -1 from the one-argument overload, is accepted, which ties this encoding
		 // to M_UseLimit type 3.
		 if ((tag != -1) && (tag != 3)) throw new MarshallTypeError("While marshaling variadic field M_UseLim_Details_Time, tag not legal value (got "+tag+")");
		
		// A null seconds is passed to M_Word.marshallNull rather than rejected here.
		if(this.seconds==null) M_Word.marshallNull(ctx); else this.seconds.marshall(ctx);
	}

	public void printout(PrintoutContext ctx)
	{
		ctx.pushIndent(".seconds");
		if (this.seconds==null) M_Word.printoutNull(ctx); else this.seconds.printout(ctx);
		ctx.popIndent();
	}

	public static void marshallNull(MarshallContext ctx) throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext ctx)
	{
		throw new NullPointerException();
	}
	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}
	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}
	public Object clone()
	{
		return MarshallContext.clone(this);
	}
}
