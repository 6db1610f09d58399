/*
 * Builds a fixed table of named elliptic curves once, at class load, and answers lookups by OID or
 * name, by the module's numeric curve id, or by matching full domain parameters. Each entry is
 * itself an ECParameterSpec that also carries its name, OID and module id, so a found curve can be
 * handed straight to JCA code. Registration fills three static maps together. Some entries take
 * their parameters from the Java platform's EC AlgorithmParameters, looked up by OID; the rest are
 * built from hex strings. KMECKeyPairGenerator.initialize resolves an ECGenParameterSpec name
 * through the string lookup and refuses the curve when that lookup returns null.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_ECName;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of the named elliptic curves the module knows (the curves the provider lists as
 * SupportedCurves), keyed by OID, lower-cased name or alias, and the module's curve id
 * (M_ECName). The domain parameters come from the Java platform; the few curves it does not know
 * are given here. A curve the platform cannot supply is left out.
 */
public class nCECNamedCurve extends ECParameterSpec {
  /**
   * Keyed by the OID string exactly as registered. Lookups try this map before the name map, so a
   * string found here never reaches the name map.
   */
  private static final Map<String, nCECNamedCurve> oidMap = new HashMap<String, nCECNamedCurve>();
  /**
   * Keyed by the lower-cased canonical name and by each lower-cased alias, so several keys lead to
   * one entry; a later add with the same key replaces the earlier entry.
   */
  private static final Map<String, nCECNamedCurve> nameMap = new HashMap<String, nCECNamedCurve>();
  /**
   * A LinkedHashMap, so iteration follows registration order in the static block. The
   * parameter-matching lookup walks its values and returns the first match, so that order decides
   * ties.
   */
  private static final Map<Long, nCECNamedCurve> coreIdMap = new LinkedHashMap<Long, nCECNamedCurve>();

  /**
   * Within this class, name is used only by toString; oid and coreId are returned by their
   * getters.
   */
  private final String name;
  private final String oid;
  private final long coreId;

