package com.solrilor.ksafe.ui;

import static com.solrilor.ksafe.ui.KeySafeHarness.all;
import static com.solrilor.ksafe.ui.KeySafeHarness.dialog;
import static com.solrilor.ksafe.ui.KeySafeHarness.onEdt;
import static com.solrilor.ksafe.ui.KeySafeHarness.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.km.nfkm.SWInitialiseParams;
import com.solrilor.km.nfkm.SoftCard;
import stubs.WorldFixture;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.List;

import javax.swing.text.JTextComponent;

/** The softcard jobs of the softcard list (Manage softcards), in order on one world with passphrase recovery. */
@TestMethodOrder(OrderAnnotation.class)
class SoftCardScreensTest {

    /**
     * The tests run in order on one world and one softcard named "sc"; each test starts where the
     * previous one left off.
     */
    static KeySafeHarness ks;
    static WorldFixture f;

    @BeforeAll
    static void start() throws Exception {
        ks = KeySafeHarness.start();
        f = ks.fixture;
        // The world is erased first, so the softcard list starts empty and the zero and one length
        // checks hold.
        f.world.erase();
        SWInitialiseParams p = new SWInitialiseParams();
        // Passphrase recovery has to be on at initialisation, or the recover path in
        // changeAndRecoverPassphrase has nothing to use.
        p.allowPPRecovery(true);
        // Queues "acs" for the initialise call; the recovery step types the same passphrase for
        // the administrator card.
        f.answers.pp("acs");
        f.world.initialise(f.module, p);
        ks.world();
    }

    @AfterAll
    static void stop() throws Exception {
        ks.close();
    }

    @Test
    @Order(1)
    void listAndCreateSoftCard() throws Exception {
        ks.worldMenu(text("Keysafe_ModuleTree_ManageSoftCards"));
        ks.await(MainPanelListSoftCards.class);
        assertEquals(List.of(), ks.names());
        ks.click(text("MainPanelSoftCards_CreateButton"));
        ks.await(MainPanelInitSoftCard.class);
        ks.click(text("MainPanelInitSoftCard_CreateButton"));
        // An empty name is refused with a dialog, and no softcard is created.
        dialog("MainPanelInitSoftCard_Dialog_BadNameTitle").ok();
        assertEquals(0, f.world.getSoftCards().length);

        ks.fill(text("MainPanelInitSoftCard_NameDescription"), "sc");
        ks.click(text("MainPanelInitSoftCard_CreateButton"));
        newPassphrase("sc1");
        ks.finished("MainPanelInitSoftCard_Dialog_FinishedTitle");

        ks.await(MainPanelListSoftCards.class);
        assertEquals(List.of("sc"), ks.names());
        SoftCard[] sc = f.world.getSoftCards();
        assertEquals(1, sc.length);
        assertEquals("sc", sc[0].getName());
        // A softcard created on a world with passphrase recovery carries the recovery flag.
        assertTrue(sc[0].getPINRecoveryRequiredFlag());
        opens("sc1");
    }

    @Test
    @Order(2)
    void changeAndRecoverPassphrase() throws Exception {
        // This needs "sc" from test 1 to open with "sc1"; it leaves the passphrase as "sc3".
        openChangePassphrase();
        ks.click(text("ChangeSoftCardPassphraseDynamicPanel_ChangeButton"));
        dialog("SoftCardCommandCallback_Dialog_PassphraseTitle").fill("sc1").ok();
        newPassphrase("sc2");
        ks.finished("ChangeSoftCardPassphraseDynamicPanel_Dialog_FinishedTitle");
        ks.await(MainPanelListSoftCards.class);
        opens("sc2");

        // Recovery, with the administrator card in the slot.
        openChangePassphrase();
        ks.click(text("ChangeSoftCardPassphraseDynamicPanel_RecoverButton"));
        KeySafeHarness.Dialog card = dialog("WorldCommandCallback_Dialog_InsertCardTitle");
        // The insert-card prompt must name the administrator card type.
        assertTrue(card.message().contains(text("WorldCommandCallback_CardType_admin")), card.message());
        card.ok();
        dialog("WorldCommandCallback_Dialog_PassphraseTitle").fill("acs").ok();
        newPassphrase("sc3");
        ks.finished("RecoverSoftCardPassphraseDynamicPanel_Dialog_FinishedTitle");
        ks.await(MainPanelListSoftCards.class);
        opens("sc3");
    }

    @Test
    @Order(3)
    void removeSoftCard() throws Exception {
        // This runs last and removes the only softcard, so the list and the world end empty.
        ks.await(MainPanelListSoftCards.class);
        ks.select("sc");
        ks.click(text("ListSoftCardsDynamicPanel_RemoveButton"));
        dialog("ListSoftCardsDynamicPanel_Dialog_ConfEraseSoftCardsTitle").yes();
        ks.finished("ListSoftCardsDynamicPanel_Dialog_FinishedTitle");
        assertEquals(List.of(), ks.names());
        assertEquals(0, f.world.getSoftCards().length);
    }

    // ---------------------------------------------------------------- helpers

    /** Change Passphrase on the softcard list, then the softcard chosen. */
    private static void openChangePassphrase() throws Exception {
        ks.click(text("MainPanelSoftCards_ChangePassphraseButton"));
        ks.await(MainPanelChangeSoftCardPassphrase.class);
        ks.select("sc");
    }

    /** Types the new softcard passphrase in both fields of its dialog. */
    private static void newPassphrase(String pp) throws Exception {
        KeySafeHarness.Dialog d = dialog("SoftCardCommandCallback_Dialog_NewPassphraseTitle");
        // Swing components are set on the event dispatch thread; every text field gets the same
        // text, so the passphrase and its confirmation match.
        onEdt(() -> {
            for (JTextComponent t : all(JTextComponent.class, d.dialog))
                t.setText(pp);
            return null;
        });
        d.ok();
    }



    /** The softcard loads with this passphrase (km.nfkm). */
    private static void opens(String pp) throws Exception {
        // Index 0 works because the tests never keep more than one softcard.
        SoftCard sc = f.world.getSoftCards()[0];
        f.answers.pp(pp);
        sc.load(f.module, f.answers);
        sc.unLoad(f.module);
        // The load must use up the queued passphrase; an entry left over means no passphrase was
        // asked for.
        assertTrue(f.answers.passphrases.isEmpty());
    }
}
