/*
 * Checks that the solriLorKM provider, running with the protect property set to module, gives the
 * same DH and ECDH secrets, the same KDF-derived keys and the same algorithm-parameter encodings
 * as the JDK's SunJCE, SunEC and SUN providers, and that ECIES wraps and unwraps a key. The class
 * setup sets the property, starts the WorldFixture and registers the provider once, and the
 * teardown closes the fixture. Helpers make secp256r1 key pairs on each side and compute the JDK's
 * secret. Each test then compares that secret with what the module produces for the same pair of
 * keys.
 */
package com.solrilor.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.solrilor.provider.km.solriLorKM;

import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.WorldFixture;

/** KeyAgreement, ECIES and the AlgorithmParameters of solriLorKM under module protection. */
class AgreementServicesTest {

    /**
     * Provider name passed to every getInstance call that must reach the module rather than the
     * JDK.
     */
    static final String P = "solriLorKM";
    static WorldFixture world;

    @BeforeAll
    static void start() throws Exception {
        // Set before the fixture starts and before the provider is constructed, so code that reads
        // it during either step sees module.
        System.setProperty("protect", "module");
        world = WorldFixture.start();
        // addProvider appends to the end of the provider list, so lookups without a provider name
        // would pick the JDK's providers; this is why the tests always name P.
        Security.addProvider(new solriLorKM());
    }

    @AfterAll
    static void stop() throws Exception {
        world.close();
    }

