/*
 * Runs the security-world jobs end to end through the nfkm API. Before each test the
 * key-management data directory is emptied, and most tests then build a world with one
 * administrator card through world() before creating, loading, changing and erasing card sets,
 * softcards and keys. A shared Answers callback hands out passphrases from a queue that pp() fills
 * just before each prompting call, and it records error codes for later assertions. Card files
 * under KMDATA are copied, moved or deleted between calls so that a different card appears in the
 * slot. The server fixture is started once for the class and closed after all its tests.
 */
package com.solrilor.km.nfkm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Args_Encrypt;
import com.solrilor.nfast.marshall.M_Cmd_Args_LoadBlob;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Decrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Encrypt;
import com.solrilor.nfast.marshall.M_Cmd_Reply_LoadBlob;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_LogTokenState;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bytes;
import com.solrilor.nfast.marshall.M_Status;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.ModuleServer;
import stubs.ModuleServerFixture;

/**
 * The world, card-set, softcard and key jobs, through the km.nfkm API against the two stand-ins:
 * the module server in-process, the command program as the child process that Command starts.
 * NFAST_HOME, NFAST_KMDATA and NFAST_SERVER_PORT come from the environment, which the child
 * inherits.
 */
class SecurityWorldTest {

    /** Answers the prompts: the slot it is given, passphrases in order; every error aborts. */
    static final class Answers extends DefaultCallBack {
        /**
         * Passphrases are handed out first in, first out, and each prompt uses one. A call that
         * prompts twice, such as a passphrase change (old, then new), needs two queued.
         */
        final Deque<String> passphrases = new ArrayDeque<>();
        /**
         * Error codes in the order they arrived. The list is kept across calls within a test, so a
         * test clears it before checking for a new code.
         */
        final List<String> errors = new ArrayList<>();

        void pp(String... pp) {
            passphrases.addAll(List.of(pp));
        }

        @Override
        public String reqPPCallBack(String action) {
            // remove() throws NoSuchElementException on an empty queue, so an unexpected prompt
            // fails the test instead of getting a null passphrase.
            return passphrases.remove();
        }

        @Override
        public boolean errorCallBack(String reason, String code, String message) {
            // Only the code is kept, so assertions match on values such as "DecryptFailed" and
            // "IncorrectToken".
            errors.add(code);
            return true;
        }
    }

    static ModuleServerFixture server;
    /**
     * Read once when the class loads. If NFAST_KMDATA is unset, Paths.get receives null and
     * throws, which fails class initialisation.
     */
    static final Path KMDATA = Paths.get(System.getenv("NFAST_KMDATA"));

    final Answers cb = new Answers();
    SecurityWorld sw;
    Module m;
    Slot s;

    @BeforeAll
    static void startServer() throws IOException {
        // The log directory is the parent of KMDATA, so logs survive emptyWorld, which clears only
        // KMDATA itself.
        System.setProperty("NFAST_USER_LOGDIR", KMDATA.getParent().toString());
        // Listens on the port named in the environment, which is the same variable the child
        // process inherits.
        server = ModuleServerFixture.start(Integer.parseInt(System.getenv("NFAST_SERVER_PORT")));
    }

    @AfterAll
    static void stopServer() throws IOException {
        server.close();
    }

    @BeforeEach
    void emptyWorld() throws IOException {
        // Creates the directory on the first run, so that Files.list does not fail.
        Files.createDirectories(KMDATA);
        try (Stream<Path> files = Files.list(KMDATA)) {
            // Casting the method reference to Iterable lets a for-each loop consume the stream, so
            // the checked IOException from Files.delete propagates. A forEach lambda could not
            // throw it. Files.delete fails on a non-empty subdirectory, so only flat files are
            // expected here.
            for (Path f : (Iterable<Path>) files::iterator)
                Files.delete(f);
        }
    }

    /** An initialised world of one administrator card, passphrase "acs". */
    SecurityWorld world() throws Exception {
        // Sets the sw, m and s fields that cardSet, assertLoaded and roundTrip read, so world()
        // must be called before those helpers.
        sw = new SecurityWorld(cb);
        m = sw.getModules()[0];
        s = m.getSlots()[0];
        cb.pp("acs");
        // A 1-of-1 administrator set, which uses the one passphrase queued just before.
        sw.initialise(m, 1, 1, false, false);
        return sw;
    }

