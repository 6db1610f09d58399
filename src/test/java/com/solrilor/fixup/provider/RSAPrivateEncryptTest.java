package com.solrilor.fixup.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.solrilor.provider.km.solriLorKM;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.WorldFixture;

/**
 * The second provider, solriLorRSAPrivateEncrypt, beside solriLorKM with module protection: RSA
 * encryption with the private key and decryption with the public key, checked with the JDK.
 */
class RSAPrivateEncryptTest {

    static WorldFixture world;

    @BeforeAll
    static void start() throws Exception {
        world = WorldFixture.start();
        // Module protection is chosen through this property, set before the providers are added
        // and before any key is made.
        System.setProperty("protect", "module");
        Security.addProvider(new solriLorKM());
        Security.addProvider(new solriLorRSAPrivateEncrypt());
    }

    @AfterAll
    static void stop() throws Exception {
        world.close();
    }

    @Test
    void privateKeyEncryptAndPublicKeyDecryptMatchTheJdk() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "solriLorKM");
        // 2048 bits gives 256-byte blocks, which leaves room for the short test message after type
        // 1 padding.
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        // The module public key is rebuilt from its X.509 encoding, so SunJCE gets a key of its
        // own kind.
        PublicKey jdkPub = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(kp.getPublic().getEncoded()));
        // a leading zero byte: the unpadding must keep it
        byte[] msg = "\0a message encrypted with the private key".getBytes(StandardCharsets.US_ASCII);

        Cipher ours = Cipher.getInstance("RSA/ECB/PKCS1Padding", "solriLorRSAPrivateEncrypt");
        Cipher jdk = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
        ours.init(Cipher.ENCRYPT_MODE, kp.getPrivate());
        // Our private-key encryption must produce padding that the JDK's public-key decryption
        // accepts, leading zero byte included.
        byte[] c = ours.doFinal(msg);
        jdk.init(Cipher.DECRYPT_MODE, jdkPub);
        assertArrayEquals(msg, jdk.doFinal(c));

        // the JDK's private-key encryption of a software key, decrypted here with its public key
        KeyPair soft = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        jdk.init(Cipher.ENCRYPT_MODE, soft.getPrivate());
        ours.init(Cipher.DECRYPT_MODE, soft.getPublic());
        assertArrayEquals(msg, ours.doFinal(jdk.doFinal(msg)));
    }

    @Test
    void publicKeyDecryptTakesUpdateAndRefusesAnotherKeysBlock() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        // A second pair of the same size supplies the wrong public key for the final check.
        KeyPair other = kpg.generateKeyPair();
        byte[] msg = "a message encrypted with the private key".getBytes(StandardCharsets.US_ASCII);
        Cipher jdk = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
        jdk.init(Cipher.ENCRYPT_MODE, kp.getPrivate());
        byte[] c = jdk.doFinal(msg);

        // the block given in two parts, through update then doFinal
        Cipher ours = Cipher.getInstance("RSA/ECB/PKCS1Padding", "solriLorRSAPrivateEncrypt");
        ours.init(Cipher.DECRYPT_MODE, kp.getPublic());
        // The first 100 of the 256 block bytes go through update. doFinal supplies the remaining
        // 156.
        ours.update(c, 0, 100);
        assertArrayEquals(msg, ours.doFinal(c, 100, c.length - 100));

        // decrypted with another key's public key, the block has no type 1 padding
        ours.init(Cipher.DECRYPT_MODE, other.getPublic());
        assertThrows(BadPaddingException.class, () -> ours.doFinal(c));
    }
}
