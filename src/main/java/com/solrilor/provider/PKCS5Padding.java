package com.solrilor.provider;

import java.io.ByteArrayOutputStream;

/** A <code>SoftwarePaddingType</code> implementation using the PKCS5
 * algorithm.<br>
 *
 * A pad_len bytes is added so that the string ends with pad_len bytes
 * each with value pad_len
 *
 */
class PKCS5Padding extends SoftwarePaddingType {
	PKCS5Padding(int blockSize) {
		super(blockSize);
	}

	byte [] unpad(byte[] in)
	throws java.io.IOException {
		// An empty input cannot hold even one padding byte.
		if (in.length == 0)
			throw new java.io.IOException("Invalid PKCS5 padding");
		int padLen = in[in.length-1] & 0xff;
		// padLen <= in.length stops the loop below from starting at a negative index. For example,
		// with block size 8, a last byte of 3 requires the last three bytes to be 03 03 03.
		boolean valid = padLen >= 1 && padLen <= fBlockSize && padLen <= in.length;
		if (valid) {
			// Every padding byte is checked before deciding, so all malformed paddings reach the
			// same exception.
			int diff = 0;
			for (int i = in.length - padLen; i < in.length; i++)
				diff |= (in[i] & 0xff) ^ padLen;
			valid = diff == 0;
		}
		if (!valid)
			throw new java.io.IOException("Invalid PKCS5 padding");
		int realLen = in.length-padLen;
		byte[] result = new byte[realLen];
		System.arraycopy(in, 0, result, 0, realLen);
		return result;
	}

	byte [] getPadding(int written)
	throws java.io.IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The argument is used as the pad length as given. Zero becomes a whole block: block size
		// 8 gives eight bytes of 0x08.
		int padLen = written;
		if (padLen == 0) padLen = fBlockSize;

		for (int i=0; i<padLen; i++)
			baos.write((byte)padLen);

		return baos.toByteArray();
	}
}
