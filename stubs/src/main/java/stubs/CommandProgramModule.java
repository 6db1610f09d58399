// Stand-in for the module side of the key-management command program (nfkmcmdadp): part of
// stubs.CommandProgram. Everything the program asks of the module server goes through here, over the
// project's own NFConnection, as a client of its own or as the client the Java side named in CLIENTID.
package stubs;

import com.solrilor.nfast.NFUtils;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.M_ACL;
import com.solrilor.nfast.marshall.M_Act;
import com.solrilor.nfast.marshall.M_Act_Details_DeriveKey;
import com.solrilor.nfast.marshall.M_Act_Details_MakeBlob;
import com.solrilor.nfast.marshall.M_Act_Details_OpPermissions;
import com.solrilor.nfast.marshall.M_Action;
import com.solrilor.nfast.marshall.M_AppData;
import com.solrilor.nfast.marshall.M_BlobFormat;
import com.solrilor.nfast.marshall.M_BlobFormat_MkBlobParams_Module;
import com.solrilor.nfast.marshall.M_BlobFormat_MkBlobParams_Token;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_CipherText;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args;
import com.solrilor.nfast.marshall.M_Cmd_Args_Destroy;
import com.solrilor.nfast.marshall.M_Cmd_Args_Export;
import com.solrilor.nfast.marshall.M_Cmd_Args_GenerateKey;
import com.solrilor.nfast.marshall.M_Cmd_Args_GenerateKeyPair;
import com.solrilor.nfast.marshall.M_Cmd_Args_GenerateLogicalToken;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetKeyInfo;
import com.solrilor.nfast.marshall.M_Cmd_Args_Import;
import com.solrilor.nfast.marshall.M_Cmd_Args_LoadBlob;
import com.solrilor.nfast.marshall.M_Cmd_Args_LoadLogicalToken;
import com.solrilor.nfast.marshall.M_Cmd_Args_MakeBlob;
import com.solrilor.nfast.marshall.M_Cmd_Args_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Args_ReadShare;
import com.solrilor.nfast.marshall.M_Cmd_Args_Sign;
import com.solrilor.nfast.marshall.M_Cmd_Args_WriteShare;
import com.solrilor.nfast.marshall.M_Cmd_Reply;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Export;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateKey;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateKeyPair;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GenerateLogicalToken;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfo;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Import;
import com.solrilor.nfast.marshall.M_Cmd_Reply_LoadBlob;
import com.solrilor.nfast.marshall.M_Cmd_Reply_LoadLogicalToken;
import com.solrilor.nfast.marshall.M_Cmd_Reply_MakeBlob;
import com.solrilor.nfast.marshall.M_Cmd_Reply_NewEnquiry;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Sign;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_DeriveMech;
import com.solrilor.nfast.marshall.M_DeriveRole;
import com.solrilor.nfast.marshall.M_EnqVer_Data_One;
import com.solrilor.nfast.marshall.M_KMHash;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_KeyRoleID;
import com.solrilor.nfast.marshall.M_Mech;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_PermissionGroup;
import com.solrilor.nfast.marshall.M_PhysToken;
import com.solrilor.nfast.marshall.M_PlainText;
import com.solrilor.nfast.marshall.M_PlainTextType;
import com.solrilor.nfast.marshall.M_PlainTextType_Data_Bytes;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_TokenHash;
import com.solrilor.nfast.marshall.M_TokenParams;

import java.util.Map;

final class CommandProgramModule {

    static final M_ModuleID MODULE = new M_ModuleID(1);

    /** A failed command: its status name is the ERROR code the program reports. */
    static final class Failed extends Exception {
        final String code;

        Failed(long status, String message) {
            super(message);
            code = M_Status.toString(status);
        }
    }

    private final NFConnection conn;

    /** A client of its own if client is null, else the given one (ExistingClient). */
    CommandProgramModule(M_ClientID client) throws Exception {
        conn = NFConnection.newConnection(client == null ? NFConnection.flags_ForceClientID : NFConnection.flags_NoClientID);
        if (client != null)
            conn.existingClient(client);
    }

