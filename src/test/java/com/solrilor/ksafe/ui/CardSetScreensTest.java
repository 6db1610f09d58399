/*
 * Drives KeySafe's card set screens through KeySafeHarness, one user job per test, in a fixed
 * order. Each test starts from the screen and the world that the test before it left. After each
 * job the result is checked directly against the world and the slot through the fixture. Card
 * files are copied out of the slot (keep) and copied back in (insert) wherever a user would swap
 * cards. Passphrases move through the run: ops → ops2 → ops3 → ops4 for the operator card, and acs
 * → acs2, then acs3 after the strict reinitialisation.
 */
package com.solrilor.ksafe.ui;

import static com.solrilor.ksafe.ui.KeySafeHarness.all;
import static com.solrilor.ksafe.ui.KeySafeHarness.dialog;
import static com.solrilor.ksafe.ui.KeySafeHarness.onEdt;
import static com.solrilor.ksafe.ui.KeySafeHarness.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.km.marshall.NFKM_CardSet;
import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.SWInitialiseParams;
import stubs.WorldFixture;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

/**
 * The card set jobs of the card set list (Manage card sets), in order on one world with key and
 * passphrase recovery. Slot 0 holds one card: the tests keep copies of the card file of the stand-in
 * and put them in the slot where the user would swap cards.
 */
@TestMethodOrder(OrderAnnotation.class)
class CardSetScreensTest {

    static KeySafeHarness ks;
    /**
     * Gives direct access to the world, the module, slot 0 and the queue of passphrase answers.
     */
    static WorldFixture f;
    @TempDir
    static Path cards;

    @BeforeAll
    static void start() throws Exception {
        ks = KeySafeHarness.start();
        f = ks.fixture;
        // Starts from a known world: not strict, with passphrase recovery, and an administrator
        // card with passphrase "acs".
        initialise(false, "acs");
        // The first test overwrites the administrator card, so a copy is kept for the jobs that
        // ask for it later.
        keep("acs");
    }

    @AfterAll
    static void stop() throws Exception {
        // Only disposes of the main window.
        ks.close();
    }

    @Test
    @Order(1)
    void listAndCreateCardSet() throws Exception {
        ks.worldMenu(text("Keysafe_ModuleTree_ManageCards"));
        ks.await(MainPanelListOCS.class);
        // The new world has no operator card sets yet.
        assertEquals(List.of(), ks.names());
        ks.click(text("MainPanelCards_CreateOCSButton"));
        ks.await(MainPanelInitOCS.class);
        ks.fill(text("MainPanelInitOCS_NameDescription"), "ops");
        ks.fill(text("MainPanelInitOCS_NDescription"), "1");
        // K equal to N is what brings up the confirmation dialog answered next.
        ks.fill(text("MainPanelInitOCS_KDescription"), "1");
        ks.click(text("MainPanelInitOCS_CreateButton"));
        dialog("MainPanelInitOCS_Dialog_ConfKEqualNTitle").yes();
        // The dialogs come in this order: insert a card, overwrite (the slot holds the
        // administrator card), then name the card. Each dialog() call waits for the newest dialog
        // and checks its title.
        dialog("WorldCommandCallback_Dialog_InsertCardTitle").ok();
        dialog("WorldCommandCallback_Dialog_OverwriteTitle").yes();
        dialog("WorldCommandCallback_Dialog_CardNameTitle").fill("ops card").ok();
        ks.setPassphrase("ops");
        ks.finished("MainPanelInitOCS_Dialog_FinishedTitle");

        ks.await(MainPanelListOCS.class);
        assertEquals(List.of("ops"), ks.names());
        CardSet cs = f.world.getCardSet("ops");
        assertEquals(1, cs.getData().k.value);
        assertEquals(1, cs.getData().n.value);
        // Tests one bit of the flags mask. It must be clear because no share ACL was given.
        assertEquals(0, cs.getData().flags & NFKM_CardSet.flags_RemoteEnabled, "not remote without a share ACL");
        // The operator card has replaced the administrator card in the slot.
        assertSlot(NFKM_SlotState.Operator);
        // Checks the passphrase on the world itself, not through the screens.
        opens("ops");
    }

