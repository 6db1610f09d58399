/*
 * Holds one command's arguments (a module, a flags word and a time value) and converts them to and
 * from the word stream. Both the unmarshalling constructor and marshall use the order module,
 * flags, time. printout prints the fields in that order and names the one defined flag bit before
 * the raw value.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetRTC extends M_Cmd_Args implements Marshallable
{
 public M_ModuleID module;
public M_RTCTime time;
public long flags;
public static final int flags_adjust = 1;

	public M_Cmd_Args_SetRTC() { }

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public M_Cmd_Args_SetRTC(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		module = new M_ModuleID(uctx);
		
		flags = uctx.pullWord();

		// flags may only hold bit 0, the adjust bit named by flags_adjust. Values 0 and 1 pass; 2
		// or a negative value throws.
		if (flags < 0 || (flags & ~1L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_SetRTC contains unrecognized flags");

		
		time = new M_RTCTime(uctx);
		
	}

	public M_Cmd_Args_SetRTC(M_ModuleID module,long flags,M_RTCTime time)
	{
		this();
		this.module = module;
		this.flags = flags;
		this.time = time;
	}


	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Apart from untagged -1, only tag 93 is accepted.
		if (__last_tag != -1 && __last_tag != 93)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetRTC, tag not legal value (got " + __last_tag + ")");

		if (module == null)
			M_ModuleID.marshallNull(mctx);
		else 
			module.marshall(mctx);

		if (flags < 0 || (flags & ~1L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_SetRTC contains unrecognized flags");
		mctx.stuffWord(flags);
		// Unlike module, which falls back to M_ModuleID.marshallNull, a null time is rejected
		// here. By this point module and flags have already been written to mctx.
		if (null == time)
			throw new MarshallTypeError("Field time of M_Cmd_Args_SetRTC must not be null");
		time.marshall(mctx);

	}

	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".module");
		if (module == null)
			M_ModuleID.printoutNull(pctx);
		else
			module.printout(pctx);
		pctx.popIndent();

		pctx.print(".flags= ");
		if ((flags & 1) != 0) pctx.print("adjust ");
		pctx.print(flags);
		pctx.println("");

		pctx.pushIndent(".time");
		time.printout(pctx);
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
