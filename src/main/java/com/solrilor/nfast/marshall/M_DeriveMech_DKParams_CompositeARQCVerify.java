/*
 * Holds the parameters for the CompositeARQCVerify variant of M_DeriveMech_DKParams and converts
 * them to and from the marshalled word stream. The UnmarshallContext constructor reads eleven
 * fields in a fixed order, and marshall writes them back in that same order, so a change to one
 * must be mirrored in the other. Both directions reject a scheme outside 0 to 10. printout writes
 * an indented, labelled dump, while equals, hashCode and clone are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_CompositeARQCVerify extends M_DeriveMech_DKParams implements Marshallable {
	/**
	 * Raw scheme word, named in printout through M_ARQCScheme.toString; both the reading
	 * constructor and marshall require 0 <= scheme < 11.
	 */
	public long scheme;
	public M_ByteBlock mkdata;
	public M_ByteBlock skdata;
	public M_Word height;
	public M_Word branch;
	public M_Word atc;
	public M_ByteBlock iv;
	public M_ByteBlock iipb;
	public M_ByteBlock signature;
	public M_ByteBlock transdata;
	public M_ByteBlock data;
	public M_DeriveMech_DKParams_CompositeARQCVerify () {
	}
	/**
	 * Reads fields in declaration order. A negative scheme, or one of 11 or more, throws
	 * MarshallTypeError before any later field is read; running out of input surfaces as
	 * UnmarshallNoDataLeft.
	 */
	public M_DeriveMech_DKParams_CompositeARQCVerify (UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError  {
		scheme=uctx.pullWord();
		if (!(scheme>=0&&scheme<11)) throw new MarshallTypeError("Field scheme of M_DeriveMech_DKParams_CompositeARQCVerify must be >= 0 and < 11"); 
		mkdata = new M_ByteBlock ( uctx );
		skdata = new M_ByteBlock ( uctx );
		height = new M_Word ( uctx );
		branch = new M_Word ( uctx );
		atc = new M_Word ( uctx );
		iv = new M_ByteBlock ( uctx );
		iipb = new M_ByteBlock ( uctx );
		signature = new M_ByteBlock ( uctx );
		transdata = new M_ByteBlock ( uctx );
		data = new M_ByteBlock ( uctx );
	}

	/**
	 * Convenience constructor: height, branch and atc arrive as plain longs and are wrapped in new
	 * M_Word objects, while the byte blocks are stored by reference, so a null block stays null
	 * until marshall meets it.
	 */
	public M_DeriveMech_DKParams_CompositeARQCVerify (long scheme,M_ByteBlock mkdata,M_ByteBlock skdata,long height,long branch,long atc,M_ByteBlock iv,M_ByteBlock iipb,M_ByteBlock signature,M_ByteBlock transdata,M_ByteBlock data) {
		this();
		this.scheme=scheme;
		this.mkdata=mkdata;
		this.skdata=skdata;
		this.height=new M_Word(height);
		this.branch=new M_Word(branch);
		this.atc=new M_Word(atc);
		this.iv=iv;
		this.iipb=iipb;
		this.signature=signature;
		this.transdata=transdata;
		this.data=data;
	}


	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		// Passes -1, which lets the tag test in the two-argument overload through without
		// comparing a tag.
		marshall(mctx, -1);
	}
		

	/**
	 * A supplied tag must be -1 or this variant's 0x29. scheme is checked again here because the
	 * public field can be set to any long after construction; for example, scheme = 11 throws
	 * before anything is written.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if ( (__last_tag != -1) && (__last_tag != 0x29)) throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_CompositeARQCVerify, tag not legal value (got " + __last_tag + ")");
		if (!(scheme>=0&&scheme<11)) throw new MarshallTypeError("Field scheme of M_DeriveMech_DKParams_CompositeARQCVerify must be >= 0 and < 11"); 
		mctx.stuffWord(scheme);
		// Each null field is handed to its type's static marshallNull rather than dereferenced.
		if (mkdata == null) M_ByteBlock.marshallNull(mctx);
		else mkdata.marshall(mctx);
		if (skdata == null) M_ByteBlock.marshallNull(mctx);
		else skdata.marshall(mctx);
		if (height == null) M_Word.marshallNull(mctx);
		else height.marshall(mctx);
		if (branch == null) M_Word.marshallNull(mctx);
		else branch.marshall(mctx);
		if (atc == null) M_Word.marshallNull(mctx);
		else atc.marshall(mctx);
		if (iv == null) M_ByteBlock.marshallNull(mctx);
		else iv.marshall(mctx);
		if (iipb == null) M_ByteBlock.marshallNull(mctx);
		else iipb.marshall(mctx);
		if (signature == null) M_ByteBlock.marshallNull(mctx);
		else signature.marshall(mctx);
		if (transdata == null) M_ByteBlock.marshallNull(mctx);
		else transdata.marshall(mctx);
		if (data == null) M_ByteBlock.marshallNull(mctx);
		else data.marshall(mctx);
	}


	public void printout (PrintoutContext pctx) {
		pctx.println(".scheme= " + M_ARQCScheme.toString(scheme) + " " + scheme );
		pctx.pushIndent(".mkdata");
		if (mkdata == null) M_ByteBlock.printoutNull(pctx);
		else mkdata.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".skdata");
		if (skdata == null) M_ByteBlock.printoutNull(pctx);
		else skdata.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".height");
		if (height == null) M_Word.printoutNull(pctx);
		else height.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".branch");
		if (branch == null) M_Word.printoutNull(pctx);
		else branch.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".atc");
		if (atc == null) M_Word.printoutNull(pctx);
		else atc.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".iv");
		if (iv == null) M_ByteBlock.printoutNull(pctx);
		else iv.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".iipb");
		if (iipb == null) M_ByteBlock.printoutNull(pctx);
		else iipb.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".signature");
		if (signature == null) M_ByteBlock.printoutNull(pctx);
		else signature.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".transdata");
		if (transdata == null) M_ByteBlock.printoutNull(pctx);
		else transdata.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".data");
		if (data == null) M_ByteBlock.printoutNull(pctx);
		else data.printout(pctx);
		pctx.popIndent();
	}


	public boolean equals (Object obj) {
			return MarshallContext.equals (this,obj);
	}


	public int hashCode () {
		return MarshallContext.hashCode (this);
	}


	public Object clone () {
		return MarshallContext.clone (this);
	}


	/**
	 * Static null handlers for this type; both throw NullPointerException unconditionally, so a
	 * null instance has no encoding or printout.
	 */
	public static void marshallNull (MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull (PrintoutContext  p)                          { throw new NullPointerException(); }
}
