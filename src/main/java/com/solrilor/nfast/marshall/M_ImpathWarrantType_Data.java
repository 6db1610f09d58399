/*
 * Base type for the payloads of a tagged warrant; each subclass supplies a marshall that receives
 * the enclosing tag so it can reject a mismatched one.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathWarrantType_Data
//----------------------------

public abstract class M_ImpathWarrantType_Data implements Marshallable
{
	//////////////////////////////
	//////////// Push ////////////
	//////////////////////////////

	public abstract void marshall (
		MarshallContext mctx,
		int __last_tag
		)
		throws MarshallTypeError;

	////////////////////////////////
	//////// java.lang.Object //////
	////////////////////////////////

	public abstract boolean equals(
		java.lang.Object obj
		);

	public abstract int hashCode(
		);

	public abstract java.lang.Object clone (
		);
}
