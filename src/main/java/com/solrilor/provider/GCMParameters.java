package com.solrilor.provider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.HexFormat;

import javax.crypto.spec.GCMParameterSpec;

/** A class representing a set of GCM parameters: the IV (nonce) and the tag length.<br>
 *
 * The encoding is the ASN.1 form of RFC 5084:
 * <pre>
 * GCMParameters ::= SEQUENCE {
 *   aes-nonce        OCTET STRING,
 *   aes-ICVlen       INTEGER DEFAULT 12 }
 * </pre>
 * the tag length being given there in bytes.
 */
public class GCMParameters extends AlgorithmParametersSpi {

	private static final String DEFAULT_ENCODING = "ASN.1";

	/** default tag length in bytes */
	private static final int DEFAULT_ICV_LEN = 12;

	private byte [] fIV;

	/** tag length in bits */
	private int fTagLen;


	/** Return the ASN.1 encoding of the parameters.
	 */
	public byte[] engineGetEncoded()
	throws IOException {
		// Nothing can be encoded until one of the engineInit methods has set the IV.
		if (fIV == null)
			throw new IOException("No GCM parameters loaded");
		// The encoding counts the tag in bytes, so a 128-bit tag encodes as 16. A bit length that
		// is not a multiple of 8 is truncated.
		int icvLen = fTagLen / 8;
		int len = Asn1.lenOct(fIV);
		// DER leaves out a value equal to its default
		if (icvLen != DEFAULT_ICV_LEN)
			len += Asn1.lenInt(BigInteger.valueOf(icvLen));
		// The buffer holds exactly the SEQUENCE header and its content, so no trailing bytes are
		// returned.
		byte [] result = new byte[Asn1.lenSeq(len) + len];
		int offset = Asn1.writeSeq(len, result, 0);
		offset = Asn1.writeOct(fIV, result, offset);
		if (icvLen != DEFAULT_ICV_LEN)
			Asn1.writeInt(BigInteger.valueOf(icvLen), result, offset);
		return result;
	}


	/** Return an encoded version of the parameters.<br>
	 * Only "ASN.1" is understood; null means the same.
	 */
	public byte[] engineGetEncoded(String fmt)
	throws IOException {
		if (fmt == null || fmt.equalsIgnoreCase(DEFAULT_ENCODING))
			return engineGetEncoded();
		throw new IOException("Only " + DEFAULT_ENCODING + " format parameters are supported");
	}


	public <T extends AlgorithmParameterSpec> T engineGetParameterSpec(Class<T> type)
	throws InvalidParameterSpecException {
		// isAssignableFrom lets a caller ask for a supertype such as AlgorithmParameterSpec and
		// still get a GCMParameterSpec.
		if (type.isAssignableFrom(GCMParameterSpec.class))
			return type.cast(new GCMParameterSpec(fTagLen, fIV));
		throw new InvalidParameterSpecException("Only GCMParameterSpec parameters are supported");
	}


	/** Initialise the object from a {@link javax.crypto.spec.GCMParameterSpec}.
	 */
	public void engineInit(AlgorithmParameterSpec spec)
	throws InvalidParameterSpecException {
		// instanceof is false for null, so a null spec is refused here as well.
		if (!(spec instanceof GCMParameterSpec))
			throw new InvalidParameterSpecException("Only GCMParameterSpec parameters are supported");
		fIV = ((GCMParameterSpec)spec).getIV();
		fTagLen = ((GCMParameterSpec)spec).getTLen();
	}


	/** Initialise the parameter object from its ASN.1 encoding.
	 */
	public void engineInit(byte[] parms)
	throws IOException {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(parms);
			Asn1.readTag(Asn1.TAG_SEQUENCE, bais);
			Asn1.readLenExact(bais);
			byte [] iv = Asn1.readOct(bais);
			BigInteger icvLen = Asn1.readIntOptional(bais);
			// Any byte left after the optional INTEGER is refused.
			if (bais.available() != 0)
				throw new IOException("Extra data after the GCM parameters");
			// The fields are set only after the whole encoding has parsed, so a failed parse
			// leaves the previous parameters in place.
			fIV = iv;
			// The length is converted from bytes to bits. An absent INTEGER gives 12 * 8 = 96.
			fTagLen = (icvLen == null ? DEFAULT_ICV_LEN : icvLen.intValue()) * 8;
		} catch (InvalidKeySpecException e) {
			// Parse errors are reported as IOException, the only checked exception this method
			// declares.
			throw new IOException("Bad GCM parameters encoding: " + e.getMessage(), e);
		}
	}


	/** Initialise the parameter object from the format given in the string.<br>
	 * Only "ASN.1" is understood; null means the same.
	 */
	public void engineInit(byte[] parms, String fmt)
	throws IOException {
		// A null format is treated as ASN.1.
		if (fmt == null || fmt.equalsIgnoreCase(DEFAULT_ENCODING))
			engineInit(parms);
		else
			throw new IOException("Only " + DEFAULT_ENCODING + " format parameters are supported");
	}


	public String engineToString() {
		if (fIV == null)
			return "null";
		return "IV: " + HexFormat.of().formatHex(fIV) + ", tag length: " + fTagLen + " bits";
	}
}
