/*
 * Keeps a static registry of named curves in two families, EdDSA and XDH, and hands out instances
 * by name, OID string, key-type number or family default size. The static block registers Ed25519
 * and X25519 through add. add builds one instance and indexes it by lowercase name and aliases, by
 * OID, by public and private key type, and as its family's default for its size. Every lookup
 * method returns a new instance made by the copy constructor rather than the registered one.
 * Equality and hashing combine what the parent compares with the OID, key size and both key types.
 */
package com.solrilor.provider;

import com.solrilor.nfast.marshall.M_KeyType;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

public class nCXEdNamedCurve extends XEdParameterSpec {
  private static final long serialVersionUID = 4982221492146773643L;
  /**
   * Static initialisers run in textual order, so these maps exist before the static block calls
   * add. Placing the block above them would make add write into null maps.
   */
  private static final Map<String, nCXEdNamedCurve> oidMap = new HashMap<String, nCXEdNamedCurve>();
  /**
   * Keys are trimmed, lowercased names and aliases; getNamedCurve normalises its input the same
   * way before looking here.
   */
  private static final Map<String, nCXEdNamedCurve> nameMap = new HashMap<String, nCXEdNamedCurve>();
  /**
   * Keyed by M_KeyType values. add throws if a type is already present, so each key type maps to
   * one curve.
   */
  private static final Map<Integer, nCXEdNamedCurve> publicKeyTypeMap = new HashMap<Integer, nCXEdNamedCurve>();
  private static final Map<Integer, nCXEdNamedCurve> privateKeyTypeMap = new HashMap<Integer, nCXEdNamedCurve>();

  /**
   * Holds one descriptive string per family, from the latest add call for that family.
   */
  private static final Map<CurveFamily, String> supportedCurvesMap = new HashMap<CurveFamily, String>();

  /**
   * Maps each family to a key-size map of default curves, filled only by add calls whose
   * defaultSize is true.
   */
  private static final Map<CurveFamily, Map<Integer, nCXEdNamedCurve>> defaultCurveMap = new HashMap<CurveFamily, Map<Integer, nCXEdNamedCurve>>();

  private final String oid;
  /**
   * Encoded OID, cloned from the caller's array by the main constructor; the copy constructor
   * takes the same array reference.
   */
  byte[] oidBytes;
  private final int privateKeyType;
  private final int publicKeyType;
  private final int keySize;

  /**
   * add throws InvalidParameterException for any family value other than these two.
   */
  public enum CurveFamily {
    EdDSA,
    XDH
  };

  static {
    // Built-in curves: family, name, aliases, OID, encoded OID, key size, public and private key types, default flag
    add(CurveFamily.EdDSA,
        "Ed25519", new String[]{},
        "1.3.101.112",
        Asn1.ED25519OID,
        256,
        M_KeyType.Ed25519Public,
        M_KeyType.Ed25519Private,
        true);

    // X25519 uses a different OID and different key types from Ed25519, so none of the duplicate
    // checks in add fire. It becomes the 256-bit XDH default.
    add(CurveFamily.XDH,
        "X25519", new String[]{},
        "1.3.101.110",
        Asn1.X25519OID,
        256,
        M_KeyType.X25519Public,
        M_KeyType.X25519Private, true);

  }


  /**
   * The parameter order here (publicKeyType, privateKeyType, oid, oidBytes, size) differs from
   * add's. A null oid or oidBytes throws NullPointerException before any field is set.
   */
  protected nCXEdNamedCurve(String name, int publicKeyType, int privateKeyType, String oid, byte[] oidBytes, int size) {
    super(name);
    final int df = Utils.getDebug().debugFunc(this, "nCXEdNamedCurve", name);

    if(oid == null) {
      final NullPointerException e = new NullPointerException("nCXEdNamedCurve oid cannot be null");
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }
    if(oidBytes == null) {
      final NullPointerException e = new NullPointerException("nCXEdNamedCurve oid cannot be null");
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }

    this.oid = oid;
    this.publicKeyType = publicKeyType;
    this.privateKeyType = privateKeyType;
    this.keySize = size;
    this.oidBytes = oidBytes.clone();

    Utils.getDebug().debugFuncEnd(df, this);
    return;
  }

  /**
   * Copies every field, so a copy equals its source as far as these fields go.
   */
  protected nCXEdNamedCurve(nCXEdNamedCurve origin) {
    super(origin);
    final int df = Utils.getDebug().debugFunc(this, "nCXEdNamedCurve", origin);
    this.oid = origin.oid;
    this.oidBytes = origin.oidBytes;
    this.publicKeyType = origin.publicKeyType;
    this.privateKeyType = origin.privateKeyType;
    this.keySize = origin.keySize;
    Utils.getDebug().debugFuncEnd(df, this);
    return;
  }

