/*
 * Subclasses M_Bignum and adds no state. Each constructor forwards its argument to the matching
 * M_Bignum constructor, so it behaves as M_Bignum under a separate type name.
 */
package com.solrilor.nfast.marshall;

import java.math.BigInteger;

public class M_KDPBignum extends M_Bignum {
  public M_KDPBignum() {
  }
  public M_KDPBignum(int v) {
    super(v);
  }
  public M_KDPBignum(String v) {
    super(v);
  }
  public M_KDPBignum(String v, int base) {
    super(v, base);
  }
  public M_KDPBignum(BigInteger v) {
    super(v);
  }
  public M_KDPBignum(UnmarshallContext uctx) throws UnmarshallNoDataLeft {
    super(uctx);
  }
}
