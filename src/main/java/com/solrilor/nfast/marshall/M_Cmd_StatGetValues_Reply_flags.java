package com.solrilor.nfast.marshall;

/** classdesc u
* Flags providing additional information about stat values
*
* @see M_Cmd_StatGetValues_Reply
*
*/
public class M_Cmd_StatGetValues_Reply_flags implements Marshallable {
         /** The <tt>M_Cmd_StatGetValues_Reply_flags</tt> flags */
         public static final long FLAGS = 0x0L;
         /** Reserved bits in <tt>M_Cmd_StatGetValues_Reply_flags</tt> */
         public static final long RESERVED = 0xffff0000L;
         /** Flags in <tt>M_Cmd_StatGetValues_Reply_flags</tt> which are required to be set*/
         public static final long PRESENT = 0x00000000L;

         /**
          * FLAGS is 0, so only 0 is accepted. Any bit set in a reply word is rejected.
          */
         private static final void check(long value) throws MarshallTypeError {
                if ((value<0x0L) || (value&~FLAGS)!=0)
                       throw new
                        MarshallTypeError("M_Cmd_StatGetValues_Reply_flags contains unrecognized flags");
         }

         /* a cheap, nasty and dirty flag bundle */
         long value;
         
         public void marshall(MarshallContext mc) throws MarshallTypeError {
             // Writes one word. Given the check, that word is always 0.
             mc.stuffWord(value);
         }
         
         public void printout(PrintoutContext mc) {
             mc.println(toString(this.value));
         }

         /** Get the name of a <tt>M_Cmd_StatGetValues_Reply_flags</tt> bit number*/
         public static String toString(long number) {
              // No bit numbers are defined, so every input gives "???".
              switch ((int)number) {
             default: return ("???"); }
         }

         /** Get the <tt>M_Cmd_StatGetValues_Reply_flags<i>.f_</i></tt>
*		number corresponding to the given <i>name</i>
*		string. Returns -1 if name is not known */
         public static int toInt(String name) {
            // No names are defined, so every string gives -1.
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
         public M_Cmd_StatGetValues_Reply_flags(long v) throws MarshallTypeError {
         
           // Any nonzero argument throws MarshallTypeError here.
           check(v);
           value = v;
         }
         
         /* for creating a flag bundle with no bits set */
         public M_Cmd_StatGetValues_Reply_flags() {
           value = (long)0;
         }
         
         public M_Cmd_StatGetValues_Reply_flags(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
         
           long theFlags = uc.pullWord();
           // A reply word with any bit set fails here, before the assignment.
           check(theFlags);
           value = theFlags;
         }

};
