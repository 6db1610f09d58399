package com.solrilor.ksafe.ui;

import static com.solrilor.ksafe.ui.KeySafeHarness.dialog;
import static com.solrilor.ksafe.ui.KeySafeHarness.onEdt;
import static com.solrilor.ksafe.ui.KeySafeHarness.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.solrilor.km.nfkm.AppKeyGenProperty;
import com.solrilor.km.nfkm.AppKeyGenerator;
import com.solrilor.km.nfkm.Key;
import com.solrilor.km.nfkm.MenuOption;
import com.solrilor.km.nfkm.PropValueMenu;
import com.solrilor.km.nfkm.PropValueString;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/** One KeySafe on a world with one admin card; the key jobs run in order on the keys each leaves. */
@TestMethodOrder(OrderAnnotation.class)
class KeyScreensTest {

    static KeySafeHarness ks;

    @BeforeAll
    static void start() throws Exception {
        ks = KeySafeHarness.start();
    }

    @AfterAll
    static void stop() throws Exception {
        ks.close();
    }

    @Test
    @Order(1)
    void listKeysWithDetails() throws Exception {
        AppKeyGenerator g = ks.fixture.world.getAppKeyGenerator("simple");
        Map<String, AppKeyGenProperty> p = props(g);
        ((PropValueString) p.get("ident").getValue()).value = "listed";
        ((PropValueString) p.get("plainname").getValue()).value = "Listed key";
        ((PropValueString) p.get("size").getValue()).value = "1024";
        Key k = g.generate(ks.fixture.module, null);

        openKeyList();
        assertEquals(List.of(List.of("Listed key", "simple", text("ListKeysDynamicPanel_ModuleProtected"),
            text("ListKeysDynamicPanel_FalseMap"))), rows());

        ks.select("Listed key");
        assertEquals("listed", field("ListKeysDynamicPanel_ColHeadDetailKeyInstance"));
        assertEquals(Utilities.bin2Hex(k.getData().hash.value).toUpperCase(), field("ListKeysDynamicPanel_ColHeadDetailKeyHash"));
        assertEquals(text(k.isRecoverable() ? "ListKeysDynamicPanel_Enabled" : "ListKeysDynamicPanel_Disabled"),
            field("ListKeysDynamicPanel_ColHeadDetailRecovery"));
        assertFalse(field("ListKeysDynamicPanel_ColHeadDetailCreation").isEmpty());
        assertEquals(k.getExtraInfo(), field("ListKeysDynamicPanel_ColHeadDetailOtherInfo"));
    }

    @Test
    @Order(2)
    void generateKeyWithItsProperties() throws Exception {
        AppKeyGenerator g = ks.fixture.world.getAppKeyGenerator("simple");
        String aes = null;
        for (MenuOption o : ((PropValueMenu) props(g).get("type").getValue()).getOptions())
            if (o.getName().equals("Rijndael"))
                aes = o.getDescription();
        Map<String, String> label = labels(g);
        openKeyList();
        ks.click(text("ListKeysDynamicPanel_CreateText"));
        ks.await(MainPanelGenerateKeys.class);
        ks.click(g.getAppDescription());
        ks.click(text("MainPanelGenerateKeys_NextButton"));
        KeySafeHarness.waitFor("the key form", () -> onEdt(() -> after(label.get("ident"), JTextComponent.class)) != null);

        assertFalse(onEdt(ks.gui().getModuleTree()::isEnabled), "the tree is locked while the form shows");
        ks.fill(label.get("ident"), "gen1");
        ks.fill(label.get("plainname"), "Generated key");
        String aesKey = aes;
        onEdt(() -> {
            after(label.get("type"), JComboBox.class).setSelectedItem(aesKey);
            return null;
        });
        String next = text("GenerateKeyDetailDynamicPanel_Next");
        assertFalse(onEdt(ks.button(next)::isEnabled), "2048-bit AES key refused");
        assertEquals(label.get("size"), onEdt(() -> {
            JTable problems = KeySafeHarness.all(JTable.class, ks.screen()).get(0);
            return problems.isShowing() ? problems.getValueAt(0, 0) : null;
        }));

        ks.fill(label.get("size"), "256");
        ks.click(next);
        ks.finished("GenerateKeyDetailDynamicPanel_SuccessTitle");
        ks.await(MainPanelListKeys.class);
        assertTrue(onEdt(ks.gui().getModuleTree()::isEnabled));
        assertTrue(rows().contains(List.of("Generated key", "simple", text("ListKeysDynamicPanel_ModuleProtected"),
            text("ListKeysDynamicPanel_FalseMap"))), rows().toString());

        Key k = key("gen1");
        assertEquals("Generated key", k.getName());
        assertTrue(k.isModuleProtected());
        assertEquals(256, k.getKeySizeEx(k.load(ks.world().getModules()[0])).value);
    }

