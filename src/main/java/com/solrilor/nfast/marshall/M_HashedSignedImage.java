/*
 * Pairs a byte block with an M_Hash and moves them through the stream in a fixed order. The
 * unmarshalling constructor reads signedimage and then hash, and marshall writes them in the same
 * order. Equality, hashing and cloning go through MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_HashedSignedImage implements Marshallable {
	public M_ByteBlock signedimage;
	public M_Hash hash;
	public M_HashedSignedImage() { }
	public M_HashedSignedImage(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		signedimage= new M_ByteBlock(uctx);
		hash= new M_Hash(uctx);
	}
	public M_HashedSignedImage(M_ByteBlock signedimage,M_Hash hash) {
		this();
		this.signedimage=signedimage;
		this.hash=hash;
	}
	public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
		if (signedimage==null)
			M_ByteBlock.marshallNull(mctx);
		else signedimage.marshall(mctx);
		// A null hash is not handed to a null helper but stops marshalling with a
		// MarshallTypeError, after signedimage has already been written to mctx.
		if (null==hash)
			throw new MarshallTypeError("Field hash of M_HashedSignedImage must not be null");
		hash.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".signedimage");
		if (signedimage==null)
			M_ByteBlock.printoutNull(pctx);
		else signedimage.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".hash");
		// This has no null branch for hash, so printout expects hash to be set.
		hash.printout(pctx);
		pctx.popIndent();
	}

	/** Compare for equality */
	public boolean equals(Object obj) {
		return MarshallContext.equals(this, obj);
	}

	/** Hash code for collections */
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

	/** Clone */
	public Object clone() {
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m)
	throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}
}
