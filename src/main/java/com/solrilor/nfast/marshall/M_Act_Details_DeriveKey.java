/*
 * Carries the details of a key derivation action: flags, role, mech, a counted array of
 * M_KeyRoleID entries and, only when bit 1 of flags is set, an M_DKMechParams. The
 * UnmarshallContext constructor and marshall handle the fields in the same order and apply the
 * same range checks, so what one writes the other can read. set_params keeps the params bit in
 * step with the params field, and printout walks the fields in that order with indented
 * sub-entries.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;
import java.util.List;

public class M_Act_Details_DeriveKey extends M_Act_Details implements Marshallable {
	public long flags;
	public long role;
	public long mech;
	public M_KeyRoleID[] otherkeys;
	public M_DKMechParams params;
	public static final int flags_params = 1;

	public M_Act_Details_DeriveKey() {

	}

	public M_Act_Details_DeriveKey(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		flags = uctx.pullWord();
		// Check flags field.
		if (flags < 0 || (flags & ~1L) != 0) {
			throw new MarshallTypeError(
					"Field flags of M_Act_Details_DeriveKey contains unrecognized flags");
		}

		role = uctx.pullWord();

		// Check role field.
		if (role < 0 || role >= 6) {
			throw new MarshallTypeError(
					"Field role of M_Act_Details_DeriveKey must be >= 0 and < 6");
		}
		mech = uctx.pullWord();

		// Check mech field.
		if (mech < 0 || mech >= 60) {
			throw new MarshallTypeError(
					"Field mech of M_Act_Details_DeriveKey must be >= 0 and < 60");
		}
		// The count is checked against Integer.MAX_VALUE before any entry is read because the
		// result must fit a Java array.
		long __n = uctx.pullWord();
		if (__n < 0 || __n > Integer.MAX_VALUE) {
			throw new MarshallTypeError(
					"Field otherkeys of M_Act_Details_DeriveKey has invalid length " + __n);
		}
		List<M_KeyRoleID> __list = new ArrayList<M_KeyRoleID>();
		for(long __i = 0; __i < __n  ; ++__i )
		{
		    __list.add(new M_KeyRoleID(uctx));

		}
		otherkeys = __list.toArray(new M_KeyRoleID[__list.size()]);

		// params is present on the wire only when the flag bit is set; with flags 0 it stays null.
		if (0 != (flags & flags_params))
		{
		params = new M_DKMechParams(uctx);

		}

	}

	/**
	 * params is not set here; call set_params so the flags bit and params agree, since marshall
	 * dereferences params whenever the bit is set.
	 */
	public M_Act_Details_DeriveKey(long flags, long role, long mech,  M_KeyRoleID[] otherkeys) {
		this();
		this.flags = flags;
		this.role = role;
		this.mech = mech;
		this.otherkeys = otherkeys;

	}

	public M_Act_Details_DeriveKey set_params(M_DKMechParams newValue) {
		this.params = newValue;
		if(newValue == null) {
			// Clearing the bit when params becomes null keeps marshall from trying to write a
			// missing params.
			flags &= (long)~flags_params;
		} else {
			flags |= flags_params;
		}
		return this;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		// -1 means the structure is being marshalled on its own, without a tag check.
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// 5 is M_Act.DeriveKey, the only tag these details may follow.
		if(__last_tag != -1 && __last_tag != 5)
			throw new MarshallTypeError("While marshaling variadic field M_Act_Details_DeriveKey, tag not legal value (got " + __last_tag + ")");
		// Check flags field.
		if (flags < 0 || (flags & ~1L) != 0) {
			throw new MarshallTypeError(
					"Field flags of M_Act_Details_DeriveKey contains unrecognized flags");
		}
		mctx.stuffWord(flags);

		// Check role field.
		if (role < 0 || role >= 6) {
			throw new MarshallTypeError(
					"Field role of M_Act_Details_DeriveKey must be >= 0 and < 6");
		}
		mctx.stuffWord(role);

		// Check mech field.
		if (mech < 0 || mech >= 60) {
			throw new MarshallTypeError(
					"Field mech of M_Act_Details_DeriveKey must be >= 0 and < 60");
		}
		mctx.stuffWord(mech);
		// A null array is written as a zero count, so unmarshalling it gives an empty array rather
		// than null.
		int __l = (otherkeys == null ? 0 : otherkeys.length);
		mctx.stuffWord(__l);
		for(int __i = 0; __i < __l  ; __i++ )
		{
		    if (null == otherkeys[__i])
			throw new MarshallTypeError("Member " + __i + " of field " + "otherkeys" + " of M_Act_Details_DeriveKey must not be null");

		    otherkeys[__i].marshall(mctx);

		}

		if (0 != (flags & flags_params))
		{
		params.marshall(mctx);

		}

	}

	public void printout(PrintoutContext pctx) {

	  pctx.print(".flags= ");
	  // With flags 1 this line reads ".flags= params 1".
	  if (0 != (flags & flags_params)) pctx.print("params ");


	  pctx.print(flags);
	  pctx.println("");
	  pctx.println("." + "role" + "= " + M_DeriveRole.toString(role) + " " + role);
	  pctx.println("." + "mech" + "= " + M_DeriveMech.toString(mech) + " " + mech);
	  int __l = (otherkeys == null ? 0 : otherkeys.length);
	  pctx.println("." + "n_otherkeys" + "= " + __l);
	  for (int __i = 0; __i < __l; ++__i)
	  {
	    pctx.pushIndent("." + "otherkeys" + "[" +  __i + "]");
	    otherkeys[__i].printout(pctx);
	    pctx.popIndent();
	  }

	  if (0 != (flags & flags_params))
	  {
	  pctx.pushIndent("." + "params");
	  params.printout(pctx);
	  pctx.popIndent();
	  }

	}

	public boolean equals(Object o) {
		return MarshallContext.equals(this, o);
	}

	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

	public Object clone() {
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext mctx)
			throws MarshallTypeError {
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext pctx) {
		throw new NullPointerException();
	}

}
