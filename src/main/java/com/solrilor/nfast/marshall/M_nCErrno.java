/*
 * Wraps an error-code number as a marshallable value and maps between each code and its symbolic
 * name. The constructor that takes a long and the UnmarshallContext constructor both pass the
 * number through check before storing it. The no-argument constructor leaves value at 0, and
 * marshall writes value as one word with no check. printout relies on toString to turn the stored
 * number into its name, and toInt does the reverse lookup from a name back to a number.
 */
package com.solrilor.nfast.marshall;

public class M_nCErrno implements Marshallable {
  /**
   * Codes are numbered densely from 1, each one above the last, so the named codes fill 1 to 81
   * with no gaps. toString and toInt must both be edited whenever a code is added or renumbered.
   */
  public static final int UNKNOWN = 1;
  public static final int EPERM = 2;
  public static final int ENOENT = 3;
  public static final int ESRCH = 4;
  public static final int EINTR = 5;
  public static final int EIO = 6;
  public static final int ENXIO = 7;
  public static final int E2BIG = 8;
  public static final int ENOEXEC = 9;
  public static final int EBADF = 10;
  public static final int ECHILD = 11;
  public static final int EAGAIN = 12;
  public static final int ENOMEM = 13;
  public static final int EACCES = 14;
  public static final int EFAULT = 15;
  public static final int ENOTBLK = 16;
  public static final int EBUSY = 17;
  public static final int EEXIST = 18;
  public static final int EXDEV = 19;
  public static final int ENODEV = 20;
  public static final int ENOTDIR = 21;
  public static final int EISDIR = 22;
  public static final int EINVAL = 23;
  public static final int ENFILE = 24;
  public static final int EMFILE = 25;
  public static final int ENOTTY = 26;
  public static final int ETXTBSY = 27;
  public static final int EFBIG = 28;
  public static final int ENOSPC = 29;
  public static final int ESPIPE = 30;
  public static final int EROFS = 31;
  public static final int EMLINK = 32;
  public static final int EPIPE = 33;
  public static final int EDOM = 34;
  public static final int ERANGE = 35;
  public static final int EDEADLK = 36;
  public static final int ENAMETOOLONG = 37;
  public static final int ENOLCK = 38;
  public static final int ENOSYS = 39;
  public static final int ENOTEMPTY = 40;
  public static final int ELOOP = 41;
  /**
   * EWOULDBLOCK and EAGAIN have distinct numbers here (42 and 12), as do EDEADLOCK and EDEADLK (45
   * and 36), so each name round-trips through toString and toInt to its own code.
   */
  public static final int EWOULDBLOCK = 42;
  public static final int ENOMSG = 43;
  public static final int EIDRM = 44;
  public static final int EDEADLOCK = 45;
  public static final int EREMOTE = 46;
  public static final int EOVERFLOW = 47;
  public static final int EBADFD = 48;
  public static final int EILSEQ = 49;
  public static final int EUSERS = 50;
  public static final int ENOTSOCK = 51;
  public static final int EDESTADDRREQ = 52;
  public static final int EMSGSIZE = 53;
  public static final int EPROTOTYPE = 54;
  public static final int ENOPROTOOPT = 55;
  public static final int EPROTONOSUPPORT = 56;
  public static final int ESOCKTNOSUPPORT = 57;
  public static final int EOPNOTSUPP = 58;
  public static final int EPFNOSUPPORT = 59;
  public static final int EAFNOSUPPORT = 60;
  public static final int EADDRINUSE = 61;
  public static final int EADDRNOTAVAIL = 62;
  public static final int ENETDOWN = 63;
  public static final int ENETUNREACH = 64;
  public static final int ENETRESET = 65;
  public static final int ECONNABORTED = 66;
  public static final int ECONNRESET = 67;
  public static final int ENOBUFS = 68;
  public static final int EISCONN = 69;
  public static final int ENOTCONN = 70;
  public static final int ESHUTDOWN = 71;
  public static final int ETOOMANYREFS = 72;
  public static final int ETIMEDOUT = 73;
  public static final int ECONNREFUSED = 74;
  public static final int EHOSTDOWN = 75;
  public static final int EHOSTUNREACH = 76;
  public static final int EALREADY = 77;
  public static final int EINPROGRESS = 78;
  public static final int ESTALE = 79;
  public static final int EREMOTEIO = 80;
  public static final int EDQUOT = 81;
  /**
   * LIMIT is one past the highest code and matches the bound 82 written into check. It is not
   * itself accepted as a value, and toString has no case for it, so it prints as "???".
   */
  public static final int LIMIT = 82;

