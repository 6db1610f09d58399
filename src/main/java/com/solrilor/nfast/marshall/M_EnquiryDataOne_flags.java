/*
 * Holds a set of named flag bits that are read from and written to a marshalling stream as one
 * word. The constructor that takes a long and the one that reads from an UnmarshallContext both
 * pass the value through check, so any bit outside FLAGS is rejected; the no-argument constructor
 * leaves value at 0. The toString and toInt methods map between single flag values and their
 * names. Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataOne_flags implements Marshallable {
   public static final int f_Hardware = 1;
       // bit
   public static final int f_HasTokens = 2;
       // bit
   public static final int f_MaintenanceMode = 4;
       // bit
   public static final int f_InitialisationMode = 8;
       // bit
   public static final int f_PreMaintInitMode = 16;
       // bit
   public static final int f_Uninitialised = 32;
       // bit
   public static final int f_TestingFirmware = 64;
       // bit
   public static final int f_MonitorLoader = 128;
       // bit
   public static final int f_SupportsCommandState = 65536;
       // bit
   public static final int f_SupportsHotReset = 131072;
       // bit

   public static final long FLAGS = (
       1 |
       2 |
       4 |
       8 |
       16 |
       32 |
       64 |
       128 |
       65536 |
       131072
   );
   public static final long RESERVED = 4294901760L;
   public static final long PRESENT = 0L;

   long	value;

   private static void check(long f) throws MarshallTypeError
   {
      // Negative values are rejected, and ~FLAGS keeps only the unlisted bits. For example, 3
      // (Hardware|HasTokens) passes, but 256 throws.
      if(f<0 || (f & ~FLAGS) != 0) throw new MarshallTypeError("M_EnquiryDataOne_flags contains unrecognized flags");
   }

   public M_EnquiryDataOne_flags(
      long f
   ) throws MarshallTypeError
   {
      check(f);
      value = f;
   }

   public M_EnquiryDataOne_flags()
   {
   }

   public M_EnquiryDataOne_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError
   {
      // The word is checked before it is stored, so no object is ever built from a word with
      // unknown bits.
      long f = uctx.pullWord();
      check(f);
      value = f;
   }

   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      // The value is written as it stands with no further check; its validity rests on the
      // constructors.
      mctx.stuffWord(value);
   }

   public void printout(PrintoutContext pctx)
   {
      // The whole value is printed through toString, so only a value with exactly one flag bit
      // gets a name.
      pctx.println(toString(this.value));
   }

   public static String toString(long val) {
      // The cast to int is exact because every bit in FLAGS is below 2^31. A combined value such
      // as 3 matches no case and falls to "???".
      switch((int)val) {
         case f_Hardware: return "Hardware";
         case f_HasTokens: return "HasTokens";
         case f_MaintenanceMode: return "MaintenanceMode";
         case f_InitialisationMode: return "InitialisationMode";
         case f_PreMaintInitMode: return "PreMaintInitMode";
         case f_Uninitialised: return "Uninitialised";
         case f_TestingFirmware: return "TestingFirmware";
         case f_MonitorLoader: return "MonitorLoader";
         case f_SupportsCommandState: return "SupportsCommandState";
         case f_SupportsHotReset: return "SupportsHotReset";
         default: return "???";
      }
   }

   /**
    * The match is exact and case-sensitive. An unknown name gives -1, which is not a flag bit, and
    * a null str throws when compareTo is called on it.
    */
   public static int toInt(String str) {
      if(str.compareTo("Hardware")==0) return f_Hardware;
      if(str.compareTo("HasTokens")==0) return f_HasTokens;
      if(str.compareTo("MaintenanceMode")==0) return f_MaintenanceMode;
      if(str.compareTo("InitialisationMode")==0) return f_InitialisationMode;
      if(str.compareTo("PreMaintInitMode")==0) return f_PreMaintInitMode;
      if(str.compareTo("Uninitialised")==0) return f_Uninitialised;
      if(str.compareTo("TestingFirmware")==0) return f_TestingFirmware;
      if(str.compareTo("MonitorLoader")==0) return f_MonitorLoader;
      if(str.compareTo("SupportsCommandState")==0) return f_SupportsCommandState;
      if(str.compareTo("SupportsHotReset")==0) return f_SupportsHotReset;
      return -1;
   }

   public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
   public int hashCode() { return MarshallContext.hashCode(this); }
   public Object clone() { return MarshallContext.clone(this); }
   /**
    * A null instance of this type cannot be marshalled or printed; both attempts throw
    * NullPointerException.
    */
   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}


/*
   Local Variables:
   mode: java
   End:
*/
