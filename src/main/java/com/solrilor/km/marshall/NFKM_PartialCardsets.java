/*
 * Encodes a list of NFKM_PartialCardset as a count word followed by each element. There is no
 * per-element presence marker, so unlike the slots in NFKM_ModuleInfo, no entry may be null.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_PartialCardsets implements Marshallable
{
public NFKM_PartialCardsets() {}

public NFKM_PartialCardsets(UnmarshallContext uctx) throws UnmarshallNoDataLeft,
                                              MarshallTypeError {
{
  // A count of 0 gives an empty array rather than null, so a null pcs that is written and read
  // back returns as an empty array.
  int tlen=(int)uctx.pullWord();
  this.pcs= new NFKM_PartialCardset[tlen];
  for (int j=0;j<tlen;++j) {
    this.pcs[j]= new NFKM_PartialCardset(uctx);
  }
}
}

public NFKM_PartialCardsets(NFKM_PartialCardset[] pcs) {
this();
this.pcs= pcs;
}

public void marshall(MarshallContext mctx) throws MarshallTypeError {
{int tlen= (this.pcs==null ? 0 : this.pcs.length);
mctx.stuffWord(tlen);
for (int j=0;j<tlen;++j) {
// The check runs just before each element is written, so when it throws, the count and any earlier
// elements are already in the output.
if (null==this.pcs[j]) throw new MarshallTypeError("Member "+j+" of field pcs of NFKM_PartialCardsets must not be null");
this.pcs[j].marshall(mctx); } }
}

public void printout(PrintoutContext pctx) {
{ int count= (this.pcs==null ? 0 : this.pcs.length);
pctx.println(".n_pcs= "+count);
for (int j=0;j<count;++j) { pctx.pushIndent(".pcs["+j+"]");
// Elements are printed without a null check, unlike in marshall.
this.pcs[j].printout(pctx);
pctx.popIndent();
 } }
}

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }
public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }


public NFKM_PartialCardset[] pcs;
}