    CardSet cardSet(String name, String pp) throws Exception {
        cb.pp(pp);
        // A 1-of-1 operator set written to slot s, which uses one queued passphrase.
        return sw.createCardSet(s, 1, 1, false, 0, name);
    }

    /** The logical token is loaded in the module. */
    void assertLoaded(M_KeyID lt) throws Exception {
        assertEquals(M_LogTokenState.Present, sw.getLogicalTokenState(lt));
    }

    @Test
    void initialiseWorldAndReadIt() throws Exception {
        // Builds the world directly instead of through world(), so the uninitialised state can be
        // seen before initialise runs.
        try (SecurityWorld w = new SecurityWorld(cb)) {
            assertFalse(w.isInitialised());
            Module mod = w.getModules()[0];
            assertTrue(mod.isInInitMode());
            cb.pp("acs");
            w.initialise(mod, 1, 1, false, false);
            assertTrue(w.isInitialised());
            assertTrue(w.isUsable());
            // Matches the 1-of-1 quota passed to initialise.
            assertEquals(1, w.getData().acs_k.value);
            assertEquals(ModuleServer.ESN, mod.getESN());
            assertTrue(mod.isUsable());
            assertEquals(NFKM_SlotState.Admin, mod.getSlots()[0].getSlotState());
        }
    }

    @Test
    void operatorCardSet() throws Exception {
        try (SecurityWorld w = world()) {
            CardSet cs = cardSet("ops", "one");
            assertEquals(cs, w.getCardSet("ops"));
            assertEquals(1, w.getCardSets(null).length);
            // Re-reads the slot, so its state reflects the operator card just written over the
            // administrator card.
            s.update();
            assertEquals(NFKM_SlotState.Operator, s.getSlotState());

            // A wrong passphrase makes load throw, and the callback records exactly one
            // DecryptFailed.
            cb.pp("wrong");
            assertThrows(nfkmCardAccessException.class, () -> cs.load(s));
            assertEquals(List.of("DecryptFailed"), cb.errors);
            cb.pp("one");
            cs.load(s);
            assertLoaded(cs.getLogicalTokenID(m));

            cb.pp("one", "two");
            w.changePP(s);
            cb.pp("two");
            w.checkPP(s);
            cb.pp("one");
            // Once the change is made, the old passphrase is refused.
            assertThrows(nfkmCardAccessException.class, () -> w.checkPP(s));

            // The card is wiped but the set's record remains, so the blank card is then reported
            // as IncorrectToken.
            w.eraseCard(s);
            s.update();
            assertEquals(NFKM_SlotState.Blank, s.getSlotState());
            // Drops the earlier DecryptFailed, so the list holds only the code from the next load.
            cb.errors.clear();
            assertThrows(nfkmCardAccessException.class, () -> cs.load(s));
            assertEquals(List.of("IncorrectToken"), cb.errors);
            // Erasing the set removes its record, which takes the count back to zero.
            cs.erase();
            assertEquals(0, w.getCardSets(null).length);
        }
    }

    @Test
    void twoCardSetsOnOneModule() throws Exception {
        try (SecurityWorld w = world()) {
            // KMDATA/card holds whatever card sits in the slot.
            Path card = KMDATA.resolve("card"), one = KMDATA.resolve("one");
            CardSet cs1 = cardSet("one", "one");
            // Keeps card one aside before the second set writes over the slot's card.
            Files.copy(card, one);
            CardSet cs2 = cardSet("two", "two");
            cb.pp("two");
            cs2.load(s);
            // Puts card one back in the slot, replacing card two, so that the first set can be
            // loaded next.
            Files.move(one, card, StandardCopyOption.REPLACE_EXISTING);
            cb.pp("one");
            cs1.load(s);
            // Each set keeps its own token, and another handle of a set finds the token loaded through the first.
            assertNotEquals(cs1.getLogicalTokenID(m), cs2.getLogicalTokenID(m));
            assertLoaded(cs2.getLogicalTokenID(m));
            assertEquals(cs1.getLogicalTokenID(m), w.getCardSet("one").getLogicalTokenID(m));
        }
    }