  public String getName() {
    final int df = Utils.getDebug().debugFunc(this, "getName");
    final String ret = getCurveName();
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }

  public String getOID() {
    final int df = Utils.getDebug().debugFunc(this, "getOID");
    final String ret = this.oid;
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }

  public byte[] getBytesOID() {
    final int df = Utils.getDebug().debugFunc(this, "getOID");
    final byte[] ret = this.oidBytes;
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }

  public int getPublicKeyType() {
    final int df = Utils.getDebug().debugFunc(this, "getPublicKeyType");
    final int ret = this.publicKeyType;
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }

  public int getPrivateKeyType() {
    final int df = Utils.getDebug().debugFunc(this, "getPrivateKeyType");
    final int ret = this.privateKeyType;
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }

  public int getKeySize() {
    final int df = Utils.getDebug().debugFunc(this, "getKeySize");
    final int ret = this.keySize;
    Utils.getDebug().debugFuncEnd(df, this, ret);
    return ret;
  }

  /**
   * The name and encoded OID are left out of this text.
   */
  @Override
  public String toString() {
    return "nCXEdNamedCurve [oid=" + this.oid + ", privateKeyType=" + this.privateKeyType + ", publicKeyType=" + this.publicKeyType + ", keySize="
        + this.keySize + "]";
  }

  public static nCXEdNamedCurve getNamedCurve(String curveName) {
    final int df = Utils.getDebug().debugFunc(nCXEdNamedCurve.class, "getNamedCurve", curveName);

    if(curveName == null) {
      final NullPointerException e = new NullPointerException("getNamedCurve name cannot be null");
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }

    curveName = curveName.trim().toLowerCase();
    nCXEdNamedCurve cv;

    final nCXEdNamedCurve ret = (cv = oidMap.get(curveName)) != null ? new nCXEdNamedCurve(cv)
        : (cv = nameMap.get(curveName)) != null ? new nCXEdNamedCurve(cv) : null;

    Utils.getDebug().debugFuncEnd(df, nCXEdNamedCurve.class, ret);

    return ret;
  }

  /**
   * Goes through the string lookup on the spec's curve name, then copies that result again.
   */
  public static nCXEdNamedCurve getNamedCurve(XEdParameterSpec paramSpec) {
    final int df = Utils.getDebug().debugFunc(nCXEdNamedCurve.class, "getSpec", paramSpec);

    nCXEdNamedCurve ret = null;

    if(paramSpec == null) {
      final NullPointerException e = new NullPointerException("getSpec expects non null parameter");
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }

    final nCXEdNamedCurve nc = getNamedCurve(paramSpec.getCurveName());

    if(nc != null) {
      ret = new nCXEdNamedCurve(nc);
    }

    Utils.getDebug().debugFuncEnd(df, nCXEdNamedCurve.class, ret);
    return ret;
  }

  /**
   * The type is looked up as given. A null or unregistered type returns null, because no null key
   * is ever stored.
   */
  public static nCXEdNamedCurve getCurveFromPublicKeyType(Integer type) {
    final int df = Utils.getDebug().debugFunc(nCXEdNamedCurve.class, "getCurveFromPubicKeyType", type);

    nCXEdNamedCurve ret = null;

    final nCXEdNamedCurve nc = publicKeyTypeMap.get(type);

    if(nc != null) {
      ret = new nCXEdNamedCurve(nc);
    }

    Utils.getDebug().debugFuncEnd(df, nCXEdNamedCurve.class, ret);
    return ret;
  }

  public static nCXEdNamedCurve getCurveFromPrivateKeyType(Integer type) {
    final int df = Utils.getDebug().debugFunc(nCXEdNamedCurve.class, "getCurveFromPrivateKeyType", type);

    nCXEdNamedCurve ret = null;

    final nCXEdNamedCurve nc = privateKeyTypeMap.get(type);

    if(nc != null) {
      ret = new nCXEdNamedCurve(nc);
    }

    Utils.getDebug().debugFuncEnd(df, nCXEdNamedCurve.class, ret);
    return ret;
  }

  /**
   * Example: (EdDSA, 256) returns an Ed25519 copy, and (EdDSA, 448) returns null. A family with no
   * registered default makes familymap null, and the lookup throws NullPointerException.
   */
  public static nCXEdNamedCurve getDefault(CurveFamily family, int keySize) {
    final int df = Utils.getDebug().debugFunc(nCXEdNamedCurve.class, "getDefaultXDH", family, Integer.valueOf(keySize));

    final Map<Integer, nCXEdNamedCurve> familymap = defaultCurveMap.get(family);


    nCXEdNamedCurve cv;
    final nCXEdNamedCurve ret = (cv = familymap.get(Integer.valueOf(keySize))) != null ?
        new nCXEdNamedCurve(cv) :
        null;

    Utils.getDebug().debugFuncEnd(df, nCXEdNamedCurve.class, ret);
    return ret;
  }

