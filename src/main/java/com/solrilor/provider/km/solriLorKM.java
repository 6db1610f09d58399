/*
 * Registers JCA algorithm implementations for a hardware-backed provider, and holds the static,
 * lazily created state that the key-management classes share: the security world, its key
 * generator, the list of usable modules, the random generator and the protection mode. The
 * constructor reads the enable, disable and announcemode system properties. It then calls
 * decideEnabled for each algorithm before putting its class name and aliases into the provider
 * table. Static helpers resolve a module, slot, card set or softcard from system properties, and
 * generateKey chains them to create or import a key and then fetch its hash with a GetKeyInfo
 * command. getKMClass maps a standard key to the matching KM key class.
 */
package com.solrilor.provider.km;

import com.solrilor.km.marshall.NFKM_SlotState;
import com.solrilor.km.marshall.NFKM_SoftCardIdent;
import com.solrilor.km.nfkm.CardSet;
import com.solrilor.km.nfkm.Key;
import com.solrilor.km.nfkm.KeyGenerator;
import com.solrilor.km.nfkm.Module;
import com.solrilor.km.nfkm.SecurityWorld;
import com.solrilor.km.nfkm.Slot;
import com.solrilor.km.nfkm.SoftCard;
import com.solrilor.nfast.NFException;
import com.solrilor.nfast.connect.NFConnection;
import com.solrilor.nfast.marshall.Debug;
import com.solrilor.nfast.marshall.M_CertificateList;
import com.solrilor.nfast.marshall.M_Cmd;
import com.solrilor.nfast.marshall.M_Cmd_Args_GetKeyInfo;
import com.solrilor.nfast.marshall.M_Cmd_Reply_GetKeyInfo;
import com.solrilor.nfast.marshall.M_Command;
import com.solrilor.nfast.marshall.M_KeyData;
import com.solrilor.nfast.marshall.M_KeyGenParams;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_Reply;
import com.solrilor.provider.FirmwareAutodetect;
import com.solrilor.provider.Utils;
import com.solrilor.provider.jcecspversion;
import com.solrilor.provider.nCBadStateException;
import com.solrilor.provider.nCCommunicationException;
import com.solrilor.provider.nCRuntimeException;
import com.solrilor.provider.nCXEdNamedCurve;

import java.security.AccessController;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.SecretKey;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

/**
 * The provider name passed to super is also the name getRandom uses to look up its SecureRandom,
 * so the two must stay in step.
 */
public final class solriLorKM extends Provider {

  private static final long serialVersionUID = 8396580504082935667L;

  /**
   * Built once at class load from the version string and passed as the provider description in the
   * constructor.
   */
  private static final String INFO = String.format(
      "solriLor Secure Key Management %s", 
      jcecspversion.versionstrString());

  /**
   * Filled on the first getRandom call and returned unchanged afterwards.
   */
  private static SecureRandom random = null;

  /**
   * Lock for sw. Both setSW and getSW take it, so creation in getSW happens once even with
   * concurrent first callers.
   */
  private static final Object swGuard = new Object();
  /**
   * Shared security world, null until getSW creates one or setSW supplies one. The helpers below
   * reach the hardware through it.
   */
  private static SecurityWorld sw = null;

  /**
   * Lock for keyg. getKeyGenerator holds it while creating the generator, so only one is built.
   */
  private static final Object keygGuard = new Object();
  private static KeyGenerator keyg = null;

  /**
   * Lock for modules. getModules does both the cache check and the build under it.
   */
  private static final Object modulesGuard = new Object();
  /**
   * Holds only modules that reported isUsable when the list was built. It stays null until the
   * first successful getModules, and stays null if none was usable, so the next call tries again.
   */
  private static Module[] modules = null;  // usable modules

  /**
   * Lock held by getProtect while it parses the protect property.
   */
  private static final Object protectGuard = new Object();
  /**
   * Cached normalized mode, one of "cardset", "softcard" or "module" once set. Null means the
   * protect property has not been read yet.
   */
  private static String protect = null;
  /**
   * Hex text following "softcard" and its separator in the protect property. getSoftCard turns it
   * into the softcard ident with hex2Bin. It stays empty when no ident follows.
   */
  private static String softcardIdString = "";

    
  
  /**
   * Starts true, and the static block below clears it when the class cannot be loaded. The
   * constructor registers GCMParameters only while it is true.
   */
  private static boolean GCMParameterSpecAvailable = true;

  static {
    try {
      // Only the presence of the class is tested and the loaded Class object is dropped. A
      // ClassNotFoundException on the running platform turns the flag off.
      Class.forName("javax.crypto.spec.GCMParameterSpec");
    } catch (ClassNotFoundException e) {
      GCMParameterSpecAvailable = false;
    }
  }


  


