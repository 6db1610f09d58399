/*
 * Represents a record of two bounded words, a nested M_KeyHash and a closing bounded word, and
 * converts it to and from the wire form. marshall writes header, type, nexthk and footer in that
 * order, and the unmarshalling constructor reads them back in the same order, so a change to one
 * sequence must be mirrored in the other. Both paths apply the same range checks, so a value
 * rejected on write is also rejected on read. Equality, hashing and copying are delegated to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * Language :
 * 
 * <pre>
 * typedef struct KeyCert {
 *     Word        header; /* magic value * /
 *     Word        type;    /* KeyCertType * /
 *     KeyHash     nexthk;
 *     Word        footer; /* magic value * /
 * } KeyCert;
 * 
 */
public class M_KeyCert implements Marshallable
{
	public long header;

	public long type;

	public M_KeyHash nexthk;

	public long footer;

	public void marshall(MarshallContext mc) throws MarshallTypeError
	{
		if (this.header < 0 || this.header >= 1979675205)
			throw new MarshallTypeError("Field header of M_KeyCert must be >= 0 and < 1979675205");
		mc.stuffWord(this.header);

		// The upper bound 3 equals M_KeyCertType.LIMIT, so 1 and 2 pass, 0 also passes although it
		// has no named type, and 3 throws.
		if (this.type < 0 || this.type >= 3)
			throw new MarshallTypeError("Field type of M_KeyCert must be >= 0 and < 3");
		mc.stuffWord(this.type);

		// A null hash is rejected here, before any nested output is written.
		if (this.nexthk == null) throw new MarshallTypeError("Field nexthk of M_KeyCert must not be null");
		this.nexthk.marshall(mc);

		if (this.footer < 0 || this.footer >= 1979675205)
			throw new MarshallTypeError("Field footer of M_KeyCert must be >= 0 and < 1979675205");
		mc.stuffWord(this.footer);

	}

	public void printout(PrintoutContext pc)
	{
		pc.println(".header= " + M_MagicValue.toString(header) + " " + header);
		pc.println(".type= " + M_KeyCertType.toString(type) + " " + type);

		pc.pushIndent(".nexthk");
		nexthk.printout(pc);
		pc.popIndent();

		pc.println(".footer= " + M_MagicValue.toString(footer) + " " + footer);

	}

	public boolean equals(Object ot)
	{
		return MarshallContext.equals(this, ot);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext mc) throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext pc)
	{
		throw new NullPointerException();
	}

	/**
	 * Default constructor.
	 */
	public M_KeyCert()
	{
		super();
	}

	/**
	 * Unmarshalling constructor.
	 */
	public M_KeyCert(UnmarshallContext um) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		// Each word is checked right after it is pulled, so a bad header stops reading before the
		// type or the hash is consumed.
		this.header = um.pullWord();
		if (this.header < 0 || this.header >= 1979675205)
			throw new MarshallTypeError("Field header of M_KeyCert must be >= 0 and < 1979675205");

		this.type = um.pullWord();
		if (this.type < 0 || this.type >= 3)
			throw new MarshallTypeError("Field type of M_KeyCert must be >= 0 and < 3");

		this.nexthk = new M_KeyHash(um);

		this.footer = um.pullWord();
		if (this.footer < 0 || this.footer >= 1979675205)
			throw new MarshallTypeError("Field footer of M_KeyCert must be >= 0 and < 1979675205");

	}

	/**
	 * Constructs a M_KeyCert with the given initial field values.
	 */
	public M_KeyCert(long in_header, long in_type, M_KeyHash in_nexthk, long in_footer)
	{
		// No range checks run here; bad values only surface when marshall is called.
		this();
		this.header = in_header;
		this.type = in_type;
		this.nexthk = in_nexthk;
		this.footer = in_footer;
	}

}
