/*
 * Defines the wire form of a key record, which has a fixed set of leading fields followed by up to
 * eight optional trailing groups, and converts it in three ways: reading it from an
 * UnmarshallContext, writing it to a MarshallContext, and dumping it to a PrintoutContext. The
 * whole record is framed by a leading word that holds the byte length of the body, and the body is
 * padded to a multiple of four. The field v records how many trailing groups are present. The
 * reader raises v as it finds each group within the framed length, and the writer and printer stop
 * once they pass v. The telescoping constructors build a record by hand, and each one sets v to
 * match the last group it fills.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_ByteBlock;
import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_Time;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

/**
 * Every field is public and mutable, so callers may fill it directly; v must then be set to match
 * the highest trailing group they expect to be written and printed.
 */
public class NFKM_Key implements Marshallable {

  // structure version: selects which of the optional trailing fields are present
  public  int v;

  /**
   * Leaves every reference field null and flags, v at zero; marshall on such an object throws
   * MarshallTypeError at the null hash check.
   */
  public NFKM_Key() { }

  /**
   * Reads the leading fields unconditionally, then reads trailing groups only while the read
   * position is still inside the framed length, so a shorter record yields a lower v and null
   * later fields.
   */
  public NFKM_Key(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Byte length of the body that follows, not counting this length word itself.
    int n_bytes= (int)uctx.pullWord();;
    // Taken after the length word has been pulled, so the body end is this_start_pos + n_bytes; in
    // marshall the start is taken before the word, hence its extra minus 4.
    int this_start_pos= uctx.getPos();
    privblob= new M_ByteBlock(uctx);
    pubblob= new M_ByteBlock(uctx);
    privblobrecov= new M_ByteBlock(uctx);
    name= new NFKM_UTF8String(uctx);
    appname= new NFKM_String(uctx);
    ident= new NFKM_String(uctx);
    hash= new M_Hash(uctx);
    // Count word followed by that many entry records; a count of 0 gives an empty array rather
    // than null.
    int n_entries= (int)uctx.pullWord();;
    entries= new M_KeyMgmtFileEntry[n_entries];
    for (int n_entries_i=0; n_entries_i < n_entries; n_entries_i++) {
      entries[n_entries_i]= new M_KeyMgmtFileEntry(uctx);
    }
    // pullWord yields a long; the check accepts only values in 0..0xffff, so bits 0-15 (the flags_
    // constants) are the only ones allowed, and 0x10000 is rejected while 0x8001 passes.
    flags= uctx.pullWord();
    if (flags < 0 || (flags & ~(0xffffL))!=0)
      throw new MarshallTypeError("Field flags of NFKM_Key contains unrecognized flags");
    cardset= new NFKM_CardSetIdent(uctx);
    timehigh= new M_Word(uctx);
    timelow= new M_Word(uctx);
    // If the body is exhausted after the base fields, v stays 0 and all trailing fields stay null.
    // The position is forced to the body end, which discards any unread bytes inside the frame,
    // and skipPad is given that same end.
    if ( uctx.getPos() >= this_start_pos+ n_bytes ) { uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes); return; }
    // v is raised before the group is read, so v names the group now being consumed; the same
    // pattern repeats for each group up to 8.
    v= 1;
    oldident= new NFKM_String(uctx);
    if ( uctx.getPos() >= this_start_pos+ n_bytes ) { uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes); return; }
    v= 2;
    kcmsg= new M_ByteBlock(uctx);
    kcsig= new M_ByteBlock(uctx);
    esn= new NFKM_String(uctx);
    blobpubkml= new M_ByteBlock(uctx);
    modcert= new M_ByteBlock(uctx);
    if ( uctx.getPos() >= this_start_pos+ n_bytes ) { uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes); return; }
    v= 3;
    gentime= new M_Time(uctx);
    if ( uctx.getPos() >= this_start_pos+ n_bytes ) { uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes); return; }
    v= 4;
    identseeinteg= new NFKM_String(uctx);
    if ( uctx.getPos() >= this_start_pos+ n_bytes ) { uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes); return; }
    v= 5;
    timelimit= new M_Word(uctx);
    if ( uctx.getPos() >= this_start_pos+ n_bytes ) { uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes); return; }
    v= 6;
    pa_uselimit= new M_Word(uctx);
    if ( uctx.getPos() >= this_start_pos+ n_bytes ) { uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes); return; }
    v= 7;
    modstatemsg= new M_ByteBlock(uctx);
    modstatesig= new M_ByteBlock(uctx);
    if ( uctx.getPos() >= this_start_pos+ n_bytes ) { uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes); return; }
    v= 8;
    softcard= new NFKM_SoftCardIdent(uctx);
    // After softcard the record has no more known fields, so any remaining bytes inside the frame
    // are skipped by jumping to the body end.
    uctx.setPos(this_start_pos+ n_bytes); uctx.skipPad(this_start_pos+ n_bytes);
  }

  /**
   * Base constructor used by every longer overload: fills only the leading fields and marks v as
   * 0. timehigh and timelow are taken as raw longs and wrapped in M_Word here.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
  )
  { this();
    // Explicit because the longer overloads chain through here and then overwrite v with their own
    // level.
    v= 0;
    privblob= arg_privblob;
    pubblob= arg_pubblob;
    privblobrecov= arg_privblobrecov;
    name= arg_name;
    appname= arg_appname;
    ident= arg_ident;
    hash= arg_hash;
    entries= arg_entries;
    flags= arg_flags;
    cardset= arg_cardset;
    // Wrapped in M_Word here, whereas the reader gets these words by constructing M_Word from the
    // context.
    timehigh=  new M_Word (arg_timehigh);
    timelow=  new M_Word (arg_timelow);
  }
  /**
   * Adds group 1; chaining through the base constructor means the base fields are set once and
   * only v and the new field are updated here.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
    , NFKM_String      arg_oldident
  )
  { this(arg_privblob, arg_pubblob, arg_privblobrecov, arg_name, arg_appname
        , arg_ident, arg_hash, arg_entries, arg_flags, arg_cardset
        , arg_timehigh, arg_timelow);
    // Must follow the chained call, since the base constructor sets v to 0.
    v= 1;
    oldident= arg_oldident;
  }
  /**
   * Adds group 2, which has five fields written together; marshall writes all five or none,
   * depending only on v.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
    , NFKM_String      arg_oldident
    , M_ByteBlock      arg_kcmsg
    , M_ByteBlock      arg_kcsig
    , NFKM_String      arg_esn
    , M_ByteBlock      arg_blobpubkml
    , M_ByteBlock      arg_modcert
  )
  { this(arg_privblob, arg_pubblob, arg_privblobrecov, arg_name, arg_appname
        , arg_ident, arg_hash, arg_entries, arg_flags, arg_cardset
        , arg_timehigh, arg_timelow, arg_oldident);
    // Overwrites the 1 left by the chained constructor.
    v= 2;
    kcmsg= arg_kcmsg;
    kcsig= arg_kcsig;
    esn= arg_esn;
    blobpubkml= arg_blobpubkml;
    modcert= arg_modcert;
  }
  /**
   * Adds group 3, a single M_Time field.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
    , NFKM_String      arg_oldident
    , M_ByteBlock      arg_kcmsg
    , M_ByteBlock      arg_kcsig
    , NFKM_String      arg_esn
    , M_ByteBlock      arg_blobpubkml
    , M_ByteBlock      arg_modcert
    , M_Time           arg_gentime
  )
  { this(arg_privblob, arg_pubblob, arg_privblobrecov, arg_name, arg_appname
        , arg_ident, arg_hash, arg_entries, arg_flags, arg_cardset
        , arg_timehigh, arg_timelow, arg_oldident, arg_kcmsg, arg_kcsig
        , arg_esn, arg_blobpubkml, arg_modcert);
    v= 3;
    gentime= arg_gentime;
  }
  /**
   * Adds group 4, a single string field.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
    , NFKM_String      arg_oldident
    , M_ByteBlock      arg_kcmsg
    , M_ByteBlock      arg_kcsig
    , NFKM_String      arg_esn
    , M_ByteBlock      arg_blobpubkml
    , M_ByteBlock      arg_modcert
    , M_Time           arg_gentime
    , NFKM_String      arg_identseeinteg
  )
  { this(arg_privblob, arg_pubblob, arg_privblobrecov, arg_name, arg_appname
        , arg_ident, arg_hash, arg_entries, arg_flags, arg_cardset
        , arg_timehigh, arg_timelow, arg_oldident, arg_kcmsg, arg_kcsig
        , arg_esn, arg_blobpubkml, arg_modcert, arg_gentime);
    v= 4;
    identseeinteg= arg_identseeinteg;
  }
  /**
   * Adds group 5; the limit arrives as a long and is wrapped in M_Word like the base time words.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
    , NFKM_String      arg_oldident
    , M_ByteBlock      arg_kcmsg
    , M_ByteBlock      arg_kcsig
    , NFKM_String      arg_esn
    , M_ByteBlock      arg_blobpubkml
    , M_ByteBlock      arg_modcert
    , M_Time           arg_gentime
    , NFKM_String      arg_identseeinteg
    , long               arg_timelimit
  )
  { this(arg_privblob, arg_pubblob, arg_privblobrecov, arg_name, arg_appname
        , arg_ident, arg_hash, arg_entries, arg_flags, arg_cardset
        , arg_timehigh, arg_timelow, arg_oldident, arg_kcmsg, arg_kcsig
        , arg_esn, arg_blobpubkml, arg_modcert, arg_gentime, arg_identseeinteg);
    v= 5;
    timelimit=  new M_Word (arg_timelimit);
  }
  /**
   * Adds group 6, another raw long wrapped in M_Word.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
    , NFKM_String      arg_oldident
    , M_ByteBlock      arg_kcmsg
    , M_ByteBlock      arg_kcsig
    , NFKM_String      arg_esn
    , M_ByteBlock      arg_blobpubkml
    , M_ByteBlock      arg_modcert
    , M_Time           arg_gentime
    , NFKM_String      arg_identseeinteg
    , long               arg_timelimit
    , long               arg_pa_uselimit
  )
  { this(arg_privblob, arg_pubblob, arg_privblobrecov, arg_name, arg_appname
        , arg_ident, arg_hash, arg_entries, arg_flags, arg_cardset
        , arg_timehigh, arg_timelow, arg_oldident, arg_kcmsg, arg_kcsig
        , arg_esn, arg_blobpubkml, arg_modcert, arg_gentime, arg_identseeinteg
        , arg_timelimit);
    v= 6;
    pa_uselimit=  new M_Word (arg_pa_uselimit);
  }
  /**
   * Adds group 7, two byte blocks that are always written as a pair.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
    , NFKM_String      arg_oldident
    , M_ByteBlock      arg_kcmsg
    , M_ByteBlock      arg_kcsig
    , NFKM_String      arg_esn
    , M_ByteBlock      arg_blobpubkml
    , M_ByteBlock      arg_modcert
    , M_Time           arg_gentime
    , NFKM_String      arg_identseeinteg
    , long               arg_timelimit
    , long               arg_pa_uselimit
    , M_ByteBlock      arg_modstatemsg
    , M_ByteBlock      arg_modstatesig
  )
  { this(arg_privblob, arg_pubblob, arg_privblobrecov, arg_name, arg_appname
        , arg_ident, arg_hash, arg_entries, arg_flags, arg_cardset
        , arg_timehigh, arg_timelow, arg_oldident, arg_kcmsg, arg_kcsig
        , arg_esn, arg_blobpubkml, arg_modcert, arg_gentime, arg_identseeinteg
        , arg_timelimit, arg_pa_uselimit);
    v= 7;
    modstatemsg= arg_modstatemsg;
    modstatesig= arg_modstatesig;
  }
  /**
   * Full form with every group; unlike the other trailing fields, softcard must be non-null for
   * marshall to succeed.
   */
  public NFKM_Key(
    M_ByteBlock      arg_privblob
    , M_ByteBlock      arg_pubblob
    , M_ByteBlock      arg_privblobrecov
    , NFKM_UTF8String  arg_name
    , NFKM_String      arg_appname
    , NFKM_String      arg_ident
    , M_Hash           arg_hash
    , M_KeyMgmtFileEntry[]  arg_entries
    , long               arg_flags
    , NFKM_CardSetIdent  arg_cardset
    , long               arg_timehigh
    , long               arg_timelow
    , NFKM_String      arg_oldident
    , M_ByteBlock      arg_kcmsg
    , M_ByteBlock      arg_kcsig
    , NFKM_String      arg_esn
    , M_ByteBlock      arg_blobpubkml
    , M_ByteBlock      arg_modcert
    , M_Time           arg_gentime
    , NFKM_String      arg_identseeinteg
    , long               arg_timelimit
    , long               arg_pa_uselimit
    , M_ByteBlock      arg_modstatemsg
    , M_ByteBlock      arg_modstatesig
    , NFKM_SoftCardIdent  arg_softcard
  )
  { this(arg_privblob, arg_pubblob, arg_privblobrecov, arg_name, arg_appname
        , arg_ident, arg_hash, arg_entries, arg_flags, arg_cardset
        , arg_timehigh, arg_timelow, arg_oldident, arg_kcmsg, arg_kcsig
        , arg_esn, arg_blobpubkml, arg_modcert, arg_gentime, arg_identseeinteg
        , arg_timelimit, arg_pa_uselimit, arg_modstatemsg, arg_modstatesig
       );
    // Highest level; marshall, printout and the reader treat 8 as the end of the record.
    v= 8;
    softcard= arg_softcard;
  }

  /**
   * Leading fields from privblob through timelow are always present on the wire, regardless of v.
   */
  public M_ByteBlock      privblob;
  public M_ByteBlock      pubblob;
  public M_ByteBlock      privblobrecov;
  public NFKM_UTF8String  name;
  public NFKM_String      appname;
  public NFKM_String      ident;
  public M_Hash           hash;
  /**
   * A null array is written as a count of 0, but each element present must be non-null or marshall
   * throws.
   */
  public M_KeyMgmtFileEntry[]  entries;
  /**
   * Held as a long and limited by both marshall and the reader to 0..0xffff; a value outside that
   * range makes marshall throw MarshallTypeError before anything for flags is written.
   */
  public long               flags;
  /**
   * Bit masks for flags; printout names each set bit by the text after flags_, so a new bit needs
   * a matching print line and a wider range check in marshall and the reader.
   */
  public static final int flags_RecoveryEnabled =               (1 << 0);
  public static final int flags_RecoveryDisabled =              (1 << 1);
  public static final int flags_HasCertificate =                (1 << 2);
  public static final int flags_PublicKey =                     (1 << 3);
  public static final int flags_ProtectionModule =              (1 << 4);
  public static final int flags_ProtectionCardSet =             (1 << 5);
  public static final int flags_ProtectionNoKey =               (1 << 6);
  public static final int flags_SEEAppKey =                     (1 << 7);
  public static final int flags_TimeLimit =                     (1 << 8);
  public static final int flags_SEEAppKeyHashAndMech =          (1 << 9);
  public static final int flags_PerAuthUseLimit =               (1 << 10);
  public static final int flags_NVMemBlob =                     (1 << 11);
  public static final int flags_NVMemBlobX =                    (1 << 12);
  public static final int flags_IKWID =                         (1 << 13);
  public static final int flags_ProtectionPassPhrase =          (1 << 14);
  public static final int flags_Current =                       (1 << 15);
  public NFKM_CardSetIdent  cardset;
  /**
   * timehigh and timelow may be null; marshall then calls M_Word.marshallNull for them.
   */
  public M_Word timehigh;
  public M_Word timelow;
  public NFKM_String      oldident;
  public M_ByteBlock      kcmsg;
  public M_ByteBlock      kcsig;
  public NFKM_String      esn;
  public M_ByteBlock      blobpubkml;
  public M_ByteBlock      modcert;
  public M_Time gentime;
  public NFKM_String      identseeinteg;
  public M_Word timelimit;
  public M_Word pa_uselimit;
  public M_ByteBlock      modstatemsg;
  public M_ByteBlock      modstatesig;
  /**
   * Present only when v is 8 or more; marshall throws if it is null at that level, and printout
   * calls it without a null check.
   */
  public NFKM_SoftCardIdent  softcard;

  /**
   * Throws NullPointerException rather than writing anything, so a containing structure cannot
   * encode a null NFKM_Key through this hook.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }

  /**
   * Likewise throws NullPointerException instead of printing a placeholder for a null NFKM_Key.
   */
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

  /**
   * Writes a placeholder length word, then the fields in the same order the reader expects,
   * stopping after the group that matches v. It then back-fills the length and pads the body to a
   * four-byte boundary, so the reader's end-of-frame checks see exactly the groups written here.
   */
  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    // Position of the length word itself, which the back-fill later overwrites.
    int this_start_pos= mctx.getPos();
    // Placeholder only, because the body length is unknown until every field has been written.
    mctx.stuffWord(0); // number of bytes
    if (privblob == null) M_ByteBlock.marshallNull(mctx); else privblob.marshall(mctx);
    if (pubblob == null) M_ByteBlock.marshallNull(mctx); else pubblob.marshall(mctx);
    if (privblobrecov == null) M_ByteBlock.marshallNull(mctx); else privblobrecov.marshall(mctx);
    if (name == null) NFKM_UTF8String.marshallNull(mctx); else name.marshall(mctx);
    if (appname == null) NFKM_String.marshallNull(mctx); else appname.marshall(mctx);
    if (ident == null) NFKM_String.marshallNull(mctx); else ident.marshall(mctx);
    // hash and cardset have no marshallNull fallback; a null in either aborts marshalling with
    // MarshallTypeError, possibly after earlier fields are already in mctx.
    if (null == hash) throw new MarshallTypeError("Field hash of NFKM_Key must not be null");
    hash.marshall(mctx);
    // Treats a null array as empty, so the reader rebuilds it as a zero-length array rather than
    // null.
    int n_entries= entries==null?0:entries.length;
    mctx.stuffWord(n_entries);
    for (int n_entries_i=0; n_entries_i < n_entries; n_entries_i++) {
      if (null == entries[n_entries_i])
        throw new MarshallTypeError("Member "+n_entries_i+" of field entries of NFKM_Key must not be null");
      entries[n_entries_i].marshall(mctx);
    }
    // Same 16-bit check as the reader, so anything written here is accepted on the way back in.
    if (flags < 0 || (flags & ~(0xffffL))!=0)
      throw new MarshallTypeError("Field flags of NFKM_Key contains unrecognized flags");
    mctx.stuffWord(flags);
    if (null == cardset) throw new MarshallTypeError("Field cardset of NFKM_Key must not be null");
    cardset.marshall(mctx);
    if (timehigh == null) M_Word.marshallNull(mctx); else timehigh.marshall(mctx);
    if (timelow == null) M_Word.marshallNull(mctx); else timelow.marshall(mctx);
    // Each early exit computes the body length the same way as the final block. For example, if
    // the body is 22 bytes, 22&3 is 2, so 2 pad bytes are added and 28 bytes are written in total
    // including the length word; the stored length stays 22, which excludes the padding.
    if (v < 1) { int n_bytes= mctx.getPos() - this_start_pos - 4; mctx.pushWordAtPos(n_bytes, this_start_pos); if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3)); return; }
    if (oldident == null) NFKM_String.marshallNull(mctx); else oldident.marshall(mctx);
    if (v < 2) { int n_bytes= mctx.getPos() - this_start_pos - 4; mctx.pushWordAtPos(n_bytes, this_start_pos); if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3)); return; }
    if (kcmsg == null) M_ByteBlock.marshallNull(mctx); else kcmsg.marshall(mctx);
    if (kcsig == null) M_ByteBlock.marshallNull(mctx); else kcsig.marshall(mctx);
    if (esn == null) NFKM_String.marshallNull(mctx); else esn.marshall(mctx);
    if (blobpubkml == null) M_ByteBlock.marshallNull(mctx); else blobpubkml.marshall(mctx);
    if (modcert == null) M_ByteBlock.marshallNull(mctx); else modcert.marshall(mctx);
    if (v < 3) { int n_bytes= mctx.getPos() - this_start_pos - 4; mctx.pushWordAtPos(n_bytes, this_start_pos); if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3)); return; }
    if (gentime == null) M_Time.marshallNull(mctx); else gentime.marshall(mctx);
    if (v < 4) { int n_bytes= mctx.getPos() - this_start_pos - 4; mctx.pushWordAtPos(n_bytes, this_start_pos); if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3)); return; }
    if (identseeinteg == null) NFKM_String.marshallNull(mctx); else identseeinteg.marshall(mctx);
    if (v < 5) { int n_bytes= mctx.getPos() - this_start_pos - 4; mctx.pushWordAtPos(n_bytes, this_start_pos); if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3)); return; }
    if (timelimit == null) M_Word.marshallNull(mctx); else timelimit.marshall(mctx);
    if (v < 6) { int n_bytes= mctx.getPos() - this_start_pos - 4; mctx.pushWordAtPos(n_bytes, this_start_pos); if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3)); return; }
    if (pa_uselimit == null) M_Word.marshallNull(mctx); else pa_uselimit.marshall(mctx);
    if (v < 7) { int n_bytes= mctx.getPos() - this_start_pos - 4; mctx.pushWordAtPos(n_bytes, this_start_pos); if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3)); return; }
    if (modstatemsg == null) M_ByteBlock.marshallNull(mctx); else modstatemsg.marshall(mctx);
    if (modstatesig == null) M_ByteBlock.marshallNull(mctx); else modstatesig.marshall(mctx);
    if (v < 8) { int n_bytes= mctx.getPos() - this_start_pos - 4; mctx.pushWordAtPos(n_bytes, this_start_pos); if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3)); return; }
    // At level 8 softcard is required, unlike the other trailing fields, which fall back to
    // marshallNull.
    if (null == softcard) throw new MarshallTypeError("Field softcard of NFKM_Key must not be null");
    softcard.marshall(mctx);
    // Subtracts 4 because this_start_pos points at the length word, which is not part of the
    // counted body.
    int n_bytes= mctx.getPos() - this_start_pos - 4;
    mctx.pushWordAtPos(n_bytes, this_start_pos);
    // Pads after recording the length, so the stored length never includes the padding bytes.
    if ((n_bytes&3)!=0) mctx.pad(4-(n_bytes&3));
  }

  /**
   * Prints each field under a dotted path prefix pushed with pushIndent and popped afterwards, and
   * follows the same v cut-offs as marshall; hash, cardset and softcard are printed without the
   * null fallback the other fields get.
   */
  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".privblob");
    if (privblob == null) M_ByteBlock.printoutNull(pctx); else privblob.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".pubblob");
    if (pubblob == null) M_ByteBlock.printoutNull(pctx); else pubblob.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".privblobrecov");
    if (privblobrecov == null) M_ByteBlock.printoutNull(pctx); else privblobrecov.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".name");
    if (name == null) NFKM_UTF8String.printoutNull(pctx); else name.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".appname");
    if (appname == null) NFKM_String.printoutNull(pctx); else appname.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".ident");
    if (ident == null) NFKM_String.printoutNull(pctx); else ident.printout(pctx);
    pctx.popIndent();
    // Called directly, unlike most fields here, so a null hash throws NullPointerException during
    // printout.
    pctx.pushIndent(".hash");
    hash.printout(pctx);
    pctx.popIndent();
    // Prints the count even when it is 0, so an empty or null array still shows up as .n_entries=
    // 0.
    int n_entries= entries==null?0:entries.length;
    pctx.println(".n_entries= "+n_entries);
    for (int n_entries_i=0; n_entries_i < n_entries; n_entries_i++) {
      pctx.pushIndent(".entries["+n_entries_i+"]");
      entries[n_entries_i].printout(pctx);
      pctx.popIndent();
    }
    // Lists the name of each set bit in ascending order, then the raw decimal value; flags 0x21
    // prints "RecoveryEnabled ProtectionCardSet 33".
    pctx.print(".flags= ");
    if ((flags & (1L << 0))!=0) pctx.print("RecoveryEnabled ");
    if ((flags & (1L << 1))!=0) pctx.print("RecoveryDisabled ");
    if ((flags & (1L << 2))!=0) pctx.print("HasCertificate ");
    if ((flags & (1L << 3))!=0) pctx.print("PublicKey ");
    if ((flags & (1L << 4))!=0) pctx.print("ProtectionModule ");
    if ((flags & (1L << 5))!=0) pctx.print("ProtectionCardSet ");
    if ((flags & (1L << 6))!=0) pctx.print("ProtectionNoKey ");
    if ((flags & (1L << 7))!=0) pctx.print("SEEAppKey ");
    if ((flags & (1L << 8))!=0) pctx.print("TimeLimit ");
    if ((flags & (1L << 9))!=0) pctx.print("SEEAppKeyHashAndMech ");
    if ((flags & (1L << 10))!=0) pctx.print("PerAuthUseLimit ");
    if ((flags & (1L << 11))!=0) pctx.print("NVMemBlob ");
    if ((flags & (1L << 12))!=0) pctx.print("NVMemBlobX ");
    if ((flags & (1L << 13))!=0) pctx.print("IKWID ");
    if ((flags & (1L << 14))!=0) pctx.print("ProtectionPassPhrase ");
    if ((flags & (1L << 15))!=0) pctx.print("Current ");
    // The numeric value still shows any bits outside the named set, which the name list alone
    // would hide.
    pctx.print(flags);
    pctx.println("");
    pctx.pushIndent(".cardset");
    cardset.printout(pctx);
    pctx.popIndent();
    // v is printed between cardset and timehigh, so the level is visible before the trailing
    // groups it governs.
    pctx.print(".v= ");
    pctx.print(v);
    pctx.println("");
    pctx.pushIndent(".timehigh");
    if (timehigh == null) M_Word.printoutNull(pctx); else timehigh.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".timelow");
    if (timelow == null) M_Word.printoutNull(pctx); else timelow.printout(pctx);
    pctx.popIndent();
    // Each cut-off mirrors marshall, so the printout lists the same groups that would be written
    // for this v.
    if (v < 1) return;
    pctx.pushIndent(".oldident");
    if (oldident == null) NFKM_String.printoutNull(pctx); else oldident.printout(pctx);
    pctx.popIndent();
    if (v < 2) return;
    pctx.pushIndent(".kcmsg");
    if (kcmsg == null) M_ByteBlock.printoutNull(pctx); else kcmsg.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".kcsig");
    if (kcsig == null) M_ByteBlock.printoutNull(pctx); else kcsig.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".esn");
    if (esn == null) NFKM_String.printoutNull(pctx); else esn.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".blobpubkml");
    if (blobpubkml == null) M_ByteBlock.printoutNull(pctx); else blobpubkml.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".modcert");
    if (modcert == null) M_ByteBlock.printoutNull(pctx); else modcert.printout(pctx);
    pctx.popIndent();
    if (v < 3) return;
    pctx.pushIndent(".gentime");
    if (gentime == null) M_Time.printoutNull(pctx); else gentime.printout(pctx);
    pctx.popIndent();
    if (v < 4) return;
    pctx.pushIndent(".identseeinteg");
    if (identseeinteg == null) NFKM_String.printoutNull(pctx); else identseeinteg.printout(pctx);
    pctx.popIndent();
    if (v < 5) return;
    pctx.pushIndent(".timelimit");
    if (timelimit == null) M_Word.printoutNull(pctx); else timelimit.printout(pctx);
    pctx.popIndent();
    if (v < 6) return;
    pctx.pushIndent(".pa_uselimit");
    if (pa_uselimit == null) M_Word.printoutNull(pctx); else pa_uselimit.printout(pctx);
    pctx.popIndent();
    if (v < 7) return;
    pctx.pushIndent(".modstatemsg");
    if (modstatemsg == null) M_ByteBlock.printoutNull(pctx); else modstatemsg.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".modstatesig");
    if (modstatesig == null) M_ByteBlock.printoutNull(pctx); else modstatesig.printout(pctx);
    pctx.popIndent();
    if (v < 8) return;
    pctx.pushIndent(".softcard");
    // Printed without a null check, so a level-8 record with null softcard throws here as well as
    // in marshall.
    softcard.printout(pctx);
    pctx.popIndent();
  }

  /**
   * Equality, hashing and copying are delegated to MarshallContext rather than written field by
   * field here, so adding a field needs no change to these three methods.
   */
  public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }
  public Object clone() { return MarshallContext.clone(this); }

} // class NFKM_Key
