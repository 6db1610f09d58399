package com.solrilor.provider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

/**
* nCObjectIdentifier is an internal helper class.
* <p>
* It makes parsing and using ASN.1 <i>OBJECT IDENTIFIERS</i> easy.
* <hr/>
* An OID in string format is made up of a list of DOT <b>.</b>-separated node numbers.
* <br/>
* Each node number must fit in a Java long.
* <p>
* The node numbers are base-128 encoded as DER bytes.
* Bit 7 of each byte is a flag; if it is set, then the next byte must also be encoded.
* If the flag <b>is not</b> set, then the lower 7 bits of this byte are the least
* significant 7 bits of the current node's number.  If it is set,
* then the lower 7 bits contain the next most significant 7 bits.
* <p>
* The first two nodes in an OID's string representation are special -
* they are encoded together as <i>40 * [first node] + [second node]</i>.
*/

public class nCObjectIdentifier extends Asn1
	implements Comparable<nCObjectIdentifier> {

	/**
	 * Joint first-node multiplier: "1.2.840" encodes its first two nodes as 1 * 40 + 2 = 42.
	 */
	final int K_FIRST_NODE_MULTIPLIER = 40;
	final int K_LONG_BITS_LEN = 64;
	final long K_NOT_LEAST_SIGNIFICANT_BYTE = 0x80;

	/**
	* The dot-separated string form.
	*/
	private final String mStringOid;

	/**
	* The DER-encoded form.
	*/
	private final byte mDerOid[];

	/**
	 * Parse an OID and store it in DER and string forms.
	 *
	 * @param oid The OID to parse, in string form.
	 */
	public nCObjectIdentifier(String oid)
		throws InvalidKeySpecException {
		
		int debugId = Utils.getDebug().debugFunc(this, "nCObjectIdentifier", oid);
		
		// Stored trimmed so toString and compareTo see the same text that is parsed below.
		mStringOid = oid.trim();

		String parsedStr[] = oid.trim().split("\\.");

		// Fewer than three nodes is rejected, so "1.2" fails and parsedNum always has at least two
		// entries.
		if (parsedStr.length < 3) {
			InvalidKeySpecException e = new InvalidKeySpecException(
				"OID string too short or malformed: " + oid
			);
			Utils.getDebug().debugFuncException(debugId, e);
			throw e;
		}

		// The encoded form is never longer than the string form, so the
		// string length is a safe buffer size.
		long parsedNum[] = new long[parsedStr.length - 1];
		// Scratch buffer sized from the untrimmed string; only the first pos bytes are copied out.
		byte encoded[] = new byte[oid.length()];

		// Joint first two nodes
		parsedNum[0] = (K_FIRST_NODE_MULTIPLIER * Long.parseLong(parsedStr[0])) +
				Long.parseLong(parsedStr[1]);

		// parsedStr is one longer than parsedNum because its first two entries were merged, hence
		// the i + 1. A non-numeric node makes Long.parseLong throw NumberFormatException, not
		// InvalidKeySpecException.
		for (int i = 1; i < parsedNum.length; i++) {
			parsedNum[i] = Long.parseLong(parsedStr[i + 1]);
		}

		int pos = 0;
		for (int i = 0; i < parsedNum.length; i++) {
			// DER encoding of this number
			if (parsedNum[i] > 0x7F) {	// >=2 bytes required

				// n is the count of significant bits. For 840 (10 bits), (10 + 6) / 7 = 2 groups,
				// giving 0x86 then 0x48 (840 = 6 * 128 + 72).
				int n = K_LONG_BITS_LEN - Long.numberOfLeadingZeros(parsedNum[i]);

				// (n + 6) / 7 rounds the number of significant bits up to
				// whole 7-bit groups.

				// Emit the more significant 7-bit groups, each with the
				// continuation bit set.
				for (n = (n + 6) / 7 - 1; n > 0; n--) {
					encoded[pos++] = (byte) ((K_NOT_LEAST_SIGNIFICANT_BYTE) |
							(byte) ((parsedNum[i] >> (n * 7)) & 0xFF));
				}
			}
			// The least significant byte - mask top bit
			encoded[pos++] = (byte) (parsedNum[i] & 0x7F);
		}

		// The content length must fit in a single short-form length byte.
		if (pos > 0x7F) {
			// There's too much data in this OID!
			InvalidKeySpecException e = new InvalidKeySpecException(
				"Expecting OID length < " + 0x80);
			Utils.getDebug().debugFuncException(debugId, e);
			throw e;
		}

		// DER OID format is <TAG><LEN><data>
		// but the string form has no TAG or LEN, so we need to prepend these
		// to whatever we got in.
		// Luckily, we know the length.
		mDerOid = new byte[pos + lenLen(pos) + 1];
		// Tag 6 is the ASN.1 OBJECT IDENTIFIER tag. The length bytes follow from index 1.
		mDerOid[0] = TAG_OID;	// OBJECT IDENTIFIER tag
		// writeLen's return value is used as the offset where the content bytes start.
		int off = writeLen(pos, mDerOid, 1);
		System.arraycopy(encoded, 0, mDerOid, off, pos);
		
		Utils.getDebug().debugFuncEnd(debugId, this);
	}

	/**
	 * Parse a DER-encoded OID whose TAG has already been read off the
	 * stream; the LEN and the encoded node data are read here.
	 *
	 * @param is stream positioned at the LEN of the OID
	 */
	public nCObjectIdentifier(
			ByteArrayInputStream is)
		throws InvalidKeySpecException {

		int debugId = Utils.getDebug().debugFunc(this, "nCObjectIdentifier");
		
		// Only the LEN and content are read here; the caller has already consumed the TAG.
		int len = readLen(is);

		// Content shorter than 2 bytes is rejected before anything is allocated or read.
		if (len < 2) {
			InvalidKeySpecException e = new InvalidKeySpecException(
					"Too short or malformed OID length: " + len);
			Utils.getDebug().debugFuncException(debugId, e);
			throw e;
		}

		// Confirms that len bytes remain, so a bogus length fails here rather than in read().
		checkAvailable(len, is);

		mDerOid = new byte[len];
		try {
			// A short read is turned into an IOException so that both failure paths end in the
			// same wrapped InvalidKeySpecException.
			int readCount = is.read(mDerOid);
			if (readCount != len)
				throw new IOException("Read " + readCount + " bytes, expecting " + len);
		} catch (IOException e) {
			InvalidKeySpecException ex = new InvalidKeySpecException(
					"ASSERT: IOException in nCObjectIdentifier(): " + e.getMessage(), e);
			Utils.getDebug().debugFuncException(debugId, ex);
			throw ex;
		}

		long value = 0L;

		// Decode first two nodes
		int firstNode = mDerOid[0] / (K_FIRST_NODE_MULTIPLIER);
		// The first content byte holds both leading nodes: 42 splits into 1 and 2.
		int secondNode = mDerOid[0] - firstNode * (K_FIRST_NODE_MULTIPLIER);

		String oidText = "";
		oidText += firstNode + "." + secondNode;

		for (int i = 1; i < mDerOid.length; i++) {
			// Bit 7 set means more 7-bit groups follow, so the group is added in and shifted up by
			// 7.
			if ((mDerOid[i] & (~0x7F)) != 0) {
				value += (long) (mDerOid[i] & 0x7F);
				value <<= 7;
			} else {
				// oidText already holds the first two nodes, so a dot is always added before each
				// later node.
				if (oidText.length() > 0) {
					oidText += '.';
				}
				value += (long) mDerOid[i];
				oidText += value;
				value = 0L;
			}

		}

		mStringOid = oidText.trim();
		
		Utils.getDebug().debugFuncEnd(debugId, this, mStringOid);
	}

	/**
	 * Object equality based only on DER-encoded representation, not
	 * string.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality compares only the DER bytes; two objects whose strings differ in case or
		// spacing but encode alike are equal.
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (getClass() != obj.getClass())
			return false;
		nCObjectIdentifier other = (nCObjectIdentifier) obj;
		return Arrays.equals(mDerOid, other.mDerOid);
	}

	/**
	 * Object hashcode based on the DER-encoded representation, not
	 * string.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.hashCode(mDerOid);
		return result;
	}

				/* Basic operations on nCObjectIdentifier */

	@Override
	public int compareTo(nCObjectIdentifier other) {
		int debugId = Utils.getDebug().debugFunc(this, "compareTo", other);
		
		// Ordering is lexical on the string form, so "1.10" sorts before "1.2".
		int ret = mStringOid.compareToIgnoreCase(other.mStringOid);
		
		Utils.getDebug().debugFuncEnd(debugId, this, ret);
		
		return ret;
	}

	/**
	 * Compares the string form of this OID with the given text, ignoring case.
	 */
	public int compareTo(String text) {
		int debugId = Utils.getDebug().debugFunc(this, "compareTo", text);
		
		int ret = mStringOid.compareToIgnoreCase(text);
		
		Utils.getDebug().debugFuncEnd(debugId, this, ret);
		
		return ret;
	}

	@Override
	public String toString() {
		return mStringOid;
	}

	/**
	 * Get the DER-encoded form of this OID.
	 *
	 * @return a new array containing the bytes of the DER-encoded OID.
	 */
	public byte[] getEncoded() {
		// Returns a copy, so callers cannot alter the stored encoding.
		return mDerOid.clone();
	}

}
