package com.solrilor.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.provider.km.solriLorKM;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.EdECPrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519phSigner;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.WorldFixture;

/**
 * RSA ciphers, signatures, key pair generators and key factories of solriLorKM, with module
 * protection, against both stand-ins; results checked with the JDK (and Bouncy Castle for Ed25519ph).
 */
class AsymmetricServicesTest {

    /**
     * Name given to every getInstance below; the lookups only find the provider after start() has
     * added it.
     */
    static final String P = "solriLorKM";
    static final byte[] MSG = "a message for the module".getBytes(StandardCharsets.US_ASCII);

    static WorldFixture world;

    @BeforeAll
    static void start() throws Exception {
        world = WorldFixture.start();
        // Set before the provider is created and added, so it is in place whenever the provider
        // reads it.
        System.setProperty("protect", "module");
        // addProvider appends at the lowest priority, so lookups that name no provider (jdkPair,
        // jdkPublic, the JDK Signature) still reach the JDK's own services first.
        Security.addProvider(new solriLorKM());
    }

    @AfterAll
    static void stop() throws Exception {
        world.close();
    }

    /** A key pair of the provider, in the module. */
    static KeyPair generate(String alg, Object init) throws Exception {
        return pair(KeyPairGenerator.getInstance(alg, P), init);
    }

    /** A software key pair of the JDK. */
    static KeyPair jdkPair(String alg, Object init) throws Exception {
        return pair(KeyPairGenerator.getInstance(alg), init);
    }

    /**
     * An Integer is a key size, any other non-null value must be a parameter spec or the cast
     * throws, and null keeps the generator's defaults (Ed25519 needs none).
     */
    static KeyPair pair(KeyPairGenerator kpg, Object init) throws Exception {
        if (init instanceof Integer) kpg.initialize((Integer) init);
        else if (init != null) kpg.initialize((AlgorithmParameterSpec) init);
        return kpg.generateKeyPair();
    }

    /** The public key as the JDK reads it from the provider key's X.509 encoding. */
    static PublicKey jdkPublic(String alg, PublicKey k) throws Exception {
        // Rebuilding the key from its encoding gives the JDK a key object it accepts, and checks
        // that the provider writes a standard X.509 encoding.
        return KeyFactory.getInstance(alg).generatePublic(new X509EncodedKeySpec(k.getEncoded()));
    }

    @Test
    void rsaCipherPkcs1AndOaepMatchTheJdk() throws Exception {
        KeyPair kp = jdkPair("RSA", 2048), module = generate("RSA", 2048);
        // Each row holds this provider's padding name, then SunJCE's spelling of the same padding
        // ("SHA1" against "SHA-1").
        String[][] paddings = { { "PKCS1Padding", "PKCS1Padding" }, { "OAEPWithSHA1AndMGF1Padding", "OAEPWithSHA-1AndMGF1Padding" } };
        for (String[] pad : paddings) {
            Cipher ours = Cipher.getInstance("RSA/ECB/" + pad[0], P);
            Cipher jdk = Cipher.getInstance("RSA/ECB/" + pad[1], "SunJCE");

            ours.init(Cipher.ENCRYPT_MODE, kp.getPublic());
            byte[] c = ours.doFinal(MSG);
            // A 2048-bit modulus gives 256 bytes of ciphertext whatever the length of the 24-byte
            // message.
            assertEquals(256, c.length, pad[0]);
            jdk.init(Cipher.DECRYPT_MODE, kp.getPrivate());
            assertArrayEquals(MSG, jdk.doFinal(c), pad[0]);

            // Encryption by the JDK, decryption by the provider with the JDK's software private
            // key.
            jdk.init(Cipher.ENCRYPT_MODE, kp.getPublic());
            ours.init(Cipher.DECRYPT_MODE, kp.getPrivate());
            assertArrayEquals(MSG, ours.doFinal(jdk.doFinal(MSG)), pad[0]);

            // a key of the module, its public half read by the JDK
            jdk.init(Cipher.ENCRYPT_MODE, jdkPublic("RSA", module.getPublic()));
            // Only the private half of the module key is used through the provider here.
            ours.init(Cipher.DECRYPT_MODE, module.getPrivate());
            assertArrayEquals(MSG, ours.doFinal(jdk.doFinal(MSG)), pad[0]);
        }
    }