  static {
    // name, aliases, OID, module curve id[, field, a, b, generator x, generator y, order, cofactor]
    add("secp192r1", new String[]{"NIST P-192", "X9.62 prime192v1", "NISTP192"}, "1.2.840.10045.3.1.1", M_ECName.NISTP192);
    // These calls run in this order once, at class initialization. Each four-argument call may
    // drop its curve if the platform lacks it, so which rows end up registered depends on the
    // running Java platform.
    add("secp224r1", new String[]{"NIST P-224", "NISTP224"}, "1.3.132.0.33", M_ECName.NISTP224);
    add("secp256r1", new String[]{"NIST P-256", "X9.62 prime256v1", "NISTP256"}, "1.2.840.10045.3.1.7", M_ECName.NISTP256);
    add("secp384r1", new String[]{"NIST P-384", "NISTP384"}, "1.3.132.0.34", M_ECName.NISTP384);
    add("secp521r1", new String[]{"NIST P-521", "NISTP521"}, "1.3.132.0.35", M_ECName.NISTP521);
    add("sect163r2", new String[]{"NIST B-163", "NISTB163"}, "1.3.132.0.15", M_ECName.NISTB163);
    add("sect233r1", new String[]{"NIST B-233", "NISTB233"}, "1.3.132.0.27", M_ECName.NISTB233);
    add("sect283r1", new String[]{"NIST B-283", "NISTB283"}, "1.3.132.0.17", M_ECName.NISTB283);
    add("sect409r1", new String[]{"NIST B-409", "NISTB409"}, "1.3.132.0.37", M_ECName.NISTB409);
    add("sect571r1", new String[]{"NIST B-571", "NISTB571"}, "1.3.132.0.39", M_ECName.NISTB571);
    add("sect163k1", new String[]{"NIST K-163", "NISTK163"}, "1.3.132.0.1", M_ECName.NISTK163);
    add("sect233k1", new String[]{"NIST K-233", "NISTK233"}, "1.3.132.0.26", M_ECName.NISTK233);
    add("sect283k1", new String[]{"NIST K-283", "NISTK283"}, "1.3.132.0.16", M_ECName.NISTK283);
    add("sect409k1", new String[]{"NIST K-409", "NISTK409"}, "1.3.132.0.36", M_ECName.NISTK409);
    add("sect571k1", new String[]{"NIST K-571", "NISTK571"}, "1.3.132.0.38", M_ECName.NISTK571);
    // Given with explicit parameters: an ECFieldF2m of degree 163 whose reduction polynomial has
    // the middle terms x^8, x^2 and x, and cofactor 2. The hex strings are a, b, generator x,
    // generator y and order, in that order.
    add("X9.62 c2pnb163v1", new String[]{"ANSI B-163v1", "ANSIB163v1"}, "1.2.840.10045.3.0.1", M_ECName.ANSIB163v1,
        new ECFieldF2m(163, new int[]{8, 2, 1}),
        "072546b5435234a422e0789675f432c89435de5242",
        "00c9517d06d5240d3cff38c74b20b6cd4d6f9dd4d9",
        "07af69989546103d79329fcc3d74880f33bbe803cb",
        "01ec23211b5966adea1d3f87f7ea5848aef0b7ca9f",
        "0400000000000000000001e60fc8821cc74daeafc1", 2);
    add("X9.62 c2tnb191v1", new String[]{"ANSI B-191v1", "ANSIB191v1"}, "1.2.840.10045.3.0.5", M_ECName.ANSIB191v1);
    add("secp160r1", new String[]{"SECP160r1"}, "1.3.132.0.8", M_ECName.SECP160r1);
    add("secp256k1", new String[]{"SECP256k1"}, "1.3.132.0.10", M_ECName.SECP256k1);
    add("brainpoolP160r1", new String[]{"BrainpoolP160r1"}, "1.3.36.3.3.2.8.1.1.1", M_ECName.BrainpoolP160r1);
    // The t1 variants in this block are built from hex strings over ECFieldFp prime fields with
    // cofactor 1, so their registration does not depend on the platform. Each r1 variant beside
    // them goes through the platform lookup.
    add("brainpoolP160t1", new String[]{"BrainpoolP160t1"}, "1.3.36.3.3.2.8.1.1.2", M_ECName.BrainpoolP160t1,
        new ECFieldFp(new BigInteger("e95e4a5f737059dc60dfc7ad95b3d8139515620f", 16)),
        "e95e4a5f737059dc60dfc7ad95b3d8139515620c",
        "7a556b6dae535b7b51ed2c4d7daa7a0b5c55f380",
        "b199b13b9b34efc1397e64baeb05acc265ff2378",
        "add6718b7c7c1961f0991b842443772152c9e0ad",
        "e95e4a5f737059dc60df5991d45029409e60fc09", 1);
    add("brainpoolP192r1", new String[]{"BrainpoolP192r1"}, "1.3.36.3.3.2.8.1.1.3", M_ECName.BrainpoolP192r1);
    add("brainpoolP192t1", new String[]{"BrainpoolP192t1"}, "1.3.36.3.3.2.8.1.1.4", M_ECName.BrainpoolP192t1,
        new ECFieldFp(new BigInteger("c302f41d932a36cda7a3463093d18db78fce476de1a86297", 16)),
        "c302f41d932a36cda7a3463093d18db78fce476de1a86294",
        "13d56ffaec78681e68f9deb43b35bec2fb68542e27897b79",
        "3ae9e58c82f63c30282e1fe7bbf43fa72c446af6f4618129",
        "97e2c5667c2223a902ab5ca449d0084b7e5b3de7ccc01c9",
        "c302f41d932a36cda7a3462f9e9e916b5be8f1029ac4acc1", 1);
    add("brainpoolP224r1", new String[]{"BrainpoolP224r1"}, "1.3.36.3.3.2.8.1.1.5", M_ECName.BrainpoolP224r1);
    add("brainpoolP224t1", new String[]{"BrainpoolP224t1"}, "1.3.36.3.3.2.8.1.1.6", M_ECName.BrainpoolP224t1,
        new ECFieldFp(new BigInteger("d7c134aa264366862a18302575d1d787b09f075797da89f57ec8c0ff", 16)),
        "d7c134aa264366862a18302575d1d787b09f075797da89f57ec8c0fc",
        "4b337d934104cd7bef271bf60ced1ed20da14c08b3bb64f18a60888d",
        "6ab1e344ce25ff3896424e7ffe14762ecb49f8928ac0c76029b4d580",
        "374e9f5143e568cd23f3f4d7c0d4b1e41c8cc0d1c6abd5f1a46db4c",
        "d7c134aa264366862a18302575d0fb98d116bc4b6ddebca3a5a7939f", 1);
    add("brainpoolP256r1", new String[]{"BrainpoolP256r1"}, "1.3.36.3.3.2.8.1.1.7", M_ECName.BrainpoolP256r1);
    add("brainpoolP256t1", new String[]{"BrainpoolP256t1"}, "1.3.36.3.3.2.8.1.1.8", M_ECName.BrainpoolP256t1,
        new ECFieldFp(new BigInteger("a9fb57dba1eea9bc3e660a909d838d726e3bf623d52620282013481d1f6e5377", 16)),
        "a9fb57dba1eea9bc3e660a909d838d726e3bf623d52620282013481d1f6e5374",
        "662c61c430d84ea4fe66a7733d0b76b7bf93ebc4af2f49256ae58101fee92b04",
        "a3e8eb3cc1cfe7b7732213b23a656149afa142c47aafbc2b79a191562e1305f4",
        "2d996c823439c56d7f7b22e14644417e69bcb6de39d027001dabe8f35b25c9be",
        "a9fb57dba1eea9bc3e660a909d838d718c397aa3b561a6f7901e0e82974856a7", 1);
    add("brainpoolP320r1", new String[]{"BrainpoolP320r1"}, "1.3.36.3.3.2.8.1.1.9", M_ECName.BrainpoolP320r1);
    add("brainpoolP320t1", new String[]{"BrainpoolP320t1"}, "1.3.36.3.3.2.8.1.1.10", M_ECName.BrainpoolP320t1,
        new ECFieldFp(new BigInteger("d35e472036bc4fb7e13c785ed201e065f98fcfa6f6f40def4f92b9ec7893ec28fcd412b1f1b32e27", 16)),
        "d35e472036bc4fb7e13c785ed201e065f98fcfa6f6f40def4f92b9ec7893ec28fcd412b1f1b32e24",
        "a7f561e038eb1ed560b3d147db782013064c19f27ed27c6780aaf77fb8a547ceb5b4fef422340353",
        "925be9fb01afc6fb4d3e7d4990010f813408ab106c4f09cb7ee07868cc136fff3357f624a21bed52",
        "63ba3a7a27483ebf6671dbef7abb30ebee084e58a0b077ad42a5a0989d1ee71b1b9bc0455fb0d2c3",
        "d35e472036bc4fb7e13c785ed201e065f98fcfa5b68f12a32d482ec7ee8658e98691555b44c59311", 1);
    add("brainpoolP384r1", new String[]{"BrainpoolP384r1"}, "1.3.36.3.3.2.8.1.1.11", M_ECName.BrainpoolP384r1);
    add("brainpoolP384t1", new String[]{"BrainpoolP384t1"}, "1.3.36.3.3.2.8.1.1.12", M_ECName.BrainpoolP384t1,
        new ECFieldFp(new BigInteger("8cb91e82a3386d280f5d6f7e50e641df152f7109ed5456b412b1da197fb71123acd3a729901d1a71874700133107ec53", 16)),
        "8cb91e82a3386d280f5d6f7e50e641df152f7109ed5456b412b1da197fb71123acd3a729901d1a71874700133107ec50",
        "7f519eada7bda81bd826dba647910f8c4b9346ed8ccdc64e4b1abd11756dce1d2074aa263b88805ced70355a33b471ee",
        "18de98b02db9a306f2afcd7235f72a819b80ab12ebd653172476fecd462aabffc4ff191b946a5f54d8d0aa2f418808cc",
        "25ab056962d30651a114afd2755ad336747f93475b7a1fca3b88f2b6a208ccfe469408584dc2b2912675bf5b9e582928",
        "8cb91e82a3386d280f5d6f7e50e641df152f7109ed5456b31f166e6cac0425a7cf3ab6af6b7fc3103b883202e9046565", 1);
    add("brainpoolP512r1", new String[]{"BrainpoolP512r1"}, "1.3.36.3.3.2.8.1.1.13", M_ECName.BrainpoolP512r1);
    // A hex string that BigInteger cannot parse throws NumberFormatException out of the static
    // block, which fails initialization of the whole class, not just this curve.
    add("brainpoolP512t1", new String[]{"BrainpoolP512t1"}, "1.3.36.3.3.2.8.1.1.14", M_ECName.BrainpoolP512t1,
        new ECFieldFp(new BigInteger("aadd9db8dbe9c48b3fd4e6ae33c9fc07cb308db3b3c9d20ed6639cca703308717d4d9b009bc66842aecda12ae6a380e62881ff2f2d82c68528aa6056583a48f3", 16)),
        "aadd9db8dbe9c48b3fd4e6ae33c9fc07cb308db3b3c9d20ed6639cca703308717d4d9b009bc66842aecda12ae6a380e62881ff2f2d82c68528aa6056583a48f0",
        "7cbbbcf9441cfab76e1890e46884eae321f70c0bcb4981527897504bec3e36a62bcdfa2304976540f6450085f2dae145c22553b465763689180ea2571867423e",
        "640ece5c12788717b9c1ba06cbc2a6feba85842458c56dde9db1758d39c0313d82ba51735cdb3ea499aa77a7d6943a64f7a3f25fe26f06b51baa2696fa9035da",
        "5b534bd595f5af0fa2c892376c84ace1bb4e3019b71634c01131159cae03cee9d9932184beef216bd71df2dadf86a627306ecff96dbb8bace198b61e00f8b332",
        "aadd9db8dbe9c48b3fd4e6ae33c9fc07cb308db3b3c9d20ed6639cca70330870553e5c414ca92619418661197fac10471db1d381085ddaddb58796829ca90069", 1);
  }

