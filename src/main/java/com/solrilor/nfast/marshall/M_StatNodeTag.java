/*
 * Wraps one enumerated tag as a single marshalled word, with named constants for the known tags
 * and a range check applied whenever a tag is built from a number or read from an
 * UnmarshallContext. The tag lives in a package-private int: marshall writes it back as one word,
 * and printout shows its name. The static toString and toInt map between tag numbers and names for
 * display and parsing. Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_StatNodeTag implements Marshallable {
  // 'static' values

  public static final int ServerGlobals = 1;
  public static final int Connections = 2;
  public static final int PerModule = 3;
  public static final int ModuleJobStats = 4;
  public static final int ModuleSCSIStats = 5;
  public static final int ModulePCIStats = 6;
  public static final int ModuleObjStats = 7;
  public static final int ModuleEnvStats = 8;
  public static final int IoBoardStats = 9;
  public static final int RemoteServers = 10;
  public static final int HostEnvStats = 11;
  public static final int ModuleSerialStats = 12;
  public static final int ModuleDriverStats = 13;
  public static final int PerDevice = 14;
  public static final int ModuleServerStats = 15;
  public static final int HostSysInfo = 16;
  public static final int SystemFans = 17;
  public static final int ModuleCacheStats = 18;
  public static final int ModuleSystemStats = 19;
  public static final int XCSecurityProcessorLog = 20;
  /**
   * ReservedMax is the largest tag that check accepts, one below LIMIT; the numbers from 21 to 999
   * have no named constant but still pass the check.
   */
  public static final int ReservedMax = 1000;

  /**
   * Exclusive upper bound, the same 1001 that check compares against.
   */
  public static final int LIMIT = 1001;

  // checking

  private static void check(long tag) throws MarshallTypeError 
  {
    // Accepts 0 through 1000 inclusive: 1000 passes, while 1001 or -1 throws. Any long that gets
    // past here therefore fits in an int without loss.
    if (tag < 0 || tag >= 1001) {
      throw new MarshallTypeError("M_StatNodeTag must be >= 0 and < 1001");
    }
  }

  // constructors

  public M_StatNodeTag(final long tag)
    throws MarshallTypeError
    {
      check(tag);
      // The narrowing cast cannot lose bits because check has already bounded the tag.
      value = (int) tag;
    }

  /**
   * Leaves value at 0, which check would accept but toString shows as "???" because no constant is
   * 0.
   */
  public M_StatNodeTag() {}

  public M_StatNodeTag(final UnmarshallContext uctx)
     throws UnmarshallNoDataLeft,MarshallTypeError
    {
      // Reads exactly one word and rejects it before storing, so a bad tag on the wire fails the
      // whole unmarshall with MarshallTypeError.
      long tag = uctx.pullWord();
      check(tag);
      value = (int) tag;
    } 

  // Marshall and printout

  public void marshall(final MarshallContext mctx)
    throws MarshallTypeError
    {
      // Writes value without re-running check; value is set only by the checked constructors or by
      // code in this package.
      mctx.stuffWord(value);
    }

  public void printout(final PrintoutContext pctx)
  {
    // Prints the name only, not the number, so an unnamed tag such as 0 or 500 appears as "???".
    pctx.println(toString(value));
  }

  // conversion to/from string
  
  public static String toString(final long val) {
    // The long is cast to int before matching; any number without a named constant, including 0
    // and 21 through 999, falls to the "???" default.
    switch ((int)val) {
      case ServerGlobals:  return "ServerGlobals";
      case Connections:  return "Connections";
      case PerModule:  return "PerModule";
      case ModuleJobStats:  return "ModuleJobStats";
      case ModuleSCSIStats:  return "ModuleSCSIStats";
      case ModulePCIStats:  return "ModulePCIStats";
      case ModuleObjStats:  return "ModuleObjStats";
      case ModuleEnvStats:  return "ModuleEnvStats";
      case IoBoardStats:  return "IoBoardStats";
      case RemoteServers:  return "RemoteServers";
      case HostEnvStats:  return "HostEnvStats";
      case ModuleSerialStats:  return "ModuleSerialStats";
      case ModuleDriverStats:  return "ModuleDriverStats";
      case PerDevice:  return "PerDevice";
      case ModuleServerStats:  return "ModuleServerStats";
      case HostSysInfo:  return "HostSysInfo";
      case SystemFans:  return "SystemFans";
      case ModuleCacheStats:  return "ModuleCacheStats";
      case ModuleSystemStats:  return "ModuleSystemStats";
      case XCSecurityProcessorLog:  return "XCSecurityProcessorLog";
      case ReservedMax:  return "ReservedMax";
      default: return "???";
    }
  };

  /**
   * Matches names exactly and case-sensitively through compareTo. An unknown name returns -1,
   * which check would reject if passed to the constructor, and a null str throws
   * NullPointerException.
   */
  public static int toInt(final String str) {
    if (str.compareTo("ServerGlobals") == 0) return ServerGlobals;
    if (str.compareTo("Connections") == 0) return Connections;
    if (str.compareTo("PerModule") == 0) return PerModule;
    if (str.compareTo("ModuleJobStats") == 0) return ModuleJobStats;
    if (str.compareTo("ModuleSCSIStats") == 0) return ModuleSCSIStats;
    if (str.compareTo("ModulePCIStats") == 0) return ModulePCIStats;
    if (str.compareTo("ModuleObjStats") == 0) return ModuleObjStats;
    if (str.compareTo("ModuleEnvStats") == 0) return ModuleEnvStats;
    if (str.compareTo("IoBoardStats") == 0) return IoBoardStats;
    if (str.compareTo("RemoteServers") == 0) return RemoteServers;
    if (str.compareTo("HostEnvStats") == 0) return HostEnvStats;
    if (str.compareTo("ModuleSerialStats") == 0) return ModuleSerialStats;
    if (str.compareTo("ModuleDriverStats") == 0) return ModuleDriverStats;
    if (str.compareTo("PerDevice") == 0) return PerDevice;
    if (str.compareTo("ModuleServerStats") == 0) return ModuleServerStats;
    if (str.compareTo("HostSysInfo") == 0) return HostSysInfo;
    if (str.compareTo("SystemFans") == 0) return SystemFans;
    if (str.compareTo("ModuleCacheStats") == 0) return ModuleCacheStats;
    if (str.compareTo("ModuleSystemStats") == 0) return ModuleSystemStats;
    if (str.compareTo("XCSecurityProcessorLog") == 0) return XCSecurityProcessorLog;
    if (str.compareTo("ReservedMax") == 0) return ReservedMax;
    return -1;
  }

  // internal data

  int value;

  /**
   * Equality, hashing and cloning are delegated to MarshallContext rather than comparing value
   * here.
   */
  public boolean equals(final Object obj) {
                                    return MarshallContext.equals(this,obj);
                                    }

    public int hashCode() {
                                    return MarshallContext.hashCode(this);
                                    }

    public Object clone() {
                                    return MarshallContext.clone(this);
                                    }
                                    
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
                                    // A null tag cannot be marshalled or printed: both null hooks
                                    // throw NullPointerException outright.
                                    throw new NullPointerException();
                                    }

    public static void printoutNull(PrintoutContext p) {
                                    throw new NullPointerException();
                                    }
}
