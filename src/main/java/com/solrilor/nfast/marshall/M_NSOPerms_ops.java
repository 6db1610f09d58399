/*
 * Wraps a set of permission bit flags as one marshalled word. Both value-taking constructors store
 * a value only after check finds no bit outside FLAGS. marshall writes the value back as a single
 * word, and printout renders it through the static toString. The static toString and toInt map
 * between a single flag and its name. Equality, hashing and cloning are handed to MarshallContext
 * statics.
 */
package com.solrilor.nfast.marshall;

public class M_NSOPerms_ops implements Marshallable {
    /**
     * Each flag takes its own bit, from bit 0 up to bit 18, so flags combine with bitwise OR.
     */
    public static final int f_LoadLogicalToken	  = 0x00000001;
    public static final int f_ReadFile		  = 0x00000002;
    public static final int f_WriteShare		  = 0x00000004;
    public static final int f_WriteFile		  = 0x00000008;
    public static final int f_EraseShare		  = 0x00000010;
    public static final int f_EraseFile		  = 0x00000020;
    public static final int f_FormatToken		  = 0x00000040;
    public static final int f_SetKM		  = 0x00000080;
    public static final int f_RemoveKM		  = 0x00000100;
    public static final int f_GenerateLogToken	  = 0x00000200;
    public static final int f_ChangeSharePIN	  = 0x00000400;
    public static final int f_OriginateKey	  = 0x00000800;
    public static final int f_NVMemAlloc		  = 0x00001000;
    public static final int f_NVMemFree		  = 0x00002000;
    public static final int f_GetRTC		  = 0x00004000;
    public static final int f_SetRTC		  = 0x00008000;
    public static final int f_DebugSEEWorld	  = 0x00010000;
    public static final int f_SendShare		  = 0x00020000;
    public static final int f_ForeignTokenOpen	  = 0x00040000;
    /**
     * FLAGS is the OR of all nineteen flag bits, so check rejects any value with a bit above bit
     * 18, e.g. 0x80000.
     */
    public static final long FLAGS		  = 0x0007ffff;
    public static final long RESERVED		  = 0xfffff000L;
    public static final long PRESENT		  = 0x00000000;

    /**
     * Holds the validated bit set; the no-argument constructor leaves it 0, which check would also
     * accept as the empty set.
     */
    long value;
    private static void check(long f) throws MarshallTypeError {
	// A negative long is refused before the mask test; e.g. f_ReadFile|f_SetKM = 0x82 passes
	// because 0x82 & ~0x7ffff is 0.
	if (f<0 || 0!=(f&(~FLAGS)))
	    throw new MarshallTypeError("M_NSOPerms_ops contains unrecognized flags");
    }
    public M_NSOPerms_ops(long f) throws MarshallTypeError {
	check(f);
	value=f;
    }
    public M_NSOPerms_ops() {
    }

    public M_NSOPerms_ops(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	// The received word is validated before it is stored, so unknown bits fail here with
	// MarshallTypeError instead of producing an object.
	long f=uctx.pullWord();
	check(f);
	value=f;
    }
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
	pctx.println(toString(value));
    }
    public static String toString(long val) {
	// The switch matches whole values, so only a value equal to exactly one flag gets a name; 0,
	// or 0x3 (LoadLogicalToken with ReadFile), returns ???.
	switch((int)val) {
	case f_LoadLogicalToken:    return "LoadLogicalToken";
	case f_ReadFile:return "ReadFile";
	case f_WriteShare:return "WriteShare";
	case f_WriteFile:return "WriteFile";
	case f_EraseShare:return "EraseShare";
	case f_EraseFile:return "EraseFile";
	case f_FormatToken:return "FormatToken";
	case f_SetKM:return "SetKM";
	case f_RemoveKM:    return "RemoveKM";
	case f_GenerateLogToken:    return "GenerateLogToken";
	case f_ChangeSharePIN:    return "ChangeSharePIN";
	case f_OriginateKey:    return "OriginateKey";
	case f_NVMemAlloc:    return "NVMemAlloc";
	case f_NVMemFree:    return "NVMemFree";
	case f_GetRTC:    return "GetRTC";
	case f_SetRTC:    return "SetRTC";
	case f_DebugSEEWorld:    return "DebugSEEWorld";
	case f_SendShare:    return "SendShare";
	case f_ForeignTokenOpen:    return "ForeignTokenOpen";
	default:
	    return "???";
	}
    }
    public static int toInt(String str) {
	// Matching is exact and case-sensitive via compareTo; an unknown name returns -1, and a null
	// str throws NullPointerException on the first comparison.
	if (0==str.compareTo("LoadLogicalToken")) return f_LoadLogicalToken;
	else if (0==str.compareTo("ReadFile")) return f_ReadFile;
	else if (0==str.compareTo("WriteShare")) return f_WriteShare;
	else if (0==str.compareTo("WriteFile")) return f_WriteFile;
	else if (0==str.compareTo("EraseShare")) return f_EraseShare;
	else if (0==str.compareTo("EraseFile")) return f_EraseFile;
	else if (0==str.compareTo("FormatToken")) return f_FormatToken;
	else if (0==str.compareTo("SetKM")) return f_SetKM;
	else if (0==str.compareTo("RemoveKM")) return f_RemoveKM;
	else if (0==str.compareTo("GenerateLogToken")) return f_GenerateLogToken;
	else if (0==str.compareTo("ChangeSharePIN")) return f_ChangeSharePIN;
	else if (0==str.compareTo("OriginateKey")) return f_OriginateKey;
	else if (0==str.compareTo("NVMemAlloc")) return f_NVMemAlloc;
	else if (0==str.compareTo("NVMemFree")) return f_NVMemFree;
	else if (0==str.compareTo("GetRTC")) return f_GetRTC;
	else if (0==str.compareTo("SetRTC")) return f_SetRTC;
	else if (0==str.compareTo("DebugSEEWorld")) return f_DebugSEEWorld;
	else if (0==str.compareTo("SendShare")) return f_SendShare;
	else if (0==str.compareTo("ForeignTokenOpen")) return f_ForeignTokenOpen;
	else return -1;
    }
    public boolean equals(Object obj) {
	return MarshallContext.equals(this,obj);
    }
    public int hashCode() {
	return MarshallContext.hashCode(this);
    }
    public Object clone() {
	return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	// Always throws, so a null field of this type cannot be written; a value must be set before
	// marshalling.
	throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
