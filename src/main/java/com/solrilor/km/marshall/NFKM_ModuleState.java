/*
 * Wraps one word holding a module state code, mapping codes 1 to 13 to names and back. toString
 * and toInt are static, so a caller holding a raw long, as NFKM_ModuleInfo does for its state
 * field, can convert it without building an instance.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_ModuleState implements Marshallable
{
 /**
  * Places no limit on the value, so both the long constructor and the unmarshalling constructor
  * accept any word before narrowing it to int.
  */
 static private void check(long e) throws MarshallTypeError {

 }

 public NFKM_ModuleState(long e) throws MarshallTypeError {check(e); this.value=(int)e;}
 public NFKM_ModuleState() {}
 public NFKM_ModuleState(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft,
           MarshallTypeError {
  long e=uctx.pullWord();
  check(e);
  this.value=(int)e;
}

 public void marshall(MarshallContext mctx) throws MarshallTypeError
{
 mctx.stuffWord(this.value); }
 public void printout(PrintoutContext pctx) { pctx.println(toString(this.value)); }

 static public String toString(long val) {

  // The value is cast to int before matching, and anything outside 1 to 13, including 0, yields
  // ???.
  switch((int)val) {
    case Unknown:		return "Unknown";
    case Usable:		return "Usable";
    case MaintMode:	return "MaintMode";
    case Uninitialized:		return "Uninitialized";
    case Factory:		return "Factory";
    case Foreign:		return "Foreign";
    case AccelOnly:		return "AccelOnly";
    case Failed:		return "Failed";
    case Unchecked:		return "Unchecked";
    case InitMode:		return "InitMode";
    case PreInitMode:		return "PreInitMode";
    case Unverified:		return "Unverified";
    case UnusedTableEntry:		return "UnusedTableEntry";
    default:			return "???";

  }

}
 static public int toInt(String str) {

  // Matching is exact and case-sensitive, so any other string, including one that differs only in
  // case, returns -1; a null string throws NullPointerException at the first compareTo.
  if (str.compareTo("Unknown")==0)		return 1;
  if (str.compareTo("Usable")==0)		return 2;
  if (str.compareTo("MaintMode")==0)	return 3;
  if (str.compareTo("Uninitialized")==0)		return 4;
  if (str.compareTo("Factory")==0)		return 5;
  if (str.compareTo("Foreign")==0)		return 6;
  if (str.compareTo("AccelOnly")==0)		return 7;
  if (str.compareTo("Failed")==0)		return 8;
  if (str.compareTo("Unchecked")==0)		return 9;
  if (str.compareTo("InitMode")==0)		return 10;
  if (str.compareTo("PreInitMode")==0)		return 11;
  if (str.compareTo("Unverified")==0)		return 12;
  if (str.compareTo("UnusedTableEntry")==0)		return 13;
 else return -1;
}
 public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
 public int hashCode() { return MarshallContext.hashCode(this); }
 public Object clone() { return MarshallContext.clone(this); }
 public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
 public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }


	int value;

 static public final int Unknown= 1;
 static public final int Usable= 2;
 static public final int MaintMode= 3;
 static public final int Uninitialized= 4;
 static public final int Factory= 5;
 static public final int Foreign= 6;
 static public final int AccelOnly= 7;
 static public final int Failed= 8;
 static public final int Unchecked= 9;
 static public final int InitMode= 10;
 static public final int PreInitMode= 11;
 static public final int Unverified= 12;
 static public final int UnusedTableEntry= 13;
 /**
  * LIMIT is one more than the highest code, so the named codes run from 1 up to but not including
  * LIMIT.
  */
 static public final int LIMIT= 14;
}
