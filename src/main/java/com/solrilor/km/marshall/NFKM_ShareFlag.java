/*
 * Holds a word of share flags, each named constant being one bit in the low 12 bits. check rejects
 * a negative value or any bit outside FLAGS, both when an instance is built from a long and when
 * it is read from the wire. toString and toInt convert between single-bit values and their names.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_ShareFlag implements Marshallable
{
 static private void check(long f) throws MarshallTypeError {

  // Since PRESENT is 0, every set bit must lie within 0xfff: for example 0x0a (LTC plus LTR)
  // passes, but 0x1000 fails.
  if (f<0 || (f & ~FLAGS)!=PRESENT) throw new MarshallTypeError("NFKM_ShareFlag contains unrecognized flags");
 }

 public NFKM_ShareFlag(long f)  throws MarshallTypeError {check(f); this.value=f;}
 public NFKM_ShareFlag() {}
 public NFKM_ShareFlag(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft,
           MarshallTypeError {
  long f=uctx.pullWord();
  check(f);
  this.value=f;
}

 public void marshall(MarshallContext mctx) throws MarshallTypeError
{
 mctx.stuffWord(this.value); }
 public void printout(PrintoutContext pctx) { pctx.println(toString(this.value)); }

 static public String toString(long val) {

  // Only a value with exactly one bit set matches a case; a combination such as 0x3 (LTNSO plus
  // LTC), and zero, both print as ???.
  switch((int)val) {
    case f_LTNSO:		return "LTNSO";
    case f_LTC:		return "LTC";
    case f_LTM:		return "LTM";
    case f_LTR:		return "LTR";
    case f_LTU:		return "LTU";
    case f_LTUC:		return "LTUC";
    case f_LTFIPS:		return "LTFIPS";
    case f_LTP:		return "LTP";
    case f_LTNV:		return "LTNV";
    case f_LTRTC:		return "LTRTC";
    case f_LTDSEE:		return "LTDSEE";
    case f_LTFTO:		return "LTFTO";
    default:			return "???";

  }

  /*NOTREACHED*/
}
 static public int toInt(String str) {

  // Each name maps to its single bit value, and an unknown or differently cased name returns -1.
  if (str.compareTo("LTNSO")==0)		return 1;
  if (str.compareTo("LTC")==0)		return 2;
  if (str.compareTo("LTM")==0)		return 4;
  if (str.compareTo("LTR")==0)		return 8;
  if (str.compareTo("LTU")==0)		return 16;
  if (str.compareTo("LTUC")==0)	return 32;
  if (str.compareTo("LTFIPS")==0)	return 64;
  if (str.compareTo("LTP")==0)	return 128;
  if (str.compareTo("LTNV")==0)	return 256;
  if (str.compareTo("LTRTC")==0)	return 512;
  if (str.compareTo("LTDSEE")==0)	return 1024;
  if (str.compareTo("LTFTO")==0)	return 2048;
 else return -1;
}
 public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
 public int hashCode() { return MarshallContext.hashCode(this); }
 public Object clone() { return MarshallContext.clone(this); }
 public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
 public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }


	long value;

 static public final int f_LTNSO= 0x1;
 static public final int f_LTC= 0x2;
 static public final int f_LTM= 0x4;
 static public final int f_LTR= 0x8;
 static public final int f_LTU= 0x10;
 static public final int f_LTUC= 0x20;
 static public final int f_LTFIPS= 0x40;
 static public final int f_LTP= 0x80;
 static public final int f_LTNV= 0x100;
 static public final int f_LTRTC= 0x200;
 static public final int f_LTDSEE= 0x400;
 static public final int f_LTFTO= 0x800;
 /**
  * FLAGS is the OR of all twelve bit constants, 0x001 through 0x800.
  */
 static public final long FLAGS= 0xfff;
 static public final long RESERVED= 0xffffffffL;
 static public final long PRESENT= 0;
}
