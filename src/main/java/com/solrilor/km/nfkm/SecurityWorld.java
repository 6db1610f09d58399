package com.solrilor.km.nfkm;

import com.solrilor.km.kmversion;
import com.solrilor.km.marshall.M_KeyMgmtEntType;
import com.solrilor.km.marshall.NFKM_CardSet;
import com.solrilor.km.marshall.NFKM_CardSetIdent;
import com.solrilor.km.marshall.NFKM_ExistingObjectInfo;
import com.solrilor.km.marshall.NFKM_Key;
import com.solrilor.km.marshall.NFKM_KeyIdent;
import com.solrilor.km.marshall.NFKM_PartialCardset;
import com.solrilor.km.marshall.NFKM_PartialCardsets;
import com.solrilor.km.marshall.NFKM_SoftCard;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.km.marshall.NFKM_WorldInfo;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.NFUtils;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.Debug;
import com.solrilor.nfast.marshall.M_AnyKeyID;
import com.solrilor.nfast.marshall.M_CertType;
import com.solrilor.nfast.marshall.M_CertType_CertBody_SigningKey;
import com.solrilor.nfast.marshall.M_Certificate;
import com.solrilor.nfast.marshall.M_CertificateList;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_Destroy;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetKeyInfo;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetLogicalTokenInfo;
import com.solrilor.nfast.marshall.M_Cmd_Args_MergeKeyIDs;
import com.solrilor.nfast.marshall.M_Cmd_Args_UpdateMergedKey;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfo;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetLogicalTokenInfo;
import com.solrilor.nfast.marshall.M_Cmd_Reply_MergeKeyIDs;
import com.solrilor.nfast.marshall.M_Cmd_Reply_UpdateMergedKey;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyHash;
import com.solrilor.nfast.marshall.M_KeyID;
import com.solrilor.nfast.marshall.M_LogTokenState;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.nfast.marshall.M_SlotID;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.PrintoutContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides information on and access to non-module specific aspects of the security world. The World 
 * class is the point of entry into a <em> KeySafe</em> Security World.
 */

public class SecurityWorld implements AutoCloseable {
    private NFKM_WorldInfo data = null;
    private NFConnection conn = null;
    GetInfo gi = null;
    CmdCallBack gcb = null;
    private Map<Module, M_KeyID> fipskeyids = new HashMap<>();
    private Map<Module, M_KeyID> fipsltids = new HashMap<>();
    private LogicalTokenCache logTokenCache = new LogicalTokenCache();
    private Map<M_Hash, NFKM_PartialCardset> partialCardsets = new HashMap<>(1);
    private static int partialTag = 0;
    private boolean saveExistingObjects;
    
    private static final Module[] emptyModuleArray = new Module[0];
 
    /**
    * The Module Table for the Security World, describing HSMs that can be brought into or removed from the
    * world, that is, attached to or detached from the world.
    *
    * @see Module
    */
    private List<Module> modules = new ArrayList<>();
    
    private static Debug dbg = null;
    
    /**
    * Security World node KNSO.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KNSO = 0;
    /**
    * Security World node KM.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KM = 1;
    /**
    * Security World node KRA.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KRA = 2;
    /**
    * Security World node KP.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KP = 3;
    /**
    * Security World node KNV.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KNV = 4;
    /**
    * Security World node KRTC.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KRTC = 5;
    /**
    * Security World node KFIPS.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KFIPS = 6;
    /**
    * Security World node KMC.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KMC = 7;
    /**
    * Security World node KRE.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KRE = 8;
    /**
    * Security World node KDSEE.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KDSEE = 9;
    /**
    * Security World node KFTO.
    *
    * @see #getProtectionKeyType
    */
    public static final int NFKM_KFTO = 10;
    
    private boolean haMode;


    /**
     *  The "module" id of the cluster to client nCore messages in HA mode
     */
    public static final M_ModuleID HA_MODULE = new M_ModuleID(0xFFFFFFFFL);

    /**
     *  The "module" id of the cluster in HA mode
     */
    public static final M_ModuleID HA_PUB_MODULE = new M_ModuleID(0xFFFFFFFEL);


    /** 
    * Construct a World object using the given connection, callback and debug objects. 
    * @param conn   an <code>NFConnection</code> to be used to interact with the World.
    * @param gcb    a callback called whenever progress occurs.
    * @param debug  a Debug object for receiving debug messages.
    * @param saveExistingObjects indicates whether to save existing key objects (preloaded
    * into the client during the creation of the world as existng objects.
    * @throws NFException If a module is not usable or if an error occurs contacting the security world.
    */
    public SecurityWorld(NFConnection conn, CmdCallBack gcb, Debug debug, boolean saveExistingObjects) throws NFException{

        // A preloading client must build its own connection from the saved client ID. Supplying a
        // connection here would break that, so the combination is rejected before any state is
        // set.
        if(saveExistingObjects && conn != null)
            throw new nfkmPreloadedException("To save existing objects NFConnection must be null");
            
        // The callback is stored before GetInfo is built, so GetInfo always receives a non-null
        // callback.
        this.gcb = (gcb==null)?new DefaultCallBack():gcb;
        this.gi = new GetInfo(this.gcb);
        this.saveExistingObjects = saveExistingObjects;
        // This must run before the connection is chosen. A non-null client ID returned here means
        // the connection is attached to that existing client instead of getting a new one.
        M_ClientID clientID = this.gi.saveExistingObjects(saveExistingObjects);

        if (conn != null)
            this.conn = conn;
        else if (clientID != null) {
            // Attaching to the existing client lets objects already loaded under that client ID be
            // reached from this world.
            this.conn = NFConnection.newConnection(NFConnection.flags_NoClientID);
            this.conn.existingClient(clientID);        
        }
        else {
            this.conn = NFConnection.newConnection(NFConnection.flags_ForceClientID);
        }

        setDebug(debug);
        if (dbg == null)
            dbg = NFConnection.getDebug();

        // The constructor arguments are logged only after setDebug, so a caller-supplied Debug
        // receives this entry.
        int df = getDebug().debugFunc(this, "SecurityWorld", conn, gcb, debug);
        getDebug().debugFuncEnd(df, this);
        // This runs last because it needs gi and conn fully set up. It triggers a world-info
        // update, and any failure in that update leaves haMode false instead of failing the
        // constructor.
        haMode = checkHaMode();
    }

    /**
    * Construct a World object using the given connection, callback and debug objects.
    * @param conn   an <code>NFConnection</code> to be used to interact with the World.
    * @param gcb    a callback called whenever progress occurs.
    * @param debug  a Debug object for receiving debug messages.
    * @throws NFException If a module is not usable or if an error occurs contacting the security world.
    */

    public SecurityWorld(NFConnection conn, CmdCallBack gcb, Debug debug) throws NFException{

        // Unlike the four-argument constructor, a null connection is stored as null here.
        // getCheckedConnection and transact then depend on setConnection being called before use.
        this.conn = conn;
        setDebug(debug);
        if (dbg == null)
            dbg = NFConnection.getDebug();

        int df = getDebug().debugFunc(this, "SecurityWorld", conn, gcb, debug);
        this.gcb = (gcb==null)?new DefaultCallBack():gcb;
        this.gi = new GetInfo(this.gcb);
        getDebug().debugFuncEnd(df, this);
        if (conn != null)
        {
            // saveExistingObjects is still false at this point, since this constructor never sets
            // it. The call is made only to detect whether a preloaded client ID exists, and it
            // warns when one does, because that ID can clash with the given connection.
            M_ClientID clientID = this.gi.saveExistingObjects(saveExistingObjects);
            if (clientID != null) {
                dbg.reportDebugMessage(1, getClass().getSimpleName() + ":: SecurityWorld created with connection and client ID, presumably due to Key Preload is set.\nThis may overwrite preloaded client ID and cause conflicts! ");
            }
        }

        haMode = checkHaMode();
    }
    /**
     * Construct a World object using the given connection and callback objects.
     * @param conn   an <code>NFConnection</code> to be used to interact with the World.
     @param gcb    a callback called whenever progress occurs.
     @exception NFException If a module is not usable or if an error occurs contacting the security world.
    */
    public SecurityWorld(NFConnection conn, CmdCallBack gcb) throws NFException{
        // Delegates with a null Debug, so the shared static debug object is kept, or created from
        // the connection's debug.
        this(conn, gcb, null);
    }

        /**
     * Construct a World object using the given callback object.
     * @param gcb    a callback called whenever progress occurs.
     @exception NFException If a module is not usable or if an error occurs contacting the security world.
    */
    public SecurityWorld(CmdCallBack gcb) throws NFException{
        // NFConnection.getDebug() can return a null. It will be checked in the other constructor
        this(null, gcb, null, false);
    }

    
    /**
     * Construct a World object using default values. That is, creates a new <code>NFConnection</code>
     * and assigns new default callback object.
     @exception NFException If a module is not usable or if an error occurs contacting the security world.
    */
    public SecurityWorld() throws NFException{
        // The cast-free null is the callback, so this resolves to SecurityWorld(CmdCallBack). A
        // new connection and a DefaultCallBack are created.
        this(null);
    }


