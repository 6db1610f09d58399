/*
 * Holds one plain-text value as a tagged union, where the numeric tag in type decides which
 * M_PlainTextType_Data subclass sits in data. Unmarshalling reads the tag word first and then
 * builds the matching subclass from the same context, so on the wire the tag comes before the
 * payload. marshall writes the two in that same order and hands the tag to the payload, which
 * rejects a tag that is not its own. printout nests indentation labels chosen by tag, and
 * equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_PlainText implements Marshallable {
	/**
	 * Tag word holding one of the M_PlainTextType codes; it is range-checked against LIMIT both
	 * when read and when marshalled.
	 */
	public	long	type;
	/**
	 * Payload whose concrete class has to agree with type, because marshall passes type down for
	 * the payload to check.
	 */
	public	M_PlainTextType_Data
	                data;

	public M_PlainText() {
	}

	/**
	 * Reads the tag, rejects anything outside 0 to LIMIT-1, then switches on it to pull the
	 * payload. A tag that passes the range check but has no case, such as 0, reaches default and
	 * throws the unrecognised-tag error.
	 */
	public M_PlainText(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.type = context.pullWord();
		if (!(type >= 0 && type < M_PlainTextType.LIMIT)) {
			throw new MarshallTypeError("Field type of M_PlainText must be >= 0 and < 11");
		}
		// The int cast loses nothing here because the range check has already bounded type below
		// 11.
		switch((int)type) {
		case M_PlainTextType.Bytes:
			this.data = new M_PlainTextType_Data_Bytes(context);
			break;
		case M_PlainTextType.Bignum:
			this.data = new M_PlainTextType_Data_Bignum(context);
			break;
		case M_PlainTextType.Hash:
			this.data = new M_PlainTextType_Data_Hash(context);
			break;
		case M_PlainTextType.Hash16:
			this.data = new M_PlainTextType_Data_Hash16(context);
			break;
		case M_PlainTextType.Hash24:
			this.data = new M_PlainTextType_Data_Hash24(context);
			break;
		case M_PlainTextType.Hash28:
			this.data = new M_PlainTextType_Data_Hash28(context);
			break;
		case M_PlainTextType.Hash32:
			this.data = new M_PlainTextType_Data_Hash32(context);
			break;
		case M_PlainTextType.Hash48:
			this.data = new M_PlainTextType_Data_Hash48(context);
			break;
		case M_PlainTextType.Hash64:
			this.data = new M_PlainTextType_Data_Hash64(context);
			break;
		case M_PlainTextType.ECPoint:
			this.data = new M_PlainTextType_Data_ECPoint(context);
			break;
		default:
			throw new MarshallTypeError("Unrecognised tag " +type+ " while unmarshaling variadic type");
		}
		return;
	}

	/**
	 * Stores both values as given without checking them; a mismatched pair is caught only when
	 * marshall runs.
	 */
	public M_PlainText(long type, M_PlainTextType_Data data) {
		this();
		this.type = type;
		this.data = data;
	}

	public void marshall(MarshallContext context) throws MarshallTypeError {
		if (!(type >= 0 && type < M_PlainTextType.LIMIT)) {
			throw new MarshallTypeError("Field type of M_PlainText must be >= 0 and < 11");
		}
		context.stuffWord(type);
		if (null==data) {
			throw new MarshallTypeError("Field data of M_PlainText must not be null for the variadic type tag "+type);
		}
		// The payload checks this tag against its own code, so for example a Hash payload given
		// tag 4 throws MarshallTypeError.
		data.marshall(context,(int)type);
		return;
	}

	/**
	 * Prints the tag name and number, then the payload under ".data" and a second label picked by
	 * tag. Each pushIndent has a matching popIndent, so the indent depth is the same on return.
	 */
	public void printout(PrintoutContext context) {
		context.println(".type= "+M_PlainTextType.toString(type)+" "+type);
		context.pushIndent(".data");
		// A tag with no case here prints the ".data" level with nothing inside it.
		switch((int)type) {
		case M_PlainTextType.Bytes:
			context.pushIndent(".bytes");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.Bignum:
			context.pushIndent(".bignum");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.Hash:
			context.pushIndent(".hash");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.Hash16:
			context.pushIndent(".hash16");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.Hash24:
			context.pushIndent(".hash24");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.Hash28:
			context.pushIndent(".hash28");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.Hash32:
			context.pushIndent(".hash32");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.Hash48:
			context.pushIndent(".hash48");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.Hash64:
			context.pushIndent(".hash64");
			data.printout(context);
			context.popIndent();
			break;
		case M_PlainTextType.ECPoint:
			context.pushIndent(".ecpoint");
			data.printout(context);
			context.popIndent();
			break;
		}
		context.popIndent();
	}

	/**
	 * Comparison, hashing and cloning use the shared MarshallContext helpers rather than code
	 * specific to this class.
	 */
	public boolean equals(Object arg) { return MarshallContext.equals(this,arg); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext context) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext context) { throw new NullPointerException(); }
}
