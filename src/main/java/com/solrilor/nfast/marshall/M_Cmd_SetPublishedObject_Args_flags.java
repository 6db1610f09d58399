package com.solrilor.nfast.marshall;

/** classdesc u Operation flags
*
* @see M_Cmd_SetPublishedObject_Args
*
*/
public class M_Cmd_SetPublishedObject_Args_flags implements Marshallable {
         /** The <tt>M_Cmd_SetPublishedObject_Args_flags</tt> flags */
         public static final long FLAGS = 0x3L;
         /** Reserved bits in <tt>M_Cmd_SetPublishedObject_Args_flags</tt> */
         public static final long RESERVED = 0xffff0000L;
         /** Flags in <tt>M_Cmd_SetPublishedObject_Args_flags</tt> which are required to be set*/
         public static final long PRESENT = 0x00000003L;
         /** Flag number {@value f_object}*/
         public static final int f_object = 0x1;
         /** Flag number {@value f_data}*/
         public static final int f_data = 0x2;

         /**
          * FLAGS is 0x3, so 0 through 3 pass and 4 or above fails. PRESENT also lists both bits,
          * but this check does not require them to be set.
          */
         private static final void check(long value) throws MarshallTypeError {
                if ((value<0x0L) || (value&~FLAGS)!=0)
                       throw new
                        MarshallTypeError("M_Cmd_SetPublishedObject_Args_flags contains unrecognized flags");
         }

         /* a cheap, nasty and dirty flag bundle */
         long value;
         
         public void marshall(MarshallContext mc) throws MarshallTypeError {
             // One word is written. Both flags share it as bits 0x1 and 0x2.
             mc.stuffWord(value);
         }
         
         public void printout(PrintoutContext mc) {
             mc.println(toString(this.value));
         }

         /** Get the name of a <tt>M_Cmd_SetPublishedObject_Args_flags</tt> bit number*/
         public static String toString(long number) {
              // The argument is one bit number. The value 3, where both bits are set, gives "???"
              // rather than two names.
              switch ((int)number) {
            case f_object: return "object";
               case f_data: return "data";
             default: return ("???"); }
         }

         /** Get the <tt>M_Cmd_SetPublishedObject_Args_flags<i>.f_</i></tt>
*		number corresponding to the given <i>name</i>
*		string. Returns -1 if name is not known */
         public static int toInt(String name) {
           // Names are tested in order, with exact and case-sensitive matching. Anything unknown
           // falls through to -1.
           if (name.compareTo("object") == 0) { return f_object; }
            if (name.compareTo("data") == 0) { return f_data; }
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
         public M_Cmd_SetPublishedObject_Args_flags(long v) throws MarshallTypeError {
         
           // Validates the value before storing it, so no object holds bits outside 0x3.
           check(v);
           value = v;
         }
         
         /* for creating a flag bundle with no bits set */
         public M_Cmd_SetPublishedObject_Args_flags() {
           value = (long)0;
         }
         
         public M_Cmd_SetPublishedObject_Args_flags(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
         
           long theFlags = uc.pullWord();
           // The word is checked before it is assigned, so unknown bits coming from the wire throw
           // MarshallTypeError.
           check(theFlags);
           value = theFlags;
         }

};