    @Test
    @Order(2)
    void examineCardChangesAndRecoversItsPassphrase() throws Exception {
        ks.click(text("MainPanelCards_ExamineButton"));
        // The label is built from the bundle text with "1" and "ops" filled in.
        shows(MessageFormat.format(text("ExamineCardDynamicPanel_SlotOperatorRecoverable"), "1", "ops"));
        ks.click(text("ExamineCardDynamicPanel_ChangePassphraseButton"));
        // Changing the passphrase first asks for the current one.
        dialog("WorldCommandCallback_Dialog_PassphraseTitle").fill("ops").ok();
        ks.setPassphrase("ops2");
        ks.finished("ExamineCardDynamicPanel_Dialog_ChangeFinishedTitle");
        opens("ops2");

        // Recovery: the administrator card, then the operator card back in the slot.
        shows(MessageFormat.format(text("ExamineCardDynamicPanel_SlotOperatorRecoverable"), "1", "ops"));
        // Recovery needs the administrator card in the slot and then the operator card again, so
        // the operator card (passphrase ops2) is copied first.
        keep("ops");
        ks.click(text("ExamineCardDynamicPanel_RecoverButton"));
        insertCard("WorldCommandCallback_CardType_admin", "acs");
        dialog("WorldCommandCallback_Dialog_PassphraseTitle").fill("acs").ok();
        // No passphrase is asked for the operator card here: recovery goes straight on to setting
        // the new one.
        insertCard("WorldCommandCallback_CardType_oper", "ops");
        ks.setPassphrase("ops3");
        ks.finished("ExamineCardDynamicPanel_Dialog_RecoverFinishedTitle");
        opens("ops3");
        ks.await(ExamineCardDynamicPanel.class);
        // Goes back to the list, where the next test begins.
        ks.click(text("ExamineCardDynamicPanel_BackButton"));
        ks.await(MainPanelListOCS.class);
    }

    @Test
    @Order(3)
    void replaceOperatorCardSet() throws Exception {
        // Kept so the test can show that the replacement has a new ID under the same name.
        byte[] before = f.world.getCardSet("ops").getID().value;
        ks.click(text("MainPanelCards_ReplaceOCSButton"));
        ks.await(MainPanelReplaceOCS.class);
        ks.select("ops");
        ks.click(text("ReplaceOCSDynamicPanel_ReplaceButton"));
        // The first prompt is for a card of the old set, which must be opened with ops3. The
        // second prompt is for the card of the new set.
        dialog("WorldCommandCallback_Dialog_InsertCardTitle").ok();
        dialog("WorldCommandCallback_Dialog_PassphraseTitle").fill("ops3").ok();
        dialog("WorldCommandCallback_Dialog_InsertCardTitle").ok();
        dialog("WorldCommandCallback_Dialog_OverwriteTitle").yes();
        dialog("WorldCommandCallback_Dialog_CardNameTitle").fill("ops card").ok();
        ks.setPassphrase("ops4");
        ks.finished("MainPanelReplaceOCS_Dialog_FinishedTitle");

        ks.await(MainPanelListOCS.class);
        assertEquals(List.of("ops"), ks.names());
        CardSet cs = f.world.getCardSet("ops");
        assertFalse(Arrays.equals(before, cs.getID().value), "a new card set");
        // Queues the new passphrase; loading the card set from the slot must take it, leaving the
        // queue empty.
        f.answers.pp("ops4");
        cs.load(f.slot);
        assertTrue(f.answers.passphrases.isEmpty());
    }