    /**
     * Shuts down the callback. 
     @deprecated It is recommended to explicitly call {@code close()} instead of relying on the finaliser.
     * @throws Throwable thrown if finaliser fails.
     */
    @Override
    @Deprecated
    protected void finalize() throws Throwable{
        // Closing is delegated to close(), so GetInfo is shut down even when the caller forgot to.
        int df = getDebug().debugFunc(this, "finalize");
        try {
            this.close();
         } finally {
            super.finalize();
        }
        getDebug().debugFuncEnd(df, null);
    }

    @Override
    public void close() throws NFException {
        // close() shuts down only GetInfo. The connection is left open for the caller, and calling
        // close again is allowed whenever gi.shutdown tolerates it.
        int df = getDebug().debugFunc(this, "close");
        try {
            if (gi != null) {
                gi.shutdown();
            }
        } catch (NFException problem) {
            getDebug().debugFuncException(df, problem);
            throw problem;
        }
        getDebug().debugFuncEnd(df, null);
    }

    /**
    * Prints out details of object - for debug use.
    */
    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".data");
        if(data == null)
            pctx.println("= null");
        else
            data.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".conn");
        if(conn == null)
            pctx.println("= null");
        else
            pctx.println("= " + Integer.toHexString(conn.hashCode()));
        pctx.popIndent();
        pctx.pushIndent(".gi");
        if(gi == null)
            pctx.println("= null");
        else
            gi.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".gcb");
        if(gcb == null)
            pctx.println("= null");
        else
            pctx.println("= " + Integer.toHexString(gcb.hashCode()));
        pctx.popIndent();
        // The FIPS maps are printed per module, keyed by ESN. A module whose auth was removed has
        // no entry and is not shown.
        Enumeration<Module> enumerationModules = Collections.enumeration(fipskeyids.keySet());
        while(enumerationModules.hasMoreElements()) {
            Module module = enumerationModules.nextElement();
            M_KeyID fipskeyid = fipskeyids.get(module);
            pctx.pushIndent(".fipskeyid ( module=" + module.getESN() + " )");
            if(fipskeyid == null)
                pctx.println("= null");
            else
                fipskeyid.printout(pctx);
            pctx.popIndent();
        }
        enumerationModules = Collections.enumeration(fipsltids.keySet());
        while(enumerationModules.hasMoreElements()) {
            Module module = enumerationModules.nextElement();
            M_KeyID fipsltid = fipsltids.get(module);
            pctx.pushIndent(".fipsltid ( module=" + module.getESN() + " )");
            if(fipsltid == null)
                pctx.println("= null");
            else
                fipsltid.printout(pctx);
            pctx.popIndent();
        }
        Enumeration<M_Hash> cardsets = Collections.enumeration(partialCardsets.keySet());
        while(cardsets.hasMoreElements()) {
            M_Hash ocsid = cardsets.nextElement();
            NFKM_PartialCardset pcs = partialCardsets.get(ocsid);
            // The ocsid hash value is printed raw, without formatting.
            pctx.pushIndent(".partialCardset ( ocsid=" + ocsid.value + " ) ");
            if(pcs == null)
                pctx.println("= null");
            else
                pcs.printout(pctx);
            pctx.popIndent();
        }
    }

    /**
     * Indicates whether a HA mode is set.
     *
     * @return true if HA mode.
     */
    public boolean isHaMode() {
        return haMode;
    }


    /**
     * Returns true if any existing object belongs to one of the two HA module IDs.
     */
    private boolean checkHaMode() {
        /* Check existing objects for HA obj */

        /*
            We update first so that eg if a ACS is replaced,
            the new objects appear in getData().existingobjects
        */
        try {
            // Refresh first so that, for example, objects from a replaced ACS are present in
            // existingobjects. An update failure is treated as not being in HA mode.
            update();
        } catch (NFException e) {
            return false;
        }

        NFKM_ExistingObjectInfo existingObjects[] = getData().existingobjects;

        for (NFKM_ExistingObjectInfo obj : existingObjects) {
            // Either HA ID counts: the client-message ID or the public cluster ID.
            if (obj.module.equals(HA_MODULE) || obj.module.equals(HA_PUB_MODULE)) {
                return true;
            }
        }

        return false;
    }

    /**
    * Updates object with given values held in <code>NFKM_WorldInfo</code>
    */
    synchronized void setData(NFKM_WorldInfo data){
       int df = getDebug().debugFunc(this, "setData", data);
       this.data = data;

       // The module table shrank, so the cached Module objects are discarded and rebuilt. When the
       // table grows or keeps its size, the existing Module objects are updated in place, so
       // references held by callers stay valid.
       if (this.data.modules.length < this.modules.size())
           this.modules.clear();

       // Module objects are matched to world info by position. Example: with 3 cached modules and
       // 4 in data, indices 0 to 2 get setData and index 3 gets a new Module.
       for (int i=0 ; i<this.data.modules.length ; i++) {
           if (i < this.modules.size())
               this.modules.get(i).setData(this.data.modules[i]);
           else
               this.modules.add(new Module(this.data.modules[i], this));
       }

       getDebug().debugFuncEnd(df, this, null);
    }

    /**
    * Sets values of table of NFKM_WorldInfo info or throws exception if problem so none set
    * @throws NFException If a problem occurs during the operation.
    */
    public synchronized void update() throws NFException {
        int df = getDebug().debugFunc(this, "update");
        try {
            // Outstanding partial cardsets are passed along so the world info reflects cardsets
            // that are partly loaded. The result is null when there are none.
            setData(gi.getWorldInfo(getPartialCardsets()));
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
        getDebug().debugFuncEnd(df, this);
    }

    /**
    * States whether 140-2 level 3 compliance is set.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether compliance is set
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean isStrictFips140() throws NFException {
        // Each isXxx and hasXxx checks one bit of data.flags through isFlagSet. The world info is
        // loaded on first use.
        return isFlagSet(NFKM_WorldInfo.flags_StrictFIPS140);
    }
    /**
    * Checks whether initialised.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether the security world is initialised.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean isInitialised() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_Initialized);
    }
    /**
    * Checks whether usable.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether the security world is usable.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean isUsable() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_Usable);
    }
    /**
    * Checks whether recovery is enabled.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether recovery is enabled.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean isRecoveryEnabled() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_Recovery);
    }
    /**
    * Checks whether pin recovery is enabled.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether pin recovery is enabled.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean isPPRecoveryEnabled() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_PINRecovery);
    }
    /**
    * Checks whether an RTC key exists.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether an RTC key exists.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean hasRTCKey() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_RTC);
    }
    /**
    * Checks nv ram key exists.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether an nv ram key exists.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean hasNVRamKey() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_NVRAM);
    }
    /**
    * Checks whether a SEE debug key exists.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether a SEE debug key exists.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean hasSEEDebugKey() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_SEEDebug);
    }
    /**
    * Checks whether SEE debugging always allowed.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether SEE debugging always allowed.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean allowsSeeDebugAlways() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_SEEDebugForAll);
    }
    /**
    * Checks whether a FTO key exists.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether a FTO key exists.
    * @exception NFException If a problem occurs during the operation.
    */
    public boolean hasFTOKey() throws NFException {
        return isFlagSet(NFKM_WorldInfo.flags_ForeignTokenOpen);
    }
    /**
    * Checks a flag is set, fetching the world info first if not yet loaded.
    * Timecost: possible Worldinfo check, then 0(1)
    * @return a boolean representing whether the flag is set
    * @exception NFException If a problem occurs during the operation.
    */    
    private boolean isFlagSet(long flag) throws NFException {
        int df = getDebug().debugFunc(this, "isFlagSet", flag);
        try {
            // Data is fetched only once. Later calls read the cached flags until update() is
            // called again.
            if (data == null) 
                update();
            // Every bit in the mask must be set. With a single-bit mask this amounts to testing
            // that bit.
            boolean ret = ((data.flags & flag) == flag);
            getDebug().debugFuncEnd(df, this, ret);
            return ret;
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }
    /**
    * Gets the NFKM connection used to interact with security world. Note - this may be null.
    * Timecost: 0(1)
    * @return the NFKM connection used to interact with security world.
    * @see #setConnection(NFConnection)
    */
    public NFConnection getConnection() {
      int df = getDebug().debugFunc(this, "getConnection");
      getDebug().debugFuncEnd(df, null, conn);
      return conn;
    }

    /**
    * Checks Connection for validity.
    * @return the connection marshalled details of which are in data.
    * @throws NFException if the connection is invalid/null.
    */
    NFConnection getCheckedConnection() throws NFException {
      int df = getDebug().debugFunc(this, "getCheckedConnection");
      getDebug().debugFuncEnd(df, null, conn);
      // A client is created lazily on first use. conn must not be null here, or this throws
      // NullPointerException.
      if (conn.getClient() == null)
          conn.newClient();
      return conn;
    }

    /**
    * Sets passed connection as connection held in security world.
    * Timecost: 0(1)
    * @param conn the nf connection to be set.
    * @see #getConnection()
    */
    public void setConnection(NFConnection conn) {
      int df = getDebug().debugFunc(this, "setConnection", conn);
      this.conn = conn;
      getDebug().debugFuncEnd(df, null);
    }
    /**
    * Gets the NFKM callback facility used by the world. Note this may be null.
    * Timecost: 0(1)
    * @return the callback facility used by the world.
    * @see #setCallBack(CmdCallBack)
    */
    public CmdCallBack getCallBack() {
      int df = getDebug().debugFunc(this, "getCallBack");
      getDebug().debugFuncEnd(df, null, gcb);
      return gcb;
    }
    /**
    * Sets passed callback as world callback facility.
    * Timecost: 0(1)
    * @param gcb the callback to be set.
    * @see #getCallBack()
    */
    public void setCallBack(CmdCallBack gcb) {
      int df = getDebug().debugFunc(this, "setCallBack", gcb);
      // A null callback is ignored. The world and GetInfo keep sharing the same callback, so
      // progress reports go to one place.
      if (gcb != null) {
          this.gcb = gcb;
          gi.gcb = gcb;
      }
      getDebug().debugFuncEnd(df, null);
    }
    /**
    * Gets NFKM debug facility used by the world.
    * Timecost: 0(1)
    * @return the debug facility used by the world; a new one is created if none is set.
    * @see #setDebug(Debug)
    */
    public static Debug getDebug() {
        // The debug object is static and shared by every SecurityWorld. Setting one replaces it
        // for all instances.
        if (dbg == null) {
            setDebug(new Debug());
        }

      return dbg;
    }
    /**
    * Sets NFKM debug facility to that passed in.
    * Timecost: 0(1)
    * @param debug the debug facility to be set; ignored if null.
    * @see #getDebug()
    */
    private static void setDebug(Debug debug) {
        // A null value keeps the current debug object, so the getDebug fallback is not
        // overwritten.
        if (debug == null) { return; }
        dbg = debug;
        // The library version is logged each time a debug object is installed.
        dbg.reportDebugMessage(1, "kmjava version = " + kmversion.versionString());
    }

    /**
    * Gets the world info object describing the world. Note it may be empty if not yet set.
    * Timecost: 0(1)
    * @return the world info object
    */
    public synchronized NFKM_WorldInfo getData() {
      return data;
    }
    /**
    * Gets the Protection Key type - an integer with a defined value
    * Timecost: 0(1)
    * @return the Protection Key type
    */
    public long getProtectionKeyType(){
        // getData() may be null before the first update. This method does not fetch it, so calling
        // it on an un-updated world throws NullPointerException.
        return this.getData().kmtype;
    }

    /**
    * Gets the cipher suite used in the world - an integer with a defined value
    * Timecost: 0(1)
    * @return the cipher suite used by the world
    */

    public long getCipherSuite(){
        return this.getData().suite;
    }
    /**
    * Gets the date the world was created.
    * Timecost: 0(1)
    * @return the date the world was created.
    */

    public Date getCreationDate() {
      int df = getDebug().debugFunc(this, "getCreationDate");
      Date ret;
      // Reads data directly without updating. createtime may be absent, in which case the result
      // is null.
      ret = data.createtime == null ? null : data.createtime.d;
      getDebug().debugFuncEnd(df, this, ret);
      return ret;
    }

    /**
    * Gets all modules in the world. Includes locally connected as well as remote security module
    * @return the modules described by the World object. 
    * @exception NFException If a problem occurs contacting the security world.
    */

    public Module[] getModules() throws NFException {
        int df = getDebug().debugFunc(this, "getModules");
        try {
            // The world info is loaded only if missing. After that, the cached module table is
            // returned as a fresh array, so changing the array does not change the world.
            if (data == null)
                this.update();

            Module[] array = modules.toArray(emptyModuleArray);
            getDebug().debugFuncEnd(df, this, array);
            return array;
            
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /** 
    * Gets module with given id or null if no such module.
    * @return the module with <code>moduleID</code>
    * @param moduleID the id of the module in question 
    * @exception NFException If a problem occurs contacting the security world.
    */

    public Module getModule(int moduleID) throws NFException {
        Module[] modules = getModules();
        for (int i=0; i < modules.length; i++) {
            // The first match wins. This returns null when no module has the ID.
            if (modules[i].getID().value == moduleID)
                return modules[i];
        }
        return null;
    }

    /**
    * Get module with given ESN, or null if not present.
    * @return the module with <code>esn</code>
    * @param esn the esn of the module in question 
    * @exception NFException If a problem occurs contacting the security world.
    */

    public Module getModule(String esn) throws NFException {
        Module[] modules = getModules();
        for (int i=0; i < modules.length; i++) {
            // esn must match exactly, including case. getESN() is assumed to be non-null for each
            // module.
            if (modules[i].getESN().equals(esn))
                return modules[i];
        }
        return null;
    }


    //Key and object methods-------------------------------------------------------------------------------
    /**
    * Lists identifiers of all keys with the given application name.
    * @return the identifiers of any keys with the given application name
    * @param appname the application name of the keys. Must be non-null
    * @exception NFException If a problem occurs contacting the security world.
    */

    public Key[] listKeys(String appname) throws NFException {
      int df = getDebug().debugFunc(this, "listKeys", appname);
      try {
        // Each identifier is wrapped in a Key bound to this world. An empty list gives an empty
        // array.
        NFKM_KeyIdent[] idents = gi.listKeys(appname);
        Key[] keys = new Key[idents.length];
          for (int n=0; n<idents.length; n++)
            keys[n] = new Key(idents[n], this);
        getDebug().debugFuncEnd(df, null, keys);
        return keys;
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Gets summary information on the keys given by the application name and key identifier. See
    * {@link #getKeys(String, String)}.
    * @param appname the application name of the key. Default is "simple"
    * @param keyident a string which contains either the application key identifier, the key
    * hash (HK<sub>AI</sub>), or the "|"-separated <code>appname</code> (without quotes)
    * @return keys the keys given by the application name and key identifier. This may be empty 
    * if none in existence.
    * @exception NFException If non-"legal" key identifiers.
    * @exception NFException If a problem occurs contacting the security world.
    */

    public Key[] getKeysSummary(String appname, String keyident) throws NFException {
      int df = getDebug().debugFunc(this, "getKeysSummary", appname, keyident);
      try {
        Key[] keys;
        keys = _getKeys(appname, keyident, true);
        getDebug().debugFuncEnd(df, null, keys);
        return keys;
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Gets the keys given by the application name and key identifier string. If all keys are wanted,
    * do not use this function but rather listKeys. If the number of keys is expected to be large,
    * the getKeysSummary may be better as this returns only summary information for keys, and meta
    * features for keys cards are also excluded.
    * @param appname the application name of the key. Default is "simple"
    * @param keyident a string which contains an application key identifier, the key hash (HK<sub>AI</sub>), 
    * or the "|"-separated <code>appname</code> (without quotes)
    * @return cards the keys given by the application name and key identifier. This may be empty
    * if none in existence. If the case is appname then information on all keys will be returned.
    * @exception NFException if problems with the keyident string.
    * @exception NFException If a problem occurs contacting the security world.
    */

    public Key[] getKeys(String appname, String keyident) throws NFException {
        int df = getDebug().debugFunc(this, "getKeys", appname, keyident);
        try {
            // Full information is requested, as opposed to the summary form used by
            // getKeysSummary.
            Key[] keys = _getKeys(appname, keyident, false);
            getDebug().debugFuncEnd(df, null, keys);
            return keys;
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }


    /**
    * Version of getKeys that expects a single key
    * @param appname the application name of the key. Default is "simple"
    * @param keyident a string which contains an application key identifier, the key hash (HK<sub>AI</sub>), 
    * or the "|"-separated <code>appname</code> (without quotes)
    * @return cards the keys given by the application name and key identifier. This may be empty if none in existence 
    * @throws NFException if problems with the keyident string.
    * @throws NFException If a problem occurs contacting the security world.
    */

    public Key getKey(String appname, String keyident) throws NFException {
        // Don't know if possible to support both ident types this way.
        // Probably not without additional param that currently no-one wants :-(
        if (appname == null || keyident == null) {
            return null;
        }

        Key[] keys = getKeys(appname, keyident);
        if (keys.length == 0) {
            return null;
        }
        // More than one match breaks this method's single-key contract and is reported as an
        // unchecked exception, not as an NFException.
        if (keys.length > 1) {
            throw new RuntimeException("ASSERT: more than one key with appname "
                                       + appname + "ident " + keyident +
                                       " returned from getKeys");
        }
        return keys[0];
    }


    private Key[] _getKeys(String appname, String keyident, boolean summary) throws NFException {
            NFKM_Key[] mkeys = gi.getKeys(appname, keyident, summary);
            Key[] keys = new Key[mkeys.length];
            for (int n=0; n < mkeys.length; n++) {
                // summary is inverted here, so a full query builds Keys with full details and a
                // summary query builds Keys without them.
                keys[n] = new Key(mkeys[n], this, !summary);
            }
            return keys;
    }

    /**
    * Gets the soft cards given by the specified soft card identifiers.
    * @param softCardIdent the specified identifiers which if null, wildcard application of module and slot applied
    * @return cards the keys given by the application name and key identifier, an empty array if none in existence.
    * If the case is appname then information on all keys will be returned.
    * @exception NFException if problems with the keyident string.
    * @exception NFException If a problem occurs contacting the security world.
    */
    public SoftCard[] getSoftCards(NFKM_SoftCardIdent softCardIdent) throws NFException {
        int df = getDebug().debugFunc(this, "getSoftCards", softCardIdent);
        try {
            // A null identifier acts as a wildcard over all soft cards.
            NFKM_SoftCard[] rawSoftCards = gi.getSoftCards(softCardIdent);
            SoftCard[] softCards = new SoftCard[rawSoftCards.length];
            for (int cardIndex=0; cardIndex < softCards.length; cardIndex++)
                softCards[cardIndex] = new SoftCard(rawSoftCards[cardIndex], this);
            getDebug().debugFuncEnd(df, null, softCards);
            return softCards;
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /**
    * Gets all soft cards in the security world.
    * @return cards the soft cards. This may be empty if none in existence.
    * @exception NFException If a problem occurs contacting the security world.
    */
    public SoftCard[] getSoftCards() throws NFException {
        return getSoftCards(null);
    }

    /**
    * Gets the host card sets given by the logical token identifier (<code>ocsid</code>). If used with a null
    * argument, information on all host cardsets is obtained.
    * @param ocsid the logical token identifier. If null then all card set information returned.
    * @return the host cardsets described by the hslt identifier.
    * @exception NFException If a problem occurs contacting the security world.
    */

    public CardSet[] getCardSets(NFKM_CardSetIdent ocsid) throws NFException  {
      int df = getDebug().debugFunc(this, "getCardSets", ocsid);
      try {
        NFKM_CardSet[] mcardsets = gi.getCardSets(ocsid);
        CardSet[] cardsets = new CardSet[mcardsets.length];
        for (int n=0; n<mcardsets.length; n++)
          cardsets[n] = new CardSet(mcardsets[n], this);
        getDebug().debugFuncEnd(df, null, cardsets);
        return cardsets;
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }


  /**
   * Return a specified cardset.
   * @param name
   * The name of the cardset.
   * @return
   * Returns the specified cardset, or null if no cardset with an exact match
   * for name was found.
   */
    public CardSet getCardSet(String name) throws NFException  {
        int df = getDebug().debugFunc(this, "getCardSet", name);
        CardSet cs = null;
        try {
            // Fetches all cardsets and returns the first whose name equals name exactly. name must
            // be non-null, and a cardset with a null name field would throw.
            NFKM_CardSet[] mcardsets = gi.getCardSets(null);
            outer:
            for (int n=0; n<mcardsets.length; n++) {
                if (name.equals(mcardsets[n].name.s)) {
                    cs = new CardSet(mcardsets[n], this);
                    break outer;
                }
            }
            getDebug().debugFuncEnd(df, null, cs);
            return cs;
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }
    /**
    * Returns a certificate indicating the effective delegation of authority for the given certificate
    * type for the whole security world.
    * @param certtype The type of certificate. 
    * @return an M_Certificate object that contains a certificate for the security world.
    * @exception NFException If a problem occurs contacting the security world.
    */
    public M_Certificate getDelegationCertificate( int certtype ) throws NFException {
      int df = getDebug().debugFunc(this, "getDelegationCertificate", certtype);
      try {
        M_Certificate ret = gi.getDelgCert(certtype);
        getDebug().debugFuncEnd(df, null, ret);
        return ret;
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Gets certificate for security world FIPS level 3.
    * @return the FIPS authorisation key certificate, or null if no FIPS authorisation key is
    * available for the module.
    * @param m the module on which the FIPS certificate is sought
    */
    public M_CertificateList getFipsCertificate(Module m) throws NFException {
        int df = getDebug().debugFunc(this, "getFipsCertificate");
        
        try {
            M_AnyKeyID kFIPS = new M_AnyKeyID();
            // No FIPS authorisation key on this module means there is no certificate list. An
            // early return here skips debugFuncEnd.
            M_KeyID fipsKeyID = getFipsAuth(m);
            if (fipsKeyID == null)
                return null;
            kFIPS.value = fipsKeyID.value;
 
            M_CertificateList certList;
            M_Certificate kFIPSCert;
            M_Certificate certs[] = {
                null, null
            };
            if (kFIPS != null) {
                // The list is two entries long: a signing-key certificate for the module's FIPS
                // key, followed by the world's delegation certificate of type CertDelgFIPSbNSO.
                kFIPSCert = new M_Certificate(this.getKeyHash(kFIPS), M_CertType.SigningKey, 
                                new M_CertType_CertBody_SigningKey(kFIPS));
                certList = new M_CertificateList(certs);
                certList.certs[0] = kFIPSCert;
                certList.certs[1] = this.getDelegationCertificate(M_KeyMgmtEntType.CertDelgFIPSbNSO);
            } else 
                certList = null;
            getDebug().debugFuncEnd(df, null, certList);
            return certList;
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }

    }

    M_KeyHash getKeyHash(M_KeyID keyid) throws NFException {
        // Queries key information to obtain the key's hash. A failed reply throws from transact.
        M_Command command = new M_Command(M_Cmd.GetKeyInfo, 0L, new M_Cmd_Args_GetKeyInfo(keyid));
        M_Reply rep = this.transact(command);
        M_Cmd_Reply_GetKeyInfo res = (M_Cmd_Reply_GetKeyInfo) rep.reply;
        return res.hash;
    }

/*Administrative and socket methods--------------------------------------------------------------*/
    /**
    * Load the administrator keys of specified type in a <code>Slot</code>.
    * @param s the smart card reader in which cards specified by keys are loaded. 
    * The function may require a response so the relevant card should be put in the appropriate smart card reader.
    * @param keyenums the current administrator key types as defined in the <code>AdminKey</code> definitions.
    * @return the keys described by the set of key types given
    * @exception NFException If a problem occurs during the operation.
    */
    public AdminKeys loadAdminKeys(Slot s, int[] keyenums, CmdCallBack c) throws NFException {
      int df = getDebug().debugFunc(this, "loadAdminKeys", keyenums);
      try {  
        // A caller-supplied callback overrides the world callback for this operation only. The
        // same pattern is used by every administrative method below.
        LoadAdminKeys lak = new LoadAdminKeys((c!=null)?c:gcb, s);
        // getCheckedConnection ensures a client exists before keys are loaded into it.
        M_KeyID[] ids = lak.go(keyenums, this.getCheckedConnection().getClient());
        AdminKeys ret = new AdminKeys(lak, keyenums, ids);
        getDebug().debugFuncEnd(df, null, ret);
        return ret;
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Loads the administrator keys of specified type in the specified the smart card reader
    @param s the smart card reader in which cards specified by keys are loaded. 
    * The function may require a response so the relevant card or keys should be put in the smart card reader.
    * @param keyenums the current administrator key types as defined in the <code>AdminKey</code> definitions.
    * @return the keys described by the set of key type string given
    * @exception NFException If a problem occurs during the operation.
    */
    public AdminKeys loadAdminKeys(Slot s, int[] keyenums) throws NFException {
        return loadAdminKeys(s, keyenums, null);
    }

    public void unLoadAdminKeys(AdminKeys adminKeys) throws NFException{
      int df = getDebug().debugFunc(this, "unLoadAdminKeys", adminKeys);
      try {
        // Unloading stops the progress object that was created when the keys were loaded. The
        // empty string is passed as the stop message.
        adminKeys.prog.stop("");
        getDebug().debugFuncEnd(df, null);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }


    /**
    * Initialises the security world.
    * @param m the module that the security world is initialised on. 
    * @param swParams the parameters for initialising the security world
    * @param c a callback for getting feedback on the status of th e action
    * @exception NFException If a problem occurs during the operation.
    */
    public void initialise(Module m, SWInitialiseParams swParams, CmdCallBack c) throws NFException{
        initialise(m, swParams, null, c);
    }

    /**
    * Initialises the security world.
    * @param m the module that the security world is initialised on. 
    * @param swParams the parameters for initalising the security world
    * @exception NFException If a problem occurs during the operation.
    */

    public void initialise(Module m, SWInitialiseParams swParams) throws NFException{
        initialise(m, swParams, null, null);
    }

    /**
    * Initialises the security world.
    * @param m the module that the security world is initialised on. 
    * @param swParams the parameters for initialising the security world
    * @param mParams the parameters for locally initialising the module as well 
    * @param c a callback for getting feedback on the status of the action
    * @exception NFException If a problem occurs during the operation.
    */
    public void initialise(Module m, SWInitialiseParams swParams, MInitialiseParams mParams, CmdCallBack c) throws NFException{
      int df = getDebug().debugFunc(this, "initialise", m, swParams, mParams, c);
      try {
        // Initialisation always goes through slot 0 of the given module.
        Slot slot = new Slot(new M_SlotID(0), null, m);
        new InitSW((c!=null)?c:gcb, slot).go(swParams, mParams);
        // The world info is refreshed so flags and modules reflect the newly initialised world.
        this.update();
        getDebug().debugFuncEnd(df, this);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Initialises the security world. 
    * @param m the module that the security world is initialised on. 
    * @param swParams the parameters for initialising the security world
    * @param mParams the parameters for locally initialising the module as well 
    * @exception NFException If a problem occurs during the operation.
    */
    public void initialise(Module m, SWInitialiseParams swParams, MInitialiseParams mParams) throws NFException{
        initialise(m, swParams, mParams, null);
    }

    /**
    * Initialises the security world the nSS Way
    * @param m on which the security world is initialised.
    * @param k the number of cards from the admin card set required to authorise actions.
    * @param n the number of smart cards in the Admin Card Set.
    * @param rec indicates whether card-only recovery from loss of module is set.This should only be set
    * if the security is unattended (for example, where a database is recovered any time there is a power 
    * restart), as the global quorum is not used for Card-only recovery.
    * @param fips indicates whether the security must be configured to support FIPS level 3. 
    * @param c a callback for getting feedback on the status of the action
    * @exception NFException If a problem occurs during the operation.
    */

    public void initialise(Module m, int k, int n, boolean rec, boolean fips, CmdCallBack c) throws NFException{
        // An empty name is used for the world when none is given.
        initialise(m, k, n, rec, fips, "", c);
    }

    /**
    * Initialises the security world the nSS Way
    * @param m on which the security world is initialised.
    * @param k the number of cards from the admin card set required to authorise actions.
    * @param n the number of smart cards in the Admin Card Set.
    * @param rec indicates whether card-only recovery from loss of module is set.This should only be set
    * if the security is unattended (for example, where a database is recovered any time there is a power 
    * restart), as the global quorum is not used for Card-only recovery.
    * @param fips indicates whether the security must be configured to support FIPS level 3. 
    * @exception NFException If a problem occurs during the operation.
    */
    public void initialise(Module m, int k, int n, boolean rec, boolean fips) throws NFException{
        initialise(m, k, n, rec, fips, "", null);
    }

    private void initialise(Module m, int k, int n, boolean rec, boolean fips, String name, CmdCallBack c) throws NFException{
      int df = getDebug().debugFunc(this, "initialise", m, k, n, rec, fips, name, c);
      try {
        Slot slot = new Slot(new M_SlotID(0), null, m);
        new InitSW((c!=null)?c:gcb, slot).go(k, n, rec, fips, name);
        this.update();
        getDebug().debugFuncEnd(df, this);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Replaces the smart cards in the Admin Card Set
    * Caller to call <code>update()</code> afterwards to sync m here if wants information.
    * @param s the smart card reader in which cards are read or written.
    * @param c a callback for getting feedback on the status of the action
    * @exception NFException If a problem occurs during the operation.
    */

    public void replaceAdminCardSet(Slot s, CmdCallBack c)throws NFException{
        if (this.data == null)
           this.update();
        // k and n are taken from the current ACS quorum. Example: a world with acs_k 2 and acs_n 3
        // gets a replacement set of 3 cards with quorum 2.
        this.replaceAdminCardSet(s, (int) this.data.acs_k.value, (int) this.data.acs_n.value, c);
    }

    /**
    * Replaces smart cards in the Admin Card Set given the current values.
    * @param s the smart card reader in which cards are read or written.
    * @exception NFException If a problem occurs during the operation.
    */
    public void replaceAdminCardSet(Slot s)throws NFException{
        if (this.data==null)
            this.update();
        this.replaceAdminCardSet(s, (int) this.data.acs_k.value, (int) this.data.acs_n.value, null);
    }

    /**
     * The world info is not refreshed afterwards. Callers call update() if they need the new ACS
     * data.
     */
    private void replaceAdminCardSet(Slot s, int k, int n, CmdCallBack c)throws NFException{
      int df = getDebug().debugFunc(this, "replaceAdminCardSet", s, k, n);
      try {
        new ReplaceACS((c!=null)?c:gcb, s).go(k, n);
        getDebug().debugFuncEnd(df, null);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Erases the security world - calls <code>new EraseSW(gcb).go()</code>
    * @return the hardware serial numbers of the deleted modules 
    * @exception NFException If a problem occurs during the operation.
    */

    public String erase() throws NFException{
        // Refresh after erasing, so this object no longer reports the erased world.
        String ret = new EraseSW(gcb).go();
        this.update();
        return ret;
    }

  /**
    * Creates a cardset. Smart*cards are written with split key shares. Following the
    * creation of the cardset, the keys generated will be protected by these cards. The remote
    * argument allows control of the smart card reader in which card or cards are written via
    * the nFast set that is remote.
    @param s the smart card reader in which cards are read or written.
    @param k the number of these cards needed to allow restoration from this set
    @param n the number of cards to read or write. Must be exact values if change passphrase set.
    @param persistent indicates whether the cardset will be highly physically secure, that is, will only
    always be treated as present whether loaded or not.
    @param timeout the period after which a timed card set will be deleted. Must be positive.
    @param name the name to be given to the new cardset
    @param rec whether the cardset must support recovery.
    @param remote whether the smart card reader is remote to the nFast host server in the call 
    * will be sent over the network.
    @param c the callback to be called when the operation is in
    * progress
    @exception NFException If a problem occurs during the operation.
    */

    public CardSet createCardSet(Slot s, int k, int n, boolean persistent, int timeout, boolean rec, 
                                 boolean remote, String name,CmdCallBack c) throws NFException {
      int df = getDebug().debugFunc(this, "createCardSet", s, k, n, persistent, timeout, rec, remote, name);
      try {
        Module m = s.getModule();
        
        // FIPS auth and its logical token are looked up for the slot's module. Both are null when
        // none is loaded, and they are passed through so card creation can be authorised in a
        // strict-FIPS world.
        NFKM_CardSetIdent ident = new CreateOCS((c!=null)?c:gcb, s).go(k, n, persistent, timeout, rec, remote, name, 
                                        this.getCheckedConnection().getClient(), this.getFipsAuth(m), this.getFipsLT(m));

        CardSet cardset = new CardSet(ident, this);
        getDebug().debugFuncEnd(df, null, cardset);
        return cardset;
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

  /**
    * Creates a cardset. Smart*cards are written with split key shares. Following the
    * creation of the cardset, the keys generated will be protected by these cards. The remote
    * argument allows control of the smart card reader in which card or cards are written via
    * the nFast set that is remote.
    @param s the smart card reader in which cards are read or written.
    @param k the number of these cards needed to allow restoration from this set
    @param n the number of cards to read or write. Must be exact values if change passphrase set.
    @param persistent indicates whether the cardset will be highly physically secure, that is, will only
    always be treated as present whether loaded or not.
    @param timeout the period after which a timed card set will be deleted. Must be positive.
    @param name the name to be given to the new cardset
    @param rec whether the cardset must support recovery.
    @param remote whether the smart card reader is remote to the nFast host server in the call 
    * will be sent over the network.
    @exception NFException If a problem occurs during the operation.
    */

    public CardSet createCardSet(Slot s, int k, int n, boolean persistent, int timeout, boolean rec, 
                                 boolean remote, String name) throws NFException {
        return createCardSet(s, k, n, persistent, timeout, rec, remote, name, null);
    }

    /**
    * Creates a cardset. Smart*cards are written with split key shares. Following the
    * creation of the cardset, the keys generated will be protected by these cards. Recovery
    * follows the world's passphrase recovery setting and the smart card reader is not remote.
    * @param s the smart card reader in which cards are read or written.
    * @param k the number of these cards needed to allow restoration from this set
    * @param n the number of cards to read or write. Must be exact values if change passphrase set.
    * @param persistent indicates whether the cardset will be highly physically secure, that is, will only
    * always be treated as present whether loaded or not.
    * @param timeout the period after which a timed card set will be deleted. Must be positive.
    * @param name the name to be given to the new cardset
    * @param c the callback
    * @exception NFException If a problem occurs during the operation.
    */

    public CardSet createCardSet(Slot s, int k, int n, boolean persistent, int timeout,  String name, 
                                 CmdCallBack c) throws NFException {
        // Recovery follows the world's passphrase-recovery flag, and the reader is local.
        return createCardSet(s, k, n, persistent, timeout, this.isPPRecoveryEnabled(), false, name, c);
    }

    /**
    * Creates a cardset. Smart*cards are written with split key shares. Following the
    * creation of the cardset, the keys generated will be protected by these cards. Recovery
    * follows the world's passphrase recovery setting and the smart card reader is not remote.
    * @param s the smart card reader in which cards are read or written.
    * @param k the number of these cards needed to allow restoration from this set
    * @param n the number of cards to read or write. Must be exact values if change passphrase set.
    * @param persistent indicates whether the cardset will be highly physically secure, that is, will only
    * always be treated as present whether loaded or not.
    * @param timeout the period after which a timed card set will be deleted. Must be positive.
    * @param name the cardset name
    * @exception NFException If a problem occurs during the operation.
    */
    public CardSet createCardSet(Slot s, int k, int n, boolean persistent, int timeout, String name) throws NFException {
        return createCardSet(s, k, n, persistent, timeout, this.isPPRecoveryEnabled(), false, name, null);
    }


   /**
    * Changes the passphrase on the given smart card via the given smart card reader
    @param s the smart card reader in which cards are read or written. The slot contains the
    cardset whose passphrase is to be changed.
    @param c the callback to be called when the operation is in
    * progress
    @exception NFException If a problem occurs during the operation.
    */
    public void changePP(Slot s, CmdCallBack c) throws NFException {
      int df = getDebug().debugFunc(this, "changePP", s);
      try {
        // A null first argument is passed along with the slot's module ESN, slot ID and IC,
        // identifying the card to act on.
        new ChangePP((c!=null)?c:gcb).go(null, s.getModule().getESN(), s.getID(), s.getIC());
        getDebug().debugFuncEnd(df, null);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Change passphrase on specified smart card in specified slot
    @param s the smart card reader in which cards are read or written. The slot contains the
    cardset whose passphrase is to be changed.
    @exception NFException If a problem occurs during the operation.
    */

    public void changePP(Slot s) throws NFException {
        this.changePP(s, null);
    }

   /**
    * Checks the passphrase on the given smart card
    @param s the smart card reader in which cards are read or written. The slot contains the
    cardset whose passphrase is to be checked.
    @param c the callback to be called when the operation is in
    * progress
    @exception NFException If a problem occurs during the operation.
    */

    public void checkPP(Slot s, CmdCallBack c) throws NFException {
      int df = getDebug().debugFunc(this, "checkPP", s);
      try {
        new CheckPP((c!=null)?c:gcb).go(null, s.getModule().getESN(), s.getID(), s.getIC());
        getDebug().debugFuncEnd(df, null);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Checks passphrase on specified smart card.
    @param s the smart card reader in which cards are read or written. The slot contains the
    cardset whose passphrase is to be checked.
    @exception NFException If a problem occurs during the operation.
    */

    public void checkPP(Slot s) throws NFException {
        this.checkPP(s, null);
    }

   /** 
     * Checks the passphrase on the given smart card, assuming a card is present:
    * doesn't attempt the expensive Smartcard_Load. 
    @param s the smart card reader in which cards are read or written. The slot contains the
    cardset whose passphrase is to be checked.
    @param c the callback to be called when the operation is in
    * progress
    @exception NFException If a problem occurs during the operation.
    */

    public void checkPPFast(Slot s, CmdCallBack c) throws NFException {
      int df = getDebug().debugFunc(this, "checkPPFast", s);
      try {
        // The check runs directly through GetInfo with a possibly null callback c, and does not
        // fall back to gcb as the other methods do.
        gi.checkPP(null, s.getModule().getESN(), s.getID(), s.getIC(), c);
        getDebug().debugFuncEnd(df, null);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Check passphrase for specified cards, in specified slot: doesn't attempt the expensive Smartcard_Load.  
    @param s the smart card reader in which cards are read or written. The slot contains the
    cardset whose passphrase is to be checked.
    @exception NFException If a problem occurs during the operation.
    */

    public void checkPPFast(Slot s) throws NFException {
        this.checkPPFast(s, null);
    }

    /** 
    * Loads the cards and then recovers the PIN for all the cards.
    @param s
    The smart card reader in which cards are read or written.
    @param c
    The callback to be called when the operation is in progress.
    */
    public void recoverPPs(Slot s, CmdCallBack c) throws NFException {
        this.recoverPP(s, c, true);
    }

    /**
     * Loads cards in specified slot and attempt to recover PIN.
     @param s
     The smart card reader in which cards are read or written.
     */
    public void recoverPPs(Slot s) throws NFException {
        this.recoverPP(s, null, true);
    }

    /**
    * Loads the card then recovers the pin for these cards.
    @param s
    The smart card reader in which cards are read or written.
    @param c
    The callback to be called when the operation is in
    * progress.
    */
    public void recoverPP(Slot s, CmdCallBack c) throws NFException {
      this.recoverPP(s, c, false);
    }

    /**
     * Loads cards in specified slot and attempts to recovers PINs.
     @param s
     The smart card reader in which cards are read or written.
     */
    public void recoverPP(Slot s) throws NFException {
        this.recoverPP(s, null, false);
    }


    /**
     * multiple selects recovery for all cards loaded from the slot rather than a single card.
     */
    private void recoverPP(Slot s, CmdCallBack c, boolean multiple) throws NFException {
      int df = getDebug().debugFunc(this, "recoverPP", s);
      try {
        new RecoverPP((c!=null)?c:gcb, s).go(multiple);
        getDebug().debugFuncEnd(df, null);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    /**
    * Recovers the pin for the soft card with the specified identifier in the given module.
    @param gcb
    The callback to be called when the operation is in progress.
    @param m
    The module to attempt recovery on.
    * @param softCard The softcard to attempt recovery on.
    */
    public void recoverSoftCardPP(CmdCallBack gcb, Module m, SoftCard softCard) throws NFException {
        // Only the module's first slot is logged. The module must have at least one slot.
        int df = getDebug().debugFunc(this, "recoverSoftCardPP", (m.getSlots())[0]);
        try {
            new RecoverSoftCardPP(gcb, m, softCard.getID()).go();
            getDebug().debugFuncEnd(df, null);
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }

   /**
    * Erases all cards in the smart card reader.
    @param s
    The smart card reader in which the card or cards are read or
    written.
    @exception NFException If a problem occurs during the operation.
    */
    public void eraseCard(Slot s) throws NFException {
      int df = getDebug().debugFunc(this, "eraseCard", s);
      try {
        Module m = s.getModule();
        // FIPS auth is passed so erasing a card can be authorised in a strict-FIPS world.
        new EraseC(gcb).go(null, s.getModule().getESN(), s.getID(), s.getIC(),
              this.getCheckedConnection().getClient(), this.getFipsAuth(m), this.getFipsLT(m));
        getDebug().debugFuncEnd(df, null);
      } catch (NFException e) {
        getDebug().debugFuncException(df, e);
        throw e;
      }
    }

  /*High-level (API) object creation--------------------------------------*/

    /**
    * Creates a KeyGenerator for the world.
    @return the KeyGenerator for  the world.
    */

    public KeyGenerator getKeyGenerator(){

      int df = getDebug().debugFunc(this, "getKeyGenerator");
      KeyGenerator kg = new KeyGenerator(this);
      getDebug().debugFuncEnd(df, null, kg);
      return kg;
    }

    /**
    * Creates an AppKeyGenerator for applications for use with the key types defined by the appname.
    * @param appname
    * The application name of interest.
    * @return an AppKeyGenerator for applications for use with the key types defined by the appname or null if not defined.
    * @exception NFException If a problem occurs during the operation.
    */
    public AppKeyGenerator getAppKeyGenerator(String appname) throws NFException {
      int df = getDebug().debugFunc(this, "getAppKeyGenerator");
      AppKeyGenerator kg =  getFromAppName(this.getAppKeyGenerators(), appname);
      getDebug().debugFuncEnd(df, null, kg);
      return kg;
    }

    /**
     * Creates an AppKeyGenerator for applications for use with the key types defined by the appname.
    * @param appname
    * The application name of interest.
    * @return an AppKeyGenerator for applications for use with the key types defined by the appname or null if not defined.
    * @exception NFException If a problem occurs during the operation.
    */
    public AppKeyGenerator getAppKeyImporter(String appname) throws NFException {
      int df = getDebug().debugFunc(this, "getAppKeyImporter");
        AppKeyGenerator kg =  getFromAppName(this.getAppKeyImporters(), appname);
        getDebug().debugFuncEnd(df, null, kg);
        return kg;
    }

    AppKeyGenerator getFromAppName(AppKeyGenerator[] akgs, String appname){
        int i;
        // Linear search with an empty body. The loop stops at the first generator whose app name
        // equals appname, and yields null when it runs off the end.
        for(i=0; i<akgs.length && !akgs[i].getAppName().equals(appname); i++);
        return (i==akgs.length)?null:akgs[i];
    }

    /**
     *  Creates an array of AppKeyGenerator objects each of which can be used to generate a particular type of application key. The AppKeyGenerator objects returned depend on the key management type set for the Security World.
     * @return An array of AppKeyGenerator objects including the one for the application
     * @exception NFException If a problem occurs during the operation.
     */
    public AppKeyGenerator[] getAppKeyGenerators() throws NFException{
        int df = getDebug().debugFunc(this, "getAppKeyGenerators");
        AppKeyGenerator[] kgs = new GenKeyApps(this, gcb).go(false);
        getDebug().debugFuncEnd(df, null, kgs);
        return kgs;
    }

    private AppKeyGenerator[] getAppKeyGenerators(int nModuleNum) throws NFException{
        int df = getDebug().debugFunc(this, "getAppKeyGenerators");
        // Restricts the generators to the given module number. The module ID is narrowed to int.
        AppKeyGenerator[] kgs = new GenKeyApps(this, gcb).go(false, nModuleNum);
        getDebug().debugFuncEnd(df, null, kgs);
        return kgs;
    }

    /**
     *  Creates an array of AppKeyGenerator objects from a particular module each of which can be used to generate a particular type of application key. The AppKeyGenerator objects returned depend on the key management type set for the Security World.
    * @param m
    * The module to get appkeygenerators from.
     * @return An array of AppKeyGenerator objects including the one for the application
     * @exception NFException If a problem occurs during the operation.
     */
    public AppKeyGenerator[] getAppKeyGenerators(Module m) throws NFException {
        return this.getAppKeyGenerators((int)m.getID().value);
    }

    /**
     *  Creates an array of AppKeyGenerator objects each of which can be used to import a particular type of application key. The AppKeyGenerator objects returned depend on the key management type set for the Security World.
     * @return An array of AppKeyGenerator objects including the one for the application
     * @exception NFException If a problem occurs during the operation.
     */
    public AppKeyGenerator[] getAppKeyImporters() throws NFException{
        int df = getDebug().debugFunc(this, "getAppKeyImporters");
        AppKeyGenerator[] kgs = new GenKeyApps(this, gcb).go(true);
        getDebug().debugFuncEnd(df, null, kgs);
        return kgs;
    }

    private AppKeyGenerator[] getAppKeyImporters(int nModuleNum) throws NFException{
        int df = getDebug().debugFunc(this, "getAppKeyImporters");
        AppKeyGenerator[] kgs = new GenKeyApps(this, gcb).go(true, nModuleNum);
        getDebug().debugFuncEnd(df, null, kgs);
        return kgs;
    }

    /**
     *  Creates an array of AppKeyGenerator objects from a particular module each of which can be used to import a particular type of application key. The AppKeyGenerator objects returned depend on the key management type set for the Security World.
    * @param m
    * The module to get appkeygenerators from.
     * @return An array of AppKeyGenerator objects including the one for the application
     * @exception NFException If a problem occurs during the operation.
     */
    public AppKeyGenerator[] getAppKeyImporters(Module m) throws NFException{
        return this.getAppKeyImporters((int)m.getID().value);
    }

    /**
    * Loads FIPS authorisation if required.
    * @param s the slot
    * @exception NFException If a problem occurs during the operation.
    */
    public void loadFipsAuth(Slot s) throws NFException {
        int df = getDebug().debugFunc(this, "loadFipsAuth", s);
        try {
            Module m = s.getModule();
            // Loads FIPS auth only in strict-FIPS worlds, and only when no key is known for this
            // module, so repeated calls do not load it twice.
            if (this.isStrictFips140() && this.getFipsAuth(m) == null) {
                LoadFipsAuth cmd = new LoadFipsAuth(gcb);
                cmd.go(null, m.getESN(), s.getID(), s.getIC(), this.getCheckedConnection().getClient());
                // A zero key ID means nothing was loaded, so nothing is cached and later calls
                // will try again.
                if(cmd.fipskeyid.value != 0) {
                    fipskeyids.put(m, cmd.fipskeyid);
                    fipsltids.put(m, cmd.fipsltid);
                }
            }
            getDebug().debugFuncEnd(df, this);
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    /**
    * Unloads the FIPS authorisation key and its logical token from the given module.
    * @param m the relevant module.
    * @exception NFException If a problem occurs during the operation.
    */
    public void unLoadFipsAuth(Module m) throws NFException {
        int df = getDebug().debugFunc(this, "unLoad", m);
        try {
            // Both IDs are removed from the maps before being destroyed. Missing entries give
            // null, which destroyKey ignores.
            this.destroyKey(fipskeyids.remove(m));
            this.destroyKey(fipsltids.remove(m));
            getDebug().debugFuncEnd(df, this);
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }
    /**
    * Unloads the FIPS authorisation from all modules
    */
    public void unLoadFipsAuth() throws NFException {
        // iterate over a copy, as unloading removes entries from the map
        Enumeration<Module> enumerationModules = Collections.enumeration(new ArrayList<>(fipskeyids.keySet()));
        while(enumerationModules.hasMoreElements()) {
            unLoadFipsAuth(enumerationModules.nextElement());
        }
    }

    /**
     * Finds the FIPS key for the module, falling back to preloaded existing objects matched by the
     * world's hkfips hash, then checks that the key is still valid. Any error status from the
     * key-info query unloads both the key and its token. data must already be loaded.
     */
    void checkFipsAuth(Module m) throws NFException {
        M_KeyID fipskeyid = fipskeyids.get(m);
        if (fipskeyid == null) {
            fipskeyid = this.checkExistingObjects(data.hkfips, m.getID());
            if (fipskeyid != null)
                fipskeyids.put(m, fipskeyid);
        }
        if (fipskeyid != null) {
            // canfail is true here, so an invalid key shows up as a status instead of an
            // exception.
            M_Reply r = this.getKeyInfo(fipskeyid);
            if (r.status != M_Status.OK)
                this.unLoadFipsAuth(m);
        }
    }

    /**
    * Gets keyid of FIPS authorisation key
    * @param m the relevant module.
    * @return the keyID
    * @exception NFException If a problem occurs during the operation.
    */
    public M_KeyID getFipsAuth(Module m) throws NFException {
        int df = getDebug().debugFunc(this, "getFipsAuth");
        this.checkFipsAuth(m);
        M_KeyID fipskeyid = fipskeyids.get(m);
        getDebug().debugFuncEnd(df, null, fipskeyid);
        return fipskeyid;
    }

    /**
    * Gets logical token ID of the FIPS authorisation key
    * @param m the relevant module.
    * @return the logical token ID
    * @exception NFException If a problem occurs during the operation.
    */
    public M_KeyID getFipsLT(Module m) throws NFException {
        int df = getDebug().debugFunc(this, "getFipsLT");
        this.checkFipsAuth(m);
        M_KeyID fipsltid = fipsltids.get(m);
        getDebug().debugFuncEnd(df, null, fipsltid);
        return fipsltid;
    }

    /**
    * Saves an existing object.
    * @param m the module holding the object.
    * @param hash Hash of object to be saved.
    * @param id keyID of object to be saved.
    * @exception nfkmPreloadedException if this is not a preloaded client.
    * @exception NFException If a problem occurs during the operation.
    */
    public void saveExistingObject(Module m, M_Hash hash, M_KeyID id) throws NFException {
        int df = getDebug().debugFunc(this, "saveExistingObject", m);
        // Saving is only allowed when the world was built to save existing objects. In that case
        // the world was created with a null connection.
        if(!this.canSaveExistingObjects()) {
            throw new nfkmPreloadedException("Cannot save existing key object.");
        }
        try {
          gi.saveExistingObject(null, m.getESN(), hash, id);
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
        getDebug().debugFuncEnd(df, null);
    }
    M_Reply transact(M_Command c) throws NFException {
        return this.transact(c, false);
    }

    M_Reply transact(M_Command c, boolean canfail) throws NFException {
        int df = getDebug().debugFunc(this, "transact", c);
        try {
            M_Reply r = null;
            // conn must be non-null. A non-zero status throws unless canfail is set, in which case
            // the caller must check r.status itself.
            r = conn.transact(c);
            if (r.status != M_Status.OK && !canfail)
                throw new nfkmTransactException("Error in transact: " +
                NFUtils.errorString(r.status, r.errorinfo));
            getDebug().debugFuncEnd(df, null, r);
            return r;
        } catch (NFException e) {
            getDebug().debugFuncException(df, e);
            throw e;
        }
    }

    void destroyKey(M_KeyID keyid) throws NFException {
        // A null ID is ignored, so callers can pass map-removal results directly.
        if (keyid != null) {
          M_Command c = new M_Command();
          M_Cmd_Args_Destroy args = new M_Cmd_Args_Destroy();
          c.cmd = M_Cmd.Destroy;
          c.args = args;
          args.key = keyid;
          this.transact(c);
        }
    }

    M_Reply getKeyInfo(M_KeyID keyid) throws NFException {
        M_Command c = new M_Command();
        c.cmd = M_Cmd.GetKeyInfo;
        M_Cmd_Args_GetKeyInfo args;
        c.args = args = new M_Cmd_Args_GetKeyInfo();
        args.key = keyid;
        // canfail is true, so a missing or invalid key returns a reply with an error status rather
        // than throwing.
        return this.transact(c, true);
    }

    NFKM_CardSetIdent getCardsetid(CardSet cardset) throws NFException{
        return cardset == null ? null : cardset.getID();
    }

    M_KeyID getLogtokenid(CardSet cardset, Module m) throws NFException {
       if (cardset == null) {
            return null;
       } else {
          M_KeyID ret = cardset.getLogicalTokenID(m);
          // A cardset with no token on this module is treated as not loaded and rejected.
          if(ret == null)
            throw new nfkmNotLoadedException("The cardset supplied to Key.load is not loaded.");
          return ret;
        }
    }

    NFKM_PartialCardsets getPartialCardsets() {
        int df = getDebug().debugFunc(this, "getPartialCardsets");
        NFKM_PartialCardsets pcs = null;
        // Returns null rather than an empty list when there are no partial cardsets.
        if (!partialCardsets.isEmpty()) {
            pcs = new NFKM_PartialCardsets();
            pcs.pcs = partialCardsets.values().toArray(new NFKM_PartialCardset[0]);
        }
        getDebug().debugFuncEnd(df, this, pcs);
        return pcs;
    }

    /**
     * Registers a cardset hash as partially loaded and returns its new tag. Registering the same
     * hash twice is an error.
     */
    M_Word addOCSID(M_Hash ocsid) {
        int df = getDebug().debugFunc(this, "addOCSID", ocsid);
        if (partialCardsets.containsKey(ocsid)) {
            throw new RuntimeException("Cardset hash already in the partial cardset hashtable.");
        }

        // The tag counter is static, so tags are unique across all worlds in the process. Example:
        // two worlds adding one hash each get tags 1 and 2.
        partialTag++;
        NFKM_PartialCardset pcs = new NFKM_PartialCardset();
        pcs.tag = new M_Word();
        pcs.h = ocsid;
        pcs.tag.value = partialTag;

        partialCardsets.put(ocsid, pcs);
        getDebug().debugFuncEnd(df, this, pcs.tag);
        return pcs.tag;
    }

    void removeOCSID(M_Hash ocsid) {
        int df = getDebug().debugFunc(this, "removeOCSID", ocsid);
        // Removing a hash that was never added is an error, as is removing one twice.
        if (partialCardsets.remove(ocsid) == null) {
            throw new RuntimeException("Cardset hash not present in the  partial cardset hashtable.");
        }
        getDebug().debugFuncEnd(df, this);
    }
    /**
     * Finds the existing object with this hash on this module. The first match wins, and null
     * means no match. data must be loaded.
     */
    M_KeyID checkExistingObjects(M_Hash hash, M_ModuleID module) {
        int df = getDebug().debugFunc(this, "checkExistingObjects", hash, module);
        M_KeyID existingObject = null;
        for (int i=0; i < data.existingobjects.length; i++) {
            if (data.existingobjects[i].module.equals(module) &&
                data.existingobjects[i].hash.equals(hash)) {
                 existingObject = data.existingobjects[i].id;
                 getDebug().debugFuncEnd(df, this, existingObject);
                 return existingObject;
            }
        }
        getDebug().debugFuncEnd(df, this, existingObject);
        return existingObject;
    }
    boolean isExistingKey(M_KeyID keyid){
        int df = getDebug().debugFunc(this, "isExistingKey", keyid);
        boolean result = false;
        for (int i=0; i<data.existingobjects.length; i++) {
            // Matches on key ID only, on any module.
            if(data.existingobjects[i].id.equals(keyid)) {
                result = true;
                break;
            }
        }
        getDebug().debugFuncEnd(df, this, result);
        return result;
    }
    boolean canSaveExistingObjects() {
        int df = getDebug().debugFunc(this, "canSaveExistingObjects");
        getDebug().debugFuncEnd(df, this, saveExistingObjects);
        return saveExistingObjects;
    }

    long getLogicalTokenState(M_KeyID idlt) throws NFException {
        M_Command cmd = new M_Command();
        cmd.cmd = M_Cmd.GetLogicalTokenInfo;
        M_Cmd_Args_GetLogicalTokenInfo args = new M_Cmd_Args_GetLogicalTokenInfo();
        args.idkt = idlt;

        cmd.args = args;
        M_Reply res = this.transact(cmd);

        // Only reached on success, because transact throws on any non-zero status. The fallback
        // value 0 is therefore never returned from here.
        if(res.status == M_Status.OK) {
            M_Cmd_Reply_GetLogicalTokenInfo rr = (M_Cmd_Reply_GetLogicalTokenInfo) res.reply;
            return rr.state;
        }
        return 0;
    }

    public LogicalTokenCache getLogicalTokenCache() {
        return this.logTokenCache;
    }

    /**
     * Cache of logical token key IDs, kept per module and then per token hash. Each entry is
     * checked against the module before it is handed out, so a token that was unloaded elsewhere
     * is never returned as loaded. All methods synchronize on the cache instance, not on the
     * world.
     */
    protected class LogicalTokenCache {
        private Map<Module, HashMap<M_Hash, M_KeyID>> logtokenids = new HashMap<>();

        /**
         * Looks up the logical token for hash hklt on module m. The lookup tries the cache first,
         * then the world's existing objects. It returns null when nothing is found, or when the
         * token's state cannot be read or is not Present.
         */
        public synchronized M_KeyID get(M_Hash hklt, Module m){
            int df = getDebug().debugFunc(this, "get", hklt, m);
            HashMap<M_Hash, M_KeyID> tokens;
            M_KeyID ret = null;
            boolean loaded = false;
          
            tokens = logtokenids.get(m);
            if (tokens != null) {
                ret = tokens.get(hklt);
            }
           // On a cache miss, the token may have been preloaded into the client as an existing
           // object. If one is found, it is cached so the next lookup skips the linear scan.
           if (ret == null){ 
                getDebug().reportDebugMessage(8, "No cache entry for this hash");
                ret = checkExistingObjects(hklt, m.getID());
                if(ret != null) //add to cache
                    put(hklt, ret, m);
           }
           // Validate even a cached ID. Any failure while querying the state, including an
           // exception, counts as not loaded. In that case the caller gets null, but the stale
           // entry stays in the map.
           if (ret != null) {
                try {
                    if (getLogicalTokenState(ret) == M_LogTokenState.Present)
                        loaded = true;
                } catch (Throwable t) {}
                if (!loaded) {
                    try{
                   ret = null;
                   getDebug().reportDebugMessage(8, "Logical token cache entry no longer valid");
               }
               catch(Throwable t){}
               }
           }
            getDebug().debugFuncEnd(df, this, ret);
            return ret;
        }
        /**
         * Records ltid as the token for hklt on module m. The map for a module is created on
         * demand. It is written back into logtokenids only when the stored ID actually changes.
         */
        public synchronized void put(M_Hash hklt, M_KeyID ltid, Module m){
            int df = getDebug().debugFunc(this, "put", hklt, ltid, m);
            HashMap<M_Hash, M_KeyID> tokens = logtokenids.get(m);
            M_KeyID oldToken = null;
            if(tokens == null) {
                tokens = new HashMap<>();
            } else {
                oldToken = tokens.get(hklt);
            }

            // This compares references, not values. Passing the same M_KeyID object again is a
            // no-op, while an equal but distinct object is treated as a replacement.
            if(oldToken != ltid) {
                if (oldToken != null){
                    try{
                        // A replaced token that the module still reports in a non-zero state is
                        // destroyed through unLoad before the new ID is stored. Errors from the
                        // state query or the destroy are swallowed, so put never throws.
                        if (getLogicalTokenState(oldToken)!= 0){
                            oldToken = null;
                            this.unLoad(hklt, m);
                        }       
                    }
                    catch(Throwable t){}
                
                    if (oldToken != null)
                        tokens.remove(hklt);
                }
                // Storing the map back is needed the first time, because a newly created map is
                // not yet in logtokenids.
                tokens.put(hklt, ltid);
                logtokenids.put(m, tokens);
            }
            getDebug().debugFuncEnd(df, this);
        }

        /**
         * Destroys the cached token for hklt on module m and drops the module's map once it is
         * empty, so modules with no tokens leave no entries. Nothing happens when the module has
         * no map. A hash that is missing from an existing map gives null to destroyKey, which
         * ignores it.
         */
        public synchronized void unLoad(M_Hash hklt, Module m) throws NFException {
            int df = getDebug().debugFunc(this, "unLoad", hklt, m);
            HashMap<M_Hash, M_KeyID> tokens = logtokenids.get(m);
            if(tokens != null) {
                destroyKey(tokens.remove(hklt));
                if(tokens.isEmpty())
                    logtokenids.remove(m);
            }
            getDebug().debugFuncEnd(df, this);
        }

        /**
         * Destroys the token for hklt on every module that has cached tokens.
         */
        public synchronized void unLoad(M_Hash hklt) throws NFException {
            // iterate over a copy, as unloading may remove modules from the map
            Enumeration<Module> enumerationModules = Collections.enumeration(new ArrayList<>(logtokenids.keySet()));
            while (enumerationModules.hasMoreElements())
            	unLoad(hklt, enumerationModules.nextElement());
        }


        /**
         * Prints each module's token through get. Printing therefore queries the module and may
         * report null for tokens that are cached but no longer loaded.
         */
        public synchronized void printout(PrintoutContext pctx, M_Hash hklt) {
            Enumeration<Module> enumerationModules = Collections.enumeration(logtokenids.keySet());
            while(enumerationModules.hasMoreElements()) {
                Module module = enumerationModules.nextElement();
                M_KeyID lt = get(hklt, module);
                if(lt == null)
                    pctx.println("= null");
                else
                    lt.printout(pctx);
            }
        }
    }

 /**
  * Merges several key IDs into one through a single transaction and returns the merged ID. An
  * empty array sends nothing and returns null. A failed reply throws, because transact is called
  * without canfail.
  */
 public static M_KeyID createMergedKey(SecurityWorld sw, M_KeyID[] keys) throws NFException {
    M_KeyID ret = null;

    if (keys.length > 0) {
        M_Command c = new M_Command();
        M_Cmd_Args_MergeKeyIDs args = new M_Cmd_Args_MergeKeyIDs();
        c.cmd = M_Cmd.MergeKeyIDs;
        c.args = args;
        args.keys = keys;
        M_Reply r = sw.transact(c);
        M_Cmd_Reply_MergeKeyIDs res = (M_Cmd_Reply_MergeKeyIDs)r.reply;
        ret = res.newkey;
    }

    return ret;
 }

 /**
  * Returns the member key IDs of a merged key. The transaction uses UpdateMergedKey arguments with
  * only mkey set. A non-zero status throws from transact.
  */
 public static M_KeyID[] getMergedKeyKeys(SecurityWorld sw, M_KeyID merged) throws NFException {

    M_Command c = new M_Command();
    c.cmd = M_Cmd.UpdateMergedKey;

    M_Cmd_Args_UpdateMergedKey args = new M_Cmd_Args_UpdateMergedKey();
    c.args = args;

    args.mkey = merged;
    M_Reply r = sw.transact(c);
    M_Cmd_Reply_UpdateMergedKey reply = (M_Cmd_Reply_UpdateMergedKey)r.reply;

    return reply.keys;
 }

}
