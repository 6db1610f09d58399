package com.solrilor.ksafe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.nfkmUtils;
import stubs.ModuleServerFixture;
import stubs.WorldFixture;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

/**
 * KeySafe started as Keysafe.main starts it, against the stand-ins, and driven as its user drives it:
 * tree menus, the buttons and fields of the screen shown, and the dialogs. One per test class (KeySafe
 * keeps its world and window in statics; surefire gives each class a fresh JVM).
 */
final class KeySafeHarness implements AutoCloseable {

    static final long TIMEOUT_MS = 120_000;

    /** The world made by the stand-ins' fixture; null when KeySafe was started on an uninitialised world. */
    final WorldFixture fixture;
    /** NFAST_USER_LOGDIR of this KeySafe (the build folder): keysafe.log is there. */
    final Path logDir;
    private final long logStart;

    private KeySafeHarness(WorldFixture fixture) throws Exception {
        this.fixture = fixture;
        logDir = Paths.get(nfkmUtils.nFastLog());
        Path log = logDir.resolve("keysafe.log");
        logStart = Files.exists(log) ? Files.size(log) : 0;
        Keysafe.main(new String[0]);
        waitFor("the main window", () -> gui() != null && gui().isShowing());
    }

    /** Both stand-ins with an initialised world (stubs.WorldFixture: one admin card, passphrase "acs"), then KeySafe. */
    static KeySafeHarness start() throws Exception {
        return new KeySafeHarness(WorldFixture.start());
    }

    /** The module server alone on the environment's port with an emptied NFAST_KMDATA (no world), then KeySafe. */
    static KeySafeHarness startUninitialised() throws Exception {
        Path kmdata = Paths.get(System.getenv("NFAST_KMDATA"));
        Files.createDirectories(kmdata);
        try (Stream<Path> files = Files.list(kmdata)) {
            for (Path f : (Iterable<Path>) files::iterator)
                Files.delete(f);
        }
        System.setProperty("NFAST_USER_LOGDIR", kmdata.getParent().toString());
        ModuleServerFixture.start(Integer.parseInt(System.getenv("NFAST_SERVER_PORT")));
        return new KeySafeHarness(null);
    }

    /** A text of KeySafe's message bundle (en_US, as KeySafe starts with no arguments). */
    static String text(String key) {
        return ResourceBundle.getBundle("com/solrilor/ksafe/resources/i18n", new Locale("en", "US")).getString(key);
    }

    /** What KeySafe has written to keysafe.log since this harness started it. */
    String log() throws Exception {
        String all = Files.readString(logDir.resolve("keysafe.log"), StandardCharsets.ISO_8859_1);
        return all.substring((int) Math.min(logStart, all.length()));
    }

    KeySafeInterface gui() {
        return Keysafe.getGUI();
    }

    /** KeySafe's own world, updated. */
    SecurityWorld world() throws Exception {
        return Keysafe.getWorld();
    }

    // ---------------------------------------------------------------- the tree

    /** Right-clicks the world node of the tree and chooses the menu item. */
    void worldMenu(String item) throws Exception {
        menu(n -> n.isWorld(), item);
    }

    /** Right-clicks the (first) module node of the tree and chooses the menu item. */
    void moduleMenu(String item) throws Exception {
        menu(n -> n.isModule(), item);
    }

