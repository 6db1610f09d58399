package com.solrilor.nfast.marshall;

/** classdesc u Options for signing
*
* @see M_Cmd_Sign_Args
*
* @field f_given_iv initial value for signing is provided after some data.
*
*/
public class M_Cmd_Sign_Args_flags implements Marshallable {
         /** The <tt>M_Cmd_Sign_Args_flags</tt> flags */
         public static final long FLAGS = 0x1L;
         /** Reserved bits in <tt>M_Cmd_Sign_Args_flags</tt> */
         public static final long RESERVED = 0xffff0000L;
         /** Flags in <tt>M_Cmd_Sign_Args_flags</tt> which are required to be set*/
         public static final long PRESENT = 0x00000001L;
         /** Flag number {@value f_given_iv}*/
         public static final int f_given_iv = 0x1;

         /**
          * Only 0 and 0x1 pass. For example, 0x8 fails the FLAGS mask and -1 fails the sign test.
          * PRESENT is not enforced here.
          */
         private static final void check(long value) throws MarshallTypeError {
                if ((value<0x0L) || (value&~FLAGS)!=0)
                       throw new
                        MarshallTypeError("M_Cmd_Sign_Args_flags contains unrecognized flags");
         }

         /* a cheap, nasty and dirty flag bundle */
         long value;
         
         public void marshall(MarshallContext mc) throws MarshallTypeError {
             // Writes the value as one word.
             mc.stuffWord(value);
         }
         
         public void printout(PrintoutContext mc) {
             mc.println(toString(this.value));
         }

         /** Get the name of a <tt>M_Cmd_Sign_Args_flags</tt> bit number*/
         public static String toString(long number) {
              // The argument is a single bit number. 1 gives "given_iv", and everything else gives
              // "???".
              switch ((int)number) {
            case f_given_iv: return "given_iv";
             default: return ("???"); }
         }

         /** Get the <tt>M_Cmd_Sign_Args_flags<i>.f_</i></tt>
*		number corresponding to the given <i>name</i>
*		string. Returns -1 if name is not known */
         public static int toInt(String name) {
           // The match is exact and case-sensitive. A null name throws NullPointerException.
           if (name.compareTo("given_iv") == 0) { return f_given_iv; }
            return -1;
         }

         public boolean equals(Object o) { return MarshallContext.equals(this, o); };
         public int hashCode() { return MarshallContext.hashCode(this); };
         public Object clone() { return MarshallContext.clone(this); };

         /** do not call this at all: we made it for you to say _why_ there is no null form */
         public static void marshallNull(MarshallContext mc) throws MarshallTypeError {
             // This type has no null form, so the method always throws.
             throw new NullPointerException();
         }

         /** do not call this at all: we made it for you to say _why_ there is no null form */
         public static void printoutNull(PrintoutContext mc) {
             throw new NullPointerException();
         }


         /* For creating a flag bundle from a long type */
         public M_Cmd_Sign_Args_flags(long v) throws MarshallTypeError {
         
           // Rejects bad bits before storing the value, so no object holds an invalid value.
           check(v);
           value = v;
         }
         
         /* for creating a flag bundle with no bits set */
         public M_Cmd_Sign_Args_flags() {
           value = (long)0;
         }
         
         public M_Cmd_Sign_Args_flags(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
         
           long theFlags = uc.pullWord();
           // Data from the wire gets the same check as the long constructor.
           check(theFlags);
           value = theFlags;
         }

};
