/*
 * Wraps a flag word in which only bit 0, named Public, is defined. Construction from a long or
 * from an unmarshall stream validates the word through check first, then marshall emits the stored
 * word with stuffWord and printout prints its name via toString.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType_KeyGen_ModCertData_flags implements Marshallable
{
    public final static int f_Public=1;
    public final static long FLAGS = 1;
    public final static long RESERVED=4294901760L;
    public final static long PRESENT=0;
    long value;private static final void check(long n) throws MarshallTypeError {
	// Rejects negatives and any bit beyond FLAGS, so 1 passes, while 2 fails because 2 & ~1 is 2.
	if(!(n >= PRESENT && (n & ~(PRESENT|FLAGS)) == 0)) throw new MarshallTypeError("M_ModCertType_KeyGen_ModCertData_flags contains unrecognized flags");
    }

	
	
	public void marshall(MarshallContext c) throws MarshallTypeError { 
	    c. stuffWord(this.value); }
	
	
    public void printout(PrintoutContext p_pc) {

    p_pc.println(toString(this.value));

    }
    
    public static String toString(long flags_) {
	// The cast and switch compare the full value, so only exactly 1 maps to Public and every other
	// word, including 0, prints ???.
	switch((int)flags_) {
	case 1: return "Public";
	default: return "???";
	}
    }
	
    public static int toInt(String s_) {
	// Only an exact match on the name counts; unknown names return -1.
	if(s_.compareTo("Public")==0) return f_Public;
	return -1;
    }
    
    public boolean equals(Object o) { return MarshallContext.equals   (this,o); }
    public int  hashCode()          { return MarshallContext.hashCode (this  ); }
    public Object  clone()          { return MarshallContext.clone    (this  ); }

    public static void marshallNull (MarshallContext c) throws MarshallTypeError{ throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext p_pc){ throw new NullPointerException(); }

	
	public   M_ModCertType_KeyGen_ModCertData_flags(long n)throws MarshallTypeError { 
	    check(n); this.value=n; }
	
	public M_ModCertType_KeyGen_ModCertData_flags()       {                              }
	public   M_ModCertType_KeyGen_ModCertData_flags(UnmarshallContext c)
	    throws UnmarshallNoDataLeft, MarshallTypeError { 
																	  long n = c.pullWord();
																	      // Validation happens before assignment, so bad input
																	      // throws MarshallTypeError instead of being stored.
																	      check(n);
																	          this.value = n; }
																}
