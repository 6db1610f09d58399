package com.solrilor.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilor.provider.km.solriLorKM;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.WorldFixture;

/**
 * The provider's programs run as their users run them: a JVM of their own, with solriLorKM installed
 * through a java.security file; the module server is this JVM's, the world the fixture's.
 */
class ProgramsTest {

    static WorldFixture world;
    @TempDir
    static Path dir;
    static Path securityFile;
    static Path securityFileByName;

    /** Output of a program run. */
    record Run(int exit, String out, String err) {}

    @BeforeAll
    static void start() throws Exception {
        world = WorldFixture.start();
        securityFile = securityFile(solriLorKM.class.getName());
        securityFileByName = securityFile("solriLorKM");
    }

    /** solriLorKM first, named as given, the JDK's providers after it. */
    static Path securityFile(String first) throws Exception {
        List<String> lines = new ArrayList<>(List.of("security.provider.1=" + first));
        for (int i = 1; Security.getProperty("security.provider." + i) != null; i++)
            lines.add("security.provider." + (i + 1) + "=" + Security.getProperty("security.provider." + i));
        return Files.write(dir.resolve(first + ".security"), lines);
    }

    @AfterAll
    static void stop() throws Exception {
        world.close();
    }

    static Run run(String stdin, String main, String... args) throws Exception {
        return run(stdin, List.of("-cp", System.getProperty("java.class.path"),
            "-Djava.security.properties=" + securityFile, main), args);
    }

    static Run run(String stdin, List<String> start, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(
            Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-DNFAST_SERVER_PORT=" + world.server.port(),
            "-Dprotect=module"));
        cmd.addAll(start);
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectOutput(dir.resolve("out").toFile())
            .redirectError(dir.resolve("err").toFile()).start();
        p.getOutputStream().write(stdin.getBytes(StandardCharsets.US_ASCII));
        p.getOutputStream().close();
        int exit = p.waitFor();
        return new Run(exit, Files.readString(dir.resolve("out")), Files.readString(dir.resolve("err")));
    }

    /** InstallationTest finds the provider at the top of the list and prints its services. */
    @Test
    void installationTest() throws Exception {
        Run r = run("", "com.solrilor.provider.InstallationTest");
        assertEquals(0, r.exit(), r.err());
        assertTrue(r.out().contains("1: solriLorKM"), r.out());
        assertTrue(r.out().contains("The solriLor provider is correctly installed."), r.out());
        assertTrue(r.out().contains("\nKeyStore.solriLor.sworld\n"), r.out());
        assertTrue(r.out().contains("\nSecureRandom.RNG\n"), r.out());
    }

    /** From the module path, the JDK finds solriLorKM by its name through the ServiceLoader. */
    @Test
    void foundThroughTheServiceLoaderFromTheModulePath() throws Exception {
        Path classes = Path.of(solriLorKM.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Run r = run("", List.of("--module-path", classes.toString(),
            "-Djava.security.properties=" + securityFileByName,
            "-m", "com.solrilor.provider.km.solriLorKM/com.solrilor.provider.InstallationTest"));
        assertEquals(0, r.exit(), r.err());
        assertTrue(r.out().contains("1: solriLorKM"), r.out());
        assertTrue(r.out().contains("The solriLor provider is correctly installed."), r.out());
    }

    /** Each provider instance announces the curves once, however many instances came before it. */
    @Test
    void curvesAnnouncedOnce() {
        String first = new solriLorKM().getProperty("AlgorithmParameters.EC SupportedCurves");
        assertEquals(first, new solriLorKM().getProperty("AlgorithmParameters.EC SupportedCurves"));
    }

    /** ImportKey moves a jceshim key into a keystore file and prints the new key's name. */
    @Test
    void importKey() throws Exception {
        world.world.getKeyGenerator().generateDES3("to import", "jceshim", "imp", null, world.module, null, null);
        File ks = dir.resolve("keystore").toFile();
        Run r = run("\n", "com.solrilor.provider.tools.ImportKey", "-k", ks.toString(), "-a", "imported",
            "-i", "imp", "-t", "com.solrilor.provider.km.KMDESedeKey");
        assertEquals(0, r.exit(), r.err());
        String kid = Files.readString(ks.toPath());
        assertTrue(r.out().matches("jcecsp_" + kid + "-key-[0-9a-f]{40}"), r.out());
        assertEquals(1, world.world.getKeys("jcecsp", r.out().substring("jcecsp_".length())).length);
        assertEquals(0, world.world.getKeys("jceshim", "imp").length);
    }

    /** When the keystore cannot be saved, ImportKey fails and the jceshim key is still there to import again. */
    @Test
    void importKeyFailedSaveKeepsTheOldKey() throws Exception {
        world.world.getKeyGenerator().generateDES3("to keep", "jceshim", "keep", null, world.module, null, null);
        Files.createDirectory(dir.resolve("unsaved.tmp"));
        Run r = run("\n", "com.solrilor.provider.tools.ImportKey", "-k", dir.resolve("unsaved").toString(), "-a", "kept",
            "-i", "keep", "-t", "com.solrilor.provider.km.KMDESedeKey");
        assertEquals(1, r.exit(), r.err());
        assertEquals(1, world.world.getKeys("jceshim", "keep").length);
    }

    /** A mandatory option left out is reported, before anything is read. */
    @Test
    void importKeyMissingOption() throws Exception {
        Run r = run("", "com.solrilor.provider.tools.ImportKey", "-k", dir.resolve("none").toString(), "-a", "x",
            "-i", "y");
        assertEquals(1, r.exit());
        assertEquals("FATAL: --type is mandatory\n", r.err());
    }
}