  /**
   * Package-private and unchecked on direct assignment; only the constructors that take a number
   * apply the range check. It stays 0 when the object is built with the no-argument constructor.
   */
  int value;

  /**
   * Accepts 0 through 81 inclusive; 0 passes even though no constant names it. 82 (LIMIT) and any
   * negative number are rejected with MarshallTypeError. The test runs on the long before any
   * narrowing, so a value such as 2^32 + 5 is refused rather than truncated to 5.
   */
  private static void check(long e) throws MarshallTypeError {
    if (e < 0 || e >= 82) {
      throw new MarshallTypeError("M_nCErrno must be >= 0 and < 82");
    }
  }

  public M_nCErrno(long e) throws MarshallTypeError {
    check(e);
    // The narrowing cast loses nothing here because check has already bounded e to 0..81.
    this.value = (int) e;
  }

  public M_nCErrno() { }

  public M_nCErrno(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    // The word is read as a long and range-checked before narrowing, so a decoded out-of-range
    // code fails at unmarshall time instead of being stored.
    long e = uctx.pullWord();
    check(e);
    this.value = (int) e;
  }

  public void marshall(MarshallContext mctx)
      throws MarshallTypeError {
        // value is written as it stands; with the no-argument constructor this writes 0, which
        // check accepts when it is read back.
        mctx.stuffWord(value);
      }

  public void printout(PrintoutContext pctx) {
    // Prints the symbolic name, not the number; a value of 0 prints "???" because no case matches
    // it.
    pctx.println(toString(value));
  }

  /**
   * Maps a code to its constant name with a switch on the int-cast value. Any unmatched input
   * returns "???", including 0, LIMIT (82) and negatives. The argument is narrowed to int first,
   * so only its low 32 bits are matched: for example 2^32 + 2 casts to 2 and returns "EPERM".
   */
  public static String toString(long val) {
    switch((int)val) {
        case UNKNOWN: return "UNKNOWN";
        case EPERM: return "EPERM";
        case ENOENT: return "ENOENT";
        case ESRCH: return "ESRCH";
        case EINTR: return "EINTR";
        case EIO: return "EIO";
        case ENXIO: return "ENXIO";
        case E2BIG: return "E2BIG";
        case ENOEXEC: return "ENOEXEC";
        case EBADF: return "EBADF";
        case ECHILD: return "ECHILD";
        case EAGAIN: return "EAGAIN";
        case ENOMEM: return "ENOMEM";
        case EACCES: return "EACCES";
        case EFAULT: return "EFAULT";
        case ENOTBLK: return "ENOTBLK";
        case EBUSY: return "EBUSY";
        case EEXIST: return "EEXIST";
        case EXDEV: return "EXDEV";
        case ENODEV: return "ENODEV";
        case ENOTDIR: return "ENOTDIR";
        case EISDIR: return "EISDIR";
        case EINVAL: return "EINVAL";
        case ENFILE: return "ENFILE";
        case EMFILE: return "EMFILE";
        case ENOTTY: return "ENOTTY";
        case ETXTBSY: return "ETXTBSY";
        case EFBIG: return "EFBIG";
        case ENOSPC: return "ENOSPC";
        case ESPIPE: return "ESPIPE";
        case EROFS: return "EROFS";
        case EMLINK: return "EMLINK";
        case EPIPE: return "EPIPE";
        case EDOM: return "EDOM";
        case ERANGE: return "ERANGE";
        case EDEADLK: return "EDEADLK";
        case ENAMETOOLONG: return "ENAMETOOLONG";
        case ENOLCK: return "ENOLCK";
        case ENOSYS: return "ENOSYS";
        case ENOTEMPTY: return "ENOTEMPTY";
        case ELOOP: return "ELOOP";
        case EWOULDBLOCK: return "EWOULDBLOCK";
        case ENOMSG: return "ENOMSG";
        case EIDRM: return "EIDRM";
        case EDEADLOCK: return "EDEADLOCK";
        case EREMOTE: return "EREMOTE";
        case EOVERFLOW: return "EOVERFLOW";
        case EBADFD: return "EBADFD";
        case EILSEQ: return "EILSEQ";
        case EUSERS: return "EUSERS";
        case ENOTSOCK: return "ENOTSOCK";
        case EDESTADDRREQ: return "EDESTADDRREQ";
        case EMSGSIZE: return "EMSGSIZE";
        case EPROTOTYPE: return "EPROTOTYPE";
        case ENOPROTOOPT: return "ENOPROTOOPT";
        case EPROTONOSUPPORT: return "EPROTONOSUPPORT";
        case ESOCKTNOSUPPORT: return "ESOCKTNOSUPPORT";
        case EOPNOTSUPP: return "EOPNOTSUPP";
        case EPFNOSUPPORT: return "EPFNOSUPPORT";
        case EAFNOSUPPORT: return "EAFNOSUPPORT";
        case EADDRINUSE: return "EADDRINUSE";
        case EADDRNOTAVAIL: return "EADDRNOTAVAIL";
        case ENETDOWN: return "ENETDOWN";
        case ENETUNREACH: return "ENETUNREACH";
        case ENETRESET: return "ENETRESET";
        case ECONNABORTED: return "ECONNABORTED";
        case ECONNRESET: return "ECONNRESET";
        case ENOBUFS: return "ENOBUFS";
        case EISCONN: return "EISCONN";
        case ENOTCONN: return "ENOTCONN";
        case ESHUTDOWN: return "ESHUTDOWN";
        case ETOOMANYREFS: return "ETOOMANYREFS";
        case ETIMEDOUT: return "ETIMEDOUT";
        case ECONNREFUSED: return "ECONNREFUSED";
        case EHOSTDOWN: return "EHOSTDOWN";
        case EHOSTUNREACH: return "EHOSTUNREACH";
        case EALREADY: return "EALREADY";
        case EINPROGRESS: return "EINPROGRESS";
        case ESTALE: return "ESTALE";
        case EREMOTEIO: return "EREMOTEIO";
        case EDQUOT: return "EDQUOT";
        // toInt does not recognise "???" and returns -1 for it, so names and codes round-trip only
        // for 1 to 81.
        default: return "???";
    }
  }

