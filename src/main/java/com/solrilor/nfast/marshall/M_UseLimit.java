/*
 * Encodes a use limit as a 32-bit type word followed by the details for that type. Unmarshalling
 * reads the word, checks its range, then builds the matching M_UseLim_Details subclass from the
 * same context. Marshalling writes the word and passes the type to the details as its tag, so each
 * subclass can refuse a type that is not its own. Printout nests the details under a label chosen
 * by the same type.
 */
package com.solrilor.nfast.marshall;

public class M_UseLimit implements Marshallable 
{
	public long type;
	public M_UseLim_Details details;

	public M_UseLimit()
	{
	}

	public M_UseLimit(UnmarshallContext ctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		super();
		this.type = ctx.pullWord();
		// Values 0 and 5 pass this range check but reach the default case below and are rejected
		// there.
		if ((long)this.type < (long)0 || (long)this.type >= (long)8) throw new MarshallTypeError("Field type of M_UseLimit must be >= 0 and < 8");

		switch((int)this.type) {
		case 1: this.details = new M_UseLim_Details_Global(ctx); break;
		case 2: 
		// Types 2 and 6 share one details class, and the raw type stays in the type field.
		case 6: this.details = new M_UseLim_Details_Auth(ctx); break;
		case 3: this.details = new M_UseLim_Details_Time(ctx); break;
		case 4: this.details = new M_UseLim_Details_NonVolatile(ctx); break;
		case 7: this.details = new M_UseLim_Details_HostService(ctx); break;
		default: throw new MarshallTypeError("Unrecognised tag "+this.type+" while unmarshaling variadic type");
		}
	}

	/**
	 * Nothing is checked here, because the type range and a non-null details are checked only when
	 * marshall runs.
	 */
	public M_UseLimit(long typeIn, M_UseLim_Details detailsIn)
	{
		this();
		this.type = typeIn;
		this.details = detailsIn;
	}
	public void marshall(MarshallContext ctx) throws MarshallTypeError
	{
		if ((long)this.type < (long)0 || (long)this.type >= (long)8) throw new MarshallTypeError("Field type of M_UseLimit must be >= 0 and < 8");
		// The type word goes out before the details, matching the read order in the unmarshalling
		// constructor.
		ctx.stuffWord(this.type);
		if (null == this.details) throw new MarshallTypeError("Field details of M_UseLimit must not be null for the variadic type tag " + this.type);
		this.details.marshall(ctx, (int)this.type);
	}

	public void printout(PrintoutContext ctx)
	{
		ctx.println(".type= " + M_UseLim.toString(this.type) + " " + this.type);
		ctx.pushIndent(".details");
		switch((int)this.type) {
		case 1:
			ctx.pushIndent(".global");
			this.details.printout(ctx);
			ctx.popIndent();
			break;
		case 2:
		case 6:
			ctx.pushIndent(".auth");
			this.details.printout(ctx);
			ctx.popIndent();
			break;
		case 3:
			ctx.pushIndent(".time");
			this.details.printout(ctx);
			ctx.popIndent();
			break;
		case 4:
			ctx.pushIndent(".nonvolatile");
			this.details.printout(ctx);
			ctx.popIndent();
			break;
		case 7:
			ctx.pushIndent(".hostservice");
			this.details.printout(ctx);
			ctx.popIndent();
			break;
		}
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
