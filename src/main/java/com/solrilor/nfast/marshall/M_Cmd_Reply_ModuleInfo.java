/*
 * Holds a variant reply whose format word selects the M_InfoFormat_Info subclass held in info.
 * Reading takes format first and lets it pick the subclass that reads the rest; marshall writes
 * format then info, and printout nests info under a label chosen by format.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ModuleInfo extends M_Cmd_Reply implements Marshallable {
	public long format;
	public M_InfoFormat_Info info;


	public M_Cmd_Reply_ModuleInfo() { }

	public  M_Cmd_Reply_ModuleInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		// format must lie in 0..2; 0 passes this range check but has no case below, so it still
		// ends in the 'Unrecognised tag' error.
		format = uctx.pullWord(); if((format < /*format*/0) || (format >= /*format*/3)) {
			throw (new MarshallTypeError("Field format of M_Cmd_Reply_ModuleInfo must be >= 0 and < 3"));
		}
		// For example, format 2 makes the remaining bytes be read as
		// M_InfoFormat_Info_HardwareRev2.
		switch((int)format) {
		case /*hardwarerev1*/1:
			info = new M_InfoFormat_Info_HardwareRev1(uctx);
			break;
		case /*hardwarerev2*/2:
			info = new M_InfoFormat_Info_HardwareRev2(uctx);
			break;
		default:
			throw (new MarshallTypeError("Unrecognised tag " + format + " while unmarshaling variadic type"));
		}
	}

	public  M_Cmd_Reply_ModuleInfo(long format, M_InfoFormat_Info info) {
		this();
		this.format = format;
		this.info = info;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if (__last_tag != -1 && __last_tag != 56) {
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ModuleInfo, tag not legal value (got " + __last_tag + ")");
		}
		if((format < /*format*/0) || (format >= /*format*/3)) {
			throw (new MarshallTypeError("Field format of M_Cmd_Reply_ModuleInfo must be >= 0 and < 3"));
		}
		// format is stuffed before info is checked for null, so a null info throws only after that
		// word is already in mctx.
		mctx.stuffWord(format);
		if (null == info) {
			throw new MarshallTypeError("Field info of M_Cmd_Reply_ModuleInfo must not be null for the variadic type tag " + format);
		}
		// format is passed as the tag argument, the role __last_tag plays in this class's own
		// marshall.
		info.marshall(mctx, (int)format);
	}

	public void printout(PrintoutContext pctx) {
		pctx.println(".format= " + M_InfoFormat.toString(format) + " " + format);
		pctx.pushIndent(".info");
		// Formats other than 1 and 2 leave the '.info' indent empty.
		switch((int)(format)) {
		case /*hardwarerev1*/ 1:
			pctx.pushIndent(".hardwarerev1");
			info.printout(pctx);
			pctx.popIndent();
			break;
		case /*hardwarerev2*/ 2:
			pctx.pushIndent(".hardwarerev2");
			info.printout(pctx);
			pctx.popIndent();
			break;
		default:
			break;
		}
		pctx.popIndent();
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
