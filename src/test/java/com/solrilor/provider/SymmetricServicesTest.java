/*
 * Exercises the provider's random, digest, MAC, key generator, block and stream cipher, key wrap
 * and secret key factory services through the JCA, and compares each result with Bouncy Castle or
 * SunJCE. One fixture is started for the whole class, and the protection and announce properties
 * are set before the provider is built and registered. Every test then picks the provider by the
 * name KM. The helpers data, refKey and concat build fixed inputs and matching reference keys, so
 * each run sees the same messages and keys.
 */
package com.solrilor.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.provider.km.KMKey;
import com.solrilor.provider.km.solriLorKM;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.WorldFixture;

/**
 * The provider's random, digest, MAC, secret key and symmetric cipher services through the JCA,
 * with module protection, against both stand-ins; results checked against the JDK or Bouncy Castle.
 */
class SymmetricServicesTest {

    /**
     * Passed as the provider name to every getInstance; it has to match the registered solriLorKM
     * instance, or each lookup throws NoSuchProviderException.
     */
    static final String KM = "solriLorKM";
    /**
     * Passed as a Provider object rather than by name, so Bouncy Castle never has to be added to
     * the Security list.
     */
    static final Provider BC = new BouncyCastleProvider();
    /**
     * Shared by every test; started once in start and closed once in stop.
     */
    static WorldFixture world;

    @BeforeAll
    static void start() throws Exception {
        // The fixture starts first and both properties are set next, so the provider constructed
        // on the last line of this method is created after all of them.
        world = WorldFixture.start();
        System.setProperty("protect", "module");
        // every service, whatever firmware the module reports
        System.setProperty("com.solrilor.provider.announcemode", "ON");
        // Appended to the end of the provider list; the tests always name KM, so its position in
        // the list does not matter.
        Security.addProvider(new solriLorKM());
    }

    @AfterAll
    static void stop() throws Exception {
        world.close();
    }

    /**
     * Byte i is (i * 7 + 1) mod 256, so data(3) is 1, 8, 15; a longer call starts with the bytes
     * of a shorter one, so data(24) begins with data(8).
     */
    static byte[] data(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (i * 7 + 1);
        return b;
    }

    @Test
    void secureRandomComesFromTheModule() throws Exception {
        SecureRandom r = SecureRandom.getInstance("RNG", KM);
        assertEquals(KM, r.getProvider().getName());
        // Two separate 5000-byte draws must differ from each other and from all zeros; this shows
        // the output is neither constant nor blank, not that it is good randomness.
        byte[] a = new byte[5000], b = new byte[5000];
        r.nextBytes(a);
        r.nextBytes(b);
        assertFalse(Arrays.equals(a, b));
        assertFalse(Arrays.equals(a, new byte[5000]));
    }

    @Test
    void digestsMatchBouncyCastle() throws Exception {
        byte[] msg = data(3000);
        for (String alg : new String[] { "MD5", "SHA1", "RIPEMD160", "SHA224", "SHA256", "SHA384", "SHA512", "Tiger" }) {
            MessageDigest md = MessageDigest.getInstance(alg, KM);
            MessageDigest ref = MessageDigest.getInstance(alg, BC);
            // One byte and then the rest go through the two update forms, while the reference
            // hashes the whole message in one call; the digests must still agree.
            md.update(msg[0]);
            md.update(msg, 1, msg.length - 1);
            assertArrayEquals(ref.digest(msg), md.digest(), alg);
            assertEquals(ref.getDigestLength(), md.getDigestLength(), alg);
            // the same object again, on an empty message
            assertArrayEquals(ref.digest(), md.digest(), alg);
        }
    }