  /**
   * Builds the instance once and stores that same object under every key. Each index throws
   * InvalidParameterException when put reports the key was already present.
   */
  protected static void add(CurveFamily family, String name, String[] aliases, String oid, byte[] oidBytes, int size, int publicKeyType, int privateKeyType, boolean defaultSize) {
    final int df = Utils.getDebug().debugFunc(nCXEdNamedCurve.class, "add", oid);

    final nCXEdNamedCurve parameterSpec = new nCXEdNamedCurve(name, publicKeyType, privateKeyType, oid, oidBytes, size);

    String caseInsensitiveName = name.trim().toLowerCase();
    if(nameMap.put(caseInsensitiveName, parameterSpec) != null) {
      final InvalidParameterException e = new InvalidParameterException("nCXEdNamedCurve already contains a curve with name: " + name);
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }

    if(oidMap.put(oid, parameterSpec) != null) {
      final InvalidParameterException e = new InvalidParameterException("nCXEdNamedCurve already contains a curve with oid: " + oid);
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }

    // Lets callers pass null for no aliases; the loop and getCurveString both need an array.
    if(aliases == null) {
      aliases = new String[0];
    }

    // Aliases are normalised like the name, so an alias equal to a registered name or alias,
    // ignoring case and surrounding spaces, throws.
    for(final String alias: aliases) {
      String caseInsensitiveAlias = alias.trim().toLowerCase();
      if(nameMap.put(caseInsensitiveAlias.trim(), parameterSpec) != null) {
        final InvalidParameterException e = new InvalidParameterException("nCXEdNamedCurve already contains a curve with name: " + alias);
        Utils.getDebug().debugFuncException(df, e);
        throw e;
      }
    }

    if(publicKeyTypeMap.put(Integer.valueOf(publicKeyType), parameterSpec) != null) {
      final InvalidParameterException e = new InvalidParameterException("nCXEdNamedCurve already contains a curve public key type: " + publicKeyType);
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }

    if(privateKeyTypeMap.put(Integer.valueOf(privateKeyType), parameterSpec) != null) {
      final InvalidParameterException e = new InvalidParameterException("nCXEdNamedCurve already contains a curve private key type: " + privateKeyType);
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }

    if ((family != CurveFamily.EdDSA) && (family != CurveFamily.XDH)) {
      final InvalidParameterException e = new InvalidParameterException("nCXEdNamedCurve unrecognised curve family: " + family);
      Utils.getDebug().debugFuncException(df, e);
      throw e;
    }

    // Replaces any earlier string for the family rather than appending to it.
    supportedCurvesMap.put(family, nCXEdNamedCurve.getCurveString(name, aliases, oid));
    if (defaultSize) {
      // A fresh single-entry map replaces the family's whole default map. The most recent default
      // curve for a family therefore replaces an earlier one of any size.
      Map<Integer, nCXEdNamedCurve> defaultMap = new HashMap<Integer, nCXEdNamedCurve>();
      defaultMap.put(size, parameterSpec);
      defaultCurveMap.put(family, defaultMap);
    }

    Utils.getDebug().debugFuncEnd(df, nCXEdNamedCurve.class);
    return;
  }

  private static String getCurveString (String name, String[] aliases, String oid) {
    String curve = "";
    String aliasStr = "";
    for (String alias: aliases) {
      aliasStr += alias + ",";
    }

    curve = "[" + name + "," + aliasStr + oid + "]";

    return curve;
  }

  /**
   * For a family with no registered curve, the map returns null and the toString call throws
   * NullPointerException.
   */
  public static String getSupportedCurves(CurveFamily family) {
    return supportedCurvesMap.get(family).toString();
  }

  /**
   * The parent's comparison runs first. The exact class check means an instance of a subclass is
   * never equal to one of this class. The encoded OID bytes are not compared.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!super.equals(obj)) {
      return false;
    }
    if (this.getClass() != obj.getClass()) {
      return false;
    }
    nCXEdNamedCurve other = (nCXEdNamedCurve) obj;
    if (this.keySize != other.keySize) {
      return false;
    }
    if (this.oid == null) {
      if (other.oid != null) {
        return false;
      }
    }
    else if (!this.oid.equals(other.oid)) {
      return false;
    }
    if (this.privateKeyType != other.privateKeyType) {
      return false;
    }
    if (this.publicKeyType != other.publicKeyType) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same fields equals compares, so equal objects give equal hashes as long as the
   * parent's equals and hashCode agree.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + this.keySize;
    result = prime * result + ((this.oid == null) ? 0 : this.oid.hashCode());
    result = prime * result + this.privateKeyType;
    result = prime * result + this.publicKeyType;
    return result;
  }

}