    @Test
    @Order(3)
    void importKey(@TempDir Path dir) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(1024);
        KeyPair kp = kpg.generateKeyPair();
        Path pem = dir.resolve("key.pem");
        Files.writeString(pem, "-----BEGIN PRIVATE KEY-----\n"
            + Base64.getMimeEncoder().encodeToString(kp.getPrivate().getEncoded()) + "\n-----END PRIVATE KEY-----\n");

        AppKeyGenerator g = ks.fixture.world.getAppKeyImporter("simple");
        Map<String, String> label = labels(g);
        openKeyList();
        ks.click(text("ListKeysDynamicPanel_ImportText"));
        ks.await(MainPanelImportKeys.class);
        ks.click(g.getAppDescription());
        ks.click(text("MainPanelImportKeys_NextButton"));
        KeySafeHarness.waitFor("the key form", () -> onEdt(() -> after(label.get("ident"), JTextComponent.class)) != null);
        ks.fill(label.get("ident"), "imp1");
        ks.fill(label.get("plainname"), "Imported key");
        ks.fill(label.get("pemreadfile"), pem.toString());
        ks.click(text("ImportKeyDetailDynamicPanel_Next"));
        ks.finished("ImportKeyDetailDynamicPanel_SuccessTitle");
        ks.await(MainPanelListKeys.class);
        assertTrue(rows().contains(List.of("Imported key", "simple", text("ListKeysDynamicPanel_ModuleProtected"),
            text("ListKeysDynamicPanel_FalseMap"))), rows().toString());

        Key k = key("imp1");
        assertEquals("Imported key", k.getName());
        assertEquals(1024, k.getKeySizeEx(k.loadPublic(ks.world().getModules()[0])).value, "the key of the file");
    }

    @Test
    @Order(4)
    void discardKey() throws Exception {
        openKeyList();
        int before = rows().size();
        ks.select("Imported key");
        String discard = text("ListKeysDynamicPanel_DiscardText");
        ks.click(discard);
        KeySafeHarness.Dialog confirm = dialog();
        assertEquals(text("ListKeysDynamicPanel_Dialog_ConfDiscardKeyTitle"), confirm.title());
        confirm.no();
        assertEquals(before, rows().size());
        assertNotNull(key("imp1"));

        ks.click(discard);
        dialog().yes();
        List<List<Object>> rows = rows();
        assertEquals(before - 1, rows.size());
        assertFalse(rows.toString().contains("Imported key"), rows.toString());
        for (Key k : ks.world().listKeys(null))
            assertFalse(k.getIdent().equals("imp1"), "imp1 erased");
        assertEquals(before - 1, ks.world().listKeys(null).length);
    }

    /** Manage keys, from the world's menu. */
    private static void openKeyList() throws Exception {
        ks.worldMenu(text("Keysafe_ModuleTree_ManageKeys"));
        ks.await(MainPanelListKeys.class);
        ks.settle();
    }


    /** The properties of a key type by name. */
    private static Map<String, AppKeyGenProperty> props(AppKeyGenerator g) throws Exception {
        Map<String, AppKeyGenProperty> m = new HashMap<>();
        for (AppKeyGenProperty p : g.getProperties())
            m.put(p.getName(), p);
        return m;
    }

    /** The form's label of each property of a key type. */
    private static Map<String, String> labels(AppKeyGenerator g) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (AppKeyGenProperty p : g.getProperties())
            m.put(p.getName(), p.getDescription() + " : ");
        g.cancel();
        return m;
    }

    /** The key of the world with this identifier. */
    private static Key key(String ident) throws Exception {
        for (Key k : ks.world().listKeys("simple"))
            if (k.getIdent().equals(ident))
                return k;
        return fail("no key " + ident);
    }

    /** The rows of the key list shown. */
    private static List<List<Object>> rows() throws Exception {
        return onEdt(() -> {
            JTable t = KeySafeHarness.all(JTable.class, ks.screen()).get(0);
            List<List<Object>> r = new ArrayList<>();
            for (int i = 0; i < t.getRowCount(); i++) {
                List<Object> row = new ArrayList<>();
                for (int c = 0; c < t.getColumnCount(); c++)
                    row.add(t.getValueAt(i, c));
                r.add(row);
            }
            return r;
        });
    }


    /** The text of the detail field after the label with this bundle key. */
    private static String field(String labelKey) throws Exception {
        return onEdt(() -> after(text(labelKey), JTextComponent.class).getText());
    }

    /** In the screen shown, the first showing component of the type after the label with this text. */
    private static <T extends Component> T after(String label, Class<T> type) throws Exception {
        boolean seen = false;
        for (Component c : KeySafeHarness.all(Component.class, ks.screen())) {
            if (c instanceof JLabel && label.equals(((JLabel) c).getText()))
                seen = true;
            else if (seen && type.isInstance(c) && c.isShowing())
                return type.cast(c);
        }
        return null;
    }
}