    static KeyPair jdkEC() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "SunEC");
        g.initialize(new ECGenParameterSpec("secp256r1"));
        return g.generateKeyPair();
    }

    static KeyPair moduleECDH() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("ECDH", P);
        g.initialize(new ECGenParameterSpec("secp256r1"));
        return g.generateKeyPair();
    }

    static byte[] jdkAgree(String alg, Key priv, Key peer) throws Exception {
        // DH goes to SunJCE and every other name, here ECDH, goes to SunEC.
        KeyAgreement ka = KeyAgreement.getInstance(alg, alg.equals("DH") ? "SunJCE" : "SunEC");
        ka.init(priv);
        ka.doPhase(peer, true);
        return ka.generateSecret();
    }

    @Test
    void dhAgreesWithJdk() throws Exception {
        KeyPairGenerator jg = KeyPairGenerator.getInstance("DH", "SunJCE");
        jg.initialize(2048);
        KeyPair jdk = jg.generateKeyPair();
        KeyPairGenerator mg = KeyPairGenerator.getInstance("DH", P);
        // The module pair is generated on the JDK pair's p and g; keys from different groups could
        // not agree.
        mg.initialize(((DHPublicKey) jdk.getPublic()).getParams());
        KeyPair mod = mg.generateKeyPair();

        KeyAgreement ka = KeyAgreement.getInstance("DH", P);
        ka.init(mod.getPrivate());
        // For a two-party agreement, the final doPhase returns no intermediate key.
        assertNull(ka.doPhase(jdk.getPublic(), true));
        byte[] secret = ka.generateSecret();
        // Compared as unsigned integers, so a difference in leading zero bytes would pass here;
        // the next test checks the exact bytes.
        assertEquals(new BigInteger(1, jdkAgree("DH", jdk.getPrivate(), mod.getPublic())), new BigInteger(1, secret));
        // generateSecret resets the agreement, so a second call with no new doPhase must throw.
        assertThrows(IllegalStateException.class, ka::generateSecret);
    }

    /** A shared value with a leading zero byte: the secret keeps the modulus length, as the JDK's does. */
    @Test
    void dhSecretKeepsTheModulusLength() throws Exception {
        KeyPairGenerator jg = KeyPairGenerator.getInstance("DH", "SunJCE");
        jg.initialize(2048);
        DHParameterSpec params = ((DHPublicKey) jg.generateKeyPair().getPublic()).getParams();
        KeyPairGenerator mg = KeyPairGenerator.getInstance("DH", P);
        mg.initialize(params);
        KeyPair mod = mg.generateKeyPair();
        // Searches for a JDK-side private value x, starting at 2 and counting up, until y^x mod p
        // is at least 8 bits shorter than p; for a 2048-bit p the loop stops at the first x whose
        // shared value is below 2^2040, so its top byte is zero when the value is padded to the
        // modulus length.
        BigInteger p = params.getP(), g = params.getG(), y = ((DHPublicKey) mod.getPublic()).getY(), x = BigInteger.TWO;
        while (y.modPow(x, p).bitLength() > p.bitLength() - 8)
            x = x.add(BigInteger.ONE);
        KeyFactory kf = KeyFactory.getInstance("DH", "SunJCE");
        KeyAgreement ka = KeyAgreement.getInstance("DH", P);
        ka.init(mod.getPrivate());
        // The peer public key is g^x mod p, built from the same p and g as the module pair.
        ka.doPhase(kf.generatePublic(new DHPublicKeySpec(g.modPow(x, p), p, g)), true);
        // Exact byte comparison, so the module must pad the secret to the modulus length as SunJCE
        // does rather than drop the zero byte.
        assertArrayEquals(jdkAgree("DH", kf.generatePrivate(new DHPrivateKeySpec(x, p, g)), mod.getPublic()), ka.generateSecret());
    }

    @Test
    void ecdhAgreesWithJdk() throws Exception {
        KeyPair jdk = jdkEC(), mod = moduleECDH();
        KeyAgreement ka = KeyAgreement.getInstance("ECDH", P);
        ka.init(mod.getPrivate());
        ka.doPhase(jdk.getPublic(), true);
        assertArrayEquals(jdkAgree("ECDH", jdk.getPrivate(), mod.getPublic()), ka.generateSecret());
    }

    /** Every ECDH-with-KDF agreement: a module key whose bytes are the JDK's shared secret through ANSI X9.63 KDF2. */
    @Test
    void ecdhWithEachKdfAgreesWithJdk() throws Exception {
        KeyPair jdk = jdkEC(), mod = moduleECDH();
        byte[] z = jdkAgree("ECDH", jdk.getPrivate(), mod.getPublic());
        // Matches names such as ECDHWITHSHA256KDF or ECCDHWITHSHA1KDF; group 1 is the digest size
        // used to form "SHA-" plus the number.
        Pattern name = Pattern.compile("ECC?DHWITHSHA(\\d+)KDF");
        List<String> algs = Security.getProvider(P).getServices().stream()
                .filter(s -> s.getType().equals("KeyAgreement") && name.matcher(s.getAlgorithm()).matches())
                .map(Provider.Service::getAlgorithm).sorted().collect(Collectors.toList());
        // Exactly ten such services must be registered; the list is shown if the count differs.
        assertEquals(10, algs.size(), algs.toString());
        for (String alg : algs) {
            Matcher m = name.matcher(alg);
            // matches() must run before group(1) can be read.
            m.matches();
            KeyAgreement ka = KeyAgreement.getInstance(alg, P);
            ka.init(mod.getPrivate());
            ka.doPhase(jdk.getPublic(), true);
            // An AES key takes 32 bytes of KDF output.
            SecretKey k = ka.generateSecret("AES");
            assertArrayEquals(kdf2("SHA-" + m.group(1), z, 32), k.getEncoded(), alg);
            // The agreement is reset after the derived key, so it needs a new doPhase.
            assertThrows(IllegalStateException.class, () -> ka.generateSecret("AES"), alg);
            ka.doPhase(jdk.getPublic(), true);
            // DESede takes 24 bytes, the first 24 of the same KDF stream, because z is unchanged.
            assertArrayEquals(kdf2("SHA-" + m.group(1), z, 24), ka.generateSecret("DESede").getEncoded(), alg);
        }
    }

    /**
     * ANSI X9.63 KDF2 with no shared info: hashes z followed by a 4-byte big-endian counter
     * starting at 1, appends each digest until len bytes exist, then truncates. With SHA-1 and len
     * 32, two 20-byte blocks give 40 bytes, cut to 32; with SHA-256 one block suffices.
     */
    static byte[] kdf2(String digest, byte[] z, int len) throws Exception {
        MessageDigest md = MessageDigest.getInstance(digest, "SUN");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int counter = 1; out.size() < len; counter++) {
            md.update(z);
            md.update(ByteBuffer.allocate(4).putInt(counter).array());
            out.writeBytes(md.digest());
        }
        return Arrays.copyOf(out.toByteArray(), len);
    }

    @Test
    void eciesWrapsAndUnwraps() throws Exception {
        KeyPair mod = moduleECDH();
        // 32 random bytes, an AES-256 key.
        SecretKey aes = new SecretKeySpec(new SecureRandom().generateSeed(32), "AES");
        Cipher wrap = Cipher.getInstance("ECIES", P);
        wrap.init(Cipher.WRAP_MODE, mod.getPublic(), new SecureRandom());
        byte[] wrapped = wrap.wrap(aes);
        // The parameters produced while wrapping are what the unwrapping cipher is initialized
        // with below.
        AlgorithmParameters params = wrap.getParameters();

        Cipher unwrap = Cipher.getInstance("ECIES", P);
        unwrap.init(Cipher.UNWRAP_MODE, mod.getPrivate(), params);
        assertArrayEquals(aes.getEncoded(), unwrap.unwrap(wrapped, "AES", Cipher.SECRET_KEY).getEncoded());
        // Flipping the low bit of the last byte must make unwrap fail with InvalidKeyException
        // rather than return a wrong key.
        wrapped[wrapped.length - 1] ^= 1;
        assertThrows(InvalidKeyException.class, () -> unwrap.unwrap(wrapped, "AES", Cipher.SECRET_KEY));
    }

    @Test
    void ivParametersEncodeAndDecode() throws Exception {
        byte[] iv = new SecureRandom().generateSeed(16);
        AlgorithmParameters a = AlgorithmParameters.getInstance("IVParameters", P);
        a.init(new IvParameterSpec(iv));
        AlgorithmParameters b = AlgorithmParameters.getInstance("IVParameters", P);
        b.init(a.getEncoded());
        // The encoding is the raw IV with no wrapper around it.
        assertArrayEquals(iv, a.getEncoded());
        assertArrayEquals(iv, b.getParameterSpec(IvParameterSpec.class).getIV());
    }

    /**
     * Each side decodes the other's encoding; the bytes are the JDK's too, except at the default tag length (12 bytes),
     * which DER leaves out and the JDK writes.
     */
    @Test
    void gcmParametersEncodeAndDecodeWithTheJdk() throws Exception {
        byte[] iv = new SecureRandom().generateSeed(12);
        for (int tLen : new int[] { 96, 128 }) {
            AlgorithmParameters jdk = AlgorithmParameters.getInstance("GCM", "SunJCE");
            jdk.init(new GCMParameterSpec(tLen, iv));
            AlgorithmParameters a = AlgorithmParameters.getInstance("GCMParameters", P);
            a.init(new GCMParameterSpec(tLen, iv));
            // At 96 bits DER omits the default tag length but the JDK writes it, so the bytes are
            // compared only for 128.
            if (tLen != 96)
                assertArrayEquals(jdk.getEncoded(), a.getEncoded());
            AlgorithmParameters b = AlgorithmParameters.getInstance("GCMParameters", P), j = AlgorithmParameters.getInstance("GCM", "SunJCE");
            // Each side decodes the other's encoding, and both must give back the tag length and
            // the IV.
            b.init(jdk.getEncoded());
            j.init(a.getEncoded());
            for (AlgorithmParameters d : List.of(b, j)) {
                GCMParameterSpec spec = d.getParameterSpec(GCMParameterSpec.class);
                assertEquals(tLen, spec.getTLen());
                assertArrayEquals(iv, spec.getIV());
            }
        }
    }

    @Test
    void iesParametersEncodeAndDecode() throws Exception {
        // Sets every field of the spec, with non-default values, so the toString comparison covers
        // all of them.
        IESParameterSpec spec = new IESParameterSpec(IESParameterSpec.KaPrim.ECDHCdKDF2,
                IESParameterSpec.CipherMode.XORwithHMAC, "SHA-384", 128, "HmacSHA384",
                new byte[] { 1, 2, 3 }, 192, 96);
        AlgorithmParameters a = AlgorithmParameters.getInstance("IESParameters", P);
        a.init(spec);
        AlgorithmParameters b = AlgorithmParameters.getInstance("IESParameters", P);
        b.init(a.getEncoded());
        IESParameterSpec back = b.getParameterSpec(IESParameterSpec.class);
        assertEquals(spec.toString(), back.toString());
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(other)) {
            // A Java-serialized list holding the spec, not the spec itself.
            out.writeObject(new ArrayList<>(List.of(spec)));
        }
        // Decoding must reject this outer class with InvalidClassException.
        assertThrows(InvalidClassException.class, () -> AlgorithmParameters.getInstance("IESParameters", P).init(other.toByteArray()));
        Field tagLen = IESParameterSpec.class.getDeclaredField("macTagLen");
        tagLen.setAccessible(true);
        // Sets macTagLen to 7 by reflection, bypassing the constructor.
        tagLen.setInt(spec, 7);
        // The test expects a's encoding, read after the change, to carry the tag length of 7 and
        // be refused on decode with InvalidObjectException.
        assertThrows(InvalidObjectException.class, () -> AlgorithmParameters.getInstance("IESParameters", P).init(a.getEncoded()));
    }
}