    @Test
    void signaturesVerifyWithTheJdkAndFailOnAChangedMessage() throws Exception {
        KeyPair rsa = generate("RSA", 2048), dsa = generate("DSA", 2048), ec = generate("EC", new ECGenParameterSpec("secp256r1")),
                ed = generate("Ed25519", null);
        // SHA-384 for the message and for MGF1, a 48-byte salt and trailer field 1; verification
        // fails unless signer and verifier use this same spec.
        PSSParameterSpec pss = new PSSParameterSpec("SHA-384", "MGF1", MGF1ParameterSpec.SHA384, 48, 1);

        // provider algorithm, key pair, key algorithm and signature algorithm for the JDK
        Object[][] cases = { { "SHA256withRSA", rsa, "RSA", "SHA256withRSA" }, { "RSASSA-PSS", rsa, "RSA", "RSASSA-PSS" },
                { "NONEwithRSA", rsa, "RSA", "NONEwithRSA" }, { "SHA256withDSA", dsa, "DSA", "SHA256withDSA" },
                { "SHA256withECDSA", ec, "EC", "SHA256withECDSA" }, { "Ed25519", ed, "Ed25519", "Ed25519" },
                { "Ed25519ph", ed, null, null } };
        // beyond 1948 bytes the provider hashes in the JVM and the module signs the hash
        byte[] longMsg = new byte[3000];
        // 3000 bytes is past the 1948-byte limit, so the long pass goes the hash-in-the-JVM way.
        Arrays.fill(longMsg, (byte) 'x');
        for (Object[] c : cases) {
            for (byte[] msg : new byte[][] { MSG, longMsg }) {
                // The label tells the two passes apart in failure messages, and the skip and PSS
                // checks below match on it.
                String alg = (String) c[0] + (msg == MSG ? "" : " (long)");
                KeyPair kp = (KeyPair) c[1];
                if (alg.equals("NONEwithRSA (long)")) continue; // raw RSA signs one block
                byte[] changed = msg.clone();
                // Flipping the lowest bit of the first byte makes the changed message differ by
                // exactly one bit.
                changed[0] ^= 1;
                Signature s = Signature.getInstance((String) c[0], P);
                // Set before initSign; the JDK verifier below gets the same spec.
                if (alg.startsWith("RSASSA-PSS")) s.setParameter(pss);
                s.initSign(kp.getPrivate());
                s.update(msg);
                byte[] sig = s.sign();

                s.initVerify(kp.getPublic());
                s.update(msg);
                assertTrue(s.verify(sig), alg);
                // verify() resets the Signature to its state after initVerify, so this update
                // starts a new message under the same key.
                s.update(changed);
                assertFalse(s.verify(sig), alg);

                // Only Ed25519ph has no JDK names; Bouncy Castle's low-level signer checks it
                // instead.
                if (c[2] != null) {
                    Signature v = Signature.getInstance((String) c[3]);
                    if (alg.startsWith("RSASSA-PSS")) v.setParameter(pss);
                    v.initVerify(jdkPublic((String) c[2], kp.getPublic()));
                    v.update(msg);
                    assertTrue(v.verify(sig), alg);
                    v.update(changed);
                    assertFalse(v.verify(sig), alg);
                } else {
                    // Verifies with an empty context, so a signature made under any other context
                    // fails here.
                    Ed25519phSigner v = new Ed25519phSigner(new byte[0]);
                    // The cast holds only if the provider's encoding parses as an Ed25519 key.
                    v.init(false, (Ed25519PublicKeyParameters) PublicKeyFactory.createKey(kp.getPublic().getEncoded()));
                    v.update(msg, 0, msg.length);
                    assertTrue(v.verifySignature(sig), alg);
                    // verifySignature finishes and resets the prehash digest, so this is a fresh
                    // message.
                    v.update(changed, 0, changed.length);
                    assertFalse(v.verifySignature(sig), alg);
                }
            }
        }
    }

