package com.solrilor.provider.km;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.HexFormat;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.solrilor.km.nfkm.CreateSoftCard;

import stubs.WorldFixture;

/** The two KeyStores of solriLorKM: solriLor.sworld (module and card-set protection) and the hybrid JKS. */
class KeyStoreTest {

    static final String P = "solriLorKM";
    static final byte[] DATA = "keystore entry".getBytes(StandardCharsets.US_ASCII);

    static WorldFixture world;
    static solriLorKM provider;
    static Certificate cert;

    @BeforeAll
    static void start() throws Exception {
        world = WorldFixture.start();
        // Made and loaded by the fixture's own world, then unloaded: the provider loads it with the passphrase.
        world.cardSet("ocs", "ocspp").unLoad();
        // Set before the provider is made; later tests change it only through protect(), which
        // also calls resetProtect.
        System.setProperty("protect", "module");
        provider = new solriLorKM();
        // Registered so that every getInstance(..., P) below finds the provider by its name; an
        // unregistered name throws NoSuchProviderException.
        Security.addProvider(provider);
        // Any certificate will do for a trusted-certificate entry: the first of the JDK's own.
        KeyStore cacerts = KeyStore.getInstance(Paths.get(System.getProperty("java.home"), "lib", "security",
            "cacerts").toFile(), (char[]) null);
        // Fails with IndexOutOfBoundsException if cacerts holds no entry.
        cert = cacerts.getCertificate(Collections.list(cacerts.aliases()).get(0));
    }

    @AfterAll
    static void stop() throws Exception {
        world.close();
    }

    /**
     * The property and the provider live across tests, and JUnit fixes no test order, so each test
     * that makes keys sets its own protection first.
     */
    static void protect(String how) {
        System.setProperty("protect", how);
        provider.resetProtect();
    }

    static byte[] mac(Key k) throws Exception {
        // Taken from P, so that both the generated and the loaded key are accepted.
        Mac mac = Mac.getInstance("HmacSHA256", P);
        mac.init(k);
        return mac.doFinal(DATA);
    }

    /** Stores a module key and a certificate, loads the file again; a wrong password fails. */
    @Test
    void sworldModuleProtected() throws Exception {
        protect("module");
        // Module protection: the store password is null, and a wrong password must still fail.
        assertTrue(roundTrip(null, "wrong".toCharArray()).getKey().isModuleProtected());
    }

    /** The same with keys protected by the operator card set in the slot; the passphrase is the password. */
    @Test
    void sworldCardSetProtected() throws Exception {
        protect("cardset");
        // The same passphrase the card set was created with in start().
        assertTrue(roundTrip("ocspp".toCharArray(), "wrong".toCharArray()).getKey().isCardSetProtected());
    }

    /** Returns the key entry as loaded from the file. */
    static KMKey roundTrip(char[] pp, char[] wrong) throws Exception {
        KeyStore ks = KeyStore.getInstance("solriLor.sworld", P);
        // A null stream makes an empty keystore.
        ks.load(null, pp);
        SecretKey key = KeyGenerator.getInstance("HmacSHA256", P).generateKey();
        ks.setKeyEntry("key", key, pp, null);
        ks.setCertificateEntry("cert", cert);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ks.store(file, pp);
        // Storing under a password other than the one loaded with must throw and not write.
        assertThrows(IOException.class, () -> ks.store(new ByteArrayOutputStream(), wrong));

        KeyStore again = KeyStore.getInstance("solriLor.sworld", P);
        again.load(new ByteArrayInputStream(file.toByteArray()), pp);
        // Copied into a TreeSet only to compare contents; Set.equals ignores the implementation.
        assertEquals(Set.of("key", "cert"), new TreeSet<>(Collections.list(again.aliases())));
        assertTrue(again.isKeyEntry("key"));
        KMKey loaded = (KMKey) again.getKey("key", pp);
        // Equal MACs over DATA show that the loaded key holds the same key material.
        assertArrayEquals(mac(key), mac(loaded));
        assertTrue(again.isCertificateEntry("cert"));
        assertEquals(cert, again.getCertificate("cert"));
        assertThrows(UnrecoverableKeyException.class, () -> again.getKey("key", wrong));
        return loaded;
    }

    /** A secret key stored with a certificate chain loads again with its chain. */
    @Test
    void sworldSecretKeyWithChain() throws Exception {
        protect("module");
        KeyStore ks = KeyStore.getInstance("solriLor.sworld", P);
        ks.load(null, null);
        ks.setKeyEntry("key", KeyGenerator.getInstance("HmacSHA256", P).generateKey(), null, new Certificate[] {cert});
        // An empty chain must come back as an empty array, not null.
        ks.setKeyEntry("none", KeyGenerator.getInstance("HmacSHA256", P).generateKey(), null, new Certificate[0]);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ks.store(file, null);

        KeyStore again = KeyStore.getInstance("solriLor.sworld", P);
        again.load(new ByteArrayInputStream(file.toByteArray()), null);
        assertArrayEquals(new Certificate[] {cert}, again.getCertificateChain("key"));
        assertArrayEquals(new Certificate[0], again.getCertificateChain("none"));
    }

    /** A key under a softcard that is already loaded is refused with a wrong passphrase. */
    @Test
    void sworldSoftCardWrongPassphrase() throws Exception {
        world.answers.pp("scpp");
        new CreateSoftCard(world.answers, world.module, false, "sc").go();
        // Index 0 is the softcard just made, as the fixture emptied the state folder at start.
        protect("softcard:" + HexFormat.of().formatHex(world.world.getSoftCards()[0].getID().value));
        KeyStore ks = KeyStore.getInstance("solriLor.sworld", P);
        ks.load(null, "scpp".toCharArray());
        SecretKey key = KeyGenerator.getInstance("HmacSHA256", P).generateKey();
        ks.setKeyEntry("key", key, "scpp".toCharArray(), null);
        // Same key, same keystore; only the passphrase differs.
        assertThrows(KeyStoreException.class, () -> ks.setKeyEntry("again", key, "wrong".toCharArray(), null));
    }

    /** A software keystore given to the JKS of solriLorKM is handed to the JDK's JKS. */
    @Test
    void jksSoftwareKeystore() throws Exception {
        KeyStore sw = KeyStore.getInstance("JKS", "SUN");
        sw.load(null, null);
        sw.setCertificateEntry("cert", cert);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        sw.store(file, "storepass".toCharArray());

        KeyStore ks = KeyStore.getInstance("JKS", P);
        // The returned keystore reports P as its provider, even though a JDK-made JKS is what it
        // loads.
        assertEquals(P, ks.getProvider().getName());
        ks.load(new ByteArrayInputStream(file.toByteArray()), "storepass".toCharArray());
        assertEquals(cert, ks.getCertificate("cert"));
        ks.setCertificateEntry("added", cert);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ks.store(out, "storepass".toCharArray());

        // A file stored by P's JKS must load again in the JDK's own JKS.
        KeyStore back = KeyStore.getInstance("JKS", "SUN");
        back.load(new ByteArrayInputStream(out.toByteArray()), "storepass".toCharArray());
        assertEquals(cert, back.getCertificate("added"));
    }
}
