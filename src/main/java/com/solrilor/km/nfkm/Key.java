/*
 * Wraps one key record of a security world and manages the module handles loaded from it. The
 * record in data is fetched lazily: keystate says whether only the app name and ident are known, a
 * summary is held, the full record is held, or the key is not recorded at all, and ensuredata
 * calls update to fill the gap before any field that needs it is read. Private and public blobs
 * are loaded per module through LoadBlob, or found as preloaded objects by hash, and cached in the
 * keys and pubkeys maps. Merged IDs built from those handles are tracked so close can destroy them
 * before unloading everything. New keys get their blobs from makeBlobs and are written by save,
 * which then reloads the stored record.
 */
package com.solrilor.km.nfkm;

import com.solrilor.km.marshall.M_KeyMgmtFileEntry;
import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.km.marshall.NFKM_KeyIdent;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.km.marshall.NFKM_String;
import com.solrilor.km.marshall.NFKM_Time;
import com.solrilor.km.marshall.NFKM_UTF8String;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.NFKeyModuleObject;
import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Export;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Cmd_Args_LoadBlob;
import com.solrilor.nfast.marshall.M_Cmd_Reply_Export;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfoEx;
import com.solrilor.nfast.marshall.M_Cmd_Reply_LoadBlob;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_ModuleCert;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Key implements AutoCloseable {

    public static final int NFKM_APPENTRY_NOT_BLOB = 65536;

    public static final int NFKM_APPENTRY_BLOB_PROTECTED = 131072;

    public static final int NFKM_APPENTRY_BLOB_RECOVERY = 196608;

    public static final int NFKM_APPENTRY_BLOB_PUBLIC = 262144;

    public static final int NFKM_APPENTRY_typemax = 327680;

    /**
     * Bits of data.flags that give the protection kind; a masked value equal to
     * NFKM_NKF_ProtectionUnknown means the record does not say, and the is*Protected checks then
     * fall back to whether a cardset or softcard ident is present.
     */
    private static final int NFKM_NKF_Protection_mask = 16496;

    private static final int NFKM_NKF_ProtectionUnknown = 0;

    /**
     * Bits of data.flags that give the recovery setting; when the masked value is
     * NFKM_NKF_RecoveryUnknown, isRecoverable defers to the security world's own recovery setting.
     */
    private static final int NFKM_NKF_Recovery_mask = 3;

    private static final int NFKM_NKF_RecoveryUnknown = 0;

    /**
     * Only appname and ident are known; any other field read first triggers update.
     */
    private static final int STATE_LIST = 0;

    /**
     * A summary record is held; ensuredata(true) accepts it, but ensuredata() still fetches the
     * full record.
     */
    private static final int STATE_SUMMARY = 1;

    /**
     * The full record is held; ensuredata never calls update in this state.
     */
    private static final int STATE_GET = 2;

    /**
     * The key is not in the security world, so update refuses to run and data is used as it
     * stands.
     */
    private static final int STATE_UNRECORDED = 3;

    private int keystate;

    private NFKM_Key data = null;

    /**
     * Shared 20-byte zero array that nullCardSet and nullSoftCard assign into nullcs and nullsc on
     * every call before comparing.
     */
    private static byte[] nullbytes = new byte[20];

    private static NFKM_CardSetIdent nullcs = new NFKM_CardSetIdent();

    private static NFKM_SoftCardIdent nullsc = new NFKM_SoftCardIdent();

    private SecurityWorld sw = null;

    /**
     * Private-key handles per module, both those loaded here and those found preloaded; only
     * modules also in localLoadModules are closed by unLoad.
     */
    private HashMap<Module, NFKeyModuleObject> keys = new HashMap<>();

    /**
     * Public-key handles per module; unLoadPublic closes every entry, whatever its origin.
     */
    private HashMap<Module, NFKeyModuleObject> pubkeys = new HashMap<>();

    /**
     * Merged key IDs created by createMergedKey, each with its handle, so close can destroy them;
     * access is guarded by synchronizing on this map.
     */
    private HashMap<M_KeyID, NFKeyModuleObject> mergedKeys = new HashMap<>();

    /**
     * Modules whose private handle this object created itself through LoadBlob or setKeyIDs;
     * unLoad only closes those.
     */
    private Set<Module> localLoadModules = Collections.synchronizedSet(new HashSet<Module>());

    /**
     * Cached CardSet built by getCardSet, rebuilt whenever its ID stops matching data.cardset.
     */
    private CardSet cardset = null;

    private SoftCard softcard = null;

    /**
     * Module certificate and ESN set by setCert; save passes them to recordKey and then clears
     * both, so they apply to one save only.
     */
    private M_ModuleCert cert = null;

    private String esn = null;

    /**
     * Builds a blank, unrecorded record: empty blobs, 20-byte hash and cardset and softcard
     * idents, empty names, version 1 and zero times, so hasPrivBlob and hasPubBlob return false
     * until makeBlobs runs.
     */
    public Key(SecurityWorld sw) {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "Key", sw);
        this.sw = sw;
        this.keystate = STATE_UNRECORDED;
        this.data = new NFKM_Key();
        this.data.privblob = new M_ByteBlock();
        this.data.privblob.value = new byte[0];
        this.data.privblobrecov = new M_ByteBlock();
        this.data.privblobrecov.value = new byte[0];
        this.data.pubblob = new M_ByteBlock();
        this.data.pubblob.value = new byte[0];
        this.data.hash = new M_Hash();
        this.data.hash.value = new byte[20];
        this.data.flags = 0L;
        this.data.cardset = new NFKM_CardSetIdent();
        this.data.cardset.value = new byte[20];
        this.data.softcard = new NFKM_SoftCardIdent();
        this.data.softcard.value = new byte[20];
        this.data.entries = new M_KeyMgmtFileEntry[0];
        this.data.name = new NFKM_UTF8String("");
        this.data.appname = new NFKM_String("");
        this.data.ident = new NFKM_String("");
        this.data.v = 1;
        this.data.timehigh = new M_Word(0L);
        this.data.timelow = new M_Word(0L);
        this.data.oldident = new NFKM_String("");
        this.data.gentime = new NFKM_Time();
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
    }

    /**
     * Wraps a caller-supplied record but marks it unrecorded, so update and ensuredata never
     * replace it from the security world.
     */
    public Key(NFKM_Key data, SecurityWorld sw) {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "Key", data, sw);
        this.sw = sw;
        this.data = data;
        this.keystate = STATE_UNRECORDED;
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
    }

    /**
     * Copies another key's record through clone and blanks the ident, so the copy is a new
     * unrecorded key; none of the source's loaded handles, merged IDs or cert are carried over.
     */
    public Key(Key k) {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "Key", k);
        this.sw = k.sw;
        this.keystate = STATE_UNRECORDED;
        this.data = (NFKM_Key) k.getData().clone();
        this.data.ident = new NFKM_String("");
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
    }

    /**
     * Used for keys read from a listing: fulldata true gives STATE_GET, false gives STATE_SUMMARY,
     * and a later full-data read upgrades a summary through update.
     */
    Key(NFKM_Key k, SecurityWorld sw, boolean fulldata) {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "Key", k, sw, Integer.valueOf(this.keystate));
        this.sw = sw;
        this.data = k;
        this.keystate = fulldata ? STATE_GET : STATE_SUMMARY;
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
    }

    /**
     * Names a key by appname and ident only; after the blank record is built the state becomes
     * STATE_LIST, so the first data access calls update to fetch the record.
     */
    public Key(String appname, String ident, SecurityWorld sw) {
        this(sw);
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "Key", appname, ident, sw);
        this.keystate = STATE_LIST;
        this.data.ident = new NFKM_String(ident);
        this.data.appname = new NFKM_String(appname);
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
    }

    Key(NFKM_KeyIdent id, SecurityWorld sw) {
        this(id.appname.s, id.ident.s, sw);
    }

    /**
     * Dumps the record, state and per-module handles; handles are labelled by module ESN, and only
     * the hash code of sw is printed, not its contents.
     */
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".data");
        if (this.data == null) {
            pctx.println("= null");
        } else {
            this.data.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".keystate");
        pctx.println("= " + this.keystate);
        pctx.popIndent();
        pctx.pushIndent(".sw");
        if (this.sw == null) {
            pctx.println("= null");
        } else {
            pctx.println("= " + Integer.toHexString(this.sw.hashCode()));
        }
        pctx.popIndent();
        for (Map.Entry<Module, NFKeyModuleObject> entry : this.keys.entrySet()) {
            M_KeyID keyid = entry.getValue().getKeyID();
            pctx.pushIndent(".keyid ( module=" + entry.getKey().getESN() + " )");
            if (keyid == null) {
                pctx.println("= null");
            } else {
                keyid.printout(pctx);
            }
            pctx.popIndent();
        }
        for (Map.Entry<Module, NFKeyModuleObject> entry : this.pubkeys.entrySet()) {
            M_KeyID pubkeyid = entry.getValue().getKeyID();
            pctx.pushIndent(".pubkeyid ( module=" + entry.getKey().getESN() + " )");
            if (pubkeyid == null) {
                pctx.println("= null");
            } else {
                pubkeyid.printout(pctx);
            }
            pctx.popIndent();
        }
        pctx.pushIndent(".cert");
        if (this.cert == null) {
            pctx.println("= null");
        } else {
            this.cert.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".esn");
        if (this.esn == null) {
            pctx.println("= null");
        } else {
            pctx.println("= " + this.esn);
        }
        pctx.popIndent();
    }

    /**
     * Builds "Key@" plus appname, underscore and ident, writing "null" for any missing part; for
     * example appname "simple" and ident "k1" give "Key@simple_k1".
     */
    public String toString() {
        String appnameStr = (this.data == null || this.data.appname == null || this.data.appname.s == null) ? "null" : this.data.appname.s;
        String identStr = (this.data == null || this.data.ident == null || this.data.ident.s == null) ? "null" : this.data.ident.s;
        return "Key@" + appnameStr + "_" + identStr;
    }

    /**
     * Two keys are equal when their class, app name and ident match; the record, loaded handles
     * and state are ignored.
     */
    public boolean equals(Object obj) {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "equals", obj);
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        Key eobj = (Key) obj;
        boolean ret = getAppName().equals(eobj.getAppName()) && getIdent().equals(eobj.getIdent());
        SecurityWorld.getDebug().debugFuncEnd(debugToken, null, Boolean.valueOf(ret));
        return ret;
    }

    /**
     * Mixes appname and ident hashes as 31 * appnameHash + identHash, since hh is always 0, with a
     * missing part counting as 0; the long result is cut to int.
     */
    public int hashCode() {
        long hh = 0;
        NFKM_String appname = this.data == null ? null : this.data.appname;
        NFKM_String ident = this.data == null ? null : this.data.ident;
        return (int) ((((31 * hh) + (null == appname ? 0 : appname.hashCode())) * 31) + (null == ident ? 0 : ident.hashCode()));
    }

    /**
     * Replaces data with the stored record for this appname and ident, reading through sw while
     * holding its lock. The lookup must return exactly one record: none, or two or more, gives
     * nfkmNoDataException, and an unrecorded key fails before any lookup.
     */
    public void update() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "update");
        try {
            if (this.keystate == STATE_UNRECORDED) {
                throw new nfkmNoDataException("This key is unrecorded and so can't be updated from the security world.");
            }
            synchronized (this.sw) {
                NFKM_Key[] Keys = this.sw.gi.getKeys(getAppName(), getIdent(), false);
                if (Keys != null) {
                    if (Keys.length == 1) {
                        this.data = Keys[0];
                        this.keystate = STATE_GET;
                        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
                        return;
                    }
                }
                throw new nfkmNoDataException("This key does not exist in the security world.");
            }
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    private void ensuredata() throws NFException {
        ensuredata(false);
    }

    // Fetches the full key record unless a summary is enough and already present.
    private void ensuredata(boolean summary) throws NFException {
        if (this.keystate == STATE_LIST || (this.keystate == STATE_SUMMARY && !summary)) {
            update();
        }
    }

    /**
     * Loads with no card token, which only suits module-protected keys, since checkLoadedCardSet
     * rejects a null cardset when the key is cardset protected.
     */
    public M_KeyID load(Module module) throws NFException {
        return load(null, null, module);
    }

    public M_KeyID load(CardSet cardset, Module m) throws NFException {
        return load(cardset, null, m);
    }

    public M_KeyID load(SoftCard softcard, Module m) throws NFException {
        return load(null, softcard, m);
    }

    /**
     * Reads the cached private handle only; it never asks the module or the security world.
     */
    private M_KeyID getLoadedKeyId(Module m) {
        if (this.keys.containsKey(m)) {
            return this.keys.get(m).getKeyID();
        }
        return null;
    }

    /**
     * Steps, in order: reuse a cached handle; otherwise fetch the full record, pick the HA module
     * ID in HA mode, look for an object already loaded under the key hash, and only if none exists
     * and a private blob is present, check the token and send LoadBlob. A softcard, when given, is
     * checked instead of the cardset. With no preloaded object and no private blob the result is
     * null and nothing is cached.
     */
    private M_KeyID load(CardSet cardset, SoftCard softcard, Module m) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "load", cardset, softcard, m);
        try {
            M_KeyID keyid = getLoadedKeyId(m);
            if (keyid == null) {
                ensuredata();
                M_ModuleID modid = this.sw.isHaMode() ? SecurityWorld.HA_MODULE : m.getID();
                // Marks the module as HA or not, which mergeKeyIDs later reads to pick the HA
                // handle.
                m.setHaModule(this.sw.isHaMode());
                keyid = this.sw.checkExistingObjects(this.data.hash, modid);
                if (keyid == null && hasPrivBlob()) {
                    if (softcard != null) {
                        checkLoadedSoftCard(softcard, m);
                    } else {
                        checkLoadedCardSet(cardset, m);
                    }
                    keyid = loadBlob(this.data.privblob, cardset, softcard, m);
                    this.localLoadModules.add(m);
                }
                if (keyid != null) {
                    // Caches the handle whether it was freshly loaded or found preloaded; only a
                    // fresh load is marked in localLoadModules.
                    this.keys.put(m, new NFKeyModuleObject(this.sw.getConnection(), keyid));
                }
            }
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this, keyid);
            return keyid;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Loads the key's cardset from the slot before loading the key, so the cardset's logical token
     * exists on the slot's module when checkLoadedCardSet looks for it; a module-protected key
     * skips the cardset step.
     */
    public M_KeyID load(Slot slot) throws NFException {
        Module m = slot.getModule();
        M_KeyID keyid = getLoadedKeyId(m);
        if (keyid == null) {
            CardSet cardset = getCardSet();
            if (cardset != null) {
                cardset.load(slot);
            }
            keyid = load(cardset, m);
        }
        return keyid;
    }

    /**
     * Closes the handle only when this object loaded it; a handle found preloaded stays in keys
     * and open, and localLoadModules.remove is only reached when keys holds the module.
     */
    public void unLoad(Module m) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "unLoad", m);
        if (this.keys.containsKey(m) && this.localLoadModules.remove(m)) {
            this.keys.remove(m).close();
        }
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
    }

    /**
     * Iterates over an array copy because each unLoad(Module) call removes the module from
     * localLoadModules.
     */
    public void unLoad() throws NFException {
        for (Object module : this.localLoadModules.toArray()) {
            unLoad((Module) module);
        }
    }

    /**
     * Collects the non-null handles from the map, merges them through
     * SecurityWorld.createMergedKey and records the result so close destroys it; an empty map
     * returns null without creating anything.
     */
    private M_KeyID createMergedKey(HashMap<Module, NFKeyModuleObject> loaded) throws NFException {
        if (loaded.isEmpty()) {
            return null;
        }
        ArrayList<M_KeyID> tmpkeys = new ArrayList<>();
        for (NFKeyModuleObject key : loaded.values()) {
            M_KeyID id = key.getKeyID();
            if (id != null) {
                tmpkeys.add(id);
            }
        }
        M_KeyID new_merged = SecurityWorld.createMergedKey(this.sw, tmpkeys.toArray(new M_KeyID[0]));
        synchronized (this.mergedKeys) {
            this.mergedKeys.put(new_merged, new NFKeyModuleObject(this.sw.getConnection(), new_merged));
        }
        return new_merged;
    }

    /**
     * In HA mode returns the handle of the first module flagged HA without merging, and that
     * handle is not added to mergedKeys; otherwise merges every cached private handle, so load the
     * key on each wanted module first.
     */
    public M_KeyID mergeKeyIDs() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "mergeKeyIDs");
        if (this.sw.isHaMode()) {
            for (Map.Entry<Module, NFKeyModuleObject> entry : this.keys.entrySet()) {
                if (entry.getKey().isHaModule()) {
                    return entry.getValue().getKeyID();
                }
            }
        }
        M_KeyID mergedID = createMergedKey(this.keys);
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
        return mergedID;
    }

    /**
     * The destroy is attempted even for an ID this key never created; the entry is only dropped
     * from mergedKeys when it was tracked and destroyKeyID actually destroyed it.
     */
    public void destroyMergedKeyID(M_KeyID mergedKeyID) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "destroyMergedKeyID", mergedKeyID);
        synchronized (this.mergedKeys) {
            boolean remove_merged = true;
            if (!this.mergedKeys.containsKey(mergedKeyID)) {
                remove_merged = false;
            }
            try {
                if (destroyKeyID(mergedKeyID) && remove_merged) {
                    this.mergedKeys.remove(mergedKeyID);
                }
                SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
            } catch (NFException e) {
                SecurityWorld.getDebug().debugFuncException(debugToken, e);
                throw e;
            }
        }
    }

    /**
     * Leaves an ID alone, returning false, when the security world reports it as an existing key;
     * otherwise destroys it and returns true.
     */
    private boolean destroyKeyID(M_KeyID keyID) throws NFException {
        if (this.sw.isExistingKey(keyID)) {
            return false;
        }
        this.sw.destroyKey(keyID);
        return true;
    }

    /**
     * Order of checks: a cached public handle wins; in HA mode only a preloaded object under the
     * HA public module ID is used, and null is returned if none is found; otherwise the full
     * record is fetched and the public blob is loaded, failing with nfkmNoDataException when it is
     * empty.
     */
    public M_KeyID loadPublic(Module m) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "loadPublic", m);
        try {
            M_KeyID pubkeyid;
            if (this.pubkeys.containsKey(m)) {
                pubkeyid = this.pubkeys.get(m).getKeyID();
            } else if (this.sw.isHaMode()) {
                pubkeyid = this.sw.checkExistingObjects(this.data.hash, SecurityWorld.HA_PUB_MODULE);
                if (pubkeyid != null) {
                    this.pubkeys.put(m, new NFKeyModuleObject(this.sw.getConnection(), pubkeyid));
                }
            } else {
                ensuredata();
                if (!hasPubBlob()) {
                    throw new nfkmNoDataException("The key has no public keyblob.");
                }
                pubkeyid = loadBlob(this.data.pubblob, null, null, m);
                this.pubkeys.put(m, new NFKeyModuleObject(this.sw.getConnection(), pubkeyid));
            }
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this, pubkeyid);
            return pubkeyid;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Tries every module not yet holding a public handle and keeps the first failure. The result
     * counts all public handles, including earlier ones, and the failure is only thrown when none
     * exist; for example, three modules with two failures return 1 and throw nothing. With no
     * public blob no load is attempted.
     */
    public int loadPublic(Module[] modules) throws NFException {
        NFException saveExcept = null;
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "loadPublic", (Object[]) modules);
        ensuredata();
        if (hasPubBlob()) {
            for (int i = 0; i < modules.length; i++) {
                if (!this.pubkeys.containsKey(modules[i])) {
                    try {
                        this.pubkeys.put(modules[i], new NFKeyModuleObject(this.sw.getConnection(), loadBlob(this.data.pubblob, null, null, modules[i])));
                    } catch (NFException e) {
                        if (saveExcept == null) {
                            saveExcept = e;
                        }
                    }
                }
            }
        }
        if (this.pubkeys.isEmpty() && saveExcept != null) {
            SecurityWorld.getDebug().debugFuncException(debugToken, saveExcept);
            throw saveExcept;
        }
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this, Integer.valueOf(this.pubkeys.size()));
        return this.pubkeys.size();
    }

    public void unLoadPublic(Module m) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "unLoadPublic");
        NFKeyModuleObject kmo = this.pubkeys.remove(m);
        if (kmo != null) {
            kmo.close();
        }
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
    }

    /**
     * Iterates over a copy of the key set because unLoadPublic(Module) removes entries from
     * pubkeys.
     */
    public void unLoadPublic() throws NFException {
        for (Module m : new ArrayList<>(this.pubkeys.keySet())) {
            unLoadPublic(m);
        }
    }

    /**
     * Merges every cached public handle and tracks the merged ID like a private merge, so close
     * destroys it; with no public handles loaded the result is null.
     */
    public M_KeyID mergePublicKeyIDs() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "mergePublicKeyIDs");
        M_KeyID pubMergedID = createMergedKey(this.pubkeys);
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
        return pubMergedID;
    }

    @Deprecated
    public M_KeyID mergePublic() throws NFException {
        return mergePublicKeyIDs();
    }

    /**
     * Exports through whichever public handle the map yields first, so at least one loadPublic
     * call must come first; with several modules loaded, the handle used is not fixed by the code.
     */
    public M_KeyData exportPublic() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "exportPublic");
        try {
            if (this.pubkeys.size() == 0) {
                throw new nfkmNotLoadedException("The public key needs to be loaded into at least one module before Key.exportPublic() is called.");
            }
            M_KeyID pubkeyid = this.pubkeys.values().iterator().next().getKeyID();
            M_Command c = new M_Command();
            M_Cmd_Args_Export args = new M_Cmd_Args_Export();
            c.cmd = M_Cmd.Export;
            c.args = args;
            args.key = pubkeyid;
            M_Reply r = this.sw.transact(c);
            M_Cmd_Reply_Export res = (M_Cmd_Reply_Export) r.reply;
            SecurityWorld.getDebug().debugFuncEnd(debugToken, null, res.data);
            return res.data;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Builds a LoadBlob command for the given module; with a softcard or cardset it sets the idkb
     * flag and passes that token's logical token ID for the module, softcard first. Returns the
     * idka from the reply.
     */
    private M_KeyID loadBlob(M_ByteBlock blob, CardSet cardset, SoftCard softcard, Module module) throws NFException {
        M_Command c = new M_Command();
        M_Cmd_Args_LoadBlob args = new M_Cmd_Args_LoadBlob();
        c.cmd = M_Cmd.LoadBlob;
        c.args = args;
        args.blob = blob;
        args.module = module.getID();
        if (softcard != null) {
            args.flags |= M_Cmd_Args_LoadBlob.flags_idkb;
            args.idkb = softcard.getLogicalTokenID(module);
        } else if (cardset != null) {
            args.flags |= M_Cmd_Args_LoadBlob.flags_idkb;
            args.idkb = cardset.getLogicalTokenID(module);
        }
        M_Reply r = this.sw.transact(c);
        return ((M_Cmd_Reply_LoadBlob) r.reply).idka;
    }

    /**
     * Like load but never loads a blob: it returns the cached handle or an object already present
     * on the module under the key hash. A found object is cached in keys without being marked
     * local, so unLoad will not close it; data is not fetched first, and the plain module ID is
     * used even in HA mode.
     */
    public M_KeyID getKeyID(Module m) {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getKeyID", m);
        M_KeyID keyid = getLoadedKeyId(m);
        if (keyid == null) {
            keyid = this.sw.checkExistingObjects(this.data.hash, m.getID());
            if (keyid != null) {
                this.keys.put(m, new NFKeyModuleObject(this.sw.getConnection(), keyid));
            }
        }
        SecurityWorld.getDebug().debugFuncEnd(debugToken, null, keyid);
        return keyid;
    }

    /**
     * Only reads the public cache; it never looks for preloaded objects.
     */
    public M_KeyID getPublicKeyID(Module m) {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getPublicKeyID", m);
        M_KeyID pubkeyid = null;
        if (this.pubkeys.containsKey(m)) {
            pubkeyid = this.pubkeys.get(m).getKeyID();
        }
        SecurityWorld.getDebug().debugFuncEnd(debugToken, null, pubkeyid);
        return pubkeyid;
    }

    /**
     * Erases the stored key by appname and ident through EraseKey, using this world's gcb; the
     * in-memory record, state and handles are left as they are.
     */
    public void erase() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "erase");
        try {
            new EraseKey(this.sw.gcb).go(getAppName(), getIdent());
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Static form that erases by name without a Key object, passing null to EraseKey instead of a
     * security world gcb.
     */
    public static void erase(String appname, String ident) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(Key.class, "erase", appname, ident);
        try {
            new EraseKey(null).go(appname, ident);
            SecurityWorld.getDebug().debugFuncEnd(debugToken, Key.class);
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * A summary record is enough here. The cached CardSet is rebuilt only when absent or when its
     * ID differs from data.cardset, and it is cleared to null when the key is not cardset
     * protected, so the result is null for module- or softcard-protected keys.
     */
    public CardSet getCardSet() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getCardSet");
        try {
            ensuredata(true);
            if (isCardSetProtected()) {
                if (this.cardset == null || !this.cardset.getID().equals(this.data.cardset)) {
                    this.cardset = new CardSet(this.data.cardset, this.sw);
                }
            } else {
                this.cardset = null;
            }
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this, this.cardset);
            return this.cardset;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Same pattern as getCardSet, keyed on data.softcard and isSoftCardProtected.
     */
    public SoftCard getSoftCard() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getSoftCard");
        try {
            ensuredata(true);
            if (isSoftCardProtected()) {
                if (this.softcard == null || !this.softcard.getID().equals(this.data.softcard)) {
                    this.softcard = new SoftCard(this.data.softcard, this.sw);
                }
            } else {
                this.softcard = null;
            }
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this, this.softcard);
            return this.softcard;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Returns the live record without calling ensuredata, so for a listed key it may hold only
     * appname and ident.
     */
    public NFKM_Key getData() {
        return this.data;
    }

    /**
     * Reads the name from a summary or full record; keys in STATE_LIST are updated first.
     */
    public String getName() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getName");
        try {
            ensuredata(true);
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this, this.data.name.s);
            return this.data.name.s;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    public Date getCreationDate() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getCreationDate");
        try {
            ensuredata(true);
            Date ret = this.data.gentime == null ? null : this.data.gentime.d;
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this, ret);
            return ret;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Fetches the full record before changing it, so a later save writes every field and not just
     * a summary; the change stays in memory until save.
     */
    public void setName(String name) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "setName", name);
        try {
            ensuredata();
            this.data.name.s = name;
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Never fetches data: appname is set by every constructor path that names a key, so it is read
     * directly.
     */
    public String getAppName() {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getAppName");
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this, this.data.appname.s);
        return this.data.appname.s;
    }

    /**
     * Asks the security world for the description registered for this key's application; the key
     * record itself is not read.
     */
    public String getAppDescription() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getAppDescription");
        String ret = this.sw.gi.getKeyAppDesc(getAppName());
        SecurityWorld.getDebug().debugFuncEnd(debugToken, null, ret);
        return ret;
    }

    public String getExtraInfo() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getExtraInfo");
        String ret = this.sw.gi.getKeyInfoX(getAppName(), getIdent());
        SecurityWorld.getDebug().debugFuncEnd(debugToken, null, ret);
        return ret;
    }

    public void setAppName(String appname) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "setAppName", appname);
        try {
            ensuredata();
            this.data.appname.s = appname;
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Read directly like getAppName, without calling ensuredata.
     */
    public String getIdent() {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getIdent");
        SecurityWorld.getDebug().debugFuncEnd(debugToken, this, this.data.ident.s);
        return this.data.ident.s;
    }

    public void setIdent(String ident) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "setIdent", ident);
        try {
            ensuredata();
            this.data.ident.s = ident;
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    public M_KeyMgmtFileEntry[] getEntries() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getEntries");
        try {
            ensuredata();
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this, this.data.entries);
            return this.data.entries;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    public void setEntries(M_KeyMgmtFileEntry[] entries) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "setEntries", (Object[]) entries);
        try {
            ensuredata();
            this.data.entries = entries;
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Sends GetKeyInfoEx with a null key ID and returns the reply's length.
     */
    @Deprecated
    public M_Word getKeySize() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getKeySize");
        try {
            M_Word length = getKeyInfoEx(null).length;
            return length;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Returns the length reported by GetKeyInfoEx for the given key ID; this key's own record and
     * handles are not used.
     */
    public M_Word getKeySizeEx(M_KeyID key) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "getKeySize");
        try {
            M_Word length = getKeyInfoEx(key).length;
            return length;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Builds and sends a GetKeyInfoEx command whose first argument is 0, for the given key ID, and
     * casts the reply.
     */
    private M_Cmd_Reply_GetKeyInfoEx getKeyInfoEx(M_KeyID key) throws NFException {
        M_Command cmd = new M_Command();
        M_Cmd_Args_GetKeyInfoEx args = new M_Cmd_Args_GetKeyInfoEx(0L, key);
        cmd.cmd = M_Cmd.GetKeyInfoEx;
        cmd.args = args;
        return (M_Cmd_Reply_GetKeyInfoEx) this.sw.transact(cmd).reply;
    }

    public void makeBlobs(CardSet cardset) throws NFException {
        makeBlobs(cardset, null);
    }

    public void makeBlobs(SoftCard softcard) throws NFException {
        makeBlobs(null, softcard);
    }

    /**
     * Makes fresh blobs from the handles loaded on one module, preferring private handles and
     * falling back to public ones; at least one must be loaded. The module used is the first in
     * map order. After the token check, GenerateKey creates the blobs, with no token at all when
     * both arguments are null, and the new record takes over name, appname, ident, entries and
     * identseeinteg from the old one.
     */
    private void makeBlobs(CardSet cardset, SoftCard softcard) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "makeBlobs", cardset, softcard);
        try {
            Set<Module> modules;
            ensuredata();
            if (this.keys.isEmpty()) {
                modules = this.pubkeys.keySet();
            } else {
                modules = this.keys.keySet();
            }
            if (modules.isEmpty()) {
                throw new nfkmNotLoadedException("There is no key loaded on any module.");
            }
            Module m = modules.iterator().next();
            GenerateKey gk = new GenerateKey(this.sw.gcb);
            try {
                // Sets the client ID with this module's FIPS authorization and logical token
                // before any blob is made.
                gk.setClientID(this.sw.getCheckedConnection().getClient(), this.sw.getFipsAuth(m), this.sw.getFipsLT(m));
                if (softcard != null) {
                    checkLoadedSoftCard(softcard, m);
                } else {
                    checkLoadedCardSet(cardset, m);
                }
                NFKM_Key newdata = softcard != null ? gk.makeBlobs(getKeyID(m), getPublicKeyID(m), this.data.flags, this.data.softcard, softcard.getLogicalTokenID(m)) : cardset != null ? gk.makeBlobs(getKeyID(m), getPublicKeyID(m), this.data.flags, this.data.cardset, cardset.getLogicalTokenID(m)) : gk.makeBlobs(getKeyID(m), getPublicKeyID(m), this.data.flags, (NFKM_CardSetIdent) null, null);
                newdata.name = this.data.name;
                newdata.appname = this.data.appname;
                newdata.ident = this.data.ident;
                newdata.entries = this.data.entries;
                newdata.identseeinteg = this.data.identseeinteg;
                this.data = newdata;
            } catch (NFException e) {
                // A failure is reported to GenerateKey through stop() and is then rethrown.
                gk.stop(e.getMessage());
                throw e;
            }
            // Success is reported to GenerateKey with an empty message.
            gk.stop("");
            SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Saving needs a private blob when private handles are loaded and a public blob when public
     * handles are loaded; with no handles either way the check passes. After recordKey the state
     * is set to STATE_GET before update, since update refuses unrecorded keys, and the record is
     * reloaded from the security world; cert and esn are cleared afterwards.
     */
    public void save() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "save");
        try {
            if ((this.keys.isEmpty() || hasPrivBlob()) && (this.pubkeys.isEmpty() || hasPubBlob())) {
                GenerateKey gk = new GenerateKey(this.sw.gcb);
                try {
                    gk.setClientID(this.sw.getCheckedConnection().getClient(), null, null);
                    gk.recordKey(this.data, this.cert, null, this.esn);
                } catch (NFException e) {
                    gk.stop(e.getMessage());
                    throw e;
                }
                gk.stop("");
                this.keystate = STATE_GET;
                update();
                this.cert = null;
                this.esn = null;
                SecurityWorld.getDebug().debugFuncEnd(debugToken, this);
                return;
            }
            throw new nfkmNoDataException("Cannot save this key until the key blobs have been created.");
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Tests the flags_NVMemBlob bit of data.flags directly without calling ensuredata.
     */
    public boolean isStoredInNVRAM() {
        return (this.data.flags & NFKM_Key.flags_NVMemBlob) == NFKM_Key.flags_NVMemBlob;
    }

    /**
     * True for any key that came from the security world or has been saved; a blank or copied key
     * stays false until save.
     */
    public boolean isRecorded() {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "isRecorded");
        SecurityWorld.getDebug().debugFuncEnd(debugToken, null, Boolean.valueOf(this.keystate != STATE_UNRECORDED));
        return this.keystate != STATE_UNRECORDED;
    }

    /**
     * Recoverable when the masked recovery bits equal flags_RecoveryEnabled, or when they are
     * unknown and the security world has recovery on; for example, flags whose two low bits are
     * zero give the world's setting.
     */
    public boolean isRecoverable() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "isRecoverable");
        try {
            ensuredata(true);
            long rf = this.data.flags & NFKM_NKF_Recovery_mask;
            boolean ret = false;
            if (rf == NFKM_Key.flags_RecoveryEnabled) {
                ret = true;
            } else if (rf == NFKM_NKF_RecoveryUnknown && this.sw.isRecoveryEnabled()) {
                ret = true;
            }
            SecurityWorld.getDebug().debugFuncEnd(debugToken, null, Boolean.valueOf(ret));
            return ret;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Module protected when the protection bits say so, or when they are unknown and neither a
     * cardset nor a softcard ident is set.
     */
    public boolean isModuleProtected() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "isModuleProtected");
        try {
            ensuredata(true);
            long pf = this.data.flags & NFKM_NKF_Protection_mask;
            boolean ret = false;
            if (pf == NFKM_Key.flags_ProtectionModule) {
                ret = true;
            } else if (pf == NFKM_NKF_ProtectionUnknown && nullCardSet() && nullSoftCard()) {
                ret = true;
            }
            SecurityWorld.getDebug().debugFuncEnd(debugToken, null, Boolean.valueOf(ret));
            return ret;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Cardset protected when the protection bits say so, or when they are unknown and a non-null
     * cardset ident is present.
     */
    public boolean isCardSetProtected() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "isCardSetProtected");
        try {
            ensuredata(true);
            long pf = this.data.flags & NFKM_NKF_Protection_mask;
            boolean ret = false;
            if (pf == NFKM_Key.flags_ProtectionCardSet) {
                ret = true;
            } else if (pf == NFKM_NKF_ProtectionUnknown && !nullCardSet()) {
                ret = true;
            }
            SecurityWorld.getDebug().debugFuncEnd(debugToken, null, Boolean.valueOf(ret));
            return ret;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Softcard protected when the protection bits equal flags_ProtectionPassPhrase, or when they
     * are unknown and a softcard ident is present.
     */
    public boolean isSoftCardProtected() throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "isSoftCardProtected");
        try {
            ensuredata(true);
            long pf = this.data.flags & NFKM_NKF_Protection_mask;
            boolean ret = false;
            if (pf == NFKM_Key.flags_ProtectionPassPhrase) {
                ret = true;
            } else if (pf == NFKM_NKF_ProtectionUnknown && !nullSoftCard()) {
                ret = true;
            }
            SecurityWorld.getDebug().debugFuncEnd(debugToken, null, Boolean.valueOf(ret));
            return ret;
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Full data is fetched first; a missing blob or an empty byte array both count as no blob.
     */
    public boolean hasPrivBlob() throws NFException {
        ensuredata();
        return this.data.privblob != null && this.data.privblob.value.length > 0;
    }

    public boolean hasPubBlob() throws NFException {
        ensuredata();
        return this.data.pubblob != null && this.data.pubblob.value.length > 0;
    }

    public boolean hasPrivBlobRecov() throws NFException {
        ensuredata();
        return this.data.privblobrecov != null && this.data.privblobrecov.value.length > 0;
    }

    // An all-zero ident means no cardset is associated with the key.
    private boolean nullCardSet() {
        nullcs.value = nullbytes;
        return this.data.cardset == null || this.data.cardset.equals(nullcs);
    }

    /**
     * Same comparison as nullCardSet, applied to data.softcard through the shared nullsc.
     */
    private boolean nullSoftCard() {
        nullsc.value = nullbytes;
        return this.data.softcard == null || this.data.softcard.equals(nullsc);
    }

    /**
     * Keys not cardset protected must get no cardset; protected ones need the matching cardset
     * with a logical token already on this module. The three failures use different exceptions, so
     * callers can tell the wrong cardset from an unloaded one.
     */
    private void checkLoadedCardSet(CardSet cardset, Module m) throws NFException {
        if (!isCardSetProtected()) {
            if (cardset != null) {
                throw new nfkmInvalidCardSetException("This key is not cardset protected.");
            }
        } else if (cardset == null || !cardset.getID().equals(this.data.cardset)) {
            throw new nfkmInvalidCardSetException("The cardset supplied to Key.load does not protect the key.");
        } else if (cardset.getLogicalTokenID(m) == null) {
            throw new nfkmNotLoadedException("The cardset supplied to Key.load is not loaded on this module.");
        }
    }

    /**
     * Mirrors checkLoadedCardSet for softcards, but a missing or wrong softcard raises a plain
     * NFException.
     */
    private void checkLoadedSoftCard(SoftCard softcard, Module m) throws NFException {
        if (!isSoftCardProtected()) {
            if (softcard != null) {
                throw new NFException("This key is not softcard protected.");
            }
        } else if (softcard == null || !softcard.getID().equals(this.data.softcard)) {
            throw new NFException("The softcard supplied to Key.load does not protect the key.");
        } else if (softcard.getLogicalTokenID(m) == null) {
            throw new nfkmNotLoadedException("The softcard supplied to Key.load is not loaded on this module.");
        }
    }

    /**
     * Records handles created elsewhere in the package; a private handle is marked local so unLoad
     * and close will close it, while a null ID leaves that map unchanged.
     */
    void setKeyIDs(M_KeyID keyid, M_KeyID pubkeyid, Module m) {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "setKeyIDs", keyid, pubkeyid, m);
        if (keyid != null) {
            this.keys.put(m, new NFKeyModuleObject(this.sw.getConnection(), keyid));
            this.localLoadModules.add(m);
        }
        if (pubkeyid != null) {
            this.pubkeys.put(m, new NFKeyModuleObject(this.sw.getConnection(), pubkeyid));
        }
        SecurityWorld.getDebug().debugFuncEnd(debugToken, null);
    }

    /**
     * Stores the module certificate and ESN that the next save passes to recordKey.
     */
    void setCert(M_ModuleCert cert, String esn) {
        this.cert = cert;
        this.esn = esn;
    }

    /**
     * Saves the module's key object, found in the cache or preloaded, under the key hash and the
     * module ESN; it fails when the security world does not allow saving existing objects or when
     * no object is loaded on the module.
     */
    public void saveExistingObject(Module m) throws NFException {
        int debugToken = SecurityWorld.getDebug().debugFunc(this, "saveExistingObject", m);
        if (!this.sw.canSaveExistingObjects()) {
            throw new nfkmPreloadedException("Cannot save existing key object.");
        }
        try {
            M_KeyID id = getKeyID(m);
            if (id == null) {
                throw new nfkmNotLoadedException("The key must be loaded before it can be saved as an existing object.");
            }
            this.sw.gi.saveExistingObject(null, m.getESN(), this.data.hash, id);
            SecurityWorld.getDebug().debugFuncEnd(debugToken, null);
        } catch (NFException e) {
            SecurityWorld.getDebug().debugFuncException(debugToken, e);
            throw e;
        }
    }

    /**
     * Destroys the tracked merged IDs over a copy of the map, since destroyMergedKeyID removes
     * entries, then clears the map, closes the locally loaded private handles and every public
     * handle. Each step swallows its NFException so the later steps still run.
     */
    public void close() {
        synchronized (this.mergedKeys) {
            for (NFKeyModuleObject merged : new ArrayList<>(this.mergedKeys.values())) {
                try {
                    destroyMergedKeyID(merged.getKeyID());
                } catch (NFException e) {
                }
            }
            this.mergedKeys.clear();
            try {
                unLoad();
            } catch (NFException e) {
            }
            try {
                unLoadPublic();
            } catch (NFException e) {
            }
        }
    }

    /**
     * Runs close when the object is finalized, so the handles and merged IDs it still holds are
     * released.
     */
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
