// Stand-in for the key-management command program nfkmcmdadp, which km.nfkm.Command starts as
// $NFAST_HOME/tcl/bin/nfkmcmdadp for every world, card-set, softcard and key-record operation. It
// speaks the same line protocol on standard input and output, answers with hex of records marshalled
// by the NFKM_* classes, keeps its state in $NFAST_KMDATA (CommandProgramState) and reaches the
// module server as a client (CommandProgramModule). The application keys are in CommandProgramApps.
// The smart card in slot 0 is the file card in $NFAST_KMDATA (no file: a blank card); cards are swapped by
// swapping that file.
package stubs;

import com.solrilor.km.marshall.M_KeyMgmtFileEntry;
import com.solrilor.km.marshall.NFKM_AdminKey;
import com.solrilor.km.marshall.NFKM_Card;
import com.solrilor.km.marshall.NFKM_CardInternalDataPointer;
import com.solrilor.km.marshall.NFKM_CardSet;
import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.km.marshall.NFKM_CardSetInternalDataPointer;
import com.solrilor.km.marshall.NFKM_ChangeInfo;
import com.solrilor.km.marshall.NFKM_ExistingObjectInfo;
import com.solrilor.km.marshall.NFKM_InitWorldParams;
import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.km.marshall.NFKM_KeyIdent;
import com.solrilor.km.marshall.NFKM_ModuleInfo;
import com.solrilor.km.marshall.NFKM_ModuleInfo_flags;
import com.solrilor.km.marshall.NFKM_ModuleInternalDataPointer;
import com.solrilor.km.marshall.NFKM_ModuleState;
import com.solrilor.km.marshall.NFKM_PartialCardset;
import com.solrilor.km.marshall.NFKM_PartialCardsets;
import com.solrilor.km.marshall.NFKM_SlotInfo;
import com.solrilor.km.marshall.NFKM_SlotInfo_flags;
import com.solrilor.km.marshall.NFKM_SlotInternalDataPointer;
import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.km.marshall.NFKM_SoftCard;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.km.marshall.NFKM_SoftCardInternalDataPointer;
import com.solrilor.km.marshall.NFKM_SWorldVersion;
import com.solrilor.km.marshall.NFKM_String;
import com.solrilor.km.marshall.NFKM_Time;
import com.solrilor.km.marshall.NFKM_UTF8String;
import com.solrilor.km.marshall.NFKM_WorldInfo;
import com.solrilor.km.marshall.NFKM_WorldInternalDataPointer;
import com.solrilor.nfast.marshall.M_ACL;
import com.solrilor.nfast.marshall.M_Act_Details_OpPermissions;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CertSignMessage;
import com.solrilor.nfast.marshall.M_CertType;
import com.solrilor.nfast.marshall.M_CertType_CertBody_SigningKey;
import com.solrilor.nfast.marshall.M_CertType_CertBody_SingleCert;
import com.solrilor.nfast.marshall.M_Certificate;
import com.solrilor.nfast.marshall.M_CertificateList;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateLogicalToken;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyHash;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_RSAPrivate;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_SlotType;
import com.solrilor.nfast.marshall.M_Time;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.UnmarshallContext;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class CommandProgram {

    /** End of standard input: the Java side has finished with the program. */
    static final class Eof extends RuntimeException {
    }

    /** An error the Java side chose to go on from, where the program cannot. */
    static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    public static void main(String[] argv) {
        // The project's NFConnection reads these as system properties only.
        for (String v : new String[] {"NFAST_SERVER", "NFAST_SERVER_PORT"})
            if (System.getProperty(v) == null && System.getenv(v) != null)
                System.setProperty(v, System.getenv(v));
        int rc = 0;
        try {
            new CommandProgram(argv).run();
        } catch (Eof e) {
            // stdin closed: stop quietly
        } catch (Throwable t) {
            System.err.println("nfkmcmdadp " + (argv.length > 0 ? argv[0] : "") + ": " + t);
            rc = 1;
        }
        System.exit(rc);
    }

    final String sub;
    final Map<String, String> arg = new LinkedHashMap<>();
    final CommandProgramState st;
    private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.ISO_8859_1));
    private final PrintStream out = new PrintStream(System.out, false, StandardCharsets.ISO_8859_1);
    private CommandProgramModule own, client;
    private M_KeyID fipskeyid;
    private String tokens; // this getinfo session's table of saved existing objects

    CommandProgram(String[] argv) throws Exception {
        sub = argv.length > 0 ? argv[0] : "";
        for (int i = 1; i < argv.length; i++) {
            int eq = argv[i].indexOf('=');
            if (eq > 0)
                arg.put(argv[i].substring(0, eq), URLDecoder.decode(argv[i].substring(eq + 1), StandardCharsets.UTF_8));
        }
        st = new CommandProgramState();
    }

    void run() throws Exception {
        switch (sub) {
            case "getinfo": serve(this::getinfo); break;
            case "generatekey": serve(this::generatekey); break;
            case "genkeyapps": new CommandProgramApps(this).list(flag("import")); break;
            case "genkeyprops": new CommandProgramApps(this).props(); break;
            case "generateappkey": new CommandProgramApps(this).generate(); break;
            case "initsw": initsw(); break;
            case "erasesw": erasesw(); break;
            case "initmodule": moduleState(NFKM_ModuleState.Usable); break;
            case "erasemodule": moduleState(NFKM_ModuleState.InitMode); break;
            case "createocs": createocs(); break;
            case "createsoftcard": createsoftcard(); break;
            case "erasecard": erasecard(); break;
            case "discardocs": discard(CommandProgramState.CARDSET + arg.get("ocsid"), "card set"); break;
            case "discardsoftcard": discard(CommandProgramState.SOFTCARD + arg.get("softcardid"), "softcard"); break;
            case "discardkey": discard(CommandProgramState.keyFile(arg.get("appname"), arg.get("keyident")), "key"); break;
            case "loadocs": loadocs(); break;
            case "loadsoftcard": loadsoftcard(); break;
            case "loadfipsauth": loadfipsauth(); break;
            case "loadadminkeys": loadadminkeys(); break;
            case "changepp": changepp(true); break;
            case "checkpp": changepp(false); break;
            case "recoverpp": recoverpp(); break;
            case "changesoftcardpp": softcardpp(false); break;
            case "recoversoftcardpp": softcardpp(true); break;
            case "replaceacs": replaceacs(); break;
            case "replaceocs": replaceocs(); break;
            default: throw new IllegalArgumentException("unknown sub-command");
        }
    }

    // ================================================================ line protocol

    void send(String line) {
        out.print(line + "\n");
        out.flush();
    }

    String read() throws Exception {
        String line = in.readLine();
        if (line == null)
            throw new Eof();
        return line;
    }

    static String word(String line) {
        int sp = line.indexOf(' ');
        return (sp < 0 ? line : line.substring(0, sp)).toUpperCase();
    }

    /** The key=value fields after the first word, URL-decoded. */
    static Map<String, String> fields(String line) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String t : line.trim().split(" +")) {
            int eq = t.indexOf('=');
            if (eq > 0)
                f.put(t.substring(0, eq), URLDecoder.decode(t.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    /** The Java side reads each %XX as one character. */
    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.ISO_8859_1);
    }

    private Map<String, String> expect(String word) throws Exception {
        String line = read();
        if (!word(line).equals(word))
            throw new IllegalStateException("expected " + word + ", got " + line);
        return fields(line);
    }

    String passphrase(String action) throws Exception {
        send("REQPP action=" + action);
        return expect("PASSPHRASE").getOrDefault("passphrase", "");
    }

    /** Asks for card l of n; the answer is the card in slot 0. Returns its insertion count. */
    long card(String type, String action, int l, int n, byte[] ocsid) throws Exception {
        send("REQCARD type=" + type + " action=" + action + " l=" + l + " n=" + n
            + (ocsid == null ? "" : " ocsid=" + CommandProgramState.hex(ocsid)));
        return Long.parseLong(expect("DONE").getOrDefault("ic", "0"));
    }

    String cardName() throws Exception {
        send("REQCARDNAME");
        return expect("CARDNAME").getOrDefault("name", "");
    }

    /** Reports an error; returns if the Java side answers CONT. */
    void error(String reason, String code, String mess) throws Exception {
        send("ERROR" + (reason == null ? "" : " reason=" + reason) + " code=" + code + " mess=" + enc(mess));
        expect("CONT");
    }

    /** Reports an error the program cannot go on from. */
    Failure fatal(String code, String mess) throws Exception {
        error(null, code, mess + ": " + code);
        return new Failure(mess);
    }

    /** INIT, answered with CLIENTID: the Java side's client becomes this program's client. */
    Map<String, String> clientId() throws Exception {
        send("INIT");
        Map<String, String> f = expect("CLIENTID");
        client = new CommandProgramModule(clientOf(f.get("clientid")));
        return f;
    }

    void list(List<String> items) {
        send("LIST encoded=1");
        for (String i : items)
            send(enc(i));
        send("ENDLIST");
    }

    void done(String results) {
        send("DONE" + results);
    }

    interface Handler {
        void handle(String word, Map<String, String> f) throws Exception;
    }

    /** A persistent server: greets with DONE, then answers request lines until stdin closes. */
    void serve(Handler h) throws Exception {
        done("");
        while (true) {
            String line = read();
            h.handle(word(line), fields(line));
        }
    }

    boolean flag(String name) {
        return "1".equals(arg.get(name));
    }

    int num(String name) {
        return Integer.parseInt(arg.get(name));
    }

    static M_ClientID clientOf(String hex) {
        M_ClientID c = new M_ClientID();
        c.value = CommandProgramState.unhex(hex);
        return c;
    }

    static byte[] unhexOrNull(String hex) {
        return hex == null ? null : CommandProgramState.unhex(hex);
    }

    static M_Hash hash(byte[] value) {
        return new M_Hash(value);
    }

    static String data(Object... records) throws Exception {
        MarshallContext c = new MarshallContext();
        for (Object r : records)
            ((Marshallable) r).marshall(c);
        return " data=" + CommandProgramState.hex(c.getBytes());
    }

    CommandProgramModule own() throws Exception {
        if (own == null)
            own = new CommandProgramModule(null);
        return own;
    }

    CommandProgramModule client() {
        if (client == null)
            throw new IllegalStateException("no CLIENTID given");
        return client;
    }

    // ================================================================ world, module and cards

    static final long W_INITIALIZED = 0x10000, W_USABLE = 0x20000, W_RECOVERY = 0x40000, W_FIPS = 0x100000,
        W_PINRECOVERY = 0x800000, W_RTC = 0x1000000, W_NVRAM = 0x2000000, W_DSEE = 0x4000000,
        W_DSEEALL = 0x8000000, W_FTO = 0x10000000;

    Properties worldFile() throws Exception {
        return st.load(CommandProgramState.WORLD);
    }

    /** The world record: a blank one, flags 0, until initsw. */
    NFKM_WorldInfo world() throws Exception {
        NFKM_WorldInfo w = CommandProgramState.record(worldFile(), "record", NFKM_WorldInfo.class);
        return w != null ? w : blankWorld();
    }

    boolean usable() throws Exception {
        return (world().flags & W_USABLE) != 0 && moduleState() == NFKM_ModuleState.Usable;
    }

    void requireUsable() throws Exception {
        if (!usable())
            throw fatal("InvalidState", "The security world is not initialised or the module is not usable");
    }

    static NFKM_WorldInfo blankWorld() {
        NFKM_WorldInfo w = new NFKM_WorldInfo();
        byte[] zero = new byte[20];
        w.v = 5;
        w.change = new NFKM_ChangeInfo();
        w.hknso = w.hkm = w.hkmwk = w.hkra = w.hkre = w.hkfips = w.hkmc = w.hkp = w.hknv = w.hkrtc = w.hkdsee =
            w.hkfto = w.hkmnull = hash(zero);
        w.blobpubkre = w.blobpubkp = w.blobpubknv = w.blobpubkrtc = w.blobpubkdsee = w.blobpubkmc = w.blobpubkfto =
            w.blobpubkfips = w.blobpubkml = w.modstatemsg = w.modstatesig = new M_ByteBlock(new byte[0]);
        w.intern = new NFKM_WorldInternalDataPointer();
        w.existingclient = clientOf(CommandProgramState.hex(zero));
        w.acs_n = new M_Word(0);
        w.acs_k = new M_Word(0);
        return w;
    }

    long moduleState() throws Exception {
        return Long.parseLong(st.load(CommandProgramState.MODULE).getProperty("state", "" + NFKM_ModuleState.InitMode));
    }

    void moduleState(long state) throws Exception {
        if (state == NFKM_ModuleState.Usable && (world().flags & W_INITIALIZED) == 0)
            throw fatal("InvalidState", "There is no security world to initialise the module into");
        if (state == NFKM_ModuleState.Usable)
            readCards("admin", CommandProgramState.unhex(worldFile().getProperty("acs")), false, null);
        Properties p = st.load(CommandProgramState.MODULE);
        p.setProperty("state", "" + state);
        p.setProperty("sharetarget", state == NFKM_ModuleState.Usable && flag("sharetarget") ? "1" : "0");
        st.save(CommandProgramState.MODULE, p);
        done("");
    }

    /** The ESN of the module, asked of the module server once and kept with the module's state. */
    String esn() throws Exception {
        Properties p = st.load(CommandProgramState.MODULE);
        if (p.getProperty("esn") == null) {
            p.setProperty("esn", own().esn());
            st.save(CommandProgramState.MODULE, p);
        }
        return p.getProperty("esn");
    }

    /** The card in slot 0. */
    final class Card {
        final Properties p;
        final byte[] set;
        final int share;
        final String kind; // "blank", "admin", "oper" or "unknown"

        Card() throws Exception {
            p = st.load(CommandProgramState.CARD);
            String s = p.getProperty("set");
            set = s == null ? null : CommandProgramState.unhex(s);
            share = Integer.parseInt(p.getProperty("share", "0"));
            String acs = worldFile().getProperty("acs");
            kind = set == null ? "blank" : s.equals(acs) ? "admin"
                : st.exists(CommandProgramState.CARDSET + s) ? "oper" : "unknown";
        }

        String pp() {
            return p.getProperty("pp", "");
        }

        void pp(String pp) throws Exception {
            p.setProperty("pp", pp.isEmpty() ? "" : CommandProgramState.ppHash(pp));
            st.save(CommandProgramState.CARD, p);
        }

        /** Writes q on this card, with the card's mark (a blank card gets one), by which the module server knows it. */
        void write(Properties q) throws Exception {
            q.setProperty("made", p.getProperty("made", "" + System.currentTimeMillis()));
            st.save(CommandProgramState.CARD, q);
        }
    }

    NFKM_CardSet cardSet(byte[] set) throws Exception {
        NFKM_CardSet cs = CommandProgramState.record(st.load(CommandProgramState.CARDSET + CommandProgramState.hex(set)),
            "record", NFKM_CardSet.class);
        if (cs == null)
            throw fatal("InvalidParameter", "There is no such card set");
        return cs;
    }

    /** The card in slot 0, once it is a card of this world. */
    Card worldCard() throws Exception {
        Card c = new Card();
        while (!c.kind.equals("admin") && !c.kind.equals("oper")) {
            error("card", "IncorrectToken", "The card in the slot is not a card of this security world: IncorrectToken");
            c = new Card();
        }
        return c;
    }

    /** Asks for the passphrase until it matches the stored hash; nothing is asked if there is none. */
    void checkPassphrase(String stored, String what) throws Exception {
        if (stored == null || stored.isEmpty())
            return;
        while (!CommandProgramState.ppCheck(stored, passphrase("load")))
            error("card", "DecryptFailed", "Incorrect passphrase for " + what + ": DecryptFailed");
    }

    /** Shares of a card set read from slot 0: share number and insertion count. */
    final class Quorum {
        byte[] set;
        long k, n;
        final Map<Integer, Long> shares = new LinkedHashMap<>();
        M_KeyID lt;

        /** The set's logical token, for the module client m, from the shares read so far. */
        M_KeyID token(CommandProgramModule m) throws Exception {
            return lt = m.token(set, world().hkm.value, k, n, shares);
        }
    }

    /**
     * Reads a quorum of cards of a set from slot 0, each with its passphrase: the ACS ("admin"), or
     * an operator card set ("oper"; set null takes the set of the first card). With a module client m, each
     * card's share of the set's logical token (Quorum.lt) is read while the card is in the slot.
     */
    Quorum readCards(String type, byte[] set, boolean firstInSlot, CommandProgramModule m) throws Exception {
        Quorum q = new Quorum();
        if (type.equals("admin")) {
            q.k = world().acs_k.value;
            q.n = world().acs_n.value;
        } else if (set != null) {
            q.k = cardSet(set).k.value;
            q.n = cardSet(set).n.value;
        }
        while (q.shares.isEmpty() || q.shares.size() < q.k) {
            int l = q.shares.size();
            long ic = firstInSlot ? Long.parseLong(arg.getOrDefault("ic", "0")) : card(type, "load", l, (int) q.k, null);
            firstInSlot = false;
            Card c = new Card();
            if (!c.kind.equals(type) || (set != null && !Arrays.equals(set, c.set))) {
                error("card", "IncorrectToken", "The card in the slot is not "
                    + (type.equals("admin") ? "a card of the administrator card set" : "a card of the operator card set")
                    + ": IncorrectToken");
                continue;
            }
            if (q.shares.containsKey(c.share)) {
                error("card", "IncorrectToken", "Card " + c.share + " has already been read: IncorrectToken");
                continue;
            }
            checkPassphrase(c.pp(), "card " + c.share);
            set = q.set = c.set;
            if (q.k == 0) {
                q.k = cardSet(set).k.value;
                q.n = cardSet(set).n.value;
            }
            q.shares.put(c.share, ic);
            if (m != null && q.lt == null)
                q.token(m);
            else if (m != null)
                m.readShare(q.lt, c.share, ic);
        }
        return q;
    }

    /**
     * Writes the n cards of a new set to slot 0, each with its passphrase and, if names is given,
     * its name; each card gets its share of the set's logical token.
     */
    void writeCards(String type, int n, M_Cmd_Reply_GenerateLogicalToken token, boolean tellSet, String[] names,
        boolean recoverable, CommandProgramModule m) throws Exception {
        for (int i = 0; i < n; i++) {
            long ic = card(type, "create", i, n, tellSet && i == 0 ? token.hkt.value : null);
            Properties p = new Properties();
            p.setProperty("set", CommandProgramState.hex(token.hkt.value));
            p.setProperty("share", "" + (i + 1));
            if (names != null)
                p.setProperty("name", names[i] = cardName());
            p.setProperty("recoverable", recoverable ? "1" : "0");
            String pp = passphrase("create");
            p.setProperty("pp", pp.isEmpty() ? "" : CommandProgramState.ppHash(pp));
            new Card().write(p);
            m.writeShare(token.idkt, i, ic);
        }
    }

    // ================================================================ getinfo

    void getinfo(String w, Map<String, String> f) throws Exception {
        switch (w) {
            case "STARTEXISTING":
                if ("1".equals(f.get("saveexisting"))) {
                    M_ClientID c = own().client();
                    tokens = CommandProgramState.TOKENS + CommandProgramState.hex(c.value);
                    Properties t = new Properties();
                    t.setProperty("client", CommandProgramState.hex(c.value));
                    st.save(tokens, t);
                    done(" tokenfile=" + enc(st.dir.resolve(tokens).toAbsolutePath().toString())
                        + " clientid=" + CommandProgramState.hex(c.value));
                } else
                    done(" tokenfile=");
                break;
            case "WORLDINFO":
                done(data(worldInfo(pcs(f))));
                break;
            case "MODULEINFO":
                done(data(moduleInfo(pcs(f))));
                break;
            case "SLOTINFO":
                done(data(slotInfo(pcs(f))));
                break;
            case "CARDINFO":
                records(CommandProgramState.CARDSET, f.get("ocsid"), NFKM_CardSet.class);
                break;
            case "SOFTCARDINFO":
                records(CommandProgramState.SOFTCARD, f.get("softcardid"), NFKM_SoftCard.class);
                break;
            case "KEYLIST":
            case "KEYINFO":
            case "KEYSUMMARY": {
                List<Object> keys = new ArrayList<>();
                for (NFKM_Key k : keys(f.get("appname"), f.get("keyident")))
                    keys.add(w.equals("KEYLIST") ? new NFKM_KeyIdent(k.appname, k.ident) : k);
                done(" numobjects=" + keys.size() + data(keys.toArray()));
                break;
            }
            case "KEYAPPDESC":
                done(" string=" + enc(CommandProgramApps.description(f.get("appname"))));
                break;
            case "KEYINFOX":
                done(" string=" + enc(keyInfo(f.get("appname"), f.get("keyident"))));
                break;
            case "DELGCERT": {
                String cert = worldFile().getProperty("delgcert." + f.get("enum"));
                if (cert == null)
                    throw fatal("InvalidParameter", "This security world has no delegation certificate " + f.get("enum"));
                done(" data=" + cert);
                break;
            }
            case "SAVEOBJ": {
                if (tokens == null)
                    throw fatal("InvalidState", "Existing objects are not being saved");
                Properties t = st.load(tokens);
                t.setProperty("obj." + t.size(), "1:" + f.get("objecthash") + ":" + f.get("keyid"));
                st.save(tokens, t);
                done("");
                break;
            }
            case "CHECKPPFAST":
                checkpp();
                done("");
                break;
            default:
                throw new IllegalArgumentException("unknown request " + w);
        }
    }

    static NFKM_PartialCardsets pcs(Map<String, String> f) throws Exception {
        String d = f.get("data");
        return d == null ? null : CommandProgramState.read(CommandProgramState.unhex(d), NFKM_PartialCardsets.class);
    }

    NFKM_WorldInfo worldInfo(NFKM_PartialCardsets pcs) throws Exception {
        NFKM_WorldInfo w = world();
        w.modules = new NFKM_ModuleInfo[] {moduleInfo(pcs)};
        Properties t = existing();
        List<NFKM_ExistingObjectInfo> objs = new ArrayList<>();
        if (t != null) {
            w.existingclient = clientOf(t.getProperty("client"));
            for (String name : t.stringPropertyNames())
                if (name.startsWith("obj.")) {
                    String[] o = t.getProperty(name).split(":");
                    objs.add(new NFKM_ExistingObjectInfo(new M_ModuleID(Long.parseLong(o[0])),
                        hash(CommandProgramState.unhex(o[1])), new NFKM_ChangeInfo(), new M_KeyID(Long.parseLong(o[2]))));
                }
        }
        w.existingobjects = objs.toArray(new NFKM_ExistingObjectInfo[0]);
        return w;
    }

    /** The saved existing objects: this session's, or those of the tokens file the program was started with. */
    Properties existing() throws Exception {
        if (tokens != null)
            return st.load(tokens);
        String f = System.getenv("NFAST_NFKM_TOKENSFILE");
        if (f == null || f.isEmpty() || !Files.exists(Paths.get(f)))
            return null;
        Properties p = new Properties();
        try (InputStream i = Files.newInputStream(Paths.get(f))) {
            p.load(i);
        }
        return p;
    }

    NFKM_ModuleInfo moduleInfo(NFKM_PartialCardsets pcs) throws Exception {
        Properties p = st.load(CommandProgramState.MODULE);
        NFKM_ModuleInfo m = new NFKM_ModuleInfo(CommandProgramModule.MODULE, new NFKM_ChangeInfo(), moduleState(),
            "1".equals(p.getProperty("sharetarget")) ? NFKM_ModuleInfo_flags.f_ShareTarget : 0, new NFKM_String(esn()), hash(new byte[20]),
            new NFKM_ModuleInternalDataPointer(), 0);
        m.slots = new NFKM_SlotInfo[] {slotInfo(pcs)};
        return m;
    }

    NFKM_SlotInfo slotInfo(NFKM_PartialCardsets pcs) throws Exception {
        Card c = new Card();
        NFKM_SlotInfo s = new NFKM_SlotInfo();
        s.phystype = M_SlotType.SmartCard;
        s.shareno = new M_Word(c.share);
        s.partialtag = new M_Word(0);
        s.intern = new NFKM_SlotInternalDataPointer();
        s.flags = c.pp().isEmpty() ? 0 : NFKM_SlotInfo_flags.f_Passphrase;
        s.slotstate = c.kind.equals("blank") ? NFKM_SlotState.Blank : c.kind.equals("admin") ? NFKM_SlotState.Admin
            : c.kind.equals("oper") ? NFKM_SlotState.Operator : NFKM_SlotState.Unidentified;
        if (c.kind.equals("unknown") && pcs != null)
            for (NFKM_PartialCardset pc : pcs.pcs)
                if (Arrays.equals(pc.h.value, c.set)) {
                    s.slotstate = NFKM_SlotState.Partial;
                    s.partialtag = pc.tag;
                }
        if (c.set != null) {
            NFKM_CardSetIdent id = new NFKM_CardSetIdent();
            id.value = c.set;
            s.card = new NFKM_Card(new NFKM_UTF8String(c.p.getProperty("name", "")), id, c.share,
                "1".equals(c.p.getProperty("recoverable")) ? NFKM_Card.flags_RecoverablePIN : 0, new NFKM_CardInternalDataPointer());
        }
        if (c.kind.equals("oper"))
            s.cardset = cardSet(c.set);
        return s;
    }

    /** All records of one kind, or the one with the given hex identity. */
    <T> void records(String prefix, String id, Class<T> c) throws Exception {
        List<Object> r = new ArrayList<>();
        for (String name : st.names(prefix))
            if (id == null || name.equals(prefix + id))
                r.add(CommandProgramState.record(st.load(name), "record", c));
        done(" numobjects=" + r.size() + data(r.toArray()));
    }

    List<NFKM_Key> keys(String appname, String ident) throws Exception {
        List<NFKM_Key> r = new ArrayList<>();
        for (String name : st.names(CommandProgramState.KEY)) {
            NFKM_Key k = CommandProgramState.record(st.load(name), "record", NFKM_Key.class);
            if ((appname == null || appname.equals(k.appname.s)) && (ident == null || ident.equals(k.ident.s)))
                r.add(k);
        }
        return r;
    }

    String keyInfo(String appname, String ident) throws Exception {
        List<NFKM_Key> ks = keys(appname, ident);
        if (ks.isEmpty())
            return "";
        NFKM_Key k = ks.get(0);
        long prot = k.flags & 0x4070;
        return "Key " + appname + " " + ident + "\nname: " + k.name.s + "\nhash: " + CommandProgramState.hex(k.hash.value)
            + "\nprotection: " + (prot == NFKM_Key.flags_ProtectionCardSet ? "card set " + CommandProgramState.hex(k.cardset.value)
                : prot == NFKM_Key.flags_ProtectionPassPhrase ? "softcard " + CommandProgramState.hex(k.softcard.value) : "module")
            + "\nrecovery: " + ((k.flags & NFKM_Key.flags_RecoveryEnabled) != 0 ? "enabled" : "disabled")
            + (k.gentime == null ? "" : "\ngenerated: " + k.gentime.d);
    }

    void checkpp() throws Exception {
        Card c = worldCard();
        checkPassphrase(c.pp(), "card " + c.share);
    }

    // ================================================================ generatekey

    void generatekey(String w, Map<String, String> f) throws Exception {
        switch (w) {
            case "CLIENTID":
                client = new CommandProgramModule(clientOf(f.get("clientid")));
                fipskeyid = f.containsKey("fipskeyid") ? new M_KeyID(Long.parseLong(f.get("fipskeyid"))) : null;
                done("");
                break;
            case "MAKEACL": {
                long flags = Long.parseLong(f.get("flags"));
                String kt = f.containsKey("ocsid") ? f.get("ocsid") : f.get("softcardid");
                long perms = Long.parseLong(f.get("permsbase")) & ~Long.parseLong(f.get("permsmask"));
                // a public half can be exported; the other half can take part in derivations
                done(data((flags & NFKM_Key.flags_PublicKey) != 0
                    ? CommandProgramModule.acl((perms | M_Act_Details_OpPermissions.perms_ExportAsPlain) & 0xffffffffL, null)
                    : CommandProgramModule.derivableAcl(perms & 0xffffffffL, kt == null ? null : CommandProgramState.unhex(kt))));
                break;
            }
            case "MAKEFIPSAUTH": {
                String cert = worldFile().getProperty("delgcert.150");
                if (fipskeyid == null || cert == null)
                    throw fatal("InvalidState", "FIPS authorisation is not loaded");
                M_KeyHash h = new M_KeyHash();
                h.value = world().hkfips.value;
                done(data(new M_CertificateList(new M_Certificate[] {
                    new M_Certificate(h, M_CertType.SigningKey, new M_CertType_CertBody_SigningKey(fipskeyid)),
                    CommandProgramState.read(CommandProgramState.unhex(cert), M_Certificate.class)})));
                break;
            }
            case "MAKEBLOBS": {
                byte[] ocs = unhexOrNull(f.get("ocsid")), sc = unhexOrNull(f.get("softcardid"));
                M_KeyID lt = f.containsKey("logtokenid") ? new M_KeyID(Long.parseLong(f.get("logtokenid")))
                    : ocs != null || sc != null ? existingObject(ocs != null ? ocs : sc) : null;
                if ((ocs != null || sc != null) && lt == null)
                    throw fatal("InvalidParameter", "The card set or softcard protecting the key is not loaded");
                long priv = Long.parseLong(f.get("privkeyid")), pub = Long.parseLong(f.get("pubkeyid"));
                long flags = (Long.parseLong(f.get("flags")) & 3) | (sc != null ? NFKM_Key.flags_ProtectionPassPhrase
                    : ocs != null ? NFKM_Key.flags_ProtectionCardSet : NFKM_Key.flags_ProtectionModule);
                done(data(blobs(client(), priv == 0 ? null : new M_KeyID(priv), pub == 0 ? null : new M_KeyID(pub),
                    lt, flags, ocs, sc)));
                break;
            }
            case "RECORDKEY": {
                byte[] b = CommandProgramState.unhex(f.get("data"));
                UnmarshallContext u = new UnmarshallContext(b);
                NFKM_Key k = new NFKM_Key(u);
                byte[] key = Arrays.copyOf(b, u.getPos());
                Properties p = new Properties();
                if (u.getPos() < b.length) {
                    p.setProperty("cert", CommandProgramState.hex(Arrays.copyOfRange(b, u.getPos(), b.length)));
                    k.flags |= NFKM_Key.flags_HasCertificate;
                    key = CommandProgramState.bytes(k);
                }
                p.setProperty("record", CommandProgramState.hex(key));
                st.save(CommandProgramState.keyFile(k.appname.s, k.ident.s), p);
                done("");
                break;
            }
            default:
                throw new IllegalArgumentException("unknown request " + w);
        }
    }

    /** A saved existing object of this client with the given hash: a loaded logical token or key. */
    M_KeyID existingObject(byte[] hash) throws Exception {
        Properties t = existing();
        if (t != null)
            for (String name : t.stringPropertyNames())
                if (name.startsWith("obj.")) {
                    String[] o = t.getProperty(name).split(":");
                    if (o[1].equals(CommandProgramState.hex(hash)))
                        return new M_KeyID(Long.parseLong(o[2]));
                }
        return null;
    }

    /** A key record with blobs of the loaded key: the private half under the token (or module), the public under the module. */
    NFKM_Key blobs(CommandProgramModule m, M_KeyID priv, M_KeyID pub, M_KeyID token, long flags, byte[] ocs, byte[] sc)
        throws Exception {
        byte[] hkm = world().hkm.value;
        NFKM_Key k = new NFKM_Key();
        // The lowest version that holds the record: the softcard field needs 8, others stop at 3
        // (Key.makeBlobs keeps the caller's identseeinteg, null for a key made unrecorded).
        k.v = sc != null ? 8 : 3;
        k.privblob = new M_ByteBlock(priv == null ? new byte[0] : m.makeBlob(priv, token, hkm));
        k.pubblob = new M_ByteBlock(pub == null ? new byte[0] : m.makeBlob(pub, null, hkm));
        k.privblobrecov = k.kcmsg = k.kcsig = k.blobpubkml = k.modcert = k.modstatemsg = k.modstatesig =
            new M_ByteBlock(new byte[0]);
        k.name = new NFKM_UTF8String("");
        k.appname = k.ident = k.oldident = k.identseeinteg = new NFKM_String("");
        k.esn = new NFKM_String(esn());
        k.hash = hash(m.hash(priv != null ? priv : pub));
        k.entries = new M_KeyMgmtFileEntry[0];
        k.flags = flags | (priv == null ? NFKM_Key.flags_PublicKey : 0);
        k.cardset = new NFKM_CardSetIdent();
        k.cardset.value = ocs != null ? ocs : new byte[20];
        k.softcard = new NFKM_SoftCardIdent();
        k.softcard.value = sc != null ? sc : new byte[20];
        k.timehigh = k.timelow = k.timelimit = k.pa_uselimit = new M_Word(0);
        k.gentime = new NFKM_Time(new Date());
        return k;
    }

    // ================================================================ world

    /** The admin keys (NFKM_AdminKey numbers) that a world with these flags has. */
    static List<Integer> adminKeys(long flags) {
        List<Integer> r = new ArrayList<>(Arrays.asList(NFKM_AdminKey.NSO, NFKM_AdminKey.M, NFKM_AdminKey.MC));
        if ((flags & W_RECOVERY) != 0)
            r.addAll(Arrays.asList(NFKM_AdminKey.RA, NFKM_AdminKey.RE));
        long[] opt = {W_PINRECOVERY, NFKM_AdminKey.P, W_NVRAM, NFKM_AdminKey.NV, W_RTC, NFKM_AdminKey.RTC, W_FIPS, NFKM_AdminKey.FIPS,
            W_DSEE, NFKM_AdminKey.DSEE, W_FTO, NFKM_AdminKey.FTO};
        for (int i = 0; i < opt.length; i += 2)
            if ((flags & opt[i]) != 0)
                r.add((int) opt[i + 1]);
        return r;
    }

    void initsw() throws Exception {
        long iwf = arg.containsKey("flags") ? Long.parseLong(arg.get("flags"))
            : (flag("recovery") ? NFKM_InitWorldParams.f_Recovery : 0) | (flag("strictfips140") ? NFKM_InitWorldParams.f_StrictFIPS140 : 0);
        long flags = W_INITIALIZED | W_USABLE;
        long[] map = {NFKM_InitWorldParams.f_StrictFIPS140, W_FIPS, NFKM_InitWorldParams.f_Recovery, W_RECOVERY,
            NFKM_InitWorldParams.f_PINRecovery, W_PINRECOVERY, NFKM_InitWorldParams.f_RTC, W_RTC, NFKM_InitWorldParams.f_NVRAM, W_NVRAM,
            NFKM_InitWorldParams.f_SEEDebug, W_DSEE, NFKM_InitWorldParams.f_SEEDebugForAll, W_DSEEALL, NFKM_InitWorldParams.f_FTO, W_FTO};
        for (int i = 0; i < map.length; i += 2)
            if ((iwf & map[i]) != 0)
                flags |= map[i + 1];
        int k = num("k"), n = num("n");
        if (k < 1 || k > n)
            throw fatal("InvalidParameter", "The quorum k must be between 1 and n");
        NFKM_WorldInfo w = blankWorld();
        Properties p = new Properties();
        long kmtype = arg.containsKey("kmtype") ? M_KeyType.toInt(arg.get("kmtype")) : M_KeyType.Rijndael;
        CommandProgramModule m = own();
        M_Cmd_Reply_GenerateLogicalToken acs = m.newToken(w.hkm.value, k, n);
        writeCards("admin", n, acs, true, null, false, m);
        // The administrator keys: blobs under the ACS, but KFIPS (6), which any card of the world
        // authorises, under the module key KM (1).
        M_KeyID[][] ids = new M_KeyID[NFKM_AdminKey.LIMIT][];
        for (int a : adminKeys(flags)) {
            M_KeyGenParams params = a == NFKM_AdminKey.M
                ? new M_KeyGenParams(kmtype, kmtype == M_KeyType.DES3 ? null : new M_KeyType_GenParams_Random(32))
                : new M_KeyGenParams(M_KeyType.RSAPrivate, new M_KeyType_GenParams_RSAPrivate(0, 1024));
            M_ACL acl = CommandProgramModule.acl(0xffff, a == NFKM_AdminKey.FIPS ? null : acs.hkt.value);
            ids[a] = m.generate(params, acl, a == NFKM_AdminKey.M ? null : CommandProgramModule.acl(0xffff, null));
        }
        w.hkm = w.hkmwk = hash(m.hash(ids[NFKM_AdminKey.M][0]));
        if ((flags & W_FIPS) != 0)
            p.setProperty("delgcert.150", CommandProgramState.hex(CommandProgramState.bytes(
                delegation(m, ids[NFKM_AdminKey.NSO], hash(m.hash(ids[NFKM_AdminKey.FIPS][0]))))));
        for (int a : adminKeys(flags)) {
            M_Hash h = hash(m.hash(ids[a][0]));
            p.setProperty("admin." + a, CommandProgramState.hex(m.makeBlob(ids[a][0], a == NFKM_AdminKey.FIPS ? null : acs.idkt, w.hkm.value)));
            M_ByteBlock pub = a == NFKM_AdminKey.M ? null : new M_ByteBlock(m.makeBlob(ids[a][1], null, w.hkm.value));
            for (M_KeyID id : ids[a])
                m.destroy(id);
            switch (a) {
                case NFKM_AdminKey.NSO: w.hknso = h; break;
                case NFKM_AdminKey.M: w.hkm = w.hkmwk = h; break;
                case NFKM_AdminKey.RA: w.hkra = h; break;
                case NFKM_AdminKey.P: w.hkp = h; w.blobpubkp = pub; break;
                case NFKM_AdminKey.NV: w.hknv = h; w.blobpubknv = pub; break;
                case NFKM_AdminKey.RTC: w.hkrtc = h; w.blobpubkrtc = pub; break;
                case NFKM_AdminKey.FIPS: w.hkfips = h; w.blobpubkfips = pub; break;
                case NFKM_AdminKey.MC: w.hkmc = h; w.blobpubkmc = pub; break;
                case NFKM_AdminKey.RE: w.hkre = h; w.blobpubkre = pub; break;
                case NFKM_AdminKey.DSEE: w.hkdsee = h; w.blobpubkdsee = pub; break;
                default: w.hkfto = h; w.blobpubkfto = pub; break;
            }
        }
        w.v = 13;
        w.flags = flags;
        w.acs_k = new M_Word(k);
        w.acs_n = new M_Word(n);
        w.createtime = new M_Time(new Date());
        w.t_m = number("tm");
        w.t_r = number("tr");
        w.t_p = number("tp");
        w.t_nv = number("tnv");
        w.t_rtc = number("trtc");
        w.t_dsee = number("tdsee");
        w.t_fto = number("tfto");
        w.esn = new NFKM_String(esn());
        w.kmtype = kmtype;
        w.nsotimeout = w.ppmin = new M_Word(0);
        w.suite = arg.containsKey("ciphersuite") ? Long.parseLong(arg.get("ciphersuite")) : 0;
        w.worldversion = NFKM_SWorldVersion.WorldVersion2;
        p.setProperty("record", CommandProgramState.hex(CommandProgramState.bytes(w)));
        p.setProperty("acs", CommandProgramState.hex(acs.hkt.value));
        st.save(CommandProgramState.WORLD, p);
        m.destroy(acs.idkt);
        Properties mp = st.load(CommandProgramState.MODULE);
        mp.setProperty("state", "" + NFKM_ModuleState.Usable);
        mp.setProperty("sharetarget", flag("sharetarget") ? "1" : "0");
        st.save(CommandProgramState.MODULE, mp);
        done("");
    }

    /** The certificate by which KNSO (private and public half) delegates to the key with hash hk. */
    static M_Certificate delegation(CommandProgramModule m, M_KeyID[] knso, M_Hash hk) throws Exception {
        M_KeyHash h = new M_KeyHash();
        h.value = hk.value;
        byte[] msg = CommandProgramState.bytes(new M_CertSignMessage(0, 0, new M_KeyHash[] {h}, 0));
        M_KeyHash signer = new M_KeyHash();
        signer.value = m.hash(knso[0]);
        return new M_Certificate(signer, M_CertType.SingleCert,
            new M_CertType_CertBody_SingleCert(m.export(knso[1]), m.sign(knso[0], msg), new M_ByteBlock(msg)));
    }

    private M_Word number(String name) {
        return new M_Word(arg.containsKey(name) ? Long.parseLong(arg.get(name)) : 0);
    }

    /** Removes the world and everything recorded in it; the module is left out of any world. */
    void erasesw() throws Exception {
        int n = 0;
        for (String prefix : new String[] {CommandProgramState.WORLD, CommandProgramState.CARDSET,
            CommandProgramState.SOFTCARD, CommandProgramState.KEY})
            for (String name : st.names(prefix)) {
                st.delete(name);
                n++;
            }
        Properties mp = st.load(CommandProgramState.MODULE);
        mp.setProperty("state", "" + NFKM_ModuleState.InitMode);
        st.save(CommandProgramState.MODULE, mp);
        done(" string=" + enc("Removed " + n + " files of the security world from " + st.dir.toAbsolutePath()));
    }

    /** A new ACS; the administrator keys it protected are put under it. */
    void replaceacs() throws Exception {
        requireUsable();
        Properties p = worldFile();
        CommandProgramModule m = own();
        M_KeyID old = readCards("admin", CommandProgramState.unhex(p.getProperty("acs")), false, m).lt;
        int k = num("k"), n = num("n");
        NFKM_WorldInfo w = world();
        M_Cmd_Reply_GenerateLogicalToken acs = m.newToken(w.hkm.value, k, n);
        writeCards("admin", n, acs, true, null, false, m);
        for (String name : p.stringPropertyNames())
            if (name.startsWith("admin.") && !name.equals("admin.6"))
                p.setProperty(name, CommandProgramState.hex(reblob(m, CommandProgramState.unhex(p.getProperty(name)), old, acs.idkt)));
        m.destroy(old);
        m.destroy(acs.idkt);
        w.acs_k = new M_Word(k);
        w.acs_n = new M_Word(n);
        p.setProperty("record", CommandProgramState.hex(CommandProgramState.bytes(w)));
        p.setProperty("acs", CommandProgramState.hex(acs.hkt.value));
        st.save(CommandProgramState.WORLD, p);
        done("");
    }

    /** The blob loaded under one logical token, made again under another. */
    byte[] reblob(CommandProgramModule m, byte[] blob, M_KeyID from, M_KeyID to) throws Exception {
        M_KeyID id = m.loadBlob(blob, from);
        byte[] b = m.makeBlob(id, to, null);
        m.destroy(id);
        return b;
    }

    // ================================================================ card sets and softcards

    void createocs() throws Exception {
        if (flag("strictfips140"))
            clientId();
        requireUsable();
        int k = num("k"), n = num("n");
        if (k < 1 || k > n)
            throw fatal("InvalidParameter", "The quorum k must be between 1 and n");
        CommandProgramModule m = own();
        M_Cmd_Reply_GenerateLogicalToken token = m.newToken(world().hkm.value, k, n);
        byte[] set = token.hkt.value;
        String[] names = new String[n];
        boolean rec = flag("recovery");
        writeCards("oper", n, token, true, names, rec, m);
        m.destroy(token.idkt);
        NFKM_UTF8String[] cardNames = new NFKM_UTF8String[n];
        for (int i = 0; i < n; i++)
            cardNames[i] = new NFKM_UTF8String(names[i]);
        long flags = (flag("persistent") ? NFKM_CardSet.flags_Persistent : NFKM_CardSet.flags_NotPersistent)
            | (rec ? NFKM_CardSet.flags_PINRecoveryRequired : NFKM_CardSet.flags_PINRecoveryForbidden)
            | (flag("remote") ? NFKM_CardSet.flags_RemoteEnabled : 0);
        saveCardSet(new NFKM_CardSet(new NFKM_UTF8String(arg.getOrDefault("name", "")), n, k, cardNames, hash(set), flags,
            num("timeout"), new NFKM_CardSetInternalDataPointer(), new M_Time(new Date())));
        done(" ocsid=" + CommandProgramState.hex(set));
    }

    void saveCardSet(NFKM_CardSet cs) throws Exception {
        Properties p = new Properties();
        p.setProperty("record", CommandProgramState.hex(CommandProgramState.bytes(cs)));
        st.save(CommandProgramState.CARDSET + CommandProgramState.hex(cs.hkltu.value), p);
    }

    /** Replaces the operator card set in the slot by a new one, and puts the keys it protects under the new set. */
    void replaceocs() throws Exception {
        requireUsable();
        CommandProgramModule m = own();
        Quorum q = readCards("oper", null, false, m);
        M_KeyID oldLt = q.lt;
        NFKM_CardSet cs = cardSet(q.set);
        M_Cmd_Reply_GenerateLogicalToken token = m.newToken(world().hkm.value, q.k, q.n);
        byte[] set = token.hkt.value;
        String[] names = new String[(int) q.n];
        writeCards("oper", names.length, token, false, names, (cs.flags & NFKM_CardSet.flags_PINRecoveryRequired) != 0, m);
        for (int i = 0; i < names.length; i++)
            cs.names[i] = new NFKM_UTF8String(names[i]);
        for (String name : st.names(CommandProgramState.KEY)) {
            Properties p = st.load(name);
            NFKM_Key k = CommandProgramState.record(p, "record", NFKM_Key.class);
            if ((k.flags & 0x4070) != NFKM_Key.flags_ProtectionCardSet || !Arrays.equals(k.cardset.value, q.set) || k.privblob.value.length == 0)
                continue;
            k.privblob = new M_ByteBlock(reblob(m, k.privblob.value, oldLt, token.idkt));
            k.cardset.value = set;
            p.setProperty("record", CommandProgramState.hex(CommandProgramState.bytes(k)));
            st.save(name, p);
        }
        m.destroy(oldLt);
        m.destroy(token.idkt);
        cs.hkltu = hash(set);
        cs.gentime = new M_Time(new Date());
        cs.v = 1;
        saveCardSet(cs);
        st.delete(CommandProgramState.CARDSET + CommandProgramState.hex(q.set));
        done("");
    }

    void createsoftcard() throws Exception {
        if (flag("strictfips140"))
            clientId();
        requireUsable();
        String pp = passphrase("create");
        M_Cmd_Reply_GenerateLogicalToken token = own().newToken(world().hkm.value, 1, 1);
        own().destroy(token.idkt);
        byte[] id = token.hkt.value;
        NFKM_SoftCard sc = new NFKM_SoftCard(new NFKM_UTF8String(arg.getOrDefault("name", "")), hash(id),
            flag("recovery") ? NFKM_SoftCard.flags_PINRecoveryRequired : NFKM_SoftCard.flags_PINRecoveryForbidden,
            new M_Time(new Date()), new NFKM_SoftCardInternalDataPointer());
        Properties p = new Properties();
        p.setProperty("record", CommandProgramState.hex(CommandProgramState.bytes(sc)));
        p.setProperty("pp", CommandProgramState.ppHash(pp));
        st.save(CommandProgramState.SOFTCARD + CommandProgramState.hex(id), p);
        done("");
    }

    void discard(String file, String what) throws Exception {
        if (!st.exists(file))
            throw fatal("InvalidParameter", "There is no such " + what);
        st.delete(file);
        done("");
    }

    void erasecard() throws Exception {
        if (flag("strictfips140"))
            clientId();
        new Card().write(new Properties());
        done("");
    }

    void loadocs() throws Exception {
        clientId();
        requireUsable();
        String ocsid = arg.get("ocsid");
        Quorum q = readCards("oper", ocsid == null ? null : CommandProgramState.unhex(ocsid), flag("firstcardinslot"), client());
        done(" logtokenid=" + q.lt.value);
    }

    Properties softcard() throws Exception {
        String name = CommandProgramState.SOFTCARD + arg.get("softcardid");
        if (!st.exists(name))
            throw fatal("InvalidParameter", "There is no such softcard");
        return st.load(name);
    }

    void loadsoftcard() throws Exception {
        clientId();
        requireUsable();
        Properties p = softcard();
        checkPassphrase(p.getProperty("pp"), "the softcard");
        done(" logtokenid=" + client().softToken(CommandProgramState.unhex(arg.get("softcardid")), world().hkm.value).value);
    }

    /** Changes (or, with recover, resets under the ACS) the passphrase of a softcard. */
    void softcardpp(boolean recover) throws Exception {
        requireUsable();
        Properties p = softcard();
        NFKM_SoftCard sc = CommandProgramState.record(p, "record", NFKM_SoftCard.class);
        if (recover) {
            if ((world().flags & W_PINRECOVERY) == 0 || (sc.flags & NFKM_SoftCard.flags_PINRecoveryRequired) == 0)
                throw fatal("AccessDenied", "Passphrase recovery is not enabled for this softcard");
            readCards("admin", CommandProgramState.unhex(worldFile().getProperty("acs")), false, null);
        } else
            checkPassphrase(p.getProperty("pp"), "the softcard");
        p.setProperty("pp", CommandProgramState.ppHash(passphrase("create")));
        st.save(CommandProgramState.SOFTCARD + arg.get("softcardid"), p);
        done("");
    }

    /** changepp (change) and checkpp: the card in the slot. */
    void changepp(boolean change) throws Exception {
        checkpp();
        if (change)
            new Card().pp(passphrase("create"));
        done("");
    }

    void recoverpp() throws Exception {
        requireUsable();
        if ((world().flags & W_PINRECOVERY) == 0)
            throw fatal("AccessDenied", "Passphrase recovery is not enabled in this security world");
        readCards("admin", CommandProgramState.unhex(worldFile().getProperty("acs")), false, null);
        int cards = 1;
        for (int l = 0; l < cards; ) {
            card("oper", "changepp", l, cards, null);
            Card c = new Card();
            if (!c.kind.equals("oper") || !"1".equals(c.p.getProperty("recoverable"))) {
                error("card", "IncorrectToken", "The card in the slot is not an operator card with a recoverable passphrase: IncorrectToken");
                continue;
            }
            if (flag("multiple"))
                cards = (int) cardSet(c.set).n.value;
            c.pp(passphrase("create"));
            l++;
        }
        done("");
    }

    // ================================================================ admin keys and FIPS authorisation

    void loadadminkeys() throws Exception {
        clientId();
        requireUsable();
        Properties p = worldFile();
        M_KeyID acs = readCards("admin", CommandProgramState.unhex(p.getProperty("acs")), false, client()).lt;
        List<Object> ids = new ArrayList<>();
        for (String a : arg.getOrDefault("string", "").split("[+ ]+")) {
            if (a.isEmpty())
                continue;
            String blob = p.getProperty("admin." + a);
            if (blob == null)
                throw fatal("InvalidParameter", "This security world has no administrator key " + a);
            ids.add(client().loadBlob(CommandProgramState.unhex(blob), a.equals("6") ? null : acs));
        }
        done(" numobjects=" + ids.size() + data(ids.toArray()));
        while (true)
            read(); // the keys stay loaded until the Java side closes stdin
    }

    void loadfipsauth() throws Exception {
        clientId();
        if ((world().flags & W_FIPS) == 0) {
            done(" fipskeyid=0 fipsltid=0");
            return;
        }
        Card c = worldCard();
        checkPassphrase(c.pp(), "card " + c.share);
        Quorum q = new Quorum();
        q.set = c.set;
        q.k = c.kind.equals("admin") ? world().acs_k.value : cardSet(c.set).k.value;
        q.n = c.kind.equals("admin") ? world().acs_n.value : cardSet(c.set).n.value;
        q.shares.put(c.share, Long.parseLong(arg.getOrDefault("ic", "0")));
        M_KeyID lt = q.token(client());
        M_KeyID key = client().loadBlob(CommandProgramState.unhex(worldFile().getProperty("admin.6")), null);
        done(" fipskeyid=" + key.value + " fipsltid=" + lt.value);
    }
}