    @Test
    void softCard() throws Exception {
        try (SecurityWorld w = world()) {
            cb.pp("soft");
            // Creating the softcard uses the one passphrase queued above.
            new CreateSoftCard(cb, m, false, "mysoft").go();
            SoftCard[] cards = w.getSoftCards();
            assertEquals(1, cards.length);
            SoftCard sc = cards[0];
            assertEquals("mysoft", sc.getName());
            cb.pp("soft");
            sc.load(m, cb);
            assertLoaded(sc.getLogicalTokenID(m));

            // Old passphrase, then new.
            cb.pp("soft", "new");
            sc.changePassphrase(cb, m);
            cb.pp("soft");
            assertThrows(nfkmCardAccessException.class, () -> sc.load(m, cb));
            cb.pp("new");
            sc.load(m, cb);

            // Erasing the only softcard leaves none listed.
            sc.erase();
            assertEquals(0, w.getSoftCards().length);
        }
    }

    @Test
    void applicationKey() throws Exception {
        try (SecurityWorld w = world()) {
            // Collects the generator's properties by name, so each can be set without relying on
            // their order.
            AppKeyGenerator g = w.getAppKeyGenerator("simple");
            Map<String, AppKeyGenProperty> props = new HashMap<>();
            for (AppKeyGenProperty p : g.getProperties())
                props.put(p.getName(), p);
            assertEquals(List.of("RSA", "DES3", "Rijndael"),
                names(((PropValueMenu) props.get("type").getValue()).getOptions()));
            ((PropValueString) props.get("ident").getValue()).value = "k1";
            ((PropValueString) props.get("plainname").getValue()).value = "Key one";
            ((PropValueString) props.get("size").getValue()).value = "100";
            // check() returns one entry per invalid property. Here only size ("100") is rejected.
            InvalidPropValue[] bad = g.check();
            assertEquals(1, bad.length);
            assertEquals("size", bad[0].property.getName());
            // generate refuses while check reports problems.
            assertThrows(nfkmInvalidPropValuesException.class, () -> g.generate(m, null));

            ((PropValueString) props.get("size").getValue()).value = "1024";
            assertEquals(0, g.check().length);
            // A null card set yields a module-protected key, as the assertion below confirms.
            Key k = g.generate(m, null);
            assertEquals("k1", k.getIdent());
            assertEquals("Key one", k.getName());
            assertTrue(k.isModuleProtected());

            // listKeys filters by application name. null lists keys of every application, as the
            // final count uses.
            Key[] keys = w.listKeys("simple");
            assertEquals(1, keys.length);
            assertEquals(k, keys[0]);
            assertEquals(g.getAppDescription(), k.getAppDescription());
            // The extra information includes the plain name set above.
            assertTrue(k.getExtraInfo().contains("Key one"));
            k.erase();
            assertEquals(0, w.listKeys(null).length);
        }
    }

    static List<String> names(MenuOption[] options) {
        // Option names in menu order, so the comparison also checks the order.
        List<String> r = new ArrayList<>();
        for (MenuOption o : options)
            r.add(o.getName());
        return r;
    }

    @Test
    void generateRecordLoadAndUseKeys() throws Exception {
        try (SecurityWorld w = world()) {
            KeyGenerator kg = w.getKeyGenerator();
            // Passing null makes this key module-protected. The second key is generated after cs
            // is loaded, under that set.
            Key mod = kg.generateDES3("modkey", m, null);
            CardSet cs = cardSet("ops", "ops");
            cb.pp("ops");
            cs.load(s);
            Key ocs = kg.generateDES3("ocskey", m, cs);
            assertNotNull(mod);
            assertNotNull(ocs);
            // Both handles are closed and the set is unloaded, so the second half works from fresh
            // getKey handles and the operator key asks for its passphrase again.
            mod.close();
            ocs.close();
            cs.unLoad(m);

            Key mod2 = w.getKey(mod.getAppName(), mod.getIdent());
            assertTrue(mod2.isModuleProtected());
            // The module-protected key loads with the module alone. The card-set key loads through
            // the slot, which uses the queued "ops".
            roundTrip(mod2.load(m));
            Key ocs2 = w.getKey(ocs.getAppName(), ocs.getIdent());
            assertEquals(cs, ocs2.getCardSet());
            cb.pp("ops");
            roundTrip(ocs2.load(s));
        }
    }

