/*
 * Wraps the same seven-bit flag word used in the world-state record as a standalone marshallable
 * value, with name lookups in both directions. Both value-taking constructors reject bits outside
 * the 127 mask through check. The no-argument constructor leaves the value at 0. Marshalling
 * writes the word as is, with no length prefix or padding.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_WorldState_flags implements Marshallable {
	public static final int f_AuditLogging =                     1;
	public static final int f_CommonCriteriaCMTSRestrictions =   2;
	public static final int f_FIPSLevel3Enforcedv2 =             4;
	public static final int f_UseFIPSApprovedInternalMechanisms =8;
	public static final int f_AlwaysUseStrongPrimes =           16;
	public static final int f_DisablePKCS1Padding =             32;
	public static final int f_PpStrengthCheck =                 64;
	/**
	 * OR of all seven flag bits, 1+2+4+...+64.
	 */
	public static final long FLAGS = 127;
	public static final long PRESENT = 0;

	long value;
	private static void check(long f) throws MarshallTypeError {
		// Negative values and any bit at 128 or above fail; for example, 200 (128+72) is rejected.
		if (f<0 || (f&~127)!=0) throw new MarshallTypeError("NFKM_WorldState_flags contains unrecognized flags");
	}
	public NFKM_WorldState_flags(long f) throws MarshallTypeError {check(f);this.value = f;}
	public NFKM_WorldState_flags() {}
	public NFKM_WorldState_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		long f = uctx.pullWord();
		check(f); value = f;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		mctx.stuffWord(value);
	}
	public void printout(PrintoutContext pctx) {
		// Values with more than one bit set print as '???', because toString only matches exact
		// single flags.
		pctx.println(toString(value));
	}
	/**
	 * Maps single-bit values only; combinations such as 6 (2|4), or 0, give '???'. The int cast
	 * keeps only the low 32 bits.
	 */
	public static String toString(long val) {
		switch((int)val) {
			case 1: return "AuditLogging";
			case 2: return "CommonCriteriaCMTSRestrictions";
			case 4: return "FIPSLevel3Enforcedv2";
			case 8: return "UseFIPSApprovedInternalMechanisms";
			case 16: return "AlwaysUseStrongPrimes";
			case 32: return "DisablePKCS1Padding";
			case 64: return "PpStrengthCheck";
		}
		return "???";
	}
	/**
	 * Exact, case-sensitive match on a single flag name; any other string returns -1.
	 */
	public static int toInt(String st) {
		if (st.compareTo("AuditLogging")==0) return 1;
		if (st.compareTo("CommonCriteriaCMTSRestrictions")==0) return 2;
		if (st.compareTo("FIPSLevel3Enforcedv2")==0) return 4;
		if (st.compareTo("UseFIPSApprovedInternalMechanisms")==0) return 8;
		if (st.compareTo("AlwaysUseStrongPrimes")==0) return 16;
		if (st.compareTo("DisablePKCS1Padding")==0) return 32;
		if (st.compareTo("PpStrengthCheck")==0) return 64;
		return -1;
	}

	public boolean equals(Object obj) {return MarshallContext.equals(this,obj);}
	public int hashCode() {return MarshallContext.hashCode(this);}
	public Object clone() {return MarshallContext.clone(this);}
	/**
	 * Null instances cannot be marshalled or printed; both helpers throw NullPointerException.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
	public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}
