/*
 * Encodes a module's description as a length-prefixed record. A word gives the byte length of the
 * body, followed by module, change, state, flags, a slot list, esn, hkml, intern and, in version 1
 * only, e4flags. The field v records that version: unmarshalling infers it from whether bytes
 * remain before the recorded end, and marshall and printout use it to decide whether e4flags is
 * included. Both directions require flags to use only the top 16 bits of the word.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_ModuleID;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_ModuleInfo implements Marshallable
{
public NFKM_ModuleInfo() {}

public NFKM_ModuleInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft,
                                              MarshallTypeError {
    // The length word counts the body bytes that follow it; end marks where the record stops, so
    // trailing data beyond the known fields can be skipped.
    int len = (int) uctx.pullWord();
    int end = uctx.getPos() + len;

    this.module= new M_ModuleID(uctx);
    this.change= new NFKM_ChangeInfo(uctx);
    this.state= uctx.pullWord();
    this.flags= uctx.pullWord();
    // Only bits inside 0xffff0000 are accepted; for example 0x30000 (ShareTarget plus Migrate)
    // passes, while 0x30001 fails because bit 0 lies outside the mask.
    if (this.flags<0 || (this.flags & ~0xffff0000L)!=0) throw new MarshallTypeError("Field flags of NFKM_ModuleInfo contains unrecognized flags");
    {
        int nlen= (int) uctx.pullWord();
        this.slots= new NFKM_SlotInfo[nlen];
        for (int j=0;j<nlen; ++j) {
	  // Each slot is preceded by a presence word: 0 leaves the entry null, and any other value
	  // reads an NFKM_SlotInfo.
	  this.slots[j] = uctx.pullWord()==0 ? null : new NFKM_SlotInfo(uctx);
        }
    }
    this.esn= new NFKM_String(uctx);
    this.hkml= new M_Hash(uctx);
    this.intern= new NFKM_ModuleInternalDataPointer(uctx);
    // If the body ends right after intern, the record is version 0 and has no e4flags; otherwise
    // one more field is read as e4flags and v becomes 1.
    if (uctx.getPos() >= end) {
      v = 0;
      // Jumping to end skips any bytes past the known fields, and skipPad then moves past the
      // alignment padding that marshall adds.
      uctx.setPos(end);
      uctx.skipPad(end);
      return;
    } else {
      v = 1;
    }
    this.e4flags= new M_Word(uctx);
    uctx.setPos(end);
    uctx.skipPad(end);

}

/**
 * Builds a version 0 record; slots stay null until set_slots is called, and in that case marshall
 * writes a slot count of 0.
 */
public NFKM_ModuleInfo(M_ModuleID module, NFKM_ChangeInfo change, long state, long flags, NFKM_String esn, M_Hash hkml, NFKM_ModuleInternalDataPointer intern) {
this();
this.v = 0;
this.module= module;
this.change= change;
this.state= state;
this.flags= flags;
this.esn= esn;
this.hkml= hkml;
this.intern= intern;
}

public NFKM_ModuleInfo(M_ModuleID module, NFKM_ChangeInfo change, long state, long flags, NFKM_String esn, M_Hash hkml, NFKM_ModuleInternalDataPointer intern, long e4flags) {
this(module,change,state,flags,esn,hkml,intern);
this.v = 1;
// Setting v to 1 is what makes marshall and printout include e4flags.
this.e4flags= new M_Word(e4flags);
}