    private void menu(Predicate<ModuleTreeNode> node, String item) throws Exception {
        JMenuItem mi = onEdt(() -> {
            ModuleTree tree = gui().getModuleTree();
            for (int row = 0; row < tree.getRowCount(); row++) {
                Object o = tree.getPathForRow(row).getLastPathComponent();
                if (o instanceof ModuleTreeNode && node.test((ModuleTreeNode) o)) {
                    Rectangle r = tree.getRowBounds(row);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, r.x + r.width / 2, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3));
                    for (JPopupMenu p : all(JPopupMenu.class, Window.getWindows()))
                        if (p.isVisible())
                            for (JMenuItem m : all(JMenuItem.class, p))
                                if (m.getText().equals(item))
                                    return m;
                    return null;
                }
            }
            return null;
        });
        if (mi == null)
            fail("no tree menu item \"" + item + "\"");
        assertTrue(onEdt(mi::isEnabled), "tree menu item \"" + item + "\" is disabled");
        later(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            mi.doClick(0);
        });
    }

    // ---------------------------------------------------------------- the screen shown

    /** The screen shown in the content area; null in the home state. */
    ParentPanel screen() throws Exception {
        return onEdt(() -> {
            Component c = all(JSplitPane.class, gui().getContentPane()).get(0).getRightComponent();
            Component shown = ((Container) c).getComponentCount() == 0 ? null : ((Container) c).getComponent(0);
            return shown instanceof ParentPanel ? (ParentPanel) shown : null;
        });
    }

    /** Waits until a screen of this class is shown, and returns it. */
    <T extends ParentPanel> T await(Class<T> screen) throws Exception {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(screen()));
        return screen.cast(screen());
    }

    /** The only showing button of the screen shown with this text. */
    AbstractButton button(String text) throws Exception {
        return button(null, text);
    }

    /** Presses the only showing button of the screen shown with this text. */
    void click(String text) throws Exception {
        click(null, text);
    }

    /** Presses the first button with this text after the label with this text (e.g. a Yes of one option). */
    void click(String label, String text) throws Exception {
        AbstractButton b = button(label, text);
        assertTrue(onEdt(b::isEnabled), "button \"" + text + "\" is disabled");
        later(() -> b.doClick(0));
    }

    /** Types the value into the first text field after the label with this text. */
    void fill(String label, String value) throws Exception {
        JTextComponent f = onEdt(() -> after(label, JTextComponent.class, x -> true));
        if (f == null)
            fail("no text field after \"" + label + "\"");
        onEdt(() -> {
            f.setText(value);
            return null;
        });
    }

    private AbstractButton button(String label, String text) throws Exception {
        AbstractButton b = onEdt(() -> {
            Predicate<AbstractButton> p = x -> text.equals(x.getText());
            if (label != null)
                return after(label, AbstractButton.class, p);
            List<AbstractButton> found = new ArrayList<>();
            for (AbstractButton x : all(AbstractButton.class, screen()))
                if (x.isShowing() && p.test(x))
                    found.add(x);
            return found.size() == 1 ? found.get(0) : null;
        });
        if (b == null)
            fail("no single button \"" + text + "\"" + (label == null ? "" : " after \"" + label + "\"") + " on " + screen());
        return b;
    }

    /** In the screen shown, the first showing component of the type after the label. */
    private <T extends Component> T after(String label, Class<T> type, Predicate<T> p) throws Exception {
        boolean seen = false;
        for (Component c : all(Component.class, screen())) {
            if (c instanceof JLabel && label.equals(((JLabel) c).getText()))
                seen = true;
            else if (seen && type.isInstance(c) && c.isShowing() && p.test(type.cast(c)))
                return type.cast(c);
        }
        return null;
    }

    /** Sets a new card passphrase on the passphrase screen (MainPanelSetPassphrase) when it shows. */
    void setPassphrase(String pp) throws Exception {
        await(MainPanelSetPassphrase.class);
        fill(text("MainPanelSetPassphrase_PassphrasePrompt1"), pp);
        fill(text("MainPanelSetPassphrase_PassphrasePrompt2"), pp);
        click(text("MainPanelSetPassphrase_OKButton"));
    }

    /** Waits until no worker holds the hourglass and the event queue is empty. */
    void settle() throws Exception {
        waitFor("the hourglass to clear", () -> !gui().getGlassPane().isVisible());
        onEdt(() -> null);
    }

    // ---------------------------------------------------------------- dialogs

    /** A showing JOptionPane dialog. */
    static final class Dialog {
        final JDialog dialog;
        final JOptionPane pane;

        Dialog(JDialog dialog) {
            this.dialog = dialog;
            this.pane = all(JOptionPane.class, dialog).get(0);
        }

        String title() {
            return dialog.getTitle();
        }

        /** The message: its strings, joined by newlines. */
        String message() throws Exception {
            return onEdt(() -> {
                Object m = pane.getMessage();
                StringBuilder sb = new StringBuilder();
                for (Object o : m instanceof Object[] ? (Object[]) m : new Object[] {m})
                    if (o instanceof String)
                        sb.append(sb.length() == 0 ? "" : "\n").append(o);
                return sb.toString();
            });
        }

        /** Types into the dialog's text or passphrase field. */
        Dialog fill(String value) throws Exception {
            onEdt(() -> {
                all(JTextComponent.class, dialog).get(0).setText(value);
                return null;
            });
            return this;
        }

        void ok() throws Exception {
            press(UIManager.getString("OptionPane.okButtonText"));
        }

        void cancel() throws Exception {
            press(UIManager.getString("OptionPane.cancelButtonText"));
        }

        void yes() throws Exception {
            press(UIManager.getString("OptionPane.yesButtonText"));
        }

        void no() throws Exception {
            press(UIManager.getString("OptionPane.noButtonText"));
        }

        /** Presses the dialog's button with this text. */
        void press(String text) throws Exception {
            AbstractButton b = onEdt(() -> {
                for (AbstractButton x : all(AbstractButton.class, dialog))
                    if (text.equals(x.getText()))
                        return x;
                return null;
            });
            if (b == null)
                fail("no button \"" + text + "\" in dialog \"" + title() + "\"");
            later(() -> b.doClick(0));
        }
    }

    /** Waits for the next dialog (the newest showing one); works in any JVM showing KeySafe. */
    static Dialog dialog() throws Exception {
        JDialog[] d = new JDialog[1];
        waitFor("a dialog", () -> (d[0] = showingDialog()) != null);
        return new Dialog(d[0]);
    }

    /** Waits for the next dialog, which must have the title of this bundle key. */
    static Dialog dialog(String titleKey) throws Exception {
        Dialog d = dialog();
        assertEquals(text(titleKey), d.title(), d.message());
        return d;
    }

    /** The end of a job: its dialog of this title, OK, and the screen settled. */
    void finished(String titleKey) throws Exception {
        dialog(titleKey).ok();
        settle();
    }

    /** The names in the first column of the screen's table. */
    List<String> names() throws Exception {
        return onEdt(() -> {
            JTable t = all(JTable.class, screen()).get(0);
            List<String> r = new ArrayList<>();
            for (int i = 0; i < t.getRowCount(); i++)
                r.add((String) t.getValueAt(i, 0));
            return r;
        });
    }

    /** Selects the row of this name, as the user clicks it. */
    void select(String name) throws Exception {
        waitFor("the row " + name, () -> names().contains(name));
        onEdt(() -> {
            JTable t = all(JTable.class, screen()).get(0);
            int i = names().indexOf(name);
            t.setRowSelectionInterval(i, i);
            return null;
        });
    }

    /** The newest showing dialog, or null. */
    static JDialog showingDialog() throws Exception {
        return onEdt(() -> {
            JDialog found = null;
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && !all(JOptionPane.class, w).isEmpty())
                    found = (JDialog) w;
            return found;
        });
    }

    // ---------------------------------------------------------------- plumbing

    interface Check {
        boolean ok() throws Exception;
    }

    static void waitFor(String what, Check c) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!c.ok()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        if (SwingUtilities.isEventDispatchThread())
            return task.call();
        Object[] ret = new Object[1];
        Throwable[] ex = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                ret[0] = task.call();
            } catch (Throwable e) {
                ex[0] = e;
            }
        });
        if (ex[0] instanceof Error)
            throw (Error) ex[0];
        if (ex[0] != null)
            throw (Exception) ex[0];
        @SuppressWarnings("unchecked")
        T t = (T) ret[0];
        return t;
    }

    /**
     * Runs the action on the event thread without waiting for it (it may open a modal dialog), then
     * waits until the event thread has taken it.
     */
    static void later(Runnable action) throws Exception {
        SwingUtilities.invokeLater(action);
        onEdt(() -> null);
    }

    /** The components of the type in and below the roots, in layout order (not in owned windows). */
    static <T> List<T> all(Class<T> type, Component... roots) {
        List<T> found = new ArrayList<>();
        for (Component r : roots) {
            if (r == null)
                continue;
            if (type.isInstance(r))
                found.add(type.cast(r));
            if (r instanceof Container)
                found.addAll(all(type, ((Container) r).getComponents()));
        }
        return found;
    }

    /**
     * Closes the main window. The module server keeps running until the JVM ends: the tree refreshes
     * the world every 750 ms, and a failing refresh ends KeySafe (and the JVM) through ExceptionHandler.
     */
    @Override
    public void close() throws Exception {
        onEdt(() -> {
            gui().dispose();
            return null;
        });
    }
}