  /**
   * Copies curve, generator, order and cofactor out of params into the ECParameterSpec superclass,
   * so params must be non-null; the new object keeps no reference to params itself.
   */
  protected nCECNamedCurve(String name, String oid, long coreId, ECParameterSpec params) {
    super(params.getCurve(), params.getGenerator(), params.getOrder(), params.getCofactor());
    this.name = name;
    this.oid = oid;
    this.coreId = coreId;
  }

  /**
   * Both getters only return the stored value, wrapped in the debug entry and exit trace that the
   * other methods here also emit.
   */
  public String getOID() {
    final int df = Utils.getDebug().debugFunc(this, "getOID");
    Utils.getDebug().debugFuncEnd(df, this, oid);
    return oid;
  }

  public long getCoreId() {
    final int df = Utils.getDebug().debugFunc(this, "getCoreId");
    Utils.getDebug().debugFuncEnd(df, this, coreId);
    return coreId;
  }

  /**
   * Gives the canonical name and then the OID, for example secp256r1 (1.2.840.10045.3.1.7);
   * aliases never appear.
   */
  @Override
  public String toString() {
    return name + " (" + oid + ")";
  }

  /**
   * Looks a curve up by OID, name or alias (names ignore case). Returns null for an unknown curve.
   */
  public static nCECNamedCurve getNamedCurve(String oidOrName) {
    final int df = Utils.getDebug().debugFunc(nCECNamedCurve.class, "getNamedCurve", oidOrName);
    nCECNamedCurve ret = null;
    // A null argument skips both maps and yields null instead of throwing.
    if (oidOrName != null) {
      // Surrounding whitespace is dropped before either lookup. For example, " NIST P-256 "
      // becomes "NIST P-256", misses oidMap, then matches "nist p-256" in nameMap and returns the
      // secp256r1 entry; "1.3.132.0.34" is found directly in oidMap.
      String key = oidOrName.trim();
      ret = oidMap.get(key);
      if (ret == null)
        ret = nameMap.get(key.toLowerCase());
    }
    Utils.getDebug().debugFuncEnd(df, nCECNamedCurve.class, ret);
    return ret;
  }

