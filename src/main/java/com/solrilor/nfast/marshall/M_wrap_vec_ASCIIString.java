/*
 * Carries a counted array of M_ASCIIString. The wire form is one word holding the element count,
 * followed by each element's own encoding in order, and the reading constructor consumes exactly
 * that shape. A null array is written as count 0 and comes back from reading as an empty array,
 * not null.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_wrap_vec_ASCIIString implements Marshallable {
  public M_ASCIIString v[];

  public M_wrap_vec_ASCIIString() { }

  public M_wrap_vec_ASCIIString(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    long __n = uctx.pullWord();
    // The count is bounded to 0..Integer.MAX_VALUE before the cast to int, so a word that would
    // turn negative when narrowed is rejected instead.
    if (__n < 0 || __n > Integer.MAX_VALUE)
      throw new MarshallTypeError("Length of field v of M_wrap_vec_ASCIIString out of range");
    int __l = (int)__n;
    // No array of the claimed length is allocated up front; the list grows only as elements are
    // actually read.
    ArrayList __v = new ArrayList();
    for (int __i=0; __i
 < __l; ++__i)
      __v.add(new M_ASCIIString(uctx));
    v = (M_ASCIIString[]) __v.toArray(new M_ASCIIString[__v.size()]);
  }

  public M_wrap_vec_ASCIIString(M_ASCIIString[] v) {
    this();
    this.v = v;
  }

  public void marshall(MarshallContext mctx)
      throws MarshallTypeError {
        int __l = (v == null ? 0 : v.length);
        mctx.stuffWord(__l);
        for (int __i=0; __i
 < __l; ++__i) {
          if ( null == v[__i] )  throw new MarshallTypeError("Member "+__i+" of field v of M_wrap_vec_ASCIIString must not be null");
          v[__i].marshall(mctx);
        }
      }

  public void printout(PrintoutContext pctx) {
    int __l = (v == null ? 0 : v.length);
    pctx.println(".n_v= "+__l);
    for (int __i=0; __i <
 __l; ++__i) {
      pctx.pushIndent(".v["+__i+"]");
            v[__i].printout(pctx);
            pctx.popIndent();
    }
  }

  public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }

  public Object clone() { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}
