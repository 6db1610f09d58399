package com.solrilor.provider;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;

import javax.crypto.spec.DHPrivateKeySpec;

class PKCS8Conv extends Asn1 {
	/** Make a PKCS #8 private key encoding from a DSA private key spec */
	public static PKCS8EncodedKeySpec fromDSAPrivate(DSAPrivateKeySpec spec) {
		// df identifies this call in the debug log. Every exit reports against it, through
		// debugFuncEnd or debugFuncException.
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "fromDSAPrivate", spec);
		try {
		final int x_len = Asn1.lenInt(spec.getX());
		// Lengths are computed inside-out, because each DER header's size depends on the length of
		// its contents. The layout is SEQUENCE { version, SEQUENCE { OID, SEQUENCE { p, q, g } },
		// OCTET STRING { INTEGER x } }.
		final int amf_len = Asn1.lenInt(spec.getP()) + Asn1.lenInt(spec.getQ()) + Asn1.lenInt(spec.getG());
		final int algid_len = Asn1.lenSeq(Asn1.DSAOID.length) + Asn1.DSAOID.length
		+ Asn1.lenSeq(amf_len) + amf_len;
		// lenInt(1) sizes the version field that is written as 0. Both encode as a single content
		// byte in DER.
		final int val_len = Asn1.lenInt(BigInteger.valueOf(1)) + Asn1.lenSeq(algid_len) + algid_len
		+ Asn1.lenSeq(x_len) + x_len;
		final int total_len = Asn1.lenSeq(val_len) + val_len;
		final byte[] val = new byte[total_len];
		int offset=0;
		offset = Asn1.writeSeq(val_len, val, offset);
		offset = Asn1.writeInt(BigInteger.valueOf(0), val, offset);
		offset = Asn1.writeSeq(algid_len, val, offset);
		offset = Asn1.writeOID(Asn1.DSAOID, val, offset);
		offset = Asn1.writeSeq(amf_len, val, offset);
		offset = Asn1.writeInt(spec.getP(), val, offset);
		offset = Asn1.writeInt(spec.getQ(), val, offset);
		offset = Asn1.writeInt(spec.getG(), val, offset);
		// Writes only the OCTET STRING header. Its content is the INTEGER x written next.
		offset = Asn1.writeOct(x_len, val, offset);
		offset = Asn1.writeInt(spec.getX(), val, offset);

		// Catches any mismatch between the length arithmetic above and the bytes actually written.
		if (offset != val.length) {
			throw new RuntimeException("ASSERT: offset not equal to encoded buffer in PKCS8Conv.fromDSAPrivate");
		}
		final PKCS8EncodedKeySpec ret = new PKCS8EncodedKeySpec(val);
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
		// Fields are read in the same order fromDSAPrivate writes them. Any tag or OID mismatch
		// aborts the parse.
		final int df = Utils.getDebug().debugFunc(pkcs8ConvClass == null ? (pkcs8ConvClass = classLiteral("com.solrilor.provider.PKCS8Conv")) : pkcs8ConvClass, "toDSAPrivate", spec);
		try {
		final ByteArrayInputStream str
		= new ByteArrayInputStream(spec.getEncoded());
		// 48 = SEQUENCE, 6 = OBJECT IDENTIFIER, 4 = OCTET STRING
		Asn1.readTag((byte) 48, str);
		Asn1.readLenExact(str);
		BigInteger version = Asn1.readInt(str);
		// intValue takes the low 32 bits, so only a version that reduces to 0 is accepted.
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
		Asn1.readTag((byte) 48, str);
		Asn1.readLen(str);
		Asn1.readTag((byte) 6, str);
		Asn1.readLen(str);
		Asn1.readOID(str, Asn1.DSAOID);
		Asn1.readTag((byte) 48, str);
		Asn1.readLen(str);
		BigInteger p = Asn1.readInt(str);
		BigInteger q = Asn1.readInt(str);
		BigInteger g = Asn1.readInt(str);
		Asn1.readTag((byte) 4, str);
		Asn1.readLenExact(str);
		BigInteger x = Asn1.readInt(str);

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
		// The RSA key body is the PKCS #1 RSAPrivateKey: its own version 0, then eight INTEGERs in
		// this exact order.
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
		// total_len covers the outer version, the algorithm identifier and the OCTET STRING that
		// wraps the key body.
		final int total_len = Asn1.lenInt(BigInteger.valueOf(1)) + Asn1.lenRSAAlgID() + Asn1.lenSeq(val_len) + val_len;
		final byte[] val = new byte[Asn1.lenSeq(total_len) + total_len];
		int offset=0;
		offset = Asn1.writeSeq(total_len, val, offset);
		offset = Asn1.writeInt(BigInteger.valueOf(0), val, offset);
		offset = Asn1.writeRSAAlgID(val, offset);
		// OCTET STRING header only. The SEQUENCE written next is its content.
		offset = Asn1.writeOct(val_len, val, offset);
		offset = Asn1.writeSeq(amf_len, val, offset);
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
		Asn1.readTag((byte) 48, str);
		Asn1.readLenExact(str);

		BigInteger version = Asn1.readInt(str);
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
		Asn1.readRSAAlgID(str);
		Asn1.readTag((byte) 4, str);
		Asn1.readLenExact(str);

		Asn1.readTag((byte) 48, str);
		Asn1.readLenExact(str);

		// The inner RSAPrivateKey has its own version field. Only 0, two-prime, is accepted, so
		// the eight fields below are always present.
		version = Asn1.readInt(str);
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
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
		final int x_len =  Asn1.lenInt(spec.getX());
		// No third DH parameter is written, so the optional field read back in toDHPrivate is
		// absent here.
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
		Asn1.readTag((byte) 48, str);
		Asn1.readLenExact(str);
		BigInteger version = Asn1.readInt(str);
		if (version.intValue() != 0) {
			throw new java.security.spec.InvalidKeySpecException("The solriLor PKCS8Cov only reads version 0 encodings. This is version "+version);
		}
		Asn1.readTag((byte) 48, str);
		Asn1.readLen(str);
		Asn1.readTag((byte) 6, str);
		Asn1.readLen(str);
		Asn1.readOID(str, Asn1.DHOID);

		Asn1.readTag((byte) 48, str);
		Asn1.readLen(str);
		BigInteger p = Asn1.readInt(str);
		BigInteger g = Asn1.readInt(str);
		// Consumes an optional third INTEGER after p and g if one is present. Its value is
		// discarded, and the spec is built from x, p and g only.
		Asn1.readIntOptional(str);

		Asn1.readTag((byte) 4, str);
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

	/** Cached class object for PKCS8Conv, resolved on first use. */
	static Class pkcs8ConvClass;

	static Class classLiteral(String name) {
		try {
			return Class.forName(name);
		} catch (final ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
	}
}
