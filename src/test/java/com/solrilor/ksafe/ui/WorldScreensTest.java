/*
 * Drives one KeySafe session through KeySafeHarness, from an uninitialised world through
 * initialising, reprogramming and erasing the module, then initialising again with advanced
 * options. The tests run in their Order and each relies on the world and module state the previous
 * one left, so they cannot run alone. Screens are found and clicked by localised text from
 * text(key), and dialogs are checked by title and answered through dialog(). The module is put
 * into initialisation mode by rewriting its state file directly, without KeySafe being told.
 */
package com.solrilor.ksafe.ui;

import static com.solrilor.ksafe.ui.KeySafeHarness.dialog;
import static com.solrilor.ksafe.ui.KeySafeHarness.onEdt;
import static com.solrilor.ksafe.ui.KeySafeHarness.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.km.marshall.NFKM_ModuleState;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.stream.IntStream;

import javax.swing.JTable;

/** One KeySafe, started on an uninitialised world; the jobs run in order on the world each leaves. */
@TestMethodOrder(OrderAnnotation.class)
class WorldScreensTest {

    /**
     * Shared by all the ordered tests; started once before them and closed after them.
     */
    static KeySafeHarness ks;

    @BeforeAll
    static void start() throws Exception {
        ks = KeySafeHarness.startUninitialised();
    }

    @AfterAll
    static void stop() throws Exception {
        ks.close();
    }

    @Test
    @Order(1)
    void initialiseWorld() throws Exception {
        assertFalse(ks.world().isInitialised());
        ks.moduleMenu(text("Keysafe_ModuleTree_ImportKey"));
        ks.await(MainPanelImportKeys.class);
        ks.click(text("MainPanelImportKeys_NextButton"));
        // With no world, Next leads to a table of problems. Its first cell is empty because the
        // problem belongs to no property.
        KeySafeHarness.waitFor("the form's problems", () -> onEdt(() -> KeySafeHarness.all(JTable.class, ks.screen()).stream().anyMatch(JTable::isShowing)));
        assertEquals("", onEdt(() -> KeySafeHarness.all(JTable.class, ks.screen()).get(0).getValueAt(0, 0)), "no world: a problem of no property");
        ks.click(text("ImportKeyDetailDynamicPanel_Back"));
        ks.click(text("MainPanelImportKeys_BackButton"));
        // N = 1 with K = 2 is refused, and K = 1 then takes the K equals N path in initialise().
        openInitWorld();
        ks.fill(text("MainPanelInitWorld_NDescription"), "1");
        ks.fill(text("MainPanelInitWorld_KDescription"), "2");
        ks.click(text("MainPanelInitWorld_InitializeButton"));
        KeySafeHarness.Dialog refused = dialog();
        assertEquals(text("MainPanelInitWorld_Dialog_BadKgreaterNTitle"), refused.title());
        refused.ok();
        ks.fill(text("MainPanelInitWorld_KDescription"), "1");
        initialise("acs");

        SecurityWorld w = ks.world();
        assertTrue(w.isInitialised());
        // With no advanced options, key recovery is on, passphrase recovery is off and an RTC key
        // exists.
        assertTrue(w.isRecoveryEnabled());
        assertFalse(w.isPPRecoveryEnabled());
        assertTrue(w.hasRTCKey());
        assertTrue(module().isUsable());
    }

    @Test
    @Order(2)
    void reprogramModule() throws Exception {
        ks.moduleMenu(text("Keysafe_ModuleTree_Reprogram"));
        ks.await(MainPanelModuleReprogram.class);
        // After test 1 the module is usable, so reprogramming is refused until the mode switch.
        notInInitMode(text("MainPanelModuleReprogram_ReprogramButton"), "MainPanelModuleReprogram_Dialog_BadModuleNotInitTitle");

        switchToInitMode();
        ks.click(text("MainPanelModuleReprogram_ReprogramButton"));
        // Reprogramming asks for the administrator card, then its passphrase "acs" from test 1.
        dialog("WorldCommandCallback_Dialog_InsertCardTitle").ok();
        dialog("WorldCommandCallback_Dialog_PassphraseTitle").fill("acs").ok();
        ks.finished("MainPanelModuleReprogram_Dialog_FinishedTitle");
        assertEquals(NFKM_ModuleState.Usable, module().getData().state);
        // The world was created without a share ACL, so the module has no share target.
        assertFalse(module().hasShareTarget(), "no share ACL: remote operator cards not permitted");
    }

    @Test
    @Order(3)
    void eraseModule() throws Exception {
        ks.worldMenu(text("Keysafe_ModuleTree_ManageWorld"));
        ks.await(MainPanelModules.class);
        ks.click(text("MainPanelModules_EraseButton"));
        ks.await(MainPanelModuleErase.class);
        notInInitMode(text("MainPanelModuleErase_EraseButton"), "MainPanelModuleErase_Dialog_BadModuleNotInitTitle");

        switchToInitMode();
        ks.click(text("MainPanelModuleErase_EraseButton"));
        ks.finished("MainPanelModuleErase_Dialog_FinishedTitle");
        // Erasing leaves the module in initialisation mode, without a share target.
        assertEquals(NFKM_ModuleState.InitMode, module().getData().state);
        assertFalse(module().hasShareTarget());
    }

