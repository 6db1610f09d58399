/*
 * Maps module attribute tag numbers to names and back, and wraps one tag as a marshallable word.
 * The int constants name tags 0 through 17, with LIMIT one past the last. toString and toInt
 * translate between those numbers and their names. The instance form reads or writes the tag as a
 * single word through the marshall contexts.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribTag implements Marshallable
{
  public static final int None = 0;
  public static final int Challenge = 1;
  public static final int ESN = 2;
  public static final int KML = 3;
  public static final int KLF = 4;
  public static final int KNSO = 5;
  public static final int KMList = 6;
  public static final int PhysSerial = 7;
  public static final int PhysFIPSl3 = 8;
  public static final int FeatureGoldCert = 9;
  public static final int Enquiry = 10;
  public static final int AdditionalInfo = 11;
  public static final int ModKeyInfo = 12;
  public static final int KLF2 = 13;
  public static final int KAL = 14;
  public static final int KLF3 = 15;
  public static final int WarrantKLF2 = 16;
  public static final int WarrantKLF3 = 17;
  /**
   * One past the highest named tag: toString gives "???" for it, and no name passed to toInt
   * yields it.
   */
  public static final int LIMIT = 18;
  /**
   * Package-private tag held by an instance; the constructors narrow the long they receive to int.
   */
  int value;
  
  /**
   * The body is empty, so every long passes and the constructors store any word they are given.
   */
  private static void check(long e) throws MarshallTypeError
  {
    
  }
  
  public M_ModuleAttribTag(long e) throws MarshallTypeError
  {
    check(e);
    // The cast keeps only the low 32 bits, so 4294967299 (2^32 + 3) is stored as 3.
    value = (int)e;
  }

  /** Null constructor */
  public M_ModuleAttribTag() { 
    // do nothing
  }

  /** Construct an M_ModuleAttribTag from an unmarshall context */
  public M_ModuleAttribTag(UnmarshallContext uctx)
   throws UnmarshallNoDataLeft, MarshallTypeError
  {
    long e = uctx.pullWord();
    check(e);
    value = (int)e;
  }

  /** Marshaller method for M_ModuleAttribTag */
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    // Widened back to long and written as one word, matching the single pullWord on the read side.
    mctx.stuffWord((long)value);
  }
  
  /**	Printout method for M_ModuleAttribTag */
  public void printout(PrintoutContext pctx) {
    pctx.println(toString(value));
  }
 
  public static String toString(long val) {
    // Narrows to int before matching, so 18 (LIMIT), negatives and any other unlisted number give
    // "???".
    switch((int)val) {
      case None: return "None";
      case Challenge: return "Challenge";
      case ESN: return "ESN";
      case KML: return "KML";
      case KLF: return "KLF";
      case KNSO: return "KNSO";
      case KMList: return "KMList";
      case PhysSerial: return "PhysSerial";
      case PhysFIPSl3: return "PhysFIPSl3";
      case FeatureGoldCert: return "FeatureGoldCert";
      case Enquiry: return "Enquiry";
      case AdditionalInfo: return "AdditionalInfo";
      case ModKeyInfo: return "ModKeyInfo";
      case KLF2: return "KLF2";
      case KAL: return "KAL";
      case KLF3: return "KLF3";
      case WarrantKLF2: return "WarrantKLF2";
      case WarrantKLF3: return "WarrantKLF3";
      default: return "???";
    }
  }
  
  public static int toInt(String str) {
    // Matching is exact and case-sensitive. A null str throws NullPointerException, and any
    // unmatched name, including "LIMIT" or "???", returns -1.
    if(str.compareTo("None") == 0) return None;
    if(str.compareTo("Challenge") == 0) return Challenge;
    if(str.compareTo("ESN") == 0) return ESN;
    if(str.compareTo("KML") == 0) return KML;
    if(str.compareTo("KLF") == 0) return KLF;
    if(str.compareTo("KNSO") == 0) return KNSO;
    if(str.compareTo("KMList") == 0) return KMList;
    if(str.compareTo("PhysSerial") == 0) return PhysSerial;
    if(str.compareTo("PhysFIPSl3") == 0) return PhysFIPSl3;
    if(str.compareTo("FeatureGoldCert") == 0) return FeatureGoldCert;
    if(str.compareTo("Enquiry") == 0) return Enquiry;
    if(str.compareTo("AdditionalInfo") == 0) return AdditionalInfo;
    if(str.compareTo("ModKeyInfo") == 0) return ModKeyInfo;
    if(str.compareTo("KLF2") == 0) return KLF2;
    if(str.compareTo("KAL") == 0) return KAL;
    if(str.compareTo("KLF3") == 0) return KLF3;
    if(str.compareTo("WarrantKLF2") == 0) return WarrantKLF2;
    if(str.compareTo("WarrantKLF3") == 0) return WarrantKLF3;
    return -1;
  }

  public boolean equals(Object obj) { 
    // Equality, hashing and copying are delegated to MarshallContext helpers rather than comparing
    // value directly.
    return MarshallContext.equals(this, obj);
  }

  public int hashCode() {
    return MarshallContext.hashCode(this);
  }

  public Object clone() { 
    return MarshallContext.clone(this);
  }

  /** This method always throws a NullPointerException. */
  public static void marshallNull(MarshallContext m) throws 
   MarshallTypeError  { throw new NullPointerException(); }
  /**
   * This method always throws a NullPointerException.
   */
  public static void printoutNull(PrintoutContext p) { 
    throw new NullPointerException(); 
  }
}
