/*
 * Holds a parameter record made of a flags word and a set of numeric settings, and converts it to
 * and from the word stream of the marshalling layer. The flags word f comes first, then eleven
 * M_Word values, kmtype, nsotimeout, suite, worldversion, maxauth and maxtime. The unmarshalling
 * constructor reads them and marshall writes them in that same order, and both apply the same flag
 * and range checks. printout renders the same fields as labelled, indented text, and equality,
 * hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_InitWorldParams
  implements Marshallable
{
  /**
   * Only bits 0 to 22 (the 23 f_ constants, 1 through 4194304) get past the checks in the
   * unmarshalling constructor and marshall; printout names each set bit.
   */
  public long f;
  /**
   * Each f_ constant is one bit of f; printout tests the same bits through literal numbers rather
   * than these names, so the two must be kept in step.
   */
  public static final int f_StrictFIPS140 = 1;
  public static final int f_Recovery = 2;
  public static final int f_TokParams = 4;
  public static final int f_PINRecovery = 8;
  public static final int f_RTC = 16;
  public static final int f_NVRAM = 32;
  public static final int f_SEEDebug = 64;
  public static final int f_SEEDebugForAll = 128;
  public static final int f_Defaults = 256;
  public static final int f_FTO = 512;
  public static final int f_SetKMType = 1024;
  public static final int f_NSOTimeOut = 2048;
  public static final int f_PpMin = 4096;
  public static final int f_CipherSuite = 8192;
  public static final int f_InvertUseStrongPrimes = 16384;
  public static final int f_DisablePKCS1Padding = 32768;
  public static final int f_PpStrengthCheck = 65536;
  public static final int f_FIPSLevel3Enforcedv2 = 131072;
  public static final int f_UseFIPSApprovedInternalMechanisms = 262144;
  public static final int f_AuditLogging = 524288;
  public static final int f_CommonCriteriaCMTSRestrictions = 1048576;
  public static final int f_MaxAuth = 2097152;
  public static final int f_MaxTime = 4194304;
  /**
   * Each M_Word field is encoded by M_Word itself; a null one is written through
   * M_Word.marshallNull and printed through M_Word.printoutNull instead of being dereferenced.
   */
  public M_Word t;
  public M_Word n;
  public M_Word t_m;
  public M_Word t_r;
  public M_Word t_p;
  public M_Word t_nv;
  public M_Word t_rtc;
  public M_Word t_dsee;
  public M_Word dmask;
  public M_Word t_fto;
  public M_Word ppmin;
  /**
   * kmtype, suite and worldversion are plain longs bounded to [0,75), [0,4) and [0,3); printout
   * shows them by name through M_KeyType, NFKM_CipherSuite and NFKM_SWorldVersion.
   */
  public long kmtype;
  public M_Word nsotimeout;
  public long suite;
  public long worldversion;
  public M_Word maxauth;
  public M_Word maxtime;
  
  /**
   * Leaves every M_Word field null and every long at 0; a value of 0 passes all four checks in
   * marshall.
   */
  public NFKM_InitWorldParams() {}
  
  /**
   * Must pull fields in exactly the order marshall stuffs them, since the stream carries no field
   * labels and any reordering would shift every later value.
   */
  public NFKM_InitWorldParams(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    f = uctx.pullWord();
    // The int literal 0xFF800000 is sign-extended to a long, so the mask covers bit 23 and every
    // bit above it; for example f = 4194305 (MaxTime plus StrictFIPS140) passes, while f = 8388608
    // is rejected.
    if ((f < 0L) || (((f & 0xFF800000) != 0L))) throw new MarshallTypeError("Field f of NFKM_InitWorldParams contains unrecognized flags");
    t = new M_Word(uctx);
    n = new M_Word(uctx);
    t_m = new M_Word(uctx);
    t_r = new M_Word(uctx);
    t_p = new M_Word(uctx);
    t_nv = new M_Word(uctx);
    t_rtc = new M_Word(uctx);
    t_dsee = new M_Word(uctx);
    dmask = new M_Word(uctx);
    t_fto = new M_Word(uctx);
    ppmin = new M_Word(uctx);
    kmtype = uctx.pullWord();
    // The check runs right after the pull, so a bad kmtype throws before nsotimeout and the later
    // fields are read.
    if ((kmtype < 0L) || (kmtype >= 75L)) throw new MarshallTypeError("Field kmtype of NFKM_InitWorldParams must be >= 0 and < 75");
    nsotimeout = new M_Word(uctx);
    suite = uctx.pullWord();
    if ((suite < 0L) || (suite >= 4L)) throw new MarshallTypeError("Field suite of NFKM_InitWorldParams must be >= 0 and < 4");
    worldversion = uctx.pullWord();
    if ((worldversion < 0L) || (worldversion >= 3L)) throw new MarshallTypeError("Field worldversion of NFKM_InitWorldParams must be >= 0 and < 3");
    maxauth = new M_Word(uctx);
    maxtime = new M_Word(uctx);
  }
  
  /**
   * Wraps each word argument in a new M_Word but checks nothing here, so a bad f, kmtype, suite or
   * worldversion is only rejected later when marshall runs.
   */
  public NFKM_InitWorldParams(long f, long t, long n, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee, long dmask, long t_fto, long ppmin, long kmtype, long nsotimeout, long suite, long worldversion, long maxauth, long maxtime)
  {
    this();
    this.f = f;
    this.t = new M_Word(t);
    this.n = new M_Word(n);
    this.t_m = new M_Word(t_m);
    this.t_r = new M_Word(t_r);
    this.t_p = new M_Word(t_p);
    this.t_nv = new M_Word(t_nv);
    this.t_rtc = new M_Word(t_rtc);
    this.t_dsee = new M_Word(t_dsee);
    this.dmask = new M_Word(dmask);
    this.t_fto = new M_Word(t_fto);
    this.ppmin = new M_Word(ppmin);
    this.kmtype = kmtype;
    this.nsotimeout = new M_Word(nsotimeout);
    this.suite = suite;
    this.worldversion = worldversion;
    this.maxauth = new M_Word(maxauth);
    this.maxtime = new M_Word(maxtime);
  }
  
  /**
   * Each check runs just before its own field is stuffed, so a bad kmtype throws after f and the
   * eleven M_Word fields before it have already been written to mctx.
   */
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    if ((f < 0L) || (((f & 0xFF800000) != 0L))) throw new MarshallTypeError("Field f of NFKM_InitWorldParams contains unrecognized flags");
    mctx.stuffWord(f);
    if (t == null) { M_Word.marshallNull(mctx); } else t.marshall(mctx);
    if (n == null) { M_Word.marshallNull(mctx); } else n.marshall(mctx);
    if (t_m == null) { M_Word.marshallNull(mctx); } else t_m.marshall(mctx);
    if (t_r == null) { M_Word.marshallNull(mctx); } else t_r.marshall(mctx);
    if (t_p == null) { M_Word.marshallNull(mctx); } else t_p.marshall(mctx);
    if (t_nv == null) { M_Word.marshallNull(mctx); } else t_nv.marshall(mctx);
    if (t_rtc == null) { M_Word.marshallNull(mctx); } else t_rtc.marshall(mctx);
    if (t_dsee == null) { M_Word.marshallNull(mctx); } else t_dsee.marshall(mctx);
    if (dmask == null) { M_Word.marshallNull(mctx); } else dmask.marshall(mctx);
    if (t_fto == null) { M_Word.marshallNull(mctx); } else t_fto.marshall(mctx);
    if (ppmin == null) { M_Word.marshallNull(mctx); } else ppmin.marshall(mctx);
    if ((kmtype < 0L) || (kmtype >= 75L)) throw new MarshallTypeError("Field kmtype of NFKM_InitWorldParams must be >= 0 and < 75");
    mctx.stuffWord(kmtype);
    if (nsotimeout == null) { M_Word.marshallNull(mctx); } else nsotimeout.marshall(mctx);
    if ((suite < 0L) || (suite >= 4L)) throw new MarshallTypeError("Field suite of NFKM_InitWorldParams must be >= 0 and < 4");
    mctx.stuffWord(suite);
    if ((worldversion < 0L) || (worldversion >= 3L)) throw new MarshallTypeError("Field worldversion of NFKM_InitWorldParams must be >= 0 and < 3");
    mctx.stuffWord(worldversion);
    if (maxauth == null) { M_Word.marshallNull(mctx); } else maxauth.marshall(mctx);
    if (maxtime == null) { M_Word.marshallNull(mctx); } else maxtime.marshall(mctx);
  }
  
  /**
   * Prints f as the names of its set bits followed by its number, so f = 3 gives ".f=
   * StrictFIPS140 Recovery 3". Each M_Word field is printed inside a pushIndent/popIndent pair
   * labelled with its name, and each ranged long goes on one line as its name and then its number.
   */
  public void printout(PrintoutContext pctx)
  {
    pctx.print(".f= ");
    if ((f & 1L) != 0L) pctx.print("StrictFIPS140 ");
    if ((f & 2L) != 0L) pctx.print("Recovery ");
    if ((f & 4L) != 0L) pctx.print("TokParams ");
    if ((f & 8L) != 0L) pctx.print("PINRecovery ");
    if ((f & 16L) != 0L) pctx.print("RTC ");
    if ((f & 32L) != 0L) pctx.print("NVRAM ");
    if ((f & 64L) != 0L) pctx.print("SEEDebug ");
    if ((f & 128L) != 0L) pctx.print("SEEDebugForAll ");
    if ((f & 256L) != 0L) pctx.print("Defaults ");
    if ((f & 512L) != 0L) pctx.print("FTO ");
    if ((f & 1024L) != 0L) pctx.print("SetKMType ");
    if ((f & 2048L) != 0L) pctx.print("NSOTimeOut ");
    if ((f & 4096L) != 0L) pctx.print("PpMin ");
    if ((f & 8192L) != 0L) pctx.print("CipherSuite ");
    if ((f & 16384L) != 0L) pctx.print("InvertUseStrongPrimes ");
    if ((f & 32768L) != 0L) pctx.print("DisablePKCS1Padding ");
    if ((f & 65536L) != 0L) pctx.print("PpStrengthCheck ");
    if ((f & 131072L) != 0L) pctx.print("FIPSLevel3Enforcedv2 ");
    if ((f & 262144L) != 0L) pctx.print("UseFIPSApprovedInternalMechanisms ");
    if ((f & 524288L) != 0L) pctx.print("AuditLogging ");
    if ((f & 1048576L) != 0L) pctx.print("CommonCriteriaCMTSRestrictions ");
    if ((f & 2097152L) != 0L) pctx.print("MaxAuth ");
    if ((f & 4194304L) != 0L) pctx.print("MaxTime ");
    pctx.print(f);
    pctx.println("");
    // Every pushIndent is paired with a popIndent, including on the null branch.
    pctx.pushIndent(".t");
    if (t == null) { M_Word.printoutNull(pctx); } else t.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".n");
    if (n == null) { M_Word.printoutNull(pctx); } else n.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".t_m");
    if (t_m == null) { M_Word.printoutNull(pctx); } else t_m.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".t_r");
    if (t_r == null) { M_Word.printoutNull(pctx); } else t_r.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".t_p");
    if (t_p == null) { M_Word.printoutNull(pctx); } else t_p.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".t_nv");
    if (t_nv == null) { M_Word.printoutNull(pctx); } else t_nv.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".t_rtc");
    if (t_rtc == null) { M_Word.printoutNull(pctx); } else t_rtc.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".t_dsee");
    if (t_dsee == null) { M_Word.printoutNull(pctx); } else t_dsee.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".dmask");
    if (dmask == null) { M_Word.printoutNull(pctx); } else dmask.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".t_fto");
    if (t_fto == null) { M_Word.printoutNull(pctx); } else t_fto.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".ppmin");
    if (ppmin == null) { M_Word.printoutNull(pctx); } else ppmin.printout(pctx);
    pctx.popIndent();
    pctx.println(".kmtype= " + M_KeyType.toString(kmtype) + " " + kmtype);
    pctx.pushIndent(".nsotimeout");
    if (nsotimeout == null) { M_Word.printoutNull(pctx); } else nsotimeout.printout(pctx);
    pctx.popIndent();
    pctx.println(".suite= " + NFKM_CipherSuite.toString(suite) + " " + suite);
    pctx.println(".worldversion= " + NFKM_SWorldVersion.toString(worldversion) + " " + worldversion);
    pctx.pushIndent(".maxauth");
    if (maxauth == null) { M_Word.printoutNull(pctx); } else maxauth.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".maxtime");
    if (maxtime == null) { M_Word.printoutNull(pctx); } else maxtime.printout(pctx);
    pctx.popIndent();
  }
  
  /**
   * Equality, hashing and cloning pass this object to MarshallContext helpers; no per-field
   * comparison or copy is written here.
   */
  public boolean equals(Object obj) {
    return MarshallContext.equals(this, obj);
  }
  
  public int hashCode() { return MarshallContext.hashCode(this); }
  
  public Object clone() {
    return MarshallContext.clone(this);
  }
  /**
   * Always throws, so a null NFKM_InitWorldParams cannot be encoded through this method;
   * printoutNull below likewise always throws.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
  
  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}