    @Test
    @Order(4)
    void removeOperatorCardSet() throws Exception {
        // Made directly in the world, not through the screens. Its card now sits in the slot,
        // which the refusal below depends on.
        f.cardSet("spare", "spare");
        ks.worldMenu(text("Keysafe_ModuleTree_ManageCards"));
        // The list is reread after the menu is chosen, so the test polls until both sets show.
        KeySafeHarness.waitFor("the new card set listed", () -> ks.names().size() == 2);

        // A set whose card is in a slot is not removed.
        ks.select("spare");
        ks.click(text("ListOCSDynamicPanel_RemoveButton"));
        dialog("ListOCSDynamicPanel_Dialog_ConfEraseOCSTitle").yes();
        dialog("ListOCSDynamicPanel_Dialog_CardInSlotTitle").ok();
        // Waits for the worker to finish before the world is read.
        ks.settle();
        assertEquals(2, f.world.getCardSets(null).length);

        // The ops card is no longer in the slot, so this removal goes ahead.
        ks.select("ops");
        ks.click(text("ListOCSDynamicPanel_RemoveButton"));
        dialog("ListOCSDynamicPanel_Dialog_ConfEraseOCSTitle").yes();
        ks.finished("ListOCSDynamicPanel_Dialog_FinishedTitle");
        assertEquals(List.of("spare"), ks.names());
        CardSet[] left = f.world.getCardSets(null);
        assertEquals(1, left.length);
        assertEquals("spare", left[0].getName());
    }

    @Test
    @Order(5)
    void examineCardErasesIt() throws Exception {
        ks.click(text("MainPanelCards_ExamineButton"));
        shows(MessageFormat.format(text("ExamineCardDynamicPanel_SlotOperatorRecoverable"), "1", "spare"));
        ks.click(text("ExamineCardDynamicPanel_EraseButton"));
        dialog("ExamineCardDynamicPanel_Dialog_EraseConfirmTitle").yes();
        ks.finished("ExamineCardDynamicPanel_Dialog_EraseFinishedTitle");
        shows(text("ExamineCardDynamicPanel_SlotBlank"));
        // Erasing left the slot blank.
        assertSlot(NFKM_SlotState.Blank);
        ks.click(text("ExamineCardDynamicPanel_BackButton"));
        ks.await(MainPanelListOCS.class);
    }

    @Test
    @Order(6)
    void replaceAdministratorCardSet() throws Exception {
        ks.click(text("MainPanelCards_ReplaceACSButton"));
        ks.await(MainPanelReplaceACS.class);
        ks.click(text("MainPanelReplaceACS_InitButton"));
        // The "acs" copy kept at the start, still the card of the current administrator set.
        insertCard("WorldCommandCallback_CardType_admin", "acs");
        dialog("WorldCommandCallback_Dialog_PassphraseTitle").fill("acs").ok();
        // This prompt is for the card that will hold the new administrator set. The slot still
        // holds the old card, hence the overwrite.
        dialog("WorldCommandCallback_Dialog_InsertCardTitle").ok();
        dialog("WorldCommandCallback_Dialog_OverwriteTitle").yes();
        ks.setPassphrase("acs2");
        ks.finished("MainPanelReplaceACS_Dialog_FinishedTitle");
        ks.await(MainPanelListOCS.class);

        assertSlot(NFKM_SlotState.Admin);
        opens("acs2");
        insert("acs");
        // The old "acs" card no longer belongs to the replaced set, so the slot reports it as
        // unidentified.
        assertSlot(NFKM_SlotState.Unidentified);
    }

    /** Erasing a card of no world (the first administrator card) in a strict world loads the FIPS authorisation first. */
    @Test
    @Order(7)
    void examineCardLoadsFipsAuthorisationInAStrictWorld() throws Exception {
        // Replaces the world with a strict one whose administrator card has passphrase acs3.
        initialise(true, "acs3");
        keep("acs3");
        // The old "acs" card belongs to no world now.
        insert("acs");
        assertTrue(ks.world().isStrictFips140());

        ks.click(text("MainPanelCards_ExamineButton"));
        shows(text("ExamineCardDynamicPanel_SlotUnidentified"));
        ks.click(text("ExamineCardDynamicPanel_EraseButton"));
        dialog("ExamineCardDynamicPanel_Dialog_EraseConfirmTitle").yes();
        // Authorisation asks for a card of the fips type, which is answered with the new acs3
        // card.
        insertCard("WorldCommandCallback_CardType_fips", "acs3");
        dialog("WorldCommandCallback_Dialog_PassphraseTitle").fill("acs3").ok();
        // The first erase attempt ends by loading the authorisation, not with the erase dialog.
        ks.finished("ExamineCardDynamicPanel_Dialog_FIPSLoadFinishedTitle");
        assertNotNull(ks.world().getFipsLT(ks.world().getModules()[0]));
        // The acs3 card used for authorisation is still in the slot.
        assertSlot(NFKM_SlotState.Admin);

        // With the authorisation loaded, the foreign card is erased at once.
        insert("acs");
        ks.await(ExamineCardDynamicPanel.class);
        ks.click(text("ExamineCardDynamicPanel_BackButton"));
        ks.await(MainPanelListOCS.class);
        ks.click(text("MainPanelCards_ExamineButton"));
        shows(text("ExamineCardDynamicPanel_SlotUnidentified"));
        ks.click(text("ExamineCardDynamicPanel_EraseButton"));
        dialog("ExamineCardDynamicPanel_Dialog_EraseConfirmTitle").yes();
        // This time the erase asks for no card and finishes directly.
        ks.finished("ExamineCardDynamicPanel_Dialog_EraseFinishedTitle");
        assertSlot(NFKM_SlotState.Blank);
    }