    @Test
    @Order(4)
    void initialiseWorldWithAdvancedOptions() throws Exception {
        // A world already exists, so Initialise first shows the erase screen.
        openInitWorld();
        ks.await(MainPanelInitWorldErase.class);
        ks.click(text("MainPanelInitWorldErase_EraseButton"));
        ks.await(MainPanelInitWorld.class);
        ks.fill(text("MainPanelInitWorld_NDescription"), "1");
        ks.fill(text("MainPanelInitWorld_KDescription"), "1");
        ks.click(text("MainPanelInitWorld_AdvancedButton"));
        ks.await(MainPanelInitWorldAdvanced.class);
        String yes = text("MainPanelInitWorldAdvanced_Yes"), no = text("MainPanelInitWorldAdvanced_No");
        // Key recovery off, passphrase recovery on, RTC key off. An NVRAM threshold of 2 against
        // the one-card set is refused, and 1 is accepted.
        ks.click(text("MainPanelInitWorldAdvanced_KeyRecoveryDescription"), no);
        ks.click(text("MainPanelInitWorldAdvanced_PPRecoveryDescription"), yes);
        ks.click(text("MainPanelInitWorldAdvanced_RTCKeyDescription"), no);
        ks.fill(text("MainPanelInitWorldAdvanced_NVRAMKeyDescription"), "2");
        ks.click(text("MainPanelInitWorldAdvanced_OKButton"));
        KeySafeHarness.Dialog refused = dialog();
        assertEquals(text("MainPanelInitWorldAdvanced_Dialog_BadThresholdTitle"), refused.title());
        refused.ok();
        ks.fill(text("MainPanelInitWorldAdvanced_NVRAMKeyDescription"), "1");
        ks.click(text("MainPanelInitWorldAdvanced_OKButton"));
        ks.await(MainPanelInitWorld.class);
        initialise("acs2");

        SecurityWorld w = ks.world();
        assertTrue(w.isInitialised());
        assertFalse(w.isRecoveryEnabled());
        assertTrue(w.isPPRecoveryEnabled());
        assertFalse(w.hasRTCKey());
        assertTrue(w.hasNVRamKey());
        assertTrue(module().isUsable());
        ModuleTree tree = ks.gui().getModuleTree();
        String ppOn = text("Keysafe_ModuleTree_WorldAttributePINRecoveryLabel") + text("Keysafe_ModuleTree_TrueMap");
        // Waits until the tree shows the passphrase-recovery attribute as true, which shows the
        // tree was rebuilt for the new world.
        KeySafeHarness.waitFor("the tree of the new world", () -> onEdt(() -> IntStream.range(0, tree.getRowCount())
            .anyMatch(r -> ppOn.equals(tree.getPathForRow(r).getLastPathComponent().toString()))));
        // Each row must be at least as wide as its renderer's preferred width, which means no
        // label is cut short.
        assertTrue(onEdt(() -> IntStream.range(0, tree.getRowCount()).allMatch(r -> tree.getRowBounds(r).width >= tree.getCellRenderer()
            .getTreeCellRendererComponent(tree, tree.getPathForRow(r).getLastPathComponent(), false, tree.isExpanded(r),
                tree.getModel().isLeaf(tree.getPathForRow(r).getLastPathComponent()), r, false).getPreferredSize().width)), "tree labels in full");
    }

    /** Manage the Security World, then Initialise. */
    private static void openInitWorld() throws Exception {
        ks.worldMenu(text("Keysafe_ModuleTree_ManageWorld"));
        ks.await(MainPanelModules.class);
        ks.click(text("MainPanelModules_InitializeButton"));
    }

    /** Initialise on MainPanelInitWorld with K = N: confirm, write the admin card, set its passphrase. */
    private static void initialise(String pp) throws Exception {
        // K equals N here, so the confirm dialog comes first, then the request for a card.
        ks.click(text("MainPanelInitWorld_InitializeButton"));
        KeySafeHarness.Dialog confirm = dialog();
        assertEquals(text("MainPanelInitWorld_Dialog_ConfKEqualNTitle"), confirm.title());
        confirm.yes();
        KeySafeHarness.Dialog card = dialog();
        assertEquals(text("WorldCommandCallback_Dialog_InsertCardTitle"), card.title());
        card.ok();
        // A card left from an earlier initialisation brings an overwrite dialog before the
        // passphrase screen. A blank card goes straight to that screen.
        KeySafeHarness.waitFor("the passphrase screen or a dialog",
            () -> ks.screen() instanceof MainPanelSetPassphrase || KeySafeHarness.showingDialog() != null);
        if (KeySafeHarness.showingDialog() != null) {
            KeySafeHarness.Dialog overwrite = dialog();
            // The dialog's message is shown if the title differs.
            assertEquals(text("WorldCommandCallback_Dialog_OverwriteTitle"), overwrite.title(), overwrite.message());
            overwrite.yes();
        }
        ks.setPassphrase(pp);
        ks.finished("MainPanelInitWorld_Dialog_FinishedTitle");
    }

    /** The screen refuses a module that is not in initialisation mode. */
    private static void notInInitMode(String button, String titleKey) throws Exception {
        // Asserted first, so the refusal dialog is known to come from the module's mode.
        assertFalse(module().isInInitMode());
        ks.click(button);
        KeySafeHarness.Dialog refused = dialog();
        assertEquals(text(titleKey), refused.title());
        refused.ok();
    }


    private static Module module() throws Exception {
        // The tests use only the first module.
        return ks.world().getModules()[0];
    }

    /** The operator's mode switch: the stand-in keeps the module's state in NFAST_KMDATA/module; KeySafe is not told. */
    private static void switchToInitMode() throws Exception {
        // The file is rewritten through a sibling and an atomic move, so a reader never sees a
        // half-written file. Every property other than state is kept.
        Path f = Paths.get(System.getenv("NFAST_KMDATA"), "module"), tmp = f.resolveSibling("module.switch");
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(f)) {
            p.load(in);
        }
        p.setProperty("state", Long.toString(NFKM_ModuleState.InitMode));
        try (OutputStream out = Files.newOutputStream(tmp)) {
            p.store(out, null);
        }
        Files.move(tmp, f, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