    M_ClientID client() {
        return conn.getClient();
    }

    private M_Cmd_Reply transact(long cmd, M_Cmd_Args args) throws Exception {
        M_Reply r = conn.transact(new M_Command(cmd, 0, args));
        if (r.status != M_Status.OK)
            throw new Failed(r.status, NFUtils.errorString(r.status, r.errorinfo));
        return r.reply;
    }

    /** Generates a key, or a key pair when aclpub is given; returns the private (or only) key, then the public one. */
    M_KeyID[] generate(M_KeyGenParams params, M_ACL acl, M_ACL aclpub) throws Exception {
        if (aclpub == null)
            return new M_KeyID[] {((M_Cmd_Reply_GenerateKey) transact(M_Cmd.GenerateKey, new M_Cmd_Args_GenerateKey(0, MODULE, params, acl))).key};
        M_Cmd_Reply_GenerateKeyPair r = (M_Cmd_Reply_GenerateKeyPair) transact(M_Cmd.GenerateKeyPair,
            new M_Cmd_Args_GenerateKeyPair(0, MODULE, params, acl, aclpub));
        return new M_KeyID[] {r.keypriv, r.keypub};
    }

    M_KeyID importKey(M_KeyData data, M_ACL acl) throws Exception {
        return ((M_Cmd_Reply_Import) transact(M_Cmd.Import, new M_Cmd_Args_Import(MODULE, data, acl, new M_AppData(new byte[64])))).key;
    }

    /** A signature of msg by key (SHA-1 with RSA). */
    M_CipherText sign(M_KeyID key, byte[] msg) throws Exception {
        return ((M_Cmd_Reply_Sign) transact(M_Cmd.Sign, new M_Cmd_Args_Sign(0, key, M_Mech.RSAhSHA1pPKCS1,
            new M_PlainText(M_PlainTextType.Bytes, new M_PlainTextType_Data_Bytes(new M_ByteBlock(msg)))))).sig;
    }

    M_KeyData export(M_KeyID key) throws Exception {
        return ((M_Cmd_Reply_Export) transact(M_Cmd.Export, new M_Cmd_Args_Export(key))).data;
    }

    /** A blob of key under the logical token, or under the module key hkm when token is null. */
    byte[] makeBlob(M_KeyID key, M_KeyID token, byte[] hkm) throws Exception {
        M_Cmd_Args_MakeBlob a = token != null
            ? new M_Cmd_Args_MakeBlob(0, M_BlobFormat.Token, key, new M_BlobFormat_MkBlobParams_Token(token))
            : new M_Cmd_Args_MakeBlob(0, M_BlobFormat.Module, key, new M_BlobFormat_MkBlobParams_Module(kmhash(hkm)));
        return ((M_Cmd_Reply_MakeBlob) transact(M_Cmd.MakeBlob, a)).blob.value;
    }

    M_KeyID loadBlob(byte[] blob, M_KeyID token) throws Exception {
        M_Cmd_Args_LoadBlob a = new M_Cmd_Args_LoadBlob(0, MODULE, new M_ByteBlock(blob));
        if (token != null) {
            a.flags |= M_Cmd_Args_LoadBlob.flags_idkb;
            a.idkb = token;
        }
        return ((M_Cmd_Reply_LoadBlob) transact(M_Cmd.LoadBlob, a)).idka;
    }

    byte[] hash(M_KeyID key) throws Exception {
        return ((M_Cmd_Reply_GetKeyInfo) transact(M_Cmd.GetKeyInfo, new M_Cmd_Args_GetKeyInfo(key))).hash.value;
    }

    void destroy(M_KeyID key) throws Exception {
        transact(M_Cmd.Destroy, new M_Cmd_Args_Destroy(key));
    }

