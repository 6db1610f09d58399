/*
 * Holds the byte block operand of a bit-clear memory operation as one arm of a tagged union. The
 * block is read straight from the unmarshall context and written back after a tag check, which
 * lets the enclosing union catch a mismatched arm before any bytes are written.
 */
package com.solrilor.nfast.marshall;

public class M_NVMemOpType_OpVal_BitClear extends M_NVMemOpType_OpVal implements Marshallable {
    public M_ByteBlock data;
    public M_NVMemOpType_OpVal_BitClear() {
    }

    public M_NVMemOpType_OpVal_BitClear(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	this.data=new M_ByteBlock(uctx);
    }
    public M_NVMemOpType_OpVal_BitClear(M_ByteBlock data) {
	this();
	this.data=data;
    }
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	this.marshall(mctx,-1);
    }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// -1 skips the check; otherwise the tag must be BitClear (6) or BitClearRead (11), so tag 5
	// throws.
	if (__last_tag!=-1 && __last_tag!=M_NVMemOpType.BitClear && __last_tag!=M_NVMemOpType.BitClearRead)
	    throw new MarshallTypeError("While marshaling variadic field " +
					"M_NVMemOpType_OpVal_BitClear, tag not legal value (got " + __last_tag + ")");
	if (data==null)
	    M_ByteBlock.marshallNull(mctx);
	else
	    data.marshall(mctx);
    }
    public void printout(PrintoutContext pctx) {
	// The paired pushIndent and popIndent label the nested output .data and return later output to
	// the outer level.
	pctx.pushIndent(".data");
	if (data==null)
	    M_ByteBlock.printoutNull(pctx);
	else
	    data.printout(pctx);
	pctx.popIndent();
    }
    public boolean equals(Object obj) {
	return MarshallContext.equals(this,obj);
    }
    public int hashCode() {
	return MarshallContext.hashCode(this);
    }
    public Object clone() {
	return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