    // ---------------------------------------------------------------- helpers

    /** Makes the world again through km.nfkm: one administrator card, key and passphrase recovery. */
    private static void initialise(boolean strict, String pp) throws Exception {
        // Clears the old world so initialise starts on an empty one.
        f.world.erase();
        SWInitialiseParams p = new SWInitialiseParams();
        p.allowPPRecovery(true);
        p.setFips(strict);
        // Queued before initialise so that its passphrase request is answered.
        f.answers.pp(pp);
        f.world.initialise(f.module, p);
        // The returned world is ignored. The call is for KeySafe to update its own world to the
        // new one.
        ks.world();
    }

    private static Path slotCard() {
        // The slot's card is the file named "card" in the NFAST_KMDATA directory.
        return Paths.get(System.getenv("NFAST_KMDATA"), "card");
    }

    /** Keeps a copy of the card in the slot. */
    private static void keep(String name) throws Exception {
        // Replaces any earlier copy kept under the same name.
        Files.copy(slotCard(), cards.resolve(name), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Puts the kept card in the slot. */
    private static void insert(String name) throws Exception {
        // The copy is written next to the card file and then moved over it in one atomic step.
        // This way the examine screen's timed read never sees a half-written card.
        Path tmp = slotCard().resolveSibling("card.swap");
        Files.copy(cards.resolve(name), tmp, StandardCopyOption.REPLACE_EXISTING);
        Files.move(tmp, slotCard(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** Answers "Insert a Card" for a card of this type with the kept card. */
    private static void insertCard(String typeKey, String card) throws Exception {
        // The card is swapped only once the prompt is showing, and OK is pressed only after the
        // swap.
        KeySafeHarness.Dialog d = dialog("WorldCommandCallback_Dialog_InsertCardTitle");
        // The dialog's message doubles as the failure text.
        assertTrue(d.message().contains(text(typeKey)), d.message());
        insert(card);
        d.ok();
    }



    /** The card in the slot takes this passphrase (km.nfkm). */
    private static void opens(String pp) throws Exception {
        f.answers.pp(pp);
        // checkPP must take the queued answer; an empty queue afterwards shows it did.
        f.world.checkPP(f.slot);
        assertTrue(f.answers.passphrases.isEmpty());
    }

    private static void assertSlot(int state) throws Exception {
        // Rereads the slot before comparing. Both sides go through toString so a failure names the
        // states.
        f.slot.update();
        assertEquals(NFKM_SlotState.toString(state), NFKM_SlotState.toString(f.slot.getSlotState()));
    }

    /** Waits until the screen shows a label with this text (the examine screen reads the slot on a timer). */
    private static void shows(String label) throws Exception {
        // The labels are read on the event thread. isShowing leaves out labels that belong to the
        // screen but are not on show.
        KeySafeHarness.waitFor("\"" + label + "\"", () -> onEdt(() -> {
            for (JLabel l : all(JLabel.class, ks.screen()))
                if (label.equals(l.getText()) && l.isShowing())
                    return true;
            return false;
        }));
    }
}
