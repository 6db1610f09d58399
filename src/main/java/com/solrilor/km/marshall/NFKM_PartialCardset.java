/*
 * Pairs a hash h with a word tag, written and read in that order. h is required, and a null h
 * stops marshall with MarshallTypeError, while a null tag is passed to M_Word.marshallNull.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.M_Word;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_PartialCardset implements Marshallable
{
public NFKM_PartialCardset() {}

public NFKM_PartialCardset(UnmarshallContext uctx) throws UnmarshallNoDataLeft,
                                              MarshallTypeError {
this.h= new M_Hash(uctx);
this.tag= new M_Word(uctx);
}

/**
 * The long tag is wrapped in an M_Word, so both constructors leave tag holding the same type.
 */
public NFKM_PartialCardset(M_Hash h, long tag) {
this();
this.h= h;
this.tag= new M_Word(tag);
}

public void marshall(MarshallContext mctx) throws MarshallTypeError {
if (null==this.h) throw new MarshallTypeError("Field h of NFKM_PartialCardset must not be null");
this.h.marshall(mctx);
if (this.tag==null) M_Word.marshallNull(mctx);
else this.tag.marshall(mctx);
}

public void printout(PrintoutContext pctx) {
// h is printed without a null check, in line with marshall's rule that h must be set.
pctx.pushIndent(".h"); this.h.printout(pctx); pctx.popIndent();
pctx.pushIndent(".tag"); if (this.tag==null) M_Word.printoutNull(pctx);
else this.tag.printout(pctx); pctx.popIndent();
}

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode() { return MarshallContext.hashCode(this); }
public Object clone() { return MarshallContext.clone(this); }
public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }


public M_Hash h;
public M_Word tag;
}