  /**
   * Turns a hex string into bytes, two characters per byte, high digit first. len/2 truncates, so
   * a trailing odd character is ignored: "0aff7" gives {0x0a, (byte)0xff}, that is {10, -1}. An
   * empty string yields an empty array. A non-hex pair throws NumberFormatException, which
   * getSoftCard reports as an invalid softcard Id.
   */
  protected static byte[] hex2Bin(String hex) throws NumberFormatException {
    // The handle from debugFunc is passed back to debugFuncEnd or debugFuncException so the trace
    // pairs the entry and exit of this call. The helpers in this class follow the same pattern.
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"hex2Bin",hex);
    int len = hex.length();
    byte[] result = new byte[len/2];
    for (int n=0; n<len/2; n++) {
      // parseInt yields 0 to 255 for two hex digits, and the byte cast maps values above 127 to
      // negatives, so "80" becomes -128.
      result[n] = (byte)Integer.parseInt(hex.substring(2*n,2*n+2),16);
    }
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,result);
    return result;
  }


  /*
   * System properties:
   *  seeintegname - if set, let the import or generation operation use a seeinteg key with that ident
   *  protect - how to protect
   *    cardset - with a cardset loaded from the smartcards in the slots
   *    softcard - with the softcard whose hash follows "softcard" and one separator character
   *    module - with a key protected by the module
   *  module - module ident to use (default - the first usable module)
   *  slot - slot number to use (default - slot 0)
   *
   */

  public void resetProtect() {
    // Clearing the cache makes the next getProtect read the protect property again, so a changed
    // property takes effect.
    protect = null;
  }

  /**
   * Reads the protect property once and caches a normalized value. An unset or unknown value gives
   * "cardset", a value starting with "softcard" gives "softcard", and only the exact text "module"
   * gives "module". For example, "softcard:ab12" gives "softcard" with id "ab12", while "Module"
   * differs in case and gives "cardset".
   */
  protected static String getProtect() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getProtect");
    synchronized(protectGuard) {
      if (protect == null) {
        String workingProt = System.getProperty("protect");
        if (workingProt == null) {
          protect = "cardset";
        } else if (workingProt.startsWith("softcard")) {
          try {
            // Index 9 skips the eight letters of "softcard" plus one separator character of any
            // kind. For exactly "softcard" the substring throws, the catch leaves softcardIdString
            // as it was (empty at class load), and the mode is still "softcard".
            softcardIdString = workingProt.substring(9);
          } catch (IndexOutOfBoundsException e) { // no softcard ID
          }
          protect = "softcard";

        } else if (workingProt.equals("module")) {
          protect = "module";
        } else {
          protect = "cardset";
        }
      }
    }
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,protect);
    return protect;
  }

  /**
   * The three predicates compare the cached mode from getProtect. generateKey and getCardSet use
   * them to choose how a new key is protected.
   */
  protected static boolean protCardSet() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"protCardSet");
    boolean ret = getProtect().equals("cardset");
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,ret);
    return ret;
  }
     
  /**
   * In softcard mode generateKey passes getSoftCard's result instead of a card set.
   */
  protected static boolean protSoftCard() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"protSoftCard");
    boolean ret = getProtect().equals("softcard");
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,ret);
    return ret;
  }
  
  protected static boolean protModule() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"protModule");
    boolean ret = getProtect().equals("module");
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,ret);
    return ret;
  }

  /**
   * Returns null when the seeintegname property is unset, and generation then goes ahead without
   * one. Otherwise it looks the ident up among keys of application "seeinteg" in the shared world,
   * and throws KMNoSuchKeyException if no such key exists.
   */
  protected static Key keySeeInteg() throws NFException {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"keySeeInteg");
    try {
      String value = System.getProperty("seeintegname");
      Key ret = null;
      if (value != null) {
        // getSW may itself throw nCRuntimeException if the world cannot be created, and the
        // handler below logs that before rethrowing.
        ret = getSW().getKey("seeinteg",value);
        if (ret == null) {
          KMNoSuchKeyException e = new KMNoSuchKeyException("There is no seeinteg key with ident "+value);
          Utils.getDebug().debugFuncException(df,e);
          throw e;
        }
      }
      Utils.getDebug().debugFuncEnd(df,solriLorKM.class,ret);
      return ret;
    } catch (nCRuntimeException e) {
      Utils.getDebug().debugFuncException(df,e);
      throw e;
    }
  }

  /**
   * Returns the raw module property, or null when unset. In that case getModule falls back to the
   * first usable module.
   */
  protected static String useModule() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"useModule");
    String ret = System.getProperty("module");
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,ret);
    return ret;
  }

  protected static int useSlot() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"useSlot");
    String value = System.getProperty("slot");
    // Uses slot 0 when the property is unset. A non-numeric value throws NumberFormatException
    // from here, which getSlot does not catch.
    int ret = (value == null) ? 0 : Integer.parseInt(value);
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,ret);
    return ret;
  }

  /**
   * Replaces the shared world under its lock, so later getSW calls return this one instead of
   * building their own.
   */
  public static void setSW(SecurityWorld sw) {
    synchronized(swGuard) {
      solriLorKM.sw = sw;
    }
  }

  /**
   * Creates the security world on first use while holding swGuard, so concurrent first callers
   * share one instance. An NFException from the constructor is wrapped in the unchecked
   * nCRuntimeException, which is why callers such as getConnection need no throws clause. The
   * local copy is taken inside the lock and returned after it.
   */
  public static SecurityWorld getSW() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getSW");
    SecurityWorld sw;
    synchronized(swGuard) {
      try {
          if (solriLorKM.sw == null) {
            try {
              solriLorKM.sw = new SecurityWorld(null,null,Utils.getDebug(),false);
            } catch (NFException e) {
              nCRuntimeException f = new nCRuntimeException(e.getClass().getName()+" "+e.getMessage(),e);
              Utils.getDebug().debugFuncException(df,f);
              throw f;
            }
          }
          Utils.getDebug().debugFuncEnd(df,solriLorKM.class,solriLorKM.sw);
          sw = solriLorKM.sw;
    } catch (nCRuntimeException e) {
      Utils.getDebug().debugFuncException(df,e);
      throw e;
    }
    }
    return sw;
  }
  
  /**
   * Goes through getSW, so calling it may create the security world.
   */
  public static NFConnection getConnection() {
          return getSW().getConnection();
  }
  
    /**
     * Only a strict FIPS 140 world yields a certificate here. FIPS auth is first loaded from the
     * configured slot, then the certificate list for the configured module is returned. Any other
     * world returns null.
     */
    public static M_CertificateList getFipsCertificate() throws NFException {
        int df = Utils.getDebug().debugFunc(solriLorKM.class,"getFipsCertificate");
        try {
          if (getSW().isStrictFips140()) {
              // Auth is loaded before the certificate is read for the module chosen by getModule.
              getSW().loadFipsAuth(getSlot());
            M_CertificateList ret = getSW().getFipsCertificate(getModule());
            Utils.getDebug().debugFuncEnd(df,solriLorKM.class,ret);
            return ret;
          }
          Utils.getDebug().debugFuncEnd(df,solriLorKM.class,null);
          return null;
        } catch (nCRuntimeException e) {
          Utils.getDebug().debugFuncException(df,e);
          throw e;
        }
    }

    /**
     * The generator is created lazily through the provider registry under the name "solriLorKM", so
     * this provider must be installed first. A missing provider or algorithm is treated as an
     * internal error.
     */
    protected static SecureRandom getRandom() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getRandom");
        if (random == null) {
            try {
              // "SHA1PRNG" on this provider resolves through the alias the constructor puts from
              // SHA1PRNG to RNG, so the instance is nCHardwareRandom. Removing that alias makes
              // this lookup fail with NoSuchAlgorithmException.
              random = SecureRandom.getInstance("SHA1PRNG","solriLorKM");
            } catch (NoSuchProviderException e) {
              RuntimeException f = new RuntimeException("ASSERT: NoSuchProviderException in Utils.getRandom: "+e.getMessage(),e);
              Utils.getDebug().debugFuncException(df,f);
              throw f;
            }
            catch (NoSuchAlgorithmException e) {
              RuntimeException f = new RuntimeException("ASSERT: NoSuchAlgorithmException in Utils.getRandom: "+e.getMessage(),e);
              Utils.getDebug().debugFuncException(df,f);
              throw f;
            }
        }
        Utils.getDebug().debugFuncEnd(df,solriLorKM.class,random);
        return random;
    }

    /**
     * Reflects the class probe in the static block. The constructor checks it before registering
     * GCMParameters.
     */
    public static boolean isGCMParameterSpecAvailable() {
      return GCMParameterSpecAvailable;
    }

  /**
   * Builds the generator from the shared world on the first call under keygGuard and reuses it
   * afterwards. Creating it goes through getSW, so it may create the world too.
   */
  protected static KeyGenerator getKeyGenerator() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getKeyGenerator");
    synchronized(keygGuard) {
      if (keyg == null) {
        keyg = getSW().getKeyGenerator();
      }
    }
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,keyg);
    return keyg;
  }

  /**
   * Generates a new key when params is non-null, and otherwise imports privdata and pubdata. In
   * softcard mode the key is protected by getSoftCard's softcard. In the other modes it is
   * protected by getCardSet's result, which is null in module mode because getCardSet fetches a
   * card set only in cardset mode. The key ends with an empty app name and ident, and its data
   * hash is filled from a GetKeyInfo reply.
   */
  protected static Key generateKey(M_KeyGenParams params, M_KeyData privdata, M_KeyData pubdata) {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"generateKey",params,privdata,pubdata);
    try {
      // getModule runs first and reaches getSW through getModules when the module list is first
      // built. getSoftCard, called later, reads the sw field directly.
      Module m = getModule();
      KeyGenerator kg = getKeyGenerator();
      Key k;
      try {
        // Null when no seeintegname is set, and the key generator receives that null.
        Key seeinteg = keySeeInteg();
        if (params != null) {
          if (protSoftCard()) {
            k = kg.generateUnrecordedKey(params, m, getSoftCard(), seeinteg, null);
          } else {
            k = kg.generateUnrecordedKey(params, m, getCardSet(), seeinteg, null);
          }
        } else {
          if (protSoftCard()) {
            k = kg.importUnrecordedKey(privdata, pubdata, m, getSoftCard(), seeinteg, null);
          } else {
            k = kg.importUnrecordedKey(privdata, pubdata, m, getCardSet(), seeinteg, null);
          }
        }
  
        Utils.getDebug().reportDebugMessage(Debug.MESS_RESOURCES,"generated "+k);
  
        // blank application and ident
        k.setAppName("");
        k.setIdent("");
  
        // set the hash in its key data
        M_Command c = new M_Command();
        M_Reply r = null;
        // The GetKeyInfo reply carries the key hash that is copied into the key data below.
        c.cmd = M_Cmd.GetKeyInfo;
        M_Cmd_Args_GetKeyInfo args;
        c.args = args = new M_Cmd_Args_GetKeyInfo();
        // The command asks by the private key ID on module m. When the key has none there, its
        // public key ID is used, so such a key still gets a hash.
        args.key = k.getKeyID(m);
        if (args.key == null) { args.key = k.getPublicKeyID(m); }
        
        // The reply is cast straight to the GetKeyInfo reply type. Its hash replaces the hash
        // field in the key's own data object.
        r = Utils.transact(c,true);
        M_Cmd_Reply_GetKeyInfo res;
        res = (M_Cmd_Reply_GetKeyInfo)r.reply;
        k.getData().hash = res.hash;

        Utils.getDebug().debugFuncEnd(df,solriLorKM.class,k);
        return k;
      } catch (NFException e) {
        nCCommunicationException f = new nCCommunicationException(e.getMessage(),e);
        Utils.getDebug().debugFuncException(df,f);
        throw f;
      }
    } catch (nCRuntimeException e) {
      Utils.getDebug().debugFuncException(df,e);
      throw e;
    }
  }

  /**
   * Returns a copy of the cached list of usable modules, building it on the first call under
   * modulesGuard. The build scans the world's modules twice: pass 0 counts the usable ones and
   * sizes the array, and pass 1 fills it. For example, three modules with the second unusable give
   * n=2 on pass 0, a two-slot array, then the first and third modules on pass 1. If no module is
   * usable, it throws nCBadStateException and leaves the cache null.
   */
  protected static Module[] getModules() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getModules");
    synchronized(modulesGuard) {
      if (modules != null) {
        Utils.getDebug().debugFuncEnd(df,solriLorKM.class,modules);
        // A clone is returned so a caller that changes the array cannot change the cache.
        return modules.clone();
      }
      try {
        int n=0;
        Module[] workingModules = null;
        Module[] allModules;
        try {
          allModules = getSW().getModules();

          // pass 0 - count the modules
          // pass 1 - fill in the modules
          for (int pass=0; pass<2; pass++) {
            // n restarts at zero on each pass, so on pass 1 it doubles as the write index.
            n = 0;
            for (Module allModule : allModules) {
              if (allModule.isUsable()) {
                // On pass 0 the array does not exist yet, so the loop only counts.
                if (workingModules != null) {
                  workingModules[n] = allModule;
                }
                n++;
              }
            }
            // Checked after each pass. On pass 0 it catches an empty list before an array of size
            // zero is made.
            if (n==0) {
              nCBadStateException e = new nCBadStateException("Cannot find a module to use.");
              Utils.getDebug().debugFuncException(df,e);
              throw e;
            }
            if (pass==0) {
              workingModules = new Module[n];
            }
          }
        } catch (NFException e) {
          nCCommunicationException f = new nCCommunicationException("NFException calling getModules: "+e.getMessage(),e);
          Utils.getDebug().debugFuncException(df,f);
          throw f;
        }
        Utils.getDebug().debugFuncEnd(df,solriLorKM.class,modules);
        // The cache is set only after both passes succeed, so a failure above leaves modules null.
        modules = workingModules;
        return (modules == null) ? null : modules.clone();
      } catch (nCRuntimeException e) {
        Utils.getDebug().debugFuncException(df,e);
        throw e;
      }
    }
  }


  /**
   * Returns the module named by the module property when the world knows it. Otherwise, including
   * when the property is unset, it returns the first entry of the cached usable list. A module
   * found by its name is returned without an isUsable check. If none is found, it throws
   * nCBadStateException.
   */
  protected static Module getModule() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getModule");
    Module module = null;
    try {
        String esn = useModule();
        // Called for its side effect of filling the modules field, which the loop below reads
        // directly. The returned copy is not needed.
        getModules();

        // Short-circuit: when esn is null the world is not queried and the loop runs. When esn is
        // unknown, getModule returns null and the loop also runs.
        if (esn == null || (module = getSW().getModule(esn)) == null) {
          for (Module module2 : modules) {
            if (module2.isUsable()) {
              module = module2;
              break;
            }
          }
        }
    } catch (NFException e) {
      nCCommunicationException f = new nCCommunicationException("NFException calling getModule: "+e.getMessage(),e);
      Utils.getDebug().debugFuncException(df,f);
      throw f;
    }
    if (module == null) {
      nCBadStateException e = new nCBadStateException("Cannot find module.");
      Utils.getDebug().debugFuncException(df,e);
      throw e;
    }
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,module);
    return module;
  }

  /**
   * Takes the slot numbered by useSlot on the module from getModule. A null slot throws
   * nCBadStateException. An NFException from the lookup or the refresh becomes
   * nCCommunicationException.
   */
  protected static Slot getSlot() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getSlot");
    Slot slot;
    try {
      slot = getModule().getSlot(useSlot());
    } catch (NFException e) {
      nCCommunicationException f = new nCCommunicationException("NFException calling getSlot: "+e.getMessage(),e);
      Utils.getDebug().debugFuncException(df,f);
      throw f;
    }

    if (slot == null) {
      nCBadStateException f = new nCBadStateException("Cannot find slot.");
      Utils.getDebug().debugFuncException(df,f);
      throw f;
    }

    try {
      // The slot is refreshed before it is returned, so the slot state and card set that
      // getCardSet reads come from this update.
      slot.update();
    } catch (NFException e) {
      nCCommunicationException f = new nCCommunicationException(e.getMessage(),e);
      Utils.getDebug().debugFuncException(df,f);
      throw f;
    }
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,slot);
    return slot;
  }

  /**
   * Resolves the slot, then, in a strict FIPS 140 world, makes sure FIPS auth is loaded for the
   * slot's module before any card set is read. Only in cardset mode does it fetch the card set,
   * and it turns a missing one into nCBadStateException with a message chosen by slot state. In
   * softcard and module modes it returns null, and generateKey passes that null as the protection
   * in module mode.
   */
  protected static CardSet getCardSet() {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getCardSet");
    try {
      CardSet cardset = null;
  
      Slot s = getSlot();
  
      try {
        if (getSW().isStrictFips140()) {
          // Loading happens only while getFipsLT returns null for the module. Once it returns a
          // value, later calls skip the slot-state check.
          if (getSW().getFipsLT(s.getModule()) == null) {
            switch ((int)s.getSlotState()) {
            // Must be admin or operator card to load FIPS auth
            case NFKM_SlotState.Admin:
            case NFKM_SlotState.Operator:
              loadFipsAuth(s);
              break;
              // Every other state, an empty slot included, fails here before the card set is
              // looked at, even in softcard or module mode.
              default:
                  nCBadStateException e = new nCBadStateException("Administrator or operator card required to load FIPS auth.");
                  Utils.getDebug().debugFuncException(df,e);
                  throw e;
            }
          }
        }
      } catch (NFException e) {
          nCCommunicationException f = new nCCommunicationException(e.getMessage(),e);
          Utils.getDebug().debugFuncException(df,f);
          throw f;
      }
      if (protCardSet()) {
        cardset = s.getCardSet();
  
        if (cardset == null) {
          String mess = "No cardset in the slot.";
          // States not listed below, Operator among them, keep the generic "No cardset in the
          // slot." message.
          switch ((int)s.getSlotState()) {
            case NFKM_SlotState.Empty:  mess = "There is no card in the slot.";       break;
            case NFKM_SlotState.Blank:   mess = "The card in the slot is blank.";          break;
            case NFKM_SlotState.Error:   mess = "There was an error reading the card in the slot."; break;
            case NFKM_SlotState.Unformatted:  mess = "The card in the slot is unformatted.";   break;
            case NFKM_SlotState.Admin: mess = "The card in the slot is an administrator card."; break;
            case NFKM_SlotState.Unidentified: mess = "The card in the slot is not from this security world."; break;
          }
          nCBadStateException e = new nCBadStateException(mess);
          Utils.getDebug().debugFuncException(df,e);
          throw e;
        }
      }
      Utils.getDebug().debugFuncEnd(df,solriLorKM.class,cardset);
      return cardset;
    } catch (nCRuntimeException e) {
      Utils.getDebug().debugFuncException(df,e);
      throw e;
    }
  }

  /**
   * Converts softcardIdString to an ident with hex2Bin, asks the world for matching softcards and
   * uses the first. No match, an NFException from the lookup and bad hex all become
   * KMNoSuchKeyException, the last with a message asking for the 40 character hash. hex2Bin does
   * not check the length, so "abc" is looked up as the single byte 0xab. The sw field is read
   * directly, so a world must already exist when this runs.
   */
  protected static SoftCard getSoftCard() throws KMNoSuchKeyException {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getSoftCard");
    SoftCard softcard = null;
    try {
      NFKM_SoftCardIdent softcardIdent = new NFKM_SoftCardIdent();
      softcardIdent.value = hex2Bin(softcardIdString);
  
      SoftCard[] softcardArray = sw.getSoftCards(softcardIdent);
      // Only the first match is used when several softcards share the ident.
      if (softcardArray.length > 0) {
        softcard = softcardArray[0];
      } else {
        KMNoSuchKeyException e = new KMNoSuchKeyException("There is no softcard with ident '"+softcardIdString+"'");
        Utils.getDebug().debugFuncException(df,e);
        throw e;
      }
    } catch (nCRuntimeException e) {
      Utils.getDebug().debugFuncException(df,e);
      throw e;
    } catch (NFException e) {
      KMNoSuchKeyException f = new KMNoSuchKeyException("Error loading softcard with ident '"+softcardIdString+"'");
      Utils.getDebug().debugFuncException(df,f);
      throw f;
    } catch (NumberFormatException e) {
      KMNoSuchKeyException f = new KMNoSuchKeyException(softcardIdString+" is an invalid softcard Id. The softcard must be specified by its 40 character hash value.");
      Utils.getDebug().debugFuncException(df,f);
      throw f;
    }
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class,softcard);
    return softcard;
  }

  /**
   * Does nothing outside strict FIPS 140 worlds, and otherwise loads FIPS auth from the given
   * slot. getCardSet calls it only after checking that the slot holds an administrator or operator
   * card.
   */
  protected static void loadFipsAuth(Slot s) {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"loadFipsAuth",s);
    try {
      try {
        if (getSW().isStrictFips140()) {
          getSW().loadFipsAuth(s);
        }
      } catch (NFException e) {
        nCCommunicationException f = new nCCommunicationException(e.getMessage(),e);
        Utils.getDebug().debugFuncException(df,f);
        throw f;
      }
    } catch (nCRuntimeException e) {
      Utils.getDebug().debugFuncException(df,e);
      throw e;
    }
    Utils.getDebug().debugFuncEnd(df,solriLorKM.class);
  }

  /**
   * Chooses the KM key class for a standard key, first by the DSA, EC, RSA and DH key interfaces
   * and then by algorithm name, compared case-insensitively. Branches are tried in order, so an
   * interface match wins over a name match. EC keys are split further by module key type. A key
   * that matches no branch throws InvalidKeyException naming its algorithm: a SecretKey named
   * "aes" maps to KMRijndaelKey, while one named "ChaCha20" is rejected.
   */
  static Class<?> getKMClass(java.security.Key k) throws InvalidKeyException {
    int df = Utils.getDebug().debugFunc(solriLorKM.class,"getKMClass",k);
    try {
      Class<?> ret = null;
      if (k instanceof DSAPrivateKey) {
        ret = KMDSAPrivateKey.class;
      } else if (k instanceof DSAPublicKey) {
        ret = KMDSAPublicKey.class;
      } else if (k instanceof ECPrivateKey) {
        // An EC key is split by its module key type. ECDSAPrivate and ECDHPrivate pick the ECDSA
        // and ECDH private classes. Any other type uses the generic EC class.
        long kt = Utils.getKeyType(k);
        if (kt == M_KeyType.ECDSAPrivate) {
          ret = KMECDSAPrivateKey.class;
        } else if (kt == M_KeyType.ECDHPrivate) {
          ret = KMECDHPrivateKey.class;
        } else {
          ret = KMECPrivateKey.class;
        }
      } else if (k instanceof ECPublicKey) {
        // ECDSAPublic and ECDHPublic pick the ECDSA and ECDH public classes. Any other type uses
        // the generic EC class.
        long kt = Utils.getKeyType(k);
        if (kt == M_KeyType.ECDSAPublic) {
          ret = KMECDSAPublicKey.class;
        } else if (kt == M_KeyType.ECDHPublic) {
          ret = KMECDHPublicKey.class;
        } else {
          ret = KMECPublicKey.class;
        }
      } else if (k instanceof RSAPrivateKey) {
        ret = KMRSAPrivateKey.class;
      } else if (k instanceof RSAPublicKey) {
        ret = KMRSAPublicKey.class;
      } else if (k instanceof DHPrivateKey) {
        ret = KMDHPrivateKey.class;
      } else if (k instanceof DHPublicKey) {
        ret = KMDHPublicKey.class;
      } else if (k instanceof PrivateKey && k.getAlgorithm().equalsIgnoreCase("Ed25519")) {
        ret = KMEd25519PrivateKey.class;
      } else if (k instanceof PublicKey && k.getAlgorithm().equalsIgnoreCase("Ed25519")) {
        ret = KMEd25519PublicKey.class;
        
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("DES")) {
        ret = KMDESKey.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("DES2")) {
        ret = KMDES2Key.class;
      } else if (k instanceof SecretKey && (k.getAlgorithm().equalsIgnoreCase("DESede")||k.getAlgorithm().equalsIgnoreCase("TripleDES"))) {
        ret = KMDESedeKey.class;
      } else if (k instanceof SecretKey && (k.getAlgorithm().equalsIgnoreCase("Rijndael")||k.getAlgorithm().equalsIgnoreCase("AES"))) {
        ret = KMRijndaelKey.class;
      } else if (k instanceof SecretKey && (k.getAlgorithm().equalsIgnoreCase("CAST")||k.getAlgorithm().equalsIgnoreCase("CAST128")||k.getAlgorithm().equalsIgnoreCase("CAST5"))) {
        ret = KMCASTKey.class;
      } else if (k instanceof SecretKey && (k.getAlgorithm().equalsIgnoreCase("CAST256")||k.getAlgorithm().equalsIgnoreCase("CAST6"))) {
        ret = KMCAST256Key.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("Blowfish")) {
        ret = KMBlowfishKey.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("Serpent")) {
        ret = KMSerpentKey.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("Twofish")) {
        ret = KMTwofishKey.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("HmacSHA1")) {
        ret = KMHmacSHA1Key.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("HmacMD5")) {
        ret = KMHmacMD5Key.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("HmacTiger")) {
        ret = KMHmacTigerKey.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("HmacRIPEMD160")) {
        ret = KMHmacRIPEMD160Key.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("HmacSHA224")) {
        ret = KMHmacSHA224Key.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("HmacSHA256")) {
        ret = KMHmacSHA256Key.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("HmacSHA384")) {
        ret = KMHmacSHA384Key.class;
      } else if (k instanceof SecretKey && k.getAlgorithm().equalsIgnoreCase("HmacSHA512")) {
        ret = KMHmacSHA512Key.class;
      } else if (k instanceof SecretKey && (k.getAlgorithm().equalsIgnoreCase("ArcFour")||k.getAlgorithm().equalsIgnoreCase("RC4"))) {
        ret = KMArcFourKey.class;
      }
      // ret is still null only when no branch matched.
      if (ret == null) {
        InvalidKeyException e = new InvalidKeyException("Unable to import a key of type "+k.getAlgorithm());
        Utils.getDebug().debugFuncException(df,e);
        throw e;
      }
      Utils.getDebug().debugFuncEnd(df,solriLorKM.class,ret);
      return ret;
    } catch (InvalidKeyException e) {
      Utils.getDebug().debugFuncException(df,e);
      throw e;
    }
  }



   /*
   * Algorithm enable/disable logic
   *
   * Decide whether to forcibly enable or disable algorithms with system
   * properties, using decideEnabled()
   */

  // to try and force the enabling and disabling of algorithms
  private String[] forcedOnAlgorithms;
  /**
   * Both arrays are filled by updateForcedAlgorithms at the start of construction, and
   * decideEnabled reads them, so it must not run earlier. An unset property leaves a single empty
   * entry.
   */
  private String[] forcedOffAlgorithms;

    
  /**
   * Curve list announced as SupportedCurves: groups separated by "|", each in brackets holding a
   * curve name, its other names and its OID. It is an instance field, so each new provider starts
   * from this base list and the constructor's append does not pile up across instances.
   */
  private String ecCurves = "[secp192r1,NIST P-192,X9.62 prime192v1,NISTP192,1.2.840.10045.3.1.1]|[secp224r1,NIST P-224,NISTP224,1.3.132.0.33]|[secp256r1,NIST P-256,X9.62 prime256v1,NISTP256,1.2.840.10045.3.1.7]|[secp384r1,NIST P-384,NISTP384,1.3.132.0.34]|[secp521r1,NIST P-521,NISTP521,1.3.132.0.35]|[sect163r2,NIST B-163,NISTB163,1.3.132.0.15]|[sect233r1,NIST B-233,NISTB233,1.3.132.0.27]|[sect283r1,NIST B-283,NISTB283,1.3.132.0.17]|[sect409r1,NIST B-409,NISTB409,1.3.132.0.37]|[sect571r1,NIST B-571,NISTB571,1.3.132.0.39]|[sect163k1,NIST K-163,NISTK163,1.3.132.0.1]|[sect233k1,NIST K-233,NISTK233,1.3.132.0.26]|[sect283k1,NIST K-283,NISTK283,1.3.132.0.16]|[sect409k1,NIST K-409,NISTK409,1.3.132.0.36]|[sect571k1,NIST K-571,NISTK571,1.3.132.0.38]|[X9.62 c2pnb163v1,ANSI B-163v1,ANSIB163v1,1.2.840.10045.3.0.1]|[X9.62 c2tnb191v1,ANSI B-191v1,ANSIB191v1,1.2.840.10045.3.0.5]|[secp160r1,SECP160r1,1.3.132.0.8]";

  // Curves announced only for non-FIPS Security Worlds.
  private static String ecFipsDisallowedCurves = "|[secp256k1,SECP256k1,1.3.132.0.10]|[brainpoolP160r1,BrainpoolP160r1,1,1.3.36.3.3.2.8.1.1.1]"
      +"|[brainpoolP160t1,BrainpoolP160t1,1,1.3.36.3.3.2.8.1.1.2]"
      +"|[brainpoolP192r1,BrainpoolP192r1,1,1.3.36.3.3.2.8.1.1.3]"
      +"|[brainpoolP192t1,BrainpoolP192t1,1,1.3.36.3.3.2.8.1.1.4]"
      +"|[brainpoolP224r1,BrainpoolP224r1,1,1.3.36.3.3.2.8.1.1.5]"
      +"|[brainpoolP224t1,BrainpoolP224t1,1,1.3.36.3.3.2.8.1.1.6]"
      +"|[brainpoolP256r1,BrainpoolP256r1,1,1.3.36.3.3.2.8.1.1.7]"
      +"|[brainpoolP256t1,BrainpoolP256t1,1,1.3.36.3.3.2.8.1.1.8]"
      +"|[brainpoolP320r1,BrainpoolP320r1,1,1.3.36.3.3.2.8.1.1.9]"
      +"|[brainpoolP320t1,BrainpoolP320t1,1,1.3.36.3.3.2.8.1.1.10]"
      +"|[brainpoolP384r1,BrainpoolP384r1,1,1.3.36.3.3.2.8.1.1.11]"
      +"|[brainpoolP384t1,BrainpoolP384t1,1,1.3.36.3.3.2.8.1.1.12]"
      +"|[brainpoolP512r1,BrainpoolP512r1,1,1.3.36.3.3.2.8.1.1.13]"
      +"|[brainpoolP512t1,BrainpoolP512t1,1,1.3.36.3.3.2.8.1.1.14]";

  // The available settings.
  private static final int ANNOUNCE_AUTO = 0;
  /**
   * getAnnounceMode returns one of these three values, and decideEnabled compares against them
   * only after the forced lists.
   */
  private static final int ANNOUNCE_ON = 1;
  private static final int ANNOUNCE_OFF = 2;

    
    
    /**
     * Registers services inside doPrivileged, so permission checks for the property reads stop at
     * this provider's code and do not depend on the caller. updateForcedAlgorithms runs first
     * because each decideEnabled call reads its arrays. The random generator, IVParameters and
     * both key stores are put unconditionally, and GCMParameters depends only on the platform
     * probe. Every other entry depends on decideEnabled.
     */
    public solriLorKM() {
      super( "solriLorKM", jcecspversion.version(), INFO );
      AccessController.doPrivileged(new PrivilegedAction<Object>() {
        public Object run() {
          int df = Utils.getDebug().debugFunc(solriLorKM.class,"solriLorKM");
          updateForcedAlgorithms();
          // getRandom's lookup of "SHA1PRNG" depends on this alias to reach nCHardwareRandom.
          put("SecureRandom.RNG", "com.solrilor.provider.nCHardwareRandom");
          put("Alg.Alias.SecureRandom.SHA1PRNG", "RNG");
  
          // Each block puts the class under "Type.Name" and its aliases under
          // "Alg.Alias.Type.Alias" pointing back to the name, so switching a name off also drops
          // all of its aliases.
          if (decideEnabled("KeyFactory.DH")) {
            put("KeyFactory.DH", "com.solrilor.provider.nCDHKeyFactory");
            put("Alg.Alias.KeyFactory.Diffie-Hellman", "DH");
            put("Alg.Alias.KeyFactory.DiffieHellman", "DH");
          }
  
          if (decideEnabled("KeyFactory.RSA")) {
            put("KeyFactory.RSA", "com.solrilor.provider.nCRSAKeyFactory");
            // OID aliases are put both with the "OID." prefix and bare, so a lookup by either form
            // resolves to RSA.
            put("Alg.Alias.KeyFactory.OID.1.2.840.113549.1.1.1", "RSA");
            put("Alg.Alias.KeyFactory.1.2.840.113549.1.1.1", "RSA");
          }

          if (decideEnabled("KeyFactory.DSA")) {
            put("KeyFactory.DSA", "com.solrilor.provider.nCDSAKeyFactory");
            put("Alg.Alias.KeyFactory.OID.1.2.840.10040.4.1", "DSA");
            put("Alg.Alias.KeyFactory.1.2.840.10040.4.1", "DSA");
            put("Alg.Alias.KeyFactory.OID.1.3.14.3.2.12", "DSA");
            put("Alg.Alias.KeyFactory.1.3.14.3.2.12", "DSA");
          }
       
          // Calling getSW here creates the security world while the provider is being built. Only
          // an NFException from isStrictFips140 is caught. A failure to create the world is an
          // nCRuntimeException and leaves the constructor.
          try {
            if (!getSW().isStrictFips140()) {
              // Non-FIPS Security Worlds also announce the FIPS-disallowed curves.
              ecCurves += ecFipsDisallowedCurves;
            }
          } catch (NFException e) {
              // Keep the base curve list if the FIPS check fails.
          }

          if (decideEnabled("KeyFactory.ECDSA")) {
            put("KeyFactory.ECDSA", "com.solrilor.provider.nCECDSAKeyFactory");
            // The ECDSA, EC and ECDH blocks write overlapping SupportedCurves keys with the same
            // string, so a repeated put just stores the same value again. Enabling any one of them
            // announces the curves under its own keys.
            put("AlgorithmParameters.ECDSA SupportedCurves", ecCurves);
            put("AlgorithmParameters.EC SupportedCurves", ecCurves);
          }
  
          if (decideEnabled("KeyFactory.EC")) {
            put("KeyFactory.EC", "com.solrilor.provider.nCECKeyFactory");
            put("AlgorithmParameters.ECDSA SupportedCurves", ecCurves);
            put("AlgorithmParameters.ECDH SupportedCurves", ecCurves);
            put("AlgorithmParameters.EC SupportedCurves", ecCurves);
          }
  
          if (decideEnabled("KeyFactory.EdDSA")) {
            put("KeyFactory.EdDSA", "com.solrilor.provider.nCEdDsaKeyFactory");
            // EdDSA curve names come from nCXEdNamedCurve rather than ecCurves, so the FIPS
            // adjustment above does not touch them.
            put("AlgorithmParameters.EdDSA SupportedCurves", nCXEdNamedCurve.getSupportedCurves(nCXEdNamedCurve.CurveFamily.EdDSA));
          }
  
          if (decideEnabled("KeyFactory.ECDH")) {
            put("KeyFactory.ECDH", "com.solrilor.provider.nCECDHKeyFactory");
            put("AlgorithmParameters.ECDH SupportedCurves", ecCurves);
          }
  
          put("AlgorithmParameters.IVParameters", "com.solrilor.provider.IVParameters");
          // On platforms without GCMParameterSpec, the GCM parameters class is left out.
          if (isGCMParameterSpecAvailable()) {
            put("AlgorithmParameters.GCMParameters", "com.solrilor.provider.GCMParameters");
          } 
  
          if (decideEnabled("Cipher.RSA")) {
            put("Cipher.RSA", "com.solrilor.provider.RSACipher");
            put("Alg.Alias.Cipher.OID.1.2.840.113549.1.1.1", "RSA");
            put("Alg.Alias.Cipher.1.2.840.113549.1.1.1", "RSA");
          }
  
          if (decideEnabled("Cipher.DESede")) {
            put("Cipher.DESede", "com.solrilor.provider.DESedeCipher");
            put("Alg.Alias.Cipher.TripleDES", "DESede");
            put("Alg.Alias.Cipher.Triple-DES", "DESede");
            put("Alg.Alias.Cipher.DES3", "DESede");
    
            put("Cipher.DESedeCBC", "com.solrilor.provider.DESedeCBCCipher");
            put("Alg.Alias.Cipher.OID.1.2.840.113549.3.7", "DESedeCBC");
            put("Alg.Alias.Cipher.1.2.840.113549.3.7", "DESedeCBC");
            // Inside the DESede switch, the DESede name and its OID also map AlgorithmParameters
            // to IVParameters, which was registered unconditionally above.
            put("Alg.Alias.AlgorithmParameters.DESede", "IVParameters");
            put("Alg.Alias.AlgorithmParameters.OID.1.2.840.113549.3.7", "IVParameters");
          }
  
          if (decideEnabled("Cipher.Rijndael")) {
            put("Cipher.Rijndael", "com.solrilor.provider.RijndaelCipher");
            put("Alg.Alias.Cipher.AES", "Rijndael");
          }
  
          if (decideEnabled("Cipher.DES")) {
            put("Cipher.DES", "com.solrilor.provider.DESCipher");
            // DES2 has no switch of its own and follows Cipher.DES.
            put("Cipher.DES2", "com.solrilor.provider.DES2Cipher");
          }
  
          if (decideEnabled("Cipher.CAST")) {
            put("Cipher.CAST", "com.solrilor.provider.CASTCipher");
            put("Alg.Alias.Cipher.CAST128", "CAST");
            put("Alg.Alias.Cipher.CAST5", "CAST");
          }
  
          if (decideEnabled("Cipher.CAST256")) {
            put("Cipher.CAST256", "com.solrilor.provider.CAST256Cipher");
            put("Alg.Alias.Cipher.CAST6", "CAST256");
          }
  
          if (decideEnabled("Cipher.Blowfish")) {
            put("Cipher.Blowfish", "com.solrilor.provider.BlowfishCipher");
          }
  
          if (decideEnabled("Cipher.Serpent")) {
            put("Cipher.Serpent", "com.solrilor.provider.SerpentCipher");
          }
  
          if (decideEnabled("Cipher.Twofish")) {
            put("Cipher.Twofish", "com.solrilor.provider.TwofishCipher");
          }
  
          if (decideEnabled("Cipher.ArcFour")) {
            put("Cipher.ArcFour", "com.solrilor.provider.ArcFourCipher");
            put("Alg.Alias.Cipher.RC4", "ArcFour");
            put("Alg.Alias.Cipher.OID.1.2.840.113549.3.4", "ArcFour");
            put("Alg.Alias.Cipher.1.2.840.113549.3.4", "ArcFour");
          }
  
          if (decideEnabled("Cipher.DESedeWrap")) {
            put("Cipher.DESedeWrap", "com.solrilor.provider.DESedeWrapCipher");
          }
  
          if (decideEnabled("Cipher.AESWrap")) {
            put("Cipher.AESWrap", "com.solrilor.provider.AESWrapCipher");
          }
  
          if (decideEnabled("Cipher.ECIES")) {
            put("Cipher.ECIES", "com.solrilor.provider.nCECIESCipher");
            put("AlgorithmParameters.IESParameters", "com.solrilor.provider.IESParameters");
          }

          if (decideEnabled("Signature.NONEwithRSA")) {
            put("Signature.NONEwithRSA", "com.solrilor.provider.nCSignature$RawRSA");
            put("Alg.Alias.Signature.RawRSA", "NONEwithRSA");
            put("Alg.Alias.Signature.RSAforSSL", "NONEwithRSA");
          }

          if (decideEnabled("Signature.MD5andSHA1withRSA")) {
            put("Signature.MD5andSHA1withRSA", "com.solrilor.provider.nCSignature$MD5andSHA1withRSA");
          }

          if (decideEnabled("Signature.MD5withRSA")) {
            put("Signature.MD5withRSA", "com.solrilor.provider.nCSignature$MD5withRSA");
            put("Alg.Alias.Signature.MD5/RSA", "MD5withRSA");
            put("Alg.Alias.Signature.OID.1.2.840.113549.1.1.4", "MD5withRSA");
            put("Alg.Alias.Signature.1.2.840.113549.1.1.4", "MD5withRSA");
            put("Alg.Alias.Signature.OID.1.3.14.3.2.25", "MD5withRSA");
            put("Alg.Alias.Signature.1.3.14.3.2.25", "MD5withRSA");
            put("Alg.Alias.Signature.1.2.840.113549.2.5with1.2.840.113549.1.1.1", "MD5withRSA");
          }

          if (decideEnabled("Signature.SHA1withRSA")) {
            put("Signature.SHA1withRSA", "com.solrilor.provider.nCSignature$SHA1withRSA");
            put("Alg.Alias.Signature.OID.1.2.840.113549.1.1.5", "SHA1withRSA");
            put("Alg.Alias.Signature.1.2.840.113549.1.1.5", "SHA1withRSA");
            put("Alg.Alias.Signature.1.3.14.3.2.26with1.2.840.113549.1.1.1", "SHA1withRSA");
            put("Alg.Alias.Signature.1.3.14.3.2.26with1.2.840.113549.1.1.5", "SHA1withRSA");
          }

          if (decideEnabled("Signature.SHA1withRSAandMGF1")) {
            put("Signature.SHA1withRSAandMGF1", "com.solrilor.provider.nCSignature$SHA1withRSAandMGF1");
            put("Alg.Alias.Signature.SHA1withRSAand.OID.1.2.840.113549.1.1.10", "SHA1withRSAandMGF1");
            // RSASSA-PSS has no switch of its own and follows Signature.SHA1withRSAandMGF1.
            put("Signature.RSASSA-PSS", "com.solrilor.provider.nCSignature$RSAPSS");
          }

          if (decideEnabled("Signature.SHA224withRSA")) {
            put("Signature.SHA224withRSA", "com.solrilor.provider.nCSignature$SHA224withRSA");
          }

          if (decideEnabled("Signature.SHA256withRSA")) {
            put("Signature.SHA256withRSA", "com.solrilor.provider.nCSignature$SHA256withRSA");
          }

          if (decideEnabled("Signature.SHA384withRSA")) {
            put("Signature.SHA384withRSA", "com.solrilor.provider.nCSignature$SHA384withRSA");
          }

          if (decideEnabled("Signature.SHA512withRSA")) {
            put("Signature.SHA512withRSA", "com.solrilor.provider.nCSignature$SHA512withRSA");
          }

          if (decideEnabled("Signature.SHA224withRSAandMGF1")) {
            put("Signature.SHA224withRSAandMGF1", "com.solrilor.provider.nCSignature$SHA224withRSAandMGF1");
            put("Alg.Alias.Signature.SHA224withRSAand.OID.1.2.840.113549.1.1.10", "SHA224withRSAandMGF1");
          }

          if (decideEnabled("Signature.SHA256withRSAandMGF1")) {
            put("Signature.SHA256withRSAandMGF1", "com.solrilor.provider.nCSignature$SHA256withRSAandMGF1");
            put("Alg.Alias.Signature.SHA256withRSAand.OID.1.2.840.113549.1.1.10", "SHA256withRSAandMGF1");
          }

          if (decideEnabled("Signature.SHA384withRSAandMGF1")) {
            put("Signature.SHA384withRSAandMGF1", "com.solrilor.provider.nCSignature$SHA384withRSAandMGF1");
            put("Alg.Alias.Signature.SHA384withRSAand.OID.1.2.840.113549.1.1.10", "SHA384withRSAandMGF1");
          }

          if (decideEnabled("Signature.SHA512withRSAandMGF1")) {
            put("Signature.SHA512withRSAandMGF1", "com.solrilor.provider.nCSignature$SHA512withRSAandMGF1");
            put("Alg.Alias.Signature.SHA512withRSAand.OID.1.2.840.113549.1.1.10", "SHA512withRSAandMGF1");
          }

          if (decideEnabled("Signature.SHA1withDSA")) {
            put("Signature.SHA1withDSA", "com.solrilor.provider.nCSignature$SHA1withDSA");
            // With this switch on, plain "DSA" and "DSS" signature requests resolve to
            // SHA1withDSA.
            put("Alg.Alias.Signature.DSA", "SHA1withDSA");
            put("Alg.Alias.Signature.DSS", "SHA1withDSA");
            put("Alg.Alias.Signature.SHA/DSA", "SHA1withDSA");
            put("Alg.Alias.Signature.SHA-1/DSA", "SHA1withDSA");
            put("Alg.Alias.Signature.SHA1/DSA", "SHA1withDSA");
            put("Alg.Alias.Signature.SHAwithDSA", "SHA1withDSA");
            put("Alg.Alias.Signature.DSAWithSHA1", "SHA1withDSA");
            put("Alg.Alias.Signature.OID.1.2.840.10040.4.3", "SHA1withDSA");
            put("Alg.Alias.Signature.1.2.840.10040.4.3", "SHA1withDSA");
            put("Alg.Alias.Signature.OID.1.3.14.3.2.13", "SHA1withDSA");
            put("Alg.Alias.Signature.1.3.14.3.2.13", "SHA1withDSA");
            put("Alg.Alias.Signature.OID.1.3.14.3.2.27", "SHA1withDSA");
            put("Alg.Alias.Signature.1.3.14.3.2.27", "SHA1withDSA");
            put("Alg.Alias.Signature.1.3.14.3.2.26with1.2.840.10040.4.1", "SHA1withDSA");
            put("Alg.Alias.Signature.1.3.14.3.2.26with1.2.840.10040.4.3", "SHA1withDSA");
          }

          if (decideEnabled("Signature.SHA224withDSA")) {
            put("Signature.SHA224withDSA", "com.solrilor.provider.nCSignature$SHA224withDSA");
          }

          if (decideEnabled("Signature.SHA256withDSA")) {
            put("Signature.SHA256withDSA", "com.solrilor.provider.nCSignature$SHA256withDSA");
          }

          if (decideEnabled("Signature.SHA384withDSA")) {
            put("Signature.SHA384withDSA", "com.solrilor.provider.nCSignature$SHA384withDSA");
          }

          if (decideEnabled("Signature.SHA512withDSA")) {
            put("Signature.SHA512withDSA", "com.solrilor.provider.nCSignature$SHA512withDSA");
          }

          if (decideEnabled("Signature.SHA1withECDSA")) {
            put("Signature.SHA1withECDSA", "com.solrilor.provider.nCSignature$SHA1withECDSA");
            put("Alg.Alias.Signature.OID.1.2.840.10045.4.1", "SHA1withECDSA");
            put("Alg.Alias.Signature.1.2.840.10045.4.1", "SHA1withECDSA");
          }

          if (decideEnabled("Signature.SHA224withECDSA")) {
            put("Signature.SHA224withECDSA", "com.solrilor.provider.nCSignature$SHA224withECDSA");
            put("Alg.Alias.Signature.OID.1.2.840.10045.4.3.1", "SHA224withECDSA");
            put("Alg.Alias.Signature.1.2.840.10045.4.3.1", "SHA224withECDSA");
          }

          if (decideEnabled("Signature.SHA256withECDSA")) {
            put("Signature.SHA256withECDSA", "com.solrilor.provider.nCSignature$SHA256withECDSA");
            put("Alg.Alias.Signature.OID.1.2.840.10045.4.3.2", "SHA256withECDSA");
            put("Alg.Alias.Signature.1.2.840.10045.4.3.2", "SHA256withECDSA");
          }

          if (decideEnabled("Signature.SHA384withECDSA")) {
            put("Signature.SHA384withECDSA", "com.solrilor.provider.nCSignature$SHA384withECDSA");
            put("Alg.Alias.Signature.OID.1.2.840.10045.4.3.3", "SHA384withECDSA");
            put("Alg.Alias.Signature.1.2.840.10045.4.3.3", "SHA384withECDSA");
          }

          if (decideEnabled("Signature.SHA512withECDSA")) {
            put("Signature.SHA512withECDSA", "com.solrilor.provider.nCSignature$SHA512withECDSA");
            put("Alg.Alias.Signature.OID.1.2.840.10045.4.3.4", "SHA512withECDSA");
            put("Alg.Alias.Signature.1.2.840.10045.4.3.4", "SHA512withECDSA");
          }

          if (decideEnabled("Signature.Ed25519")) {
              put("Signature.Ed25519", "com.solrilor.provider.nCSignature$Ed25519");
          }

          if (decideEnabled("Signature.Ed25519ph")) {
              put("Signature.Ed25519ph", "com.solrilor.provider.nCSignature$Ed25519ph");
              put("Alg.Alias.Signature.Ed25519phSHA512", "Ed25519ph");
          }

          if (decideEnabled("Signature.RIPEMD160withRSA")) {
            put("Signature.RIPEMD160withRSA", "com.solrilor.provider.nCSignature$RIPEMD160withRSA");
          }

          if (decideEnabled("Signature.RIPEMD160withRSAandMGF1")) {
            put("Signature.RIPEMD160withRSAandMGF1", "com.solrilor.provider.nCSignature$RIPEMD160withRSAandMGF1");
            put("Alg.Alias.Signature.RIPEMD160withRSAand.OID.1.2.840.113549.1.1.10", "RIPEMD160withRSAandMGF1");
          }

          if (decideEnabled("KeyPairGenerator.RSA")) {
            // Key pair and key generators are KM classes in this package, while the ciphers,
            // signatures and factories above are in the parent provider package.
            put("KeyPairGenerator.RSA", "com.solrilor.provider.km.KMRSAKeyPairGenerator");
            put("Alg.Alias.KeyPairGenerator.OID.1.2.840.113549.1.1.1" , "RSA");
            put("Alg.Alias.KeyPairGenerator.1.2.840.113549.1.1.1" , "RSA");
          }

          if (decideEnabled("KeyPairGenerator.DSA")) {
            put("KeyPairGenerator.DSA" , "com.solrilor.provider.km.KMDSAKeyPairGenerator");
            put("Alg.Alias.KeyPairGenerator.OID.1.2.840.10040.4.1" , "DSA");
            put("Alg.Alias.KeyPairGenerator.1.2.840.10040.4.1" , "DSA");
            put("Alg.Alias.KeyPairGenerator.OID.1.3.14.3.2.12" , "DSA");
            put("Alg.Alias.KeyPairGenerator.1.3.14.3.2.12" , "DSA");
          }

          if (decideEnabled("KeyPairGenerator.ECDSA")) {
            put("KeyPairGenerator.ECDSA", "com.solrilor.provider.km.KMECDSAKeyPairGenerator");
          }

          if (decideEnabled("KeyPairGenerator.EC")) {
            put("KeyPairGenerator.EC", "com.solrilor.provider.km.KMECKeyPairGenerator");
          }

          if (decideEnabled("KeyPairGenerator.Ed25519")) {
              put("KeyPairGenerator.Ed25519", "com.solrilor.provider.km.KMEd25519KeyPairGenerator");
          }

          // EdDSA key pairs come from the Ed25519 generator
          if (decideEnabled("KeyPairGenerator.EdDSA")) {
              put("KeyPairGenerator.EdDSA", "com.solrilor.provider.km.KMEd25519KeyPairGenerator");
          }

          if (decideEnabled("KeyPairGenerator.DH")) {
            put("KeyPairGenerator.DH", "com.solrilor.provider.km.KMDHKeyPairGenerator");
            put("Alg.Alias.KeyPairGenerator.Diffie-Hellman", "DH");
            put("Alg.Alias.KeyPairGenerator.DiffieHellman", "DH");
          }
  
          if (decideEnabled("KeyPairGenerator.ECDH")) {
            put("KeyPairGenerator.ECDH", "com.solrilor.provider.km.KMECDHKeyPairGenerator");
          }

          if (decideEnabled("KeyGenerator.DESede")) {
            put("KeyGenerator.DESede", "com.solrilor.provider.km.KMDESedeKeyGenerator");
            put("Alg.Alias.KeyGenerator.TripleDES", "DESede");
            put("Alg.Alias.KeyGenerator.Triple-DES", "DESede"); 
            put("Alg.Alias.KeyGenerator.DES3", "DESede");
            put("Alg.Alias.KeyGenerator.OID.1.2.840.113549.3.7", "DESede");
            put("Alg.Alias.KeyGenerator.1.2.840.113549.3.7", "DESede");
          }

          if (decideEnabled("KeyGenerator.Rijndael")) {
            put("KeyGenerator.Rijndael", "com.solrilor.provider.km.KMRijndaelKeyGenerator");
            put("Alg.Alias.KeyGenerator.AES", "Rijndael");
          }
  
          if (decideEnabled("KeyGenerator.DES")) {
            put("KeyGenerator.DES", "com.solrilor.provider.km.KMDESKeyGenerator");
            put("Alg.Alias.KeyGenerator.OID.1.3.14.3.2.7", "DES");
            put("Alg.Alias.KeyGenerator.1.3.14.3.2.7", "DES");
          }
  
          if (decideEnabled("KeyGenerator.DES2")) {
            put("KeyGenerator.DES2", "com.solrilor.provider.km.KMDES2KeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.CAST")) {
            put("KeyGenerator.CAST", "com.solrilor.provider.km.KMCASTKeyGenerator");
            put("Alg.Alias.KeyGenerator.CAST128", "CAST");
            put("Alg.Alias.KeyGenerator.CAST5", "CAST");
          }
  
          if (decideEnabled("KeyGenerator.CAST256")) {
            put("KeyGenerator.CAST256", "com.solrilor.provider.km.KMCAST256KeyGenerator");
            put("Alg.Alias.KeyGenerator.CAST6", "CAST256");
          }
  
          if (decideEnabled("KeyGenerator.Blowfish")) {
            put("KeyGenerator.Blowfish", "com.solrilor.provider.km.KMBlowfishKeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.Serpent")) {
            put("KeyGenerator.Serpent", "com.solrilor.provider.km.KMSerpentKeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.Twofish")) {
            put("KeyGenerator.Twofish", "com.solrilor.provider.km.KMTwofishKeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.HmacSHA1")) {
            put("KeyGenerator.HmacSHA1", "com.solrilor.provider.km.KMHmacSHA1KeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.HmacMD5")) {
            put("KeyGenerator.HmacMD5", "com.solrilor.provider.km.KMHmacMD5KeyGenerator");
          }

          if (decideEnabled("KeyGenerator.HmacTiger")) {
            put("KeyGenerator.HmacTiger", "com.solrilor.provider.km.KMHmacTigerKeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.HmacRIPEMD160")) {
            put("KeyGenerator.HmacRIPEMD160", "com.solrilor.provider.km.KMHmacRIPEMD160KeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.HmacSHA224")) {
            put("KeyGenerator.HmacSHA224", "com.solrilor.provider.km.KMHmacSHA224KeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.HmacSHA256")) {
            put("KeyGenerator.HmacSHA256", "com.solrilor.provider.km.KMHmacSHA256KeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.HmacSHA384")) {
            put("KeyGenerator.HmacSHA384", "com.solrilor.provider.km.KMHmacSHA384KeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.HmacSHA512")) {
            put("KeyGenerator.HmacSHA512", "com.solrilor.provider.km.KMHmacSHA512KeyGenerator");
          }
  
          if (decideEnabled("KeyGenerator.ArcFour")) {
            put("KeyGenerator.ArcFour", "com.solrilor.provider.km.KMArcFourKeyGenerator");
            put("Alg.Alias.KeyGenerator.RC4","ArcFour");
            put("Alg.Alias.KeyGenerator.OID.1.2.840.113549.3.4", "ArcFour");
            put("Alg.Alias.KeyGenerator.1.2.840.113549.3.4", "ArcFour");
          }

          // Both key stores are registered regardless of announce mode or the forced lists.
          put("KeyStore.solriLor.sworld", "com.solrilor.provider.km.KMKeyStore");
          put("KeyStore.JKS", "com.solrilor.provider.km.JKSKeyStore");
  
          if (decideEnabled("KeyAgreement.DH")) {
            put("KeyAgreement.DH", "com.solrilor.provider.nCDHKeyAgreement");
            put("Alg.Alias.KeyAgreement.Diffie-Hellman", "DH");
            put("Alg.Alias.KeyAgreement.DiffieHellman", "DH");
          }
  
          if (decideEnabled("KeyAgreement.ECDH")) {
            put("KeyAgreement.ECDH", "com.solrilor.provider.nCECDHKeyAgreement");
            put("Alg.Alias.KeyAgreement.ECDiffie-Hellman", "ECDH");
            put("Alg.Alias.KeyAgreement.ECDiffieHellman", "ECDH");
            // The KDF variants have no switches of their own and follow KeyAgreement.ECDH.
            put("KeyAgreement.ECDHWITHSHA1KDF", "com.solrilor.provider.nCECDHWithSHA1KDFKeyAgreement");
            put("KeyAgreement.ECDHWITHSHA224KDF", "com.solrilor.provider.nCECDHWithSHA224KDFKeyAgreement");
            put("KeyAgreement.ECDHWITHSHA256KDF", "com.solrilor.provider.nCECDHWithSHA256KDFKeyAgreement");
            put("KeyAgreement.ECDHWITHSHA384KDF", "com.solrilor.provider.nCECDHWithSHA384KDFKeyAgreement");
            put("KeyAgreement.ECDHWITHSHA512KDF", "com.solrilor.provider.nCECDHWithSHA512KDFKeyAgreement");
            put("KeyAgreement.ECCDHWITHSHA1KDF", "com.solrilor.provider.nCECCDHWithSHA1KDFKeyAgreement");
            put("KeyAgreement.ECCDHWITHSHA224KDF", "com.solrilor.provider.nCECCDHWithSHA224KDFKeyAgreement");
            put("KeyAgreement.ECCDHWITHSHA256KDF", "com.solrilor.provider.nCECCDHWithSHA256KDFKeyAgreement");
            put("KeyAgreement.ECCDHWITHSHA384KDF", "com.solrilor.provider.nCECCDHWithSHA384KDFKeyAgreement");
            put("KeyAgreement.ECCDHWITHSHA512KDF", "com.solrilor.provider.nCECCDHWithSHA512KDFKeyAgreement");
          }
  
          if (decideEnabled("Mac.HmacSHA1")) {
            put("Mac.HmacSHA1", "com.solrilor.provider.nCHmacSHA1");
          }
  
          if (decideEnabled("Mac.HmacMD5")) {
            put("Mac.HmacMD5", "com.solrilor.provider.nCHmacMD5");
          }
  
          if (decideEnabled("Mac.HmacTiger")) {
            put("Mac.HmacTiger", "com.solrilor.provider.nCHmacTiger");
          }
  
          if (decideEnabled("Mac.HmacRIPEMD160")) {
            put("Mac.HmacRIPEMD160", "com.solrilor.provider.nCHmacRIPEMD160");
          }
  
          if (decideEnabled("Mac.HmacSHA224")) {
            put("Mac.HmacSHA224", "com.solrilor.provider.nCHmacSHA224");
          }
  
          if (decideEnabled("Mac.HmacSHA256")) {
            put("Mac.HmacSHA256", "com.solrilor.provider.nCHmacSHA256");
          }
  
          if (decideEnabled("Mac.HmacSHA384")) {
            put("Mac.HmacSHA384", "com.solrilor.provider.nCHmacSHA384");
          }
   
          if (decideEnabled("Mac.HmacSHA512")) {
            put("Mac.HmacSHA512", "com.solrilor.provider.nCHmacSHA512");
          }
   
          if (decideEnabled("MessageDigest.MD5")) {
            put("MessageDigest.MD5", "com.solrilor.provider.nCHashMD5");
          }
  
          if (decideEnabled("MessageDigest.SHA1")) {
            put("MessageDigest.SHA1", "com.solrilor.provider.nCHashSHA1");
            // "SHA-1" and "SHA" both resolve to the SHA1 digest when it is enabled.
            put("Alg.Alias.MessageDigest.SHA-1", "SHA1");
            put("Alg.Alias.MessageDigest.SHA", "SHA1");
          }
  
          if (decideEnabled("MessageDigest.RIPEMD160")) {
            put("MessageDigest.RIPEMD160", "com.solrilor.provider.nCHashRIPEMD160");
          }
  
          if (decideEnabled("MessageDigest.SHA224")) {
            put("MessageDigest.SHA224", "com.solrilor.provider.nCHashSHA224");
            put("Alg.Alias.MessageDigest.SHA-224", "SHA224");
          }
  
          if (decideEnabled("MessageDigest.SHA256")) {
            put("MessageDigest.SHA256", "com.solrilor.provider.nCHashSHA256");
            put("Alg.Alias.MessageDigest.SHA-256", "SHA256");
          }
  
          if (decideEnabled("MessageDigest.SHA384")) {
            put("MessageDigest.SHA384", "com.solrilor.provider.nCHashSHA384");
            put("Alg.Alias.MessageDigest.SHA-384", "SHA384");
          }
  
          if (decideEnabled("MessageDigest.SHA512")) {
            put("MessageDigest.SHA512", "com.solrilor.provider.nCHashSHA512");
            put("Alg.Alias.MessageDigest.SHA-512", "SHA512");
          }
  
          if (decideEnabled("MessageDigest.Tiger")) {
            put("MessageDigest.Tiger", "com.solrilor.provider.nCHashTiger");
          }
   
          if (decideEnabled("SecretKeyFactory.DES")) {
            put("SecretKeyFactory.DES", "com.solrilor.provider.DESSecretKeyFactoryImpl");
          }

          if (decideEnabled("SecretKeyFactory.DES2")) {
            put("SecretKeyFactory.DES2", "com.solrilor.provider.DES2SecretKeyFactoryImpl");
          }
  
          if (decideEnabled("SecretKeyFactory.DESede")) {
            put("SecretKeyFactory.DESede", "com.solrilor.provider.DESedeSecretKeyFactoryImpl");
          }
  
          Utils.getDebug().debugFuncEnd(df,solriLorKM.class,null);
          // The PrivilegedAction result is not used, so null is returned.
          return null;
        }
      }); // AccessController()
    } // Constructor
    

    // Determines if the algorithm specified should be enabled or not.
    // See announcemode option for more details.
    // @param   algorithm  Algorithm identifier e.g. "Cipher.RSA".
    // @return  True if should be enabled, false otherwise.
    boolean decideEnabled(String algorithm) {
      // Suppose the disable property is "Cipher.RSA" and the enable property is "cipher.rsa". The
      // disable check matches first, ignoring case, and returns false. When neither list matches
      // and announcemode is unset, the mode is AUTO and the answer comes from FirmwareAutodetect.
      int announceMode;

      if (isForcedOff(algorithm)) return false;                   // disable takes precedence.
      if (isForcedOn(algorithm)) return true;                     // enable overrides the announce mode.

      announceMode = getAnnounceMode();
      if (announceMode == ANNOUNCE_OFF) return false;             // announcemode=off.
      if (announceMode == ANNOUNCE_ON) return true;               // announcemode=on.

      // In AUTO mode, only algorithms the firmware check reports as fully supported are announced.
      return (FirmwareAutodetect.isFullySupported(algorithm));    // auto (default).
    }

    /**
     * Reads the property on every call, with "AUTO" as the default, and ignores case when
     * matching. Any value other than "AUTO" or "ON", such as "yes" or "true", means off.
     */
    private int getAnnounceMode() {
      String mode = System.getProperty("com.solrilor.provider.announcemode", "AUTO");

      if (mode.equalsIgnoreCase("AUTO"))
        return ANNOUNCE_AUTO;
      else if (mode.equalsIgnoreCase("ON"))
        return ANNOUNCE_ON;
      else
        return ANNOUNCE_OFF;
    }

    // Update the forcedOnAlgorithms and forcedOffAlgorithms arrays
    // based on the current state of the com.solrilor.provider.enable
    // and com.solrilor.provider.disable properties.
    private void updateForcedAlgorithms() {
      // Splits each property on commas and trims each piece, so " Cipher.RSA , Mac.HmacMD5" gives
      // "Cipher.RSA" and "Mac.HmacMD5". An unset property is read as "", whose split is a single
      // empty string that no algorithm name equals. It runs once per constructor, so a later
      // property change reaches only providers built afterwards.
      String forcedOnProperty, forcedOffProperty;
      int i;

      forcedOnProperty = System.getProperty("com.solrilor.provider.enable", "");
      forcedOnAlgorithms = forcedOnProperty.split(",");

      forcedOffProperty = System.getProperty("com.solrilor.provider.disable", "");
      forcedOffAlgorithms = forcedOffProperty.split(",");

      // strip off whitespace
      for (i=0; i<forcedOnAlgorithms.length; i++) forcedOnAlgorithms[i] = forcedOnAlgorithms[i].trim();
      for (i=0; i<forcedOffAlgorithms.length; i++) forcedOffAlgorithms[i] = forcedOffAlgorithms[i].trim();
    }

    // Determines if the algorithm specified is explicitly forced on.
    // See announcemode option for more details.
    // @param   algorithm  Algorithm identifier e.g. "Cipher.RSA".
    // @return  True if forced on, false otherwise.
    private boolean isForcedOn(String algorithm) {
      String forcedOn;
      int i;

      // Linear, case-insensitive scan. The first equal entry returns true, and duplicate entries
      // have no extra effect.
      for (i=0; i<forcedOnAlgorithms.length; i++) {
        forcedOn = forcedOnAlgorithms[i];
        if (forcedOn.equalsIgnoreCase(algorithm)) return true;
      }
      return false;
    }

    // Determines if the algorithm specified is explicitly forced off.
    // See announcemode option for more details.
    // @param   algorithm  Algorithm identifier e.g. "Cipher.RSA".
    // @return  True if forced off, false otherwise.
    private boolean isForcedOff(String algorithm) {
      String forcedOff;
      int i;

      // Same scan over the disable list. decideEnabled checks this list before the enable list.
      for (i=0; i<forcedOffAlgorithms.length; i++) {
        forcedOff = forcedOffAlgorithms[i];
        if (forcedOff.equalsIgnoreCase(algorithm)) return true;
      }
      return false;
    }

}