  /**
   * Looks a curve up by the module's curve id (M_ECName). Returns null for an unknown id.
   */
  public static nCECNamedCurve getNamedCurve(long coreId) {
    final int df = Utils.getDebug().debugFunc(nCECNamedCurve.class, "getNamedCurve", coreId);
    // The id is boxed to match the Long keys. An id that was never listed, or whose curve was
    // dropped at registration, gives null.
    nCECNamedCurve ret = coreIdMap.get(Long.valueOf(coreId));
    Utils.getDebug().debugFuncEnd(df, nCECNamedCurve.class, ret);
    return ret;
  }

  /**
   * Finds the named curve with the same domain parameters (field, a, b, generator, order and
   * cofactor) as the given spec. Returns null if no named curve matches.
   */
  public static nCECNamedCurve getNamedCurve(ECParameterSpec params) {
    final int df = Utils.getDebug().debugFunc(nCECNamedCurve.class, "getNamedCurve", params);
    nCECNamedCurve ret = null;
    // Any instance of this class is returned as is, without comparing parameters, even if it is
    // not one of the registered entries.
    if (params instanceof nCECNamedCurve) {
      ret = (nCECNamedCurve) params;
    } else if (params != null) {
      // Scans in registration order. EllipticCurve.equals compares field, a and b, and
      // ECPoint.equals compares both coordinates, so a spec built elsewhere with equal values
      // matches. Any differing component, including the cofactor, gives no match, and a full pass
      // without a match leaves null.
      for (nCECNamedCurve nc : coreIdMap.values()) {
        if (nc.getCurve().equals(params.getCurve())
            && nc.getGenerator().equals(params.getGenerator())
            && nc.getOrder().equals(params.getOrder())
            && nc.getCofactor() == params.getCofactor()) {
          ret = nc;
          break;
        }
      }
    }
    Utils.getDebug().debugFuncEnd(df, nCECNamedCurve.class, ret);
    return ret;
  }

