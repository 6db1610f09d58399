package stubs;

import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.DefaultCallBack;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.stream.Stream;

/**
 * Both stand-ins with an initialised world: the module server in-process on the port that the command
 * program reads from its environment (NFAST_SERVER_PORT), an emptied state folder (NFAST_KMDATA), then a
 * world of one administrator card (passphrase "acs") made through km.nfkm.
 */
public final class WorldFixture implements AutoCloseable {

    /** Answers passphrase prompts in order; every error aborts. */
    public static final class Answers extends DefaultCallBack {
        public final Deque<String> passphrases = new ArrayDeque<>();

        public Answers pp(String... pp) {
            passphrases.addAll(List.of(pp));
            return this;
        }

        @Override
        public String reqPPCallBack(String action) {
            return passphrases.remove();
        }
    }

    public final ModuleServerFixture server;
    public final Answers answers = new Answers();
    public final SecurityWorld world;
    public final Module module;
    public final Slot slot;

    private WorldFixture() throws Exception {
        Path kmdata = Paths.get(System.getenv("NFAST_KMDATA"));
        Files.createDirectories(kmdata);
        try (Stream<Path> files = Files.list(kmdata)) {
            for (Path f : (Iterable<Path>) files::iterator)
                Files.delete(f);
        }
        System.setProperty("NFAST_USER_LOGDIR", kmdata.getParent().toString());
        server = ModuleServerFixture.start(Integer.parseInt(System.getenv("NFAST_SERVER_PORT")));
        world = new SecurityWorld(answers);
        module = world.getModules()[0];
        slot = module.getSlots()[0];
        answers.pp("acs");
        world.initialise(module, 1, 1, false, false);
    }

    public static WorldFixture start() throws Exception {
        return new WorldFixture();
    }

    /** A 1-of-1 operator card set, created in slot 0 and loaded. */
    public CardSet cardSet(String name, String passphrase) throws Exception {
        answers.pp(passphrase);
        CardSet cs = world.createCardSet(slot, 1, 1, false, 0, name);
        answers.pp(passphrase);
        cs.load(slot);
        return cs;
    }

    @Override
    public void close() throws Exception {
        world.close();
        server.close();
    }
}
