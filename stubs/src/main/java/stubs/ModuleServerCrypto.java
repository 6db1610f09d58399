/*
 * A stand-in for the module server and the hardware module behind it, written for this project's
 * tests and programs: the stand-in module's keys and mechanisms. The JDK does the crypto; Bouncy
 * Castle does what the JDK lacks (CAST, CAST256, Serpent, Twofish, RIPEMD-160, Tiger, raw PSS,
 * Ed25519, curves and EC point arithmetic beyond the JDK's own).
 */
package stubs;

import com.solrilor.nfast.marshall.*;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import stubs.ModuleServer.Failure;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.*;
import java.security.interfaces.*;
import java.security.spec.*;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ModuleServerCrypto {

    static final Provider BC = new BouncyCastleProvider();

    private ModuleServerCrypto() {
    }

    interface Op<T> {
        /** Runs with the given provider, or with the JDK's providers when p is null. */
        T run(Provider p) throws GeneralSecurityException;
    }

    /** Runs op with the JDK, and again with Bouncy Castle if the JDK lacks the algorithm, key or curve. */
    static <T> T jca(Op<T> op) throws Failure {
        try {
            return op.run(null);
        } catch (GeneralSecurityException | ProviderException | IllegalArgumentException e) {
            try {
                return op.run(BC);
            } catch (NoSuchAlgorithmException e2) {
                throw new Failure(M_Status.UnknownMechanism);
            } catch (BadPaddingException e2) {
                throw new Failure(M_Status.DecryptFailed);
            } catch (IllegalBlockSizeException | InvalidKeyException | InvalidAlgorithmParameterException | InvalidKeySpecException
                    | IllegalArgumentException e2) {
                throw new Failure(M_Status.InvalidParameter);
            } catch (GeneralSecurityException | ProviderException e2) {
                throw new Failure(M_Status.Failed);
            }
        }
    }

    interface Get<T> {
        T get(Provider q) throws GeneralSecurityException;
    }

    /**
     * From p; with p null, from the first installed provider that has the algorithm, leaving out
     * the project's own providers (a test that runs the stand-in in-process installs them in the
     * same JVM).
     */
    static <T> T get(Provider p, Get<T> g) throws GeneralSecurityException {
        if (p != null) return g.get(p);
        for (Provider q : Security.getProviders()) {
            if (q.getClass().getName().startsWith("com.solrilor.")) continue;
            try {
                return g.get(q);
            } catch (NoSuchAlgorithmException | javax.crypto.NoSuchPaddingException e) {
                // the next provider
            }
        }
        throw new NoSuchAlgorithmException("no JDK provider");
    }

    static Cipher cipher(String alg, Provider p) throws GeneralSecurityException {
        return get(p, q -> Cipher.getInstance(alg, q));
    }

    static Signature signature(String alg, Provider p) throws GeneralSecurityException {
        return get(p, q -> Signature.getInstance(alg, q));
    }

    static Mac mac(String alg, Provider p) throws GeneralSecurityException {
        return get(p, q -> Mac.getInstance(alg, q));
    }

    static KeyFactory keyFactory(String alg, Provider p) throws GeneralSecurityException {
        return get(p, q -> KeyFactory.getInstance(alg, q));
    }

    static KeyPairGenerator keyPairGenerator(String alg, Provider p) throws GeneralSecurityException {
        return get(p, q -> KeyPairGenerator.getInstance(alg, q));
    }

    static MessageDigest messageDigest(String alg) throws Failure {
        return jca(p -> get(p, q -> MessageDigest.getInstance(alg, q)));
    }

    static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- names of mechanisms

    /** The digests, by the names that the mechanism names use. */
    static final Map<String, String> DIGESTS = Map.of("MD5", "MD5", "SHA1", "SHA-1", "RIPEMD160", "RIPEMD160",
            "SHA224", "SHA-224", "SHA256", "SHA-256", "SHA384", "SHA-384", "SHA512", "SHA-512", "Tiger", "Tiger");

    static final Pattern HASH = Pattern.compile("(\\w+)Hash"), HMAC = Pattern.compile("HMAC(\\w+)"),
            SIGN = Pattern.compile("(RSA|DSA|ECDSA)(?:h(\\w+?))?(pPKCS1|pPSS)?"),
            OAEP = Pattern.compile("RSApPKCS1OAEP(?:h(\\w+))?"),
            BLOCK = Pattern.compile("(DES|DES2|DES3|CAST|CAST256|Blowfish|Serpent|Rijndael|Twofish)m(ECB|CBC)(?:i64|i128)?p(NONE|PKCS5)");

    /** The digest of a hash mechanism (SHA256Hash), or null. */
    static String hashMech(long mech) {
        Matcher m = HASH.matcher(M_Mech.toString(mech));
        return m.matches() ? DIGESTS.get(m.group(1)) : null;
    }

    /** The digest of an HMAC mechanism (HMACSHA256), or null. */
    static String hmacMech(long mech) {
        Matcher m = HMAC.matcher(M_Mech.toString(mech));
        return m.matches() ? DIGESTS.get(m.group(1)) : null;
    }

    static Mac hmac(String digest, M_KeyData key) throws Failure {
        byte[] k = secret(key);
        String alg = "Hmac" + digest.replace("-", "");
        return jca(p -> {
            Mac m = mac(alg, p);
            m.init(new SecretKeySpec(k, alg));
            return m;
        });
    }

    /** A block or stream cipher mechanism: the key type it takes, the JCA cipher, its block size, CBC, PKCS#5 padding. */
    record Sym(long keyType, String alg, int block, boolean cbc, boolean pad) {
    }

    private static final Map<String, Object[]> BLOCK_CIPHERS = Map.of("DES", new Object[] { M_KeyType.DES, "DES", 8 },
            "DES2", new Object[] { M_KeyType.DES2, "DESede", 8 }, "DES3", new Object[] { M_KeyType.DES3, "DESede", 8 },
            "CAST", new Object[] { M_KeyType.CAST, "CAST5", 8 }, "CAST256", new Object[] { M_KeyType.CAST256, "CAST6", 16 },
            "Blowfish", new Object[] { M_KeyType.Blowfish, "Blowfish", 8 }, "Serpent", new Object[] { M_KeyType.Serpent, "Serpent", 16 },
            "Rijndael", new Object[] { M_KeyType.Rijndael, "AES", 16 }, "Twofish", new Object[] { M_KeyType.Twofish, "Twofish", 16 });

    static Sym sym(long mech) {
        if (mech == M_Mech.ArcFourpNONE) return new Sym(M_KeyType.ArcFour, "ARCFOUR", 0, false, false);
        Matcher m = BLOCK.matcher(M_Mech.toString(mech));
        if (!m.matches()) return null;
        Object[] c = BLOCK_CIPHERS.get(m.group(1));
        return new Sym((Integer) c[0], (String) c[1], (Integer) c[2], m.group(2).equals("CBC"), m.group(3).equals("PKCS5"));
    }

    static Cipher cipher(Sym s, int opmode, M_KeyData key, byte[] iv) throws Failure {
        if (key.type != s.keyType()) throw new Failure(M_Status.TypeMismatch);
        byte[] k = secret(key);
        // two-key triple DES is DESede with the first key again as the third
        byte[] kk = key.type == M_KeyType.DES2 ? concat(k, Arrays.copyOf(k, 8)) : k;
        String t = s.block() == 0 ? s.alg() : s.alg() + (s.cbc() ? "/CBC/" : "/ECB/") + (s.pad() ? "PKCS5Padding" : "NoPadding");
        return jca(p -> {
            Cipher c = cipher(t, p);
            c.init(opmode, new SecretKeySpec(kk, s.alg()), s.cbc() ? new IvParameterSpec(iv) : null);
            return c;
        });
    }

    static byte[] ivOf(M_IV iv, Sym s) throws Failure {
        if (iv == null || !s.cbc()) return null;
        byte[] b = iv.iv instanceof M_Mech_IV_Generic64 ? ((M_Mech_IV_Generic64) iv.iv).iv.value
                : iv.iv instanceof M_Mech_IV_Generic128 ? ((M_Mech_IV_Generic128) iv.iv).iv.value : null;
        if (b == null || b.length != s.block()) throw new Failure(M_Status.InvalidParameter);
        return b;
    }

    static M_Mech_IV mechIV(byte[] iv) {
        return iv.length == 8 ? new M_Mech_IV_Generic64(new M_Block64(iv)) : new M_Mech_IV_Generic128(new M_Block128(iv));
    }

    static byte[] doFinal(Cipher c, byte[] in) throws Failure {
        try {
            return c.doFinal(in);
        } catch (BadPaddingException e) {
            throw new Failure(M_Status.DecryptFailed);
        } catch (IllegalBlockSizeException e) {
            throw new Failure(M_Status.InvalidParameter);
        }
    }

    // ---------------------------------------------------------------- key data

    static byte[] secret(M_KeyData k) throws Failure {
        M_KeyType_Data d = k.data;
        if (d instanceof M_KeyType_Data_Random) return ((M_KeyType_Data_Random) d).k.value;
        if (d instanceof M_KeyType_Data_DES) return ((M_KeyType_Data_DES) d).k.value;
        if (d instanceof M_KeyType_Data_DES2) return ((M_KeyType_Data_DES2) d).k.value;
        if (d instanceof M_KeyType_Data_DES3) return ((M_KeyType_Data_DES3) d).k.value;
        throw new Failure(M_Status.TypeMismatch);
    }

    static M_KeyData secretData(long type, byte[] k) throws Failure {
        checkSecret(type, k.length);
        switch ((int) type) {
        case M_KeyType.DES: return new M_KeyData(type, new M_KeyType_Data_DES(new M_DESKey(k)));
        case M_KeyType.DES2: return new M_KeyData(type, new M_KeyType_Data_DES2(new M_DES2Key(k)));
        case M_KeyType.DES3: return new M_KeyData(type, new M_KeyType_Data_DES3(new M_DES3Key(k)));
        default: return new M_KeyData(type, new M_KeyType_Data_Random(new M_ByteBlock(k)));
        }
    }

    static void checkSecret(long type, int n) throws Failure {
        boolean ok;
        switch ((int) type) {
        case M_KeyType.DES: ok = n == 8; break;
        case M_KeyType.DES2: ok = n == 16; break;
        case M_KeyType.DES3: ok = n == 24; break;
        case M_KeyType.Rijndael:
        case M_KeyType.Serpent:
        case M_KeyType.Twofish: ok = n == 16 || n == 24 || n == 32; break;
        case M_KeyType.CAST: ok = n >= 5 && n <= 16; break;
        case M_KeyType.CAST256: ok = n >= 16 && n <= 32 && n % 4 == 0; break;
        case M_KeyType.Blowfish: ok = n >= 4 && n <= 56; break;
        case M_KeyType.ArcFour: ok = n >= 5 && n <= 256; break;
        case M_KeyType.Random:
        case M_KeyType.Wrapped:
        case M_KeyType.HMACMD5:
        case M_KeyType.HMACSHA1:
        case M_KeyType.HMACRIPEMD160:
        case M_KeyType.HMACSHA224:
        case M_KeyType.HMACSHA256:
        case M_KeyType.HMACSHA384:
        case M_KeyType.HMACSHA512:
        case M_KeyType.HMACTiger: ok = n > 0; break;
        default: throw new Failure(M_Status.InvalidKeyType);
        }
        if (!ok) throw new Failure(M_Status.InvalidParameter);
    }

    /** The longest length in bytes that checkSecret takes for the type; 256 for a type of any length. */
    static int longest(long type) throws Failure {
        for (int n = 256;; n--) {
            try {
                checkSecret(type, n);
                return n;
            } catch (Failure e) {
                if (n == 1) throw e;
            }
        }
    }

    /** Checks key data given to Import. */
    static void check(M_KeyData k) throws Failure {
        if (k.data instanceof M_KeyType_Data_Random || k.data instanceof M_KeyType_Data_DES
                || k.data instanceof M_KeyType_Data_DES2 || k.data instanceof M_KeyType_Data_DES3) {
            if (k.type != M_KeyType.X25519Private && k.type != M_KeyType.X25519Public
                    && k.type != M_KeyType.Ed25519Private && k.type != M_KeyType.Ed25519Public)
                checkSecret(k.type, secret(k).length);
            else if (secret(k).length != 32) throw new Failure(M_Status.InvalidParameter);
        }
    }

    /** The public half of a private key, as PublicFromPrivate makes it; null for other keys. */
    static M_KeyData publicOf(M_KeyData k) throws Failure {
        switch ((int) k.type) {
        case M_KeyType.RSAPrivate: {
            M_KeyType_Data_RSAPrivate d = (M_KeyType_Data_RSAPrivate) k.data;
            return new M_KeyData(M_KeyType.RSAPublic, new M_KeyType_Data_RSAPublic(d.e, new M_Bignum(d.p.value.multiply(d.q.value))));
        }
        case M_KeyType.DSAPrivate: {
            M_KeyType_Data_DSAPrivate d = (M_KeyType_Data_DSAPrivate) k.data;
            return new M_KeyData(M_KeyType.DSAPublic, new M_KeyType_Data_DSAPublic(d.dlg,
                    new M_Bignum(d.dlg.g.value.modPow(d.x.value, d.dlg.p.value))));
        }
        case M_KeyType.DHPrivate: {
            M_KeyType_Data_DHPrivate d = (M_KeyType_Data_DHPrivate) k.data;
            return new M_KeyData(M_KeyType.DHPublic, new M_KeyType_Data_DHPublic(d.dlg,
                    new M_Bignum(d.dlg.g.value.modPow(d.x.value, d.dlg.p.value))));
        }
        case M_KeyType.ECPrivate:
        case M_KeyType.ECDSAPrivate:
        case M_KeyType.ECDHPrivate:
        case M_KeyType.ECDHLaxPrivate: {
            M_KeyType_Data_ECPrivate d = (M_KeyType_Data_ECPrivate) k.data;
            ECParameterSpec spec = ecSpec(d.curve);
            long type = k.type == M_KeyType.ECPrivate ? M_KeyType.ECPublic : k.type == M_KeyType.ECDSAPrivate
                    ? M_KeyType.ECDSAPublic : k.type == M_KeyType.ECDHPrivate ? M_KeyType.ECDHPublic : M_KeyType.ECDHLaxPublic;
            return new M_KeyData(type, new M_KeyType_Data_ECPublic(d.curve, point(multiply(spec, spec.getGenerator(), d.d.value))));
        }
        case M_KeyType.Ed25519Private: {
            byte[] pk = new byte[32];
            Ed25519.generatePublicKey(secret(k), 0, pk, 0);
            return new M_KeyData(M_KeyType.Ed25519Public, new M_KeyType_Data_Random(new M_ByteBlock(pk)));
        }
        case M_KeyType.X25519Private: {
            byte[] pk = new byte[32];
            X25519.scalarMultBase(secret(k), 0, pk, 0);
            return new M_KeyData(M_KeyType.X25519Public, new M_KeyType_Data_Random(new M_ByteBlock(pk)));
        }
        default:
            return null;
        }
    }

    /** The key's hash: of its public half for a key pair, so that both halves have the same hash. */
    static byte[] keyHash(M_KeyData k) throws Failure {
        M_KeyData pub = publicOf(k);
        try {
            return sha1(MarshallContext.marshall((pub != null ? pub : k).data));
        } catch (MarshallTypeError e) {
            throw new Failure(M_Status.InvalidParameter);
        }
    }

    static long lengthBits(M_KeyData k) throws Failure {
        M_KeyType_Data d = k.data;
        if (d instanceof M_KeyType_Data_RSAPublic) return ((M_KeyType_Data_RSAPublic) d).n.value.bitLength();
        if (d instanceof M_KeyType_Data_RSAPrivate)
            return ((M_KeyType_Data_RSAPrivate) d).p.value.multiply(((M_KeyType_Data_RSAPrivate) d).q.value).bitLength();
        if (d instanceof M_KeyType_Data_DSAPublic) return ((M_KeyType_Data_DSAPublic) d).dlg.p.value.bitLength();
        if (d instanceof M_KeyType_Data_DSAPrivate) return ((M_KeyType_Data_DSAPrivate) d).dlg.p.value.bitLength();
        if (d instanceof M_KeyType_Data_DHPublic) return ((M_KeyType_Data_DHPublic) d).dlg.p.value.bitLength();
        if (d instanceof M_KeyType_Data_DHPrivate) return ((M_KeyType_Data_DHPrivate) d).dlg.p.value.bitLength();
        if (d instanceof M_KeyType_Data_ECPublic) return ecSpec(((M_KeyType_Data_ECPublic) d).curve).getOrder().bitLength();
        if (d instanceof M_KeyType_Data_ECPrivate) return ecSpec(((M_KeyType_Data_ECPrivate) d).curve).getOrder().bitLength();
        if (d instanceof M_KeyType_Data_DKTemplate) return 0;
        return secret(k).length * 8L;
    }

    // ---------------------------------------------------------------- key generation

    static M_KeyData generate(M_KeyGenParams g) throws Failure {
        int n;
        if (g.type == M_KeyType.DES || g.type == M_KeyType.DES2 || g.type == M_KeyType.DES3) {
            n = g.type == M_KeyType.DES ? 8 : g.type == M_KeyType.DES2 ? 16 : 24;
        } else if (g.params instanceof M_KeyType_GenParams_Random) {
            n = (int) ((M_KeyType_GenParams_Random) g.params).lenbytes.value;
            checkSecret(g.type, n);
        } else {
            throw new Failure(M_Status.InvalidKeyType);
        }
        byte[] k = ModuleServer.random(n);
        if (g.type == M_KeyType.DES || g.type == M_KeyType.DES2 || g.type == M_KeyType.DES3)
            for (int i = 0; i < n; i++) k[i] = (byte) ((k[i] & 0xfe) | (Integer.bitCount(k[i] & 0xfe) + 1) % 2);
        return secretData(g.type, k);
    }

    /** A new key pair: the private half, then the public half. */
    static M_KeyData[] generatePair(M_KeyGenParams g) throws Failure {
        switch ((int) g.type) {
        case M_KeyType.RSAPrivate: {
            M_KeyType_GenParams_RSAPrivate r = (M_KeyType_GenParams_RSAPrivate) g.params;
            BigInteger e = (r.flags & M_KeyType_GenParams_RSAPrivate.flags_given_e) != 0 ? r.given_e.value : RSAKeyGenParameterSpec.F4;
            RSAPrivateCrtKey k = (RSAPrivateCrtKey) jca(p -> {
                KeyPairGenerator kpg = keyPairGenerator("RSA", p);
                kpg.initialize(new RSAKeyGenParameterSpec((int) r.lenbits.value, e));
                return kpg.generateKeyPair();
            }).getPrivate();
            M_KeyData priv = new M_KeyData(M_KeyType.RSAPrivate, new M_KeyType_Data_RSAPrivate(new M_Bignum(k.getPrimeP()),
                    new M_Bignum(k.getPrimeQ()), new M_Bignum(k.getPrimeExponentP()), new M_Bignum(k.getPrimeExponentQ()),
                    new M_Bignum(k.getCrtCoefficient()), new M_Bignum(k.getPublicExponent())));
            return new M_KeyData[] { priv, publicOf(priv) };
        }
        case M_KeyType.DSAPrivate: {
            M_KeyType_GenParams_DSAPrivate d = (M_KeyType_GenParams_DSAPrivate) g.params;
            DSAPrivateKey k = (DSAPrivateKey) jca(p -> {
                KeyPairGenerator kpg = keyPairGenerator("DSA", p);
                if ((d.flags & M_KeyType_GenParams_DSAPrivate.flags_dlg) != 0)
                    kpg.initialize(new DSAParameterSpec(d.dlg.p.value, d.dlg.q.value, d.dlg.g.value));
                else
                    kpg.initialize((int) d.lenbits.value);
                return kpg.generateKeyPair();
            }).getPrivate();
            DSAParams dp = k.getParams();
            M_KeyData priv = new M_KeyData(M_KeyType.DSAPrivate, new M_KeyType_Data_DSAPrivate(new M_DSADiscreteLogGroup(
                    new M_Bignum(dp.getP()), new M_Bignum(dp.getQ()), new M_Bignum(dp.getG())), new M_Bignum(k.getX())));
            return new M_KeyData[] { priv, publicOf(priv) };
        }
        case M_KeyType.DHPrivate: {
            M_KeyType_GenParams_DHPrivate d = (M_KeyType_GenParams_DHPrivate) g.params;
            DHPrivateKey k = (DHPrivateKey) jca(p -> {
                KeyPairGenerator kpg = keyPairGenerator("DH", p);
                if ((d.flags & M_KeyType_GenParams_DHPrivate.flags_dlg) != 0)
                    kpg.initialize(new DHParameterSpec(d.dlg.p.value, d.dlg.g.value, (int) d.xlength.value));
                else
                    kpg.initialize((int) d.plength.value);
                return kpg.generateKeyPair();
            }).getPrivate();
            M_KeyData priv = new M_KeyData(M_KeyType.DHPrivate, new M_KeyType_Data_DHPrivate(new M_DiscreteLogGroup(
                    new M_Bignum(k.getParams().getP()), new M_Bignum(k.getParams().getG())), new M_Bignum(k.getX())));
            return new M_KeyData[] { priv, publicOf(priv) };
        }
        case M_KeyType.ECPrivate:
        case M_KeyType.ECDSAPrivate:
        case M_KeyType.ECDHPrivate:
        case M_KeyType.ECDHLaxPrivate: {
            M_EllipticCurve curve = ((M_KeyType_GenParams_ECPrivate) g.params).curve;
            ECParameterSpec spec = ecSpec(curve);
            ECPrivateKey k = (ECPrivateKey) jca(p -> {
                KeyPairGenerator kpg = keyPairGenerator("EC", p);
                kpg.initialize(spec);
                return kpg.generateKeyPair();
            }).getPrivate();
            M_KeyData priv = new M_KeyData(g.type, new M_KeyType_Data_ECPrivate(curve, new M_Bignum(k.getS())));
            return new M_KeyData[] { priv, publicOf(priv) };
        }
        case M_KeyType.Ed25519Private:
        case M_KeyType.X25519Private: {
            M_KeyData priv = new M_KeyData(g.type, new M_KeyType_Data_Random(new M_ByteBlock(ModuleServer.random(32))));
            return new M_KeyData[] { priv, publicOf(priv) };
        }
        default:
            throw new Failure(M_Status.InvalidKeyType);
        }
    }

    // ---------------------------------------------------------------- RSA, DSA and EC keys

    static PrivateKey rsaPrivate(M_KeyData k) throws Failure {
        if (k.type != M_KeyType.RSAPrivate) throw new Failure(M_Status.TypeMismatch);
        M_KeyType_Data_RSAPrivate d = (M_KeyType_Data_RSAPrivate) k.data;
        BigInteger p = d.p.value, q = d.q.value, e = d.e.value, one = BigInteger.ONE;
        BigInteger p1 = p.subtract(one), q1 = q.subtract(one);
        BigInteger dd = e.modInverse(p1.multiply(q1).divide(p1.gcd(q1)));
        return jca(pr -> keyFactory("RSA", pr).generatePrivate(new RSAPrivateCrtKeySpec(p.multiply(q), e, dd, p, q,
                d.dmp1.value, d.dmq1.value, d.iqmp.value)));
    }

    static PublicKey rsaPublic(M_KeyData k) throws Failure {
        if (k.type == M_KeyType.RSAPrivate) k = publicOf(k);
        if (k.type != M_KeyType.RSAPublic) throw new Failure(M_Status.TypeMismatch);
        M_KeyType_Data_RSAPublic d = (M_KeyType_Data_RSAPublic) k.data;
        return jca(p -> keyFactory("RSA", p).generatePublic(new RSAPublicKeySpec(d.n.value, d.e.value)));
    }

    static int modulusBytes(M_KeyData k) throws Failure {
        return (int) ((lengthBits(k) + 7) / 8);
    }

    static PrivateKey dsaPrivate(M_KeyData k) throws Failure {
        if (k.type != M_KeyType.DSAPrivate) throw new Failure(M_Status.TypeMismatch);
        M_KeyType_Data_DSAPrivate d = (M_KeyType_Data_DSAPrivate) k.data;
        return jca(p -> keyFactory("DSA", p).generatePrivate(new DSAPrivateKeySpec(d.x.value, d.dlg.p.value, d.dlg.q.value, d.dlg.g.value)));
    }

    static PublicKey dsaPublic(M_KeyData k) throws Failure {
        if (k.type == M_KeyType.DSAPrivate) k = publicOf(k);
        if (k.type != M_KeyType.DSAPublic) throw new Failure(M_Status.TypeMismatch);
        M_KeyType_Data_DSAPublic d = (M_KeyType_Data_DSAPublic) k.data;
        return jca(p -> keyFactory("DSA", p).generatePublic(new DSAPublicKeySpec(d.y.value, d.dlg.p.value, d.dlg.q.value, d.dlg.g.value)));
    }

    static PrivateKey ecPrivate(M_KeyData k, boolean ecdsa) throws Failure {
        if (k.type != M_KeyType.ECPrivate && k.type != (ecdsa ? M_KeyType.ECDSAPrivate : M_KeyType.ECDHPrivate)
                && (ecdsa || k.type != M_KeyType.ECDHLaxPrivate))
            throw new Failure(M_Status.TypeMismatch);
        M_KeyType_Data_ECPrivate d = (M_KeyType_Data_ECPrivate) k.data;
        ECParameterSpec spec = ecSpec(d.curve);
        return jca(p -> keyFactory("EC", p).generatePrivate(new ECPrivateKeySpec(d.d.value, spec)));
    }

    /** An EC public key, or the public half of an EC private key: its curve and point. */
    static M_KeyType_Data_ECPublic ecPublicData(M_KeyData k, boolean ecdsa) throws Failure {
        if (k.data instanceof M_KeyType_Data_ECPrivate) {
            ecPrivate(k, ecdsa);
            k = publicOf(k);
        }
        if (k.type != M_KeyType.ECPublic && k.type != (ecdsa ? M_KeyType.ECDSAPublic : M_KeyType.ECDHPublic)
                && (ecdsa || k.type != M_KeyType.ECDHLaxPublic))
            throw new Failure(M_Status.TypeMismatch);
        return (M_KeyType_Data_ECPublic) k.data;
    }

    static PublicKey ecPublic(M_KeyData k) throws Failure {
        M_KeyType_Data_ECPublic d = ecPublicData(k, true);
        ECParameterSpec spec = ecSpec(d.curve);
        return jca(p -> keyFactory("EC", p).generatePublic(new ECPublicKeySpec(new ECPoint(d.Q.x.value, d.Q.y.value), spec)));
    }

    /** Standard names of the named curves, by M_ECName. */
    private static final String[] CURVES = { null, null, "secp192r1", "secp224r1", "secp256r1", "secp384r1", "secp521r1",
            "sect163r2", "sect233r1", "sect283r1", "sect409r1", "sect571r1", "sect163k1", "sect233k1", "sect283k1",
            "sect409k1", "sect571k1", "c2pnb163v1", "c2tnb191v1", "secp160r1", null, null, "secp256k1", "brainpoolP160r1",
            "brainpoolP160t1", "brainpoolP192r1", "brainpoolP192t1", "brainpoolP224r1", "brainpoolP224t1",
            "brainpoolP256r1", "brainpoolP256t1", "brainpoolP320r1", "brainpoolP320t1", "brainpoolP384r1",
            "brainpoolP384t1", "brainpoolP512r1", "brainpoolP512t1" };

    private static final Map<String, ECParameterSpec> SPECS = new HashMap<>();

    static ECParameterSpec ecSpec(M_EllipticCurve c) throws Failure {
        if (c.name == M_ECName.Custom) {
            M_ECName_Data_Custom d = (M_ECName_Data_Custom) c.data;
            ECField f;
            if (d.F.data instanceof M_FieldType_Data_Prime) {
                f = new ECFieldFp(((M_FieldType_Data_Prime) d.F.data).p.value);
            } else {
                // the exponents of the reduction polynomial in ascending order: 0, the middle terms, m
                M_Word[] x = ((M_FieldType_Data_Binary) d.F.data).exponents;
                int[] ks = new int[x.length - 2];
                for (int i = 0; i < ks.length; i++) ks[i] = (int) x[x.length - 2 - i].value;
                f = new ECFieldF2m((int) x[x.length - 1].value, ks);
            }
            return new ECParameterSpec(new EllipticCurve(f, d.a.value, d.b.value), new ECPoint(d.g.x.value, d.g.y.value),
                    d.r.value, (int) d.h.value);
        }
        String name = c.name < CURVES.length ? CURVES[(int) c.name] : null;
        if (name == null) throw new Failure(M_Status.InvalidParameter);
        synchronized (SPECS) {
            ECParameterSpec s = SPECS.get(name);
            if (s == null) {
                s = jca(p -> {
                    AlgorithmParameters a = p == null ? AlgorithmParameters.getInstance("EC") : AlgorithmParameters.getInstance("EC", p);
                    a.init(new ECGenParameterSpec(name));
                    return a.getParameterSpec(ECParameterSpec.class);
                });
                SPECS.put(name, s);
            }
            return s;
        }
    }

    /** k times the point (the JDK has no EC point arithmetic). */
    static ECPoint multiply(ECParameterSpec spec, ECPoint point, BigInteger k) throws Failure {
        org.bouncycastle.math.ec.ECCurve curve = EC5Util.convertCurve(spec.getCurve());
        org.bouncycastle.math.ec.ECPoint q;
        try {
            q = EC5Util.convertPoint(curve, point).multiply(k).normalize();
        } catch (IllegalArgumentException e) {
            throw new Failure(M_Status.InvalidParameter);
        }
        if (q.isInfinity()) throw new Failure(M_Status.InvalidParameter);
        return new ECPoint(q.getAffineXCoord().toBigInteger(), q.getAffineYCoord().toBigInteger());
    }

    static M_ECPoint point(ECPoint p) {
        return new M_ECPoint(0, new M_FieldElement(p.getAffineX()), new M_FieldElement(p.getAffineY()));
    }

    static int fieldBytes(ECParameterSpec spec) {
        return (spec.getCurve().getField().getFieldSize() + 7) / 8;
    }

    /** Unsigned big-endian bytes of v, left-padded to n bytes. */
    static byte[] unsigned(BigInteger v, int n) {
        byte[] b = v.toByteArray();
        if (b.length > n) return Arrays.copyOfRange(b, b.length - n, b.length);
        byte[] r = new byte[n];
        System.arraycopy(b, 0, r, n - b.length, b.length);
        return r;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.writeBytes(p);
        return o.toByteArray();
    }

    // ---------------------------------------------------------------- plain texts and cipher texts

    static byte[] bytes(M_PlainText pt) throws Failure {
        if (pt == null || !(pt.data instanceof M_PlainTextType_Data_Bytes)) throw new Failure(M_Status.InvalidParameter);
        return ((M_PlainTextType_Data_Bytes) pt.data).data.value;
    }

    /** The digest of a plain text: the module hashes Bytes; a hash type is the caller's own digest. */
    static byte[] digestOf(M_PlainText pt, String digest) throws Failure {
        if (pt != null && pt.data instanceof M_PlainTextType_Data_Bytes) return messageDigest(digest).digest(bytes(pt));
        byte[] h;
        try {
            Object f = pt.data.getClass().getField("data").get(pt.data);
            h = (byte[]) f.getClass().getField("value").get(f);
        } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
            throw new Failure(M_Status.InvalidParameter);
        }
        if (h.length != messageDigest(digest).getDigestLength()) throw new Failure(M_Status.InvalidParameter);
        return h;
    }

    static M_Mech_Cipher hashData(String digest, byte[] h) {
        switch (digest) {
        case "MD5": return new M_Mech_Cipher_MD5Hash(new M_Hash16(h));
        case "SHA-1": return new M_Mech_Cipher_SHA1Hash(ModuleServer.hash(new M_Hash20(), h));
        case "RIPEMD160": return new M_Mech_Cipher_RIPEMD160Hash(ModuleServer.hash(new M_Hash20(), h));
        case "SHA-224": return new M_Mech_Cipher_SHA224Hash(new M_Hash28(h));
        case "SHA-256": return new M_Mech_Cipher_SHA256Hash(new M_Hash32(h));
        case "SHA-384": return new M_Mech_Cipher_SHA384Hash(new M_Hash48(h));
        case "SHA-512": return new M_Mech_Cipher_SHA512Hash(new M_Hash64(h));
        default: return new M_Mech_Cipher_TigerHash(new M_Hash24(h));
        }
    }

    static byte[] hashBytes(M_Mech_Cipher d) throws Failure {
        if (d instanceof M_Mech_Cipher_MD5Hash) return ((M_Mech_Cipher_MD5Hash) d).h.value;
        if (d instanceof M_Mech_Cipher_SHA1Hash) return ((M_Mech_Cipher_SHA1Hash) d).h.value;
        if (d instanceof M_Mech_Cipher_RIPEMD160Hash) return ((M_Mech_Cipher_RIPEMD160Hash) d).h.value;
        if (d instanceof M_Mech_Cipher_SHA224Hash) return ((M_Mech_Cipher_SHA224Hash) d).h.value;
        if (d instanceof M_Mech_Cipher_SHA256Hash) return ((M_Mech_Cipher_SHA256Hash) d).h.value;
        if (d instanceof M_Mech_Cipher_SHA384Hash) return ((M_Mech_Cipher_SHA384Hash) d).h.value;
        if (d instanceof M_Mech_Cipher_SHA512Hash) return ((M_Mech_Cipher_SHA512Hash) d).h.value;
        if (d instanceof M_Mech_Cipher_TigerHash) return ((M_Mech_Cipher_TigerHash) d).h.value;
        throw new Failure(M_Status.InvalidParameter);
    }

    static M_Mech_Cipher symData(Sym s, byte[] c) {
        return s.block() == 0 ? new M_Mech_Cipher_ArcFourpNONE(new M_ByteBlock(c))
                : s.block() == 8 ? new M_Mech_Cipher_Generic64(new M_ByteBlock(c)) : new M_Mech_Cipher_Generic128(new M_ByteBlock(c));
    }

    static byte[] symBytes(M_Mech_Cipher d) throws Failure {
        if (d instanceof M_Mech_Cipher_Generic64) return ((M_Mech_Cipher_Generic64) d).cipher.value;
        if (d instanceof M_Mech_Cipher_Generic128) return ((M_Mech_Cipher_Generic128) d).cipher.value;
        if (d instanceof M_Mech_Cipher_ArcFourpNONE) return ((M_Mech_Cipher_ArcFourpNONE) d).cipher.value;
        throw new Failure(M_Status.InvalidParameter);
    }

    // ---------------------------------------------------------------- Encrypt, Decrypt, Hash

    /** The OAEP digest of an RSA encryption mechanism; "" for PKCS#1; null for other mechanisms. */
    static String rsaPadding(long mech) {
        if (mech == M_Mech.RSApPKCS1) return "";
        Matcher m = OAEP.matcher(M_Mech.toString(mech));
        return !m.matches() ? null : m.group(1) == null ? "SHA-1" : DIGESTS.get(m.group(1));
    }

    static Cipher rsaCipher(String oaep, int opmode, Key key, M_Mech_IV iv) throws Failure {
        byte[] label = iv instanceof M_Mech_IV_RSApPKCS1OAEP ? ((M_Mech_IV_RSApPKCS1OAEP) iv).p.value : new byte[0];
        return jca(p -> {
            Cipher c = cipher(oaep.isEmpty() ? "RSA/ECB/PKCS1Padding" : "RSA/ECB/OAEPPadding", p);
            c.init(opmode, key, oaep.isEmpty() ? null
                    : new OAEPParameterSpec(oaep, "MGF1", new MGF1ParameterSpec(oaep), new PSource.PSpecified(label)));
            return c;
        });
    }

    static M_CipherText encrypt(M_KeyData key, long mech, M_PlainText plain, M_IV givenIV) throws Failure {
        Sym s = sym(mech);
        if (s != null) {
            byte[] iv = ivOf(givenIV, s);
            if (s.cbc() && iv == null) iv = ModuleServer.random(s.block());
            byte[] out = doFinal(cipher(s, Cipher.ENCRYPT_MODE, key, iv), bytes(plain));
            return new M_CipherText(mech, symData(s, out), s.cbc() ? mechIV(iv) : null);
        }
        String oaep = rsaPadding(mech);
        if (oaep == null) throw new Failure(M_Status.UnknownMechanism);
        M_Mech_IV iv = oaep.isEmpty() ? null : givenIV != null ? givenIV.iv : new M_Mech_IV_RSApPKCS1OAEP(new M_ByteBlock(new byte[0]));
        byte[] out = doFinal(rsaCipher(oaep, Cipher.ENCRYPT_MODE, rsaPublic(key), iv), bytes(plain));
        return new M_CipherText(mech, new M_Mech_Cipher_RSApPKCS1(new M_Bignum(new BigInteger(1, out))), iv);
    }

    static M_PlainText decrypt(M_KeyData key, long mech, M_CipherText ct, long replyType) throws Failure {
        Sym s = sym(mech);
        String oaep = rsaPadding(mech);
        if (s != null || oaep != null) {
            if (replyType != M_PlainTextType.Bytes) throw new Failure(M_Status.InvalidParameter);
            byte[] out;
            if (s != null) {
                byte[] iv = ivOf(ct.iv == null ? null : new M_IV(mech, ct.iv), s);
                if (s.cbc() && iv == null) throw new Failure(M_Status.InvalidParameter);
                out = doFinal(cipher(s, Cipher.DECRYPT_MODE, key, iv), symBytes(ct.data));
            } else {
                PrivateKey k = rsaPrivate(key);
                byte[] in = unsigned(((M_Mech_Cipher_RSApPKCS1) ct.data).m.value, modulusBytes(key));
                out = doFinal(rsaCipher(oaep, Cipher.DECRYPT_MODE, k, ct.iv), in);
            }
            return new M_PlainText(M_PlainTextType.Bytes, new M_PlainTextType_Data_Bytes(new M_ByteBlock(out)));
        }
        if (mech == M_Mech.DHKeyExchange) {
            if (key.type != M_KeyType.DHPrivate) throw new Failure(M_Status.TypeMismatch);
            M_KeyType_Data_DHPrivate d = (M_KeyType_Data_DHPrivate) key.data;
            BigInteger p = d.dlg.p.value, gx = ((M_Mech_Cipher_DHKeyExchange) ct.data).gx.value;
            if (gx.compareTo(BigInteger.ONE) <= 0 || gx.compareTo(p.subtract(BigInteger.ONE)) >= 0)
                throw new Failure(M_Status.InvalidParameter);
            BigInteger z = gx.modPow(d.x.value, p);
            if (replyType == M_PlainTextType.Bignum)
                return new M_PlainText(replyType, new M_PlainTextType_Data_Bignum(new M_Bignum(z)));
            if (replyType == M_PlainTextType.Bytes)
                return new M_PlainText(replyType, new M_PlainTextType_Data_Bytes(new M_ByteBlock(unsigned(z, (p.bitLength() + 7) / 8))));
            throw new Failure(M_Status.InvalidParameter);
        }
        if (mech == M_Mech.ECDHKeyExchange || mech == M_Mech.ECDHCKeyExchange || mech == M_Mech.ECDHLaxKeyExchange) {
            if (replyType != M_PlainTextType.ECPoint) throw new Failure(M_Status.InvalidParameter);
            M_ECPoint gd = ((M_Mech_Cipher_ECDHKeyExchange) ct.data).gd;
            ECPoint z = agree(key, new ECPoint(gd.x.value, gd.y.value), mech == M_Mech.ECDHCKeyExchange);
            return new M_PlainText(replyType, new M_PlainTextType_Data_ECPoint(point(z)));
        }
        throw new Failure(M_Status.UnknownMechanism);
    }

    /** The shared point of an EC private key and a peer's point (times the cofactor if asked). */
    static ECPoint agree(M_KeyData key, ECPoint peer, boolean cofactor) throws Failure {
        ecPrivate(key, false);
        M_KeyType_Data_ECPrivate d = (M_KeyType_Data_ECPrivate) key.data;
        ECParameterSpec spec = ecSpec(d.curve);
        BigInteger k = cofactor ? d.d.value.multiply(BigInteger.valueOf(spec.getCofactor())) : d.d.value;
        return multiply(spec, peer, k);
    }

    static M_CipherText hash(long mech, M_PlainText plain) throws Failure {
        String digest = hashMech(mech);
        if (digest == null) throw new Failure(M_Status.UnknownMechanism);
        return new M_CipherText(mech, hashData(digest, messageDigest(digest).digest(bytes(plain))), null);
    }

    // ---------------------------------------------------------------- Sign and Verify

    /** DigestInfo prefixes of PKCS#1 v1.5 signatures (RFC 8017, section 9.2). */
    private static final Map<String, String> DIGEST_INFO = Map.of(
            "MD5", "3020300c06082a864886f70d020505000410",
            "SHA-1", "3021300906052b0e03021a05000414",
            "RIPEMD160", "3021300906052b2403020105000414",
            "SHA-224", "302d300d06096086480165030402040500041c",
            "SHA-256", "3031300d060960864801650304020105000420",
            "SHA-384", "3041300d060960864801650304020205000430",
            "SHA-512", "3051300d060960864801650304020305000440");

    /** The signature algorithm and the data that it signs, for an RSA, DSA or ECDSA mechanism. */
    private record SignOp(String family, String alg, byte[] data, AlgorithmParameterSpec params) {
    }

    private static SignOp signOp(long mech, M_PlainText plain) throws Failure {
        Matcher m = SIGN.matcher(M_Mech.toString(mech));
        if (!m.matches()) throw new Failure(M_Status.UnknownMechanism);
        String family = m.group(1);
        String digest = m.group(2) != null ? DIGESTS.get(m.group(2)) : family.equals("RSA") ? null : "SHA-1";
        if (m.group(2) != null && digest == null) throw new Failure(M_Status.UnknownMechanism);
        if (digest == null) return new SignOp(family, "NONEwithRSA", bytes(plain), null);
        byte[] h = digestOf(plain, digest);
        if (family.equals("RSA") && "pPSS".equals(m.group(3))) {
            return new SignOp(family, "NONEwithRSASSA-PSS", h, new PSSParameterSpec(digest, "MGF1", new MGF1ParameterSpec(digest), h.length, 1));
        }
        if (family.equals("RSA")) return new SignOp(family, "NONEwithRSA", concat(hex(DIGEST_INFO.get(digest)), h), null);
        return new SignOp(family, "NONEwith" + family, h, null);
    }

    static M_CipherText sign(M_KeyData key, long mech, M_PlainText plain) throws Failure {
        String hmac = hmacMech(mech);
        if (hmac != null) return new M_CipherText(mech, hashData(hmac, hmac(hmac, key).doFinal(bytes(plain))), null);
        if (mech == M_Mech.Ed25519 || mech == M_Mech.Ed25519ph) {
            if (key.type != M_KeyType.Ed25519Private) throw new Failure(M_Status.TypeMismatch);
            byte[] sig = new byte[64];
            if (mech == M_Mech.Ed25519) {
                byte[] msg = bytes(plain);
                Ed25519.sign(secret(key), 0, msg, 0, msg.length, sig, 0);
            } else {
                Ed25519.signPrehash(secret(key), 0, new byte[0], digestOf(plain, "SHA-512"), 0, sig, 0);
            }
            return new M_CipherText(mech, new M_Mech_Cipher_Ed25519ph(new M_ByteBlock(sig)), null);
        }
        SignOp op = signOp(mech, plain);
        PrivateKey k = op.family().equals("RSA") ? rsaPrivate(key) : op.family().equals("DSA") ? dsaPrivate(key) : ecPrivate(key, true);
        byte[] sig = jca(p -> {
            Signature s = signature(op.alg(), p);
            if (op.params() != null) s.setParameter(op.params());
            s.initSign(k);
            s.update(op.data());
            return s.sign();
        });
        if (op.family().equals("RSA"))
            return new M_CipherText(mech, new M_Mech_Cipher_RSApPKCS1(new M_Bignum(new BigInteger(1, sig))), null);
        BigInteger[] rs = fromDER(sig);
        return new M_CipherText(mech, op.family().equals("DSA") ? new M_Mech_Cipher_DSA(new M_Bignum(rs[0]), new M_Bignum(rs[1]))
                : new M_Mech_Cipher_ECDSA(new M_Bignum(rs[0]), new M_Bignum(rs[1])), null);
    }

    static boolean verify(M_KeyData key, long mech, M_PlainText plain, M_CipherText sig) throws Failure {
        String hmac = hmacMech(mech);
        if (hmac != null) return MessageDigest.isEqual(hmac(hmac, key).doFinal(bytes(plain)), hashBytes(sig.data));
        if (mech == M_Mech.Ed25519 || mech == M_Mech.Ed25519ph) {
            if (key.type == M_KeyType.Ed25519Private) key = publicOf(key);
            if (key.type != M_KeyType.Ed25519Public) throw new Failure(M_Status.TypeMismatch);
            byte[] s = ((M_Mech_Cipher_Ed25519ph) sig.data).cipher.value, pk = secret(key);
            if (s.length != 64) return false;
            if (mech == M_Mech.Ed25519) {
                byte[] msg = bytes(plain);
                return Ed25519.verify(s, 0, pk, 0, msg, 0, msg.length);
            }
            return Ed25519.verifyPrehash(s, 0, pk, 0, new byte[0], digestOf(plain, "SHA-512"), 0);
        }
        SignOp op = signOp(mech, plain);
        PublicKey k = op.family().equals("RSA") ? rsaPublic(key) : op.family().equals("DSA") ? dsaPublic(key) : ecPublic(key);
        byte[] s;
        if (op.family().equals("RSA")) {
            s = unsigned(((M_Mech_Cipher_RSApPKCS1) sig.data).m.value, modulusBytes(key));
        } else if (sig.data instanceof M_Mech_Cipher_DSA) {
            s = toDER(((M_Mech_Cipher_DSA) sig.data).r.value, ((M_Mech_Cipher_DSA) sig.data).s.value);
        } else {
            s = toDER(((M_Mech_Cipher_ECDSA) sig.data).r.value, ((M_Mech_Cipher_ECDSA) sig.data).s.value);
        }
        return jca(p -> {
            Signature v = signature(op.alg(), p);
            if (op.params() != null) v.setParameter(op.params());
            v.initVerify(k);
            v.update(op.data());
            boolean ok;
            try {
                ok = v.verify(s);
            } catch (SignatureException e) {
                ok = false;
            }
            // the JDK refuses some curves only here, by an exception or a plain false: then Bouncy Castle decides
            if (ok || p != null) return ok;
            throw new SignatureException("not verified by the JDK");
        });
    }

    static BigInteger[] fromDER(byte[] der) {
        int i = (der[1] & 0x80) != 0 ? 2 + (der[1] & 0x7f) : 2;
        BigInteger[] rs = new BigInteger[2];
        for (int k = 0; k < 2; k++) {
            int len = der[i + 1] & 0xff;
            rs[k] = new BigInteger(1, Arrays.copyOfRange(der, i + 2, i + 2 + len));
            i += 2 + len;
        }
        return rs;
    }

    static byte[] toDER(BigInteger r, BigInteger s) {
        byte[] a = r.toByteArray(), b = s.toByteArray();
        int len = a.length + b.length + 4;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x30);
        if (len > 127) o.write(0x81);
        o.write(len);
        o.write(2);
        o.write(a.length);
        o.writeBytes(a);
        o.write(2);
        o.write(b.length);
        o.writeBytes(b);
        return o.toByteArray();
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    // ---------------------------------------------------------------- DeriveKey

    /** The derived key of DeriveKey; keys[0] is the template. */
    static M_KeyData derive(long mech, ModuleServer.Key[] keys, M_DeriveMech_DKParams params) throws Failure {
        switch ((int) mech) {
        case M_DeriveMech.PublicFromPrivate: {
            M_KeyData pub = publicOf(keys[1].data);
            if (pub == null) throw new Failure(M_Status.TypeMismatch);
            return pub;
        }
        case M_DeriveMech.ECDHKA: {
            if (keys.length != 3) throw new Failure(M_Status.InvalidParameter);
            M_DeriveMech_DKParams_ECDHKA p = (M_DeriveMech_DKParams_ECDHKA) params;
            M_ECPoint q = ecPublicData(keys[1].data, false).Q;
            byte[] z = sharedX(keys[2].data, new ECPoint(q.x.value, q.y.value), p.kaparams.prim == M_KAPrimitive.ECDHCdKDF2);
            // length 0 leaves the choice to the module: the key type's longest
            int n = p.keylenbits.value == 0 ? longest(p.keytype) : (int) (p.keylenbits.value + 7) / 8;
            return secretData(p.keytype, kdf(p.kaparams, z, n));
        }
        case M_DeriveMech.ECIESKeyWrap: {
            if (keys.length != 3) throw new Failure(M_Status.InvalidParameter);
            M_DeriveMech_DKParams_ECIESKeyWrap p = (M_DeriveMech_DKParams_ECIESKeyWrap) params;
            M_KeyType_Data_ECPublic pub = ecPublicData(keys[2].data, false);
            ECParameterSpec spec = ecSpec(pub.curve);
            BigInteger e;
            do e = new BigInteger(spec.getOrder().bitLength(), ModuleServer.RANDOM);
            while (e.signum() == 0 || e.compareTo(spec.getOrder()) >= 0);
            ECPoint r = multiply(spec, spec.getGenerator(), e);
            BigInteger k = p.kaparams.prim == M_KAPrimitive.ECDHCdKDF2 ? e.multiply(BigInteger.valueOf(spec.getCofactor())) : e;
            byte[] z = unsigned(multiply(spec, new ECPoint(pub.Q.x.value, pub.Q.y.value), k).getAffineX(), fieldBytes(spec));
            byte[] m = secret(keys[1].data);
            M_IESCipherMode_IESDetails_XORwithHMAC ies = (M_IESCipherMode_IESDetails_XORwithHMAC) p.iesparams.details;
            byte[] c = xor(p.kaparams, ies, z, m);
            byte[] rBytes = concat(new byte[] { 4 }, unsigned(r.getAffineX(), fieldBytes(spec)), unsigned(r.getAffineY(), fieldBytes(spec)));
            return new M_KeyData(M_KeyType.Wrapped, new M_KeyType_Data_Random(new M_ByteBlock(concat(rBytes, c, tag(p.kaparams, ies, z, c)))));
        }
        case M_DeriveMech.ECIESKeyUnwrap: {
            if (keys.length != 3) throw new Failure(M_Status.InvalidParameter);
            M_DeriveMech_DKParams_ECIESKeyUnwrap p = (M_DeriveMech_DKParams_ECIESKeyUnwrap) params;
            M_IESCipherMode_IESDetails_XORwithHMAC ies = (M_IESCipherMode_IESDetails_XORwithHMAC) p.iesparams.details;
            if (keys[1].data.type != M_KeyType.Wrapped) throw new Failure(M_Status.TypeMismatch);
            byte[] w = secret(keys[1].data);
            ecPrivate(keys[2].data, false);
            ECParameterSpec spec = ecSpec(((M_KeyType_Data_ECPrivate) keys[2].data.data).curve);
            int fl = fieldBytes(spec), tag = (int) ies.mactaglenbits.value / 8;
            if (w.length < 1 + 2 * fl + tag || w[0] != 4) throw new Failure(M_Status.DecryptFailed);
            ECPoint r = new ECPoint(new BigInteger(1, Arrays.copyOfRange(w, 1, 1 + fl)), new BigInteger(1, Arrays.copyOfRange(w, 1 + fl, 1 + 2 * fl)));
            byte[] z = sharedX(keys[2].data, r, p.kaparams.prim == M_KAPrimitive.ECDHCdKDF2);
            byte[] c = Arrays.copyOfRange(w, 1 + 2 * fl, w.length - tag);
            if (!MessageDigest.isEqual(tag(p.kaparams, ies, z, c), Arrays.copyOfRange(w, w.length - tag, w.length)))
                throw new Failure(M_Status.DecryptFailed);
            return secretData(p.keytype, xor(p.kaparams, ies, z, c));
        }
        default:
            throw new Failure(M_Status.UnknownMechanism);
        }
    }

    static byte[] sharedX(M_KeyData priv, ECPoint peer, boolean cofactor) throws Failure {
        ECParameterSpec spec = ecSpec(((M_KeyType_Data_ECPrivate) priv.data).curve);
        return unsigned(agree(priv, peer, cofactor).getAffineX(), fieldBytes(spec));
    }

    /** ANSI X9.63 KDF2 with the parameters' hash and shared info. */
    static byte[] kdf(M_KAParams ka, byte[] z, int len) throws Failure {
        String digest = hashMech(ka.kdfhash);
        if (digest == null || !(ka.details instanceof M_KAPrimitive_KADetails_ECDHdKDF2)) throw new Failure(M_Status.UnknownMechanism);
        byte[] info = ((M_KAPrimitive_KADetails_ECDHdKDF2) ka.details).sharedInfo.value;
        MessageDigest md = messageDigest(digest);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int counter = 1; out.size() < len; counter++) {
            md.update(z);
            md.update(new byte[] { (byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter });
            md.update(info);
            out.writeBytes(md.digest());
        }
        return Arrays.copyOf(out.toByteArray(), len);
    }

    /** XOR-with-HMAC, first part: the input XORed with the first KDF bytes. */
    private static byte[] xor(M_KAParams ka, M_IESCipherMode_IESDetails_XORwithHMAC ies, byte[] z, byte[] in) throws Failure {
        byte[] k = kdf(ka, z, in.length + (int) ies.mackeylenbits.value / 8);
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) out[i] = (byte) (in[i] ^ k[i]);
        return out;
    }

    /** XOR-with-HMAC, second part: the truncated HMAC of the cipher text, keyed with the KDF bytes after the XOR bytes. */
    private static byte[] tag(M_KAParams ka, M_IESCipherMode_IESDetails_XORwithHMAC ies, byte[] z, byte[] c) throws Failure {
        String digest = hmacMech(ies.mac);
        int tag = (int) ies.mactaglenbits.value / 8;
        if (digest == null) throw new Failure(M_Status.UnknownMechanism);
        byte[] k = kdf(ka, z, c.length + (int) ies.mackeylenbits.value / 8);
        byte[] t = hmac(digest, new M_KeyData(M_KeyType.Random, new M_KeyType_Data_Random(new M_ByteBlock(
                Arrays.copyOfRange(k, c.length, k.length))))).doFinal(c);
        if (tag <= 0 || tag > t.length) throw new Failure(M_Status.InvalidParameter);
        return Arrays.copyOf(t, tag);
    }

    // ---------------------------------------------------------------- big numbers

    static BigInteger modExp(BigInteger a, BigInteger p, BigInteger n) throws Failure {
        if (n.signum() <= 0) throw new Failure(M_Status.InvalidParameter);
        return a.modPow(p, n);
    }

    /**
     * Runs the stack operations on stackin (index 0 at the bottom, the last at the top): the
     * binary operations take the second from the top with the top (Sub: second minus top, ModInv:
     * second inverted modulo top), Set pushes its value, Rot n brings the element n below the top up.
     */
    static M_Bignum[] bignumOp(M_Bignum[] in, M_StackOpVal[] ops) throws Failure {
        java.util.ArrayList<BigInteger> st = new java.util.ArrayList<>();
        for (M_Bignum b : in) st.add(b.value);
        try {
            for (M_StackOpVal o : ops) {
                int v = (int) (o.val == null ? 0 : o.val.value);
                switch ((int) o.op) {
                case M_StackOp.NoOp: break;
                case M_StackOp.Set: st.add(BigInteger.valueOf(v)); break;
                case M_StackOp.Dup: st.add(st.get(st.size() - 1 - v)); break;
                case M_StackOp.Drop: st.remove(st.size() - 1); break;
                case M_StackOp.Rot: st.add(st.remove(st.size() - 1 - v)); break;
                case M_StackOp.Neg: st.add(st.remove(st.size() - 1).negate()); break;
                case M_StackOp.Abs: st.add(st.remove(st.size() - 1).abs()); break;
                case M_StackOp.Test: st.add(BigInteger.valueOf(st.get(st.size() - 1).signum())); break;
                case M_StackOp.TestPrime: st.add(st.get(st.size() - 1).isProbablePrime(64) ? BigInteger.ONE : BigInteger.ZERO); break;
                case M_StackOp.ModExp: {
                    BigInteger n = st.remove(st.size() - 1), e = st.remove(st.size() - 1), b = st.remove(st.size() - 1);
                    st.add(modExp(b, e, n));
                    break;
                }
                default: {
                    BigInteger t = st.remove(st.size() - 1), s = st.remove(st.size() - 1);
                    switch ((int) o.op) {
                    case M_StackOp.Add: st.add(s.add(t)); break;
                    case M_StackOp.Sub: st.add(s.subtract(t)); break;
                    case M_StackOp.RSub: st.add(t.subtract(s)); break;
                    case M_StackOp.Mul: st.add(s.multiply(t)); break;
                    case M_StackOp.Div: st.add(s.divide(t)); break;
                    case M_StackOp.Mod: st.add(s.mod(t)); break;
                    case M_StackOp.DivMod: st.add(s.divide(t)); st.add(s.mod(t)); break;
                    case M_StackOp.ModInv: st.add(s.modInverse(t)); break;
                    case M_StackOp.GCD: st.add(s.gcd(t)); break;
                    case M_StackOp.LCM: st.add(s.signum() == 0 ? s : s.multiply(t).abs().divide(s.gcd(t))); break;
                    default: throw new Failure(M_Status.InvalidParameter);
                    }
                }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            throw new Failure(M_Status.OpStackUnderflow);
        } catch (ArithmeticException e) {
            throw new Failure(M_Status.ArithmeticError);
        }
        M_Bignum[] out = new M_Bignum[st.size()];
        for (int i = 0; i < out.length; i++) {
            if (st.get(i).signum() < 0) throw new Failure(M_Status.NegativeResult);
            out[i] = new M_Bignum(st.get(i));
        }
        return out;
    }
}
