/*
 * Holds one record of security-world settings, converts it to and from the word-based wire format
 * of the marshalling library, and prints it for diagnostics. The integer v is the record's layout
 * version. Each constructor sets v to the level its arguments cover, the reading constructor
 * raises v as each optional group of fields is found, and marshall and printout stop at the group
 * boundary that v allows. Every encoded record begins with a byte-length word, so the reader can
 * stop early on short records and skip trailing data it does not know. The level 13 fields maxauth
 * and maxtime are set through setters that also lift v.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_ClientID;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_KeyType;
import com.solrilor.nfast.marshall.M_Time;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_WorldInfo implements Marshallable {

/**
 * Layout version, from 0 to 13. It decides how many optional field groups marshall writes and
 * printout shows. A value of 0 writes only the base fields up to existingobjects.
 */
public int v;

public NFKM_ChangeInfo change;
/**
 * Bit set checked against the mask 0xffff000f when read and written. Only the low four bits and
 * the top sixteen bits of a 32-bit word may be set, which matches the flags_ constants below.
 */
public long flags;
/**
 * Written as a count word, then one presence word per element followed by the element when
 * present. Null entries survive a round trip as null, and a null array is written as count 0.
 */
public NFKM_ModuleInfo [] modules;
public M_Hash hknso;
public M_Hash hkm;
public M_Hash hkmwk;
public M_Hash hkra;
public M_Hash hkre;
public M_ByteBlock blobpubkre;
public NFKM_WorldInternalDataPointer intern;
public M_ClientID existingclient;
public NFKM_ExistingObjectInfo [] existingobjects;
public M_Hash hkfips;
public M_Hash hkmc;
/**
 * acs_n and acs_k are wrapped from plain long values by the level 2 constructor, and both are
 * written as M_Word values.
 */
public M_Word acs_n;
public M_Word acs_k;
public M_Hash hkp;
public M_ByteBlock blobpubkp;
public M_Hash hknv;
public M_ByteBlock blobpubknv;
public M_Hash hkrtc;
public M_ByteBlock blobpubkrtc;
public M_Hash hkdsee;
public M_ByteBlock blobpubkdsee;
public M_Time createtime;
public M_Word t_m;
public M_Word t_r;
public M_Word t_p;
public M_Word t_nv;
public M_Word t_rtc;
public M_Word t_dsee;
public M_ByteBlock blobpubkmc;
public M_Hash hkfto;
public M_ByteBlock blobpubkfto;
public M_Word t_fto;
public M_ByteBlock blobpubkfips;
public NFKM_String esn;
public M_ByteBlock blobpubkml;
public M_ByteBlock modstatemsg;
public M_ByteBlock modstatesig;
/**
 * Must lie in 0 to 74 inclusive, and this range is checked on both read and write. printout names
 * it through M_KeyType.toString.
 */
public long kmtype;
public M_Hash hkmnull;
public M_Word nsotimeout;
public M_Word ppmin;
/**
 * Must lie in 0 to 3, and worldversion must lie in 0 to 2. Both are checked on read and write and
 * printed by name.
 */
public long suite;
public long worldversion;
/**
 * maxauth and maxtime are the only fields encoded with an optional-presence word of their own.
 * They exist only at level 13, so setting either one through its setter lifts v to 13.
 */
public M_Word maxauth;
public M_Word maxtime;

/**
 * Bit values for flags. 1, 2, 4 and 8 fill the low nibble, and 65536 up to bit 31 fill the upper
 * half-word, which is exactly the set the 0xffff000f mask admits. The last constant is the int
 * sign bit, written as -2147483648.
 */
public static final int flags_AuditLogging = 1;
public static final int flags_CommonCriteriaCMTSRestrictions = 2;
public static final int flags_FIPSLevel3Enforcedv2 = 4;
public static final int flags_UseFIPSApprovedInternalMechanisms = 8;
public static final int flags_Initialized = 65536;
public static final int flags_Usable = 131072;
public static final int flags_Recovery = 262144;
public static final int flags_ExistingClient = 524288;
public static final int flags_StrictFIPS140 = 1048576;
public static final int flags_Checked = 2097152;
public static final int flags_Dead = 4194304;
public static final int flags_PINRecovery = 8388608;
public static final int flags_RTC = 16777216;
public static final int flags_NVRAM = 33554432;
public static final int flags_SEEDebug = 67108864;
public static final int flags_SEEDebugForAll = 134217728;
public static final int flags_ForeignTokenOpen = 268435456;
public static final int flags_AlwaysUseStrongPrimes = 536870912;
public static final int flags_DisablePKCS1Padding = 1073741824;
public static final int flags_PpStrengthCheck = -2147483648;

