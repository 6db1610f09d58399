/*
 * Converts public keys between JCA key specs and DER-encoded X.509 SubjectPublicKeyInfo bytes, and
 * converts DSA and ECDSA signatures between the nCipher r,s structures and a DER SEQUENCE of two
 * INTEGERs. The encoders size every nested element from the inside out, allocate one exact buffer,
 * write it from the outside in through the Asn1 helpers, and throw if the final offset differs
 * from the buffer length. The decoders read one ByteArrayInputStream in order, checking each tag;
 * a length mismatch or a wrong tag ends in an InvalidKeySpecException from the readers. For EC
 * keys, fromECPublic and toECPublic use encodeECParameters and decodeECParameters, which handle
 * either a named-curve OID or explicit field, curve, generator, order and cofactor. Each method
 * reports entry, result and exceptions through Utils.getDebug().
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_Mech_Cipher_DSA;
import com.solrilor.nfast.marshall.M_Mech_Cipher_ECDSA;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.SignatureException;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.spec.DHPublicKeySpec;

/**
 * All members are static and share no state; data moves only through the arrays and streams passed
 * between the methods.
 */
public class X509Conv extends Asn1 {

    static final String OID_X25519 = "1.3.101.110";
    static final String OID_Ed25519 = "1.3.101.112";

    /**
     * Both constants hold the same dotted OID string, so a comparison against either one accepts
     * the same keys.
     */
    static final String OID_EcPublicKey = "1.2.840.10045.2.1";
    static final String OID_EcDhPublicKey = "1.2.840.10045.2.1";

    // X9F1 Field OIDs
    static final String OID_PrimeFieldId = "1.2.840.10045.1.1";
    /**
     * Characteristic-two field id and its basis ids; decodeECField matches only the trinomial and
     * pentanomial ids, and encodeECField emits those same two.
     */
    static final String OID_F2mFieldId = "1.2.840.10045.1.2";
    static final String OID_GpBasisId = "1.2.840.10045.1.2.3.1";
    static final String OID_TpBasisId = "1.2.840.10045.1.2.3.2";
    static final String OID_PpBasisId = "1.2.840.10045.1.2.3.3";

    /**
     * Message prefix for the length check in fromXEdPublic.
     */
    private static final String OFFSET_NOT_EQUAL_TO = "ASSERT: offset not equal to encoded buffer ";
    private static final String OFFSET_NOT_EQUAL = "ASSERT: offset not equal ";

