/*
 * Holds a flag word whose only recognised bit is IsClient, value 1. Both value constructors pass
 * the word through check before storing it, marshall writes it back as one word with stuffWord,
 * and printout names it through toString.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_SSLRecordLayer_IV_flags implements Marshallable
{
    public final static int f_IsClient=1;
    public final static long FLAGS = 1;
    public final static long RESERVED=4294901760L;
    public final static long PRESENT=0;
    /**
     * Accepts only non-negative words with no bit outside FLAGS, so 0 and 1 pass, while 3 fails
     * because 3 & ~1 is 2 and -1 fails the sign test.
     */
    long value;private static final void check(long n) throws MarshallTypeError {
	if(!(n >= PRESENT && (n & ~(PRESENT|FLAGS)) == 0)) throw new MarshallTypeError("M_Mech_SSLRecordLayer_IV_flags contains unrecognized flags");
    }

	
	
	public void marshall(MarshallContext c) throws MarshallTypeError { 
	    c. stuffWord(this.value); }
	
	
    public void printout(PrintoutContext p_pc) {

    p_pc.println(toString(this.value));

    }
    
    public static String toString(long flags_) {
	// Matches the whole value rather than testing single bits, so 1 gives IsClient while 0, the
	// empty set, gives ???.
	switch((int)flags_) {
	case 1: return "IsClient";
	default: return "???";
	}
    }
	
    public static int toInt(String s_) {
	// Any other string yields -1.
	if(s_.compareTo("IsClient")==0) return f_IsClient;
	return -1;
    }
    
    public boolean equals(Object o) { return MarshallContext.equals   (this,o); }
    public int  hashCode()          { return MarshallContext.hashCode (this  ); }
    public Object  clone()          { return MarshallContext.clone    (this  ); }

    public static void marshallNull (MarshallContext c) throws MarshallTypeError{ throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext p_pc){ throw new NullPointerException(); }

	
	public   M_Mech_SSLRecordLayer_IV_flags(long n)throws MarshallTypeError { 
	    check(n); this.value=n; }
	
	/**
	 * Leaves value at 0, which check would also accept.
	 */
	public M_Mech_SSLRecordLayer_IV_flags()       {                              }
	public   M_Mech_SSLRecordLayer_IV_flags(UnmarshallContext c)
	    throws UnmarshallNoDataLeft, MarshallTypeError { 
																	  long n = c.pullWord();
																	      // The pulled word is rejected before assignment if
																	      // it carries unknown bits.
																	      check(n);
																	          this.value = n; }
																}
