/*
 * Converts DSA, RSA, DH, EC and Edwards/Montgomery private key specs to and from PKCS #8 DER
 * encodings. Each from* method first sums field lengths inside-out with the Asn1 len helpers and
 * allocates one exact buffer. It then writes headers and values outside-in through the Asn1 write
 * helpers, threading the returned offset, and a final check fails if the offset misses the buffer
 * end. Each to* method walks a ByteArrayInputStream with Asn1 read calls in strict field order,
 * checks version numbers and builds the JCA spec. Every method opens a Utils debug trace whose
 * handle df is closed by debugFuncEnd or debugFuncException before it returns or rethrows.
 */
package com.solrilor.provider;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;

import javax.crypto.spec.DHPrivateKeySpec;

class PKCS8Conv extends Asn1 {
	/** Make a PKCS #8 private key encoding from a DSA private key spec */
	public static PKCS8EncodedKeySpec fromDSAPrivate(DSAPrivateKeySpec spec) {
		// The class object for the trace is resolved once through classLiteral and cached in
		// pkcs8ConvClass; later calls reuse it.
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "fromDSAPrivate", spec);
		try {
		// Lengths are built inside-out: the INTEGER for x, then the p, q, g INTEGERs, then the
		// AlgorithmIdentifier content (OID plus parameters SEQUENCE), then the whole
		// PrivateKeyInfo content; each level adds lenSeq of its content to the content itself.
		final int x_len = Asn1.lenInt(spec.getX());
		final int amf_len = Asn1.lenInt(spec.getP()) + Asn1.lenInt(spec.getQ()) + Asn1.lenInt(spec.getG());
		final int algid_len = Asn1.lenSeq(Asn1.DSAOID.length) + Asn1.DSAOID.length
		+ Asn1.lenSeq(amf_len) + amf_len;
		final int val_len = Asn1.lenInt(BigInteger.valueOf(1)) + Asn1.lenSeq(algid_len) + algid_len
		+ Asn1.lenSeq(x_len) + x_len;
		final int total_len = Asn1.lenSeq(val_len) + val_len;
		// total_len already includes the outer SEQUENCE header, so the buffer is exact and the
		// check below must land on its end.
		final byte[] val = new byte[total_len];
		int offset=0;
		// Writes run outside-in, in the same order the lengths were summed; each helper returns
		// the offset just past what it wrote.
		offset = Asn1.writeSeq(val_len, val, offset);
		offset = Asn1.writeInt(BigInteger.valueOf(0), val, offset);
		offset = Asn1.writeSeq(algid_len, val, offset);
		offset = Asn1.writeOID(Asn1.DSAOID, val, offset);
		offset = Asn1.writeSeq(amf_len, val, offset);
		offset = Asn1.writeInt(spec.getP(), val, offset);
		offset = Asn1.writeInt(spec.getQ(), val, offset);
		offset = Asn1.writeInt(spec.getG(), val, offset);
		// The private value x is wrapped as an INTEGER inside an OCTET STRING whose content length
		// is x_len.
		offset = Asn1.writeOct(x_len, val, offset);
		offset = Asn1.writeInt(spec.getX(), val, offset);

		// A mismatch means a computed length disagrees with what a writer produced; the
		// RuntimeException is traced by the catch below and rethrown.
		if (offset != val.length) {
			throw new RuntimeException("ASSERT: offset not equal to encoded buffer in PKCS8Conv.fromDSAPrivate");
		}
		final PKCS8EncodedKeySpec ret = new PKCS8EncodedKeySpec(val);
		// The trace records the encoded bytes val, not the spec object.
		Utils.getDebug().debugFuncEnd(df, null, val);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		}
	}

	/** Make a DSA private key spec from PKCS #8 private key encoding */
	public static DSAPrivateKeySpec toDSAPrivate(PKCS8EncodedKeySpec spec)
	throws java.security.spec.InvalidKeySpecException {
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "toDSAPrivate", spec);
		try {
		// The read calls below must follow the layout written by fromDSAPrivate field for field.
		final ByteArrayInputStream str
		= new ByteArrayInputStream(spec.getEncoded());
		// 48 = SEQUENCE, 6 = OBJECT IDENTIFIER, 4 = OCTET STRING
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLenExact(str);
		BigInteger version = Asn1.readInt(str);
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLen(str);
		Asn1.readTag(Asn1.TAG_OID, str);
		Asn1.readLen(str);
		// readOID is given the expected DSA OID, so the algorithm check happens here.
		Asn1.readOID(str, Asn1.DSAOID);
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLen(str);
		BigInteger p = Asn1.readInt(str);
		BigInteger q = Asn1.readInt(str);
		BigInteger g = Asn1.readInt(str);
		Asn1.readTag(Asn1.TAG_OCTETSTRING, str);
		Asn1.readLenExact(str);
		// x is read as an INTEGER nested in the OCTET STRING, mirroring how fromDSAPrivate writes
		// it.
		BigInteger x = Asn1.readInt(str);

		// DSAPrivateKeySpec takes x first, then p, q and g.
		final DSAPrivateKeySpec ret = new DSAPrivateKeySpec(x, p, q, g);
		Utils.getDebug().debugFuncEnd(df, null, ret);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		} catch (final java.security.spec.InvalidKeySpecException e) {
		Utils.getDebug().debugFuncException(df, e);
		throw e;
		}
	}

	/** Make a PKCS #8 private key encoding from an RSA private key spec */
	public static PKCS8EncodedKeySpec fromRSAPrivate(RSAPrivateCrtKeySpec spec) {
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "fromRSAPrivate", spec);
		try {
		// This is the RSAPrivateKey content: its own version 0 followed by the eight CRT fields,
		// in the order they are written below.
		final int amf_len = Asn1.lenInt(BigInteger.valueOf(0))
		+ Asn1.lenInt(spec.getModulus())
		+ Asn1.lenInt(spec.getPublicExponent())
		+ Asn1.lenInt(spec.getPrivateExponent())
		+ Asn1.lenInt(spec.getPrimeP())
		+ Asn1.lenInt(spec.getPrimeQ())
		+ Asn1.lenInt(spec.getPrimeExponentP())
		+ Asn1.lenInt(spec.getPrimeExponentQ())
		+ Asn1.lenInt(spec.getCrtCoefficient());
		final int val_len = Asn1.lenSeq(amf_len) + amf_len;
		// Here total_len is the outer content (version, algorithm identifier from lenRSAAlgID,
		// OCTET STRING header and contents); the buffer adds the outer SEQUENCE header on top.
		final int total_len = Asn1.lenInt(BigInteger.valueOf(1)) + Asn1.lenRSAAlgID() + Asn1.lenSeq(val_len) + val_len;
		final byte[] val = new byte[Asn1.lenSeq(total_len) + total_len];
		int offset=0;
		offset = Asn1.writeSeq(total_len, val, offset);
		offset = Asn1.writeInt(BigInteger.valueOf(0), val, offset);
		offset = Asn1.writeRSAAlgID(val, offset);
		// The OCTET STRING wraps the RSAPrivateKey SEQUENCE, whose full size with its header is
		// val_len.
		offset = Asn1.writeOct(val_len, val, offset);
		offset = Asn1.writeSeq(amf_len, val, offset);
		// This 0 is the inner RSAPrivateKey version, separate from the PrivateKeyInfo version
		// written above.
		offset = Asn1.writeInt(BigInteger.valueOf(0), val, offset);
		offset = Asn1.writeInt(spec.getModulus(), val, offset);
		offset = Asn1.writeInt(spec.getPublicExponent(), val, offset);
		offset = Asn1.writeInt(spec.getPrivateExponent(), val, offset);
		offset = Asn1.writeInt(spec.getPrimeP(), val, offset);
		offset = Asn1.writeInt(spec.getPrimeQ(), val, offset);
		offset = Asn1.writeInt(spec.getPrimeExponentP(), val, offset);
		offset = Asn1.writeInt(spec.getPrimeExponentQ(), val, offset);
		offset = Asn1.writeInt(spec.getCrtCoefficient(), val, offset);

		if (offset != val.length) {
			throw new RuntimeException("ASSERT: offset not equal to encoded buffer in PKCS8Conv.fromRSAPrivate");
		}
		final PKCS8EncodedKeySpec ret = new PKCS8EncodedKeySpec(val);
		Utils.getDebug().debugFuncEnd(df, null, val);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		}
	}

	/** Make an RSA private key spec from PKCS #8 private key encoding */
	public static RSAPrivateCrtKeySpec toRSAPrivate(PKCS8EncodedKeySpec spec)
	throws java.security.spec.InvalidKeySpecException {
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "toRSAPrivate", spec);
		try {
		final ByteArrayInputStream str
		= new ByteArrayInputStream(spec.getEncoded());
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLenExact(str);

		BigInteger version = Asn1.readInt(str);
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
		// readRSAAlgID consumes the whole algorithm identifier, so no separate OID or parameter
		// reads are needed as in the DSA and DH paths.
		Asn1.readRSAAlgID(str);
		Asn1.readTag(Asn1.TAG_OCTETSTRING, str);
		Asn1.readLenExact(str);

		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLenExact(str);

		// Second version check: the inner RSAPrivateKey must also be version 0.
		version = Asn1.readInt(str);
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
		// All eight fields are INTEGERs read in fixed order, so reordering these reads would build
		// a wrong key without any parse error.
		BigInteger modulus = Asn1.readInt(str);
		BigInteger publicExponent = Asn1.readInt(str);
		BigInteger privateExponent = Asn1.readInt(str);
		BigInteger primeP = Asn1.readInt(str);
		BigInteger primeQ = Asn1.readInt(str);
		BigInteger primeExponentP = Asn1.readInt(str);
		BigInteger primeExponentQ = Asn1.readInt(str);
		BigInteger crtCoefficient = Asn1.readInt(str);
		final RSAPrivateCrtKeySpec ret = new RSAPrivateCrtKeySpec(
		modulus, publicExponent, privateExponent,
		primeP, primeQ, primeExponentP,
		primeExponentQ, crtCoefficient
		);
		Utils.getDebug().debugFuncEnd(df, null, ret);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		} catch (final java.security.spec.InvalidKeySpecException e) {
		Utils.getDebug().debugFuncException(df, e);
		throw e;
		}
	}

	/** Make a PKCS #8 private key encoding from a DH private key spec */
	public static PKCS8EncodedKeySpec fromDHPrivate(DHPrivateKeySpec spec) {
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "fromDHPrivate", spec);
		try {
		// Same layout as the DSA path, but the parameters SEQUENCE holds only p and g, and the OID
		// is the DH one.
		final int x_len =  Asn1.lenInt(spec.getX());
		final int amf_len =  Asn1.lenInt(spec.getP()) + Asn1.lenInt(spec.getG());
		final int algid_len = Asn1.lenSeq(Asn1.DHOID.length) + Asn1.DHOID.length
		+ Asn1.lenSeq(amf_len) + amf_len;
		final int val_len = Asn1.lenInt(BigInteger.valueOf(1)) + Asn1.lenSeq(algid_len) + algid_len
		+ Asn1.lenSeq(x_len) + x_len;
		final int total_len = Asn1.lenSeq(val_len) + val_len;
		final byte[] val = new byte[total_len];
		int offset=0;
		offset = Asn1.writeSeq(val_len, val, offset);
		offset = Asn1.writeInt(BigInteger.valueOf(0), val, offset);
		offset = Asn1.writeSeq(algid_len, val, offset);
		offset = Asn1.writeOID(Asn1.DHOID, val, offset);
		offset = Asn1.writeSeq(amf_len, val, offset);
		offset = Asn1.writeInt(spec.getP(), val, offset);
		offset = Asn1.writeInt(spec.getG(), val, offset);
		// x goes into an OCTET STRING as an INTEGER, as toDHPrivate expects.
		offset = Asn1.writeOct(x_len, val, offset);
		offset = Asn1.writeInt(spec.getX(), val, offset);

		if (offset != val.length) {
			throw new RuntimeException("ASSERT: offset not equal to encoded buffer in PKCS8Conv.fromDHPrivate");
		}
		final PKCS8EncodedKeySpec ret = new PKCS8EncodedKeySpec(val);
		Utils.getDebug().debugFuncEnd(df, null, val);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		}
	}

	/** Make a DH private key spec from PKCS #8 private key encoding */
	public static DHPrivateKeySpec toDHPrivate(PKCS8EncodedKeySpec spec)
	throws java.security.spec.InvalidKeySpecException {
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "toDHPrivate", spec);
		try {
		final ByteArrayInputStream str
		= new ByteArrayInputStream(spec.getEncoded());
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLenExact(str);
		BigInteger version = Asn1.readInt(str);
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLen(str);
		Asn1.readTag(Asn1.TAG_OID, str);
		Asn1.readLen(str);
		Asn1.readOID(str, Asn1.DHOID);

		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLen(str);
		BigInteger p = Asn1.readInt(str);
		BigInteger g = Asn1.readInt(str);
		// readIntOptional consumes an optional third parameter after p and g; its result is not
		// used, since DHPrivateKeySpec carries only x, p and g.
		Asn1.readIntOptional(str);

		Asn1.readTag(Asn1.TAG_OCTETSTRING, str);
		Asn1.readLenExact(str);
		BigInteger x = Asn1.readInt(str);

		final DHPrivateKeySpec ret = new DHPrivateKeySpec(x, p, g);
		Utils.getDebug().debugFuncEnd(df, null, ret);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		} catch (final java.security.spec.InvalidKeySpecException e) {
		Utils.getDebug().debugFuncException(df, e);
		throw e;
		}
	}

	/** Make a PKCS #8 private key encoding from an EC private key spec */
	public static PKCS8EncodedKeySpec fromECPrivate(ECPrivateKeySpec spec)
	throws java.security.spec.InvalidKeySpecException {
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "fromECPrivate", spec);
		try {
		// The layout is SEQUENCE { version 0, SEQUENCE { id-ecPublicKey, ECParameters },
		// OCTET STRING { SEQUENCE { version 1, OCTET STRING d } } }. The parameters are a
		// named-curve OID where one matches, otherwise explicit.
		final byte[] params = X509Conv.encodeECParameters(spec.getParams());
		// oid and params are already complete DER elements and are copied as-is, so their byte
		// counts add straight into algid_len.
		final byte[] oid = new nCObjectIdentifier(X509Conv.OID_EcPublicKey).getEncoded();
		// d is written at the byte length of the group order, with leading zeros.
		final byte[] d = new byte[(spec.getParams().getOrder().bitLength() + 7) / 8];
		// Example: a 256-bit order gives a 32-byte d. If toByteArray returns 33 bytes with a
		// leading 0 sign byte, sOff is 1 and the last 32 fill d; if it returns 31 bytes, sOff is 0
		// and they land in d[1..31], leaving d[0] zero.
		final byte[] s = spec.getS().toByteArray();
		final int sOff = (s.length > d.length) ? s.length - d.length : 0;
		System.arraycopy(s, sOff, d, d.length - (s.length - sOff), s.length - sOff);

		// The inner ECPrivateKey is the version 1 INTEGER plus the OCTET STRING d; lenOct takes
		// the array and counts its header too.
		final int ecpk_len = Asn1.lenInt(BigInteger.valueOf(1)) + Asn1.lenOct(d);
		final int oct_len = Asn1.lenSeq(ecpk_len) + ecpk_len;
		final int algid_len = oid.length + params.length;
		// val_len sums the version INTEGER, the AlgorithmIdentifier with its header and the
		// privateKey OCTET STRING with its header; the buffer then adds the outer SEQUENCE header.
		final int val_len = Asn1.lenInt(BigInteger.valueOf(0)) + Asn1.lenSeq(algid_len) + algid_len
		+ Asn1.lenSeq(oct_len) + oct_len;
		final byte[] val = new byte[Asn1.lenSeq(val_len) + val_len];
		int offset=0;
		offset = Asn1.writeSeq(val_len, val, offset);
		offset = Asn1.writeInt(BigInteger.valueOf(0), val, offset);
		offset = Asn1.writeSeq(algid_len, val, offset);
		// Raw copies bypass the write helpers, so offset is advanced by hand.
		System.arraycopy(oid, 0, val, offset, oid.length);
		offset += oid.length;
		System.arraycopy(params, 0, val, offset, params.length);
		offset += params.length;
		// The privateKey OCTET STRING content is the ECPrivateKey SEQUENCE, sized oct_len
		// including its header.
		offset = Asn1.writeOct(oct_len, val, offset);
		offset = Asn1.writeSeq(ecpk_len, val, offset);
		offset = Asn1.writeInt(BigInteger.valueOf(1), val, offset);
		offset = Asn1.writeOct(d, val, offset);

		if (offset != val.length) {
			throw new RuntimeException("ASSERT: offset not equal to encoded buffer in PKCS8Conv.fromECPrivate");
		}
		final PKCS8EncodedKeySpec ret = new PKCS8EncodedKeySpec(val);
		Utils.getDebug().debugFuncEnd(df, null, val);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		} catch (final java.security.spec.InvalidKeySpecException e) {
		Utils.getDebug().debugFuncException(df, e);
		throw e;
		}
	}

	/** Make an EC private key spec from PKCS #8 private key encoding */
	public static ECPrivateKeySpec toECPrivate(byte[] encoded)
	throws java.security.spec.InvalidKeySpecException {
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "toECPrivate", encoded);
		try {
		// Unlike the other to* methods, this one takes the encoded bytes directly rather than a
		// PKCS8EncodedKeySpec.
		final ByteArrayInputStream str
		= new ByteArrayInputStream(encoded);
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLenExact(str);
		BigInteger version = Asn1.readInt(str);
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
		// The curve is taken from the algorithm identifier; the optional [0] parameters and [1]
		// public key of the inner ECPrivateKey are not read.
		ECParameterSpec params = X509Conv.decodeAlgorithmId(str, X509Conv.OID_EcPublicKey, false);
		// A null result from decodeAlgorithmId is reported as an unsupported named curve.
		if (params == null) {
			throw new java.security.spec.InvalidKeySpecException("The named curve of the key is not supported");
		}
		Asn1.readTag(Asn1.TAG_OCTETSTRING, str);
		Asn1.readLen(str);
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLen(str);
		version = Asn1.readInt(str);
		// The inner ECPrivateKey must be version 1, unlike the outer version 0.
		if (version.intValue() != 1) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 1 EC private keys. This is version "+version);
		}
		// d is read as an unsigned magnitude, so a high first byte does not make s negative, and
		// the leading zeros written by fromECPrivate are harmless.
		BigInteger s = new BigInteger(1, Asn1.readOct(str));

		final ECPrivateKeySpec ret = new ECPrivateKeySpec(s, params);
		Utils.getDebug().debugFuncEnd(df, null, ret);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		} catch (final java.security.spec.InvalidKeySpecException e) {
		Utils.getDebug().debugFuncException(df, e);
		throw e;
		}
	}

	/** Make a PKCS #8 (RFC 8410 OneAsymmetricKey) encoding from an Edwards or Montgomery curve
	 *  private key spec; oid is the content of the curve OID, e.g. Asn1.ED25519OID */
	public static PKCS8EncodedKeySpec fromXEdPrivate(XEdPrivateKeySpec spec, byte[] oid) {
		// The trace records both the spec and the curve OID content.
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "fromXEdPrivate", spec, oid);
		try {
		final byte[] key = spec.getKey();
		final byte[] pub = spec.getAssociatedPublicKey();
		// Version 1 carries the public key as [1] IMPLICIT BIT STRING; version 0 has none.
		final BigInteger version = BigInteger.valueOf(pub.length > 0 ? 1 : 0);
		// key_len counts the inner OCTET STRING with its header, so it is the content length of
		// the outer one written below.
		final int key_len = Asn1.lenOct(key);
		final int algid_len = Asn1.lenSeq(oid.length) + oid.length;
		// The +1 is the BIT STRING unused-bits octet; an empty pub leaves pub_len at 0, so val_len
		// has no [1] part.
		final int pub_len = (pub.length > 0) ? Asn1.lenNonStructuredContext(pub.length + 1) : 0;
		final int val_len = Asn1.lenInt(version) + Asn1.lenSeq(algid_len) + algid_len
		+ Asn1.lenSeq(key_len) + key_len + pub_len;
		final byte[] val = new byte[Asn1.lenSeq(val_len) + val_len];
		int offset=0;
		offset = Asn1.writeSeq(val_len, val, offset);
		offset = Asn1.writeInt(version, val, offset);
		offset = Asn1.writeSeq(algid_len, val, offset);
		offset = Asn1.writeOID(oid, val, offset);
		// The private key is an OCTET STRING (CurvePrivateKey) inside the privateKey OCTET STRING.
		offset = Asn1.writeOct(key_len, val, offset);
		offset = Asn1.writeOct(key, val, offset);
		if (pub.length > 0) {
			// BIT STRING content: the unused-bits octet 0, then the key.
			final byte[] bits = new byte[pub.length + 1];
			System.arraycopy(pub, 0, bits, 1, pub.length);
			// Tag 0x81 is context-specific class, primitive, number 1, matching the [1] IMPLICIT
			// field.
			offset = Asn1.writeNonStructuredContext(bits.length, bits, val, offset, (byte) 0x81);
		}

		if (offset != val.length) {
			throw new RuntimeException("ASSERT: offset not equal to encoded buffer in PKCS8Conv.fromXEdPrivate");
		}
		final PKCS8EncodedKeySpec ret = new PKCS8EncodedKeySpec(val);
		Utils.getDebug().debugFuncEnd(df, null, val);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		}
	}

	/** Make an Edwards or Montgomery curve private key spec from a PKCS #8 (RFC 8410
	 *  OneAsymmetricKey) encoding */
	public static XEdPrivateKeySpec toXEdPrivate(byte[] encoded)
	throws java.security.spec.InvalidKeySpecException {
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "toXEdPrivate", encoded);
		try {
		// A null array is rejected up front instead of failing inside the ByteArrayInputStream
		// constructor.
		if (encoded == null) {
			throw new java.security.spec.InvalidKeySpecException("Expecting a valid encoding but got null input data.");
		}
		final ByteArrayInputStream str
		= new ByteArrayInputStream(encoded);
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLenExact(str);
		BigInteger version = Asn1.readInt(str);
		// Both versions are accepted; the version is passed on later so the optional-field parsing
		// knows whether a public key may follow.
		if (version.intValue() != 0 && version.intValue() != 1) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 or 1 encodings. This is version "+version);
		}
		Asn1.readTag(Asn1.TAG_SEQUENCE, str);
		Asn1.readLen(str);
		// No readLen follows this tag; the next bytes go straight to the nCObjectIdentifier
		// constructor.
		Asn1.readTag(Asn1.TAG_OID, str);
		// The curve is decided by the algorithm OID alone; RFC 8410 keys carry no parameters.
		XEdParameterSpec params = Asn1.decodeXEdParameterSpec(new nCObjectIdentifier(str));
		Asn1.readTag(Asn1.TAG_OCTETSTRING, str);
		Asn1.readLen(str);
		// key is the content of the inner CurvePrivateKey OCTET STRING; the outer OCTET STRING's
		// length was consumed just above.
		byte[] key = Asn1.readOct(str);
		// Skips the optional [0] attributes and [1] public key.
		Asn1.parseOneAsymmetricKeyOptional(str, version.intValue());

		// Only the curve and the private key bytes reach the spec; any public key in the encoding
		// is dropped.
		final XEdPrivateKeySpec ret = new XEdPrivateKeySpec(params, key);
		Utils.getDebug().debugFuncEnd(df, null, ret);
		return ret;
		} catch (final RuntimeException re) {
		Utils.getDebug().debugFuncException(df, re);
		throw re;
		} catch (final java.security.spec.InvalidKeySpecException e) {
		Utils.getDebug().debugFuncException(df, e);
		throw e;
		}
	}

	/** Cached class object for PKCS8Conv, resolved on first use. */
	static Class pkcs8ConvClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, keeping the ClassNotFoundException as its
	 * cause, so callers need not handle a checked exception.
	 */
	static Class classLiteral(String name) {
		try {
			return Class.forName(name);
		} catch (final ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
	}
}