    /**
     * Builds SEQUENCE { RSA AlgorithmIdentifier, BIT STRING { SEQUENCE { modulus, exponent } } };
     * as used here, Asn1.lenSeq and Asn1.lenBit return only the header size for a given content
     * length, while Asn1.lenInt returns the full size of an INTEGER.
     */
    static X509EncodedKeySpec fromRSAPublic(RSAPublicKeySpec spec) {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "fromRSAPublic", spec);
	try {
	    // Sizes are built inside out: len3 is the inner SEQUENCE's content, len2 is that SEQUENCE
	    // with its header (the BIT STRING content), len1 adds the BIT STRING header and the
	    // algorithm id, and totallen adds the outer header.
	    int len3 = Asn1.lenInt(spec.getModulus()) + Asn1.lenInt(spec.getPublicExponent());
	    int len2 = Asn1.lenSeq(len3)          + len3;
	    int len1 = Asn1.lenBit(len2)          + len2 + Asn1.lenRSAAlgID();
	    int totallen = Asn1.lenSeq(len1)      + len1;
	    byte[]  encoded = new byte[ totallen ];
	    int offset = 0;

	    // Writes must follow the same nesting as the sizing above; each helper returns the offset
	    // just past what it wrote.
	    offset = Asn1.writeSeq(len1, encoded, offset);
	    offset = Asn1.writeRSAAlgID(encoded, offset);
	    offset = Asn1.writeBit(len2, encoded, offset);
	    offset = Asn1.writeSeq(len3, encoded, offset);
	    offset = Asn1.writeInt(spec.getModulus(), encoded, offset);
	    offset = Asn1.writeInt(spec.getPublicExponent(), encoded, offset);
	    // A mismatch means a size helper and its writer disagree; the buffer would otherwise carry
	    // unwritten zero bytes or have overflowed.
	    if( offset != encoded.length ){
		RuntimeException e = new RuntimeException("ASSERT: offset not equal to encoded buffer in X509Conv.toX509");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    X509EncodedKeySpec ret = new X509EncodedKeySpec(encoded);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	} catch (RuntimeException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Emits SEQUENCE { SEQUENCE { DHOID, SEQUENCE { p, g } }, BIT STRING { INTEGER y } }; no
     * optional third parameter is written.
     */
    static X509EncodedKeySpec fromDHPublic(DHPublicKeySpec spec) {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "fromDHPublic", spec);
	try {
	    int len3 = Asn1.DHOID.length;
	    int len5 = Asn1.lenInt(spec.getY());
	    int len4 = Asn1.lenInt(spec.getP()) + Asn1.lenInt(spec.getG());
	    // len2 is the AlgorithmIdentifier content: the DHOID bytes plus the parameter SEQUENCE
	    // with its header.
	    int len2 = Asn1.lenSeq(len3)        + Asn1.lenSeq(len4) + len3 + len4;
            int len1 = Asn1.lenSeq(len2)        + len2 + Asn1.lenBit(len5) + len5;
            int totalLen = Asn1.lenSeq(len1)    + len1;
            byte[]  encoded = new byte[ totalLen ];
            int offset = 0;

	    offset = Asn1.writeSeq(len1, encoded, offset);
	    offset = Asn1.writeSeq(len2, encoded, offset);
	    offset = Asn1.writeOID(Asn1.DHOID, encoded, offset);
	    offset = Asn1.writeSeq(len4, encoded, offset);
	    offset = Asn1.writeInt(spec.getP(), encoded, offset);
	    offset = Asn1.writeInt(spec.getG(), encoded, offset);
	    // The public value y is an INTEGER inside the BIT STRING, so len5 is its full encoded
	    // size.
	    offset = Asn1.writeBit(len5, encoded, offset);
	    offset = Asn1.writeInt(spec.getY(), encoded, offset);
	    if( offset != encoded.length){
		RuntimeException e = new RuntimeException("ASSERT: offset not equal to encoded buffer in X509Conv.fromDHPublic");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    X509EncodedKeySpec ret = new X509EncodedKeySpec(encoded);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	} catch (RuntimeException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Same layout as fromDHPublic with a third parameter; the order p, q, g here must match the
     * read order in toDSAPublic.
     */
    static X509EncodedKeySpec fromDSAPublic(DSAPublicKeySpec spec) {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "fromDSAPublic", spec);
	try {
	    int len3 = Asn1.DSAOID.length;
	    int len5 = Asn1.lenInt(spec.getY());
	    int len4 = Asn1.lenInt(spec.getP()) + Asn1.lenInt(spec.getG()) + Asn1.lenInt(spec.getQ());
	    int len2 = Asn1.lenSeq(len3) + Asn1.lenSeq(len4) + len3 + len4;
	    int len1 = Asn1.lenSeq(len2) + len2 + Asn1.lenBit(len5) + len5;
	    int totalLen = Asn1.lenSeq(len1) + len1;
	    byte[]  encoded = new byte[ totalLen ];
	    int offset = 0;

	    offset = Asn1.writeSeq(len1, encoded, offset);
	    offset = Asn1.writeSeq(len2, encoded, offset);
	    offset = Asn1.writeOID(Asn1.DSAOID, encoded, offset);
	    offset = Asn1.writeSeq(len4, encoded, offset);
	    offset = Asn1.writeInt(spec.getP(), encoded, offset);
	    offset = Asn1.writeInt(spec.getQ(), encoded, offset);
	    offset = Asn1.writeInt(spec.getG(), encoded, offset);
	    offset = Asn1.writeBit(len5, encoded, offset);
	    offset = Asn1.writeInt(spec.getY(), encoded, offset);
	    if( offset != encoded.length){
		RuntimeException e = new RuntimeException("ASSERT: offset not equal to encoded buffer in X509Conv.fromDSAPublic");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    X509EncodedKeySpec ret = new X509EncodedKeySpec(encoded);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	} catch (RuntimeException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Encodes r and s as SEQUENCE { INTEGER r, INTEGER s }. Under DER sizing, a 20-byte r and s
     * with the top bit clear each take 22 bytes, so len is 44 and totallen is 46.
     */
    static byte[] fromDSASig(M_Mech_Cipher_DSA dsact) {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "fromDSASig", dsact);
	try {
	    int len = Asn1.lenInt(dsact.r.value) + Asn1.lenInt(dsact.s.value);
	    int totallen= Asn1.lenSeq(len) + len;
	    byte[]	encoded = new byte[totallen];
	    int offset = 0;

	    offset = Asn1.writeSeq(len, encoded, offset);
	    offset = Asn1.writeInt(dsact.r.value, encoded, offset);
	    offset = Asn1.writeInt(dsact.s.value, encoded, offset);
	    if( offset != encoded.length ){
		RuntimeException e = new RuntimeException("ASSERT: offset not equal to encoded buffer in X509Conv.fromDSASig");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, encoded);
	    return encoded;
	} catch (RuntimeException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Walks the layout that fromRSAPublic writes; the readLenExact calls check that each declared
     * length matches the bytes left in the stream.
     */
    static RSAPublicKeySpec toRSAPublic(X509EncodedKeySpec spec) throws InvalidKeySpecException {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "toRSAPublic", spec);
	try {
	    ByteArrayInputStream in= new ByteArrayInputStream(spec.getEncoded());
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    Asn1.readLenExact(in);
	    Asn1.readRSAAlgID(in);
	    Asn1.readTag(Asn1.TAG_BITSTRING, in);
	    Asn1.readLenExact(in);
	    // Consumes the BIT STRING unused-bits byte, which must be zero for a key made of whole
	    // bytes.
	    Asn1.readTag((byte) 0x00, in);
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    Asn1.readLenExact(in);
	    BigInteger mod = Asn1.readInt(in);
	    BigInteger exp = Asn1.readInt(in);
	    // Rejects trailing bytes after the exponent.
	    Asn1.checkExactAvailable(0, in);
	    RSAPublicKeySpec ret = new RSAPublicKeySpec(mod,exp);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	} catch (RuntimeException | InvalidKeySpecException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Parses the layout that fromDHPublic writes, and also tolerates an extra optional INTEGER
     * after g.
     */
    static DHPublicKeySpec toDHPublic(X509EncodedKeySpec spec) throws InvalidKeySpecException {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "toDHPublic", spec);
	try {
	    ByteArrayInputStream in= new ByteArrayInputStream(spec.getEncoded());
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    Asn1.readLenExact(in);
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    // The inner lengths are read with readLen, which reads them but does not check them
	    // against the remaining stream as readLenExact does.
	    Asn1.readLen(in);
	    Asn1.readTag(Asn1.TAG_OID, in);
	    Asn1.readLen(in);
	    // Compares the OID content with DHOID, so a key of another algorithm fails here.
	    Asn1.readOID(in, Asn1.DHOID);
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    Asn1.readLen(in);
	    BigInteger prime= Asn1.readInt(in);
	    BigInteger generator= Asn1.readInt(in);
	    // An optional INTEGER after g is read and discarded, so encodings with or without it both
	    // parse.
	    Asn1.readIntOptional(in);
	    Asn1.readTag(Asn1.TAG_BITSTRING, in);
	    Asn1.readLenExact(in);
	    Asn1.readTag((byte) 0x00, in);
	    BigInteger publickey = Asn1.readInt(in);
	    Asn1.checkExactAvailable(0, in);
	    // The DHPublicKeySpec constructor takes y first, then p and g.
	    DHPublicKeySpec ret = new DHPublicKeySpec(publickey, prime, generator);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class,ret);
	    return ret;
	}catch (RuntimeException | InvalidKeySpecException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Inverse of fromDSAPublic; p, q and g are read in the same order they are written.
     */
    static DSAPublicKeySpec toDSAPublic(X509EncodedKeySpec spec) throws InvalidKeySpecException {
	int df= Utils.getDebug().debugFunc(X509Conv.class, "toDSAPublic", spec);    	
	try {
	    ByteArrayInputStream in= new ByteArrayInputStream(spec.getEncoded());
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    Asn1.readLenExact(in);
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    Asn1.readLen(in);
	    Asn1.readTag(Asn1.TAG_OID, in);
	    Asn1.readLen(in);
	    Asn1.readOID(in, Asn1.DSAOID);
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    Asn1.readLen(in);
	    BigInteger p = Asn1.readInt(in);
	    BigInteger q = Asn1.readInt(in);
	    BigInteger g = Asn1.readInt(in);    	
	    Asn1.readTag(Asn1.TAG_BITSTRING, in);
	    Asn1.readLenExact(in);
	    Asn1.readTag((byte) 0x00, in);
	    BigInteger y = Asn1.readInt(in);
	    Asn1.checkExactAvailable(0, in);
	    // The DSAPublicKeySpec constructor takes y, p, q, g, which differs from the encoding
	    // order.
	    DSAPublicKeySpec ret = new DSAPublicKeySpec(y, p, q, g);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	} catch (RuntimeException | InvalidKeySpecException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Inverse of fromDSASig; parse failures from the Asn1 readers arrive as
     * InvalidKeySpecException.
     */
    static M_Mech_Cipher_DSA toDSASig(byte b[]) throws SignatureException { 
	int df= Utils.getDebug().debugFunc(X509Conv.class, "toDSASig", b);    
	try {
	    ByteArrayInputStream in= new ByteArrayInputStream(b);
	    BigInteger r,s;
	    try {
		Asn1.readTag(Asn1.TAG_SEQUENCE, in);
		Asn1.readLenExact(in);
		r = Asn1.readInt(in);
		s = Asn1.readInt(in);
		Asn1.checkExactAvailable(0, in);
	    }
	    catch (InvalidKeySpecException e) {
		// The failure is rewrapped as a SignatureException with the original as its cause,
		// matching this method's signature-path contract.
		SignatureException f = new SignatureException( e.getMessage());
		f.initCause(e);
		Utils.getDebug().debugFuncException(df, f);
		throw f;
	    }
	    M_Mech_Cipher_DSA dsact = new M_Mech_Cipher_DSA();
	    dsact.r = new M_Bignum( r );
	    dsact.s = new M_Bignum( s );
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, dsact);
	    return dsact;
	} catch (RuntimeException | SignatureException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Reads SEQUENCE { OID, parameters }; the OID must equal aExpectedOID, and aOptional is passed
     * through so that absent parameters give null instead of an error.
     */
    static ECParameterSpec decodeAlgorithmId( ByteArrayInputStream aIn, String aExpectedOID,
	    boolean aOptional) throws InvalidKeySpecException {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "decodeAlgorithmId", aExpectedOID);
	try {
	    Asn1.readTag(Asn1.TAG_SEQUENCE, aIn);
	    Asn1.readLen(aIn);

	    Asn1.readTag(Asn1.TAG_OID, aIn);
	    // The tag has already been consumed, so this constructor reads the length and the OID
	    // content from the stream.
	    nCObjectIdentifier decodedOID = new nCObjectIdentifier(aIn);

	    if ( decodedOID.compareTo( aExpectedOID ) != 0 ) {
		InvalidKeySpecException e = new InvalidKeySpecException("Expected " + aExpectedOID + " OID, but got "
			+ decodedOID.toString());
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    // The parameters are read from the same stream position, so the stream is left just after
	    // the AlgorithmIdentifier for the caller.
	    ECParameterSpec ret = decodeECParameters(aIn, aOptional);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	} catch (RuntimeException | InvalidKeySpecException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Same DER SEQUENCE { r, s } layout as fromDSASig, taken from the ECDSA structure.
     */
    static byte[] fromECDSASig( M_Mech_Cipher_ECDSA aCipher ) { 
	int df = Utils.getDebug().debugFunc(X509Conv.class, "fromECDSASig", aCipher);
	try {
	    int len = Asn1.lenInt(aCipher.r.value) + Asn1.lenInt(aCipher.s.value);
	    int totallen = Asn1.lenSeq(len) + len;
	    byte[] encoded = new byte[ totallen ];
	    int offset = 0;
	    offset = Asn1.writeSeq(len, encoded, offset);
	    offset = Asn1.writeInt(aCipher.r.value, encoded, offset);
	    offset = Asn1.writeInt(aCipher.s.value, encoded, offset);

	    if( offset != encoded.length ) {
		RuntimeException e = new RuntimeException("ASSERT: offset not equal to encoded buffer in X509Conv.fromECDSASig");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, encoded);
	    return encoded;
	} catch (RuntimeException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Builds SEQUENCE { SEQUENCE { aKeyOID, parameters }, BIT STRING { point } }; the OID and the
     * parameters come pre-encoded with their own headers and are copied in verbatim.
     */
    static X509EncodedKeySpec fromECPublic( ECPublicKeySpec aKeySpec, String aKeyOID )
	throws InvalidKeySpecException {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "fromECPublic", aKeySpec, aKeyOID);
	try {
	    // paramsArray is either an encoded named-curve OID or an explicit ECParameters SEQUENCE,
	    // depending on whether the curve is in the named-curve table.
	    byte[] paramsArray = encodeECParameters(aKeySpec.getParams());
	    byte[] oidArray = new nCObjectIdentifier(aKeyOID).getEncoded();
	    // The point is always uncompressed: one 0x04 byte plus two field-sized coordinates.
	    byte[] keyArray = encodeEcPoint(aKeySpec.getW(),aKeySpec.getParams().getCurve());

	    int keyLen = keyArray.length;
	    // keyBitLen is the full BIT STRING size, that is its header plus the point bytes.
	    int keyBitLen = Asn1.lenBit(keyLen) + keyLen;
	    int algIdLen = paramsArray.length + oidArray.length;
	    int totalLen = Asn1.lenSeq(algIdLen) + algIdLen + keyBitLen;
    	    byte[] encoded = new byte[ Asn1.lenSeq(totalLen) + totalLen ];

	    int offset = 0;

	    offset = Asn1.writeSeq(totalLen, encoded, offset);
	    offset = Asn1.writeSeq(algIdLen, encoded, offset);
	    // The OID and the parameters go in as raw bytes because getEncoded and encodeECParameters
	    // already include their tags and lengths.
	    System.arraycopy(oidArray, 0, encoded, offset, oidArray.length);
	    offset += oidArray.length;
	    System.arraycopy(paramsArray, 0, encoded, offset, paramsArray.length);
	    offset += paramsArray.length;
	    // writeBit with a length writes only the BIT STRING header; the point bytes are then
	    // copied after it.
	    offset = Asn1.writeBit(keyLen, encoded, offset);
	    System.arraycopy(keyArray, 0, encoded, offset, keyArray.length);
	    offset += keyArray.length;
	    if( offset != encoded.length ){
		RuntimeException e = new RuntimeException("ASSERT: offset not equal to encoded buffer in X509Conv.fromDSAPublic");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    X509EncodedKeySpec ret = new X509EncodedKeySpec(encoded);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	} catch (RuntimeException | InvalidKeySpecException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Inverse of fromECDSASig, with the same rewrap into SignatureException.
     */
    static M_Mech_Cipher_ECDSA toECDSASig(byte aByteStr[])throws SignatureException {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "toECDSASig", aByteStr);
	try {
	    ByteArrayInputStream in= new ByteArrayInputStream(aByteStr);
	    BigInteger r,s;
	    try {
		Asn1.readTag(Asn1.TAG_SEQUENCE, in);
		Asn1.readLenExact(in);
		r = Asn1.readInt(in);
		s = Asn1.readInt(in);
		Asn1.checkExactAvailable(0, in);
	    }
	    catch (InvalidKeySpecException e) {
		SignatureException f = new SignatureException( e.getMessage());
		f.initCause(e);
	        Utils.getDebug().debugFuncException(df, f);
	        throw f;
	    }
	    M_Mech_Cipher_ECDSA ecdsact = new M_Mech_Cipher_ECDSA();
	    ecdsact.r = new M_Bignum( r );
	    ecdsact.s = new M_Bignum( s );
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ecdsact);
	    return ecdsact;
	} catch (RuntimeException | SignatureException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Requires parameters to be present (aOptional false), then decodes the BIT STRING as a point
     * on the curve those parameters describe.
     */
    static ECPublicKeySpec toECPublic( byte[] aEncoded, String aKeyOID )
	throws InvalidKeySpecException {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "toECPublic", aKeyOID);
	try {
	    ByteArrayInputStream in= new ByteArrayInputStream(aEncoded);
	    Asn1.readTag(Asn1.TAG_SEQUENCE, in);
	    Asn1.readLenExact(in);

	    ECParameterSpec ecParSpec = decodeAlgorithmId(in, aKeyOID, false);
	    // readBitString returns the bit string's payload, which is the encoded point passed to
	    // decodeECPoint.
	    byte []data= Asn1.readBitString( in );
	    ECPoint w = decodeECPoint( data, ecParSpec.getCurve());
	    ECPublicKeySpec ret = new ECPublicKeySpec(w,ecParSpec);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	} catch (RuntimeException | InvalidKeySpecException e) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

    /**
     * Decodes an octet-string point; the first byte selects the form, and each coordinate must be
     * exactly the field's byte length.
     */
    static ECPoint decodeECPoint(byte[] aData, EllipticCurve aCurve) throws InvalidKeySpecException {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "decodeECPoint", aData, aCurve);
	ECPoint ret = null;
	int dataLen= aData.length;
	if(dataLen < 1) {
	    InvalidKeySpecException e = new InvalidKeySpecException("Invalid data for ECPOINT decode"); 
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}

	// For a 256-bit field mLen is 32, so an uncompressed point must be 65 bytes and a compressed
	// one 33.
	int mLen =  Conversions.getByteLength(aCurve.getField().getFieldSize());

	// Types 2 and 3 are compressed points; a correctly sized one still throws, because no
	// decompression is done here.
	switch(aData[0]){
	case 2:
	case 3:
	    // First byte indicates a compressed point
	    if (dataLen != (mLen+1) ) {
		InvalidKeySpecException e = new InvalidKeySpecException("Invalid data length("
			+ mLen + ") for ECPOINT decode type" + aData[0]);
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    else
	    {
		// Decompression is not supported
		InvalidKeySpecException e = new InvalidKeySpecException("Decompression not implemented YET.");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	// Types 4, 5 and 6 are treated alike: x follows the type byte, then y, each mLen bytes.
	case 4:
	case 5:
	case 6:
	    // Uncompressed: one type byte followed by x and y
	    if (dataLen != (2*mLen)+1 ){
		InvalidKeySpecException e = new InvalidKeySpecException("Invalid data length("
			+ mLen + ") for ECPOINT decode type" + aData[0]);
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    byte[] xb = new byte[mLen];
	    System.arraycopy( aData, 1, xb, 0, mLen);
	    byte[] yb = new byte[mLen];
	    System.arraycopy( aData, 1+mLen, yb, 0, mLen);
	    // The signum 1 reads each coordinate as unsigned, so a high first byte does not make it
	    // negative.
	    ret = new ECPoint( new BigInteger(1,xb), new BigInteger(1,yb));
	    break;
	case 0:
	    // Type 0 is accepted only as the single byte that stands for the point at infinity.
	    if(dataLen != 1) {
		// 0x00 indicates the point at infinity
		InvalidKeySpecException e = new InvalidKeySpecException("Invalid data length("
			+ mLen + ") for ECPOINT decode Infinity type.");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    ret = ECPoint.POINT_INFINITY;
	    break;
	// Any other first byte, including 1 and values above 6, is rejected.
	default://Invalid encoding so throw an exception.
	    InvalidKeySpecException e = new InvalidKeySpecException("Invalid encoding type for ECPOINT decode");
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
	Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	return ret;
    }

    /**
     * Produces the uncompressed form that decodeECPoint accepts: 0x04, then x and y, each
     * right-aligned in fSz bytes.
     */
    static byte[] encodeEcPoint(ECPoint aPoint, EllipticCurve aCurve) throws InvalidKeySpecException  {
	final int K_UNCOMPRESSED_ENDPOINT = 0x04;
	int df = Utils.getDebug().debugFunc(X509Conv.class, "encodePoint", aPoint, aCurve);
	int fSz = Conversions.getByteLength(aCurve.getField().getFieldSize());
	// toByteArray can add a sign byte; each coordinate must fit fSz bytes after trimZeroes, or the
	// method throws below.
	byte []x = Utils.trimZeroes(aPoint.getAffineX().toByteArray());
	byte []y = Utils.trimZeroes(aPoint.getAffineY().toByteArray());
	if ( x.length <= fSz && y.length <= fSz ){
	    byte []ret = new byte[2*fSz + 1];
	    ret[0] = K_UNCOMPRESSED_ENDPOINT;
	    // x lands in ret[1..fSz]. With fSz 32 and a 31-byte x, it starts at index 2 and ret[1]
	    // stays zero; y is placed so that it ends at the last byte.
	    System.arraycopy( x, 0, ret, fSz-x.length+1, x.length);
	    System.arraycopy( y, 0, ret, ret.length-y.length, y.length);
	    Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	    return ret;
	}
	InvalidKeySpecException e = new InvalidKeySpecException("Invalid coordinate size x:"
		+ x.length + " y:" + y.length + " expected to be no more than " + fSz );
	Utils.getDebug().debugFuncException(df, e);
	throw e;
    }

    /**
     * Reads FieldID SEQUENCE { OID, parameters }: a prime field carries one INTEGER p, and a
     * characteristic-two field carries SEQUENCE { m, basis OID, basis parameters }.
     */
    private static ECField decodeECField( ByteArrayInputStream aIn ) throws InvalidKeySpecException {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "decodeECField", aIn);
	ECField ecField = null;
	Asn1.readTag(Asn1.TAG_SEQUENCE, aIn);
	Asn1.readLen(aIn);

	Asn1.readTag(Asn1.TAG_OID, aIn);
	nCObjectIdentifier oid = new nCObjectIdentifier(aIn);

	if ( oid.compareTo( OID_PrimeFieldId ) == 0 ) {
	    BigInteger p = Asn1.readInt(aIn);
	    ecField = new ECFieldFp(p);
	} else if ( oid.compareTo( OID_F2mFieldId ) == 0 ) {
	    // The characteristic-two parameter SEQUENCE begins with m, the field's degree.
	    Asn1.readTag(Asn1.TAG_SEQUENCE, aIn);
	    Asn1.readLen(aIn);
	    int m = Asn1.readInt(aIn).intValue();

	    Asn1.readTag(Asn1.TAG_OID, aIn);
	    oid = new nCObjectIdentifier(aIn);

	    int[] k = null;
	    // Trinomial basis: a single INTEGER follows the basis OID.
	    if ( oid.compareTo( OID_TpBasisId ) == 0 ) {
		k = new int[1];
		k[0] = Asn1.readInt(aIn).intValue();
	    }else if ( oid.compareTo( OID_PpBasisId ) == 0 ) {    
		Asn1.readTag(Asn1.TAG_SEQUENCE, aIn);
		Asn1.readLen(aIn);
		k = new int[3]; 
		// encodeECField writes k in reverse, so for k = {a,b,c} it writes c, b, a, and these reads
		// put c into k[2], b into k[1] and a into k[0], restoring the array.
		k[2] = Asn1.readInt(aIn).intValue();
		k[1] = Asn1.readInt(aIn).intValue();
		k[0] = Asn1.readInt(aIn).intValue();

	    } else {
		String strErr = "Expecting a field parameter id but got " + oid.toString();
		InvalidKeySpecException e = new InvalidKeySpecException(strErr);
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    ecField = new ECFieldF2m( m, k );
	} else {
	    String strErr = "Expecting a field id but got " + oid.toString();
	    InvalidKeySpecException e= new InvalidKeySpecException(strErr);
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
		
	Utils.getDebug().debugFuncEnd(df, X509Conv.class, ecField);
	return ecField;
    }

    /**
     * Inverse of decodeECField; it first computes every length, then sizes the buffer, then writes
     * in a second pass that must follow the same branches.
     */
    private static byte[] encodeECField( ECField aField ) throws InvalidKeySpecException {
	//FieldId encoding
	int df = Utils.getDebug().debugFunc(X509Conv.class, "encodeECField", aField);
	byte[] ret = null;
	int lenField = 0;
	nCObjectIdentifier fieldIdOid = null;
	nCObjectIdentifier basisOid = null;
	int lenFieldOid = 0;
	int lenParams = 0; 
	int lenM = 0; 
	int lenMSeq = 0; 
	int lenBasis = 0; 
	int lenK = 0;
	byte[] encodedFieldIdOid = null;
	byte[] encodedBasisIdOid = null;

	if( aField instanceof ECFieldFp ) {
	    fieldIdOid = new nCObjectIdentifier(OID_PrimeFieldId); // 1.2.840.10045.1.1
	    lenParams = Asn1.lenInt( ((ECFieldFp)aField).getP());
	} else if( aField instanceof ECFieldF2m ) {
	    fieldIdOid = new nCObjectIdentifier(OID_F2mFieldId); // 1.2.840.10045.1.2

	    // Each mid term's INTEGER size is summed into lenK, the content of the pentanomial
	    // SEQUENCE or the lone trinomial INTEGER.
	    int[] k = ((ECFieldF2m)aField).getMidTermsOfReductionPolynomial();
	    for (int ki : k){
		lenK += Asn1.lenInt(BigInteger.valueOf(ki));
	    }

	    lenM = Asn1.lenInt( BigInteger.valueOf(((ECFieldF2m)aField).getM()));
	    // Only 1 or 3 mid terms map to a basis id; lenMSeq adds the inner SEQUENCE header only in
	    // the 3-term case.
	    switch( k.length ) {
	    case 1:
		basisOid = new nCObjectIdentifier(OID_TpBasisId);//1.2.840.10045.1.2.3.2 tpBasis
		break;
	    case 3:
		basisOid = new nCObjectIdentifier(OID_PpBasisId); // 1.2.840.10045.1.2.3.3 PPBasis
		lenMSeq = Asn1.lenSeq(lenK);
		break;
	    default:
		InvalidKeySpecException e = new InvalidKeySpecException("Unexpected F2m field with" + k.length + "midterm parameters");
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }

	    encodedBasisIdOid = basisOid.getEncoded();
	    lenBasis = encodedBasisIdOid.length;
	    // lenParams covers the whole characteristic-two parameter SEQUENCE: its header plus m, the
	    // basis OID and the terms.
	    lenParams = Asn1.lenSeq(lenK + lenM + lenBasis + lenMSeq) + lenK + lenM + lenBasis + lenMSeq;
	} else {
	    InvalidKeySpecException e = new InvalidKeySpecException("Unexpected field class"
		    + aField.getClass().getName());
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}

	encodedFieldIdOid = fieldIdOid.getEncoded();
	lenFieldOid = encodedFieldIdOid.length;
	lenField = lenFieldOid + lenParams;

	ret = new byte[ Asn1.lenSeq(lenField) + lenField ];

	int offset = 0;
	offset = Asn1.writeSeq(lenField,ret,offset); // FieldID
	System.arraycopy(encodedFieldIdOid, 0, ret, offset, encodedFieldIdOid.length);
	offset += encodedFieldIdOid.length;
	// The second pass repeats the type tests so that the bytes written match the lengths summed
	// above.
	if( aField instanceof ECFieldFp ) {
	    offset = Asn1.writeInt(((ECFieldFp)aField).getP(), ret, offset);
	} else if( aField instanceof ECFieldF2m ) {
	    offset = Asn1.writeSeq(lenK + lenM + lenBasis + lenMSeq, ret, offset);
	    offset = Asn1.writeInt(BigInteger.valueOf(((ECFieldF2m)aField).getM()),ret,offset );

	    System.arraycopy(encodedBasisIdOid,0,ret,offset,encodedBasisIdOid.length);	
	    offset += encodedBasisIdOid.length;

	    int[] k = ((ECFieldF2m)aField).getMidTermsOfReductionPolynomial();
	    // Only the pentanomial case has an inner SEQUENCE, matching lenMSeq being nonzero only
	    // there.
	    if( k.length > 1 ) {
		offset = Asn1.writeSeq(lenK, ret, offset);
	    }
	    // Terms go out from the last array element to the first, which is the order decodeECField
	    // reads them back.
	    for( int i = 0; i < k.length; i ++ ) {
		offset = Asn1.writeInt(BigInteger.valueOf(k[ k.length - i - 1]), ret, offset);
	    }
	}
	Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	return ret;
    }

    /**
     * Reads Curve SEQUENCE { a OCTET STRING, b OCTET STRING, optional seed BIT STRING }; the seed,
     * if present, is kept in the EllipticCurve.
     */
    private static EllipticCurve decodeEllipticCurve( ByteArrayInputStream aIn, ECField aEcField ) 
	throws InvalidKeySpecException {
	// Curve encoding
	int df = Utils.getDebug().debugFunc(X509Conv.class, "decodeEllipticCurve", aIn);
	EllipticCurve ecCurve = null;
	Asn1.readTag(Asn1.TAG_SEQUENCE, aIn);
	Asn1.readLen(aIn);
	// a and b are turned into unsigned BigIntegers below, so a leading zero byte from the encoder
	// is harmless.
	byte[] as = Asn1.readOct( aIn );
	byte[] bs = Asn1.readOct( aIn );
		
	byte[] seed = Asn1.readBitStringOptional( aIn );
	if( seed == null ) {
	    ecCurve = new EllipticCurve( aEcField, 
		    new BigInteger(1,as), 
		    new BigInteger(1,bs));
	} else {
	    ecCurve = new EllipticCurve( aEcField,
		    new BigInteger(1,as),
		    new BigInteger(1,bs),
		    seed);
	}
	Utils.getDebug().debugFuncEnd(df, X509Conv.class, ecCurve);
	return ecCurve;
    }
    // Curve Encoding
    private static byte[] encodeEllipticCurve( EllipticCurve aCurve ) {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "encodeEllipticCurve", aCurve);
	// toByteArray is two's complement, so a coefficient with its top bit set gains a leading 0x00;
	// decodeEllipticCurve reads it back unsigned, giving the same value. No seed is written.
	byte[] bA = aCurve.getA().toByteArray();
	byte[] bB = aCurve.getB().toByteArray();
	int lenOctA = Asn1.lenOct(bA);
	int lenOctB = Asn1.lenOct(bB);
	// a,b
	int lenCurve = lenOctA + lenOctB;
	byte[] ret = new byte[ Asn1.lenSeq(lenCurve) + lenCurve ];
	int offset = 0;

	offset = Asn1.writeSeq(lenCurve, ret, offset);
	offset = Asn1.writeOct(bA, ret, offset);
	offset = Asn1.writeOct(bB, ret, offset);
	Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	return ret;
    }

    static ECParameterSpec decodeECParameters( ByteArrayInputStream aIn, boolean anOptional ) throws InvalidKeySpecException {
	// The mark lets the method step back over the tag byte when the parameters are optional and
	// absent.
	int df = Utils.getDebug().debugFunc(X509Conv.class, "decodeECParameters", aIn, anOptional);
	// Save the stream start position
	aIn.mark(1);
	// On an empty stream read returns -1, which casts to a byte that matches neither tag and so
	// falls to the default branch.
	byte tag = (byte)aIn.read();
	ECParameterSpec ret = null;
	switch(tag){
	case Asn1.TAG_SEQUENCE: //SEQUENCE of integers
	    Asn1.readLen(aIn);
	    // Explicit parameters must have version 1; the field, curve, base point, order and
	    // optional cofactor then follow in that order.
	    BigInteger version = Asn1.readInt( aIn );
	    if ( version.intValue() != 1 ) {
		String strErr = "The solriLor only reads version 1 encodings. This is version " + version; 
		InvalidKeySpecException  e = new InvalidKeySpecException(strErr);
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }

	    // The field is decoded first because the curve needs it and the base point's length
	    // depends on the field size.
	    ECField ecField = decodeECField(aIn);
	    EllipticCurve ecCurve = decodeEllipticCurve(aIn, ecField);
	    byte[] octPoint = Asn1.readOct(aIn);
	    ECPoint g = decodeECPoint(octPoint, ecCurve);
	    //Order and Cofactor
	    BigInteger n = Asn1.readInt(aIn);
	    // The cofactor is read as optional, and its int value goes into the spec.
	    BigInteger h = Asn1.readIntOptional(aIn);
	    ret = new ECParameterSpec(ecCurve,g,n,h.intValue());
	    break;
	case Asn1.TAG_OID: //Object Identifier
	    // The TAG_OID case has already consumed the tag, so the identifier is read from its length
	    // onward and looked up by its dotted string.
	    nCObjectIdentifier oid = new nCObjectIdentifier(aIn); // Ignore the tag and length
	    // A named-curve identifier is resolved through the known-curve table. An identifier that
	    // is not in the table is rejected.
	    ret = nCECNamedCurve.getNamedCurve( oid.toString());
	    if( ret == null ) {
		InvalidKeySpecException e = new InvalidKeySpecException("Unknown named curve " + oid.toString());
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	    break;
	default :
	    // With anOptional the tag byte is pushed back through reset, so the caller can read it as
	    // the next element.
	    if( anOptional  ){
		//Restore the initial position
		aIn.reset();
		ret = null;
	    } else {
		InvalidKeySpecException e= new InvalidKeySpecException("Unexpected tag " + tag + " when decoding ASN.1 ECParameters" );
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	}    
	Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	return ret;
    }

    /**
     * Prefers a named-curve OID when nCECNamedCurve recognises the parameters; otherwise it writes
     * SEQUENCE { 1, fieldID, curve, base point, order, cofactor } in the order decodeECParameters
     * reads.
     */
    static byte[] encodeECParameters( ECParameterSpec aParams ) throws InvalidKeySpecException{
	int df = Utils.getDebug().debugFunc(X509Conv.class, "encodeECParameters", aParams);
	byte[] ret = null;
	nCECNamedCurve namedCurve = null;
	if( (namedCurve = nCECNamedCurve.getNamedCurve( aParams )) != null ) {
	    // Store just the OID. Object Identifier.
	    try {
		// Only the encoded OID is stored, which decodeECParameters resolves back through the same
		// named-curve table.
		ret = new nCObjectIdentifier( namedCurve.getOID()).getEncoded();
	    } catch (InvalidKeySpecException e ) {
		Utils.getDebug().debugFuncException(df, e);
		throw e;
	    }
	} else {
	    // Store the parameters explicitly
	    byte[] encField = encodeECField(aParams.getCurve().getField());
	    // The field and curve come back fully encoded, so their lengths go straight into len and
	    // the bytes are copied verbatim.
	    byte[] encCurve = encodeEllipticCurve(aParams.getCurve());
	    //encode the generator
	    byte[] encPoint = encodeEcPoint(aParams.getGenerator(), aParams.getCurve());
	    // len sums the SEQUENCE content: the version INTEGER 1, field, curve, the point's OCTET
	    // STRING, the order and the cofactor.
	    int len = encField.length + encCurve.length 
		+ Asn1.lenOct(encPoint) 
		+ Asn1.lenInt(BigInteger.valueOf(1))//Version
		+ Asn1.lenInt(aParams.getOrder())
		+ Asn1.lenInt(BigInteger.valueOf(aParams.getCofactor()));
	    ret = new byte[Asn1.lenSeq(len) + len ];
	    int offset = 0;
	    offset = Asn1.writeSeq(len, ret, offset);
	    offset = Asn1.writeInt(BigInteger.valueOf(1),ret, offset);
	    System.arraycopy(encField,0,ret, offset, encField.length);
	    offset += encField.length;
	    System.arraycopy(encCurve,0,ret, offset, encCurve.length);
	    offset += encCurve.length;
	    offset = Asn1.writeOct(encPoint,ret,offset);
	    offset = Asn1.writeInt(aParams.getOrder(),ret, offset);
	    offset = Asn1.writeInt(BigInteger.valueOf(aParams.getCofactor()),ret, offset);
	}
	Utils.getDebug().debugFuncEnd(df, X509Conv.class, ret);
	return ret;
    }

    /**
     * Converts an encoded key into an XEdPublicKeySpec.
     * Must be able to handle X25519 and Ed25519.
     */
    public static XEdPublicKeySpec toXEdPublic(byte[] encoded) throws InvalidKeySpecException {
        int df = Utils.getDebug().debugFunc(X509Conv.class, "toXEdPublic", encoded);

        try {
            // A null input is rejected up front with an InvalidKeySpecException instead of failing
            // inside the stream constructor.
            if( encoded == null ) {
                InvalidKeySpecException e = new InvalidKeySpecException(
                    "Expecting a valid encoding but got null input data.");
                Utils.getDebug().debugFuncException(df, e);
                throw e;
            }
            ByteArrayInputStream in = new ByteArrayInputStream(encoded);
            Asn1.readTag(Asn1.TAG_SEQUENCE, in); // SubjectPublicKeyInfo ::= SEQUENCE
            Asn1.readLenExact(in);

            Asn1.readTag(Asn1.TAG_SEQUENCE, in); // algorithm AlgorithmIdentifier ::= SEQUENCE
            Asn1.readLen(in);

            Asn1.readTag(Asn1.TAG_OID, in); // OID ::= OBJECT IDENTIFIER
            nCObjectIdentifier oid = new nCObjectIdentifier(in);
            // The key type comes only from the OID; no algorithm parameters are read after it.
            XEdParameterSpec paramSpec = Asn1.decodeXEdParameterSpec(oid);

            // The BIT STRING payload is taken as the raw key bytes; nothing after it is checked.
            byte[] keyData = Asn1.readBitString(in); // subjectPublicKey ::= BIT STRING

            XEdPublicKeySpec keySpec = new XEdPublicKeySpec( paramSpec, keyData );

            Utils.getDebug().debugFuncEnd(df, X509Conv.class, keySpec);
            return keySpec;
        } catch( RuntimeException e ) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /**
     * Converts an XEdPublicKeySpec into an encoded key.
     *
     * Must handle X25519 and Ed25519 key types.
     * @param spec The XEdPublicKeySpec to encode
     * @param keyOID A byte array of the OID for the key type to create.
     */
    static X509EncodedKeySpec fromXEdPublic(XEdPublicKeySpec spec, byte[] keyOID) {
	int df = Utils.getDebug().debugFunc(X509Conv.class, "fromXEdPublic", spec, keyOID);
	try {
	    // The sizing counts keyOID.length bytes for the OID, so writeOID must emit exactly that
	    // many bytes, or the offset check below throws.
	    int lenKey = spec.getKey().length;

            // AlgorithmIdentifier
	    int lenOID = keyOID.length;
            int lenAlgID = Asn1.lenSeq(lenOID) + lenOID;
            // X.509 SubjectPublicKeyInfo
            int lenEncoding = Asn1.lenSeq(lenAlgID) + lenAlgID + Asn1.lenBit(lenKey)+lenKey;
            int totalLen = Asn1.lenSeq(lenEncoding) + lenEncoding;

            // Write out the encoding
            byte[] encoded = new byte[ totalLen ];
            int offset = 0;

            offset = Asn1.writeSeq(lenEncoding,encoded,offset); // X.509 SubjectPublicKeyInfo
            offset = Asn1.writeSeq(lenAlgID, encoded, offset); // AlgorithmIdentifier
	    offset = Asn1.writeOID(keyOID, encoded, offset); // OID
	    // Unlike the header-only writeBit in fromECPublic, this overload takes the key bytes and
	    // writes the header and the payload together.
	    offset = Asn1.writeBit( spec.getKey(), encoded, offset );// X.509 key BIT STRING

            if( offset != encoded.length ) {
		throw new RuntimeException(OFFSET_NOT_EQUAL_TO
                    + "in X509Conv.fromXEdPublic");
	    }

            X509EncodedKeySpec ret = new X509EncodedKeySpec(encoded);

	    // The debug trace records the encoded bytes rather than the returned spec.
	    Utils.getDebug().debugFuncEnd(df, null, encoded);
            return ret;
	} catch( RuntimeException e ) {
	    Utils.getDebug().debugFuncException(df, e);
	    throw e;
	}
    }

}