/**
 * Leaves v at 0 and every field null or zero. Callers must fill the required hash fields and
 * existingclient before calling marshall, or it throws MarshallTypeError.
 */
public NFKM_WorldInfo()
{
}

/**
 * Base layout, level 0. The constructors below each call the previous one and then add one group,
 * so building at level N also sets every field of the lower levels. The explicit v = 0 matters
 * because each later constructor overwrites it afterwards.
 */
public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient)
{
v = 0;
change = argchange;
flags = argflags;
hknso = arghknso;
hkm = arghkm;
hkmwk = arghkmwk;
hkra = arghkra;
hkre = arghkre;
blobpubkre = argblobpubkre;
intern = argintern;
existingclient = argexistingclient;
}

/**
 * Adds the level 1 group. Because of the chain, this constructor first sets v to 0 and then raises
 * it to 1.
 */
public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient);
v = 1;
hkfips = arghkfips;
}

/**
 * The counts are taken as long and wrapped in new M_Word objects here, so callers pass plain
 * numbers.
 */
public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips);
v = 2;
hkmc = arghkmc;
this.acs_n = new M_Word(acs_n);
this.acs_k = new M_Word(acs_k);
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k);
v = 3;
hkp = arghkp;
blobpubkp = argblobpubkp;
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp);
v = 4;
hknv = arghknv;
blobpubknv = argblobpubknv;
hkrtc = arghkrtc;
blobpubkrtc = argblobpubkrtc;
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc);
v = 5;
hkdsee = arghkdsee;
blobpubkdsee = argblobpubkdsee;
}

/**
 * Adds the level 6 group: a creation time and six M_Word values built from longs. For example,
 * passing t_m = 30 stores new M_Word(30).
 */
public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee, M_Time createtime, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc, arghkdsee, argblobpubkdsee);
v = 6;
this.createtime = createtime;
this.t_m = new M_Word(t_m);
this.t_r = new M_Word(t_r);
this.t_p = new M_Word(t_p);
this.t_nv = new M_Word(t_nv);
this.t_rtc = new M_Word(t_rtc);
this.t_dsee = new M_Word(t_dsee);
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee, M_Time createtime, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee, M_ByteBlock blobpubkmc, M_Hash arghkfto, M_ByteBlock blobpubkfto, long t_fto)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc, arghkdsee, argblobpubkdsee, createtime, t_m, t_r, t_p, t_nv, t_rtc, t_dsee);
v = 7;
this.blobpubkmc = blobpubkmc;
hkfto = arghkfto;
this.blobpubkfto = blobpubkfto;
this.t_fto = new M_Word(t_fto);
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee, M_Time createtime, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee, M_ByteBlock blobpubkmc, M_Hash arghkfto, M_ByteBlock blobpubkfto, long t_fto, M_ByteBlock argblobpubkfips)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc, arghkdsee, argblobpubkdsee, createtime, t_m, t_r, t_p, t_nv, t_rtc, t_dsee, blobpubkmc, arghkfto, blobpubkfto, t_fto);
v = 8;
blobpubkfips = argblobpubkfips;
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee, M_Time createtime, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee, M_ByteBlock blobpubkmc, M_Hash arghkfto, M_ByteBlock blobpubkfto, long t_fto, M_ByteBlock blobpubkfips, NFKM_String esn, M_ByteBlock blobpubkml, M_ByteBlock modstatemsg, M_ByteBlock modstatesig)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc, arghkdsee, argblobpubkdsee, createtime, t_m, t_r, t_p, t_nv, t_rtc, t_dsee, blobpubkmc, arghkfto, blobpubkfto, t_fto, blobpubkfips);
v = 9;
this.esn = esn;
this.blobpubkml = blobpubkml;
this.modstatemsg = modstatemsg;
this.modstatesig = modstatesig;
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee, M_Time createtime, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee, M_ByteBlock blobpubkmc, M_Hash arghkfto, M_ByteBlock blobpubkfto, long t_fto, M_ByteBlock blobpubkfips, NFKM_String esn, M_ByteBlock blobpubkml, M_ByteBlock modstatemsg, M_ByteBlock modstatesig, long kmtype, M_Hash hkmnull)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc, arghkdsee, argblobpubkdsee, createtime, t_m, t_r, t_p, t_nv, t_rtc, t_dsee, blobpubkmc, arghkfto, blobpubkfto, t_fto, blobpubkfips, esn, blobpubkml, modstatemsg, modstatesig);
v = 10;
this.kmtype = kmtype;
this.hkmnull = hkmnull;
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee, M_Time createtime, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee, M_ByteBlock blobpubkmc, M_Hash arghkfto, M_ByteBlock blobpubkfto, long t_fto, M_ByteBlock blobpubkfips, NFKM_String esn, M_ByteBlock blobpubkml, M_ByteBlock modstatemsg, M_ByteBlock modstatesig, long kmtype, M_Hash hkmnull, long nsotimeout, long ppmin)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc, arghkdsee, argblobpubkdsee, createtime, t_m, t_r, t_p, t_nv, t_rtc, t_dsee, blobpubkmc, arghkfto, blobpubkfto, t_fto, blobpubkfips, esn, blobpubkml, modstatemsg, modstatesig, kmtype, hkmnull);
v = 11;
this.nsotimeout = new M_Word(nsotimeout);
this.ppmin = new M_Word(ppmin);
}

