/*
 * Wraps a permission bit set of thirteen bits, 0x1 up to 0x1000, validated against the mask 0x1fff
 * on construction from a number or from the stream. marshall writes the word as stored, while
 * printout, toString and toInt translate only single permission bits to and from names.
 */
package com.solrilor.nfast.marshall;

public class M_Act_NVMemOpPerms_Details_perms implements Marshallable {
    public static final int f_Read=0x1;
    public static final int f_Write=0x2;
    public static final int f_Incr=0x4;
    public static final int f_Decr=0x8;
    public static final int f_BitSet=0x10;
    public static final int f_BitClear=0x20;
    public static final int f_Free=0x40;
    public static final int f_subrange=0x80;
    public static final int f_exactrange=0x100;
    public static final int f_incdeclimit=0x200;
    public static final int f_GetACL=0x400;
    public static final int f_LoadBlob=0x800;
    public static final int f_Resize=0x1000;

    /**
     * Thirteen bits give 2^13 - 1 = 0x1fff.
     */
    public static final long FLAGS=0x1fffL;
    /**
     * 0x380 is subrange|exactrange|incdeclimit (0x80+0x100+0x200); nothing here reads it.
     */
    public static final long PRESENT=0x380L;

    long value;
    private static void check(long flags) throws MarshallTypeError {
        // 0x1fff passes; 0x2000 fails, as does any negative value.
        if ((flags < 0) || ((flags & ~0x1fffL)!=0)) {
            throw new MarshallTypeError("M_Act_NVMemOpPerms_Details_perms contains unrecognized flags");
        }
    }

    public M_Act_NVMemOpPerms_Details_perms(long flags) throws MarshallTypeError {
        check(flags);
        this.value = flags;
    }

    public M_Act_NVMemOpPerms_Details_perms() {
    }

    /**
     * Throws UnmarshallNoDataLeft when the stream is empty and MarshallTypeError for bits outside
     * the mask, leaving no object either way.
     */
    public M_Act_NVMemOpPerms_Details_perms(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        long flags=uctx.pullWord();
        check(flags);
        this.value = flags;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {
        mctx.stuffWord(this.value);
    }

    public void printout(PrintoutContext pctx) {
        // A mix such as Read|Write (0x3) prints "???" because toString has no case for
        // combinations.
        pctx.println(toString(value));
    }

    public static String toString(long val) {
        // Each case is one power of two from 0x1 to 0x1000, so names map one-to-one onto the
        // defined bits.
        switch((int) val) {
            case f_Read: return "Read";
            case f_Write: return "Write";
            case f_Incr: return "Incr";
            case f_Decr: return "Decr";
            case f_BitSet: return "BitSet";
            case f_BitClear: return "BitClear";
            case f_Free: return "Free";
            case f_subrange: return "subrange";
            case f_exactrange: return "exactrange";
            case f_incdeclimit: return "incdeclimit";
            case f_GetACL: return "GetACL";
            case f_LoadBlob: return "LoadBlob";
            case f_Resize: return "Resize";
            default: return "???";
        }
    }

    public static int toInt(String name) {
        // Names are compared exactly, so "read" in lower case returns -1.
        if (name.compareTo("Read")==0) return f_Read;
        if (name.compareTo("Write")==0) return f_Write;
        if (name.compareTo("Incr")==0) return f_Incr;
        if (name.compareTo("Decr")==0) return f_Decr;
        if (name.compareTo("BitSet")==0) return f_BitSet;
        if (name.compareTo("BitClear")==0) return f_BitClear;
        if (name.compareTo("Free")==0) return f_Free;
        if (name.compareTo("subrange")==0) return f_subrange;
        if (name.compareTo("exactrange")==0) return f_exactrange;
        if (name.compareTo("incdeclimit")==0) return f_incdeclimit;
        if (name.compareTo("GetACL")==0) return f_GetACL;
        if (name.compareTo("LoadBlob")==0) return f_LoadBlob;
        if (name.compareTo("Resize")==0) return f_Resize;
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
