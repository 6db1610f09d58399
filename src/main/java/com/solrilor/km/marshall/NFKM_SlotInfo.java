/*
 * Holds the state of one slot, converts it to and from its marshalled form, and prints it. The
 * constructor reads the fields in the order marshall writes them, so a new field goes into both,
 * and into printout, at the same place.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_SlotType;
import com.solrilor.nfast.marshall.M_Status;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

/**
 * Wire form opens with a word holding the byte length of the body, like NFKM_ModuleInfo. card and
 * cardset are each preceded by a presence word: zero means null.
 */
public class NFKM_SlotInfo implements Marshallable
{
public NFKM_SlotInfo() {}

public NFKM_SlotInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft,
                                              MarshallTypeError {
    // The length counts only the body after this word, as marshall computes it, so end marks where
    // the body stops.
    int len = (int) uctx.pullWord();
    int end = uctx.getPos() + len;

    this.slotstate= uctx.pullWord();
    this.phystype= uctx.pullWord();
    this.flags= uctx.pullWord();
    // Only bits 16 to 31 may be set, since ~0xffff0000L covers all the others: flags 0x30000
    // passes, while 0x1 or a negative value throws.
    if (this.flags<0 || (this.flags & ~0xffff0000L)!=0) throw new MarshallTypeError("Field flags of NFKM_SlotInfo contains unrecognized flags");
    this.ecode= uctx.pullWord();
    this.shareno= new M_Word(uctx);
    this.partialtag= new M_Word(uctx);
    // Any nonzero presence word means the field follows; zero leaves it null and reads nothing
    // more.
    this.card= uctx.pullWord()==0 ? null : new NFKM_Card(uctx);
    this.cardset= uctx.pullWord()==0 ? null : new NFKM_CardSet(uctx);
    this.intern= new NFKM_SlotInternalDataPointer(uctx);
    // Jumping to end steps over any body bytes the reads above did not consume, so the next item
    // starts in the right place.
    uctx.setPos(end);
    uctx.skipPad(end);
}

public void marshall(MarshallContext mctx) throws MarshallTypeError {
// A zero placeholder holds the place of the length word until the body size is known.
int start= mctx.getPos(); mctx.stuffWord(0);
mctx.stuffWord(this.slotstate);
mctx.stuffWord(this.phystype);
if (this.flags<0 || (this.flags & ~0xffff0000L)!=0) throw new MarshallTypeError("Field flags of NFKM_SlotInfo contains unrecognized flags");
mctx.stuffWord(this.flags);
mctx.stuffWord(this.ecode);
if (this.shareno==null) M_Word.marshallNull(mctx);
else this.shareno.marshall(mctx);
if (this.partialtag==null) M_Word.marshallNull(mctx);
else this.partialtag.marshall(mctx);
// A present optional field is written as a 1 word and then its body, which the constructor's
// presence check expects.
if (this.card==null) mctx.stuffWord(0); else {
mctx.stuffWord(1); this.card.marshall(mctx); }
if (this.cardset==null) mctx.stuffWord(0); else {
mctx.stuffWord(1); this.cardset.marshall(mctx); }
if (this.intern==null) NFKM_SlotInternalDataPointer.marshallNull(mctx);
else this.intern.marshall(mctx);
  // The 4 bytes of the length word itself are left out: a 42-byte body gives len 42, written back
  // at start, and 42 & 3 = 2 adds 2 pad bytes to reach a multiple of 4.
  int len = mctx.getPos() - start - 4;
  mctx.pushWordAtPos(len, start);
  if ((len &3)!=0) mctx.pad(4- (len &3));
}

public void printout(PrintoutContext pctx) {
pctx.println(".slotstate= "+NFKM_SlotState.toString(this.slotstate)+" "+this.slotstate);
pctx.println(".phystype= "+M_SlotType.toString(this.phystype)+" "+this.phystype);
// The bits 65536 and 131072 are printed by name before the full numeric value.
pctx.print(".flags= "); if ((this.flags &+65536)!=0) pctx.print("Passphrase ");
if ((this.flags &+131072)!=0) pctx.print("RemoteEnabled ");
pctx.print(this.flags); pctx.println("");
pctx.println(".ecode= "+M_Status.toString(this.ecode)+" "+this.ecode);
pctx.pushIndent(".shareno"); if (this.shareno==null) M_Word.printoutNull(pctx);
else this.shareno.printout(pctx); pctx.popIndent();
pctx.pushIndent(".partialtag"); if (this.partialtag==null) M_Word.printoutNull(pctx);
else this.partialtag.printout(pctx); pctx.popIndent();
pctx.pushIndent(".card"); if (this.card==null) pctx.println("= null");
else this.card.printout(pctx); pctx.popIndent();
pctx.pushIndent(".cardset"); if (this.cardset==null) pctx.println("= null");
else this.cardset.printout(pctx); pctx.popIndent();
pctx.pushIndent(".intern"); if (this.intern==null) NFKM_SlotInternalDataPointer.printoutNull(pctx);
else this.intern.printout(pctx); pctx.popIndent();
}

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }
/**
 * A slot info has no null form, so writing or printing a null one throws.
 */
public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

public long slotstate;
public long phystype;
public long flags;
public long ecode;
public M_Word shareno;
public M_Word partialtag;
public NFKM_Card card;
public NFKM_CardSet cardset;
public NFKM_SlotInternalDataPointer intern;
}