  /**
   * The reverse of toString: compares str against each name in turn with compareTo, which is exact
   * and case-sensitive, so "eperm" or " EPERM" return -1. A null str throws NullPointerException
   * on the first comparison. Every name appears once, so the first match is the only match; for
   * example toInt("EIO") returns 6.
   */
  public static int toInt(String str) {
    if (str.compareTo("UNKNOWN") == 0) return UNKNOWN;
    if (str.compareTo("EPERM") == 0) return EPERM;
    if (str.compareTo("ENOENT") == 0) return ENOENT;
    if (str.compareTo("ESRCH") == 0) return ESRCH;
    if (str.compareTo("EINTR") == 0) return EINTR;
    if (str.compareTo("EIO") == 0) return EIO;
    if (str.compareTo("ENXIO") == 0) return ENXIO;
    if (str.compareTo("E2BIG") == 0) return E2BIG;
    if (str.compareTo("ENOEXEC") == 0) return ENOEXEC;
    if (str.compareTo("EBADF") == 0) return EBADF;
    if (str.compareTo("ECHILD") == 0) return ECHILD;
    if (str.compareTo("EAGAIN") == 0) return EAGAIN;
    if (str.compareTo("ENOMEM") == 0) return ENOMEM;
    if (str.compareTo("EACCES") == 0) return EACCES;
    if (str.compareTo("EFAULT") == 0) return EFAULT;
    if (str.compareTo("ENOTBLK") == 0) return ENOTBLK;
    if (str.compareTo("EBUSY") == 0) return EBUSY;
    if (str.compareTo("EEXIST") == 0) return EEXIST;
    if (str.compareTo("EXDEV") == 0) return EXDEV;
    if (str.compareTo("ENODEV") == 0) return ENODEV;
    if (str.compareTo("ENOTDIR") == 0) return ENOTDIR;
    if (str.compareTo("EISDIR") == 0) return EISDIR;
    if (str.compareTo("EINVAL") == 0) return EINVAL;
    if (str.compareTo("ENFILE") == 0) return ENFILE;
    if (str.compareTo("EMFILE") == 0) return EMFILE;
    if (str.compareTo("ENOTTY") == 0) return ENOTTY;
    if (str.compareTo("ETXTBSY") == 0) return ETXTBSY;
    if (str.compareTo("EFBIG") == 0) return EFBIG;
    if (str.compareTo("ENOSPC") == 0) return ENOSPC;
    if (str.compareTo("ESPIPE") == 0) return ESPIPE;
    if (str.compareTo("EROFS") == 0) return EROFS;
    if (str.compareTo("EMLINK") == 0) return EMLINK;
    if (str.compareTo("EPIPE") == 0) return EPIPE;
    if (str.compareTo("EDOM") == 0) return EDOM;
    if (str.compareTo("ERANGE") == 0) return ERANGE;
    if (str.compareTo("EDEADLK") == 0) return EDEADLK;
    if (str.compareTo("ENAMETOOLONG") == 0) return ENAMETOOLONG;
    if (str.compareTo("ENOLCK") == 0) return ENOLCK;
    if (str.compareTo("ENOSYS") == 0) return ENOSYS;
    if (str.compareTo("ENOTEMPTY") == 0) return ENOTEMPTY;
    if (str.compareTo("ELOOP") == 0) return ELOOP;
    if (str.compareTo("EWOULDBLOCK") == 0) return EWOULDBLOCK;
    if (str.compareTo("ENOMSG") == 0) return ENOMSG;
    if (str.compareTo("EIDRM") == 0) return EIDRM;
    if (str.compareTo("EDEADLOCK") == 0) return EDEADLOCK;
    if (str.compareTo("EREMOTE") == 0) return EREMOTE;
    if (str.compareTo("EOVERFLOW") == 0) return EOVERFLOW;
    if (str.compareTo("EBADFD") == 0) return EBADFD;
    if (str.compareTo("EILSEQ") == 0) return EILSEQ;
    if (str.compareTo("EUSERS") == 0) return EUSERS;
    if (str.compareTo("ENOTSOCK") == 0) return ENOTSOCK;
    if (str.compareTo("EDESTADDRREQ") == 0) return EDESTADDRREQ;
    if (str.compareTo("EMSGSIZE") == 0) return EMSGSIZE;
    if (str.compareTo("EPROTOTYPE") == 0) return EPROTOTYPE;
    if (str.compareTo("ENOPROTOOPT") == 0) return ENOPROTOOPT;
    if (str.compareTo("EPROTONOSUPPORT") == 0) return EPROTONOSUPPORT;
    if (str.compareTo("ESOCKTNOSUPPORT") == 0) return ESOCKTNOSUPPORT;
    if (str.compareTo("EOPNOTSUPP") == 0) return EOPNOTSUPP;
    if (str.compareTo("EPFNOSUPPORT") == 0) return EPFNOSUPPORT;
    if (str.compareTo("EAFNOSUPPORT") == 0) return EAFNOSUPPORT;
    if (str.compareTo("EADDRINUSE") == 0) return EADDRINUSE;
    if (str.compareTo("EADDRNOTAVAIL") == 0) return EADDRNOTAVAIL;
    if (str.compareTo("ENETDOWN") == 0) return ENETDOWN;
    if (str.compareTo("ENETUNREACH") == 0) return ENETUNREACH;
    if (str.compareTo("ENETRESET") == 0) return ENETRESET;
    if (str.compareTo("ECONNABORTED") == 0) return ECONNABORTED;
    if (str.compareTo("ECONNRESET") == 0) return ECONNRESET;
    if (str.compareTo("ENOBUFS") == 0) return ENOBUFS;
    if (str.compareTo("EISCONN") == 0) return EISCONN;
    if (str.compareTo("ENOTCONN") == 0) return ENOTCONN;
    if (str.compareTo("ESHUTDOWN") == 0) return ESHUTDOWN;
    if (str.compareTo("ETOOMANYREFS") == 0) return ETOOMANYREFS;
    if (str.compareTo("ETIMEDOUT") == 0) return ETIMEDOUT;
    if (str.compareTo("ECONNREFUSED") == 0) return ECONNREFUSED;
    if (str.compareTo("EHOSTDOWN") == 0) return EHOSTDOWN;
    if (str.compareTo("EHOSTUNREACH") == 0) return EHOSTUNREACH;
    if (str.compareTo("EALREADY") == 0) return EALREADY;
    if (str.compareTo("EINPROGRESS") == 0) return EINPROGRESS;
    if (str.compareTo("ESTALE") == 0) return ESTALE;
    if (str.compareTo("EREMOTEIO") == 0) return EREMOTEIO;
    if (str.compareTo("EDQUOT") == 0) return EDQUOT;
    // -1 means an unknown name. It lies outside the range check accepts, so passing it straight to
    // the long constructor raises MarshallTypeError.
    return -1;
  }

  /**
   * Equality, hashing and cloning are delegated to the shared static helpers on MarshallContext
   * rather than comparing value directly.
   */
  public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }

  public Object clone() { return MarshallContext.clone(this); }

  /**
   * This type has no null encoding: a caller asking to marshall a null M_nCErrno gets
   * NullPointerException.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}
