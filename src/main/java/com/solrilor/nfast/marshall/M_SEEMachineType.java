/*
 * Holds one of six machine-type codes, 0 through 5, and checks the range whenever a value is built
 * from a number or decoded from a word. The named constants, toString and toInt map the same codes
 * to and from names, and LIMIT bounds the check. Adding a code therefore means updating all of
 * them together, along with the literal range in check's message. The no-argument constructor
 * leaves value at 0, which is None.
 */
package com.solrilor.nfast.marshall;

public class M_SEEMachineType
implements Marshallable
{

   /* Constants specific to this class: */

   public static final int None                  = 0;  

   public static final int gen1AIF               = 1;  

   public static final int PowerPCSXF            = 2;  

   public static final int Virtual               = 3;  

   public static final int ARMtype2              = 4;  

   public static final int PowerPCELF            = 5;  

   /* Limit for Machine Type range checking */
   public static final int LIMIT                 = 6;   /* this many codes */



private static void check(long type) throws MarshallTypeError
{
   // Accepts 0 <= type < LIMIT. The test runs on the full long before any narrowing, so 4294967297
   // is rejected rather than wrapping to 1.
   if (type<0 || type>=LIMIT)
      throw new MarshallTypeError("M_SEEMachineType must be >= 0 and < 6");
}

   /* Constructors */
   public M_SEEMachineType(long val) throws MarshallTypeError
   {
      check(val);
      // check has bounded the value to 0..5, so the int cast keeps it unchanged.
      this.value=(int)val;
   }
   public M_SEEMachineType() {}
   public M_SEEMachineType(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
   {
      long type=uctx.pullWord();
      check(type);
      this.value=(int)type;
   }

   /* Marshall and Printout */
   public void marshall(MarshallContext mctx) throws MarshallTypeError
   {
      mctx.stuffWord(value);
   }

   public void printout(PrintoutContext pctx)
   {
      pctx.println(toString(value));
   }

   /* Static conversioning */
   public static String toString(long val)
   {
      // The long is narrowed to int before matching, so 4294967296 wraps to 0 and prints "None".
      // Any other out-of-range code gives "???".
      switch((int)val)
      {
         case 0: return "None";
         case 1: return "gen1AIF";
         case 2: return "PowerPCSXF";
         case 3: return "Virtual";
         case 4: return "ARMtype2";
         case 5: return "PowerPCELF";
         default: return "???";
      }
   }

   public static int toInt(String name)
   {
      // Matching is exact and case-sensitive. An unknown name returns -1, and a null name throws
      // NullPointerException from compareTo.
      if (name.compareTo("None")==0) return None; 
      if (name.compareTo("gen1AIF")==0) return gen1AIF; 
      if (name.compareTo("PowerPCSXF")==0) return PowerPCSXF; 
      if (name.compareTo("Virtual")==0) return Virtual; 
      if (name.compareTo("ARMtype2")==0) return ARMtype2; 
      if (name.compareTo("PowerPCELF")==0) return PowerPCELF; 
      return -1;
   }

   /* Java utility functions */
   public boolean equals(Object obj)
   {
      return MarshallContext.equals(this,obj);
   }

   public int hashCode()
   {
      return MarshallContext.hashCode(this);
   }

   public Object clone()
   {
      return MarshallContext.clone(this);
   }

   public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
   public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

   /* Payload */
   int value;
}
