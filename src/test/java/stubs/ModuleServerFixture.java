package stubs;

import java.io.IOException;

/**
 * Starts the module server stand-in in-process on 127.0.0.1 and points NFConnection at it (system
 * properties NFAST_SERVER and NFAST_SERVER_PORT).
 */
public final class ModuleServerFixture implements AutoCloseable {

    private final ModuleServer server;

    private ModuleServerFixture(ModuleServer server) {
        this.server = server;
    }

    /** On a free port. */
    public static ModuleServerFixture start() throws IOException {
        return start(0);
    }

    /** On the given port, e.g. one that a child process also reads from its environment. */
    public static ModuleServerFixture start(int port) throws IOException {
        ModuleServer server = new ModuleServer(port).start();
        System.setProperty("NFAST_SERVER", "127.0.0.1");
        System.setProperty("NFAST_SERVER_PORT", Integer.toString(server.getPort()));
        return new ModuleServerFixture(server);
    }

    public int port() {
        return server.getPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