    @Test
    void keyPairGeneratorsMakeTwoHalvesOfOneKey() throws Exception {
        KeyPair rsa = generate("RSA", 1024);
        RSAPublicKey rsaPub = (RSAPublicKey) jdkPublic("RSA", rsa.getPublic());
        // A 1024-bit request must give a modulus of exactly 1024 bits, and the private half must
        // share it.
        assertEquals(1024, rsaPub.getModulus().bitLength());
        assertEquals(rsaPub.getModulus(), ((RSAPrivateKey) rsa.getPrivate()).getModulus());

        KeyPair dsa = generate("DSA", 2048);
        DSAPublicKey dsaPub = (DSAPublicKey) jdkPublic("DSA", dsa.getPublic());
        assertEquals(2048, dsaPub.getParams().getP().bitLength());
        // The halves are tied through their shared parameters; the private value itself is not
        // read.
        assertEquals(dsaPub.getParams().getQ(), ((DSAPrivateKey) dsa.getPrivate()).getParams().getQ());

        KeyPair dh = generate("DH", 2048);
        DHPublicKey dhPub = (DHPublicKey) jdkPublic("DH", dh.getPublic());
        assertEquals(2048, dhPub.getParams().getP().bitLength());
        assertEquals(dhPub.getParams().getP(), ((DHPrivateKey) dh.getPrivate()).getParams().getP());

        // the EC generators by key size and by curve name
        Object[][] ecs = { { "EC", 384, 384 }, { "ECDSA", new ECGenParameterSpec("secp256r1"), 256 }, { "ECDH", 521, 521 } };
        for (Object[] c : ecs) {
            KeyPair kp = generate((String) c[0], c[1]);
            // The key carries the generator's own name (ECDSA, ECDH), not EC.
            assertEquals(c[0], kp.getPublic().getAlgorithm());
            // The JDK reads all three as EC keys, whatever name the key carries.
            ECPublicKey pub = (ECPublicKey) jdkPublic("EC", kp.getPublic());
            assertEquals(c[2], pub.getParams().getCurve().getField().getFieldSize(), (String) c[0]);
            assertEquals(pub.getParams().getOrder(), ((ECPrivateKey) kp.getPrivate()).getParams().getOrder(), (String) c[0]);
        }

        KeyPair ed = generate("Ed25519", null);
        // 44 bytes is 12 bytes of header and algorithm identifier plus the 32-byte Ed25519 public
        // key.
        assertEquals(44, jdkPublic("Ed25519", ed.getPublic()).getEncoded().length);
    }

