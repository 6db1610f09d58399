/*
 * Holds a M_KeyID and a mechanism number as the Indirect variant of M_BlobFormat_MkBlobParams.
 * Reading and writing use the same order, idkr followed by mech as one word. Both directions apply
 * the same range check to mech, and printout shows idkr indented and then mech by name and number.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_MkBlobParams_Indirect
extends M_BlobFormat_MkBlobParams implements Marshallable
{
	public M_KeyID idkr;
	public long mech;
	public M_BlobFormat_MkBlobParams_Indirect() { }
	public M_BlobFormat_MkBlobParams_Indirect(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
		idkr = new M_KeyID(uctx);
		mech = uctx.pullWord();
		{
			// The empty branch accepts 0 through 232; a word of 233 or more throws here, after
			// idkr has already been consumed from the context.
			if ( (mech>=0) && (mech<233) )
				;
			else throw new MarshallTypeError("Field mech of M_BlobFormat_MkBlobParams_Indirect must be >= 0 and < 233");
		}
	}
	public M_BlobFormat_MkBlobParams_Indirect(M_KeyID idkr,long mech) {
		this();
		this.idkr = idkr;
		this.mech = mech;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx,-1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Only tag 8, or -1 from the one-argument overload, is accepted.
		if ( (__last_tag!=-1) && (__last_tag!=8) ) {
			throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_MkBlobParams_Indirect, tag not legal value (got "+__last_tag+")");
		}
		{
			// A null idkr is handed to M_KeyID.marshallNull rather than rejected here, unlike
			// mech, whose range is checked below.
			if ( idkr == null )
				M_KeyID.marshallNull(mctx);
			else
				idkr.marshall(mctx);
		}
		{
			if ( (mech>=0) && (mech<233) )
				mctx.stuffWord(mech);
			else throw new MarshallTypeError("Field mech of M_BlobFormat_MkBlobParams_Indirect must be >= 0 and < 233");
		}
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".idkr");
		if ( idkr == null )
			M_KeyID.printoutNull(pctx);
		else
			idkr.printout(pctx);
		pctx.popIndent();
		// Prints the name from M_Mech.toString followed by the raw number.
		pctx.println(".mech= "+M_Mech.toString(mech)+" "+mech);
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p)
		{ throw new NullPointerException(); }
}
