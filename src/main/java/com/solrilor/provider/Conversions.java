/*
 * Translates between standard Java security types and the nfast marshalling structures used by the
 * provider, in both directions: byte arrays, BigInteger, EC parameter and key specs, and EdDSA key
 * objects. Digests and signatures go through toPlainText, toCipherText and fromCipherText, which
 * choose a marshalled layout by mechanism id, using the three static sets for the DSA, RSA and
 * ECDSA families. RSA values pass through toRSABignum and fromRSABignum so they stay unsigned and
 * come back padded to the modulus size. EC keys are converted by building an M_EllipticCurve from
 * an ECParameterSpec, either as a named-curve id or as a full prime or binary field description,
 * and toECParameterSpec reads the same exponent layout back. EdDSA keys are carried as raw bytes
 * in a Random key-type structure and re-encoded to X.509 or PKCS#8 on the way out; most methods
 * bracket their work with a debug trace handle, reporting any exception before rethrowing it
 * unchanged.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_ECName;
import com.solrilor.nfast.marshall.M_ECName_Data_Custom;
import com.solrilor.nfast.marshall.M_ECPoint;
import com.solrilor.nfast.marshall.M_ECPoint_flags;
import com.solrilor.nfast.marshall.M_EllipticCurve;
import com.solrilor.nfast.marshall.M_Field;
import com.solrilor.nfast.marshall.M_FieldElement;
import com.solrilor.nfast.marshall.M_FieldType;
import com.solrilor.nfast.marshall.M_FieldType_Data;
import com.solrilor.nfast.marshall.M_FieldType_Data_Binary;
import com.solrilor.nfast.marshall.M_FieldType_Data_Prime;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_Hash16;
import com.solrilor.nfast.marshall.M_Hash20;
import com.solrilor.nfast.marshall.M_Hash28;
import com.solrilor.nfast.marshall.M_Hash32;
import com.solrilor.nfast.marshall.M_Hash48;
import com.solrilor.nfast.marshall.M_Hash64;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_ECPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_ECPublic;
import com.solrilor.nfast.marshall.M_KeyType_Data_Random;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_Mech_Cipher_DSA;
import com.solrilor.nfast.marshall.M_Mech_Cipher_ECDSA;
import com.solrilor.nfast.marshall.M_Mech_Cipher_Ed25519ph;
import com.solrilor.nfast.marshall.M_Mech_Cipher_RSApPKCS1;
import com.solrilor.nfast.marshall.M_Mech_Cipher_SHA1Hash;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bytes;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Hash;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Hash16;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Hash28;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Hash32;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Hash48;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Hash64;
import com.solrilor.nfast.marshall.M_Word;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 *
 * Utility class that provides conversions between solriLor and their Java counterpart
 * data objects.
 *
 */
public class Conversions {

    /**
     * Mechanism ids that toCipherText and fromCipherText treat as DSA signatures, converted
     * through X509Conv. The set holds Integer, so callers narrow their long mech to int before
     * lookup; a boxed Long could not be compared against these entries by the TreeSet.
     */
    private final static Set<Integer> DSA_MECHANISMS = new TreeSet<Integer>(Arrays.asList(
            M_Mech.DSA, 
            M_Mech.DSAhSHA224, 
            M_Mech.DSAhSHA256, 
            M_Mech.DSAhSHA384, 
            M_Mech.DSAhSHA512));

    /**
     * Both PKCS#1 v1.5 and PSS RSA mechanisms sit in one set, because each of them carries its
     * signature as a single bignum in M_Mech_Cipher_RSApPKCS1. The same narrowing to int applies
     * before lookup.
     */
    private final static Set<Integer> RSA_MECHANISMS = new TreeSet<Integer>(Arrays.asList(
            M_Mech.RSApPKCS1,
            M_Mech.RSAhMD5pPKCS1, 
            M_Mech.RSAhSHA1pPKCS1, 
            M_Mech.RSAhSHA224pPKCS1,
            M_Mech.RSAhSHA256pPKCS1, 
            M_Mech.RSAhSHA384pPKCS1, 
            M_Mech.RSAhSHA512pPKCS1, 
            M_Mech.RSAhSHA1pPSS, 
            M_Mech.RSAhSHA224pPSS, 
            M_Mech.RSAhSHA256pPSS, 
            M_Mech.RSAhSHA384pPSS, 
            M_Mech.RSAhSHA512pPSS, 
            M_Mech.RSAhRIPEMD160pPKCS1, 
            M_Mech.RSAhRIPEMD160pPSS ));

    /**
     * ECDSA signature mechanisms, whose signature bodies are converted through X509Conv in both
     * directions.
     */
    private final static Set<Integer> ECDSA_MECHANISMS = new TreeSet<Integer>(Arrays.asList(
            M_Mech.ECDSA, 
            M_Mech.ECDSAhSHA224, 
            M_Mech.ECDSAhSHA256, 
            M_Mech.ECDSAhSHA384, 
            M_Mech.ECDSAhSHA512));