  /** Registers a curve whose parameters the Java platform supplies. */
  private static void add(String name, String[] aliases, String oid, long coreId) {
    // Each call asks the platform for a fresh EC AlgorithmParameters, initializes it with the
    // curve's OID and reads back an ECParameterSpec. NoSuchAlgorithmException and
    // InvalidParameterSpecException both extend GeneralSecurityException, so either one leaves the
    // curve out of all three maps and only logs a debug message at level 1.
    try {
      AlgorithmParameters ap = AlgorithmParameters.getInstance("EC");
      ap.init(new ECGenParameterSpec(oid));
      add(name, aliases, oid, coreId, ap.getParameterSpec(ECParameterSpec.class));
    } catch (GeneralSecurityException e) {
      // The platform does not know this curve; it is not offered.
      Utils.getDebug().reportDebugMessage(1, "nCECNamedCurve: no parameters for " + name + ": " + e.getMessage());
    }
  }

  /** Registers a curve from its domain parameters, given as hex strings. */
  private static void add(String name, String[] aliases, String oid, long coreId, ECField field,
                          String a, String b, String x, String y, String order, int cofactor) {
    // Every hex string is parsed with radix 16 into a non-negative BigInteger, and the field
    // object is used as given.
    EllipticCurve curve = new EllipticCurve(field, new BigInteger(a, 16), new BigInteger(b, 16));
    ECPoint g = new ECPoint(new BigInteger(x, 16), new BigInteger(y, 16));
    add(name, aliases, oid, coreId, new ECParameterSpec(curve, g, new BigInteger(order, 16), cofactor));
  }

  /**
   * Writes the same instance into all three maps. A put replaces any earlier entry under the same
   * OID, name, alias or id, so the last registration of a key wins, but a replaced entry stays
   * reachable through its other keys.
   */
  private static void add(String name, String[] aliases, String oid, long coreId, ECParameterSpec params) {
    nCECNamedCurve nc = new nCECNamedCurve(name, oid, coreId, params);
    oidMap.put(oid, nc);
    nameMap.put(name.toLowerCase(), nc);
    for (String alias : aliases)
      nameMap.put(alias.toLowerCase(), nc);
    coreIdMap.put(Long.valueOf(coreId), nc);
  }
}
