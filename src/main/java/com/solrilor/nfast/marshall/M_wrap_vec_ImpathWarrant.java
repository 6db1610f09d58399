/*
 * Has the same wire shape as M_wrap_vec_ASCIIString, specialised to M_ImpathWarrant: a count word,
 * then each element in order. marshall treats a null array as empty and writes 0. A null element
 * stops marshalling with a MarshallTypeError naming its index, after the count and the earlier
 * elements have already gone into mctx.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_wrap_vec_ImpathWarrant implements Marshallable {
  public M_ImpathWarrant v[];

  public M_wrap_vec_ImpathWarrant() { }

  public M_wrap_vec_ImpathWarrant(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    long __n = uctx.pullWord();
    if (__n < 0 || __n > Integer.MAX_VALUE)
      throw new MarshallTypeError("Length of field v of M_wrap_vec_ImpathWarrant out of range");
    int __l = (int)__n;
    ArrayList __v = new ArrayList();
    for (int __i=0; __i
 < __l; ++__i)
      __v.add(new M_ImpathWarrant(uctx));
    v = (M_ImpathWarrant[]) __v.toArray(new M_ImpathWarrant[__v.size()]);
  }

  public M_wrap_vec_ImpathWarrant(M_ImpathWarrant[] v) {
    this();
    this.v = v;
  }

  public void marshall(MarshallContext mctx)
      throws MarshallTypeError {
        int __l = (v == null ? 0 : v.length);
        mctx.stuffWord(__l);
        for (int __i=0; __i
 < __l; ++__i) {
          if ( null == v[__i] )  throw new MarshallTypeError("Member "+__i+" of field v of M_wrap_vec_ImpathWarrant must not be null");
          v[__i].marshall(mctx);
        }
      }

  public void printout(PrintoutContext pctx) {
    int __l = (v == null ? 0 : v.length);
    // printout reports the count first, as .n_v, then each element under an indented .v[i] label.
    // Unlike marshall it does not check for null members, so a null element throws
    // NullPointerException.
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