    /**
     *
     * Creates an M_PlainText object out of a byte array
     *
     *
     */
    public static M_PlainText toPlainText(byte[] array, long mech) {
        // Wraps a precomputed digest or raw data in the plaintext layout the mechanism expects.
        // Each hash branch checks that the array is exactly that digest's length, so a 32-byte
        // array with SHA256Hash becomes Hash32 while the same array with SHA1Hash throws. In the
        // hash branches the caller's array is assigned directly into the result.
        int df = Utils.getDebug().debugFunc(Conversions.class, "toPlainText", array, mech);
        try {
            M_PlainText pt = new M_PlainText();

            if (mech == M_Mech.MD5Hash) {
                M_PlainTextType_Data_Hash16 ptHash16 = new M_PlainTextType_Data_Hash16();
                // MD5 digests are 16 bytes. Any other length is treated as a programming error and
                // surfaces as a RuntimeException rather than a checked exception.
                if (array.length != 16) {
                    throw new RuntimeException("ASSERT: Conversions.toPlainText received an array of length " + array.length + " for mech type - " + M_Mech.toString(mech));
                }
                pt.type = M_PlainTextType.Hash16;
                pt.data = ptHash16;
                ptHash16.data = new M_Hash16();
                ptHash16.data.value = array;
            } else if (mech == M_Mech.SHA1Hash) {
                M_PlainTextType_Data_Hash ptHash = new M_PlainTextType_Data_Hash();
                // SHA-1 digests are 20 bytes and use the generic Hash layout rather than a
                // size-named one.
                if (array.length != 20) {
                    throw new RuntimeException("ASSERT: Conversions.toPlainText received an array of length " + array.length + " for mech type - " + M_Mech.toString(mech));
                }
                pt.type = M_PlainTextType.Hash;
                pt.data = ptHash;
                ptHash.data = new M_Hash();
                ptHash.data.value = array;
            } else if (mech == M_Mech.SHA224Hash) {
                M_PlainTextType_Data_Hash28 ptHash = new M_PlainTextType_Data_Hash28();
                // SHA-224 digests are 28 bytes.
                if (array.length != 28) {
                    throw new RuntimeException("ASSERT: Conversions.toPlainText received an array of length " + array.length + " for mech type - " + M_Mech.toString(mech));
                }
                pt.type = M_PlainTextType.Hash28;
                pt.data = ptHash;
                ptHash.data = new M_Hash28();
                ptHash.data.value = array;
            } else if (mech == M_Mech.SHA256Hash) {
                M_PlainTextType_Data_Hash32 ptHash = new M_PlainTextType_Data_Hash32();
                if (array.length != 32) {
                    throw new RuntimeException("ASSERT: Conversions.toPlainText received an array of length " + array.length + " for mech type - " + M_Mech.toString(mech));
                }
                pt.type = M_PlainTextType.Hash32;
                pt.data = ptHash;
                ptHash.data = new M_Hash32();
                ptHash.data.value = array;
            } else if (mech == M_Mech.SHA384Hash) {
                M_PlainTextType_Data_Hash48 ptHash = new M_PlainTextType_Data_Hash48();
                if (array.length != 48) {
                    throw new RuntimeException("ASSERT: Conversions.toPlainText received an array of length " + array.length + " for mech type - " + M_Mech.toString(mech));
                }
                pt.type = M_PlainTextType.Hash48;
                pt.data = ptHash;
                ptHash.data = new M_Hash48();
                ptHash.data.value = array;
            } else if (mech == M_Mech.SHA512Hash) {
                M_PlainTextType_Data_Hash64 ptHash = new M_PlainTextType_Data_Hash64();
                // SHA-512 digests are 64 bytes.
                if (array.length != 64) {
                    throw new RuntimeException("ASSERT: Conversions.toPlainText received an array of length " + array.length + " for mech type - " + M_Mech.toString(mech));
                }
                pt.type = M_PlainTextType.Hash64;
                pt.data = ptHash;
                ptHash.data = new M_Hash64();
                ptHash.data.value = array;
            } else if (mech == M_Mech.RIPEMD160Hash) {
                // RIPEMD-160 also yields 20 bytes, so it shares the generic Hash layout with
                // SHA-1.
                M_PlainTextType_Data_Hash ptHash = new M_PlainTextType_Data_Hash();
                if (array.length != 20) {
                    throw new RuntimeException("ASSERT: Conversions.toPlainText received an array of length " + array.length + " for mech type - " + M_Mech.toString(mech));
                }
                pt.type = M_PlainTextType.Hash;
                pt.data = ptHash;
                ptHash.data = new M_Hash();
                ptHash.data.value = array;
            } else if (mech == M_Mech.HMACSHA1 || mech == 0L) {
                M_PlainTextType_Data_Bytes ptbytes = new M_PlainTextType_Data_Bytes();
                pt.type = M_PlainTextType.Bytes;
                pt.data = ptbytes;
                ptbytes.data = new M_ByteBlock(array);
            } else {
                // Any other mechanism is rejected here, including HMAC variants other than
                // HMACSHA1.
                throw new RuntimeException("ASSERT: bad mech in Conversions.toPlainText - " + M_Mech.toString(mech));
            }

            Utils.getDebug().debugFuncEnd(df, null, pt);
            return pt;
        } catch (RuntimeException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /**
     *
     * Creates an M_Bignum object out of a big-endian array, treating it as unsigned
     *
     *
     */
    public static M_Bignum toRSABignum(byte[] b) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "toRSABignum", b);
        try {
            byte[] res;

            // Need to ensure bignum remains positive
            if (b.length > 0 && (b[0] & 0x80) == 0x80) {
                // BigInteger reads the array as two's complement, so a set top bit would make the
                // value negative; the extra zero byte keeps it unsigned. For example, {0x80, 0x01}
                // becomes {0x00, 0x80, 0x01} and reads as 32769 instead of -32767.
                res = new byte[b.length + 1];
                res[0] = 0;
                System.arraycopy(b, 0, res, 1, b.length);
            } else {
                // An array whose top bit is clear already reads as non-negative and is used as is.
                // An empty array reaches BigInteger, which rejects a zero-length input with
                // NumberFormatException.
                res = b;
            }

            M_Bignum ret = new M_Bignum(new BigInteger(res));
            Utils.getDebug().debugFuncEnd(df, null, ret);
            return ret;
        } catch (RuntimeException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /**
     *
     * Creates a big-endian array of exactly numBytes bytes from an M_Bignum object
     *
     *
     */
    public static byte[] fromRSABignum(M_Bignum m, int numBytes) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromRSABignum", m, numBytes);
        try {
            // A zero target length is rejected before any conversion.
            if (numBytes == 0) {
                throw new RuntimeException("ASSERT: in fromRSABignum with 0 numBytes");
            }

            // toByteArray gives the minimal two's complement form. That can be one byte longer
            // than the target when the top bit is set, because of the sign byte, or shorter when
            // the value has leading zero bytes.
            byte[] data = m.value.toByteArray();
            byte[] ret;
            // When the form is too long, only the low-order numBytes bytes are kept. For a 4-byte
            // target and the value 0x80000001, toByteArray yields 00 80 00 00 01 and the leading
            // sign byte is dropped.
            if (data.length > numBytes) {
                ret = new byte[numBytes];
                System.arraycopy(data, data.length - numBytes, ret, 0, numBytes);
            } else if (data.length < numBytes) {
                ret = new byte[numBytes];
                int numZeros = numBytes - data.length;
                for (int n = 0; n < numZeros; n++) {
                    ret[n] = 0;
                }
                System.arraycopy(data, 0, ret, numZeros, data.length);
            } else {
                // On an exact length, the array from toByteArray is returned as is.
                ret = data;
            }

            Utils.getDebug().debugFuncEnd(df, null, ret);
            return ret;
        } catch (RuntimeException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /**
     *   
     * Creates an M_CipherText object out of a byte array
     *  
     *   
     */
    public static M_CipherText toCipherText(byte[] b, long mech) throws SignatureException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "toCipherText", b, mech);
        try {
            // The ciphertext is built without an IV, and fromCipherText rejects any ciphertext
            // that carries one.
            M_CipherText ct = new M_CipherText();
            ct.iv = null;
            ct.mech = mech;

            // Families are tested in the order DSA, RSA, HMACSHA1, ECDSA, Ed25519, with mech
            // narrowed to int to match the Integer sets.
            if (DSA_MECHANISMS.contains((int) mech)) {
                // X509Conv parses the encoded DSA signature bytes into the marshalled DSA
                // structure.
                M_Mech_Cipher_DSA dsact = X509Conv.toDSASig(b);
                ct.data = dsact;
            } else if (RSA_MECHANISMS.contains((int) mech)) {
                // Every RSA mechanism, PSS included, stores the signature as an unsigned bignum
                // produced by toRSABignum.
                M_Mech_Cipher_RSApPKCS1 rsact = new M_Mech_Cipher_RSApPKCS1();
                ct.data = rsact;
                rsact.m = toRSABignum(b);
            } else if (mech == M_Mech.HMACSHA1) {
                // An HMAC-SHA1 tag is stored as the caller's array in a 20-byte hash structure; no
                // length check is made on this path.
                M_Mech_Cipher_SHA1Hash sha1hash = new M_Mech_Cipher_SHA1Hash();
                ct.data = sha1hash;
                sha1hash.h = new M_Hash20();
                sha1hash.h.value = b;
            } else if (ECDSA_MECHANISMS.contains((int) mech)) {
                M_Mech_Cipher_ECDSA ecdsact = X509Conv.toECDSASig(b);
                ct.data = ecdsact;
            } else if ((mech == M_Mech.Ed25519) || // EdDSA prehash mechanisms
                    (mech == M_Mech.Ed25519ph)) {
                // Ed25519 and Ed25519ph signatures are kept as an opaque byte block.
                M_Mech_Cipher_Ed25519ph ed25519ct = new M_Mech_Cipher_Ed25519ph();
                ed25519ct.cipher = new M_ByteBlock(b);
                ct.data = ed25519ct;
            } else {
                throw new RuntimeException("ASSERT: bad signMech in engineSign - " + M_Mech.toString(mech));
            }

            Utils.getDebug().debugFuncEnd(df, null, ct);
            return ct;
        } catch (RuntimeException | SignatureException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /**
     *   
     * Creates a byte array out of an M_CipherText object
     *  
     *   
     */
    public static byte[] fromCipherText(M_CipherText ct, long mech, nCKey key) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromCipherText", ct, mech, key);
        try {
            // Only ciphertexts without an IV, as toCipherText builds them, are accepted.
            if (ct.iv != null) {
                throw new RuntimeException("ASSERT: The M_CipherText in Conversions.fromCipherText contains a non-null IV");
            }
            byte[] ret = null;

            // ct.data is cast to the structure for the mechanism family. If ct and mech do not
            // match, the cast throws ClassCastException, which the catch logs and rethrows.
            if (DSA_MECHANISMS.contains((int) mech)) {
                ret = X509Conv.fromDSASig((M_Mech_Cipher_DSA) ct.data);
            } else if (RSA_MECHANISMS.contains((int) mech)) {
                M_Mech_Cipher_RSApPKCS1 rsact = (M_Mech_Cipher_RSApPKCS1) ct.data;
                // RSA output is padded or trimmed to the key's modulus length: a 2048-bit key
                // gives 256 bytes. A signature value with leading zero bytes therefore keeps its
                // fixed width.
                ret = fromRSABignum(rsact.m, getByteLength(key.getKeySize()));
            } else if (ECDSA_MECHANISMS.contains((int) mech)) {
                ret = X509Conv.fromECDSASig((M_Mech_Cipher_ECDSA) ct.data);
            } else if ((mech == M_Mech.Ed25519) || // EdDSA prehash mechanisms
                    (mech == M_Mech.Ed25519ph)) {
                M_Mech_Cipher_Ed25519ph ed25519phCt = (M_Mech_Cipher_Ed25519ph) ct.data;
                // Ed25519 signature bytes are returned exactly as stored in the byte block.
                ret = ed25519phCt.cipher.value;
            } else {
                // Mechanisms outside the DSA, RSA, ECDSA and Ed25519 families throw here, HMACSHA1
                // included.
                throw new RuntimeException("ASSERT: bad mech in Conversions.fromCipherText - " + M_Mech.toString(mech));
            }

            Utils.getDebug().debugFuncEnd(df, null, ret);
            return ret;
        } catch (RuntimeException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /**
     *
     * Returns the length in bytes required to store the binary encoding of a given number of bits.
     * 
     * @param bitLength A positive integer indicating the number of bits
     * @return          The number of bytes required to store the specified number 
     *                  of bits in binary format.  
     */
    public static int getByteLength(int bitLength) {
        // Rounds up to whole bytes: 2048 bits gives 2055 / 8 = 256, 2049 gives 257, and 0 gives 0.
        return (bitLength + 7) / 8;
    }

    /**
     *  Creates an M_EllipticCurve structure from the give ECParameterSpec.
     *  @param aSpec The ECParameterSpec to convert from
     *  @return The M_EllipticCurve returned from the conversion from the ECParameterSpec.
     */
    public static M_EllipticCurve fromECParameterSpec(ECParameterSpec aSpec) throws InvalidKeyException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromECParameterSpec", aSpec);

        nCECNamedCurve namedCurve = null;
        M_EllipticCurve curve = null;

        // A spec recognised as a named curve is sent only as its core id with null data; every
        // other spec is described in full as a custom curve.
        if ((namedCurve = nCECNamedCurve.getNamedCurve(aSpec)) != null) {
            // Support based on a named curve
            curve = new M_EllipticCurve(namedCurve.getCoreId(), null);
        } else {
            // Custom curve over a prime or binary field
            M_FieldType_Data fieldType = null;

            ECField paramField = aSpec.getCurve().getField();
            long typeOfField; // Field type identifier to be passed down to marshaling structure
            // For a prime field, the marshalled field carries only the prime p.
            if (paramField instanceof ECFieldFp) {
                BigInteger p = ((ECFieldFp) paramField).getP();
                fieldType = new M_FieldType_Data_Prime(0L, new M_Bignum(p));
                typeOfField = M_FieldType.Prime;
            } else {
                // Any field that is not ECFieldFp is cast to ECFieldF2m, so another ECField type
                // would fail the cast.
                ECFieldF2m ecField = (ECFieldF2m) paramField;
                int[] ks = ecField.getMidTermsOfReductionPolynomial();
                // Exponents are stored in ascending order, with the constant term 0 first and the
                // degree m last. The array therefore has two more slots than there are middle
                // terms.
                M_Word[] exponents = new M_Word[ks.length + 2];

                switch (ks.length) {
                    // ECFieldF2m returns the middle terms in descending order, so they are
                    // reversed into the ascending slots. For m = 163 with ks = {7, 6, 3}, the
                    // array becomes {0, 3, 6, 7, 163}.
                    case 3:
                        // Pentanomial
                        exponents[3] = new M_Word(ks[0]);
                        exponents[2] = new M_Word(ks[1]);
                        exponents[1] = new M_Word(ks[2]);
                        break;
                    // A trinomial fills the single middle slot, so m = 233 with k = 74 gives {0,
                    // 74, 233}.
                    case 1:
                        // Trinomial
                        exponents[1] = new M_Word(ks[0]);
                        break;
                    // Only trinomial and pentanomial bases can be represented. Other sizes are
                    // rejected as an invalid key and logged here first, because this method has no
                    // surrounding catch.
                    default:
                        InvalidKeyException e = new InvalidKeyException("Binary field unexpected midrange size: " + ks.length);
                        Utils.getDebug().debugFuncException(df, e);
                        throw e;
                }
                // The constant term 0 and the degree m fill the two ends for both basis shapes.
                exponents[0] = new M_Word(0L);
                exponents[exponents.length - 1] = new M_Word(ecField.getM());

                fieldType = new M_FieldType_Data_Binary(0L, exponents);
                typeOfField = M_FieldType.Binary;
            }

            // Encapsulate everything into a custom M_EllipticCurve structure
            M_ECName_Data_Custom data = new M_ECName_Data_Custom(
                    new M_Field(typeOfField, fieldType),
                    new M_FieldElement(aSpec.getCurve().getA()), // a
                    new M_FieldElement(aSpec.getCurve().getB()), // b
                    fromECPoint(aSpec.getGenerator()), // g
                    new M_Bignum(aSpec.getOrder()), // r
                    aSpec.getCofactor()); // h

            // The custom structure carries the field, coefficients a and b, the generator
            // converted by fromECPoint, the order r and the cofactor h.
            curve = new M_EllipticCurve(M_ECName.Custom, data);

        }

        // Only the binary-field size check reports to this trace. Exceptions from the lookup or
        // from point conversion propagate without a debugFuncException call here.
        Utils.getDebug().debugFuncEnd(df, Conversions.class, curve);
        return curve;
    }

    /**
     *  Create an M_ECPoint from an ECPoint
     *  @param point the source point element to convert from.
     *  @return the converted M_ECPoint.
     */
    public static M_ECPoint fromECPoint(ECPoint point) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromECPoint", point);

        // The point at infinity is signalled through the f_Infinity flag; any other point gets
        // flags 0 and its affine coordinates.
        long flags = point.equals(ECPoint.POINT_INFINITY) ? M_ECPoint_flags.f_Infinity : 0L;
        M_FieldElement x = new M_FieldElement(point.getAffineX());
        M_FieldElement y = new M_FieldElement(point.getAffineY());

        M_ECPoint ret = new M_ECPoint(flags, x, y);

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     *  Create an M_KeyData based on the ECPrivateKeyParams and desired KeyType enum value
     */
    public static M_KeyData fromECPrivateKeyParams(BigInteger aS, ECParameterSpec aParams, long aEcPrivateKeyTypeId) throws InvalidKeyException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromECPrivateKeyParams", aParams, aEcPrivateKeyTypeId);
        M_EllipticCurve curve;
        try {
            // A curve conversion failure is logged against this method's trace as well as the
            // inner one, then rethrown.
            curve = fromECParameterSpec(aParams);
        } catch (InvalidKeyException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
        // The private scalar S becomes the bignum d alongside the converted curve, and the
        // caller's type id is stored unchanged as the key type.
        M_KeyType_Data_ECPrivate ecData = new M_KeyType_Data_ECPrivate(curve, new M_Bignum(aS));
        M_KeyData ret = new M_KeyData(aEcPrivateKeyTypeId, ecData);

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * Create an M_KeyData from an ECPrivateKeySpec and the desired key type.
     */
    public static M_KeyData fromECPrivate(ECPrivateKeySpec aPkSpec, long aEcPrivateKeyTypeId) throws InvalidKeyException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromECPrivate", aPkSpec, aEcPrivateKeyTypeId);

        M_KeyData ret;
        try {
            // Delegates to fromECPrivateKeyParams with the scalar and the parameters taken from
            // the spec.
            ret = fromECPrivateKeyParams(aPkSpec.getS(), aPkSpec.getParams(), aEcPrivateKeyTypeId);
        } catch (InvalidKeyException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * Create an M_KeyData from a public point, curve parameters and the desired key type.
     */
    public static M_KeyData fromECPublicKeyParams(ECPoint aPoint, ECParameterSpec aParams, long aEcPublicKeyTypeId) throws InvalidKeyException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromECPublicKeyParams", aPoint, aParams, aEcPublicKeyTypeId);

        M_EllipticCurve curve;
        try {
            curve = fromECParameterSpec(aParams);
        } catch (InvalidKeyException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
        // The public point is converted only after the curve succeeds, so a curve failure stops
        // before any point work.
        M_ECPoint q = fromECPoint(aPoint);
        M_KeyType_Data_ECPublic ecData = new M_KeyType_Data_ECPublic(curve, q);
        M_KeyData ret = new M_KeyData(aEcPublicKeyTypeId, ecData);

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * Create an M_KeyData from an ECPublicKeySpec and the desired key type.
     */
    public static M_KeyData fromECPublic(ECPublicKeySpec aPkSpec, long aEcPublicKeyTypeId) throws InvalidKeyException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromECPublic", aPkSpec, aEcPublicKeyTypeId);

        M_KeyData ret;
        try {
            // Takes W and the parameters from the spec and delegates to fromECPublicKeyParams.
            ret = fromECPublicKeyParams(aPkSpec.getW(), aPkSpec.getParams(), aEcPublicKeyTypeId);
        } catch (InvalidKeyException e) {
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * Create an ECParameterSpec from a named or custom M_EllipticCurve.
     */
    public static ECParameterSpec toECParameterSpec(M_EllipticCurve aCurve) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "toECParameterSpec", aCurve);

        ECParameterSpec ret = null;
        // A named curve resolves directly to a stored spec and returns early, matching the
        // core-id-only form that fromECParameterSpec sends for recognised curves.
        if ((ret = nCECNamedCurve.getNamedCurve(aCurve.name)) != null) {
            Utils.getDebug().debugFuncEnd(df, null, ret);
            return ret;
        }

        // An id that is neither a known named curve nor Custom cannot be decoded and is reported
        // as an invalid core curve id.
        if (aCurve.name != M_ECName.Custom) { // custom curve
            String err = "Invalid core curve id: " + aCurve.name;
            nCRuntimeException e = new nCRuntimeException(err);
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        // Custom curves must carry M_ECName_Data_Custom; any other data type is rejected before
        // the cast.
        if (!(aCurve.data instanceof M_ECName_Data_Custom)) {
            String err = "unexpected data type " + aCurve.data.getClass().getName();
            nCRuntimeException e = new nCRuntimeException(err);
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
        M_ECName_Data_Custom customData = (M_ECName_Data_Custom) aCurve.data;

        ECField ecField = null;
        M_Field field = customData.F;
        if (field.data instanceof M_FieldType_Data_Prime) {
            M_FieldType_Data_Prime datap = (M_FieldType_Data_Prime) field.data;
            ecField = new ECFieldFp(datap.p.value);
        } else if (field.data instanceof M_FieldType_Data_Binary) {
            M_FieldType_Data_Binary dataBinary = (M_FieldType_Data_Binary) field.data;
            int expLength = dataBinary.exponents.length;
            // The exponent array must match the layout fromECParameterSpec writes: 3 entries for a
            // trinomial or 5 for a pentanomial, ascending from 0 to m.
            if (expLength != 3 && expLength != 5) {
                String err = "Malformed exponents array length(" + expLength + ") should be either 3 or 5";
                nCRuntimeException e = new nCRuntimeException(err);
                Utils.getDebug().debugFuncException(df, e);
                throw e;
            }
            if (dataBinary.exponents[0].value != 0L) {
                nCRuntimeException e = new nCRuntimeException("Expecting first exponent be always zero");
                Utils.getDebug().debugFuncException(df, e);
                throw e;
            }
            int k[] = new int[expLength - 2]; // should be an array of 1 or 3 elements
            // The middle terms are copied back in descending order, as ECFieldF2m expects, so {0,
            // 3, 6, 7, 163} gives k = {7, 6, 3}.
            if (expLength == 3)// Trinomial
            {
                k[0] = (int) dataBinary.exponents[1].value;
            } else { // Pentanomial
                k[0] = (int) dataBinary.exponents[3].value;
                k[1] = (int) dataBinary.exponents[2].value;
                k[2] = (int) dataBinary.exponents[1].value;
            }
            // The last exponent is the field degree m; it and the middle terms are narrowed from
            // long to int.
            ecField = new ECFieldF2m((int) dataBinary.exponents[expLength - 1].value, k);
        } else {
            String err = "unexpected field data type " + customData.F.data.getClass().getName();
            nCRuntimeException e = new nCRuntimeException(err);
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }
        EllipticCurve elCurve = new EllipticCurve(ecField, customData.a.value, customData.b.value);
        // The cofactor h is narrowed to int for ECParameterSpec, and the generator is rebuilt
        // through toECPoint.
        ret = new ECParameterSpec(elCurve, toECPoint(customData.g), customData.r.value, (int) customData.h.value);

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * Create an ECPoint from an M_ECPoint.
     */
    public static ECPoint toECPoint(M_ECPoint aPoint) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "toECPoint", aPoint);

        // Only the affine coordinates are read; the flags set by fromECPoint, including
        // f_Infinity, are ignored.
        ECPoint ret = new ECPoint(aPoint.x.value, aPoint.y.value);

        Utils.getDebug().debugFuncEnd(df, null, ret);
        return ret;
    }

    /**
     * Create an ECPrivateKeySpec from EC private key data.
     */
    public static ECPrivateKeySpec toECPrivate(M_KeyType_Data_ECPrivate aData) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "toECPrivate", aData);
        ECParameterSpec ecParams = toECParameterSpec(aData.curve);
        // Pairs the private scalar d with the parameters from toECParameterSpec. An unsupported
        // curve throws nCRuntimeException from that call before the spec is built.
        ECPrivateKeySpec ret = new ECPrivateKeySpec(aData.d.value, ecParams);
        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * Create an ECPublicKeySpec from EC public key data.
     */
    public static ECPublicKeySpec toECPublic(M_KeyType_Data_ECPublic aData) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "toECPublic", aData);
        ECParameterSpec ecParams = toECParameterSpec(aData.curve);
        // The public point Q keeps only its affine coordinates on the way back.
        ECPoint ecPoint = Conversions.toECPoint(aData.Q);
        ECPublicKeySpec ret = new ECPublicKeySpec(ecPoint, ecParams);
        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    //
    // For EdDSA
    //
    public static M_KeyData fromXEdPublicKey(XEdPublicKey aKey, long keyType)
            throws InvalidKeyException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromXEdPublicKey", aKey);

        // EdDSA keys travel as the Random key type, whose byte block k holds the raw key bytes,
        // and the caller's keyType is stored as the type.
        M_KeyType_Data_Random edData = new M_KeyType_Data_Random();
        M_KeyData ret = new M_KeyData(keyType, edData);
        ret.data = edData;
        M_ByteBlock randomkey = new M_ByteBlock();
        edData.k = randomkey;
        try {
            // The key's encoded form is parsed as X.509 to pull out the raw public key bytes. A
            // parse failure becomes InvalidKeyException with the original exception kept as its
            // cause.
            randomkey.value = X509Conv.toXEdPublic(aKey.getEncoded()).getKey();// throws InvalidKeySpecException
        } catch (InvalidKeySpecException ex) {
            InvalidKeyException e = new InvalidKeyException("Invalid key spec provided.", ex);
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    public static M_KeyData fromXEdPrivateKey(XEdPrivateKey aKey, long keyType)
            throws InvalidKeyException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromXEdPrivateKey", aKey);

        M_KeyType_Data_Random edData = new M_KeyType_Data_Random();
        M_KeyData ret = new M_KeyData(keyType, edData);
        ret.data = edData;
        M_ByteBlock randomkey = new M_ByteBlock();
        edData.k = randomkey;
        try {
            // The PKCS#8 encoding is parsed the same way to pull out the raw private key bytes.
            randomkey.value = PKCS8Conv.toXEdPrivate(aKey.getEncoded()).getKey();// throws InvalidKeySpecException
        } catch (InvalidKeySpecException ex) {
            InvalidKeyException e = new InvalidKeyException("Invalid key spec provided.", ex);
            Utils.getDebug().debugFuncException(df, e);
            throw e;
        }

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * A spec already holds raw key bytes, so no parsing is needed and no checked exception can
     * arise; the bytes go into the same Random layout.
     */
    public static M_KeyData fromXEdPrivateKeySpec(XEdPrivateKeySpec aKeySpec, long aKeyType) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromXEdPrivateKeySpec", aKeySpec, aKeyType);
        M_KeyType_Data_Random edData = new M_KeyType_Data_Random();
        edData.k = new M_ByteBlock();
        edData.k.value = aKeySpec.getKey();
        M_KeyData ret = new M_KeyData(aKeyType, edData);

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * Same layout as the private-spec case; only the caller's key type differs.
     */
    public static M_KeyData fromXEdPublicKeySpec(XEdPublicKeySpec aKeySpec, long aKeyType) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "fromXEdPublicKeySpec", aKeySpec, aKeyType);
        M_KeyType_Data_Random edData = new M_KeyType_Data_Random();
        edData.k = new M_ByteBlock();
        edData.k.value = aKeySpec.getKey();
        M_KeyData ret = new M_KeyData(aKeyType, edData);

        Utils.getDebug().debugFuncEnd(df, Conversions.class, ret);
        return ret;
    }

    /**
     * Get X.509 encoded format of Edward curve public key
     *
     * @param data keydata associated with keyID
     * @return X509 encoded format of public key
     */
    public static byte[] getXEdPublicKeyEncoded(M_KeyData data) {
        int df = Utils.getDebug().debugFunc(Conversions.class, "getXEdPublicKeyEncoded", data);

        // The curve is chosen from the public key type, and data.data must be the Random layout
        // the fromXEd methods produce. The raw bytes are then wrapped as X.509 with that curve's
        // OID.
        nCXEdNamedCurve nc = nCXEdNamedCurve.getCurveFromPublicKeyType((int) data.type);
        byte[] rawKey = ((M_KeyType_Data_Random) data.data).k.value;
        XEdPublicKeySpec pbSpec = new XEdPublicKeySpec(nc, rawKey);
        X509EncodedKeySpec x509keyspec = X509Conv.fromXEdPublic(pbSpec, nc.getBytesOID());
        byte[] result = x509keyspec.getEncoded();

        Utils.getDebug().debugFuncEnd(df, Utils.class, result);
        return result;
    }

    /**
     * Get PKCS8 encoded format of Edward curve private key along with
     * associated public key.
     * 
     * @param data keydata associated with keyID
     * @param keyID used to derive the public key from the private key
     * @return PKCS8 encoded format of private key
     */
    public static byte[] getXEdPrivateKeyEncoded(M_KeyData data, M_KeyID keyID)
            throws InvalidKeyException {
        int df = Utils.getDebug().debugFunc(Conversions.class, "getXEdPrivateKeyEncoded", data);

        // The curve is looked up from the private key type, not the public one.
        nCXEdNamedCurve nc = nCXEdNamedCurve.getCurveFromPrivateKeyType((int) data.type);
        byte[] rawPrivateKey = ((M_KeyType_Data_Random) data.data).k.value;
        byte[] rawPublicKey = null;

        // The public half is not held in the private key data, so it is derived through the key id
        // and included alongside the private bytes in the PKCS#8 encoding.
        rawPublicKey = Utils.derivePublicFromPrivate(keyID);

        XEdPrivateKeySpec prvKeySpec = new XEdPrivateKeySpec(nc, rawPrivateKey, rawPublicKey);
        PKCS8EncodedKeySpec pkcs8keyspec = PKCS8Conv.fromXEdPrivate(prvKeySpec, nc.getBytesOID());
        byte[] result = pkcs8keyspec.getEncoded();

        Utils.getDebug().debugFuncEnd(df, Utils.class, result);
        return result;
    }

    public static long toHashMech(String hash)
            throws InvalidKeyException {
        long mechId;
        // Matching ignores case and expects hyphenated names, so sha-256 maps to SHA256Hash while
        // SHA256 is rejected. A null name throws NullPointerException from toUpperCase.
        switch (hash.toUpperCase()) {
            case "MD5":
                mechId = M_Mech.MD5Hash;
                break;
            case "SHA-1":
                mechId = M_Mech.SHA1Hash;
                break;
            case "SHA-224":
                mechId = M_Mech.SHA224Hash;
                break;
            case "SHA-256":
                mechId = M_Mech.SHA256Hash;
                break;
            case "SHA-384":
                mechId = M_Mech.SHA384Hash;
                break;
            case "SHA-512":
                mechId = M_Mech.SHA512Hash;
                break;
            default:
                throw new InvalidKeyException("Unrecognized hash mechanism parameter: " + hash);
        }
        return mechId;
    }

    public static long toMacMech(String macMech)
            throws InvalidKeyException {
        long mechId;
        // Only these five HMAC names are recognised, written without hyphens; a name such as
        // HMACSHA224 falls to the default.
        switch (macMech.toUpperCase()) {
            case "HMACMD5":
                mechId = M_Mech.HMACMD5;
                break;
            case "HMACSHA1":
                mechId = M_Mech.HMACSHA1;
                break;
            case "HMACSHA256":
                mechId = M_Mech.HMACSHA256;
                break;
            case "HMACSHA384":
                mechId = M_Mech.HMACSHA384;
                break;
            case "HMACSHA512":
                mechId = M_Mech.HMACSHA512;
                break;
            default:
                throw new InvalidKeyException("Unrecognized MAC mechanism parameter: " + macMech);
        }
        return mechId;
    }

    public static long toKeyType(String javaKeyType)
            throws NoSuchAlgorithmException {
        long keyType;
        // Matching ignores case; DES3 and DESEDE share one key type.
        switch (javaKeyType.toUpperCase()) {
            case "HMACMD5":
                keyType = M_KeyType.HMACMD5;
                break;
            case "HMACSHA1":
                keyType = M_KeyType.HMACSHA1;
                break;
            case "HMACSHA256":
                keyType = M_KeyType.HMACSHA256;
                break;
            case "HMACSHA384":
                keyType = M_KeyType.HMACSHA384;
                break;
            case "HMACSHA512":
                keyType = M_KeyType.HMACSHA512;
                break;
            case "RANDOM":
                keyType = M_KeyType.Random;
                break;
            // The Java name AES maps to the Rijndael key type.
            case "AES":
                keyType = M_KeyType.Rijndael;
                break;
            case "ARCFOUR":
                keyType = M_KeyType.ArcFour;
                break;
            case "DES":
                keyType = M_KeyType.DES;
                break;
            case "DES2":
                keyType = M_KeyType.DES2;
                break;
            case "DES3":
            case "DESEDE":
                keyType = M_KeyType.DES3;
                break;
            case "CAST256":
                keyType = M_KeyType.CAST256;
                break;
            case "CAST":
                keyType = M_KeyType.CAST;
                break;
            // Unknown names raise NoSuchAlgorithmException here, while the hash and MAC lookups
            // above use InvalidKeyException.
            default:
                throw new NoSuchAlgorithmException("Key algorithm not supported: " + javaKeyType);
        }
        return keyType;
    }
}
