/*
 * Holds one command's arguments: a payload that varies with a signer selector, plus two optional
 * trailing fields whose presence is recorded in the flags word. The unmarshalling constructor and
 * marshall both use the order module, flags, signer, siginfo, then challenge when flags bit 0 is
 * set and attribs when bit 1 is set. set_challenge and set_attribs keep those bits in step with
 * the fields. printout follows the same layout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SignModuleState extends M_Cmd_Args implements Marshallable
{
 public M_ModuleID module;
public M_SignerType_SignerInfo siginfo;
public long signer;
public M_Nonce challenge;
public M_wrap_vec_ModuleAttribTag attribs;
public long flags;
public static final int flags_challenge = 1;
public static final int flags_attribs = 2;

	public M_Cmd_Args_SignModuleState() { }

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public M_Cmd_Args_SignModuleState(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		module = new M_ModuleID(uctx);
		
		flags = uctx.pullWord();

		// Allowed bits are 0 and 1 plus 16 to 31. For example, 0x00010003 passes and 4 throws.
		if (flags < 0 || (flags & ~0xffff0003L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_SignModuleState contains unrecognized flags");
signer = uctx.pullWord();

		// The range check admits 0 to 4, but the switch below accepts only 1 to 4, so a selector
		// of 0 still fails with an unrecognised-tag error.
		if (signer < 0 || signer >= 5)
			throw new MarshallTypeError("Field signer of M_Cmd_Args_SignModuleState must be >= 0 and < 5");

		switch((int)signer)
		{
		case 1:
		case 2:
		case 4:
			break;
		case 3:
		{
			// Selector 3 is the only case with a payload, which is read as an AppKey signer info.
			// For 1, 2 and 4, siginfo stays null.
			siginfo = new M_SignerType_SignerInfo_AppKey(uctx);
			break;
		}
		default:
			throw new MarshallTypeError("Unrecognised tag " + signer + " while unmarshaling variadic type");
		}
		// The optional fields follow siginfo and are read only when their bit is set. With flags
		// 3, both are read, challenge first.
		if ((flags & 1) != 0)
			challenge = new M_Nonce (uctx);
		if ((flags & 2) != 0)
			attribs = new M_wrap_vec_ModuleAttribTag (uctx);
	}

	public M_Cmd_Args_SignModuleState(M_ModuleID module,long flags,long signer,M_SignerType_SignerInfo siginfo)
	{
		this();
		this.module = module;
		this.flags = flags;
		this.signer = signer;
		this.siginfo = siginfo;
	}

	/**
	 * Stores challenge and updates bit 0 to match, returning this for chaining. Passing null
	 * clears the bit, so marshall will then skip the field.
	 */
	public M_Cmd_Args_SignModuleState set_challenge(M_Nonce newValue)
	{
		challenge = newValue;
		if (newValue == null)
			flags &= ~1L;
		else
			flags |= 1L;

		return this;
	}

	/**
	 * Same contract as set_challenge, but for attribs and bit 1.
	 */
	public M_Cmd_Args_SignModuleState set_attribs(M_wrap_vec_ModuleAttribTag newValue)
	{
		attribs = newValue;
		if (newValue == null)
			flags &= ~2L;
		else
			flags |= 2L;

		return this;
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		if (__last_tag != -1 && __last_tag != 131)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SignModuleState, tag not legal value (got " + __last_tag + ")");

		if (module == null)
			M_ModuleID.marshallNull(mctx);
		else 
			module.marshall(mctx);

		if (flags < 0 || (flags & ~0xffff0003L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_SignModuleState contains unrecognized flags");
		mctx.stuffWord(flags);
		if (signer < 0 || signer >= 5)
			throw new MarshallTypeError("Field signer of M_Cmd_Args_SignModuleState must be >= 0 and < 5");
		mctx.stuffWord(signer);

		switch((int)signer)
		{
		case 1:
		case 2:
		case 4:
			// Selectors without a payload require siginfo to be null; otherwise marshalling stops
			// with an error after signer has been written.
			if (siginfo != null)
				throw new MarshallTypeError("Field siginfo was expected to be null for the variadic type tag " + signer);
			break;
		case 3:
		default:
		{
			if (null == siginfo)
				throw new MarshallTypeError("Field siginfo of M_Cmd_Args_SignModuleState must not be null for the variadic type tag " + signer);
			siginfo.marshall(mctx, (int)signer);
			break;
		}
		}
		// Whether challenge and attribs are written depends only on the flag bits. A bit set
		// directly in flags therefore needs its field set too; the setters keep the two in step.
		if ((flags & 1)!= 0 )
			challenge.marshall(mctx);
		if ((flags & 2)!= 0 )
			attribs.marshall(mctx);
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
		if ((flags & 1) != 0) pctx.print("challenge ");
		if ((flags & 2) != 0) pctx.print("attribs ");
		pctx.print(flags);
		pctx.println("");
		pctx.println(".signer= " + M_SignerType.toString(signer) + " " + signer);
		pctx.pushIndent(".siginfo");
		switch((int)signer)
		{
		case 1:
		case 2:
		case 4:
		{
			pctx.println(" empty");
			break;
		}
		case 3:
		{
			pctx.pushIndent(".appkey");
			siginfo.printout(pctx);
			pctx.popIndent();
			break;
		}
		}
		pctx.popIndent();
		if ((flags & 1) != 0)
		{
			pctx.pushIndent(".challenge");
			challenge.printout(pctx);
			pctx.popIndent();
		}
		if ((flags & 2) != 0)
		{
			pctx.pushIndent(".attribs");
			attribs.printout(pctx);
			pctx.popIndent();
		}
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