    /** A new logical token for a set of n cards, k of which load it: its ID and its hash (the set's identity). */
    M_Cmd_Reply_GenerateLogicalToken newToken(byte[] hkm, long k, long n) throws Exception {
        return (M_Cmd_Reply_GenerateLogicalToken) transact(M_Cmd.GenerateLogicalToken,
            new M_Cmd_Args_GenerateLogicalToken(MODULE, kmhash(hkm), new M_TokenParams(0, k, n, 0)));
    }

    /** Writes share i of the token to the card in slot 0, the card with insertion count ic. */
    void writeShare(M_KeyID token, long i, long ic) throws Exception {
        transact(M_Cmd.WriteShare, new M_Cmd_Args_WriteShare(0, new M_PhysToken(MODULE, new M_SlotID(0), ic), token, i));
    }

    /** The logical token of the set with this hash, loaded from the shares read from slot 0 (share number, insertion count). */
    M_KeyID token(byte[] hash, byte[] hkm, long k, long n, Map<Integer, Long> shares) throws Exception {
        M_TokenHash hkt = new M_TokenHash();
        hkt.value = hash;
        M_KeyID t = ((M_Cmd_Reply_LoadLogicalToken) transact(M_Cmd.LoadLogicalToken,
            new M_Cmd_Args_LoadLogicalToken(MODULE, hkt, kmhash(hkm), new M_TokenParams(0, k, n, 0)))).idkt;
        for (Map.Entry<Integer, Long> s : shares.entrySet())
            readShare(t, s.getKey(), s.getValue());
        return t;
    }

    /** Reads share number `share` of token t from the card in slot 0, the card with insertion count ic. */
    void readShare(M_KeyID t, int share, long ic) throws Exception {
        transact(M_Cmd.ReadShare, new M_Cmd_Args_ReadShare(0, new M_PhysToken(MODULE, new M_SlotID(0), ic), t, share - 1));
    }

    /** The logical token of a softcard: its one share comes from the host, not from a card. */
    M_KeyID softToken(byte[] hash, byte[] hkm) throws Exception {
        return token(hash, hkm, 1, 1, Map.of(1, 0L));
    }

    /** The electronic serial number of the module. */
    String esn() throws Exception {
        M_Cmd_Reply_NewEnquiry r = (M_Cmd_Reply_NewEnquiry) transact(M_Cmd.NewEnquiry, new M_Cmd_Args_NewEnquiry(0, 1, MODULE));
        return ((M_EnqVer_Data_One) r.data).one.hardwareserial.s;
    }

    /** An ACL: the operations in perms, and blobs under the module key, or under the token hash kt when given. */
    static M_ACL acl(long perms, byte[] kt) {
        M_Act_Details_MakeBlob mb = new M_Act_Details_MakeBlob(kt == null ? M_Act_Details_MakeBlob.flags_AllowKmOnly : 0);
        if (kt != null) {
            M_TokenHash h = new M_TokenHash();
            h.value = kt;
            mb.set_kthash(h);
        }
        return new M_ACL(new M_PermissionGroup[] {new M_PermissionGroup(0, null, new M_Action[] {
            new M_Action(M_Act.OpPermissions, new M_Act_Details_OpPermissions(perms)), new M_Action(M_Act.MakeBlob, mb)})});
    }

    /** As acl, and the key may be the base or the wrapping key of a derivation, by any mechanism. */
    static M_ACL derivableAcl(long perms, byte[] kt) {
        M_ACL acl = acl(perms, kt);
        M_Action[] a = acl.groups[0].actions;
        acl.groups[0].actions = new M_Action[] {a[0], a[1],
            new M_Action(M_Act.DeriveKey, new M_Act_Details_DeriveKey(0, M_DeriveRole.BaseKey, M_DeriveMech.Any, new M_KeyRoleID[0])),
            new M_Action(M_Act.DeriveKey, new M_Act_Details_DeriveKey(0, M_DeriveRole.WrapKey, M_DeriveMech.Any, new M_KeyRoleID[0]))};
        return acl;
    }

    private static M_KMHash kmhash(byte[] hkm) {
        M_KMHash h = new M_KMHash();
        h.value = hkm;
        return h;
    }
}
