/*
 * Holds one command's arguments, a module identifier and a feature info value. It converts them to
 * and from the word stream in the order module, then info, and printout prints them in that order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_StaticFeatureEnable extends M_Cmd_Args implements Marshallable
{
 public M_ModuleID module;
public M_FeatureInfo info;

	public M_Cmd_Args_StaticFeatureEnable() { }

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public M_Cmd_Args_StaticFeatureEnable(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		module = new M_ModuleID(uctx);
		
		info = new M_FeatureInfo(uctx);
		
	}

	public M_Cmd_Args_StaticFeatureEnable(M_ModuleID module,M_FeatureInfo info)
	{
		this();
		this.module = module;
		this.info = info;
	}


	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Apart from untagged -1, only tag 140 is accepted.
		if (__last_tag != -1 && __last_tag != 140)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_StaticFeatureEnable, tag not legal value (got " + __last_tag + ")");

		// A null module is handed to M_ModuleID.marshallNull rather than being rejected here.
		if (module == null)
			M_ModuleID.marshallNull(mctx);
		else 
			module.marshall(mctx);

		// info has no null fallback, so a null value throws after module has already been written
		// to mctx.
		if (null == info)
			throw new MarshallTypeError("Field info of M_Cmd_Args_StaticFeatureEnable must not be null");
		info.marshall(mctx);

	}

	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".module");
		if (module == null)
			M_ModuleID.printoutNull(pctx);
		else
			module.printout(pctx);
		pctx.popIndent();

		pctx.pushIndent(".info");
		info.printout(pctx);
		pctx.popIndent();
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}
}
