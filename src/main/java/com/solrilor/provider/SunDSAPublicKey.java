/*
 * Wraps another DSAPublicKey and forwards every accessor to it, while equality and hashing use the
 * encoded form.
 */
package com.solrilor.provider;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.util.Arrays;

public class SunDSAPublicKey implements DSAPublicKey {
   public DSAPublicKey SunKey;
   
   public SunDSAPublicKey(DSAPublicKey k) {
	  SunKey=k;
   }
      public DSAParams getParams() { return SunKey.getParams(); };
   public BigInteger getY() { return SunKey.getY(); };
   public String getAlgorithm() { return SunKey.getAlgorithm(); };
   public byte[] getEncoded() { return SunKey.getEncoded(); };
   public String getFormat() { return SunKey.getFormat(); };
   public boolean equals(Object obj)
      {
      int df=Utils.getDebug().debugFunc(this,"equals",obj);
      // Objects are equal only if their runtime class names match and their encodings are equal
      // byte for byte; this early return skips debugFuncEnd.
      if (obj == null || !this.getClass().getName().equals(obj.getClass().getName()))
	 return false;
      boolean ret=Arrays.equals(this.getEncoded(), ((SunDSAPublicKey)obj).getEncoded());
      Utils.getDebug().debugFuncEnd(df,null,new Boolean(ret));
      return ret;
      }
   public int hashCode()
      {
      // Hashes the encoding, so equal keys give equal hash codes.
      return Arrays.hashCode(this.getEncoded());
      }
}