    @Test
    void closingAKeyLeavesAPreloadedObjectLoaded() throws Exception {
        try (SecurityWorld w = world()) {
            Key k = w.getKeyGenerator().generateDES3("modkey", m, null);
            k.close();
            try (SecurityWorld pw = new SecurityWorld(null, cb, null, true)) {
                Module pm = pw.getModules()[0];
                Key k1 = pw.getKey(k.getAppName(), k.getIdent());
                // Loaded outside any Key, as a preloading program does, and saved as an existing object.
                M_KeyID id = ((M_Cmd_Reply_LoadBlob) pw.transact(new M_Command(M_Cmd.LoadBlob, 0,
                    new M_Cmd_Args_LoadBlob(0, pm.getID(), k1.getData().privblob))).reply).idka;
                // Records the loaded id against the key's hash, so the world sees it as an
                // existing object. update() then re-reads the world.
                pw.saveExistingObject(pm, k1.getData().hash, id);
                pw.update();
                // load returns the recorded id instead of loading the blob again.
                assertEquals(id, k1.load(pm));
                k1.close();
                // A status of OK after close shows the object is still in the module.
                assertEquals(M_Status.OK, pw.getKeyInfo(id).status);
                Key k2 = pw.getKey(k.getAppName(), k.getIdent());
                assertEquals(id, k2.getKeyID(pm));
                k2.unLoad(pm);
                // Even unLoad on a second handle leaves the existing object in place.
                assertEquals(M_Status.OK, pw.getKeyInfo(id).status);
            }
        }
    }

    @Test
    void stopReturnsWhileAChildOfTheProgramKeepsStderrOpen(@TempDir Path home) throws Exception {
        // A shell script that starts a 20-second background sleep with stdout discarded but stderr
        // inherited, prints INIT, and exits after 1 second. The background process therefore holds
        // the program's stderr open long after the program ends.
        Path adp = Files.createDirectories(home.resolve("tcl/bin")).resolve("nfkmcmdadp");
        Files.writeString(adp, "#!/bin/sh\nsleep 20 >/dev/null &\necho INIT\nsleep 1\n");
        adp.toFile().setExecutable(true);
        // Home is pointed at the temporary directory so Command runs the script. The saved value
        // is restored in finally for the tests that follow.
        String saved = nfkmUtils.nFastHome();
        nfkmUtils.Home = home.toString();
        try {
            Command c = new Command() {};
            c._go("x");
            // close must return within 5 seconds without waiting for stderr to end, which would
            // take about 20 seconds. The preemptive timeout runs close on another thread and
            // abandons it on expiry.
            assertTimeoutPreemptively(Duration.ofSeconds(5), c::close);
        } finally {
            nfkmUtils.Home = saved;
        }
    }

    /** Encrypts and decrypts with the key in the module. */
    void roundTrip(M_KeyID key) throws Exception {
        // 14 bytes, which PKCS5 padding brings to 16, two DES3 blocks of 8 bytes.
        byte[] data = "attack at dawn".getBytes(StandardCharsets.US_ASCII);
        M_CipherText c = ((M_Cmd_Reply_Encrypt) sw.transact(new M_Command(M_Cmd.Encrypt, 0, new M_Cmd_Args_Encrypt(0, key,
            M_Mech.DES3mCBCi64pPKCS5, new M_PlainText(M_PlainTextType.Bytes,
                new M_PlainTextType_Data_Bytes(new M_ByteBlock(data)))))).reply).cipher;
        // Decrypts with the mechanism returned in the ciphertext, so whatever encryption chose is
        // used for the reverse step.
        M_PlainText p = ((M_Cmd_Reply_Decrypt) sw.transact(new M_Command(M_Cmd.Decrypt, 0,
            new M_Cmd_Args_Decrypt(0, key, c.mech, c, M_PlainTextType.Bytes))).reply).plain;
        assertArrayEquals(data, ((M_PlainTextType_Data_Bytes) p.data).data.value);
    }

