/*
 * Carries the host-service variant of a use-limit's details as one M_HostService value, read from
 * an UnmarshallContext or supplied by the caller, and written back through a MarshallContext.
 * M_UseLimit builds this class when its type word is 7 and passes that type as the tag to
 * marshall.
 */
package com.solrilor.nfast.marshall;

public class M_UseLim_Details_HostService extends M_UseLim_Details implements Marshallable 
{
	public M_HostService svc;

	public M_UseLim_Details_HostService()
	{
	}

	public M_UseLim_Details_HostService(UnmarshallContext ctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		super();
		this.svc = new M_HostService(ctx);
	}

	public M_UseLim_Details_HostService(M_HostService svcIn)
	{
		this();
		this.svc = svcIn;
	}
	public void marshall(MarshallContext ctx) throws MarshallTypeError {
		marshall(ctx, -1);
	}

	public void marshall(MarshallContext ctx, int tag) throws MarshallTypeError
	{
		 // Tag -1 comes from the one-argument overload, and any other tag must be 7, so an
		 // M_UseLimit with type 3 holding this object fails here.
		 if ((tag != -1) && (tag != 7)) throw new MarshallTypeError("While marshaling variadic field M_UseLim_Details_HostService, tag not legal value (got "+tag+")");
		
		if (null == this.svc) throw new MarshallTypeError("Field svc of M_UseLim_Details_HostService must not be null");
		this.svc.marshall(ctx);
	}

	public void printout(PrintoutContext ctx)
	{
		ctx.pushIndent(".svc");
		this.svc.printout(ctx);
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
