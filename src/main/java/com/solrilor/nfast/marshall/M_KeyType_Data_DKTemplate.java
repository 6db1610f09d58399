/*
 * Holds two byte blocks, appdata and nested_acl, as a variant of M_KeyType_Data. The unmarshalling
 * constructor reads them in the order marshall writes them, appdata then nested_acl. Neither field
 * is required: a null block is written by M_ByteBlock.marshallNull and printed by
 * M_ByteBlock.printoutNull, so the tag check is the only place marshall here throws
 * MarshallTypeError itself. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DKTemplate extends M_KeyType_Data implements Marshallable {

	public M_ByteBlock appdata;
	public M_ByteBlock nested_acl;

	public M_KeyType_Data_DKTemplate() {
	}

	public M_KeyType_Data_DKTemplate(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		appdata = new M_ByteBlock (uctx);
		nested_acl = new M_ByteBlock (uctx);
	}

	public M_KeyType_Data_DKTemplate(M_ByteBlock appdata, M_ByteBlock nested_acl) {
		this();
		this.appdata = appdata;
		this.nested_acl = nested_acl;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError {
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError {
		// -1 comes from the untagged overload and skips the check; otherwise only 24 is allowed,
		// so passing 12 throws.
		if (__last_tag != -1 && __last_tag != 24) {
			throw new MarshallTypeError ("While marshaling variadic field M_KeyType_Data_DKTemplate, tag not legal value (got "
				+ __last_tag + ")");
		}

		if (appdata == null) {
			M_ByteBlock.marshallNull(mctx);
		} else {
			appdata.marshall(mctx);
		}
		if (nested_acl == null) {
			M_ByteBlock.marshallNull(mctx);
		} else {
			nested_acl.marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".appdata");
		if (appdata == null) {
			M_ByteBlock.printoutNull(pctx);
		} else {
			appdata.printout(pctx);
		}
		pctx.popIndent();
		pctx.pushIndent(".nested_acl");
		if (nested_acl == null) {
			M_ByteBlock.printoutNull(pctx);
		} else {
			nested_acl.printout(pctx);
		}
		pctx.popIndent();
	}

	public boolean equals(Object obj)
	{ return MarshallContext.equals(this,obj); }
	public int hashCode()
	{ return MarshallContext.hashCode(this); }
	public Object clone()
	{ return MarshallContext.clone(this); }
	/**
	 * This type has no null form of its own: both static null hooks throw NullPointerException.
	 */
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}

}