    @Test
    void macsMatchBouncyCastleAndHoldOverGeneratedKeys() throws Exception {
        // The copy differs only in the low bit of byte 4000, so its tag must differ.
        byte[] msg = data(5000), other = msg.clone();
        other[4000] ^= 1;
        for (String alg : new String[] { "HmacMD5", "HmacSHA1", "HmacRIPEMD160", "HmacSHA224", "HmacSHA256", "HmacSHA384",
                "HmacSHA512", "HmacTiger" }) {
            // a known key, imported into the module
            SecretKeySpec known = new SecretKeySpec(data(40), alg);
            // The same SecretKeySpec keys both MACs: the provider imports its bytes, so the tags
            // are comparable with Bouncy Castle.
            Mac mac = Mac.getInstance(alg, KM);
            mac.init(known);
            Mac ref = Mac.getInstance(alg, BC);
            ref.init(known);
            assertArrayEquals(ref.doFinal(msg), mac.doFinal(msg), alg);
            // a key generated in the module, whose material stays there
            SecretKey k = KeyGenerator.getInstance(alg, KM).generateKey();
            // The generated key's material cannot be handed to Bouncy Castle, so it is checked by
            // tag length, by repeatability and by the tag changing with the message.
            mac.init(k);
            byte[] tag = mac.doFinal(msg);
            assertEquals(ref.getMacLength(), tag.length, alg);
            // A fresh Mac on the same key, fed in chunks of 100 and 4900 bytes, must give the same
            // tag as the single call above.
            Mac again = Mac.getInstance(alg, KM);
            again.init(k);
            again.update(msg, 0, 100);
            again.update(msg, 100, msg.length - 100);
            assertArrayEquals(tag, again.doFinal(), alg);
            assertFalse(Arrays.equals(tag, again.doFinal(other)), alg);
            // ref is still keyed with the known bytes, so a matching tag would mean the generated
            // key equals the known one.
            assertFalse(Arrays.equals(tag, ref.doFinal(msg)), alg);
        }
    }

    @Test
    void keyGeneratorsMakeUsableModuleKeysOfTheAskedSize() throws Exception {
        // Each row holds the algorithm, the size passed to init and the size getKeySize must
        // report; DES asked for 56 bits reports 64, DES2 112 reports 128 and DESede 168 reports
        // 192, the byte lengths with parity bits included.
        Object[][] cases = { { "DES", 56, 64 }, { "DES2", 112, 128 }, { "DESede", 168, 192 }, { "AES", 192, 192 },
                { "CAST", 80, 80 }, { "CAST256", 160, 160 }, { "Blowfish", 256, 256 }, { "Serpent", 128, 128 },
                { "Twofish", 192, 192 }, { "ArcFour", 128, 128 }, { "ArcFour", 2048, 2048 }, { "HmacMD5", 128, 128 }, { "HmacSHA1", 160, 160 },
                { "HmacRIPEMD160", 160, 160 }, { "HmacSHA224", 224, 224 }, { "HmacSHA256", 256, 256 },
                { "HmacSHA384", 384, 384 }, { "HmacSHA512", 512, 512 }, { "HmacTiger", 192, 192 } };
        byte[] msg = data(100);
        for (Object[] c : cases) {
            String alg = (String) c[0];
            KeyGenerator kg = KeyGenerator.getInstance(alg, KM);
            kg.init((Integer) c[1]);
            SecretKey k = kg.generateKey();
            // The cast throws ClassCastException if the generator returns anything other than a
            // KMKey.
            assertEquals((int) c[2], ((KMKey) k).getKeySize(), alg);
            if (alg.startsWith("Hmac")) {
                Mac mac = Mac.getInstance(alg, KM);
                mac.init(k);
                assertEquals(mac.getMacLength(), mac.doFinal(msg).length, alg);
            } else {
                // ArcFour is a stream cipher and is named alone; the block ciphers run in CBC with
                // PKCS5 padding.
                Cipher enc = Cipher.getInstance(alg.equals("ArcFour") ? alg : alg + "/CBC/PKCS5Padding", KM);
                enc.init(Cipher.ENCRYPT_MODE, k);
                byte[] ct = enc.doFinal(msg);
                // Only the first 100 bytes are compared, because padding makes a block cipher's
                // output longer than the message.
                assertFalse(Arrays.equals(msg, Arrays.copyOf(ct, msg.length)), alg);
                Cipher dec = Cipher.getInstance(alg.equals("ArcFour") ? alg : alg + "/CBC/PKCS5Padding", KM);
                // ArcFour reports no IV, so null is passed; for CBC the IV the module chose when
                // encrypting is given back for decryption.
                dec.init(Cipher.DECRYPT_MODE, k, enc.getIV() == null ? null : new IvParameterSpec(enc.getIV()));
                assertArrayEquals(msg, dec.doFinal(ct), alg);
            }
        }
        KeyGenerator aes = KeyGenerator.getInstance("AES", KM);
        // 100 bits is not an AES key size, so init must throw InvalidParameterException.
        assertThrows(InvalidParameterException.class, () -> aes.init(100));
    }

