/*
 * Carries a variable-length array of permission entries, encoded as a word count followed by each
 * entry in order; the UnmarshallContext constructor, marshall and printout all walk that same
 * count-then-entries layout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ListRemoteServerPermission extends M_Cmd_Reply implements Marshallable {
	public M_RemoteServerPermission[] permission;

 	public M_Cmd_Reply_ListRemoteServerPermission() { }

 	public  M_Cmd_Reply_ListRemoteServerPermission(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		// The count is cast to int before sizing the array; a negative result makes the allocation
		// throw NegativeArraySizeException.
		int __l = (int)(uctx.pullWord()); permission = new M_RemoteServerPermission[__l]; for (int __i = 0; __i < __l; __i++) {
		permission[__i] = new M_RemoteServerPermission(uctx); }
	}

	public  M_Cmd_Reply_ListRemoteServerPermission(M_RemoteServerPermission[] permission) {
		this();
		this.permission = permission;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 136) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ListRemoteServerPermission, tag not legal value (got " + __last_tag + ")");
		}
		// A null array is written as count 0, so reading it back yields an empty array rather than
		// null.
		int __l = (permission == null) ? 0 : permission.length; mctx.stuffWord(__l); 
		for (int __i = 0; __i < __l; __i++) {
			// A null entry throws MarshallTypeError naming its index, but only after the count and
			// any earlier entries have already been stuffed into mctx.
			if (null == permission[__i]) {
				throw new MarshallTypeError("Member " + __i +" of field permission of M_Cmd_Reply_ListRemoteServerPermission must not be null");
			}
			permission[__i].marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx) {
		int __l = (permission == null) ? 0 : permission.length; 
		// For two entries this prints '.n_permission= 2' followed by the entries under
		// '.permission[0]' and '.permission[1]'.
		pctx.println(".n_permission= " + __l);
		for (int __i = 0; __i < __l; __i++) {
		pctx.pushIndent(".permission[" + __i + "]");
			permission[__i].printout(pctx);
			pctx.popIndent();
		}
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }

	public int hashCode() { return MarshallContext.hashCode(this); }

	public Object clone() { return MarshallContext.clone(this); }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw (new NullPointerException());
	}

	public static void printoutNull(PrintoutContext p) {
		throw (new NullPointerException());
	}

}
