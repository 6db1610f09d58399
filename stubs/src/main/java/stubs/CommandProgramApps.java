// Stand-in for the application key types of the key-management command program (nfkmcmdadp
// genkeyapps, genkeyprops with CHECK, generateappkey): part of stubs.CommandProgram. The types are
// those KeySafe's generate and import screens offer; their properties use the kinds the Java side
// knows: entry (a string with a maximum length and a check expression), option, menu and file.
package stubs;

import com.solrilor.km.marshall.NFKM_CardSet;
import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.km.marshall.NFKM_String;
import com.solrilor.km.marshall.NFKM_UTF8String;
import com.solrilor.nfast.marshall.M_Bignum;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_KeyType_Data_RSAPrivate;
import com.solrilor.nfast.marshall.M_KeyType_Data_RSAPublic;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_RSAPrivate;
import com.solrilor.nfast.marshall.M_KeyType_GenParams_Random;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class CommandProgramApps {

    /** A property: its kind decides what follows the default in the LIST. */
    static final class Prop {
        final String name, desc, kind, def, extra;
        final int len;
        final String[] options; // menu: name, description, name, description, ...

        Prop(String name, String desc, String kind, String def, int len, String extra, String... options) {
            this.name = name;
            this.desc = desc;
            this.kind = kind;
            this.def = def;
            this.len = len;
            this.extra = extra; // entry: check expression; file: open or save
            this.options = options;
        }
    }

    static final class App {
        final String name, desc;
        final boolean importing;
        final List<Prop> props = new ArrayList<>();

        App(String name, String desc, boolean importing) {
            this.name = name;
            this.desc = desc;
            this.importing = importing;
        }

        Prop prop(String name) {
            for (Prop p : props)
                if (p.name.equals(name))
                    return p;
            return null;
        }
    }

    private final CommandProgram p;
    private final List<App> apps = new ArrayList<>();

    static final String[] DESCRIPTIONS = {
        "simple", "Simple: a key named by an identifier",
        "pkcs11", "PKCS #11: a key for PKCS #11 applications",
        "custom", "Custom: a key also written to a blob file"};

    static String description(String appname) {
        for (int i = 0; i < DESCRIPTIONS.length; i += 2)
            if (DESCRIPTIONS[i].equals(appname))
                return DESCRIPTIONS[i + 1];
        return "";
    }

    CommandProgramApps(CommandProgram p) throws Exception {
        this.p = p;
        boolean recovery = (p.world().flags & CommandProgram.W_RECOVERY) != 0;
        Prop ident = new Prop("ident", "Key identifier", "entry", "", 64, "[a-z0-9][a-z0-9_-]*");
        Prop name = new Prop("plainname", "Key name", "entry", "", 128, ".+");
        Prop type = new Prop("type", "Key type", "menu", "RSA", 0, null,
            "RSA", "RSA key pair", "DES3", "Triple DES key", "Rijndael", "AES key");
        Prop size = new Prop("size", "Key size in bits", "entry", "2048", 5, "[0-9]+");
        Prop protect = new Prop("protect", "Protected by", "menu", "module", 0, null,
            "module", "the module", "token", "an operator card set", "softcard", "a softcard");
        Prop rec = new Prop("recovery", "Key recovery", "option", recovery ? "1" : "0", 0, null);
        Prop blobfile = new Prop("blobsavefile", "File for the key blob", "file", "", 0, "save");
        Prop pemfile = new Prop("pemreadfile", "PEM file of the RSA key to import", "file", "", 0, "open");
        for (int i = 0; i < DESCRIPTIONS.length; i += 2) {
            App a = new App(DESCRIPTIONS[i], DESCRIPTIONS[i + 1], false);
            if (a.name.equals("simple"))
                a.props.add(ident);
            a.props.addAll(List.of(name, type, size, protect, rec));
            if (a.name.equals("custom"))
                a.props.add(blobfile);
            apps.add(a);
        }
        App imp = new App("simple", DESCRIPTIONS[1], true);
        imp.props.addAll(List.of(ident, name, pemfile, protect, rec));
        apps.add(imp);
    }

    App app(String name, boolean importing) {
        for (App a : apps)
            if (a.name.equals(name) && a.importing == importing)
                return a;
        return null;
    }

    /** genkeyapps: the types of one direction. */
    void list(boolean importing) {
        List<String> items = new ArrayList<>();
        for (App a : apps)
            if (a.importing == importing)
                items.add(a.name + " " + a.desc);
        p.list(items);
        p.done("");
    }

    /** genkeyprops: the properties of a type, then CHECK requests until stdin closes. */
    void props() throws Exception {
        App a = app(p.arg.get("appname"), p.flag("import"));
        if (a == null)
            throw p.fatal("InvalidParameter", "No application key type " + p.arg.get("appname"));
        List<String> items = new ArrayList<>();
        for (Prop q : a.props) {
            items.add(q.name + " " + q.desc);
            items.add(q.kind + " " + q.def);
            if (q.kind.equals("entry"))
                items.addAll(List.of("" + q.len, "0", q.extra));
            else if (q.kind.equals("file"))
                items.add(q.extra);
            else if (q.kind.equals("menu"))
                for (int i = 0; i < q.options.length; i += 2)
                    items.add("  " + q.options[i] + " " + q.options[i + 1]);
        }
        p.list(items);
        p.done("");
        while (true) {
            String line = p.read();
            if (!CommandProgram.word(line).equals("CHECK"))
                throw new IllegalArgumentException("unknown request " + line);
            Map<String, String> v = CommandProgram.fields(line);
            List<String> menus = new ArrayList<>();
            for (Prop q : a.props)
                if (q.kind.equals("menu"))
                    menus.add(q.name + " " + String.join(" ", valid(q)));
            List<String> problems = new ArrayList<>();
            for (String[] pr : check(a, v))
                problems.add(pr[0] + " " + pr[1]);
            p.list(menus);
            p.list(problems);
            p.done("");
        }
    }

    /** The options of a menu that can be chosen now. */
    List<String> valid(Prop q) throws Exception {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < q.options.length; i += 2) {
            String o = q.options[i];
            if (!(o.equals("token") && p.st.names(CommandProgramState.CARDSET).isEmpty())
                && !(o.equals("softcard") && p.st.names(CommandProgramState.SOFTCARD).isEmpty()))
                r.add(o);
        }
        return r;
    }

    /** The problems with a set of values: property name (or *) and text. */
    List<String[]> check(App a, Map<String, String> v) throws Exception {
        List<String[]> r = new ArrayList<>();
        if (!p.usable())
            r.add(new String[] {"*", "The security world is not usable"});
        for (Prop q : a.props) {
            String x = v.getOrDefault(q.name, q.def);
            if (q.kind.equals("entry") && x.length() > q.len)
                r.add(new String[] {q.name, q.desc + " is longer than " + q.len + " characters"});
            else if (q.kind.equals("entry") && !x.matches(q.extra))
                r.add(new String[] {q.name, q.desc + " is not valid"});
            else if (q.kind.equals("menu") && !valid(q).contains(x))
                r.add(new String[] {q.name, x + " cannot be chosen for " + q.desc});
            else if (q.kind.equals("file") && x.isEmpty())
                r.add(new String[] {q.name, q.desc + " is not given"});
            else if (q.kind.equals("file") && q.extra.equals("open") && !Files.isReadable(Paths.get(x)))
                r.add(new String[] {q.name, "Cannot read " + x});
        }
        String type = v.getOrDefault("type", "RSA"), size = v.getOrDefault("size", "");
        if (a.prop("size") != null && size.matches("[0-9]{1,5}")) {
            int s = Integer.parseInt(size);
            if (type.equals("RSA") && (s < 1024 || s > 4096 || s % 8 != 0))
                r.add(new String[] {"size", "RSA keys are 1024 to 4096 bits, a multiple of 8"});
            else if (type.equals("DES3") && s != 168)
                r.add(new String[] {"size", "Triple DES keys are 168 bits"});
            else if (type.equals("Rijndael") && s != 128 && s != 192 && s != 256)
                r.add(new String[] {"size", "AES keys are 128, 192 or 256 bits"});
        }
        if ("1".equals(v.get("recovery")) && (p.world().flags & CommandProgram.W_RECOVERY) == 0)
            r.add(new String[] {"recovery", "Key recovery is not enabled in this security world"});
        if (a.prop("ident") != null && p.st.exists(CommandProgramState.keyFile(a.name, v.getOrDefault("ident", ""))))
            r.add(new String[] {"ident", "A key with this identifier already exists"});
        return r;
    }

    /** generateappkey: makes (or imports) the key in the module and records it. */
    void generate() throws Exception {
        App a = app(p.arg.get("appname"), p.flag("import"));
        if (a == null)
            throw p.fatal("InvalidParameter", "No application key type " + p.arg.get("appname"));
        Map<String, String> v = p.arg;
        M_KeyID lt = null;
        CommandProgramModule m;
        if (v.containsKey("ocsid") || p.flag("strictfips140")) {
            Map<String, String> f = p.clientId();
            if (f.containsKey("logtokenid"))
                lt = new M_KeyID(Long.parseLong(f.get("logtokenid")));
            m = p.client();
        } else {
            Properties t = p.existing();
            m = t != null ? new CommandProgramModule(CommandProgram.clientOf(t.getProperty("client"))) : p.own();
        }
        String protect = v.getOrDefault("protect", "module");
        byte[] ocs = null, sc = null;
        if (protect.equals("token")) {
            ocs = v.containsKey("ocsid") ? CommandProgramState.unhex(v.get("ocsid")) : cardSet(v.get("preloadocs"));
            if (lt == null && ocs != null)
                lt = p.existingObject(ocs);
        } else if (protect.equals("softcard") && v.containsKey("softcard")) {
            sc = CommandProgramState.unhex(v.get("softcard"));
            lt = p.existingObject(sc);
        }
        if (!protect.equals("module") && lt == null)
            throw p.fatal("InvalidParameter", "The card set or softcard to protect the key is not loaded");
        for (String[] pr : check(a, v))
            throw p.fatal("InvalidParameter", pr[0] + ": " + pr[1]);

        byte[] kt = ocs != null ? ocs : sc;
        M_KeyID[] ids;
        String type = a.importing ? "RSA" : v.getOrDefault("type", "RSA");
        long perms = type.equals("RSA") ? 5378 : 1408;
        if (a.importing) {
            RSAPrivateCrtKey k = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(pem(v.get("pemreadfile"))));
            ids = new M_KeyID[] {
                m.importKey(new M_KeyData(M_KeyType.RSAPrivate, new M_KeyType_Data_RSAPrivate(
                    new M_Bignum(k.getPrimeP()), new M_Bignum(k.getPrimeQ()), new M_Bignum(k.getPrimeExponentP()),
                    new M_Bignum(k.getPrimeExponentQ()), new M_Bignum(k.getCrtCoefficient()),
                    new M_Bignum(k.getPublicExponent()))), CommandProgramModule.acl(perms, kt)),
                m.importKey(new M_KeyData(M_KeyType.RSAPublic, new M_KeyType_Data_RSAPublic(
                    new M_Bignum(k.getPublicExponent()), new M_Bignum(k.getModulus()))), CommandProgramModule.acl(1664, null))};
        } else {
            int size = Integer.parseInt(v.get("size"));
            M_KeyGenParams params = type.equals("RSA")
                ? new M_KeyGenParams(M_KeyType.RSAPrivate, new M_KeyType_GenParams_RSAPrivate(0, size))
                : type.equals("DES3") ? new M_KeyGenParams(M_KeyType.DES3, null)
                : new M_KeyGenParams(M_KeyType.Rijndael, new M_KeyType_GenParams_Random(size / 8));
            ids = m.generate(params, CommandProgramModule.acl(perms, kt),
                type.equals("RSA") ? CommandProgramModule.acl(1664, null) : null);
        }
        long flags = ("1".equals(v.get("recovery")) ? NFKM_Key.flags_RecoveryEnabled : NFKM_Key.flags_RecoveryDisabled)
            | (sc != null ? NFKM_Key.flags_ProtectionPassPhrase : ocs != null ? NFKM_Key.flags_ProtectionCardSet : NFKM_Key.flags_ProtectionModule);
        NFKM_Key k = p.blobs(m, ids[0], ids.length > 1 ? ids[1] : null, lt, flags, ocs, sc);
        String ident = v.containsKey("ident") ? v.get("ident") : CommandProgramState.hex(k.hash.value);
        k.appname = new NFKM_String(a.name);
        k.ident = new NFKM_String(ident);
        k.name = new NFKM_UTF8String(v.getOrDefault("plainname", ""));
        for (M_KeyID id : ids)
            m.destroy(id);
        if (v.containsKey("blobsavefile"))
            Files.write(Paths.get(v.get("blobsavefile")), k.privblob.value);
        Properties rec = new Properties();
        rec.setProperty("record", CommandProgramState.hex(CommandProgramState.bytes(k)));
        p.st.save(CommandProgramState.keyFile(a.name, ident), rec);
        p.done(" ident=" + CommandProgram.enc(ident));
    }

    /** The identity of the card set with this name. */
    private byte[] cardSet(String name) throws Exception {
        for (String f : p.st.names(CommandProgramState.CARDSET)) {
            NFKM_CardSet cs = CommandProgramState.record(p.st.load(f), "record", NFKM_CardSet.class);
            if (cs.name.s.equals(name))
                return cs.hkltu.value;
        }
        return null;
    }

    /** The DER bytes of a PKCS #8 PEM file. */
    private static byte[] pem(String file) throws Exception {
        String s = new String(Files.readAllBytes(Paths.get(file)), java.nio.charset.StandardCharsets.US_ASCII);
        return Base64.getMimeDecoder().decode(s.replaceAll("-----[A-Z ]+-----", ""));
    }
}
