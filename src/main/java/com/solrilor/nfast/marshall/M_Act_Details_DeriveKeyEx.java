/*
 * Carries the details of an extended key derivation action, laid out like the plain DeriveKey
 * details but with M_KeyRoleIDEx entries: flags, role, mech, a counted array of other keys and,
 * only when bit 1 of flags is set, an M_DKMechParams. Reading from an UnmarshallContext and
 * marshall use one field order and the same range checks, and set_params keeps the params bit
 * matched to the params field.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;
import java.util.List;

public class M_Act_Details_DeriveKeyEx extends M_Act_Details implements Marshallable {
	public long flags;
	public long role;
	public long mech;
	public M_KeyRoleIDEx[] otherkeys;
	public M_DKMechParams params;
	public static final int flags_params = 1;

	public M_Act_Details_DeriveKeyEx() {

	}

	public M_Act_Details_DeriveKeyEx(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		flags = uctx.pullWord();
		// Check flags field.
		if (flags < 0 || (flags & ~1L) != 0) {
			throw new MarshallTypeError(
					"Field flags of M_Act_Details_DeriveKeyEx contains unrecognized flags");
		}

		role = uctx.pullWord();

		// Check role field.
		if (role < 0 || role >= 6) {
			throw new MarshallTypeError(
					"Field role of M_Act_Details_DeriveKeyEx must be >= 0 and < 6");
		}
		mech = uctx.pullWord();

		// Check mech field.
		if (mech < 0 || mech >= 60) {
			throw new MarshallTypeError(
					"Field mech of M_Act_Details_DeriveKeyEx must be >= 0 and < 60");
		}
		long __n = uctx.pullWord();
		// Rejects a negative or oversized count before reading entries, since the list must end as
		// a Java array.
		if (__n < 0 || __n > Integer.MAX_VALUE) {
			throw new MarshallTypeError(
					"Field otherkeys of M_Act_Details_DeriveKeyEx has invalid length " + __n);
		}
		List<M_KeyRoleIDEx> __list = new ArrayList<M_KeyRoleIDEx>();
		for(long __i = 0; __i < __n  ; ++__i )
		{
		    __list.add(new M_KeyRoleIDEx(uctx));

		}
		otherkeys = __list.toArray(new M_KeyRoleIDEx[__list.size()]);

		// Reads params only when the bit is set; otherwise it remains null.
		if (0 != (flags & flags_params))
		{
		params = new M_DKMechParams(uctx);

		}

	}
	/**
	 * Does not touch params; use set_params afterwards if params are needed, because marshall
	 * reads params whenever flags has bit 1.
	 */
	public M_Act_Details_DeriveKeyEx(long flags, long role, long mech,  M_KeyRoleIDEx[] otherkeys) {
		this();
		this.flags = flags;
		this.role = role;
		this.mech = mech;
		this.otherkeys = otherkeys;

	}

	/**
	 * Returns this so the call can be chained, for example right after the four-argument
	 * constructor.
	 */
	public M_Act_Details_DeriveKeyEx set_params(M_DKMechParams newValue) {
		this.params = newValue;
		if(newValue == null) {
			flags &= (long)~flags_params;
		} else {
			flags |= flags_params;
		}
		return this;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// 47 is M_Act.DeriveKeyEx; -1 marks a call without a preceding tag.
		if(__last_tag != -1 && __last_tag != 47)
			throw new MarshallTypeError("While marshaling variadic field M_Act_Details_DeriveKeyEx, tag not legal value (got " + __last_tag + ")");
		// Check flags field.
		if (flags < 0 || (flags & ~1L) != 0) {
			throw new MarshallTypeError(
					"Field flags of M_Act_Details_DeriveKeyEx contains unrecognized flags");
		}
		mctx.stuffWord(flags);

		// Check role field.
		if (role < 0 || role >= 6) {
			throw new MarshallTypeError(
					"Field role of M_Act_Details_DeriveKeyEx must be >= 0 and < 6");
		}
		mctx.stuffWord(role);

		// Check mech field.
		if (mech < 0 || mech >= 60) {
			throw new MarshallTypeError(
					"Field mech of M_Act_Details_DeriveKeyEx must be >= 0 and < 60");
		}
		mctx.stuffWord(mech);
		// A null otherkeys is sent as count 0 and comes back as an empty array.
		int __l = (otherkeys == null ? 0 : otherkeys.length);
		mctx.stuffWord(__l);
		for(int __i = 0; __i < __l  ; __i++ )
		{
		    // A null entry raises an error, but entries before it have already been written to
		    // mctx.
		    if (null == otherkeys[__i])
			throw new MarshallTypeError("Member " + __i + " of field " + "otherkeys" + " of M_Act_Details_DeriveKeyEx must not be null");

		    otherkeys[__i].marshall(mctx);

		}

		if (0 != (flags & flags_params))
		{
		params.marshall(mctx);

		}

	}

	public void printout(PrintoutContext pctx) {

	  pctx.print(".flags= ");
	  if (0 != (flags & flags_params)) pctx.print("params ");


	  pctx.print(flags);
	  pctx.println("");
	  pctx.println("." + "role" + "= " + M_DeriveRole.toString(role) + " " + role);
	  pctx.println("." + "mech" + "= " + M_DeriveMech.toString(mech) + " " + mech);
	  int __l = (otherkeys == null ? 0 : otherkeys.length);
	  // Prints the count first, then each entry under its own indented label such as
	  // .otherkeys[0].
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
