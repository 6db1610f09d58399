/*
 * Carries an upgrade-status reply as three plain words: an error status, a stage and a flags word.
 * The unmarshaller and marshall apply the same range checks in the same order, so a new status or
 * stage value needs both bounds raised. printout turns error and stage into names through M_Status
 * and M_UpgradeState, then prints flags as a raw number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetApplianceUpgradeStatus extends M_Cmd_Reply
	implements Marshallable
{
	public long error; // values for M_Status
	public long stage; // values for M_UpgradeState
	/**
	 * Only bits 16-31 may be set; no low-order flag bit is accepted.
	 */
	public long flags;


	public M_Cmd_Reply_GetApplianceUpgradeStatus() {}
	public M_Cmd_Reply_GetApplianceUpgradeStatus(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		error = uctx.pullWord();
		// Error must lie in 0..322 and stage in 0..4; a wire word of 323 for error throws before
		// stage is read.
		if( (error < 0) || (error >= 323) ) {
			throw new MarshallTypeError("Field error of M_Cmd_Reply_GetApplianceUpgradeStatus must be >= 0 and < 323");
		}
		stage = uctx.pullWord();
		if( (stage < 0) || (stage >= 5) ) {
			throw new MarshallTypeError("Field stage of M_Cmd_Reply_GetApplianceUpgradeStatus must be >= 0 and < 5");
		}
		flags = uctx.pullWord();
		// For example, 0x00010000 passes, while 0x1 or a negative value throws.
		if( (flags < 0) || ((flags & ~0xffff0000L) != 0) ) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetApplianceUpgradeStatus contains unrecognized flags");
		}
	}
	
	/**
	 * Does no range checks; invalid values surface only when marshall runs.
	 */
	public M_Cmd_Reply_GetApplianceUpgradeStatus(long error, long stage, long flags)
	{
		this();
		this.error = error;
		this.stage = stage;
		this.flags = flags;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 219 or -1; any other tag throws.
		if( __last_tag != 219 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GetApplianceUpgradeStatus,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		// Each check sits just before its own word is stuffed, so a bad stage throws after error
		// is already in mctx.
		if( (error < 0) || (error >= 323) ) {
			throw new MarshallTypeError("Field error of M_Cmd_Reply_GetApplianceUpgradeStatus must be >= 0 and < 323");
		}
		mctx.stuffWord(error);
		if( (stage < 0) || (stage >= 5) ) {
			throw new MarshallTypeError("Field stage of M_Cmd_Reply_GetApplianceUpgradeStatus must be >= 0 and < 5");
		}
		mctx.stuffWord(stage);
		if( (flags < 0) || ((flags & ~0xffff0000L) != 0) ) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetApplianceUpgradeStatus contains unrecognized flags");
		}
		mctx.stuffWord(flags);
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.println(".error= "+M_Status.toString(error)+" "+error);
		pctx.println(".stage= "+M_UpgradeState.toString(stage)+" "+stage);
		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");
	}
	public boolean	equals(Object obj)	{ return MarshallContext.equals(this, obj); }
	public int	hashCode()		{ return MarshallContext.hashCode(this); }
	public Object	clone()			{ return MarshallContext.clone(this); }
	
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
}
