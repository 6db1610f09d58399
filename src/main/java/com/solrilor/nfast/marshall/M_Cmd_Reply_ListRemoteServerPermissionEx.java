/*
 * Decodes, encodes and prints a reply of a flags word, a remaining word and a counted array of
 * permission entries, with no length prefix. Flags may use only the upper 16 bits. The array is
 * written as a count word followed by each element in order, and decoding reads them back in the
 * same order.
 */
package com.solrilor.nfast.marshall;

/* marshalling code for M_Cmd_Reply_ListRemoteServerPermissionEx */

public class M_Cmd_Reply_ListRemoteServerPermissionEx extends M_Cmd_Reply implements Marshallable {
	public long flags;
	public M_Word remaining;
	public M_RemoteServerPermission permission[];
	
	
	public M_Cmd_Reply_ListRemoteServerPermissionEx() {}

	public M_Cmd_Reply_ListRemoteServerPermissionEx(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		int __i; /* general-purpose loop variable */
		// Holds the element count read from or written to the stream.
		int __l; /* temp variable for number of elements */

{flags = uctx.pullWord();

/* validate flags */
if (flags < 0 || (flags & ~(0xFFFFL<<16)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Reply_ListRemoteServerPermissionEx contains unrecognized flags");
}		remaining = new M_Word(uctx);
		// The count word is cast to int and sizes the array directly, so a count of 0 yields an
		// empty array, not null.
		__l = (int)uctx.pullWord();
		permission = new M_RemoteServerPermission[__l];
		for (__i = 0; __i < __l; __i++) {
			permission[__i] = new M_RemoteServerPermission(uctx);
		}
	}

	/**
	 * The array is stored as passed, not copied.
	 */
	public M_Cmd_Reply_ListRemoteServerPermissionEx(long flags, long remaining, M_RemoteServerPermission permission[]) {
		this();
		this.flags = flags;
		this.remaining = new M_Word(remaining);
		this.permission = permission;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx, -1); }

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		int __i; /* general-purpose loop variable */
		int __l; /* temp variable for number of elements */
    // Only -1 or tag 242 is accepted.
    switch(__last_tag){case -1: case (242):break;default:
		throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ListRemoteServerPermissionEx, tag not legal value (got "+__last_tag+")");}
{

/* validate flags */
if (flags < 0 || (flags & ~(0xFFFFL<<16)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Reply_ListRemoteServerPermissionEx contains unrecognized flags");
}		mctx.stuffWord(flags);
		if (remaining==null) M_Word.marshallNull(mctx);
		else remaining.marshall(mctx);
// A null array is written as count 0, which decodes back as an empty array.
__l = (permission==null ? 0 : permission.length);
		mctx.stuffWord(__l);
		for (__i = 0; __i < __l; __i++) {
// Null elements are rejected, since every element must be encoded after the count.
if (null == permission[__i]) throw new MarshallTypeError("Member "+__i+" of field permission of M_Cmd_Reply_ListRemoteServerPermissionEx must not be null");
			permission[__i].marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx) {
		int __i; /* general-purpose loop variable */
		int __l; /* temp variable for number of elements */
{pctx.print(".flags= ");pctx.print(flags);pctx.println("");}
{pctx.pushIndent(".remaining"); if (remaining==null) M_Word.printoutNull(pctx);
		else remaining.printout(pctx); pctx.popIndent();}
// Prints the count first, so a null array shows as zero elements.
__l = (permission==null ? 0 : permission.length);
{pctx.println(".n_permission= "+__l);}
		for (__i = 0; __i < __l; __i++) {
{pctx.pushIndent(".permission["+__i+"]");  permission[__i].printout(pctx);  pctx.popIndent();}
		}
	}

	/* equals, hashCode and clone are defined using general algorithm. */

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }

	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