public void marshall(MarshallContext mctx) throws MarshallTypeError {
// A placeholder word is written first and later overwritten with the real body length, because the
// length is only known after all fields are written.
int start= mctx.getPos(); mctx.stuffWord(0);
if (this.module==null) M_ModuleID.marshallNull(mctx);
else this.module.marshall(mctx);
if (this.change==null) NFKM_ChangeInfo.marshallNull(mctx);
else this.change.marshall(mctx);
mctx.stuffWord(this.state);
if (this.flags<0 || (this.flags & ~0xffff0000L)!=0) throw new MarshallTypeError("Field flags of NFKM_ModuleInfo contains unrecognized flags");
mctx.stuffWord(this.flags); {
int nlen= (this.slots==null ? 0 : this.slots.length);
mctx.stuffWord(nlen);
for (int j=0;j<nlen;++j) {
// A null slot is written as a single 0 presence word, which the unmarshalling constructor turns
// back into null.
if (this.slots[j]==null) mctx.stuffWord(0); else {
mctx.stuffWord(1); this.slots[j].marshall(mctx); } } }
if (this.esn==null) NFKM_String.marshallNull(mctx);
else this.esn.marshall(mctx);
// hkml has no null handler and must be set; printout also calls it without a check.
if (null==this.hkml) throw new MarshallTypeError("Field hkml of NFKM_ModuleInfo must not be null");
this.hkml.marshall(mctx);
if (this.intern==null) NFKM_ModuleInternalDataPointer.marshallNull(mctx);
else this.intern.marshall(mctx);
if (this.v < 1) {
  // The length excludes the 4-byte length word itself. For a 42-byte body, 42 & 3 = 2, so 2 pad
  // bytes are added to reach 44.
  int len = mctx.getPos() - start - 4;
  mctx.pushWordAtPos(len, start);
  if ((len &3)!=0) mctx.pad(4- (len &3));
  return;
}
if (this.e4flags==null) M_Word.marshallNull(mctx);
else this.e4flags.marshall(mctx);
  int len = mctx.getPos() - start - 4;
  mctx.pushWordAtPos(len, start);
  if ((len &3)!=0) mctx.pad(4- (len &3));
}

public void printout(PrintoutContext pctx) {
pctx.print(".v= ");
pctx.print(v);
pctx.println("");
pctx.pushIndent(".module"); if (this.module==null) M_ModuleID.printoutNull(pctx);
else this.module.printout(pctx); pctx.popIndent();
pctx.pushIndent(".change"); if (this.change==null) NFKM_ChangeInfo.printoutNull(pctx);
else this.change.printout(pctx); pctx.popIndent();
// state is shown both as a name from NFKM_ModuleState.toString and as its number, so an unmapped
// value appears as ??? followed by the number.
pctx.println(".state= "+NFKM_ModuleState.toString(this.state)+" "+this.state);
pctx.print(".flags= "); if ((this.flags &+65536)!=0) pctx.print("ShareTarget ");
if ((this.flags &+131072)!=0) pctx.print("Migrate ");
pctx.print(this.flags); pctx.println("");
{ int count= (this.slots==null ? 0 : this.slots.length);
pctx.println(".n_slots= "+count);
// A null slot still gets its indexed label, but nothing is printed under it.
for (int j=0;j<count;++j) { pctx.pushIndent(".slots["+j+"]");
if (this.slots[j] != null)
   this.slots[j].printout(pctx);
pctx.popIndent();
 } }
pctx.pushIndent(".esn"); if (this.esn==null) NFKM_String.printoutNull(pctx);
else this.esn.printout(pctx); pctx.popIndent();
pctx.pushIndent(".hkml"); this.hkml.printout(pctx); pctx.popIndent();
pctx.pushIndent(".intern"); if (this.intern==null) NFKM_ModuleInternalDataPointer.printoutNull(pctx);
else this.intern.printout(pctx); pctx.popIndent();
if (this.v < 1) {
return; }
pctx.pushIndent(".e4flags"); if (this.e4flags==null) M_Word.printoutNull(pctx);
else this.e4flags.printout(pctx); pctx.popIndent();
}

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }
public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

public NFKM_ModuleInfo set_slots(NFKM_SlotInfo[] newValue) { this.slots= newValue; return this; }
public int v;
public M_ModuleID module;
public NFKM_ChangeInfo change;
public long state;
public long flags;
public NFKM_SlotInfo[] slots;
public NFKM_String esn;
public M_Hash hkml;
public NFKM_ModuleInternalDataPointer intern;
public M_Word e4flags;
static public final int flags_ShareTarget= 0x10000;
static public final int flags_Migrate= 0x20000;
}
