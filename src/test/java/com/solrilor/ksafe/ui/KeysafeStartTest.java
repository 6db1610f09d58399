package com.solrilor.ksafe.ui;

import static com.solrilor.ksafe.ui.KeySafeHarness.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import javax.swing.tree.TreePath;

class KeysafeStartTest {

    @Test
    void startsWithTheModuleTreeAndItsLog() throws Exception {
        try (KeySafeHarness ks = KeySafeHarness.start()) {
            ModuleTreeNode module = KeySafeHarness.onEdt(() -> {
                ModuleTreeNode world = null, m = null;
                ModuleTree tree = ks.gui().getModuleTree();
                for (int row = 0; row < tree.getRowCount(); row++) {
                    Object o = tree.getPathForRow(row).getLastPathComponent();
                    if (o instanceof ModuleTreeNode && ((ModuleTreeNode) o).isWorld())
                        world = (ModuleTreeNode) o;
                    if (o instanceof ModuleTreeNode && ((ModuleTreeNode) o).isModule())
                        m = (ModuleTreeNode) o;
                }
                assertEquals(text("Keysafe_ModuleTree_WorldLabel"), String.valueOf(world));
                assertTrue(m != null && m.getParent() == world, "module shown in the world");
                return m;
            });
            assertEquals(text("Keysafe_ModuleTree_ModuleLabel") + "1", module.toString());
            ModuleTreeNode slot = null;
            for (Enumeration<?> e = module.children(); e.hasMoreElements();) {
                Object o = e.nextElement();
                if (o instanceof ModuleTreeNode && ((ModuleTreeNode) o).isSlot())
                    slot = (ModuleTreeNode) o;
            }
            assertTrue(slot != null && slot.toString().startsWith(text("Keysafe_ModuleTree_ModuleSlotLabel") + "0"),
                "slot 0 under the module: " + slot);
            ModuleTreeNode s = slot;
            KeySafeHarness.onEdt(() -> {
                ks.gui().getModuleTree().expandPath(new TreePath(module.getPath()));
                assertTrue(ks.gui().getModuleTree().getRowForPath(new TreePath(s.getPath())) >= 0);
                return null;
            });
            assertEquals(Paths.get(System.getProperty("NFAST_USER_LOGDIR")), ks.logDir);
            assertTrue(ks.log().contains("KeySafe (version "), ks.log());
        }
    }

    /**
     * KeySafe ends the JVM when it cannot open the world, so it runs in a child JVM (NoWorld) under the same
     * display, on a port where nothing listens.
     */
    @Test
    void withoutModuleServerShowsTheNoWorldErrorAndEnds() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Path build = Paths.get(System.getenv("NFAST_KMDATA")).getParent();
        Path kmdata = Files.createTempDirectory(build, "noworld-kmdata");
        Path logs = Files.createTempDirectory(build, "noworld-log");
        ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "-DNFAST_SERVER_PORT=" + port,
            "-DNFAST_USER_LOGDIR=" + logs, NoWorld.class.getName());
        pb.environment().put("NFAST_SERVER_PORT", Integer.toString(port));
        pb.environment().put("NFAST_KMDATA", kmdata.toString());
        pb.redirectErrorStream(true);
        Process p = pb.start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null;)
                out.append(line).append('\n');
        }
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(1, p.exitValue(), out.toString());
        assertTrue(out.toString().contains("dialog: " + text("Keysafe_Dialog_NoSecurityWorldTitle") + "\n"), out.toString());
        assertTrue(Files.readString(logs.resolve("keysafe.log")).contains("KeySafe exit"));
    }

    /** In the child JVM: answers the first dialog with its Exit button, after printing its title. */
    public static final class NoWorld {
        public static void main(String[] args) throws Exception {
            PrintStream out = System.out;
            Thread answer = new Thread(() -> {
                try {
                    KeySafeHarness.Dialog d = KeySafeHarness.dialog();
                    out.println("dialog: " + d.title());
                    out.flush();
                    d.press(text("Keysafe_Dialog_NoSecurityWorldExitButton"));
                } catch (Exception e) {
                    e.printStackTrace(out);
                }
            });
            answer.setDaemon(true);
            answer.start();
            Keysafe.main(new String[0]);
            out.println("KeySafe went on without a world");
            System.exit(3);
        }
    }
}
