package com.solrilor.nfast.marshall;

/** classdesc u Flags specifying which security policy to apply
*
* @see M_Cmd_SetNSOPerms_Args
*
*/
public class M_Cmd_SetNSOPerms_Args_flags implements Marshallable {
         /** The <tt>M_Cmd_SetNSOPerms_Args_flags</tt> flags */
         public static final long FLAGS = 0x1L;
         /** Reserved bits in <tt>M_Cmd_SetNSOPerms_Args_flags</tt> */
         public static final long RESERVED = 0xffff0000L;
         /** Flags in <tt>M_Cmd_SetNSOPerms_Args_flags</tt> which are required to be set*/
         public static final long PRESENT = 0x00000000L;
         /** Flag number {@value f_FIPS140Level3}*/
         public static final int f_FIPS140Level3 = 0x1;

         /**
          * Only bit 0x1 is allowed. For example, 0x3 fails because 0x2 lies outside FLAGS.
          * Negative longs fail before the mask test.
          */
         private static final void check(long value) throws MarshallTypeError {
                if ((value<0x0L) || (value&~FLAGS)!=0)
                       throw new
                        MarshallTypeError("M_Cmd_SetNSOPerms_Args_flags contains unrecognized flags");
         }

         /* a cheap, nasty and dirty flag bundle */
         long value;
         
         public void marshall(MarshallContext mc) throws MarshallTypeError {
             // Writes the checked value unchanged as one word.
             mc.stuffWord(value);
         }
         
         public void printout(PrintoutContext mc) {
             mc.println(toString(this.value));
         }

         /** Get the name of a <tt>M_Cmd_SetNSOPerms_Args_flags</tt> bit number*/
         public static String toString(long number) {
              // This maps one bit number to its name. A bundle value holding several bits is not
              // split, so it returns "???".
              switch ((int)number) {
            case f_FIPS140Level3: return "FIPS140Level3";
             default: return ("???"); }
         }

         /** Get the <tt>M_Cmd_SetNSOPerms_Args_flags<i>.f_</i></tt>
*		number corresponding to the given <i>name</i>
*		string. Returns -1 if name is not known */
         public static int toInt(String name) {
           // Only the exact spelling "FIPS140Level3" matches, because compareTo is case-sensitive.
           if (name.compareTo("FIPS140Level3") == 0) { return f_FIPS140Level3; }
            return -1;
         }

         public boolean equals(Object o) { return MarshallContext.equals(this, o); };
         public int hashCode() { return MarshallContext.hashCode(this); };
         public Object clone() { return MarshallContext.clone(this); };

         /** do not call this at all: we made it for you to say _why_ there is no null form */
         public static void marshallNull(MarshallContext mc) throws MarshallTypeError {
             // There is no null form for this type, so this always throws.
             throw new NullPointerException();
         }

         /** do not call this at all: we made it for you to say _why_ there is no null form */
         public static void printoutNull(PrintoutContext mc) {
             throw new NullPointerException();
         }


         /* For creating a flag bundle from a long type */
         public M_Cmd_SetNSOPerms_Args_flags(long v) throws MarshallTypeError {
         
           // The check runs first, so an invalid value leaves no object behind.
           check(v);
           value = v;
         }
         
         /* for creating a flag bundle with no bits set */
         public M_Cmd_SetNSOPerms_Args_flags() {
           value = (long)0;
         }
         
         public M_Cmd_SetNSOPerms_Args_flags(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
         
           long theFlags = uc.pullWord();
           // Input read from the wire is held to the same FLAGS mask before it is stored.
           check(theFlags);
           value = theFlags;
         }

};
