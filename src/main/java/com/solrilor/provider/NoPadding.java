package com.solrilor.provider;

/** A basic <code>SoftwarePaddingType</code> which just doesn't
 * do anything.
 */
class NoPadding  extends SoftwarePaddingType {
	NoPadding(int blockSize) {
		super(blockSize);
	}

	/**
	 * Returns the input array itself, unchanged.
	 */
	byte [] unpad(byte[] in)
	throws java.io.IOException, javax.crypto.BadPaddingException {
		return in;
	}

	byte [] getPadding(int written)
	throws java.io.IOException {
		// Never adds bytes, whatever the count passed in.
		return new byte[0];
	}
}
