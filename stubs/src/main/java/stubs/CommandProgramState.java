// Stand-in for the state the key-management command program (nfkmcmdadp) keeps on the host: part of
// stubs.CommandProgram. The folder $NFAST_KMDATA (default stubs/kmdata) holds one small properties
// file per object: the world, the module, the card in slot 0, each card set, softcard, key record
// and table of saved existing objects. Records are kept as hex of their NFKM_* marshalling;
// passphrases as salted PBKDF2 hashes.
package stubs;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.UnmarshallContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class CommandProgramState {

    private static final SecureRandom RANDOM = new SecureRandom();

    final Path dir;

    CommandProgramState() throws IOException {
        String d = System.getenv("NFAST_KMDATA");
        dir = Paths.get(d == null || d.isEmpty() ? "stubs/kmdata" : d);
        Files.createDirectories(dir);
    }

    /** The named file, empty if there is none. */
    Properties load(String name) throws IOException {
        Properties p = new Properties();
        Path f = dir.resolve(name);
        if (Files.exists(f))
            try (InputStream in = Files.newInputStream(f)) {
                p.load(in);
            }
        return p;
    }

    boolean exists(String name) {
        return Files.exists(dir.resolve(name));
    }

    /** Written to a temporary file and moved, so a getinfo server reading at the same time sees the old or the new file. */
    void save(String name, Properties p) throws IOException {
        Path tmp = Files.createTempFile(dir, name, ".tmp");
        try (OutputStream out = Files.newOutputStream(tmp)) {
            p.store(out, null);
        }
        Files.move(tmp, dir.resolve(name), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    void delete(String name) throws IOException {
        Files.deleteIfExists(dir.resolve(name));
    }

    /** Names of the files that start with prefix, sorted. */
    List<String> names(String prefix) throws IOException {
        List<String> ret = new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            s.map(f -> f.getFileName().toString()).filter(n -> n.startsWith(prefix) && !n.endsWith(".tmp"))
                .sorted().forEach(ret::add);
        }
        return ret;
    }

    // Files of one kind of object, named by their hex identity.
    static final String WORLD = "world", MODULE = "module", CARD = "card";
    static final String CARDSET = "cardset-", SOFTCARD = "softcard-", KEY = "key-", TOKENS = "tokens-";

    static String keyFile(String appname, String ident) {
        return KEY + hex(appname.getBytes(StandardCharsets.UTF_8)) + "-" + hex(ident.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- records

    static byte[] bytes(Marshallable m) throws Exception {
        MarshallContext c = new MarshallContext();
        m.marshall(c);
        return c.getBytes();
    }

    static <T> T read(byte[] b, Class<T> c) throws Exception {
        return c.getConstructor(UnmarshallContext.class).newInstance(new UnmarshallContext(b));
    }

    static <T> T record(Properties p, String field, Class<T> c) throws Exception {
        String h = p.getProperty(field);
        return h == null ? null : read(unhex(h), c);
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder(b.length * 2);
        for (byte x : b)
            s.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
        return s.toString();
    }

    static byte[] unhex(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    // ---------------------------------------------------------------- passphrases

    /** "salt:hash" in hex. */
    static String ppHash(String pp) throws Exception {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        return hex(salt) + ":" + hex(pbkdf2(pp, salt));
    }

    static boolean ppCheck(String stored, String pp) throws Exception {
        int c = stored.indexOf(':');
        return MessageDigest.isEqual(unhex(stored.substring(c + 1)), pbkdf2(pp, unhex(stored.substring(0, c))));
    }

    private static byte[] pbkdf2(String pp, byte[] salt) throws Exception {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(new PBEKeySpec(pp.toCharArray(), salt, 10000, 256)).getEncoded();
    }
}
