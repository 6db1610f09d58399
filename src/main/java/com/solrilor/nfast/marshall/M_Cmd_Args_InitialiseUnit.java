/*
 * Holds the single argument of an initialise-unit request, a module identifier, which is read from
 * and written to the marshalled stream with no flags word in front of it. marshall accepts tag 50
 * or -1. Null modules are routed to the M_ModuleID null handlers for both writing and printing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_InitialiseUnit extends M_Cmd_Args implements Marshallable
{
	public M_ModuleID module;

	public M_Cmd_Args_InitialiseUnit (UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.module = new M_ModuleID (uctx);
	}

	/**
	 * Runs the no-argument constructor first, then stores module as given.
	 */
	public M_Cmd_Args_InitialiseUnit (M_ModuleID module)
	{
		this();
		this.module = module;
	}

	public void marshall (MarshallContext mctx)
			throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall (MarshallContext mctx, int __last_tag)
			throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 50)
			throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_InitialiseUnit, tag not legal value (got " +
					__last_tag + ")");

		if (this.module == null)
			M_ModuleID.marshallNull (mctx);
		else
			this.module.marshall(mctx);
	}

	public void printout (PrintoutContext pctx)
	{

		pctx.pushIndent(".module");
		if (this.module == null)
			M_ModuleID.printoutNull (pctx);
		else
			this.module.printout(pctx);
		pctx.popIndent();
	}

	public boolean equals (Object obj)
	{
		return MarshallContext.equals (this, obj);
	}

	public int hashCode ()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone ()
	{
		return MarshallContext.clone (this);
	}

	public M_Cmd_Args_InitialiseUnit ()
	{
	}

	public static void marshallNull (MarshallContext m)
			throws MarshallTypeError
	{
		throw new NullPointerException ();
	}

	/**
	 * Always throws NullPointerException, so printing a null of this type fails.
	 */
	public static void printoutNull (PrintoutContext p)
	{
		throw new NullPointerException ();
	}

}