    @Test
    void replaceCardSetsEraseModuleAndWorld() throws Exception {
        try (SecurityWorld w = world()) {
            // The old administrator passphrase, then the new one for the replacement set.
            cb.pp("acs", "acs2");
            w.replaceAdminCardSet(s);
            cb.pp("acs2");
            // Loads only the NSO key, so exactly one id comes back.
            AdminKeys admin = w.loadAdminKeys(s, new int[] {SecurityWorld.NFKM_KNSO});
            assertEquals(1, admin.KeyIds.length);
            w.unLoadAdminKeys(admin);

            // Once erased, the module must be initialised again from the administrator card. A
            // wrong passphrase fails, and after update() the module is still in initialisation
            // mode.
            m.erase();
            assertTrue(m.isInInitMode());
            cb.pp("wrong");
            assertThrows(nfkmCardAccessException.class, () -> m.initialise());
            assertEquals(List.of("DecryptFailed"), cb.errors);
            m.update();
            assertTrue(m.isInInitMode());
            cb.pp("acs2");
            // Succeeds only with "acs2", the passphrase of the replacement set.
            m.initialise();
            assertTrue(m.isUsable());

            CardSet cs = cardSet("ops", "ops");
            cb.pp("ops");
            cs.load(s);
            Key k = w.getKeyGenerator().generateDES3("ocskey", m, cs);
            // Old and new passphrases. The replacement set keeps the name "ops" but is a different
            // set, and the key generated under the old set now belongs to it.
            cb.pp("ops", "ops2");
            cs.replaceCardSet(s);
            CardSet[] sets = w.getCardSets(null);
            assertEquals(1, sets.length);
            assertNotEquals(cs, sets[0]);
            assertEquals("ops", sets[0].getName());
            Key moved = w.getKey(k.getAppName(), k.getIdent());
            assertEquals(sets[0], moved.getCardSet());
            cb.pp("ops2");
            // Loading the moved key takes the new passphrase.
            roundTrip(moved.load(s));

            w.erase();
            assertFalse(w.isInitialised());
            assertEquals(0, w.getCardSets(null).length);
        }
    }

    @Test
    void consoleCallBackAnswersFromStandardInput() throws Exception {
        // Both streams are saved so that finally can restore them for later tests.
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        Path card = KMDATA.resolve("card"), one = KMDATA.resolve("one"), two = KMDATA.resolve("two");
        try (SecurityWorld w = world()) {
            Files.delete(card); // a blank card in place of the administrator card
            // Seven answers that the ConsoleCallBack prompts consume in order across creating and
            // loading the set. The single "wrong" must produce the "Incorrect Passphrase" message
            // checked at the end.
            System.setIn(new ByteArrayInputStream("ops\nops\nops\nops\nwrong\nops\nops\n".getBytes(StandardCharsets.US_ASCII)));
            // Reacts to the program's own prompts. "nsert" matches both "Insert" and "insert".
            System.setOut(new PrintStream(console, true, StandardCharsets.US_ASCII) {
                @Override
                public void println(String x) {
                    super.println(x);
                    // Asked for card 2: card 1 is taken out and kept; card 2 goes in if kept, else a blank card.
                    if (x.contains("nsert") && x.contains("card 2"))
                        try {
                            Files.move(card, one);
                            if (Files.exists(two))
                                Files.move(two, card);
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                }
            });
            CardSet cs = w.createCardSet(s, 2, 2, false, 0, "ops", new ConsoleCallBack());
            // After creation card 2 is in the slot. It is kept as "two" and card 1 goes back, so
            // loading starts on card 1 and the prompt for card 2 swaps the kept card in.
            Files.move(card, two); // card 2 kept, card 1 back
            Files.move(one, card);
            cs.load(s, new ConsoleCallBack());
            assertLoaded(cs.getLogicalTokenID(m));
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        // Checked after the streams are restored, on everything the prompts printed.
        assertTrue(console.toString(StandardCharsets.US_ASCII).contains("Incorrect Passphrase"));
    }
}
