/*
 * A stand-in for the module server and the hardware module behind it, written for this project's
 * tests and programs. It speaks the framing and commands of com.solrilor.nfast.connect on 127.0.0.1,
 * with the project's own marshalling classes, and does the work of one module (module 1, with a card
 * reader in slot 0) on the caller's input. Keys, channels and logical tokens live in memory only.
 */
package stubs;

import com.solrilor.nfast.marshall.*;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ModuleServer implements AutoCloseable {

    /** The module's electronic serial number, as NewEnquiry reports it. */
    public static final String ESN = "5354-4E44-0001";
    static final long MODULE = 1;
    static final int MAX_FRAME = 262144;

    static final SecureRandom RANDOM = new SecureRandom();

    /** A command that fails with a status. */
    static final class Failure extends Exception {
        final long status;
        Failure(long status) { super(M_Status.toString(status)); this.status = status; }
    }

    /** A client: its ID and the number of connections that use it. */
    static final class Client {
        final M_ClientID id = new M_ClientID();
        int connections = 1;
        Client() { id.value = random(20); }
    }

    /** Anything addressed by an M_KeyID: keys, channels, merged keys and logical tokens. */
    abstract static class Obj {
        Client owner;
    }

    static final class Key extends Obj {
        M_KeyData data;
        M_ACL acl;
        M_AppData appdata;
    }

    static final class Merged extends Obj {
        final ArrayList<Long> keys = new ArrayList<>();
    }

    static final class Token extends Obj {
        M_TokenHash hkt;
        M_TokenParams params;
        boolean present;
        final Set<Long> shares = new HashSet<>();
    }

    private final ServerSocket socket;
    private final Map<Long, Obj> objects = new ConcurrentHashMap<>();
    private final Map<M_ClientID, Client> clients = new ConcurrentHashMap<>();
    private final AtomicLong nextID = new AtomicLong(0x100);
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    /** The state folder that holds the card in slot 0, NFAST_KMDATA/card. */
    private final CommandProgramState state = new CommandProgramState();
    /** Insertion count of slot 0, the mark of the card last seen in it (null: blank) and when that blank went in. */
    private long ic = 1;
    private Long card = cardMark();
    private long blankSince = System.currentTimeMillis();

    /** Listens on 127.0.0.1 at the given port (0: any free port). */
    public ModuleServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** Serves connections on a background thread. */
    public ModuleServer start() {
        Thread t = new Thread(this::serve, "module-server");
        t.setDaemon(true);
        t.start();
        return this;
    }

    /** Serves connections on this thread until close. */
    public void serve() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                s.setTcpNoDelay(true);
                connections.add(s);
                Thread t = new Thread(() -> connection(s), "module-server " + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
        for (Socket s : connections) s.close();
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("NFAST_SERVER_PORT", System.getenv("NFAST_SERVER_PORT"));
        ModuleServer server = new ModuleServer(port == null ? 9000 : Integer.parseInt(port));
        System.err.println("module server stand-in listening on 127.0.0.1:" + server.getPort());
        server.serve();
    }

    // ---------------------------------------------------------------- connections

    /** The state of one connection: the client it acts for. */
    private static final class Conn {
        Client client = new Client();
    }

    private void connection(Socket s) {
        Conn conn = new Conn();
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] word = new byte[4];
            while (true) {
                try {
                    in.readFully(word);
                } catch (EOFException e) {
                    break;
                }
                int len = (word[0] & 0xff) | (word[1] & 0xff) << 8 | (word[2] & 0xff) << 16 | (word[3] & 0xff) << 24;
                if (len < 8 || len > MAX_FRAME) break;
                byte[] frame = new byte[len - 4];
                in.readFully(frame);
                out.write(frame(answer(conn, frame)));
            }
        } catch (IOException e) {
            // the connection is gone; its client is released below
        } finally {
            connections.remove(s);
            release(conn.client);
        }
    }

    private static byte[] frame(M_Reply reply) throws IOException {
        try {
            MarshallContext m = new MarshallContext();
            m.stuffWord(0);
            reply.marshall(m);
            m.pushWordAtPos(m.getPos(), 0);
            return m.getBytes();
        } catch (MarshallTypeError e) {
            throw new IOException(e);
        }
    }

    /** Decodes one command and computes its reply: the same tag, the command's body or a status. */
    M_Reply answer(Conn conn, byte[] frame) {
        M_Reply r = new M_Reply();
        r.tag = new M_Tag((frame[0] & 0xff) | (frame[1] & 0xff) << 8 | (frame[2] & 0xff) << 16 | (long) (frame[3] & 0xff) << 24);
        M_Command cmd;
        try {
            cmd = new M_Command(new UnmarshallContext(frame));
        } catch (MarshallTypeError | UnmarshallNoDataLeft e) {
            r.status = M_Status.Malformed;
            return r;
        }
        try {
            r.reply = handle(conn, cmd);
            r.cmd = cmd.cmd;
        } catch (Failure f) {
            r.reply = null;
            r.status = f.status;
        } catch (RuntimeException e) {
            e.printStackTrace();
            r.reply = null;
            r.status = M_Status.Failed;
        }
        return r;
    }

    private synchronized void release(Client c) {
        if (--c.connections > 0) return;
        clients.remove(c.id);
        objects.values().removeIf(o -> o.owner == c);
    }

    // ---------------------------------------------------------------- commands

    M_Cmd_Reply handle(Conn conn, M_Command cmd) throws Failure {
        Client c = conn.client;
        switch ((int) cmd.cmd) {
        case M_Cmd.ModExp: {
            M_Cmd_Args_ModExp a = (M_Cmd_Args_ModExp) cmd.args;
            return new M_Cmd_Reply_ModExp(new M_Bignum(ModuleServerCrypto.modExp(a.a.value, a.p.value, a.n.value)));
        }
        case M_Cmd.GenerateRandom: {
            long n = ((M_Cmd_Args_GenerateRandom) cmd.args).lenbytes.value;
            if (n > MAX_FRAME / 2) throw new Failure(M_Status.InvalidParameter);
            return new M_Cmd_Reply_GenerateRandom(new M_ByteBlock(random((int) n)));
        }
        case M_Cmd.GenerateKey: {
            M_Cmd_Args_GenerateKey a = (M_Cmd_Args_GenerateKey) cmd.args;
            module(a.module, false);
            return new M_Cmd_Reply_GenerateKey(0, add(c, key(ModuleServerCrypto.generate(a.params), a.acl, a.appdata)));
        }
        case M_Cmd.GenerateKeyPair: {
            M_Cmd_Args_GenerateKeyPair a = (M_Cmd_Args_GenerateKeyPair) cmd.args;
            module(a.module, false);
            M_KeyData[] pair = ModuleServerCrypto.generatePair(a.params);
            M_KeyID priv = add(c, key(pair[0], a.aclpriv, a.appdatapriv));
            return new M_Cmd_Reply_GenerateKeyPair(0, priv, add(c, key(pair[1], a.aclpub, a.appdatapub)));
        }
        case M_Cmd.Import: {
            M_Cmd_Args_Import a = (M_Cmd_Args_Import) cmd.args;
            module(a.module, true);
            ModuleServerCrypto.check(a.data);
            return new M_Cmd_Reply_Import(add(c, key(a.data, a.acl, a.appdata)));
        }
        case M_Cmd.GetKeyInfo: {
            Key k = key(c, ((M_Cmd_Args_GetKeyInfo) cmd.args).key);
            M_Cmd_Reply_GetKeyInfo r = new M_Cmd_Reply_GetKeyInfo();
            r.type = k.data.type;
            r.hash = hash(new M_KeyHash(), ModuleServerCrypto.keyHash(k.data));
            return r;
        }
        case M_Cmd.Destroy:
            destroy(c, ((M_Cmd_Args_Destroy) cmd.args).key);
            return null;
        case M_Cmd.Encrypt: {
            M_Cmd_Args_Encrypt a = (M_Cmd_Args_Encrypt) cmd.args;
            Key k = key(c, a.key);
            permit(k, M_Act_Details_OpPermissions.perms_Encrypt, cmd);
            return new M_Cmd_Reply_Encrypt(ModuleServerCrypto.encrypt(k.data, a.mech, a.plain, a.given_iv));
        }
        case M_Cmd.Decrypt: {
            M_Cmd_Args_Decrypt a = (M_Cmd_Args_Decrypt) cmd.args;
            Key k = key(c, a.key);
            permit(k, M_Act_Details_OpPermissions.perms_Decrypt, cmd);
            return new M_Cmd_Reply_Decrypt(ModuleServerCrypto.decrypt(k.data, a.mech, a.cipher, a.reply_type));
        }
        case M_Cmd.Verify: {
            M_Cmd_Args_Verify a = (M_Cmd_Args_Verify) cmd.args;
            Key k = key(c, a.key);
            permit(k, M_Act_Details_OpPermissions.perms_Verify, cmd);
            if (!ModuleServerCrypto.verify(k.data, a.mech, a.plain, a.sig)) throw new Failure(M_Status.VerifyFailed);
            return null;
        }
        case M_Cmd.Export: {
            Key k = key(c, ((M_Cmd_Args_Export) cmd.args).key);
            permit(k, M_Act_Details_OpPermissions.perms_ExportAsPlain, cmd);
            return new M_Cmd_Reply_Export(k.data);
        }
        case M_Cmd.NewClient:
        case M_Cmd.CreateClient:
            clients.put(c.id, c);
            return cmd.cmd == M_Cmd.NewClient ? new M_Cmd_Reply_NewClient(0, c.id) : new M_Cmd_Reply_CreateClient(0, c.id);
        case M_Cmd.ExistingClient:
            attach(conn, ((M_Cmd_Args_ExistingClient) cmd.args).client);
            return new M_Cmd_Reply_ExistingClient(0);
        case M_Cmd.GetWhichModule:
            lookup(c, ((M_Cmd_Args_GetWhichModule) cmd.args).key);
            return new M_Cmd_Reply_GetWhichModule(new M_ModuleID[] { new M_ModuleID(MODULE) });
        case M_Cmd.MergeKeyIDs:
            return new M_Cmd_Reply_MergeKeyIDs(merge(c, ((M_Cmd_Args_MergeKeyIDs) cmd.args).keys));
        case M_Cmd.GenerateLogicalToken:
            return generateToken(c, (M_Cmd_Args_GenerateLogicalToken) cmd.args);
        case M_Cmd.WriteShare:
            writeShare(c, (M_Cmd_Args_WriteShare) cmd.args);
            return null;
        case M_Cmd.GetSlotList:
            module(((M_Cmd_Args_GetSlotList) cmd.args).module, false);
            return new M_Cmd_Reply_GetSlotList(new M_SlotListData[] {
                    new M_SlotListData(M_SlotType.SmartCard, 0, physToken(), null) });
        case M_Cmd.GetSlotInfo: {
            M_Cmd_Args_GetSlotInfo a = (M_Cmd_Args_GetSlotInfo) cmd.args;
            module(a.module, false);
            if (a.slot.value != 0) throw new Failure(M_Status.UnknownSlot);
            return new M_Cmd_Reply_GetSlotInfo(slotIC(), 0, new M_TokenInfo[0], new M_FileInfo[0], 0,
                    hash(new M_KMHash(), new byte[20]));
        }
        case M_Cmd.ReadShare:
            return readShare(c, (M_Cmd_Args_ReadShare) cmd.args);
        case M_Cmd.LoadBlob:
            return loadBlob(c, (M_Cmd_Args_LoadBlob) cmd.args);
        case M_Cmd.LoadLogicalToken: {
            M_Cmd_Args_LoadLogicalToken a = (M_Cmd_Args_LoadLogicalToken) cmd.args;
            module(a.module, false);
            Token t = token(a.params);
            t.hkt = a.hkt;
            return new M_Cmd_Reply_LoadLogicalToken(add(c, t));
        }
        case M_Cmd.NewEnquiry:
            return enquiry((M_Cmd_Args_NewEnquiry) cmd.args);
        case M_Cmd.NoOp:
            return null;
        case M_Cmd.Sign: {
            M_Cmd_Args_Sign a = (M_Cmd_Args_Sign) cmd.args;
            Key k = key(c, a.key);
            permit(k, M_Act_Details_OpPermissions.perms_Sign, cmd);
            return new M_Cmd_Reply_Sign(ModuleServerCrypto.sign(k.data, a.mech, a.plain));
        }
        case M_Cmd.MakeBlob:
            return makeBlob(c, (M_Cmd_Args_MakeBlob) cmd.args, cmd);
        case M_Cmd.GetLogicalTokenInfo: {
            Token t = token(c, ((M_Cmd_Args_GetLogicalTokenInfo) cmd.args).idkt);
            M_Cmd_Reply_GetLogicalTokenInfo r = new M_Cmd_Reply_GetLogicalTokenInfo();
            r.state = t.present ? M_LogTokenState.Present : M_LogTokenState.Reading;
            r.hkt = t.hkt;
            r.sharesneeded = new M_Word(t.present ? 0 : t.params.sharesneeded.value - t.shares.size());
            return r;
        }
        case M_Cmd.Hash: {
            M_Cmd_Args_Hash a = (M_Cmd_Args_Hash) cmd.args;
            return new M_Cmd_Reply_Hash(ModuleServerCrypto.hash(a.mech, a.plain));
        }
        case M_Cmd.ChannelOpen:
            return channelOpen(c, (M_Cmd_Args_ChannelOpen) cmd.args, cmd);
        case M_Cmd.ChannelUpdate: {
            M_Cmd_Args_ChannelUpdate a = (M_Cmd_Args_ChannelUpdate) cmd.args;
            Obj o = lookup(c, a.idch);
            if (!(o instanceof ModuleServerChannel)) throw new Failure(M_Status.TypeMismatch);
            return new M_Cmd_Reply_ChannelUpdate(new M_ByteBlock(
                    ((ModuleServerChannel) o).update((a.flags & M_Cmd_Args_ChannelUpdate.flags_final) != 0, a.input.value)));
        }
        case M_Cmd.DeriveKey:
            return deriveKey(c, (M_Cmd_Args_DeriveKey) cmd.args, cmd);
        case M_Cmd.BignumOp: {
            M_Cmd_Args_BignumOp a = (M_Cmd_Args_BignumOp) cmd.args;
            return new M_Cmd_Reply_BignumOp(ModuleServerCrypto.bignumOp(a.stackin, a.ops));
        }
        case M_Cmd.UpdateMergedKey:
            return updateMergedKey(c, (M_Cmd_Args_UpdateMergedKey) cmd.args);
        case M_Cmd.GetKeyInfoEx: {
            Key k = key(c, ((M_Cmd_Args_GetKeyInfoEx) cmd.args).key);
            return new M_Cmd_Reply_GetKeyInfoEx(0, k.data.type, ModuleServerCrypto.lengthBits(k.data),
                    hash(new M_KeyHash(), ModuleServerCrypto.keyHash(k.data)));
        }
        default:
            throw new Failure(M_Status.UnknownCommand);
        }
    }

    // ---------------------------------------------------------------- clients and objects

    private synchronized void attach(Conn conn, M_ClientID id) throws Failure {
        Client c = clients.get(id);
        if (c == null) throw new Failure(M_Status.ClientUnknown);
        if (c == conn.client) return;
        c.connections++;
        Client old = conn.client;
        conn.client = c;
        release(old);
    }

    private M_KeyID add(Client c, Obj o) {
        o.owner = c;
        long id = nextID.getAndIncrement();
        objects.put(id, o);
        return new M_KeyID(id);
    }

    private Obj lookup(Client c, M_KeyID id) throws Failure {
        Obj o = id == null ? null : objects.get(id.value);
        if (o == null || o.owner != c) throw new Failure(M_Status.UnknownID);
        return o;
    }

    /** A key by its ID; a merged key stands for its first key. */
    private Key key(Client c, M_KeyID id) throws Failure {
        Obj o = lookup(c, id);
        if (o instanceof Merged) o = lookup(c, new M_KeyID(((Merged) o).keys.get(0)));
        if (!(o instanceof Key)) throw new Failure(M_Status.TypeMismatch);
        return (Key) o;
    }

    private Token token(Client c, M_KeyID id) throws Failure {
        Obj o = lookup(c, id);
        if (!(o instanceof Token)) throw new Failure(M_Status.TypeMismatch);
        return (Token) o;
    }

    private void destroy(Client c, M_KeyID id) throws Failure {
        lookup(c, id);
        objects.remove(id.value);
    }

    static Key key(M_KeyData data, M_ACL acl, M_AppData appdata) throws Failure {
        if (acl == null) throw new Failure(M_Status.InvalidACL);
        Key k = new Key();
        k.data = data;
        k.acl = acl;
        k.appdata = appdata != null ? appdata : new M_AppData(new byte[64]);
        return k;
    }

    /** Module 1, or 0 where the command lets the server choose. */
    private static void module(M_ModuleID m, boolean zeroAllowed) throws Failure {
        if (m == null || (m.value != MODULE && !(zeroAllowed && m.value == 0))) throw new Failure(M_Status.InvalidModule);
    }

    private M_PhysToken physToken() {
        return new M_PhysToken(new M_ModuleID(MODULE), new M_SlotID(0), slotIC());
    }

    /** The card in slot 0 is the file NFAST_KMDATA/card that the command program writes: its mark, null if none. */
    private Long cardMark() {
        try {
            if (!state.exists(CommandProgramState.CARD)) return null;
            return Long.valueOf(state.load(CommandProgramState.CARD).getProperty("made", "0"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The count goes up when the card's file is taken away or another card's is put in its place, not when
     * the command program writes on the card in the slot: it keeps the card's mark, or marks a blank card
     * it writes on with the time, which is no older than the blank card.
     */
    private synchronized long slotIC() {
        Long mark = cardMark();
        if (!Objects.equals(mark, card)) {
            if (card != null || mark < blankSince) ic++;
            if (mark == null) blankSince = System.currentTimeMillis();
            card = mark;
        }
        return ic;
    }

    static <T extends M_Hash> T hash(T h, byte[] value) {
        h.value = value;
        return h;
    }

    static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    // ---------------------------------------------------------------- ACLs

    /** Fails with AccessDenied unless a permission group that applies grants the action. */
    static void permit(Key k, long perms, M_Command cmd) throws Failure {
        if (!allows(k.acl, M_Act.OpPermissions, perms, -1, -1, cmd)) throw new Failure(M_Status.AccessDenied);
    }

    /** Whether an applicable group has an action of this type (with these perms, or this derive mech, or Any, and role). */
    static boolean allows(M_ACL acl, long type, long perms, long mech, long role, M_Command cmd) {
        for (M_PermissionGroup g : acl.groups) {
            // a group with a certifier applies only to commands that carry certificates
            if (g.certifier != null && (cmd.flags & M_Command.flags_certs) == 0) continue;
            for (M_Action a : g.actions) {
                if (a.type != type) continue;
                if (type == M_Act.OpPermissions && (((M_Act_Details_OpPermissions) a.details).perms & perms) != perms) continue;
                if (type == M_Act.DeriveKey) {
                    M_Act_Details_DeriveKey d = (M_Act_Details_DeriveKey) a.details;
                    if ((d.mech != mech && d.mech != M_DeriveMech.Any) || d.role != role) continue;
                }
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- enquiry

    private static M_Cmd_Reply_NewEnquiry enquiry(M_Cmd_Args_NewEnquiry a) throws Failure {
        long module = a.module.value, level = a.version.value;
        if (module > MODULE) throw new Failure(M_Status.InvalidModule);
        if (level > 6) throw new Failure(M_Status.InvalidParameter);
        boolean server = module == 0;
        M_EnquiryDataOne one = new M_EnquiryDataOne(12, 80, 0, 0, 0,
                server ? 0 : M_EnquiryDataOne.flags_Hardware | M_EnquiryDataOne.flags_HasTokens, 100, 4, 16,
                new M_ASCIIString(server ? "" : ESN), new M_ASCIIString("module server stand-in"));
        M_EnquiryDataTwo two = new M_EnquiryDataTwo(0, MAX_FRAME);
        M_EnquiryDataThree three = new M_EnquiryDataThree(0);
        M_EnquiryDataFour four = new M_EnquiryDataFour(server ? M_EnquiryDataFour.flags_ServerHasCreateClient : 0);
        M_EnquiryDataFive five = new M_EnquiryDataFive(0, new M_ASCIIString("stand-in"), new M_ASCIIString(""));
        M_ImpathKXGroupSelection groups = new M_ImpathKXGroupSelection();
        groups.v = new M_Word[0];
        M_EnquiryDataSix six = new M_EnquiryDataSix(groups, new M_FeatureInfo(0, M_FeatureInfo.features_EllipticCurve));
        M_EnqVer_Data data;
        switch ((int) level) {
        case 0: data = null; break;
        case 1: data = new M_EnqVer_Data_One(one); break;
        case 2: data = new M_EnqVer_Data_Two(one, two); break;
        case 3: data = new M_EnqVer_Data_Three(one, two, three); break;
        case 4: data = new M_EnqVer_Data_Four(one, two, three, four); break;
        case 5: data = new M_EnqVer_Data_Five(one, two, three, four, five); break;
        default: data = new M_EnqVer_Data_Six(one, two, three, four, five, six); break;
        }
        return new M_Cmd_Reply_NewEnquiry(0, new M_ModuleID(MODULE), level, data);
    }

    // ---------------------------------------------------------------- crypto commands

    private M_Cmd_Reply_ChannelOpen channelOpen(Client c, M_Cmd_Args_ChannelOpen a, M_Command cmd) throws Failure {
        module(a.module, true);
        Key k = null;
        if ((a.flags & M_Cmd_Args_ChannelOpen.flags_key) != 0) {
            k = key(c, a.key);
            long[] perms = { 0, M_Act_Details_OpPermissions.perms_Encrypt, M_Act_Details_OpPermissions.perms_Decrypt,
                    M_Act_Details_OpPermissions.perms_Sign, M_Act_Details_OpPermissions.perms_Verify };
            if (a.mode < M_ChannelMode.Encrypt || a.mode > M_ChannelMode.Verify) throw new Failure(M_Status.InvalidParameter);
            permit(k, perms[(int) a.mode], cmd);
        }
        M_IV iv = (a.flags & M_Cmd_Args_ChannelOpen.flags_given_iv) != 0 ? a.given_iv : null;
        ModuleServerChannel ch = new ModuleServerChannel(a.mode, a.mech, k == null ? null : k.data, iv);
        M_Cmd_Reply_ChannelOpen r = new M_Cmd_Reply_ChannelOpen(0, add(c, ch), new M_ChannelOpenInfo(M_ChannelType.Simple, null));
        if (ch.newIV != null) {
            r.new_iv = ch.newIV;
            r.flags |= M_Cmd_Reply_ChannelOpen.flags_new_iv;
        }
        return r;
    }

    private M_Cmd_Reply_DeriveKey deriveKey(Client c, M_Cmd_Args_DeriveKey a, M_Command cmd) throws Failure {
        if (a.keys.length < 2) throw new Failure(M_Status.InvalidParameter);
        Key[] keys = new Key[a.keys.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = key(c, a.keys[i]);
            if (!allows(keys[i].acl, M_Act.DeriveKey, 0, a.mech, i, cmd)) throw new Failure(M_Status.AccessDenied);
        }
        if (keys[0].data.type != M_KeyType.DKTemplate) throw new Failure(M_Status.TypeMismatch);
        M_KeyType_Data_DKTemplate template = (M_KeyType_Data_DKTemplate) keys[0].data.data;
        M_ACL acl;
        try {
            acl = (M_ACL) UnmarshallContext.unmarshall(template.nested_acl.value, M_ACL.class, true);
        } catch (MarshallTypeError e) {
            throw new Failure(M_Status.InvalidACL);
        }
        M_KeyData derived = ModuleServerCrypto.derive(a.mech, keys, a.params);
        return new M_Cmd_Reply_DeriveKey(add(c, key(derived, acl, new M_AppData(template.appdata.value))));
    }

    // ---------------------------------------------------------------- merged keys

    private M_KeyID merge(Client c, M_KeyID[] ids) throws Failure {
        Merged m = new Merged();
        for (M_KeyID id : ids) {
            key(c, id);
            m.keys.add(id.value);
        }
        if (m.keys.isEmpty()) throw new Failure(M_Status.InvalidParameter);
        return add(c, m);
    }

    private M_Cmd_Reply_UpdateMergedKey updateMergedKey(Client c, M_Cmd_Args_UpdateMergedKey a) throws Failure {
        Obj o = lookup(c, a.mkey);
        if (!(o instanceof Merged)) throw new Failure(M_Status.TypeMismatch);
        Merged m = (Merged) o;
        synchronized (m) {
            if (a.addkeys != null) for (M_KeyID id : a.addkeys) {
                key(c, id);
                if (!m.keys.contains(id.value)) m.keys.add(id.value);
            }
            if (a.delkeys != null) for (M_KeyID id : a.delkeys) m.keys.remove(Long.valueOf(id.value));
            if (m.keys.isEmpty()) throw new Failure(M_Status.InvalidParameter);
            M_KeyID[] keys = new M_KeyID[m.keys.size()];
            for (int i = 0; i < keys.length; i++) keys[i] = new M_KeyID(m.keys.get(i));
            return new M_Cmd_Reply_UpdateMergedKey(keys);
        }
    }

    // ---------------------------------------------------------------- logical tokens

    private static Token token(M_TokenParams p) throws Failure {
        if (p == null || p.sharesneeded.value < 1 || p.sharesneeded.value > p.sharestotal.value || p.sharestotal.value > 64)
            throw new Failure(M_Status.InvalidParameter);
        Token t = new Token();
        t.params = p;
        return t;
    }

    /** A new logical token: its key is made here, so it is present at once and its shares can be written. */
    private M_Cmd_Reply_GenerateLogicalToken generateToken(Client c, M_Cmd_Args_GenerateLogicalToken a) throws Failure {
        module(a.module, false);
        Token t = token(a.params);
        t.hkt = hash(new M_TokenHash(), ModuleServerCrypto.sha1(random(20)));
        t.present = true;
        return new M_Cmd_Reply_GenerateLogicalToken(add(c, t), t.hkt);
    }

    private void slot(M_PhysToken p) throws Failure {
        if (p.module.value != MODULE || p.slot.value != 0) throw new Failure(M_Status.UnknownSlot);
        if (p.ic.value != 0 && p.ic.value != slotIC()) throw new Failure(M_Status.PhysTokenNotPresent);
    }

    private void writeShare(Client c, M_Cmd_Args_WriteShare a) throws Failure {
        Token t = token(c, a.idkt);
        slot(a.token);
        // Beyond these checks, this stub writes nothing and keeps no record of the share, because
        // the card in slot 0 is only the command program's file. A real module writes the token's
        // share onto the smartcard in the slot.
        if (!t.present || a.i.value >= t.params.sharestotal.value) throw new Failure(M_Status.InvalidParameter);
    }

    /** Takes share i from the card in slot 0; the token is present once enough shares are in. */
    private M_Cmd_Reply_ReadShare readShare(Client c, M_Cmd_Args_ReadShare a) throws Failure {
        Token t = token(c, a.idkt);
        slot(a.token);
        synchronized (t) {
            // No share data is read from the card here. A share counts as read as soon as its
            // number is new and below sharestotal, so any card with the current insertion count
            // loads any token. A real module reads the share from the card and checks that it
            // belongs to the token.
            if (t.present || a.i.value >= t.params.sharestotal.value || !t.shares.add(a.i.value))
                throw new Failure(M_Status.BadShareState);
            long left = t.params.sharesneeded.value - t.shares.size();
            t.present = left == 0;
            return new M_Cmd_Reply_ReadShare(left);
        }
    }

    // ---------------------------------------------------------------- blobs

    private static final int BLOB_MAGIC = 0x53424c42;

    /**
     * A blob is the stand-in's own encoding of a key: a magic word, the blob format, the hash of
     * what protects it (logical token, module key or blob key), the key data, its ACL and app data.
     */
    private M_Cmd_Reply_MakeBlob makeBlob(Client c, M_Cmd_Args_MakeBlob a, M_Command cmd) throws Failure {
        Key k = key(c, a.idka);
        if ((a.flags & M_Cmd_Args_MakeBlob.flags_file) != 0) throw new Failure(M_Status.UnknownFlag);
        byte[] protector;
        switch ((int) a.format) {
        case M_BlobFormat.Module:
            protector = ((M_BlobFormat_MkBlobParams_Module) a.blobkey).hkm.value;
            break;
        case M_BlobFormat.Token: {
            Token t = token(c, ((M_BlobFormat_MkBlobParams_Token) a.blobkey).idkt);
            if (!t.present) throw new Failure(M_Status.LogTokenNotPresent);
            protector = t.hkt.value;
            break;
        }
        case M_BlobFormat.Direct: {
            Key bk = key(c, ((M_BlobFormat_MkBlobParams_Direct) a.blobkey).idki);
            permit(bk, M_Act_Details_OpPermissions.perms_UseAsBlobKey, cmd);
            protector = ModuleServerCrypto.keyHash(bk.data);
            break;
        }
        default:
            throw new Failure(M_Status.BlobTypeUnknown);
        }
        long action = a.format == M_BlobFormat.Direct ? M_Act.MakeArchiveBlob : M_Act.MakeBlob;
        if (!allows(k.acl, action, 0, -1, -1, cmd)) throw new Failure(M_Status.AccessDenied);
        try {
            MarshallContext m = new MarshallContext();
            m.stuffWord(BLOB_MAGIC);
            m.stuffWord(a.format);
            hash(new M_Hash(), protector).marshall(m);
            // The key data goes into the blob as plain marshalled bytes, unlike a real module,
            // which encrypts the blob under the key that protects it.
            k.data.marshall(m);
            ((a.flags & M_Cmd_Args_MakeBlob.flags_acl) != 0 ? a.acl : k.acl).marshall(m);
            k.appdata.marshall(m);
            return new M_Cmd_Reply_MakeBlob(new M_ByteBlock(m.getBytes()));
        } catch (MarshallTypeError e) {
            throw new Failure(M_Status.InvalidParameter);
        }
    }

    private M_Cmd_Reply_LoadBlob loadBlob(Client c, M_Cmd_Args_LoadBlob a) throws Failure {
        module(a.module, true);
        if ((a.flags & M_Cmd_Args_LoadBlob.flags_file) != 0) throw new Failure(M_Status.UnknownFlag);
        Key k = new Key();
        long format;
        byte[] protector;
        try {
            UnmarshallContext u = new UnmarshallContext(a.blob.value);
            if (u.pullWord() != BLOB_MAGIC) throw new Failure(M_Status.BlobTypeUnknown);
            format = u.pullWord();
            protector = new M_Hash(u).value;
            k.data = new M_KeyData(u);
            k.acl = new M_ACL(u);
            k.appdata = new M_AppData(u);
        } catch (MarshallTypeError | UnmarshallNoDataLeft e) {
            throw new Failure(M_Status.BlobTypeUnknown);
        }
        boolean withKey = (a.flags & M_Cmd_Args_LoadBlob.flags_idkb) != 0;
        // Module-format blobs pass with no check of the stored module key hash, unlike a real
        // module, which loads a module blob only under a module key it holds.
        if (format == M_BlobFormat.Token) {
            if (!withKey) throw new Failure(M_Status.LogTokenNotPresent);
            Token t = token(c, a.idkb);
            if (!t.present) throw new Failure(M_Status.LogTokenNotPresent);
            if (!Arrays.equals(t.hkt.value, protector)) throw new Failure(M_Status.IncorrectToken);
        } else if (format == M_BlobFormat.Direct) {
            if (!withKey || !Arrays.equals(ModuleServerCrypto.keyHash(key(c, a.idkb).data), protector))
                throw new Failure(M_Status.DecryptFailed);
        }
        return new M_Cmd_Reply_LoadBlob(add(c, k));
    }
}