public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee, M_Time createtime, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee, M_ByteBlock blobpubkmc, M_Hash arghkfto, M_ByteBlock blobpubkfto, long t_fto, M_ByteBlock blobpubkfips, NFKM_String esn, M_ByteBlock blobpubkml, M_ByteBlock modstatemsg, M_ByteBlock modstatesig, long kmtype, M_Hash hkmnull, long nsotimeout, long ppmin, long suite)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc, arghkdsee, argblobpubkdsee, createtime, t_m, t_r, t_p, t_nv, t_rtc, t_dsee, blobpubkmc, arghkfto, blobpubkfto, t_fto, blobpubkfips, esn, blobpubkml, modstatemsg, modstatesig, kmtype, hkmnull, nsotimeout, ppmin);
v = 12;
this.suite = suite;
}

/**
 * The widest constructor, which produces v = 13. maxauth and maxtime are not parameters, so they
 * stay null unless the setters below are called.
 */
public NFKM_WorldInfo(NFKM_ChangeInfo argchange, long argflags, M_Hash arghknso, M_Hash arghkm, M_Hash arghkmwk, M_Hash arghkra, M_Hash arghkre, M_ByteBlock argblobpubkre, NFKM_WorldInternalDataPointer argintern, M_ClientID argexistingclient, M_Hash arghkfips, M_Hash arghkmc, long acs_n, long acs_k, M_Hash arghkp, M_ByteBlock argblobpubkp, M_Hash arghknv, M_ByteBlock argblobpubknv, M_Hash arghkrtc, M_ByteBlock argblobpubkrtc, M_Hash arghkdsee, M_ByteBlock argblobpubkdsee, M_Time createtime, long t_m, long t_r, long t_p, long t_nv, long t_rtc, long t_dsee, M_ByteBlock blobpubkmc, M_Hash arghkfto, M_ByteBlock blobpubkfto, long t_fto, M_ByteBlock blobpubkfips, NFKM_String esn, M_ByteBlock blobpubkml, M_ByteBlock modstatemsg, M_ByteBlock modstatesig, long kmtype, M_Hash hkmnull, long nsotimeout, long ppmin, long suite, long worldversion)
{
this(argchange, argflags, arghknso, arghkm, arghkmwk, arghkra, arghkre, argblobpubkre, argintern, argexistingclient, arghkfips, arghkmc, acs_n, acs_k, arghkp, argblobpubkp, arghknv, argblobpubknv, arghkrtc, argblobpubkrtc, arghkdsee, argblobpubkdsee, createtime, t_m, t_r, t_p, t_nv, t_rtc, t_dsee, blobpubkmc, arghkfto, blobpubkfto, t_fto, blobpubkfips, esn, blobpubkml, modstatemsg, modstatesig, kmtype, hkmnull, nsotimeout, ppmin, suite);
v = 13;
this.worldversion = worldversion;
}

/**
 * Replaces the array reference and returns this so calls can be chained. v is left unchanged
 * because modules belongs to the base layout.
 */
public NFKM_WorldInfo set_modules(NFKM_ModuleInfo [] neu)
{
this.modules = neu;
return this;
}

public NFKM_WorldInfo set_existingobjects(NFKM_ExistingObjectInfo [] neu)
{
this.existingobjects = neu;
return this;
}

/**
 * Stores the value and raises v to at least 13, so marshall reaches the maxauth slot. A record
 * built at level 5 becomes level 13 after this call, and the groups from levels 6 to 12 are then
 * written from whatever those fields hold.
 */
public NFKM_WorldInfo set_maxauth(M_Word neu)
{
this.maxauth = neu;
if (v < 13)
v = 13;
return this;
}

public NFKM_WorldInfo set_maxtime(M_Word neu)
{
this.maxtime = neu;
if (v < 13)
v = 13;
return this;
}

/**
 * Rejects a null NFKM_WorldInfo when another record tries to marshall one in its place, by
 * throwing NullPointerException rather than writing an empty encoding.
 */
public static void marshallNull(MarshallContext m) throws MarshallTypeError
{
throw new NullPointerException();
}

/**
 * Matches marshallNull: printing a null instance of this type throws NullPointerException.
 */