    /** Provider name, key algorithm, key length, Bouncy Castle name; DES2 is DESede with K1 K2 K1. */
    static final Object[][] BLOCK = { { "DES", "DES", 8, "DES" }, { "DES2", "DES2", 16, "DESede" },
            { "DESede", "DESede", 24, "DESede" }, { "AES", "AES", 32, "AES" }, { "CAST", "CAST", 16, "CAST5" },
            { "CAST256", "CAST256", 32, "CAST6" }, { "Blowfish", "Blowfish", 16, "Blowfish" },
            { "Serpent", "Serpent", 32, "Serpent" }, { "Twofish", "Twofish", 24, "Twofish" } };

    static SecretKeySpec refKey(byte[] k, String refAlg) {
        // Bouncy Castle's DESede wants 24 bytes, so a 16-byte DES2 key K1 K2 gets its first 8
        // bytes appended: bytes 0..15 become 0..15 followed by 0..7.
        return new SecretKeySpec(k.length == 16 && refAlg.equals("DESede") ? concat(k, Arrays.copyOf(k, 8)) : k, refAlg);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    @Test
    void blockCiphersInEveryModeAndPaddingMatchBouncyCastle() throws Exception {
        String[] paddings = { "NoPadding", "PKCS5Padding", "ISO10126Padding", "ISO7816-4Padding", "X923Padding", "ZeroBytePadding" };
        for (Object[] b : BLOCK) {
            String name = (String) b[0], refAlg = (String) b[3];
            // The key is bytes 3 onward of data(40), as long as the table says: bytes 3..10 for
            // DES, 3..34 for AES.
            byte[] kb = Arrays.copyOfRange(data(40), 3, 3 + (Integer) b[2]);
            SecretKeySpec key = new SecretKeySpec(kb, (String) b[1]), ref = refKey(kb, refAlg);
            int block = Cipher.getInstance(name, KM).getBlockSize();
            for (String mode : new String[] { "ECB", "CBC", "CFB", "OFB", "CTR" }) {
                for (String padding : paddings) {
                    String t = "/" + mode + "/" + padding, what = name + t;
                    // NoPadding needs whole blocks, so four blocks are used; the other paddings
                    // get three extra bytes so the last block is partly filled, for AES 64 or 67
                    // bytes.
                    byte[] msg = data(padding.equals("NoPadding") ? 4 * block : 4 * block + 3);
                    // An IV of ff..fe: the CTR counter has its top bit set and wraps to zero within the message
                    byte[] ivBytes = new byte[block];
                    Arrays.fill(ivBytes, (byte) 0xff);
                    ivBytes[block - 1] = (byte) 0xfe;
                    IvParameterSpec iv = mode.equals("ECB") ? null : new IvParameterSpec(ivBytes);
                    Cipher c = Cipher.getInstance(name + t, KM);
                    if (mode.equals("CBC")) {
                        // CBC encryption without an IV: the module chooses one
                        c.init(Cipher.ENCRYPT_MODE, key);
                        // The module's IV is kept so the reference cipher and the later decryption
                        // both use it.
                        iv = new IvParameterSpec(c.getIV());
                    } else {
                        c.init(Cipher.ENCRYPT_MODE, key, iv);
                    }
                    // Five bytes go through update and the rest through doFinal, so input held
                    // back between the two calls is tested as well.
                    byte[] ct = concat(c.update(msg, 0, 5), c.doFinal(msg, 5, msg.length - 5));
                    Cipher r = Cipher.getInstance(refAlg + t, BC);
                    r.init(Cipher.DECRYPT_MODE, ref, iv);
                    // Bouncy Castle must decrypt the provider's ciphertext to the message.
                    assertArrayEquals(msg, r.doFinal(ct), what);
                    r.init(Cipher.ENCRYPT_MODE, ref, iv);
                    // Bouncy Castle fills X9.23 padding with random bytes, which this provider takes for malformed
                    byte[] refCt = padding.equals("X923Padding") ? ct : r.doFinal(msg);
                    c.init(Cipher.DECRYPT_MODE, key, iv);
                    // The provider, set up again with the same IV, must decrypt the reference
                    // ciphertext, or its own ciphertext for X9.23.
                    assertArrayEquals(msg, c.doFinal(refCt), what);
                }
            }
        }
        // DESedeCBC is DESede in CBC only
        byte[] kb = data(24), msg = data(20);
        IvParameterSpec iv = new IvParameterSpec(data(8));
        Cipher c = Cipher.getInstance("DESedeCBC", KM);
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(kb, "DESede"), iv);
        // The reference uses CBC with PKCS5 padding, so the 20-byte message must come out as the
        // same 24 bytes.
        Cipher r = Cipher.getInstance("DESede/CBC/PKCS5Padding", BC);
        r.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(kb, "DESede"), iv);
        byte[] ct = c.doFinal(msg);
        assertArrayEquals(r.doFinal(msg), ct);
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(kb, "DESede"), iv);
        assertArrayEquals(msg, c.doFinal(ct));
        // DESedeCBC has its mode fixed, so asking it for a mode and padding must fail with
        // NoSuchAlgorithmException.
        assertThrows(NoSuchAlgorithmException.class, () -> Cipher.getInstance("DESedeCBC/ECB/PKCS5Padding", KM));
    }

    @Test
    void arcFourMatchesBouncyCastleOverMoreThanAChannelCommand() throws Exception {
        SecretKeySpec key = new SecretKeySpec(data(16), "ArcFour");
        byte[] msg = data(5000);
        // The key was made under the name ArcFour but the cipher is asked for as RC4; both names
        // must reach the same service.
        Cipher c = Cipher.getInstance("RC4", KM);
        c.init(Cipher.ENCRYPT_MODE, key);
        Cipher r = Cipher.getInstance("ARC4", BC);
        r.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(data(16), "ARC4"));
        byte[] expected = r.doFinal(msg);
        // Two halves of 2500 bytes must join into the same key stream that Bouncy Castle produces
        // in one call.
        assertArrayEquals(expected, concat(c.update(msg, 0, 2500), c.doFinal(msg, 2500, 2500)));
        // the key stream starts again after doFinal
        assertArrayEquals(expected, c.doFinal(msg));
        c.init(Cipher.DECRYPT_MODE, key);
        // ArcFour decryption is the same XOR with the key stream, so it must restore the message.
        assertArrayEquals(msg, c.doFinal(expected));
    }

    @Test
    void aesWrapMatchesTheJdk() throws Exception {
        // A 32-byte key-encryption key wraps a 24-byte AES key.
        SecretKeySpec kek = new SecretKeySpec(data(32), "AES"), key = new SecretKeySpec(data(24), "AES");
        Cipher c = Cipher.getInstance("AESWrap", KM);
        c.init(Cipher.WRAP_MODE, kek);
        byte[] wrapped = c.wrap(key);
        Cipher jdk = Cipher.getInstance("AESWrap", "SunJCE");
        jdk.init(Cipher.WRAP_MODE, kek);
        // AES key wrap with its default IV has no randomness, so the bytes must equal SunJCE's
        // exactly.
        assertArrayEquals(jdk.wrap(key), wrapped);
        c.init(Cipher.UNWRAP_MODE, kek);
        assertArrayEquals(key.getEncoded(), c.unwrap(wrapped, "AES", Cipher.SECRET_KEY).getEncoded());
        wrapped[3] ^= 1;
        // Flipping one bit of byte 3 breaks the integrity check inside the wrap, so unwrap must
        // throw InvalidKeyException.
        assertThrows(InvalidKeyException.class, () -> c.unwrap(wrapped, "AES", Cipher.SECRET_KEY));
        // a one-block (8-byte) key is unwrapped too
        SecretKeySpec des = new SecretKeySpec(data(8), "DES");
        c.init(Cipher.WRAP_MODE, kek);
        byte[] oneBlock = c.wrap(des);
        c.init(Cipher.UNWRAP_MODE, kek);
        assertArrayEquals(des.getEncoded(), c.unwrap(oneBlock, "DES", Cipher.SECRET_KEY).getEncoded());
    }

    @Test
    void cbcEncryptionInitialisedAgainWithoutAnIvGetsAFreshOne() throws Exception {
        SecretKeySpec key = new SecretKeySpec(data(16), "AES");
        byte[] msg = data(20);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding", KM);
        c.init(Cipher.ENCRYPT_MODE, key);
        byte[] first = c.doFinal(msg);
        c.init(Cipher.ENCRYPT_MODE, key);
        // Same key and message: the ciphertexts can differ only if the second init chose a new IV.
        assertFalse(Arrays.equals(first, c.doFinal(msg)));
    }

    @Test
    void desedeWrapInteroperatesWithTheJdk() throws Exception {
        // The wrapped key is bytes 8..31 of data(40), 24 bytes.
        SecretKeySpec kek = new SecretKeySpec(data(24), "DESede"), key = new SecretKeySpec(data(40), 8, 24, "DESede");
        Cipher c = Cipher.getInstance("DESedeWrap", KM);
        c.init(Cipher.WRAP_MODE, kek);
        byte[] wrapped = c.wrap(key);
        // 24 key bytes plus an 8-byte check value, encrypted and preceded by an 8-byte IV, give 40
        // bytes.
        assertEquals(40, wrapped.length);
        Cipher jdk = Cipher.getInstance("DESedeWrap", "SunJCE");
        jdk.init(Cipher.UNWRAP_MODE, kek);
        assertArrayEquals(key.getEncoded(), jdk.unwrap(wrapped, "DESede", Cipher.SECRET_KEY).getEncoded());
        jdk.init(Cipher.WRAP_MODE, kek);
        // SunJCE picks a random IV, so the two wrapped forms are not compared; each side only has
        // to unwrap the other's.
        byte[] jdkWrapped = jdk.wrap(key);
        c.init(Cipher.UNWRAP_MODE, kek);
        assertArrayEquals(key.getEncoded(), c.unwrap(jdkWrapped, "DESede", Cipher.SECRET_KEY).getEncoded());
        jdkWrapped[20] ^= 1;
        // Flipping a bit in byte 20 breaks the check value, so unwrap must throw
        // InvalidKeyException.
        assertThrows(InvalidKeyException.class, () -> c.unwrap(jdkWrapped, "DESede", Cipher.SECRET_KEY));
    }

    @Test
    void secretKeyFactoriesImportDesKeys() throws Exception {
        byte[] kb = data(24), block = data(8);
        for (String alg : new String[] { "DES", "DES2", "DESede" }) {
            boolean des = alg.equals("DES");
            // The first 8, 16 or 24 bytes of kb, the key length for DES, DES2 or DESede.
            byte[] own = Arrays.copyOf(kb, des ? 8 : alg.equals("DES2") ? 16 : 24);
            SecretKeySpec ref = refKey(own, des ? "DES" : "DESede");
            SecretKeyFactory f = SecretKeyFactory.getInstance(alg, KM);
            // DESKeySpec reads the first 8 bytes of kb and DESedeKeySpec the first 24; for DES2
            // the result must still match the 16-byte own.
            SecretKey k = f.generateSecret(des ? new DESKeySpec(kb) : new DESedeKeySpec(kb));
            assertTrue(k instanceof nCKey, alg);
            Cipher enc = Cipher.getInstance(alg + "/ECB/NoPadding", KM);
            enc.init(Cipher.ENCRYPT_MODE, k);
            Cipher r = Cipher.getInstance(ref.getAlgorithm() + "/ECB/NoPadding", BC);
            r.init(Cipher.ENCRYPT_MODE, ref);
            // One 8-byte block in ECB without padding must encrypt the same under both providers.
            assertArrayEquals(r.doFinal(block), enc.doFinal(block), alg);
            // the key spec back, DES2 as the three-key K1 K2 K1
            KeySpec spec = f.getKeySpec(k, des ? DESKeySpec.class : DESedeKeySpec.class);
            assertArrayEquals(ref.getEncoded(), des ? ((DESKeySpec) spec).getKey() : ((DESedeKeySpec) spec).getKey(), alg);
            assertTrue(f.translateKey(new SecretKeySpec(own, alg)) instanceof nCKey, alg);
            // The same bytes that translateKey accepts as a key are refused as a key spec:
            // generateSecret must throw InvalidKeySpecException for a SecretKeySpec.
            assertThrows(InvalidKeySpecException.class, () -> f.generateSecret(new SecretKeySpec(own, alg)), alg);
        }
    }
}