    @Test
    void keyFactoriesTakeASoftwareKeyAndGiveBackItsSpec() throws Exception {
        KeyPair rsa = jdkPair("RSA", 2048);
        KeyFactory kf = KeyFactory.getInstance("RSA", P);
        // The software key goes in as PKCS#8 and must come back out as its numbers.
        RSAPrivateCrtKeySpec rsaSpec = kf.getKeySpec(kf.generatePrivate(new PKCS8EncodedKeySpec(rsa.getPrivate().getEncoded())),
                RSAPrivateCrtKeySpec.class);
        RSAPrivateCrtKeySpec rsaWant = KeyFactory.getInstance("RSA").getKeySpec(rsa.getPrivate(), RSAPrivateCrtKeySpec.class);
        // The values are compared as lists so that one assertion reports all four; the other CRT
        // values are not compared.
        assertEquals(Arrays.asList(rsaWant.getModulus(), rsaWant.getPrivateExponent(), rsaWant.getPrimeP(), rsaWant.getCrtCoefficient()),
                Arrays.asList(rsaSpec.getModulus(), rsaSpec.getPrivateExponent(), rsaSpec.getPrimeP(), rsaSpec.getCrtCoefficient()));
        RSAPublicKeySpec rsaPub = kf.getKeySpec(kf.generatePublic(new X509EncodedKeySpec(rsa.getPublic().getEncoded())), RSAPublicKeySpec.class);
        assertEquals(((RSAPublicKey) rsa.getPublic()).getModulus(), rsaPub.getModulus());

        KeyPair dsa = jdkPair("DSA", 2048);
        kf = KeyFactory.getInstance("DSA", P);
        assertEquals(((DSAPrivateKey) dsa.getPrivate()).getX(),
                kf.getKeySpec(kf.generatePrivate(new PKCS8EncodedKeySpec(dsa.getPrivate().getEncoded())), DSAPrivateKeySpec.class).getX());
        assertEquals(((DSAPublicKey) dsa.getPublic()).getY(),
                kf.getKeySpec(kf.generatePublic(new X509EncodedKeySpec(dsa.getPublic().getEncoded())), DSAPublicKeySpec.class).getY());

        KeyPair dh = jdkPair("DH", 2048);
        kf = KeyFactory.getInstance("DH", P);
        assertEquals(((DHPrivateKey) dh.getPrivate()).getX(),
                kf.getKeySpec(kf.generatePrivate(new PKCS8EncodedKeySpec(dh.getPrivate().getEncoded())), DHPrivateKeySpec.class).getX());
        assertEquals(((DHPublicKey) dh.getPublic()).getY(),
                kf.getKeySpec(kf.generatePublic(new X509EncodedKeySpec(dh.getPublic().getEncoded())), DHPublicKeySpec.class).getY());

        KeyPair ec = jdkPair("EC", new ECGenParameterSpec("secp256r1"));
        for (String alg : new String[] { "EC", "ECDSA", "ECDH" }) {
            kf = KeyFactory.getInstance(alg, P);
            ECPrivateKeySpec priv = kf.getKeySpec(kf.generatePrivate(new PKCS8EncodedKeySpec(ec.getPrivate().getEncoded())),
                    ECPrivateKeySpec.class);
            assertEquals(((ECPrivateKey) ec.getPrivate()).getS(), priv.getS(), alg);
            assertEquals(((ECPrivateKey) ec.getPrivate()).getParams().getGenerator(), priv.getParams().getGenerator(), alg);
            ECPublicKeySpec pub = kf.getKeySpec(kf.generatePublic(new X509EncodedKeySpec(ec.getPublic().getEncoded())),
                    ECPublicKeySpec.class);
            assertEquals(((ECPublicKey) ec.getPublic()).getW(), pub.getW(), alg);
        }

        KeyPair ed = jdkPair("Ed25519", null);
        // The factory is asked for by the name EdDSA, while the key came from the JDK generator
        // named Ed25519.
        kf = KeyFactory.getInstance("EdDSA", P);
        PKCS8EncodedKeySpec edPriv = kf.getKeySpec(kf.generatePrivate(new PKCS8EncodedKeySpec(ed.getPrivate().getEncoded())),
                PKCS8EncodedKeySpec.class);
        // The private keys are compared by their raw bytes after the JDK reads the returned
        // PKCS#8, not by their encodings.
        assertArrayEquals(((EdECPrivateKey) ed.getPrivate()).getBytes().get(),
                ((EdECPrivateKey) KeyFactory.getInstance("Ed25519").generatePrivate(edPriv)).getBytes().get());
        X509EncodedKeySpec edPub = kf.getKeySpec(kf.generatePublic(new X509EncodedKeySpec(ed.getPublic().getEncoded())),
                X509EncodedKeySpec.class);
        assertArrayEquals(ed.getPublic().getEncoded(), edPub.getEncoded());
    }

    @Test
    void keysOfTheKeyFactoriesKeepTheirPlaceInAHashSet() throws Exception {
        // The key is built from its numbers rather than an encoding, yet it must still report the
        // X.509 format.
        DSAPublicKey soft = (DSAPublicKey) jdkPair("DSA", 2048).getPublic();
        KeyFactory kf = KeyFactory.getInstance("DSA", P);
        PublicKey dsa = kf.generatePublic(new DSAPublicKeySpec(soft.getY(), soft.getParams().getP(), soft.getParams().getQ(),
                soft.getParams().getG()));
        Set<PublicKey> keys = new HashSet<>(Set.of(dsa));
        assertEquals("X.509", dsa.getFormat());
        // The key must be found again after insertion, so its hashCode must not change once it is
        // stored.
        assertTrue(keys.contains(dsa));

        // one key imported twice: equal keys, one place
        X509EncodedKeySpec ec = new X509EncodedKeySpec(jdkPair("EC", new ECGenParameterSpec("secp256r1")).getPublic().getEncoded());
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(soft.getEncoded());
        PublicKey[][] twice = { { kf.generatePublic(x509), kf.generatePublic(x509) },
                { KeyFactory.getInstance("EC", P).generatePublic(ec), KeyFactory.getInstance("EC", P).generatePublic(ec) } };
        for (PublicKey[] two : twice) {
            assertEquals(two[0], two[1]);
            // Equal keys must hash alike, so the set keeps only one of them.
            assertEquals(1, new HashSet<>(Arrays.asList(two)).size(), two[0].getAlgorithm());
        }
    }
}