public static void printoutNull(PrintoutContext p)
{
throw new NullPointerException();
}

/**
 * Reads one record in the order marshall writes it. v is never assigned before the first group
 * check, so it starts at the Java default of 0 and rises by one each time another group is
 * present.
 */
public NFKM_WorldInfo(UnmarshallContext um) throws UnmarshallNoDataLeft, MarshallTypeError
{
// Despite its name, start holds the record's byte length as written by marshall, which does not
// count this length word itself.
int start = (int)um.pullWord();
// end is the position just past the record's data. Every early return and the final exit seek
// here, so trailing bytes beyond the known groups are skipped.
int end = um.getPos() + start;
change = new NFKM_ChangeInfo(um);
flags = um.pullWord();
// Rejects any bit outside 0xffff000f, and rejects negative values. For example, 0x10001
// (Initialized plus AuditLogging) passes, while 0x10 masks to 0 and throws.
if (flags< 0 || (flags & 0xffff000fL) != (flags))
throw new MarshallTypeError("Field flags of NFKM_WorldInfo contains unrecognized flags");
int __l;
{
__l = (int)um.pullWord();

// The count word sizes the array. Each slot is then filled according to its own presence word,
// where 0 means null and anything else means an encoded element follows.
modules = new NFKM_ModuleInfo[__l];
}
for (int __i = 0 ; __i < __l ; __i++) {
if (um.pullWord() == 0)
modules[__i] = null;
else
modules[__i] = new NFKM_ModuleInfo(um);
}
hknso = new M_Hash(um);
hkm = new M_Hash(um);
hkmwk = new M_Hash(um);
hkra = new M_Hash(um);
hkre = new M_Hash(um);
blobpubkre = new M_ByteBlock(um);
intern = new NFKM_WorldInternalDataPointer(um);
existingclient = new M_ClientID(um);
{
__l = (int)um.pullWord();

existingobjects = new NFKM_ExistingObjectInfo[__l];
}
for (int __i = 0 ; __i < __l ; __i++) {
if (um.pullWord() == 0)
existingobjects[__i] = null;
else
existingobjects[__i] = new NFKM_ExistingObjectInfo(um);
}
// Group boundary pattern, repeated below. If the reader has reached end, the record was written at
// the current level, so the method seeks to end, skips the padding and returns with v unchanged.
// Otherwise v is raised and the next group is read. For example, a record written at level 3
// returns at the check before the level 4 group with v = 3.
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 1;
hkfips = new M_Hash(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 2;
hkmc = new M_Hash(um);
acs_n = new M_Word(um);
acs_k = new M_Word(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 3;
hkp = new M_Hash(um);
blobpubkp = new M_ByteBlock(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 4;
hknv = new M_Hash(um);
blobpubknv = new M_ByteBlock(um);
hkrtc = new M_Hash(um);
blobpubkrtc = new M_ByteBlock(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 5;
hkdsee = new M_Hash(um);
blobpubkdsee = new M_ByteBlock(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 6;
createtime = new M_Time(um);
t_m = new M_Word(um);
t_r = new M_Word(um);
t_p = new M_Word(um);
t_nv = new M_Word(um);
t_rtc = new M_Word(um);
t_dsee = new M_Word(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 7;
blobpubkmc = new M_ByteBlock(um);
hkfto = new M_Hash(um);
blobpubkfto = new M_ByteBlock(um);
t_fto = new M_Word(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 8;
blobpubkfips = new M_ByteBlock(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 9;
esn = new NFKM_String(um);
blobpubkml = new M_ByteBlock(um);
modstatemsg = new M_ByteBlock(um);
modstatesig = new M_ByteBlock(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 10;
// kmtype is a bare word with no wrapper object, so its range is checked here directly. A value of
// 75 or more throws even though the length word would allow the record to continue.
kmtype = um.pullWord();
if (kmtype< 0 || kmtype>= 75)
throw new MarshallTypeError("Field kmtype of NFKM_WorldInfo must be >= 0 and < 75");
hkmnull = new M_Hash(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 11;
nsotimeout = new M_Word(um);
ppmin = new M_Word(um);
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 12;
// suite is checked the same way, and only the values 0 to 3 are accepted.
suite = um.pullWord();
if (suite< 0 || suite>= 4)
throw new MarshallTypeError("Field suite of NFKM_WorldInfo must be >= 0 and < 4");
if (um.getPos() >= end) { um.setPos(end); um.skipPad(end); return; }v = 13;
// This is the last group the reader knows. Its range check runs before the two optional words are
// read.
worldversion = um.pullWord();
if (worldversion< 0 || worldversion>= 3)
throw new MarshallTypeError("Field worldversion of NFKM_WorldInfo must be >= 0 and < 3");
// A presence word precedes maxauth and another precedes maxtime. A zero word leaves the field null
// and consumes no value.
if (um.pullWord() == 0)
maxauth = null;
else
maxauth = new M_Word(um);
if (um.pullWord() == 0)
maxtime = null;
else
maxtime = new M_Word(um);
// Always ends at end, whether or not every known field was present. Any extra data a newer writer
// appended is skipped, along with the padding.
um.setPos(end);um.skipPad(end);
}

/**
 * Writes the fields in the same order the reading constructor reads them, stopping after the group
 * that matches v. A zero placeholder reserves the length word, and it is patched once the end is
 * known.
 */
public void marshall(MarshallContext m) throws MarshallTypeError
{
// start records where the length word goes, so the patch can overwrite it after all fields are
// written.
int start = m.getPos();
// A placeholder, replaced later by pushWordAtPos with the real byte count.
m.stuffWord(0);
// Fields without a must-not-be-null check hand null to their type's marshallNull, which decides
// what is written or thrown. The required hashes and existingclient throw MarshallTypeError
// instead.
if (change == null)
NFKM_ChangeInfo.marshallNull(m);
else
change.marshall(m);
// The same mask check as on read, so a record this code writes can always be read back past the
// flags word.
if (flags< 0 || (flags & 0xffff000fL) != (flags))
throw new MarshallTypeError("Field flags of NFKM_WorldInfo contains unrecognized flags");
m.stuffWord(flags);
// A null array is written as count 0. It is read back as an empty array, not as null.
int __l = modules == null ? 0 : modules.length;

m.stuffWord(__l);
for (int __i = 0 ; __i < __l ; __i++) {
// Presence word 0 for a null entry and 1 otherwise, matching the reader's test of zero against
// nonzero.
if (modules[__i] == null)
m.stuffWord(0);
else {
m.stuffWord(1);
modules[__i].marshall(m);
}
}
// The hash fields are required and have no null encoding, so marshalling stops with an error
// before any bytes for this field are written.
if (null==hknso)
throw new MarshallTypeError("Field hknso of NFKM_WorldInfo must not be null");
hknso.marshall(m);
if (null==hkm)
throw new MarshallTypeError("Field hkm of NFKM_WorldInfo must not be null");
hkm.marshall(m);
if (null==hkmwk)
throw new MarshallTypeError("Field hkmwk of NFKM_WorldInfo must not be null");
hkmwk.marshall(m);
if (null==hkra)
throw new MarshallTypeError("Field hkra of NFKM_WorldInfo must not be null");
hkra.marshall(m);
if (null==hkre)
throw new MarshallTypeError("Field hkre of NFKM_WorldInfo must not be null");
hkre.marshall(m);
if (blobpubkre == null)
M_ByteBlock.marshallNull(m);
else
blobpubkre.marshall(m);
if (intern == null)
NFKM_WorldInternalDataPointer.marshallNull(m);
else
intern.marshall(m);
if (null==existingclient)
throw new MarshallTypeError("Field existingclient of NFKM_WorldInfo must not be null");
existingclient.marshall(m);
__l = existingobjects == null ? 0 : existingobjects.length;m.stuffWord(__l);
for (int __i = 0 ; __i < __l ; __i++) {
if (existingobjects[__i] == null)
m.stuffWord(0);
else {
m.stuffWord(1);
existingobjects[__i].marshall(m);
}
}
// Group boundary pattern, repeated below. When v is below the next level, the method computes the
// data length without the 4-byte length word, writes it at start, pads to a multiple of 4 and
// returns. For example, with start = 100 and pos = 123, len is 19, 19 & 3 is 3, and one pad byte
// is added.
if (v<1) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (null==hkfips)
throw new MarshallTypeError("Field hkfips of NFKM_WorldInfo must not be null");
hkfips.marshall(m);
if (v<2) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (null==hkmc)
throw new MarshallTypeError("Field hkmc of NFKM_WorldInfo must not be null");
hkmc.marshall(m);
if (acs_n == null)
M_Word.marshallNull(m);
else
acs_n.marshall(m);
if (acs_k == null)
M_Word.marshallNull(m);
else
acs_k.marshall(m);
if (v<3) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (null==hkp)
throw new MarshallTypeError("Field hkp of NFKM_WorldInfo must not be null");
hkp.marshall(m);
if (blobpubkp == null)
M_ByteBlock.marshallNull(m);
else
blobpubkp.marshall(m);
if (v<4) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (null==hknv)
throw new MarshallTypeError("Field hknv of NFKM_WorldInfo must not be null");
hknv.marshall(m);
if (blobpubknv == null)
M_ByteBlock.marshallNull(m);
else
blobpubknv.marshall(m);
if (null==hkrtc)
throw new MarshallTypeError("Field hkrtc of NFKM_WorldInfo must not be null");
hkrtc.marshall(m);
if (blobpubkrtc == null)
M_ByteBlock.marshallNull(m);
else
blobpubkrtc.marshall(m);
if (v<5) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (null==hkdsee)
throw new MarshallTypeError("Field hkdsee of NFKM_WorldInfo must not be null");
hkdsee.marshall(m);
if (blobpubkdsee == null)
M_ByteBlock.marshallNull(m);
else
blobpubkdsee.marshall(m);
if (v<6) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (createtime == null)
M_Time.marshallNull(m);
else
createtime.marshall(m);
if (t_m == null)
M_Word.marshallNull(m);
else
t_m.marshall(m);
if (t_r == null)
M_Word.marshallNull(m);
else
t_r.marshall(m);
if (t_p == null)
M_Word.marshallNull(m);
else
t_p.marshall(m);
if (t_nv == null)
M_Word.marshallNull(m);
else
t_nv.marshall(m);
if (t_rtc == null)
M_Word.marshallNull(m);
else
t_rtc.marshall(m);
if (t_dsee == null)
M_Word.marshallNull(m);
else
t_dsee.marshall(m);
if (v<7) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (blobpubkmc == null)
M_ByteBlock.marshallNull(m);
else
blobpubkmc.marshall(m);
if (null==hkfto)
throw new MarshallTypeError("Field hkfto of NFKM_WorldInfo must not be null");
hkfto.marshall(m);
if (blobpubkfto == null)
M_ByteBlock.marshallNull(m);
else
blobpubkfto.marshall(m);
if (t_fto == null)
M_Word.marshallNull(m);
else
t_fto.marshall(m);
if (v<8) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (blobpubkfips == null)
M_ByteBlock.marshallNull(m);
else
blobpubkfips.marshall(m);
if (v<9) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (esn == null)
NFKM_String.marshallNull(m);
else
esn.marshall(m);
if (blobpubkml == null)
M_ByteBlock.marshallNull(m);
else
blobpubkml.marshall(m);
if (modstatemsg == null)
M_ByteBlock.marshallNull(m);
else
modstatemsg.marshall(m);
if (modstatesig == null)
M_ByteBlock.marshallNull(m);
else
modstatesig.marshall(m);
if (v<10) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (kmtype< 0 || kmtype>= 75)
throw new MarshallTypeError("Field kmtype of NFKM_WorldInfo must be >= 0 and < 75");
m.stuffWord(kmtype);
if (null==hkmnull)
throw new MarshallTypeError("Field hkmnull of NFKM_WorldInfo must not be null");
hkmnull.marshall(m);
if (v<11) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (nsotimeout == null)
M_Word.marshallNull(m);
else
nsotimeout.marshall(m);
if (ppmin == null)
M_Word.marshallNull(m);
else
ppmin.marshall(m);
if (v<12) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (suite< 0 || suite>= 4)
throw new MarshallTypeError("Field suite of NFKM_WorldInfo must be >= 0 and < 4");
m.stuffWord(suite);
if (v<13) { int len=m.getPos()-start-4; m.pushWordAtPos(len,start); if ((len&3)!=0) m.pad(4-(len&3)); return; }if (worldversion< 0 || worldversion>= 3)
throw new MarshallTypeError("Field worldversion of NFKM_WorldInfo must be >= 0 and < 3");
m.stuffWord(worldversion);
// maxauth and maxtime each get a presence word, 0 or 1, followed by the value only when present.
// This mirrors the reader's checks.
if (maxauth == null) { m.stuffWord(0); } else { m.stuffWord(1); maxauth.marshall(m); }
if (maxtime == null) { m.stuffWord(0); } else { m.stuffWord(1); maxtime.marshall(m); }
// The final length patch for a full level 13 record, done the same way as at each early return.
// The pad bytes are not counted in len, and the reader's skipPad consumes them.
int len=m.getPos()-start-4;
m.pushWordAtPos(len,start);
if ((len&3)!=0) m.pad(4-(len&3));
}

/**
 * Prints each field with an indented label, using the same group boundaries as marshall, so a
 * level 4 record stops after blobpubkrtc. v is printed first so the reader of the output knows
 * where it ends.
 */
public void printout(PrintoutContext m)
{
m.print(".v= ");
m.print(v);
m.println("");
m.pushIndent(".change");
if (change == null)
NFKM_ChangeInfo.printoutNull(m);
else
change.printout(m);
m.popIndent();
m.print(".flags= ");
// Each set bit is printed by name and then the raw number follows. For example, flags 65537 prints
// "AuditLogging Initialized 65537".
if ((flags & 1) != 0)
m.print("AuditLogging ");
if ((flags & 2) != 0)
m.print("CommonCriteriaCMTSRestrictions ");
if ((flags & 4) != 0)
m.print("FIPSLevel3Enforcedv2 ");
if ((flags & 8) != 0)
m.print("UseFIPSApprovedInternalMechanisms ");
if ((flags & 65536) != 0)
m.print("Initialized ");
if ((flags & 131072) != 0)
m.print("Usable ");
if ((flags & 262144) != 0)
m.print("Recovery ");
if ((flags & 524288) != 0)
m.print("ExistingClient ");
if ((flags & 1048576) != 0)
m.print("StrictFIPS140 ");
if ((flags & 2097152) != 0)
m.print("Checked ");
if ((flags & 4194304) != 0)
m.print("Dead ");
if ((flags & 8388608) != 0)
m.print("PINRecovery ");
if ((flags & 16777216) != 0)
m.print("RTC ");
if ((flags & 33554432) != 0)
m.print("NVRAM ");
if ((flags & 67108864) != 0)
m.print("SEEDebug ");
if ((flags & 134217728) != 0)
m.print("SEEDebugForAll ");
if ((flags & 268435456) != 0)
m.print("ForeignTokenOpen ");
if ((flags & 536870912) != 0)
m.print("AlwaysUseStrongPrimes ");
if ((flags & 1073741824) != 0)
m.print("DisablePKCS1Padding ");
// The mask is the int sign bit. In this long expression it is widened to a value whose low 32 bits
// still hold only bit 31, and no bit above 31 can be set in a flags value that passed the mask
// check, so the test reads bit 31.
if ((flags & -2147483648) != 0)
m.print("PpStrengthCheck ");
m.print(flags);
m.println("");
// The count line comes first, then one indented block per element. A null element leaves an empty
// block so that index numbering stays aligned.
int __l = modules == null ? 0 : modules.length;m.println(".n_modules= " + __l);
for (int __i = 0 ; __i < __l ; __i++) {
m.pushIndent(".modules[" + __i + "]");
if ( modules[__i] != null )
modules[__i].printout(m);
m.popIndent();
}
// Required hash fields are printed without a null check, unlike the optional fields, which go
// through their type's printoutNull.
m.pushIndent(".hknso");
hknso.printout(m);
m.popIndent();
m.pushIndent(".hkm");
hkm.printout(m);
m.popIndent();
m.pushIndent(".hkmwk");
hkmwk.printout(m);
m.popIndent();
m.pushIndent(".hkra");
hkra.printout(m);
m.popIndent();
m.pushIndent(".hkre");
hkre.printout(m);
m.popIndent();
m.pushIndent(".blobpubkre");
if (blobpubkre == null)
M_ByteBlock.printoutNull(m);
else
blobpubkre.printout(m);
m.popIndent();
m.pushIndent(".intern");
if (intern == null)
NFKM_WorldInternalDataPointer.printoutNull(m);
else
intern.printout(m);
m.popIndent();
m.pushIndent(".existingclient");
existingclient.printout(m);
m.popIndent();
__l = existingobjects == null ? 0 : existingobjects.length;m.println(".n_existingobjects= " + __l);
for (int __i = 0 ; __i < __l ; __i++) {
m.pushIndent(".existingobjects[" + __i + "]");
if ( existingobjects[__i] != null )
existingobjects[__i].printout(m);
m.popIndent();
}
// From here on printout follows the group boundaries of marshall, returning once v is below the
// next level.
if (v < 1) return;
m.pushIndent(".hkfips");
hkfips.printout(m);
m.popIndent();
if (v < 2) return;
m.pushIndent(".hkmc");
hkmc.printout(m);
m.popIndent();
m.pushIndent(".acs_n");
if (acs_n == null)
M_Word.printoutNull(m);
else
acs_n.printout(m);
m.popIndent();
m.pushIndent(".acs_k");
if (acs_k == null)
M_Word.printoutNull(m);
else
acs_k.printout(m);
m.popIndent();
if (v < 3) return;
m.pushIndent(".hkp");
hkp.printout(m);
m.popIndent();
m.pushIndent(".blobpubkp");
if (blobpubkp == null)
M_ByteBlock.printoutNull(m);
else
blobpubkp.printout(m);
m.popIndent();
if (v < 4) return;
m.pushIndent(".hknv");
hknv.printout(m);
m.popIndent();
m.pushIndent(".blobpubknv");
if (blobpubknv == null)
M_ByteBlock.printoutNull(m);
else
blobpubknv.printout(m);
m.popIndent();
m.pushIndent(".hkrtc");
hkrtc.printout(m);
m.popIndent();
m.pushIndent(".blobpubkrtc");
if (blobpubkrtc == null)
M_ByteBlock.printoutNull(m);
else
blobpubkrtc.printout(m);
m.popIndent();
if (v < 5) return;
m.pushIndent(".hkdsee");
hkdsee.printout(m);
m.popIndent();
m.pushIndent(".blobpubkdsee");
if (blobpubkdsee == null)
M_ByteBlock.printoutNull(m);
else
blobpubkdsee.printout(m);
m.popIndent();
if (v < 6) return;
m.pushIndent(".createtime");
if (createtime == null)
M_Time.printoutNull(m);
else
createtime.printout(m);
m.popIndent();
m.pushIndent(".t_m");
if (t_m == null)
M_Word.printoutNull(m);
else
t_m.printout(m);
m.popIndent();
m.pushIndent(".t_r");
if (t_r == null)
M_Word.printoutNull(m);
else
t_r.printout(m);
m.popIndent();
m.pushIndent(".t_p");
if (t_p == null)
M_Word.printoutNull(m);
else
t_p.printout(m);
m.popIndent();
m.pushIndent(".t_nv");
if (t_nv == null)
M_Word.printoutNull(m);
else
t_nv.printout(m);
m.popIndent();
m.pushIndent(".t_rtc");
if (t_rtc == null)
M_Word.printoutNull(m);
else
t_rtc.printout(m);
m.popIndent();
m.pushIndent(".t_dsee");
if (t_dsee == null)
M_Word.printoutNull(m);
else
t_dsee.printout(m);
m.popIndent();
if (v < 7) return;
m.pushIndent(".blobpubkmc");
if (blobpubkmc == null)
M_ByteBlock.printoutNull(m);
else
blobpubkmc.printout(m);
m.popIndent();
m.pushIndent(".hkfto");
hkfto.printout(m);
m.popIndent();
m.pushIndent(".blobpubkfto");
if (blobpubkfto == null)
M_ByteBlock.printoutNull(m);
else
blobpubkfto.printout(m);
m.popIndent();
m.pushIndent(".t_fto");
if (t_fto == null)
M_Word.printoutNull(m);
else
t_fto.printout(m);
m.popIndent();
if (v < 8) return;
m.pushIndent(".blobpubkfips");
if (blobpubkfips == null)
M_ByteBlock.printoutNull(m);
else
blobpubkfips.printout(m);
m.popIndent();
if (v < 9) return;
m.pushIndent(".esn");
if (esn == null)
NFKM_String.printoutNull(m);
else
esn.printout(m);
m.popIndent();
m.pushIndent(".blobpubkml");
if (blobpubkml == null)
M_ByteBlock.printoutNull(m);
else
blobpubkml.printout(m);
m.popIndent();
m.pushIndent(".modstatemsg");
if (modstatemsg == null)
M_ByteBlock.printoutNull(m);
else
modstatemsg.printout(m);
m.popIndent();
m.pushIndent(".modstatesig");
if (modstatesig == null)
M_ByteBlock.printoutNull(m);
else
modstatesig.printout(m);
m.popIndent();
if (v < 10) return;
// Enumerated words are printed as the symbolic name followed by the raw number. This also applies
// to suite and worldversion below.
m.println(".kmtype= " + M_KeyType.toString(kmtype) + " " + kmtype);
m.pushIndent(".hkmnull");
hkmnull.printout(m);
m.popIndent();
if (v < 11) return;
m.pushIndent(".nsotimeout");
if (nsotimeout == null)
M_Word.printoutNull(m);
else
nsotimeout.printout(m);
m.popIndent();
m.pushIndent(".ppmin");
if (ppmin == null)
M_Word.printoutNull(m);
else
ppmin.printout(m);
m.popIndent();
if (v < 12) return;
m.println(".suite= " + NFKM_CipherSuite.toString(suite) + " " + suite);
if (v < 13) return;
m.println(".worldversion= " + NFKM_SWorldVersion.toString(worldversion) + " " + worldversion);
// maxauth and maxtime print their labels whether or not they are set. When null, the indented
// block is left empty.
m.pushIndent(".maxauth");
if (maxauth != null)
maxauth.printout(m);
m.popIndent();
m.pushIndent(".maxtime");
if (maxtime != null)
maxtime.printout(m);
m.popIndent();
}

/**
 * Equality is delegated to MarshallContext.equals, and hashCode and clone below are delegated to
 * MarshallContext too, so all three stay consistent with the marshalled form that helper defines.
 */
public boolean equals(Object target)
{
return MarshallContext.equals(this,target);
}

/**
 * Delegated to MarshallContext.hashCode on this instance, paired with equals above.
 */
public int hashCode()
{
return MarshallContext.hashCode(this);
}

/**
 * Delegated to MarshallContext.clone on this instance. The caller receives an Object and must cast
 * it back to NFKM_WorldInfo.
 */
public Object clone()
{
return MarshallContext.clone(this);
}

}
