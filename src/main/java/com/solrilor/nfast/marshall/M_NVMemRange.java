/*
 * Describes a span of non-volatile memory as two words, first then last. Both are written and read
 * in that same order, so the unmarshall constructor mirrors marshall. printout shows each word
 * under its own indented label.
 */
package com.solrilor.nfast.marshall;

public class M_NVMemRange implements Marshallable {
    public M_Word first;
    public M_Word last;
    public M_NVMemRange() {
    }

    public M_NVMemRange(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	this.first=new M_Word(uctx);
	this.last=new M_Word(uctx);
    }
    /**
     * Wraps both longs in M_Word, so neither field is null after this constructor.
     */
    public M_NVMemRange(long first, long last) {
	this();
	this.first=new M_Word(first);
	this.last=new M_Word(last);
    }
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	// A null field goes to M_Word.marshallNull, and first is always written before last.
	if (first==null)
	    M_Word.marshallNull(mctx);
	else
	    first.marshall(mctx);
	if (last==null)
	    M_Word.marshallNull(mctx);
	else
	    last.marshall(mctx);
    }
    public void printout(PrintoutContext pctx) {
	pctx.pushIndent(".first");
	if (first==null)
	    M_Word.printoutNull(pctx);
	else
	    first.printout(pctx);
	pctx.popIndent();
	pctx.pushIndent(".last");
	if (last==null)
	    M_Word.printoutNull(pctx);
	else
	    last.printout(pctx);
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
